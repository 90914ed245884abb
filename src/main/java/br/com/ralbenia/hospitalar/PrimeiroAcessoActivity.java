/*
 * Runs the first-access flow as three fixed pager steps: generate a code, validate it, then
 * register. init wires the pager, its adapter and a step indicator made of a progress bar and a
 * text. moveNextViewPager and movePreviousViewPager move one step at a time and ask the target
 * page's fragment to loadView before switching. The page-change callbacks keep the indicator and
 * fragment loading in line with the visible page. mGlobals, mLlPrimeiroAcesso, mViewPager and
 * mPagerAdapter are inherited from ProfileCustomActivity and assigned here.
 */
package br.com.ralbenia.hospitalar;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import br.com.ralbenia.hospitalar.fragment.PrimeiroAcessoCadastrarFragment;
import br.com.ralbenia.hospitalar.fragment.PrimeiroAcessoGerarCodigoFragment;
import br.com.ralbenia.hospitalar.fragment.PrimeiroAcessoValidarCodigoFragment;
import br.com.ralbenia.hospitalar.helpers.Globals;
import br.com.ralbenia.hospitalar.helpers.ProfileCustomActivity;
import br.com.ralbenia.hospitalar.layout.CustomFragment;
import br.com.ralbenia.hospitalar.layout.LoadFragment;
import br.com.ralbenia.hospitalar.layout.NonSwipeableViewPager;
import br.com.ralbenia.hospitalar.layout.TextViewCustom;
import br.com.ralbenia.hospitalar.layout.ViewPagerAdapter;

public class PrimeiroAcessoActivity extends ProfileCustomActivity implements ViewPager.OnPageChangeListener {
    // ===============================================
    //   Atributos
    // ===============================================

    private static final int FRAGMENT_GERAR_CODIGO = 0;
    /**
     * These are page indexes used by getItem and moveNextViewPager; FRAGMENT_CADASTRAR is the last
     * of the three pages.
     */
    private static final int FRAGMENT_VALIDAR_CODIGO = 1;
    private static final int FRAGMENT_CADASTRAR = 2;

    // ===============================================
    //   Componentes
    // ===============================================

    private ProgressBar mPbPassos;
    private TextViewCustom mTvPassos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_primeiro_acesso, getString(R.string.primeiro_acesso));

        // The application context is cast to Globals, so the app's Application class must be
        // Globals.
        mGlobals = (Globals) getApplicationContext();
        mLlPrimeiroAcesso = findViewById(R.id.ll_primeiro_acesso);

        init();
    }

    // ===============================================
    //   Métodos privados
    // ===============================================

    private void init() {
        mViewPager = findViewById(R.id.view_pager);
        mPagerAdapter = new PrimeiroAcessoPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mPagerAdapter);
        // Keeps one page on each side of the current page in memory.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.addOnPageChangeListener(this);

        mPbPassos = findViewById(R.id.pb_passos);
        mTvPassos = findViewById(R.id.tv_passos);

        // Matches the three pages. Progress is set to position + 1, so the bar is full on the last
        // step.
        mPbPassos.setMax(3);

        ImageView imgBack = findViewById(R.id.img_back);

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow steps back through the pages and leaves the activity only from
                // the first page.
                if (mViewPager.getCurrentItem() > 0) {
                    movePreviousViewPager();
                } else {
                    onBackPressed();
                }
            }
        });
    }

    @Override
    public void moveNextViewPager() {
        if (mViewPager == null) return;

        int position = mViewPager.getCurrentItem();
        // Does nothing on the last page. From page 0 the target is 1, and from page 1 it is 2.
        if (position != FRAGMENT_CADASTRAR) {
            if (++position >= 0 && position < 3) {
                Fragment fragment = mPagerAdapter.getRegisteredFragment(position);
                if (fragment != null) {
                    if (fragment instanceof CustomFragment) {
                        ((CustomFragment) fragment).loadView();
                    }
                }

                // The step indicator is not set here; onPageScrolled updates it as the pager
                // settles on the new page.
                mViewPager.setCurrentItem(position);
            }
        }
    }

    public void movePreviousViewPager() {
        if (mViewPager == null) return;

        int position = mViewPager.getCurrentItem();
        if (position > 0) {
            if (--position >= 0) {
                Fragment fragment = mPagerAdapter.getRegisteredFragment(position);
                if (fragment != null) {
                    if (fragment instanceof CustomFragment) {
                        ((CustomFragment) fragment).loadView();
                    }
                }

                mViewPager.setCurrentItem(position);
                // Unlike moving forward, the indicator is also set directly here, in addition to
                // onPageScrolled.
                setPasso(position);
            }
        }
    }

    @Override
    public void onPageSelected(int i) {
        // The selected page is read from the pager rather than from i. Only fragments that are
        // LoadFragment get loadView here.
        int position = mViewPager.getCurrentItem();
        if (position >= 0 && position < mPagerAdapter.getCount()) {
            Fragment fragment = mPagerAdapter.getRegisteredFragment(position);
            if ((fragment != null) && (fragment instanceof LoadFragment)) {
                ((LoadFragment)fragment).loadView();
            }
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
        // i is the leftmost visible page. While scrolling from index 1 to index 2, the indicator
        // shows step 2 until the new page fills the screen, then step 3.
        mPbPassos.setProgress(i + 1);
        mTvPassos.setText(getString(R.string.agendamento_etapas, i + 1));
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    public void setPasso(int posicao) {
        // posicao is zero-based: 0 shows step 1, and 2 shows step 3 with the bar full.
        mPbPassos.setProgress(posicao + 1);
        mTvPassos.setText(getString(R.string.agendamento_etapas, posicao + 1));
    }

    // ===============================================
    //   Classes
    // ===============================================

    public class PrimeiroAcessoPagerAdapter extends ViewPagerAdapter {
        public PrimeiroAcessoPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        // ===============================================
        //   Overrides
        // ===============================================

        @Override
        public int getCount() {
            // Must agree with the bound in moveNextViewPager and with the progress bar maximum of
            // 3.
            return 3;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }

        @Override
        public Fragment getItem(int position) {
            if (position == FRAGMENT_GERAR_CODIGO) {
                // Each step fragment receives its title and button texts from string resources.
                return PrimeiroAcessoGerarCodigoFragment.newInstance(getString(R.string.confirme_suas_informacoes), getString(R.string.proximo));
            } else if (position == FRAGMENT_VALIDAR_CODIGO) {
                return PrimeiroAcessoValidarCodigoFragment.newInstance(getString(R.string.codigo_de_confirmacao), getString(R.string.informe_codigo_recebido_via_sms_email), getString(R.string.proximo));
            } else {
                // Any position other than 0 or 1 gives the registration fragment.
                return PrimeiroAcessoCadastrarFragment.newInstance();
            }
        }

        /*
        Com isso ele vai forçar a dar replace no viewpager, recriando as páginas a cada atualização.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
