/*
 * Runs password recovery as three steps in a pager that cannot be swiped: generate a code,
 * validate it, then set the new password. Pages change only through moveNextViewPager and
 * movePreviousViewPager, or the header back arrow. Both methods call loadView on the target step's
 * fragment, if it already exists, before switching to it. onPageSelected then reloads the page the
 * pager lands on when it is a LoadFragment. The progress bar and step label show the zero-based
 * page as a one-based count out of three. The public fields mCPF, mCodigo, mInfoCodigoConfirmacao
 * and mResetarEntity are neither assigned nor read in this class.
 */
package br.com.ralbenia.hospitalar;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import br.com.ralbenia.hospitalar.entity.ResetarSenhaEntity;
import br.com.ralbenia.hospitalar.fragment.RecuperarSenhaFragment;
import br.com.ralbenia.hospitalar.fragment.RecuperarSenhaGerarCodigoFragment;
import br.com.ralbenia.hospitalar.fragment.RecuperarSenhaValidarCodigoFragment;
import br.com.ralbenia.hospitalar.helpers.Globals;
import br.com.ralbenia.hospitalar.helpers.ProgressAppCompatActivity;
import br.com.ralbenia.hospitalar.layout.CustomFragment;
import br.com.ralbenia.hospitalar.layout.LoadFragment;
import br.com.ralbenia.hospitalar.layout.NonSwipeableViewPager;
import br.com.ralbenia.hospitalar.layout.TextViewCustom;
import br.com.ralbenia.hospitalar.layout.ViewPagerAdapter;

public class RecuperarSenhaActivity extends ProgressAppCompatActivity implements ViewPager.OnPageChangeListener{
    /**
     * Zero-based page indices used by getItem and the navigation bounds; getCount returns 3 to
     * match.
     */
    private static final int FRAGMENT_GERAR_CODIGO  = 0;
    private static final int FRAGMENT_VALIDAR_CODIGO  = 1;
    private static final int FRAGMENT_ALTERAR_SENHA  = 2;

    public LinearLayout mLlRecuperarSenha;
    private RelativeLayout mRlHeader;
    private TextViewCustom mTvTitulo;
    public NonSwipeableViewPager mViewPager;
    public RecuperarSenhaPagerAdapter mPagerAdapter;

    private ProgressBar mPbPassos;
    private TextViewCustom mTvPassos;

    public String mCPF, mCodigo, mInfoCodigoConfirmacao;

    public ResetarSenhaEntity.Response.Data mResetarEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the first-access layout and passes the recovery title to the base class's
        // two-argument setContentView.
        setContentView(R.layout.activity_primeiro_acesso, getString(R.string.recuperar_senha));

        mGlobals = (Globals)getApplicationContext();
        mLlRecuperarSenha = findViewById(R.id.ll_primeiro_acesso);

        init();
    }

    private void init(){
        mRlHeader = findViewById(R.id.rl_header);
        mTvTitulo = findViewById(R.id.tv_titulo);
        mTvTitulo.setTextCustom(getString(R.string.recuperacao_de_senha));


        mViewPager = findViewById(R.id.view_pager);
        mPagerAdapter = new RecuperarSenhaPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mPagerAdapter);
        // Keeps one page on each side of the current one instantiated, so the neighbouring step's
        // fragment normally exists when the navigation methods look it up.
        mViewPager.setOffscreenPageLimit(1);
        // The listener is registered before mPbPassos is looked up below, which is why
        // onPageScrolled checks it for null.
        mViewPager.addOnPageChangeListener(this);

        mPbPassos = findViewById(R.id.pb_passos);
        mTvPassos = findViewById(R.id.tv_passos);
        // Max of 3 matches the page count, so page 0 shows 1 of 3 and the last page shows 3 of 3.
        mPbPassos.setMax(3);

        ImageView imageBack = findViewById(R.id.img_back);
        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Steps back inside the pager until the first page, and only leaves the screen
                // from there.
                if (mViewPager.getCurrentItem() > FRAGMENT_GERAR_CODIGO) {
                    movePreviousViewPager();
                }
                else onBackPressed();
            }
        });
    }

    /**
     * Advances one step, and does nothing on the last page. For example, from page 1 the target is
     * 2; if that fragment is registered, the header is shown and loadView runs, then the pager
     * moves to page 2.
     */
    public void moveNextViewPager(){
        if(mViewPager != null){
            int position = mViewPager.getCurrentItem();
            if(position != FRAGMENT_ALTERAR_SENHA) {
                ++position;
                if(position >= FRAGMENT_GERAR_CODIGO && position < 3){
                    Fragment fragment = mPagerAdapter.getRegisteredFragment(position);

                    // The lookup returns null if the target page has not been created yet; the
                    // page is then switched without preloading, and onPageSelected gets the next
                    // chance to load it.
                    if(fragment != null){
                        // Both kinds of fragment are loaded through the CustomFragment type, which
                        // the cast requires RecuperarSenhaFragment to be.
                        if(fragment instanceof RecuperarSenhaFragment){
                            mRlHeader.setVisibility(View.VISIBLE);
                            ((CustomFragment) fragment).loadView();
                        }
                        else if(fragment instanceof CustomFragment) {
                            mRlHeader.setVisibility(View.VISIBLE);
                            ((CustomFragment) fragment).loadView();
                        }
                    }
                    mViewPager.setCurrentItem(position);
                }
            }
        }
    }

    /**
     * Mirror of moveNextViewPager: it goes back one page and does nothing on the first one.
     */
    public void movePreviousViewPager(){
        if(mViewPager != null ){
            int position = mViewPager.getCurrentItem();
            if(position > FRAGMENT_GERAR_CODIGO) {
                --position;
                if (position >= FRAGMENT_GERAR_CODIGO){
                    Fragment fragment = mPagerAdapter.getRegisteredFragment(position);

                    if(fragment != null){
                        if(fragment instanceof RecuperarSenhaFragment){
                            mRlHeader.setVisibility(View.VISIBLE);
                            ((CustomFragment) fragment).loadView();
                        }
                        else if(fragment instanceof CustomFragment) {
                            mRlHeader.setVisibility(View.VISIBLE);
                            ((CustomFragment) fragment).loadView();
                        }
                    }
                    mViewPager.setCurrentItem(position);
                }
            }
        }
    }

    /**
     * Converts a zero-based step into the one-based display, so passo 0 sets progress 1 and the
     * label reads step 1.
     */
    public void setPasso(int passo) {
        mPbPassos.setProgress(passo + 1);
        mTvPassos.setText(getString(R.string.agendamento_etapas, passo + 1));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Called repeatedly during a scroll with the position of the leftmost visible page, so the
        // counter follows the page being dragged.
        if(mPbPassos != null){
            mPbPassos.setProgress(position + 1);
            mTvPassos.setText(getString(R.string.agendamento_etapas, position + 1));
        }
    }

    @Override
    public void onPageSelected(int position) {
        // The parameter is replaced with the pager's current item; the bounds check against
        // getCount guards the lookup.
        position = mViewPager.getCurrentItem();
        if(position >= FRAGMENT_GERAR_CODIGO && position < mPagerAdapter.getCount()) {
            Fragment currentFragment = mPagerAdapter.getRegisteredFragment(position);
            // Only pages that implement LoadFragment are refreshed on selection.
            if(currentFragment != null && currentFragment instanceof LoadFragment)
                ((LoadFragment) currentFragment).loadView();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Builds each step's fragment from its position and reports a fixed count of three.
     */
    public class RecuperarSenhaPagerAdapter extends ViewPagerAdapter{

        public RecuperarSenhaPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            if(position == FRAGMENT_GERAR_CODIGO)
                return RecuperarSenhaGerarCodigoFragment.newInstance(getString(R.string.confirme_suas_informacoes), getString(R.string.proximo));
            else if (position == FRAGMENT_VALIDAR_CODIGO)
                return RecuperarSenhaValidarCodigoFragment.newInstance(getString(R.string.codigo_de_confirmacao), getString(R.string.informe_codigo_recebido_via_sms_email), getString(R.string.proximo));

            // Any position other than the first two, which means page 2, gets the change-password
            // fragment.
            return RecuperarSenhaFragment.newInstance();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }

        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager treat every existing page as stale when data changes,
            // so its fragments are recreated.
            return POSITION_NONE;
        }
    }
}
