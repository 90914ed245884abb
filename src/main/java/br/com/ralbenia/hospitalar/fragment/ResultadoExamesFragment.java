/*
 * Lists the user's exam results in a paged, pull-to-refresh list that can be filtered by an
 * optional start date, end date and unit. Every load goes through loadExames. It builds a request
 * from the non-empty filters and posts it through the shared service on Globals. Depending on the
 * reply it appends a page, replaces the list, shows the no-data panel, renews the login and
 * retries, or shows an alert. The three filter fields are shared by refresh, the filter dialog,
 * the event-bus handler and the paging callbacks, so each reload reuses the current filter.
 */
package br.com.ralbenia.hospitalar.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import br.com.ralbenia.hospitalar.AgendamentoDetalhesActivity;
import br.com.ralbenia.hospitalar.DashboardActivity;
import br.com.ralbenia.hospitalar.R;
import br.com.ralbenia.hospitalar.adapter.ResultadoExamesAdapter;
import br.com.ralbenia.hospitalar.dialog.AlertFullScreen;
import br.com.ralbenia.hospitalar.dialog.FiltroDataUnidadeSearch;
import br.com.ralbenia.hospitalar.domain.DesmarcarEventBus;
import br.com.ralbenia.hospitalar.entity.ExameEntity;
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

public class ResultadoExamesFragment extends LoadFragment implements ResultadoExamesAdapter.IResultadoExamesCaller {

    private Globals mGlobals;
    private DashboardActivity mDashActivity;
    private ShimmerRecyclerViewX mRvConsultas;
    private ResultadoExamesAdapter mAdapter;
    private RelativeLayout mRlNoData;
    private ImageView mImgNoData;
    private TextViewCustom mTvNoTitulo, mTvNoMsg;

    /**
     * Filter values chosen in the dialog; a null or empty value is simply left out of the request,
     * and all three start unset, so the first load is unfiltered.
     */
    private String mDataInicial;
    private String mDataFinal;
    private String mUnidade;

    /**
     * Marker that shows a filter is active; init and the dialog callback both recompute its
     * visibility with the same all-empty test.
     */
    private View mVwStatusFiltro;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    public ResultadoExamesFragment() { }

    public static ResultadoExamesFragment newInstance() {
        return new ResultadoExamesFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_resultado_exames, container, false);

        // Subscribes onEvent to DesmarcarEventBus posts; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        // Both casts assume the host is DashboardActivity and the application class is Globals;
        // anything else throws ClassCastException here.
        mDashActivity = (DashboardActivity) getActivity();
        mGlobals = (Globals) getActivity().getApplicationContext();

        init(view);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void init(View view) {
        mVwStatusFiltro = view.findViewById(R.id.vw_status_filtro);
        // The marker is hidden only when all three filters are empty, and INVISIBLE keeps its
        // layout space so the header does not shift.
        mVwStatusFiltro.setVisibility(TextUtils.isEmpty(mDataFinal) &&
                TextUtils.isEmpty(mDataInicial) &&
                TextUtils.isEmpty(mUnidade) ? View.INVISIBLE : View.VISIBLE);

        mRlNoData = view.findViewById(R.id.rl_no_data);
        mImgNoData = view.findViewById(R.id.img_no_data);

        mTvNoTitulo = view.findViewById(R.id.tv_no_data_titulo);
        mTvNoMsg = view.findViewById(R.id.tv_no_data_msg);

        mRvConsultas = view.findViewById(R.id.rv_consultas);
        mRvConsultas.setLayoutManager(new LinearLayoutManager( getActivity(), LinearLayoutManager.VERTICAL, false));

        // The adapter starts empty, and the shimmer placeholder shows until a response calls
        // hideShimmerAdapter.
        mAdapter = new ResultadoExamesAdapter(getActivity(), new ArrayList<>(), this);
        mRvConsultas.setAdapter(mAdapter);

        mRvConsultas.setVisibility(View.VISIBLE);
        mRvConsultas.showShimmerAdapter();

        mSwipeRefreshLayout = view.findViewById(R.id.swiperefresh);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner is stopped at once because the list's own shimmer shows the
                // loading state.
                mSwipeRefreshLayout.setRefreshing(false);
                // Pull-to-refresh reloads page 0 with the stored date and unit filter.
                loadExames(mDataInicial, mDataFinal, mUnidade, false);
            }
        });

        LinearLayout llFiltros = view.findViewById(R.id.ll_filtros);
        llFiltros.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openFiltros();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Loads page 0 with the current filter and replaces whatever the list holds.
     */
    @Override
    public void loadView() {
        loadExames(mDataInicial, mDataFinal, mUnidade, false);
    }

    /**
     * Requests the page index from getPageCurrent and appends the result to the existing items.
     */
    @Override
    public void carregaMaisDados() {
        loadExames(mDataInicial, mDataFinal, mUnidade, true);
    }

    @Override
    public void onClick(final ExameEntity.Exame resultadoExame) {
    }

    /**
     * Opens the date and unit dialog prefilled with the current filter. On confirm it stores the
     * new values, updates the marker and reloads from page 0.
     */
    private void openFiltros() {
        FiltroDataUnidadeSearch.newInstance(mDataInicial, mDataFinal, mUnidade, new FiltroDataUnidadeSearch.IFiltroDataUnidadeSearchCaller() {
            @Override
            public void onClick(String dataInicial, String dataFinal, String unidade) {
                mDataInicial = dataInicial;
                mDataFinal = dataFinal;
                mUnidade = unidade;

                mVwStatusFiltro.setVisibility(TextUtils.isEmpty(mDataFinal) &&
                        TextUtils.isEmpty(mDataInicial) &&
                        TextUtils.isEmpty(mUnidade) ? View.INVISIBLE : View.VISIBLE);
                loadExames(dataInicial, dataFinal, unidade, false);
            }
        }).show(getChildFragmentManager(), "FiltraDataSearch");
    }

    /**
     * EventBus handler that may run on the posting thread, so the reload is moved to the
     * activity's UI thread. It only reloads when the event is non-null and its flag is set.
     */
    public void onEvent(DesmarcarEventBus desmarcar) {
        mDashActivity.runOnUiThread( new Runnable() {
            public void run() {
                if (desmarcar != null && desmarcar.isDesmarcar()) {
                    loadExames(mDataInicial, mDataFinal, mUnidade, false);
                }
            }
        });
    }

    private void loadExames(String xDataInicial, String xDataFinal, String xUnidade, boolean carregaMais) {
        // When validaLogin returns false nothing is requested and the screen stays as it is.
        if (mGlobals.validaLogin()) {
            mRlNoData.setVisibility(View.GONE);
            mRvConsultas.setVisibility(View.VISIBLE);
            mRvConsultas.showShimmerAdapter();


            ExameEntity.Request request = new ExameEntity.Request();
            request.filtros = new ArrayList<>();

            // One filter is added per non-empty value, in the order start date, end date, unit,
            // using the keys the service expects.
            if (!TextUtils.isEmpty(xDataInicial)) {
                request.filtros.add(new ExameEntity.Filtro("dataInicio", xDataInicial));
            }
            if (!TextUtils.isEmpty(xDataFinal)) {
                request.filtros.add(new ExameEntity.Filtro("dataFim", xDataFinal));
            }
            if (!TextUtils.isEmpty(xUnidade)) {
                request.filtros.add(new ExameEntity.Filtro("unidade", xUnidade));
            }

            // Pages hold 20 items. A fresh load asks for page 0, while loading more asks
            // getPageCurrent for the next index.
            request.itemsPerPage = 20;
            request.page = carregaMais ? getPageCurrent() : 0;

            Call<ExameEntity.Response> call = mGlobals.mService.postResultadoExamesListar(request);
            call.enqueue(new Callback<ExameEntity.Response>() {
                @Override
                public void onResponse(Call<ExameEntity.Response> call, Response<ExameEntity.Response> response) {
                    // The reply can arrive after the fragment is detached, and then views and
                    // getString must not be touched, so it stops here.
                    if (!isAdded()) return;
                    mRvConsultas.hideShimmerAdapter();
                    // A missing body, as with an error status, becomes an HttpException and takes
                    // the failure path with its generic alert.
                    if (response.body() == null) {
                        onFailure(call, new HttpException(response));
                        return;
                    }

                    if (response.body().Result == Globals.RESULT_SUCCESS) {
                        ExameEntity.Response mResponse = response.body();
                        if (mResponse.Data.exames != null && mResponse.Data.exames.size() > 0) {
                            // start is the first new adapter position and end is the last. With 20
                            // items shown and 20 arriving, start is 20 and end is 39, so 20
                            // insertions are notified. Both are read before setData changes the
                            // count.
                            int start = mAdapter.getItemCount();
                            int end = mAdapter.getItemCount() + mResponse.Data.exames.size() - 1;

                            // When Globals.mIdConsultaDetalhes holds an id, a returned exam whose
                            // id matches it, ignoring case, opens AgendamentoDetalhesActivity. The
                            // id is cleared on the first match and again after the loop, so only
                            // this response can use it.
                            if (Globals.mIdConsultaDetalhes.length() > 0) {
                                for (ExameEntity.Exame exame : mResponse.Data.exames) {
                                    if (exame.idExame.equalsIgnoreCase(Globals.mIdConsultaDetalhes)) {
                                        Globals.mIdConsultaDetalhes = "";
                                        Intent intent = new Intent(mDashActivity, AgendamentoDetalhesActivity.class);
                                        intent.putExtra("consulta", exame);
                                        mDashActivity.startActivity(intent);
                                    }
                                }
                                Globals.mIdConsultaDetalhes = "";
                            }

                            // Along with the items, setData stores the page info that
                            // getPageCurrent reads and the flag that chooses append or replace.
                            mAdapter.setData(mResponse.Data.exames, mResponse.Data.page, carregaMais);
                            mRvConsultas.setVisibility(View.VISIBLE);
                            mRlNoData.setVisibility(View.GONE);


                            // An append notifies only the inserted range and scrolls to the last
                            // item already shown (position 19 in the example above); a fresh load
                            // redraws everything.
                            if (carregaMais) {
                                mAdapter.notifyItemRangeInserted(start, end - start + 1);
                                mRvConsultas.scrollToPosition(start - 1);
                            }
                            else {
                                mAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // A null or empty list shows the server's noData content. If that is
                            // null too, setNoData does nothing and the list stays visible.
                            setNoData(mResponse.Data.noData);
                        }
                    }
                    else if (response.body().Result == Globals.RESULT_TOKEN_INVALID) {
                        // Expired token: the login is renewed, and only on success is the same
                        // request repeated with the same filters and paging flag.
                        mGlobals.atualizaLogin(mDashActivity, new ILogin() {
                            @Override
                            public void onLogin(boolean xLogin) {
                                if (xLogin) {
                                    loadExames(xDataInicial, xDataFinal, xUnidade, carregaMais);
                                }
                            }
                        });
                    } else {
                        // Any other result code shows the default empty-state text plus the
                        // server's alert data and message.
                        setNoData(new NoDataEntity(AlertFullScreen.PersonWithFolders, getString(R.string.nao_existem_resultados_de_exames), getString(R.string.assim_que_realizar_algum_exame_seu_resultado_estara_disponivel_aqui)));
                        AlertHelper.showAlertData(mDashActivity, mDashActivity.mLlDashboard, response.body().AlertData, response.body().Message);
                    }
                }

                @Override
                public void onFailure(Call<ExameEntity.Response> call, Throwable t) {
                    if (!isAdded()) return;
                    // Covers transport failures and replies without a body with one generic HTTP
                    // error alert.
                    AlertHelper.showAlertError(mDashActivity, mDashActivity.mLlDashboard, getString(R.string.http_error));
                }
            });
        }
    }

    /**
     * The next page index is the number of loaded items divided by the page size the server
     * reported. For example, 40 items with itemCount 20 gives page 2. Without page info or a next
     * page it returns 0.
     */
    private int getPageCurrent() {
        ExameEntity.Page page = mAdapter.getPage();
        if (page != null && page.hasNextPage) {
            // Integer division, so a partial last page rounds down.
            return mAdapter.getItemCount() / page.itemCount;
        }
        return 0;
    }

    /**
     * Clears the adapter items and page info, then fills the no-data panel with the title, message
     * and mapped image. A null argument leaves the screen unchanged.
     */
    private void setNoData(NoDataEntity xNoData) {
        if (xNoData != null) {
            mRvConsultas.setVisibility(View.GONE);
            mAdapter.setData(new ArrayList<>(), null, false);
            mRlNoData.setVisibility(View.VISIBLE);
            mTvNoTitulo.setTextCustom(xNoData.title);
            mTvNoMsg.setTextCustom(xNoData.message);
            mImgNoData.setImageResource(AlertFullScreen.getImageAlert(xNoData.image));
        }
    }
}
