/*
 * Lists the professionals available on the chosen day and lets the user pick one before moving on.
 * The list starts as an empty adapter covered by a shimmer placeholder. loadView asks the server
 * for the professionals that match the request filters and the day, shows the day in the subtitle,
 * and restores an earlier choice kept by the activity. The button's tag holds the picked
 * professional: adapter taps set it, and pressing the button hands it to the activity and moves to
 * the next page. An expired token refreshes the login and repeats the query, and other server
 * results show an alert that sends the user back.
 */
package br.com.ralbenia.hospitalar.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import br.com.ralbenia.hospitalar.AgendamentoConsultaActivity;
import br.com.ralbenia.hospitalar.R;
import br.com.ralbenia.hospitalar.adapter.ProfissionaisAdapter;
import br.com.ralbenia.hospitalar.entity.AgendametoDataEntity;
import br.com.ralbenia.hospitalar.entity.ProfissionalEntity;
import br.com.ralbenia.hospitalar.helpers.AlertHelper;
import br.com.ralbenia.hospitalar.helpers.Globals;
import br.com.ralbenia.hospitalar.helpers.ProgressAppCompatActivity;
import br.com.ralbenia.hospitalar.interfaces.ILogin;
import br.com.ralbenia.hospitalar.layout.LoadFragment;
import br.com.ralbenia.hospitalar.layout.LoadingButtonCustom;
import br.com.ralbenia.hospitalar.layout.TextViewCustom;

import com.mikelau.views.shimmer.ShimmerRecyclerViewX;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import java.util.ArrayList;
import java.util.List;

import org.threeten.bp.format.DateTimeFormatter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Receives professional taps from ProfissionaisAdapter through onClick; the no-argument loadView
 * hook does nothing, and the activity calls loadView(CalendarDay) instead.
 */
public class AgendamentoConsultaMedicoFragment extends LoadFragment implements ProfissionaisAdapter.IProfissionaisCaller {

    private AgendamentoConsultaActivity mAgendamentoActivity;

    private Globals mGlobals;

    private ShimmerRecyclerViewX mRvProfissionais;

    private TextViewCustom mTvSubTitulo;

    private LoadingButtonCustom mBtnEscolher;

    private ProfissionaisAdapter mAdapterProfissionais;

    /**
     * Last list received from the server, also handed to the adapter.
     */
    private List<ProfissionalEntity> mProfissionais;

    private AgendametoDataEntity.Response.Data mAgendamentoData;

    /**
     * Filters sent with the query; loadMedicos does nothing while it is null.
     */
    private AgendametoDataEntity.Request mRequest;

    /**
     * Stores both objects as Serializable arguments under "agendamento" and "request", which
     * onCreateView reads back.
     */
    public static AgendamentoConsultaMedicoFragment newInstance(AgendametoDataEntity.Response.Data data, AgendametoDataEntity.Request request) {

        AgendamentoConsultaMedicoFragment fragment = new AgendamentoConsultaMedicoFragment();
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
        View root = inflater.inflate(R.layout.fragment_agendamento_medico, container, false);
        mAgendamentoActivity = (AgendamentoConsultaActivity) getActivity();
        mGlobals = (Globals) getActivity().getApplicationContext();
        mAgendamentoData = (AgendametoDataEntity.Response.Data) getArguments().getSerializable("agendamento");
        mRequest = (AgendametoDataEntity.Request) getArguments().getSerializable("request");

        /* configura o adapter de profissionais */
        mRvProfissionais = root.findViewById(R.id.rv_profissionais);
        mRvProfissionais.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The adapter starts with an empty list; the shimmer placeholder covers it until a
        // successful reply hides it.
        mAdapterProfissionais = new ProfissionaisAdapter(getActivity(), new ArrayList<ProfissionalEntity>(), this);
        mRvProfissionais.setAdapter(mAdapterProfissionais);
        mRvProfissionais.setVisibility(View.VISIBLE);
        mRvProfissionais.showShimmerAdapter();
        mTvSubTitulo = root.findViewById(R.id.lbl_sub_titulo);

        /* configura o botão de escolha do profissional */
        mBtnEscolher = root.findViewById(R.id.btn_horario);
        // With no professional picked yet the tag is null, so the button starts disabled.
        mBtnEscolher.setEnable(getBtnEnable());
        mBtnEscolher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only a professional stored in the tag is passed on; with an empty tag the press
                // does nothing.
                final ProfissionalEntity profissional = (ProfissionalEntity) mBtnEscolher.getTag();
                if (profissional != null) {
                    mAgendamentoActivity.setProfissionalSelecionado(profissional);
                    mAgendamentoActivity.moveNextViewPager();
                }

            }
        });

        return root;

    }

    /**
     * A null day is ignored. The day and month sent with the query come from the activity, and the
     * year comes from diaSelecionado.
     */
    public void loadView(CalendarDay diaSelecionado) {

        if (diaSelecionado != null) {
            this.loadMedicos(mAgendamentoActivity.getDiaSelecionado(), mAgendamentoActivity.getMesSelecionado(), diaSelecionado.getDay(), diaSelecionado.getMonth(), diaSelecionado.getYear());
            // The pattern pads day and month to two digits, prints a four-digit year with slashes
            // between them, and the result follows the label text.
            DateTimeFormatter fmt = DateTimeFormatter.ofPattern("dd/MM/yyyy");
            mTvSubTitulo.setTextCustom(String.format("%s %s", getString(R.string.medicos_disponiveis_dia), fmt.format(diaSelecionado.getDate())));
            // The query is asynchronous, so this first matches the stored professional against the
            // list already shown; the success branch calls it again with the new list.
            this.setItemJaSelecionado();
        }

    }

    /**
     * Marks the professional kept by the activity in the list, and puts it in the button tag only
     * if setProficionalSelecionado finds it; otherwise the tag is cleared and the button disabled.
     * With no stored professional, the tag is left as it is.
     */
    private void setItemJaSelecionado() {

        ProfissionalEntity profissional = mAgendamentoActivity.getProfissionalSelecionado();
        if (profissional != null) {

            boolean fProfissionalEncontrado = false;
            if (mAdapterProfissionais != null) {
                fProfissionalEncontrado = mAdapterProfissionais.setProficionalSelecionado(profissional);
            }

            mBtnEscolher.setTag((fProfissionalEncontrado) ? profissional : null);
            mBtnEscolher.setEnable(getBtnEnable());

        }

    }

    /**
     * Builds the query from the day, month and year plus the filters in mRequest, including any
     * professional filter it already carries.
     */
    private void loadMedicos(AgendametoDataEntity.Dia dia, AgendametoDataEntity.Mes mes, int dayOfMonth, int month, int year) {

        if (mRequest != null) {

            AgendametoDataEntity.RequestProfissionais requestProfissionais = new AgendametoDataEntity.RequestProfissionais();
            requestProfissionais.dia = dia;
            requestProfissionais.mes = mes;
            requestProfissionais.ano = year;
            requestProfissionais.convenio = this.mRequest.convenio;
            requestProfissionais.plano = this.mRequest.plano;
            requestProfissionais.unidade = this.mRequest.unidade;
            requestProfissionais.especialidade = this.mRequest.especialidade;
            requestProfissionais.profissional = this.mRequest.profissional;
            mGlobals.mService.postAgendamentoConsultaProfissionais(requestProfissionais).enqueue(new Callback<AgendametoDataEntity.ResponseProfissionais>() {
                @Override
                public void onResponse(Call<AgendametoDataEntity.ResponseProfissionais> call, Response<AgendametoDataEntity.ResponseProfissionais> response) {

                    // An empty body, as Retrofit gives for an HTTP error status, goes to onFailure
                    // wrapped in an HttpException.
                    if (response.body() == null) {
                        onFailure(call, new HttpException(response));
                        return;
                    }

                    if (response.body().Result == Globals.RESULT_SUCCESS) {

                        // The shimmer is hidden only after the data and the selection are in
                        // place, so the real list appears with the earlier choice already marked.
                        mProfissionais = response.body().Data.profissionais;
                        mAdapterProfissionais.setData(mProfissionais);
                        setItemJaSelecionado();
                        mRvProfissionais.hideShimmerAdapter();

                    }
                    else if (response.body().Result == Globals.RESULT_TOKEN_INVALID) {

                        // After a successful login refresh, the same query runs again with the
                        // captured arguments; a failed refresh ends here.
                        mGlobals.atualizaLogin(mAgendamentoActivity, new ILogin() {
                            @Override
                            public void onLogin(boolean fLogado) {
                                if (fLogado) loadMedicos(dia, mes, dayOfMonth, month, year);
                            }
                        });

                    }
                    else {

                        // The server's alert data is shown when present, otherwise its plain
                        // message; either way, closing the alert leaves the screen through the
                        // activity's back handling.
                        if (response.body().AlertData != null) {

                            AlertHelper.showAlertData((ProgressAppCompatActivity) getActivity(), mAgendamentoActivity.getScreenLayout(), response.body().AlertData, new AlertHelper.IAlertCaller() {
                                @Override
                                public void onClickAlert(int position, Object data) {
                                    mAgendamentoActivity.onBackPressed();
                                }
                            });

                        }
                        else {

                            AlertHelper.showAlertError((ProgressAppCompatActivity) getActivity(), mAgendamentoActivity.getScreenLayout(), response.body().Message, new AlertHelper.IAlertCaller() {
                                @Override
                                public void onClickAlert(int position, Object data) {
                                    mAgendamentoActivity.onBackPressed();
                                }
                            });

                        }

                    }

                }

                @Override
                public void onFailure(Call<AgendametoDataEntity.ResponseProfissionais> call, Throwable t) {
                    if (!isAdded()) return;
                    // A network failure or an HTTP error keeps the shimmer running and leaves the
                    // screen open.
                    AlertHelper.showAlertError((ProgressAppCompatActivity) getActivity(), mAgendamentoActivity.getScreenLayout(), getString(R.string.http_error));
                }
            });

        }

    }

    @Override
    public void loadView() {
    }

    /**
     * The button is enabled exactly when its tag holds a professional.
     */
    private boolean getBtnEnable() {

        boolean fEnabled = false;

        ProfissionalEntity profissionalEntity = (ProfissionalEntity) mBtnEscolher.getTag();
        if (profissionalEntity != null) fEnabled = true;

        return fEnabled;

    }

    /**
     * A null professional from the adapter is ignored, leaving any earlier choice in place.
     */
    @Override
    public void onClick(ProfissionalEntity profissionalEntity) {
        if (profissionalEntity != null) {
            mBtnEscolher.setTag(profissionalEntity);
            mBtnEscolher.setEnable(getBtnEnable());
        }
    }

}
