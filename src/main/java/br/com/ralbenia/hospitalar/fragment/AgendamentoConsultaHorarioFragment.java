/*
 * Shows the free time slots for the chosen day and professional as a grid, and books the slot the
 * user picks. The hosting activity calls loadView with the day, which posts a slot query built
 * from the filters in the request argument; the reply fills the summary view and, through init,
 * the grid. The reservation button's tag holds the picked slot and is the only selection state
 * here: adapter taps set it, a new day or professional clears it, and a reservation already kept
 * by the activity restores it when that slot is in the new list. Reserving posts the slot with the
 * same filters and, on success, hands the result to the activity and moves to the next page.
 */
package br.com.ralbenia.hospitalar.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;

import br.com.ralbenia.hospitalar.AgendamentoConsultaActivity;
import br.com.ralbenia.hospitalar.R;
import br.com.ralbenia.hospitalar.adapter.HorariosAdapter;
import br.com.ralbenia.hospitalar.entity.AgendametoDataEntity;
import br.com.ralbenia.hospitalar.entity.AgendametoReservaEntity;
import br.com.ralbenia.hospitalar.entity.ProfissionalEntity;
import br.com.ralbenia.hospitalar.helpers.AlertHelper;
import br.com.ralbenia.hospitalar.helpers.Globals;
import br.com.ralbenia.hospitalar.helpers.ProgressAppCompatActivity;
import br.com.ralbenia.hospitalar.interfaces.ILogin;
import br.com.ralbenia.hospitalar.layout.LoadFragment;
import br.com.ralbenia.hospitalar.layout.LoadingButtonCustom;
import br.com.ralbenia.hospitalar.layout.ResumoConsultaCustom;
import br.com.ralbenia.hospitalar.layout.TextViewCustom;

import com.mikelau.views.shimmer.ShimmerRecyclerViewX;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Receives slot taps from HorariosAdapter through onClick and is driven by the activity through
 * loadView(CalendarDay, ProfissionalEntity); the no-argument loadView hook does nothing.
 */
public class AgendamentoConsultaHorarioFragment extends LoadFragment implements HorariosAdapter.IHorariosCaller {

    private AgendamentoConsultaActivity mAgendamentoActivity;

    private Globals mGlobals;

    private ResumoConsultaCustom mResumoConsulta;

    private ConstraintLayout clInfo;

    private TextViewCustom tvInfo;

    private ShimmerRecyclerViewX mRvHorarios;

    private LoadingButtonCustom mBtnReservar;

    private HorariosAdapter mAdapterHorarios;

    /**
     * Data of the first scheduling step; loadView does nothing while it is null, and its
     * professional is replaced when a new one is passed in.
     */
    private AgendametoDataEntity.Response.Data mAgendamentoData;

    /**
     * Filters sent with both the slot query and the reservation; loadView overwrites its
     * professional, so later requests use the latest choice.
     */
    private AgendametoDataEntity.Request mRequest;

    /**
     * Last successful slot reply; init builds the grid only when it and its slot list are
     * non-null.
     */
    private AgendametoDataEntity.ResponseHorarios.Data mAgendamentoHorarios;

    /**
     * Both objects travel as Serializable arguments under the keys "agendamento" and "request",
     * which onCreateView reads back, so they are available again when the system recreates the
     * fragment.
     */
    public static AgendamentoConsultaHorarioFragment newInstance(AgendametoDataEntity.Response.Data data, AgendametoDataEntity.Request request) {

        AgendamentoConsultaHorarioFragment fragment = new AgendamentoConsultaHorarioFragment();
        Bundle args = new Bundle();
        args.putSerializable("agendamento", data);
        args.putSerializable("request", request);

        fragment.setArguments(args);
        return fragment;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_agendamento_horario, container, false);
        // The casts need an AgendamentoConsultaActivity host and an application object of type
        // Globals; any other host throws ClassCastException here.
        mAgendamentoActivity = (AgendamentoConsultaActivity) getActivity();
        mGlobals = (Globals) getActivity().getApplicationContext();
        mAgendamentoData = (AgendametoDataEntity.Response.Data) getArguments().getSerializable("agendamento");
        mRequest = (AgendametoDataEntity.Request) getArguments().getSerializable("request");

        mResumoConsulta = root.findViewById(R.id.resumo_consulta_custom);
        clInfo = root.findViewById(R.id.cl_info);
        tvInfo = root.findViewById(R.id.lbl_info);
        mRvHorarios = root.findViewById(R.id.rv_horarios);

        mBtnReservar = root.findViewById(R.id.btn_reservar);
        // On a freshly inflated view the tag is null, so the button starts disabled until a slot
        // is picked.
        mBtnReservar.setEnable(getBtnEnable());
        mBtnReservar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reservarConsulta();
            }
        });

        return root;

    }

    /**
     * Reloads the slots for diaSelecionado; a non-null profissionalEntity replaces the
     * professional in both the stored data and the request filter. Nothing happens when the day is
     * null, or when no professional is given and none was stored before. The day and month sent
     * come from the activity's getters; only the year comes from diaSelecionado.
     */
    public void loadView(CalendarDay diaSelecionado, ProfissionalEntity profissionalEntity) {

        /* se não teve os dados iniciais */
        if (mAgendamentoData == null) return;

        if (diaSelecionado != null) {

            if ((profissionalEntity != null) || (mAgendamentoData.profissional != null)) {

                if (profissionalEntity != null) {

                    mAgendamentoData.profissional = profissionalEntity;
                    mRequest.profissional = new AgendametoDataEntity.Filtro(profissionalEntity.id, profissionalEntity.nome);

                }

                // A slot picked in the list of another day or professional is dropped.
                mBtnReservar.setTag(null);
                // With the tag just cleared, this disables the button until a slot is picked
                // again.
                mBtnReservar.setEnable(getBtnEnable());

                this.loadHorarios(mAgendamentoActivity.getDiaSelecionado(), mAgendamentoActivity.getMesSelecionado(), diaSelecionado.getYear());
                // The query above is asynchronous, so this call matches the stored reservation
                // against the grid still on screen; init repeats it once the new slots arrive.
                this.setItemJaSelecionado();

            }

        }

    }

    /**
     * Restores a slot reserved earlier. The activity's reservation slot is marked in the adapter
     * and put in the button tag only when setHorarioSelecionado reports it present; otherwise the
     * tag is cleared and the button disabled. When there is no reservation slot, the current tag
     * is left as it is.
     */
    private void setItemJaSelecionado() {

        AgendametoReservaEntity agendamentoReserva = mAgendamentoActivity.getReserva();
        if (agendamentoReserva != null) {

            if ((agendamentoReserva.requestReservar) != null && (agendamentoReserva.requestReservar.horario != null)) {

                boolean fHorarioEncontrado = false;
                if (mAdapterHorarios != null) {
                    fHorarioEncontrado = mAdapterHorarios.setHorarioSelecionado(agendamentoReserva.requestReservar.horario);
                }

                mBtnReservar.setTag((fHorarioEncontrado) ? agendamentoReserva.requestReservar.horario : null);
                mBtnReservar.setEnable(getBtnEnable());

            }

        }

    }

    @Override
    public void loadView() {
    }

    private void init() {

        if ((mAgendamentoHorarios != null) && (mAgendamentoHorarios.horarios != null)) {

            // Two columns for fewer than three slots, three otherwise: 2 slots give a 2-column
            // grid, and 5 slots give a 3-column grid with rows of 3 and 2.
            mRvHorarios.setLayoutManager(new GridLayoutManager(mAgendamentoActivity, ((mAgendamentoHorarios.horarios.size() < 3) ? 2 : 3)));
            // A new adapter is built for each reply, so any mark from the previous list is lost;
            // setItemJaSelecionado below re-applies the stored one.
            mAdapterHorarios = new HorariosAdapter(getActivity(), mAgendamentoHorarios.horarios, this);
            mRvHorarios.setAdapter(mAdapterHorarios);
            mRvHorarios.setVisibility(View.VISIBLE);

            // The info box shows only for non-empty text; a null or empty text hides it.
            if ((mAgendamentoHorarios.info != null) && (mAgendamentoHorarios.info.length() > 0)) {

                clInfo.setVisibility(View.VISIBLE);
                tvInfo.setTextCustom(mAgendamentoHorarios.info);

            }
            else {

                clInfo.setVisibility(View.GONE);

            }

            setItemJaSelecionado();

        }

    }

    /**
     * Posts the slot query for the given day, month and year together with the filters of
     * mRequest, then routes the reply by its Result code.
     */
    private void loadHorarios(AgendametoDataEntity.Dia dia, AgendametoDataEntity.Mes mes, int ano) {

        AgendametoDataEntity.RequestHorarios requestHorarios = new AgendametoDataEntity.RequestHorarios();
        requestHorarios.dia = dia;
        requestHorarios.mes = mes;
        requestHorarios.ano = ano;
        requestHorarios.convenio = this.mRequest.convenio;
        requestHorarios.plano = this.mRequest.plano;
        requestHorarios.unidade = this.mRequest.unidade;
        requestHorarios.especialidade = this.mRequest.especialidade;
        requestHorarios.profissional = this.mRequest.profissional;

        mGlobals.mService.postAgendamentoConsultaHorarios(requestHorarios).enqueue(new Callback<AgendametoDataEntity.ResponseHorarios>() {

            @Override
            public void onResponse(Call<AgendametoDataEntity.ResponseHorarios> call, Response<AgendametoDataEntity.ResponseHorarios> response) {

                // The reply can arrive after the fragment has left its activity, where getString
                // would throw because the fragment is not attached, so such a reply is dropped.
                if (!isAdded()) return;
                if (response.body() == null) {
                    // An empty body, as Retrofit gives for an HTTP error status, is handled as a
                    // network failure with the response wrapped in an HttpException.
                    onFailure(call, new HttpException(response));
                    return;
                }

                if (response.body().Result == Globals.RESULT_SUCCESS) {

                    mAgendamentoHorarios = response.body().Data;
                    mResumoConsulta.init(mAgendamentoHorarios.resumoConsulta);
                    init();

                }
                else if (response.body().Result == Globals.RESULT_TOKEN_INVALID) {

                    // An expired token triggers a login refresh; if it succeeds, the same query
                    // runs again with the captured day, month and year, and if it fails nothing
                    // more happens.
                    mGlobals.atualizaLogin(mAgendamentoActivity, new ILogin() {
                        @Override
                        public void onLogin(boolean fLogado) {
                            if (fLogado) loadHorarios(dia, mes, ano);
                        }
                    });

                }
                else {

                    // Any other result shows the server's alert, and closing it leaves the screen
                    // through the activity's back handling.
                    AlertHelper.showAlertData((ProgressAppCompatActivity) getActivity(), mAgendamentoActivity.getScreenLayout(), response.body().AlertData, new AlertHelper.IAlertCaller() {
                        @Override
                        public void onClickAlert(int position, Object data) {
                            mAgendamentoActivity.onBackPressed();
                        }
                    });

                }

            }

            @Override
            public void onFailure(Call<AgendametoDataEntity.ResponseHorarios> call, Throwable t) {
                if (!isAdded()) return;
                AlertHelper.showAlertError((ProgressAppCompatActivity) getActivity(), mAgendamentoActivity.getScreenLayout(), getString(R.string.http_error));
            }

        });

    }

    /**
     * The button is enabled exactly when its tag holds a slot.
     */
    private boolean getBtnEnable() {

        boolean fEnabled = false;

        AgendametoDataEntity.ResponseHorarios.Data.Horarios horario = (AgendametoDataEntity.ResponseHorarios.Data.Horarios) mBtnReservar.getTag();
        if (horario != null) fEnabled = true;

        return fEnabled;

    }

    /**
     * Called by the adapter when a slot is tapped; a null slot is ignored, so the previous choice
     * stays.
     */
    @Override
    public void onClick(AgendametoDataEntity.ResponseHorarios.Data.Horarios horarios) {
        if (horarios != null) {
            mBtnReservar.setTag(horarios);
            mBtnReservar.setEnable(getBtnEnable());
        }
    }

    /* reservar a consulta */
    public void reservarConsulta() {
        // The slot is read from the tag at call time, so the retry after a login refresh books
        // whatever slot is selected then; with an empty tag nothing is sent.
        final AgendametoDataEntity.ResponseHorarios.Data.Horarios horario = (AgendametoDataEntity.ResponseHorarios.Data.Horarios) mBtnReservar.getTag();
        if (horario != null) {

            /* mostra a progress */
            mBtnReservar.showProgress();

            final AgendametoReservaEntity.RequestReservar requestReservar = new AgendametoReservaEntity.RequestReservar();
            requestReservar.dia = mAgendamentoActivity.getDiaSelecionado();
            requestReservar.mes = mAgendamentoActivity.getMesSelecionado();
            requestReservar.horario = horario;
            requestReservar.convenio = this.mRequest.convenio;
            requestReservar.plano = this.mRequest.plano;
            requestReservar.unidade = this.mRequest.unidade;
            requestReservar.especialidade = this.mRequest.especialidade;
            requestReservar.profissional = this.mRequest.profissional;
            mGlobals.mService.postAgendamentoConsultaReservar(requestReservar).enqueue(new Callback<AgendametoReservaEntity.ResponseReservar>() {
                @Override
                public void onResponse(Call<AgendametoReservaEntity.ResponseReservar> call, Response<AgendametoReservaEntity.ResponseReservar> response) {

                    // An empty body goes to onFailure, which also hides the progress.
                    if (response.body() == null) {
                        onFailure(call, new HttpException(response));
                        return;
                    }

                    /* esconde a progress */
                    mBtnReservar.hideProgress();

                    if (response.body().Result == Globals.RESULT_SUCCESS) {

                        // The expiry time is multiplied by 60 before it is stored, so 5 becomes
                        // 300; both the activity's reservation and its saved copy carry the
                        // multiplied value.
                        response.body().Data.tempoExpiracao = response.body().Data.tempoExpiracao * 60;
                        mAgendamentoActivity.setReserva(requestReservar, response.body().Data);
                        // Saving runs after setReserva because the value saved is read back from
                        // getReserva; it is keyed by the logged-in user's cpf.
                        mGlobals.salvaAgedamentoReserva(Globals.mLogin.cpf, mAgendamentoActivity.getReserva());
                        mAgendamentoActivity.moveNextViewPager();

                    }
                    else if (response.body().Result == Globals.RESULT_TOKEN_INVALID) {

                        // After a successful login refresh, the whole reservation is attempted
                        // again from the current tag.
                        mGlobals.atualizaLogin(mAgendamentoActivity, new ILogin() {
                            @Override
                            public void onLogin(boolean fLogado) {
                                if (fLogado) reservarConsulta();
                            }
                        });

                    }
                    else {

                        // Other results show the server alert with its message and keep the user
                        // on this page with the slot still selected.
                        AlertHelper.showAlertData((ProgressAppCompatActivity) getActivity(), mAgendamentoActivity.getScreenLayout(), response.body().AlertData, response.body().Message);

                    }

                }

                @Override
                public void onFailure(Call<AgendametoReservaEntity.ResponseReservar> call, Throwable t) {

                    if (!isAdded()) return;

                    /* esconde a progress */
                    mBtnReservar.hideProgress();

                    AlertHelper.showAlertError((ProgressAppCompatActivity) getActivity(), mAgendamentoActivity.getScreenLayout(), getString(R.string.http_error));

                }
            });

        }

    }

}
