/*
 * Drives the first step of password recovery: the user types a CPF, the server returns the ways a
 * confirmation code can be delivered, and the user picks one to have the code sent. A text watcher
 * on the CPF field enables the button only at 11 digits. The button first calls loadOpcoes, whose
 * success reply turns the screen into the option list and rebinds the same button to gerarCodigo.
 * On success gerarCodigo stores the CPF and the server's info text on RecuperarSenhaActivity
 * before moving its pager on, so the next page can read them.
 */
package br.com.ralbenia.hospitalar.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import br.com.ralbenia.hospitalar.R;
import br.com.ralbenia.hospitalar.RecuperarSenhaActivity;
import br.com.ralbenia.hospitalar.adapter.OpcoesCodigoValidacaoAdapter;
import br.com.ralbenia.hospitalar.entity.ConvenioEntity;
import br.com.ralbenia.hospitalar.entity.GerarCodigoEntity;
import br.com.ralbenia.hospitalar.entity.OpcoesGerarCodigoEntity;
import br.com.ralbenia.hospitalar.helpers.AlertHelper;
import br.com.ralbenia.hospitalar.helpers.Globals;
import br.com.ralbenia.hospitalar.helpers.KeyboardHelper;
import br.com.ralbenia.hospitalar.helpers.Validacao;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class RecuperarSenhaGerarCodigoFragment extends GerarCodigoFragment implements OpcoesCodigoValidacaoAdapter.IOpcoesCodigoValidacaoCaller {

    /**
     * Host activity, cast in onCreate; it receives the recovery state (CPF, code info, step)
     * shared with the pager's other pages.
     */
    private RecuperarSenhaActivity mActivity;

    /**
     * Title and button text go into the arguments Bundle under "titulo" and "botao", which Android
     * keeps when it re-creates the fragment.
     */
    public static RecuperarSenhaGerarCodigoFragment newInstance(String titulo, String btn) {
        RecuperarSenhaGerarCodigoFragment fragment = new RecuperarSenhaGerarCodigoFragment();
        Bundle args = new Bundle();
        args.putString("titulo", titulo);
        args.putString("botao", btn);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException if the fragment is attached to any other activity, so
        // it only works inside RecuperarSenhaActivity.
        this.mActivity = (RecuperarSenhaActivity) getActivity();
    }

    @Override
    protected void init() {
        super.init();
        setEditChange(this.mEdtCpf.getEditText());

        mEdtConvenio.setVisibility(View.GONE);
        mBtnProximo.setEnable(false);
        mBtnProximo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first click asks for delivery options; a successful reply replaces this
                // listener with one that sends the code.
                loadOpcoes(mEdtCpf.getCleanText());
            }
        });
    }

    /**
     * Empty bodies make these base-class hooks do nothing here, matching the convenio field hidden
     * in init.
     */
    @Override
    protected void loadConvenios() {

    }

    @Override
    protected void setConvenio(ConvenioEntity.Convenio convenio) {

    }

    @Override
    protected void loadHumana() {

    }

    private void setEditChange(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any edit clears a shown error at once, before the length check in
                // afterTextChanged runs.
                mEdtCpf.setError("");
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // After each processed change the flag is set, so the next afterTextChanged call
                // only clears it and returns; changes are handled on every other call.
                if (mIsUpdating) {
                    mIsUpdating = false;
                    return;
                }

                // Mask characters are stripped: "123.456.789-09" becomes "12345678909", 11 digits,
                // which enables the button, while "123.456" gives 6 digits and disables it.
                String cpf = Validacao.removeCaracteresEspeciais(mEdtCpf.getText());

                if (TextUtils.isEmpty(cpf) || cpf.length() != 11) {
                    mBtnProximo.setEnable(false);
                    // Below 11 digits the option list is emptied and onClick is called with null,
                    // so options from an earlier CPF do not stay on screen.
                    mAdapter.setData(new ArrayList<OpcoesGerarCodigoEntity.Opcoes>());
                    onClick(null);
                } else {
                    mBtnProximo.setEnable(true);
                }

                mIsUpdating = true;
            }
        });
    }

    @Override
    public void loadOpcoes(final String cpf) {

        // The watcher checks only the digit count; this checks the CPF itself, and a failing value
        // gets an error with no request sent.
        if (!Validacao.isCPF(cpf)) {
            mEdtCpf.setError(getString(R.string.cpf_invalido));
            return;
        }

        mEdtCpf.setError(null);

        // fecha o keyboard
        KeyboardHelper.hideKeyboardNew(mActivity, mEdtCpf);

        // The request runs asynchronously. The callbacks touch views and getString, so a reply
        // that comes after the user has left the screen is dropped.
        Call<OpcoesGerarCodigoEntity> call = this.mGlobals.mService.getOpcoesRecuperacaoSenha(cpf);
        call.enqueue(new Callback<OpcoesGerarCodigoEntity>() {
            @Override
            public void onResponse(Call<OpcoesGerarCodigoEntity> call, Response<OpcoesGerarCodigoEntity> response) {
                if (!isAdded()) {
                    return;
                }
                // A reply without a body, such as an HTTP error status, is routed to onFailure so
                // the screen falls back to CPF entry.
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }

                OpcoesGerarCodigoEntity data = response.body();
                if (data.Result == Globals.RESULT_SUCCESS) {
                    mEdtCpf.setVisibility(View.GONE);
                    mTvTitulo.setTextCustom(getString(R.string.codigo_de_confirmacao));

                    mTvCodigoDescricao.setVisibility(View.VISIBLE);
                    mBtnProximo.setVisibility(View.VISIBLE);

                    mAdapter.setData(response.body().Data.opcoes);

                    mRvOpcoes.setVisibility(View.VISIBLE);
                    mTvCodigoTitulo.setVisibility(View.VISIBLE);
                    mTvCodigoDescricao.setVisibility(View.VISIBLE);
                    mActivity.setPasso(1);
                    mBtnProximo.setEnable(true);
                    mBtnProximo.setText(getString(R.string.enviar));
                    mBtnProximo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Passes the digits of the field, as loadOpcoes got them. gerarCodigo
                            // validates them with isCPF again before sending.
                            gerarCodigo(mEdtCpf.getCleanText(), mOpcaoCodigoSelecionado);
                        }
                    });

                } else {
                    // Any other result restores CPF entry with the button disabled. A banner
                    // message goes on the CPF field; otherwise full-screen data goes to
                    // AlertHelper; with no alert data the error is set to empty text.
                    mTvTitulo.setTextCustom(getString(R.string.esqueci_minha_senha_));
                    mEdtCpf.setVisibility(View.VISIBLE);
                    mTvCodigoDescricao.setVisibility(View.GONE);
                    mBtnProximo.setEnable(false);

                    if (data.AlertData != null) {
                        if (data.AlertData.bannerData != null
                                && data.AlertData.bannerData.message != null) {
                            mEdtCpf.setError(data.AlertData.bannerData.message);

                        } else if (data.AlertData.fullScreenData != null) {
                            AlertHelper.showAlertData(mActivity, mActivity.mLlRecuperarSenha, data.AlertData, response.body().Message);
                        }
                    } else {
                        mEdtCpf.setError("");
                    }
                }
            }

            @Override
            public void onFailure(Call<OpcoesGerarCodigoEntity> call, Throwable t) {
                mEdtCpf.setVisibility(View.VISIBLE);
                mBtnProximo.setEnable(false);

                mTvTitulo.setTextCustom(getString(R.string.esqueci_minha_senha_));
                mEdtCpf.setError(getString(R.string.http_error));
            }
        });
    }

    @Override
    public void gerarCodigo(final String cpf, OpcoesGerarCodigoEntity.Opcoes opcao) {

        if (!Validacao.isCPF(cpf)) {
            mEdtCpf.setError(getString(R.string.cpf_invalido));
            return;
        }

        // se não hover uma opção de entrega selecionada!
        if (opcao == null) {
            return;
        }

        mEdtCpf.setError(null);

        // Loading is switched on only after both checks pass. Every callback path below switches
        // it off again, and the null-body case does so through onFailure.
        setLoadingProgress(true);

        GerarCodigoEntity.Request entity = new GerarCodigoEntity.Request(cpf, opcao.valor);
        Call<GerarCodigoEntity.Response> call = this.mGlobals.mService.postGerarCodigoRecuperacaoSenha(entity);
        call.enqueue(new Callback<GerarCodigoEntity.Response>() {
            @Override
            public void onResponse(Call<GerarCodigoEntity.Response> call, Response<GerarCodigoEntity.Response> response) {
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }

                setLoadingProgress(false);

                GerarCodigoEntity.Response data = response.body();
                if (data.Result == Globals.RESULT_SUCCESS) {
                    // CPF and info are stored before moving the pager, because the next page's
                    // loadView reads mInfoCodigoConfirmacao and its request reads mCPF.
                    mActivity.mCPF = cpf;
                    mActivity.mInfoCodigoConfirmacao = data.Data.info;
                    mActivity.moveNextViewPager();

                } else {

                    // Same alert handling as loadOpcoes, but the screen stays on the option picker
                    // so the user can retry.
                    if (data.AlertData != null) {
                        if (data.AlertData.bannerData != null
                                && data.AlertData.bannerData.message != null) {
                            mEdtCpf.setError(data.AlertData.bannerData.message);

                        } else if (data.AlertData.fullScreenData != null) {
                            AlertHelper.showAlertData(mActivity, mActivity.mLlRecuperarSenha, data.AlertData, response.body().Message);
                        }

                    } else {
                        mEdtCpf.setError("");
                    }
                }
            }

            @Override
            public void onFailure(Call<GerarCodigoEntity.Response> call, Throwable t) {
                setLoadingProgress(false);
                mEdtCpf.setError(getString(R.string.http_error));
            }
        });
    }
}
