/*
 * Builds the dashboard as a vertical stack of card rows, one RecyclerView per row. The rows come
 * from the logged-in user's data, from the cached Globals dashboard, or from placeholder rows when
 * neither exists. When logged in, each card's content is then fetched by its service id and
 * written into that row's adapter and into Globals. Pull-to-refresh rebuilds the rows and fetches
 * every card; a normal build fetches only cards flagged carregar == 1. Clicks come back through
 * the adapter callbacks and lead to drawer navigation, the appointments screen or the news screen.
 */
package br.com.ralbenia.hospitalar.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import br.com.ralbenia.hospitalar.DashboardActivity;
import br.com.ralbenia.hospitalar.NoticiasActivity;
import br.com.ralbenia.hospitalar.R;
import br.com.ralbenia.hospitalar.adapter.DashboardAdapter;
import br.com.ralbenia.hospitalar.entity.CardEntity;
import br.com.ralbenia.hospitalar.entity.DrawerLayoutEntity;
import br.com.ralbenia.hospitalar.entity.LoginEntity;
import br.com.ralbenia.hospitalar.helpers.Globals;
import br.com.ralbenia.hospitalar.interfaces.ILogin;
import br.com.ralbenia.hospitalar.layout.LoadFragment;

import com.mikelau.views.shimmer.ShimmerRecyclerViewX;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class DashboardFragment extends LoadFragment implements DashboardAdapter.IDashboardCaller {

    private DashboardActivity mDashboardActivity;
    private Globals mGlobals;

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private LinearLayout mLlDashboard;

    public static DashboardFragment newInstance() {
        return new DashboardFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_dashboard, container, false);
        mDashboardActivity = (DashboardActivity) getActivity();
        mGlobals = (Globals) getActivity().getApplicationContext();

        init(mView);

        return mView;
    }

    private void init(View mView) {
        mLlDashboard = mView.findViewById(R.id.ll_dashboard);
        mSwipeRefreshLayout = mView.findViewById(R.id.swiperefresh);
        mSwipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        mSwipeRefreshLayout.setRefreshing(false);
                        updateDashboard(true);
                    }
                }
        );

        // The first build is not forced, so only cards flagged for loading are fetched.
        updateDashboard(false);
    }

    /**
     * Both branches use a horizontal layout. When scrolling is off, canScrollHorizontally returns
     * false, which pins single-card rows. Each row shows one shimmer placeholder child.
     */
    private ShimmerRecyclerViewX createRecyclerView(boolean sEnableHorizontalScroll) {
        ShimmerRecyclerViewX mRvDashboard = new ShimmerRecyclerViewX(mDashboardActivity);
        mRvDashboard.setDemoChildCount(1);
        mRvDashboard.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        if (sEnableHorizontalScroll) {
            LinearLayoutManager mLayoutHorizontal = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            mRvDashboard.setLayoutManager(mLayoutHorizontal);

        } else {
            LinearLayoutManager mLayoutNoScroll = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false) {
                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }
            };
            mRvDashboard.setLayoutManager(mLayoutNoScroll);
        }
        return mRvDashboard;
    }

    private List<LoginEntity.MenuHorizontal> getMenusHorizontais() {
        if (mGlobals.validaLogin()) {
            // A valid login is taken to mean the login data and its dashboard are present.
            return Globals.mLogin.dashboard.menusHorizontais;

        } else if (Globals.mDashboard != null) {
            return Globals.mDashboard.menusHorizontais;

        } else {
            // Placeholder cards shown while there is no dashboard loaded
            List<LoginEntity.MenuHorizontal> mMenuHorizontal = new ArrayList<>();
            List<LoginEntity.Card> mCards = new ArrayList<>();
            // Placeholder rows: four rows of one card each, where the second and third rows share
            // the same card list object.
            mCards.add(new LoginEntity.Card(0, 1, "", new ArrayList<LoginEntity.Item>(), 0, 0, 0, 1));
            mMenuHorizontal.add(new LoginEntity.MenuHorizontal(mCards));

            mCards = new ArrayList<>();
            mCards.add(new LoginEntity.Card(0, 2, "", new ArrayList<LoginEntity.Item>(), 0, 0, 0, 1));
            mMenuHorizontal.add(new LoginEntity.MenuHorizontal(mCards));
            mMenuHorizontal.add(new LoginEntity.MenuHorizontal(mCards));

            mCards = new ArrayList<>();
            mCards.add(new LoginEntity.Card(0, 3, "", new ArrayList<LoginEntity.Item>(), 0, 0, 0, 1));
            mMenuHorizontal.add(new LoginEntity.MenuHorizontal(mCards));

            return mMenuHorizontal;
        }
    }

    private void updateDashboard(boolean sAtualizar) {
        // Clearing first keeps a refresh or a repeated loadView from stacking duplicate rows.
        mLlDashboard.removeAllViews();
        List<LoginEntity.MenuHorizontal> mMenusHorizontais = getMenusHorizontais();
        if (mMenusHorizontais != null) {
            for (LoginEntity.MenuHorizontal mMenu : mMenusHorizontais) {
                ShimmerRecyclerViewX mRvDashboard = createRecyclerView(isScrollHorizontal(mMenu.cards));
                // Falls back to getActivity when the cached activity reference is null.
                DashboardAdapter mDashboardAdapter = new DashboardAdapter(mDashboardActivity != null ? mDashboardActivity : getActivity(), mMenu.cards, this);
                mRvDashboard.setAdapter(mDashboardAdapter);
                mLlDashboard.addView(mRvDashboard);
                // Without a valid login, rows show cached or placeholder content and no card is
                // fetched.
                if (mGlobals.validaLogin())
                    avaliaCardsParaCarregar(mRvDashboard, mDashboardAdapter, mMenu.cards, sAtualizar);
            }
        }
    }

    /**
     * When forced, every card is fetched whatever its carregar flag. Otherwise only cards with
     * carregar == 1 are fetched, and a null adapter or list is skipped.
     */
    private void avaliaCardsParaCarregar(ShimmerRecyclerViewX recyclerView, DashboardAdapter dashboardAdapter, List<LoginEntity.Card> cards, boolean sAtualizar) {
        if (sAtualizar) {
            for (LoginEntity.Card card : cards) {
                carregarCard(card.servicoId, recyclerView, dashboardAdapter);
            }
        } else {
            if (dashboardAdapter != null && cards != null) {
                for (LoginEntity.Card card : cards) {
                    if (card.carregar == 1)
                        carregarCard(card.servicoId, recyclerView, dashboardAdapter);
                }
            }
        }
    }

    /**
     * Each returned card is routed to the adapter and to Globals by the requested servicoId. Empty
     * data sends null for that service. A null body or network failure reaches the empty
     * onFailure, so the card keeps its current content. An invalid token re-fetches the same card
     * after a successful re-login.
     */
    private void carregarCard(final int servicoId, final ShimmerRecyclerViewX recyclerView, final DashboardAdapter dashboardAdapter) {
        mGlobals.mService.getDashboardCards(servicoId).enqueue(new Callback<CardEntity>() {
            @Override
            public void onResponse(Call<CardEntity> call, Response<CardEntity> response) {
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                CardEntity dashboard = response.body();
                if (dashboard.Result == Globals.RESULT_SUCCESS) {
                    if (dashboard.Data != null && dashboard.Data.size() > 0) {
                        for (LoginEntity.Card mCard : dashboard.Data) {
                            dashboardAdapter.updateCard(servicoId, mCard);
                            Globals.updateDashboardMenusHorizontal(servicoId, mCard);
                        }
                    } else {
                        dashboardAdapter.updateCard(servicoId, null);
                        Globals.updateDashboardMenusHorizontal(servicoId, null);
                    }

                } else if (dashboard.Result == Globals.RESULT_TOKEN_INVALID) {
                    mGlobals.atualizaLogin(mDashboardActivity, new ILogin() {
                        @Override
                        public void onLogin(boolean logado) {
                            if (logado)
                                carregarCard(servicoId, recyclerView, dashboardAdapter);
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<CardEntity> call, Throwable t) {
            }
        });
    }

    /**
     * A row with exactly one card is fixed. A null list, an empty list or several cards give a
     * scrollable row.
     */
    private boolean isScrollHorizontal(List<LoginEntity.Card> cards) {
        if (cards != null && cards.size() == 1)
            return false;
        return true;
    }

    @Override
    public void onClickCard(LoginEntity.Card sCard) {
        DrawerLayoutEntity.onClickNavigation(sCard.servicoId, mGlobals, mDashboardActivity, "", null);
    }

    @Override
    public void onClickCardItem(LoginEntity.Card sCard, LoginEntity.Item sItem) {
        // Only item clicks on type-3 cards navigate, passing "noticia" and the clicked item. Other
        // card types ignore item clicks.
        if (sCard.tipo == 3) {
            DrawerLayoutEntity.onClickNavigation(sCard.servicoId, mGlobals, mDashboardActivity, "noticia", sItem);

        }
    }

    @Override
    public void onClickDetalhes(LoginEntity.Card sCard) {
        // If the card has no SECAO_ID, any id already stored in Globals is left unchanged before
        // navigating.
        String mSecaoId = sCard.getValor("SECAO_ID");
        if (!TextUtils.isEmpty(mSecaoId)) {
            Globals.mIdConsultaDetalhes = mSecaoId;
        }
        // ID_AGENDAMENTOS is the appointments screen that reads Globals.mIdConsultaDetalhes.
        mDashboardActivity.onClickNavigation(DrawerLayoutEntity.ID_AGENDAMENTOS, true);
    }

    @Override
    public void onClickTitulo(LoginEntity.Card sCard) {
        // Type 2 opens the appointments screen and type 3 opens the news screen with the card.
        // Other types do nothing.
        switch (sCard.tipo) {
            case 2:
                mDashboardActivity.onClickNavigation(DrawerLayoutEntity.ID_AGENDAMENTOS, true);
                break;
            case 3:
                Intent mIntent = new Intent(mDashboardActivity, NoticiasActivity.class);
                mIntent.putExtra("card", sCard);
                mDashboardActivity.startActivity(mIntent);
                break;
        }
    }

    @Override
    public void loadView() {
        // Rebuilds the rows without forcing a fetch of every card.
        updateDashboard(false);
    }
}
