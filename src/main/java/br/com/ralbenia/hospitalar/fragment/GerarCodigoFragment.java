/*
 * Provides a shared screen for requesting a validation code. It inflates one layout, applies an
 * optional title and button label from the arguments, binds the CPF and convenio fields, and sets
 * up a vertical option list whose adapter reports taps back through onClick. Subclasses supply
 * convenio loading, option lookup and the code request, and may override init, which runs after
 * every view is bound.
 */
package br.com.ralbenia.hospitalar.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.ralbenia.hospitalar.R;
import br.com.ralbenia.hospitalar.adapter.OpcoesCodigoValidacaoAdapter;
import br.com.ralbenia.hospitalar.entity.AbstracSearchEntity;
import br.com.ralbenia.hospitalar.entity.ConvenioEntity;
import br.com.ralbenia.hospitalar.entity.OpcoesGerarCodigoEntity;
import br.com.ralbenia.hospitalar.helpers.Globals;
import br.com.ralbenia.hospitalar.layout.CPFEditTextCustom;
import br.com.ralbenia.hospitalar.layout.CustomFragment;
import br.com.ralbenia.hospitalar.layout.DropdownEditTextCustom;
import br.com.ralbenia.hospitalar.layout.LoadingButtonCustom;
import br.com.ralbenia.hospitalar.layout.TextViewCustom;

import java.util.ArrayList;
import java.util.List;

public abstract class GerarCodigoFragment extends CustomFragment implements OpcoesCodigoValidacaoAdapter.IOpcoesCodigoValidacaoCaller{

    protected LoadingButtonCustom mBtnProximo;
    protected TextViewCustom mTvTitulo;
    protected TextViewCustom mTvSubtitulo;
    protected TextViewCustom mTvInfo;
    protected CPFEditTextCustom mEdtCpf;
    protected DropdownEditTextCustom mEdtConvenio;
    protected List<AbstracSearchEntity> mListConvenios;

    protected Globals mGlobals;
    protected OpcoesGerarCodigoEntity.Opcoes mOpcaoCodigoSelecionado;
    protected boolean mIsUpdating;
    protected TextViewCustom mTvCodigoTitulo;
    protected TextViewCustom mTvCodigoDescricao;
    protected RecyclerView mRvOpcoes;
    protected OpcoesCodigoValidacaoAdapter mAdapter;

    /**
     * Needs an arguments bundle, because getArguments() is read without a null check. A missing or
     * empty "titulo" or "botao" keeps the layout's own text.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_primeiro_acesso_gerar_codigo, container, false);

        // The application object must be a Globals, or this cast throws.
        mGlobals = (Globals) getActivity().getApplicationContext();
        mIsUpdating = true;

        mTvTitulo = view.findViewById(R.id.tv_titulo);
        mTvSubtitulo = view.findViewById(R.id.tv_subtitulo);
        mBtnProximo = view.findViewById(R.id.btn_proximo);
        String titulo = getArguments().getString("titulo");
        if (!TextUtils.isEmpty(titulo))
            mTvTitulo.setTextCustom(titulo);
        String botao = getArguments().getString("botao");
        if (!TextUtils.isEmpty(botao))
            mBtnProximo.setText(botao);
        mTvInfo = view.findViewById(R.id.tv_info);

        mEdtCpf = view.findViewById(R.id.edt_cpf);
        mEdtConvenio = view.findViewById(R.id.edt_convenio);

        mTvCodigoTitulo = view.findViewById(R.id.tv_codigo_titulo);
        mTvCodigoDescricao = view.findViewById(R.id.tv_codigo_descricao);
        mRvOpcoes = view.findViewById(R.id.rv_codigo_validacao);
        mRvOpcoes.setLayoutManager(new LinearLayoutManager(view.getContext(), RecyclerView.VERTICAL, false));

        // The list starts empty, and this fragment is the caller, so taps on options arrive in
        // onClick below.
        mAdapter = new OpcoesCodigoValidacaoAdapter(view.getContext(), new ArrayList<>(), this);
        mRvOpcoes.setAdapter(mAdapter);

        // Runs last, so overrides of init can use every view and the adapter bound above.
        init();

        return view;
    }

    protected abstract void loadHumana();

    @Override
    public boolean pularTela() {
        return false;
    }

    protected void init(){

    }

    @Override
    public void loadView(){

    }

    @Override
    public boolean salvarDados(boolean showMessage) { return false; }

    //Eventos
    protected void setLoadingProgress(boolean active){
        mEdtCpf.setEnabled(!active);
        mBtnProximo.setEnable(!active);
        if(active) {
            mBtnProximo.showProgress();
        }else{
            mBtnProximo.hideProgress();
        }

    }
    protected abstract void loadConvenios();

    protected abstract void setConvenio(ConvenioEntity.Convenio convenio);

    /**
     * Stores the tapped option, even null, and enables the button only when it is non-null and the
     * CPF has text. For example, a tap with an empty CPF leaves the button disabled. The CPF is
     * checked only at tap time.
     */
    @Override
    public void onClick(OpcoesGerarCodigoEntity.Opcoes opcao) {
        mOpcaoCodigoSelecionado = opcao;
        if((opcao == null) || (TextUtils.isEmpty(mEdtCpf.getText())) ) {
            mBtnProximo.setEnable(false);
        }else{
            mBtnProximo.setEnable(true);
        }
    }
    //WS
    public abstract void loadOpcoes(String cpf);
    public abstract void gerarCodigo(String cpf, OpcoesGerarCodigoEntity.Opcoes opcao);
}
