/*
 * Shows the user's appointments as a paged list fetched from the service, filtered by start date,
 * end date, unit and a pending-only flag. The four filter fields are the shared state. The filter
 * dialog writes them, and pull-to-refresh, loadView, the load-more callback and the cancellation
 * event all pass them back into loadConsultas. Each load shows the shimmer placeholder and posts a
 * request, then the adapter replaces or appends rows, or the no-data panel is shown. An invalid
 * token triggers a re-login, and the same request repeats once login succeeds. If the dashboard
 * left an appointment id in Globals, that appointment's details open when it arrives.
 */
package br.com.ralbenia.hospitalar.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import br.com.ralbenia.hospitalar.AgendamentoDetalhesActivity;
import br.com.ralbenia.hospitalar.DashboardActivity;
import br.com.ralbenia.hospitalar.R;
import br.com.ralbenia.hospitalar.adapter.ConsultasAdapter;
import br.com.ralbenia.hospitalar.dialog.AlertFullScreen;
import br.com.ralbenia.hospitalar.dialog.FiltroDataUnidadePendentesSearch;
import br.com.ralbenia.hospitalar.domain.DesmarcarEventBus;
import br.com.ralbenia.hospitalar.entity.ConsultaEntity;
import br.com.ralbenia.hospitalar.entity.DrawerLayoutEntity;
import br.com.ralbenia.hospitalar.entity.NoDataEntity;
import br.com.ralbenia.hospitalar.helpers.AlertHelper;
import br.com.ralbenia.hospitalar.helpers.Globals;
import br.com.ralbenia.hospitalar.interfaces.ILogin;
import br.com.ralbenia.hospitalar.layout.LoadFragment;
import br.com.ralbenia.hospitalar.layout.TextViewCustom;

import com.mikelau.views.shimmer.ShimmerRecyclerViewX;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class AgendamentoFragment extends LoadFragment implements ConsultasAdapter.IProfissionaisCaller {

    private DashboardActivity mDashActivity;
    private Globals mGlobals;

    /**
     * Current filters. They start null, so the first load sends only somentePendentes=false. Empty
     * strings count as "not set" and are left out of the request.
     */
    private String mDataInicial, mDataFinal, mUnidade;
    private boolean mSomentePendentes;

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RelativeLayout mRlNoData;
    private TextViewCustom mTvNoTitulo, mTvNoMsg;
    private ImageView mImgNoData;
    private View mVwStatusFiltro;

    private ShimmerRecyclerViewX mRvConsultas;
    private ConsultasAdapter mAdapter;

    public static AgendamentoFragment newInstance() {
        return new AgendamentoFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_agendamento, container, false);

        // Registered here and unregistered in onDestroyView, so onEvent fires only while the view
        // exists.
        EventBus.getDefault().register(this);

        mDashActivity = (DashboardActivity) getActivity();
        mGlobals = (Globals) getActivity().getApplicationContext();

        init(mView);

        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        EventBus.getDefault().unregister(this);
    }

    private void init(View mView) {
        mVwStatusFiltro = mView.findViewById(R.id.vw_status_filtro);
        // The filter indicator is visible whenever any filter is active. With both dates and the
        // unit empty and pending-only off, it turns INVISIBLE, so its space stays in the layout.
        // openFiltros uses the same expression, so the two must stay in sync.
        mVwStatusFiltro.setVisibility(((TextUtils.isEmpty(mDataFinal) && TextUtils.isEmpty(mDataInicial)
                && TextUtils.isEmpty(mUnidade) && !mSomentePendentes)) ? View.INVISIBLE : View.VISIBLE);

        mRlNoData = mView.findViewById(R.id.rl_no_data);
        mImgNoData = mView.findViewById(R.id.img_no_data);
        mTvNoTitulo = mView.findViewById(R.id.tv_no_data_titulo);
        mTvNoMsg = mView.findViewById(R.id.tv_no_data_msg);

        mRvConsultas = mView.findViewById(R.id.rv_consultas);
        mRvConsultas.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The adapter starts with an empty list and the shimmer draws placeholders until the first
        // response hides it.
        mAdapter = new ConsultasAdapter(getActivity(), new ArrayList<ConsultaEntity.Consulta>(), this);
        mRvConsultas.setAdapter(mAdapter);
        mRvConsultas.setVisibility(View.VISIBLE);
        mRvConsultas.showShimmerAdapter();

        mSwipeRefreshLayout = mView.findViewById(R.id.swiperefresh);
        mSwipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        mSwipeRefreshLayout.setRefreshing(false);
                        // Pull-to-refresh reloads with the filters currently stored.
                        loadConsultas(mDataInicial, mDataFinal, mUnidade, mSomentePendentes, false);
                    }
                }
        );

        mView.findViewById(R.id.ll_filtros).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFiltros();
            }
        });

        Button mBtnAgendar = mView.findViewById(R.id.btn_nova_consulta);
        mBtnAgendar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the booking screen through the same navigation routine the drawer uses,
                // with no extra argument or item.
                DrawerLayoutEntity.onClickNavigation(DrawerLayoutEntity.ID_AGENDAMENTO_CONSULTA, mGlobals, mDashActivity, "", null);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Does nothing unless the login is valid. With sCarregaMais false it asks for page 0 and the
     * list is replaced. With true it asks for the page after the rows already shown, and the rows
     * are appended.
     */
    private void loadConsultas(String sDataInicial, String sDataFinal, String sUnidade, boolean sSomentePendentes, boolean sCarregaMais) {
        if (mGlobals.validaLogin()) {
            mRlNoData.setVisibility(View.GONE);
            mRvConsultas.setVisibility(View.VISIBLE);
            mRvConsultas.showShimmerAdapter();

            ConsultaEntity.Request mRequest = new ConsultaEntity.Request();

            mRequest.filtros = new ArrayList<>();
            if (!TextUtils.isEmpty(sDataInicial))
                mRequest.filtros.add(new ConsultaEntity.Filtro("dataInicio", sDataInicial));
            if (!TextUtils.isEmpty(sDataFinal))
                mRequest.filtros.add(new ConsultaEntity.Filtro("dataFim", sDataFinal));
            if (!TextUtils.isEmpty(sUnidade))
                mRequest.filtros.add(new ConsultaEntity.Filtro("unidadeId", sUnidade));
            // Unlike the other filters, somentePendentes is always sent, as "true" or "false".
            mRequest.filtros.add(new ConsultaEntity.Filtro("somentePendentes", Boolean.toString(sSomentePendentes)));

            mRequest.itemsPerPage = 20;
            // Example: 40 rows loaded, 20 per page and a next page available gives page 2. Page
            // numbering starts at 0.
            mRequest.page = sCarregaMais ? getPageCurrent() : 0;

            mGlobals.mService.postAgendamentoConsultaListar(mRequest).enqueue(new Callback<ConsultaEntity.Response>() {
                @Override
                public void onResponse(Call<ConsultaEntity.Response> call, Response<ConsultaEntity.Response> sResponse) {
                    // The callback can run after the fragment is detached. In that state getString
                    // and the view fields must not be used, so the response is dropped.
                    if (!isAdded()) return;
                    if (sResponse.body() == null) {
                        // A null body goes through the same path as a network failure, so the user
                        // sees the generic HTTP error alert.
                        onFailure(call, new HttpException(sResponse));
                        return;
                    }
                    mRvConsultas.hideShimmerAdapter();
                    if (sResponse.body().Result == Globals.RESULT_SUCCESS) {
                        ConsultaEntity.Response mResponse = sResponse.body();
                        if (mResponse.Data.consultas != null && mResponse.Data.consultas.size() > 0) {
                            // Read before setData runs, so it is the row count before the new
                            // items are added.
                            int mStartFrom = mAdapter.getItemCount();
                            // Example: with 20 items shown and 20 received, start is 20 and end is
                            // 39, so 20 items are inserted.
                            int mEndAt = mAdapter.getItemCount() + mResponse.Data.consultas.size() - 1;

                            // Opens the details of the appointment selected on the dashboard, if any
                            if (Globals.mIdConsultaDetalhes.length() > 0) {
                                // The id is compared ignoring case. The global is cleared after
                                // the loop even with no match, so only the first non-empty
                                // response after the dashboard click is searched.
                                for (ConsultaEntity.Consulta mConsulta : mResponse.Data.consultas) {
                                    if (mConsulta.idConsulta.equalsIgnoreCase(Globals.mIdConsultaDetalhes)) {
                                        Globals.mIdConsultaDetalhes = "";
                                        Intent mIntent = new Intent(mDashActivity, AgendamentoDetalhesActivity.class);
                                        mIntent.putExtra("consulta", mConsulta);
                                        mDashActivity.startActivity(mIntent);
                                    }
                                }
                                Globals.mIdConsultaDetalhes = "";
                            }

                            // Hands the adapter the new rows, the response's page metadata and the
                            // append flag.
                            mAdapter.setData(mResponse.Data.consultas, mResponse.Data.page, sCarregaMais);
                            mRvConsultas.setVisibility(View.VISIBLE);
                            mRlNoData.setVisibility(View.GONE);

                            if (sCarregaMais) {
                                mAdapter.notifyItemRangeInserted(mStartFrom, mEndAt - mStartFrom + 1);
                                // Scrolls to the last row that was already there. For example,
                                // with 20 old rows it scrolls to index 19, so the user keeps their
                                // place.
                                mRvConsultas.scrollToPosition(mStartFrom - 1);
                            } else {
                                mAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // An empty result shows the server-supplied empty-state panel. If
                            // noData is null, setNoData changes nothing and the previous rows stay
                            // visible.
                            setNoData(mResponse.Data.noData);
                        }

                    } else if (sResponse.body().Result == Globals.RESULT_TOKEN_INVALID) {
                        // The retry reuses this call's arguments, not the fields, so it repeats
                        // exactly the request that failed.
                        mGlobals.atualizaLogin(mDashActivity, new ILogin() {
                            @Override
                            public void onLogin(boolean logado) {
                                if (logado)
                                    loadConsultas(sDataInicial, sDataFinal, sUnidade, sSomentePendentes, sCarregaMais);
                            }
                        });
                    } else {
                        // Any other result code shows the generic "no appointments" panel and also
                        // the server's alert and message.
                        setNoData(new NoDataEntity(AlertFullScreen.PersonWithFolders, getString(R.string.nao_existem_consulta), getString(R.string.assim_que_realizar_uma_consulta_o_historico_estara_disponivel_aqui)));
                        AlertHelper.showAlertData(mDashActivity, mDashActivity.mLlDashboard, sResponse.body().AlertData, sResponse.body().Message);
                    }
                }

                @Override
                public void onFailure(Call<ConsultaEntity.Response> call, Throwable t) {
                    if (!isAdded()) return;
                    // On a network failure or an HTTP error the shimmer is not hidden.
                    AlertHelper.showAlertError(mDashActivity, mDashActivity.mLlDashboard, getString(R.string.http_error));
                }
            });
        }
    }

    /**
     * Returns the index of the next page, found by dividing the number of loaded rows by the page
     * size. It returns 0 when there is no page metadata or no next page. It needs itemCount to be
     * above zero.
     */
    private int getPageCurrent() {
        ConsultaEntity.Page mPage = mAdapter.getPage();
        if (mPage != null && mPage.hasNextPage) {
            return mAdapter.getItemCount() / mPage.itemCount;
        }
        return 0;
    }

    /**
     * A null argument leaves the list and the panel as they were. Otherwise the list is hidden and
     * the panel shows the given title, message and image.
     */
    private void setNoData(NoDataEntity sNoData) {
        if (sNoData != null) {
            mRvConsultas.setVisibility(View.GONE);
            mRlNoData.setVisibility(View.VISIBLE);
            mTvNoTitulo.setTextCustom(sNoData.title);
            mTvNoMsg.setTextCustom(sNoData.message);
            mImgNoData.setImageResource(AlertFullScreen.getImageAlert(sNoData.image));
        }
    }

    @Override
    public void loadView() {
        // Full reload of the first page using the stored filters.
        loadConsultas(mDataInicial, mDataFinal, mUnidade, mSomentePendentes, false);
    }

    @Override
    public void onClick(ConsultaEntity.Consulta sConsulta) {
        if (sConsulta != null) {
            Intent mIntent = new Intent(mDashActivity, AgendamentoDetalhesActivity.class);
            mIntent.putExtra("consulta", sConsulta);
            mDashActivity.startActivity(mIntent);
        }

    }

    @Override
    public void carregaMaisDados() {
        // Load-more callback: appends the next page using the stored filters.
        loadConsultas(mDataInicial, mDataFinal, mUnidade, mSomentePendentes, true);
    }

    private void openFiltros() {
        FiltroDataUnidadePendentesSearch
                .newInstance(mDataInicial, mDataFinal, mUnidade, mSomentePendentes, new FiltroDataUnidadePendentesSearch.IFiltroDataUnidadePendentesSearchCaller() {
                    @Override
                    public void onClick(String sDataInicial, String sDataFinal, String sUnidade, boolean sSomentePendentes) {
                        // The dialog's choices are stored before loading, so later refreshes,
                        // load-more calls and events keep using them.
                        mDataInicial = sDataInicial;
                        mDataFinal = sDataFinal;
                        mUnidade = sUnidade;
                        mSomentePendentes = sSomentePendentes;
                        mVwStatusFiltro.setVisibility(((TextUtils.isEmpty(mDataFinal) && TextUtils.isEmpty(mDataInicial)
                                && TextUtils.isEmpty(mUnidade) && !mSomentePendentes)) ? View.INVISIBLE : View.VISIBLE);
                        loadConsultas(sDataInicial, sDataFinal, sUnidade, sSomentePendentes, false);
                    }
                }).show(getChildFragmentManager(), "FiltraDataSearch");
    }

    /**
     * The greenrobot onEvent method is delivered on the posting thread, so the reload is moved to
     * the UI thread. Only events flagged isDesmarcar trigger a reload of the first page.
     */
    public void onEvent(final DesmarcarEventBus desmarcar) {
        mDashActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (desmarcar != null && desmarcar.isDesmarcar())
                    loadConsultas(mDataInicial, mDataFinal, mUnidade, mSomentePendentes, false);
            }
        });
    }

}
