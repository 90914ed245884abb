/*
 * Runs the main screen: a five-page non-swipeable pager of fragments, a four-column tab bar, a
 * welcome banner and a notification icon. init builds the pager and a tab bar showing a shimmer
 * placeholder. initDashboard then fills the user's name, reloads the first page and, after a
 * one-second delay, replaces the placeholder with menu entries taken from the login or the cached
 * dashboard data, plus a prepended start entry. Tab taps and DashNavigationEventBus events both go
 * through onClickNavigation, which maps a service id to a page index, and each page selection asks
 * the shown fragment to load. LoginEventBus events rerun initDashboard on success or send the user
 * back to the login screen.
 */
package br.com.ralbenia.hospitalar;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import br.com.ralbenia.hospitalar.adapter.DashboardTabBarAdapter;
import br.com.ralbenia.hospitalar.domain.DashNavigationEventBus;
import br.com.ralbenia.hospitalar.domain.LoginEventBus;
import br.com.ralbenia.hospitalar.entity.AbstractEntity;
import br.com.ralbenia.hospitalar.entity.DrawerLayoutEntity;
import br.com.ralbenia.hospitalar.entity.LoginEntity;
import br.com.ralbenia.hospitalar.fragment.AgendamentoFragment;
import br.com.ralbenia.hospitalar.fragment.DashboardFragment;
import br.com.ralbenia.hospitalar.fragment.PerfilFragment;
import br.com.ralbenia.hospitalar.fragment.ResultadoExamesFragment;
import br.com.ralbenia.hospitalar.fragment.UnidadesFragment;
import br.com.ralbenia.hospitalar.helpers.AlertHelper;
import br.com.ralbenia.hospitalar.helpers.Globals;
import br.com.ralbenia.hospitalar.helpers.ProgressAppCompatActivity;
import br.com.ralbenia.hospitalar.layout.LoadFragment;
import br.com.ralbenia.hospitalar.layout.NonSwipeableViewPager;
import br.com.ralbenia.hospitalar.layout.TextViewCustom;
import br.com.ralbenia.hospitalar.layout.ViewPagerAdapter;

import com.mikelau.views.shimmer.ShimmerRecyclerViewX;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class DashboardActivity extends ProgressAppCompatActivity implements ViewPager.OnPageChangeListener, DashboardTabBarAdapter.IDashboardTabBarCaller {

    public LinearLayout mLlDashboard;

    public NonSwipeableViewPager mViewPager;

    private ShimmerRecyclerViewX mRvMenuTabBar;

    private DashboardTabBarAdapter mAdapterMenuTabBar;

    private TextViewCustom mTvNome;

    private RelativeLayout mRlBoasVindas;

    private RelativeLayout mNotificacao;

    private LinearLayoutCompat mStatusNotificacao;

    public DashboardPagerAdapter mPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentViewDash(R.layout.activity_dashboard, getString(R.string.dashboard), 0, 0);

        // EventBus delivers events to the public onEvent methods below. This registration is
        // undone in onDestroy.
        EventBus.getDefault().register(this);

        mLlDashboard = findViewById(R.id.ll_dashboard);
        // When opened after a password change, the caller passes an alert to show here; tapping it
        // does nothing further.
        if (getIntent().getBooleanExtra("alterou_senha", false)) {
            AbstractEntity.AlertData alertData = (AbstractEntity.AlertData) getIntent().getSerializableExtra("alterou_senha_alert");
            AlertHelper.showAlertData(this, mLlDashboard, alertData, new AlertHelper.IAlertCaller() {
                @Override
                public void onClickAlert(int tag, Object data) {
                }
            });
        }

        init();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }



    @Override
    protected void onResume()
    {
        super.onResume();
        // Refreshes the notification dot each time the screen comes back into view.
        updateIconeNotificacoes();
    }

    private void init() {

        mViewPager = findViewById(R.id.view_pager);
        mPagerAdapter = new DashboardPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.addOnPageChangeListener(this);

        mRvMenuTabBar = findViewById(R.id.rv_menu_tab_bar);
        mRvMenuTabBar.setLayoutManager(new GridLayoutManager(this, 4));
        mAdapterMenuTabBar = new DashboardTabBarAdapter(this, new ArrayList<LoginEntity.MenusTabBar>(), this);
        mRvMenuTabBar.setAdapter(mAdapterMenuTabBar);
        mRvMenuTabBar.setVisibility(View.VISIBLE);
        // The placeholder stays until the delayed task in initDashboard supplies a non-empty menu
        // list.
        mRvMenuTabBar.showShimmerAdapter();

        mTvNome = findViewById(R.id.tv_nome);
        mRlBoasVindas = findViewById(R.id.rl_boas_vindas);
        mNotificacao = findViewById(R.id.actionbar_notificacoes);
        mStatusNotificacao = findViewById(R.id.status_notificacao);
        mNotificacao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DrawerLayoutEntity.onClickNavigation(DrawerLayoutEntity.ID_NOTIFICACOES, mGlobals, DashboardActivity.this, "", null);
            }
        });

        initDashboard();
    }

    @Override
    public void onClick(LoginEntity.MenusTabBar menusTabBar) {
        // Tab taps pass change=false, so setNavigationId is not called; only navigation events
        // pass true.
        onClickNavigation(menusTabBar.servicoId, false);
    }

    /**
     * Returns null when neither a valid login nor cached dashboard data exists. The list is a
     * shallow copy, so prepending the start entry leaves the stored list unchanged, although the
     * selecionado flags are set on the shared item objects. The previous selection is carried over
     * by service id: if the scheduling entry was selected before a reload, it is the only item
     * marked selected afterwards.
     */
    private List<LoginEntity.MenusTabBar> getMenusTabBar() {

        List<LoginEntity.MenusTabBar> list = null;
        LoginEntity.MenusTabBar menusTabBar = null;

        if (mAdapterMenuTabBar != null) {
            menusTabBar = mAdapterMenuTabBar.getDataSelected();
        }

        if (mGlobals.validaLogin()) {
            list = new ArrayList<>(Globals.mLogin.dashboard.menusTabBar);
        } else if (Globals.mDashboard != null) {
            list = new ArrayList<>(Globals.mDashboard.menusTabBar);
        }

        if (list != null) {
            // The start entry uses ID_DASHBOARD, so tapping it returns the pager to page 0 with
            // the banner shown.
            list.add(0, new LoginEntity.MenusTabBar(1, getString(R.string.inicio), "", DrawerLayoutEntity.ID_DASHBOARD, 0, 1, 0, true));
        }

        if (menusTabBar != null) {
            for (LoginEntity.MenusTabBar item : list) {
                item.selecionado = (item.servicoId == menusTabBar.servicoId);
            }
        }

        return list;
    }

    private void initDashboard() {

        // The name, the terms check, the first-page reload and the notification icon need a valid
        // login, but the tab bar refresh below runs in either case.
        if (mGlobals.validaLogin()) {

            // se usuario já tiver logado, e tiver atualizando o termo de aceite, abre a tela de aceite.
            if (Globals.validarTermoAceite()) {
                // When validarTermoAceite reports a pending acceptance, the terms screen is opened
                // on top, given the term id and a flag saying it came from the dashboard.
                Intent intent = new Intent(DashboardActivity.this, TermoUsoActivity.class);
                intent.putExtra("termoAceite", Globals.mDashboard.idTermoLGPD);
                intent.putExtra("dashboard", true);
                startActivity(intent);
            }

            mTvNome.setTextCustom(Globals.mLogin.primeiroNome);

            // Skipped while the adapter has no registered fragments; the cast relies on page 0
            // implementing LoadFragment.
            if (mPagerAdapter != null && mPagerAdapter.getRegisteredFragmentCount() > 0) {
                ((LoadFragment) mPagerAdapter.getRegisteredFragment(0)).loadView();
            }

            updateIconeNotificacoes();
        }

        // After one second, a null or empty list leaves the shimmer showing and the adapter
        // untouched.
        mRvMenuTabBar.postDelayed(new Runnable() {
            @Override
            public void run() {

                List<LoginEntity.MenusTabBar> list = getMenusTabBar();

                if (list != null && list.size() > 0) {
                    mRvMenuTabBar.hideShimmerAdapter();
                    mAdapterMenuTabBar.setData(list);
                }
            }
        }, 1000);
    }

    private void updateIconeNotificacoes() {
        // The dot is visible when qtdNotificacoes is above zero and hidden otherwise. Without
        // dashboard or notification data it is left as it was.
        if (Globals.mDashboard != null && Globals.mDashboard.notificacao != null) {
            mStatusNotificacao.setVisibility(Globals.mDashboard.notificacao.qtdNotificacoes > 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The page indices must match DashboardPagerAdapter.getItem. Only ID_DASHBOARD shows the
     * welcome banner, and any unknown id falls through to page 4. With change=true the tab bar
     * also moves its highlight to the given id.
     */
    public void onClickNavigation(int servicoId, boolean change) {
        switch (servicoId){
            case DrawerLayoutEntity.ID_DASHBOARD:
                mRlBoasVindas.setVisibility(View.VISIBLE);
                mViewPager.setCurrentItem(0);
                break;
            case DrawerLayoutEntity.ID_AGENDAMENTOS:
                mRlBoasVindas.setVisibility(View.GONE);
                mViewPager.setCurrentItem(1);
                break;
            case DrawerLayoutEntity.ID_RESULTADO_EXAMES:
                mRlBoasVindas.setVisibility(View.GONE);
                mViewPager.setCurrentItem(2);
                break;
            case DrawerLayoutEntity.ID_PERFIL:
                mRlBoasVindas.setVisibility(View.GONE);
                mViewPager.setCurrentItem(3);
                break;
            default:
                mRlBoasVindas.setVisibility(View.GONE);
                mViewPager.setCurrentItem(4);
                break;
        }

        if (change) {
            mAdapterMenuTabBar.setNavigationId(servicoId);
        }
    }

    public void onEvent(final LoginEventBus loginEventBus) {
        // Posted to the UI thread because this method touches views and may not be called on it.
        // Success reruns initDashboard. A new-update result goes to login carrying the result and
        // its alert. Otherwise the server alert or a full-screen generic error is shown, and its
        // tap clears the stored password and opens the login screen.
        runOnUiThread(new Runnable() {

            public void run() {

                if (loginEventBus != null && loginEventBus.getSucesso()) {
                    initDashboard();
                } else {
                    LoginEntity loginEntity = loginEventBus.getLogin();
                    if (loginEntity != null) {
                        if (loginEntity.Result == Globals.RESULT_NOVA_ATUALIZACAO) {
                            startLoginActivity(loginEntity.Result, loginEntity.AlertData);
                        } else if (loginEntity.AlertData != null) {
                            AlertHelper.showAlertData(DashboardActivity.this, mLlDashboard, loginEntity.AlertData, new AlertHelper.IAlertCaller() {
                                public void onClickAlert(int tag, Object data) {
                                    Globals.mCurrentSenha = "";
                                    startLoginActivity();
                                }
                            });
                        } else {
                            AlertHelper.showAlertFullScreenError(DashboardActivity.this, mLlDashboard, getString(R.string.http_error), new AlertHelper.IAlertCaller() {
                                public void onClickAlert(int tag, Object data) {
                                    Globals.mCurrentSenha = "";
                                    startLoginActivity();
                                }
                            });
                        }
                    }
                }
            }
        });
    }

    private void startLoginActivity() {
        Intent i = new Intent(DashboardActivity.this, LoginActivity.class);
        // NEW_TASK with CLEAR_TASK removes this screen and the rest of the task, so Back cannot
        // return to the dashboard after logging out.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
    }

    private void startLoginActivity(int result, AbstractEntity.AlertData alertData) {
        Intent i = new Intent(DashboardActivity.this, LoginActivity.class);
        i.putExtra("result", result);
        i.putExtra("alertData", alertData);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
    }

    /**
     * Navigation requested from elsewhere passes change=true so the tab bar highlight follows the
     * page.
     */
    public void onEvent(final DashNavigationEventBus dash) {
        runOnUiThread(new Runnable() {

            public void run() {
                if (dash != null) {
                    onClickNavigation(dash.getIdServico(), true);
                }
            }
        });
    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {
    }

    @Override
    public void onPageSelected(int i) {
        // The page is read back from the pager and bounds-checked. loadView runs only when that
        // page's fragment is registered and implements LoadFragment.
        final int index = mViewPager.getCurrentItem();
        if (index >= 0 && index < mPagerAdapter.getCount()) {

            Fragment atual = mPagerAdapter.getRegisteredFragment(index);
            if (atual != null && atual instanceof LoadFragment) {
                ((LoadFragment) atual).loadView();
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    /**
     * Positions are fixed from 0 to 4 and are the indices onClickNavigation selects.
     */
    public class DashboardPagerAdapter extends ViewPagerAdapter {
        public DashboardPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return DashboardFragment.newInstance();
                case 1:
                    return AgendamentoFragment.newInstance();
                case 2:
                    return ResultadoExamesFragment.newInstance();
                case 3:
                    return PerfilFragment.newInstance();
                default:
                    return UnidadesFragment.newInstance();
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }

        @Override
        public int getCount() {
            // Must stay at 5 to cover every case in getItem and every index used by
            // onClickNavigation.
            return 5;
        }

        @Override
        public int getItemPosition(Object object)
        {
            // POSITION_NONE makes ViewPager treat every page as changed on notifyDataSetChanged,
            // so it recreates them instead of keeping the old instances.
            return POSITION_NONE;
        }

    }
}
