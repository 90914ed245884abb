/*
 * Shows a month calendar in the consultation booking flow and lets the user pick one of the days
 * the server lists as available. The booking data and request arrive as Bundle arguments and are
 * read in onCreateView, where init binds the views and the search button. loadView asks the server
 * for the request's month, replaces mAgendamentoData on success and redraws the calendar through
 * setAparenciaCaledario. The back and forward arrows reload the neighbouring months, and the
 * button hands the chosen day, its Dia entry and the loaded month to AgendamentoConsultaActivity
 * before advancing its view pager. mRequest is shared state, because loadData overwrites its month
 * before each call.
 */
package br.com.ralbenia.hospitalar.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import br.com.ralbenia.hospitalar.AgendamentoConsultaActivity;
import br.com.ralbenia.hospitalar.R;
import br.com.ralbenia.hospitalar.entity.AgendametoDataEntity;
import br.com.ralbenia.hospitalar.helpers.AlertHelper;
import br.com.ralbenia.hospitalar.helpers.Globals;
import br.com.ralbenia.hospitalar.helpers.ProgressAppCompatActivity;
import br.com.ralbenia.hospitalar.interfaces.ILogin;
import br.com.ralbenia.hospitalar.layout.DayDisableDecorator;
import br.com.ralbenia.hospitalar.layout.LoadFragment;
import br.com.ralbenia.hospitalar.layout.LoadingButtonCustom;
import br.com.ralbenia.hospitalar.layout.SelectorCalendarDecorator;
import br.com.ralbenia.hospitalar.layout.TextViewCustom;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.temporal.TemporalAdjusters;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class AgendamentoConsultaCalendarioFragment extends LoadFragment implements OnDateSelectedListener {

    private ImageView mImgBack;
    private ImageView mImgForward;
    private LinearLayout mLlProgressbar;
    private ConstraintLayout mLlNovaAgendamento;
    private CardView mCvProfissional;
    private TextViewCustom mTvNome;
    private TextViewCustom mTvEspecialidade;
    private MaterialCalendarView mCalendarView;
    private LoadingButtonCustom mBtnBuscar;
    private AgendamentoConsultaActivity mAgendamentoActivity;
    private Globals mGlobals;
    private AgendametoDataEntity.Request mRequest;
    private AgendametoDataEntity.Response.Data mAgendamentoData;

    /**
     * @return A new instance of this fragment.
     */
    public static AgendamentoConsultaCalendarioFragment newInstance(AgendametoDataEntity.Response.Data agendamento, AgendametoDataEntity.Request request) {
        // Both objects are stored as Serializable under the keys "agendamento" and "request",
        // which onCreateView reads back under the same keys.
        AgendamentoConsultaCalendarioFragment fragment = new AgendamentoConsultaCalendarioFragment();
        Bundle args = new Bundle();
        args.putSerializable("agendamento", agendamento);
        args.putSerializable("request", request);
        fragment.setArguments(args);
        return fragment;
    }

    public AgendamentoConsultaCalendarioFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_agendamento_calendario, container, false);
        // Casts the application context to Globals and the host activity to
        // AgendamentoConsultaActivity, so the fragment only works inside that activity in an app
        // whose Application class is Globals.
        mGlobals = (Globals) getActivity().getApplicationContext();
        mAgendamentoActivity = (AgendamentoConsultaActivity) getActivity();
        mAgendamentoData = (AgendametoDataEntity.Response.Data) getArguments().getSerializable("agendamento");
        mRequest = (AgendametoDataEntity.Request) getArguments().getSerializable("request");
        init(view);
        return view;
    }

    @Override
    public void loadView() {
        // Reloads the month held in the request. It then restores any earlier selection at once,
        // and again after a successful response.
        loadData(mRequest.mes.ano, mRequest.mes.mes);
        setItemJaSelecionado();
    }

    /**
     * Reapplies the day stored in the activity from an earlier pass through this screen. This
     * overrides the default selection of today made in setAparenciaCaledario, and it refreshes the
     * button state to match.
     */
    private void setItemJaSelecionado() {
        CalendarDay dayOfMonth = mAgendamentoActivity.getCalendarioSelecionado();
        if (dayOfMonth != null) {
            mCalendarView.setSelectedDate(dayOfMonth);
            mBtnBuscar.setEnable(getEnableButton());
        }
    }

    private void init(View view) {
        mImgBack = view.findViewById(R.id.img_back);
        mImgForward = view.findViewById(R.id.img_forward);
        mLlProgressbar = view.findViewById(R.id.ll_progress_bar);

        // The professional card is wired only when booking data was passed in. The calendar and
        // the button are wired only when that data also carries a calendar.
        if (mAgendamentoData != null) {
            mLlNovaAgendamento = view.findViewById(R.id.ll_agendamento_consulta_calendar);
            mCvProfissional = view.findViewById(R.id.cv_profissional);
            mTvNome = view.findViewById(R.id.tv_nome);
            mTvEspecialidade = view.findViewById(R.id.tv_especialidade);

            if(mAgendamentoData.profissional != null) {
                mCvProfissional.setVisibility(View.VISIBLE);
                mTvNome.setTextCustom(mAgendamentoData.profissional.nome);
                mTvEspecialidade.setTextCustom(mAgendamentoData.profissional.especialidadeNome);
            }else{
                mCvProfissional.setVisibility(View.GONE);
            }

            if(mAgendamentoData.calendario != null) {
                mCalendarView = view.findViewById(R.id.calendarView);
                setAparenciaCaledario();
                mBtnBuscar = view.findViewById(R.id.btn_buscar);
                // The label depends on whether a professional is already chosen, which tells the
                // user whether the next step picks a time or a doctor.
                mBtnBuscar.setText(getString(mAgendamentoData.profissional != null ? R.string.escolher_horario : R.string.escolher_medico));
                mBtnBuscar.setEnable(getEnableButton());
                mBtnBuscar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Nothing happens without a selected date. getDiaSelecionado matches on
                        // the day number alone, so the Dia passed on may be null when the loaded
                        // list has no entry for that day.
                        CalendarDay calendario = mCalendarView.getSelectedDate();
                        if (calendario != null) {
                            mAgendamentoActivity.setCalendarioSelecionado(calendario);
                            mAgendamentoActivity.setDiaSelecionado(getDiaSelecionado(calendario.getDay()));
                            mAgendamentoActivity.setMesSelecionado(mAgendamentoData.calendario.mesAtual);
                            mAgendamentoActivity.moveNextViewPager();
                        }
                    }
                });
            }
        }
    }

    /**
     * Returns the first Dia whose day number equals the argument. It returns null when the data,
     * the calendar or its day list is missing, or when no entry matches.
     */
    private AgendametoDataEntity.Dia getDiaSelecionado(int diaSelecionado) {
        if(mAgendamentoData != null && mAgendamentoData.calendario != null && mAgendamentoData.calendario.dias != null){
            for (AgendametoDataEntity.Dia dia: mAgendamentoData.calendario.dias) {
                if(dia.dia == diaSelecionado) {
                    return dia;
                }
            }
        }
        return null;
    }

    /**
     * Builds a table indexed by day of month in which a day is blocked unless some Dia carries
     * that number. For example, days {3, 15} leave only indexes 3 and 15 false and every other
     * index from 0 to 39 true. Index 0 is blocked unless the list has a day 0.
     */
    private boolean[] getDiasBloqueados(List<AgendametoDataEntity.Dia> dias) {
        boolean[] blockDate = new boolean[40];
        for (int i = 0; i < blockDate.length; i++) {
            boolean blocked = true;
            for (AgendametoDataEntity.Dia dia: dias) {
                if(dia.dia == i) {
                    blocked = false;
                    break;
                }
            }
            blockDate[i] = blocked;
        }
        return blockDate;
    }

    private Calendar getMesAtual(AgendametoDataEntity.Mes mesReferencia) {
        if (mesReferencia != null) {
            final SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
            // Prefixes the day 01, so mesAnoFormatado is expected in MM/yyyy form to match the
            // dd/MM/yyyy pattern. If it cannot be parsed, or the month is null, the method falls
            // back to the current date and time.
            final String dataString = "01" + "/" + mesReferencia.mesAnoFormatado;
            Calendar c = Calendar.getInstance();
            try {
                c.setTime(sdf.parse(dataString));
                return c;
            } catch (ParseException e) {
            }
        }
        return Calendar.getInstance();
    }

    private LocalDate getUltimoDiaDoMes(AgendametoDataEntity.Mes mesReferencia){
        if (mesReferencia != null) {
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("dd/MM/yyyy");
            // Parses the 1st of the month and moves to its last day, so a February in a leap year
            // gives day 29. Unlike getMesAtual, an unparseable value throws the formatter's parse
            // exception instead of falling back.
            LocalDate date = LocalDate.parse("01" + "/" + mesReferencia.mesAnoFormatado, formatter);
            return date.with(TemporalAdjusters.lastDayOfMonth());
        }
        return LocalDate.now().with(TemporalAdjusters.lastDayOfMonth());
    }

    private LocalDate getPrimeiroDiaDoMes(AgendametoDataEntity.Mes mesReferencia){
        if (mesReferencia != null) {
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("dd/MM/yyyy");
            // Returns the parsed 1st of the month as it is. A null month gives the 1st of the
            // current month.
            return LocalDate.parse("01" + "/" + mesReferencia.mesAnoFormatado, formatter);
        }
        return LocalDate.now().with(TemporalAdjusters.firstDayOfMonth());
    }

    private boolean getEnableButton() {
        // The button is enabled whenever any date is selected in the calendar.
        return mCalendarView.getSelectedDate() != null;
    }

    private void loadData(final int ano, final int mes) {
        // The new year and month are written into the shared request before the call, so the
        // request always reflects the month shown or being loaded. A login retry reuses the same
        // values.
        if (mRequest != null) {
            mRequest.mes.ano = ano;
            mRequest.mes.mes = mes;
            mLlProgressbar.setVisibility(View.VISIBLE);
            Call<AgendametoDataEntity.Response> reqService = mGlobals.mService.postAgendamentoDatas(mRequest);
            reqService.enqueue(new Callback<AgendametoDataEntity.Response>() {
                @Override
                public void onResponse(Call<AgendametoDataEntity.Response> call, Response<AgendametoDataEntity.Response> response) {
                    // The callback can arrive after the fragment is detached. Touching views or
                    // calling getString then would fail, so late responses are dropped.
                    if (!isAdded()) {
                        return;
                    }
                    if (response.body() == null) {
                        // A response without a body is routed to onFailure with an HttpException,
                        // so it gets the same generic error handling as a network failure.
                        onFailure(call, new HttpException(response));
                        return;
                    }
                    mBtnBuscar.hideProgress();
                    mLlProgressbar.setVisibility(View.GONE);
                    // Result 1 means success, 99 means the session expired and the call is
                    // repeated once login is renewed; any other value shows an alert that leaves
                    // the screen when dismissed. An HTTP error goes to onFailure.
                    if (response.body().Result == Globals.RESULT_SUCCESS) {
                        // The new month's data replaces the old one before the redraw.
                        // setItemJaSelecionado then puts back the user's earlier pick over the
                        // default selection.
                        mAgendamentoData = response.body().Data;
                        setAparenciaCaledario();
                        setItemJaSelecionado();
                    } else if (response.body().Result == Globals.RESULT_TOKEN_INVALID) {
                        mGlobals.atualizaLogin(mAgendamentoActivity
                                , new ILogin() {
                                    @Override
                                    public void onLogin(boolean logado) {
                                        if (logado) {
                                            loadData(ano, mes);
                                        }
                                    }
                                });
                    } else {
                        if (response.body().AlertData != null) {
                            AlertHelper.showAlertData((ProgressAppCompatActivity) getActivity(), mAgendamentoActivity.getScreenLayout(), response.body().AlertData, new AlertHelper.IAlertCaller() {
                                @Override
                                public void onClickAlert(int resultado, Object data) {
                                    mAgendamentoActivity.onBackPressed();
                                }
                            });
                        } else {
                            AlertHelper.showAlertError((ProgressAppCompatActivity) getActivity(), mAgendamentoActivity.getScreenLayout(), response.body().Message, new AlertHelper.IAlertCaller() {
                                @Override
                                public void onClickAlert(int resultado, Object data) {
                                    mAgendamentoActivity.onBackPressed();
                                }
                            });
                        }
                    }
                }

                @Override
                public void onFailure(Call<AgendametoDataEntity.Response> call, Throwable t) {
                    if (!isAdded()) {
                        return;
                    }
                    mBtnBuscar.hideProgress();
                    mLlProgressbar.setVisibility(View.GONE);
                    // Network failures and HTTP errors show an error but keep the screen open,
                    // unlike server error results.
                    AlertHelper.showAlertError((ProgressAppCompatActivity) getActivity(), mLlNovaAgendamento, getString(R.string.http_error));
                }
            });
        }
    }

    private void setAparenciaCaledario() {
        // Resets the calendar bounds before the bounds of the loaded month are applied.
        resetCalendar();
        if (mAgendamentoData != null && mAgendamentoData.calendario != null) {
            // Clears the decorators first, so loading another month does not stack a second set of
            // selector and disabled-day decorators.
            mCalendarView.removeDecorators();
            mCalendarView.addDecorators(new SelectorCalendarDecorator(getActivity()));
            mCalendarView.addDecorator(new DayDisableDecorator(getActivity(), getDiasBloqueados(mAgendamentoData.calendario.dias)));
            LocalDate currentDate = LocalDate.now();
            // Selects today by default. setItemJaSelecionado may replace this when the activity
            // already holds a choice.
            mCalendarView.setSelectedDate(currentDate);
            LocalDate dataMinima = getPrimeiroDiaDoMes(mAgendamentoData.calendario.mesAtual);
            LocalDate dataMaxima = getUltimoDiaDoMes(mAgendamentoData.calendario.mesAtual);
            // Limits navigation and selection to the loaded month, so moving between months only
            // happens through the arrow buttons, which fetch that month's availability.
            mCalendarView.state().edit().setMinimumDate(dataMinima).setMaximumDate(dataMaxima).commit();
            mCalendarView.setTitleMonths(R.array.custom_months);
            mCalendarView.setOnDateChangedListener(this);

            mImgBack.setEnabled(mAgendamentoData.calendario.mesAnterior != null);
            mImgBack.setImageResource(mAgendamentoData.calendario.mesAnterior != null ? R.drawable.vd_calendar_back : R.drawable.vd_calendar_back_disabled);
            // The tag carries the neighbouring Mes, so the click handler reads whatever month the
            // latest redraw stored. A null tag keeps the handler from doing anything, even though
            // the arrow is also disabled.
            mImgBack.setTag(mAgendamentoData.calendario.mesAnterior);
            mImgBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AgendametoDataEntity.Mes mesAnterior = (AgendametoDataEntity.Mes) view.getTag();
                    if (mesAnterior != null) {
                        loadData(mesAnterior.ano, mesAnterior.mes);
                    }
                }
            });
            mImgForward.setEnabled(mAgendamentoData.calendario.proximoMes != null);
            mImgForward.setImageResource(mAgendamentoData.calendario.proximoMes != null ? R.drawable.vd_calendar_forward : R.drawable.vd_calendar_forward_disabled);
            mImgForward.setTag(mAgendamentoData.calendario.proximoMes);
            mImgForward.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AgendametoDataEntity.Mes proximoMes = (AgendametoDataEntity.Mes) view.getTag();
                    if (proximoMes != null) {
                        loadData(proximoMes.ano, proximoMes.mes);
                    }
                }
            });
        }
    }

    private void resetCalendar() {
        if (mCalendarView != null) {
            // Builds months 1 and 12 of 1900 and takes their first and last days through the same
            // helpers. The resulting dates depend on how the Mes constructor fills
            // mesAnoFormatado. This runs only after the calendar view has been bound.
            LocalDate dataMinima = getPrimeiroDiaDoMes(new AgendametoDataEntity.Mes(1, 1900));
            LocalDate dataMaxima = getUltimoDiaDoMes(new AgendametoDataEntity.Mes(12, 1900));
            mCalendarView.state().edit().setMinimumDate(dataMinima).setMaximumDate(dataMaxima).commit();
        }
    }

    @Override
    public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
        // Called by the calendar for each selection change, so the button follows whether a date
        // is currently selected.
        mBtnBuscar.setEnable(getEnableButton());
    }
}
