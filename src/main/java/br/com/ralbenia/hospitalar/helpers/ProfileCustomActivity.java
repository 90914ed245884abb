/*
 * An abstract activity base that exposes public fields shared by a NonSwipeableViewPager flow.
 * These hold the pager, its PrimeiroAcessoPagerAdapter, a layout, entered codes, and the current
 * Paciente and Convenio. Subclasses define moveNextViewPager to advance the pager.
 */
package br.com.ralbenia.hospitalar.helpers;

import android.widget.LinearLayout;

import br.com.ralbenia.hospitalar.PrimeiroAcessoActivity;
import br.com.ralbenia.hospitalar.entity.ConvenioEntity;
import br.com.ralbenia.hospitalar.entity.PacienteEntity;
import br.com.ralbenia.hospitalar.layout.NonSwipeableViewPager;

public abstract class ProfileCustomActivity extends ProgressAppCompatActivity {
    public String mCodigo;
    public String mCPF;
    public String mInfoCodigoConfirmacao;
    public LinearLayout mLlPrimeiroAcesso;
    public PrimeiroAcessoActivity.PrimeiroAcessoPagerAdapter mPagerAdapter;
    public NonSwipeableViewPager mViewPager;
    public PacienteEntity.Response.Paciente mPaciente;
    public ConvenioEntity.Convenio mConvenio;

    abstract public void moveNextViewPager();
}
