/*
 * Runs the first step of first access. When the CPF field holds a complete number, it loads the
 * health-plan list and a program notice. The button then asks the server which channels can
 * receive a confirmation code, and after a channel is chosen it requests the code. One layout
 * switches between a CPF stage and an option stage, and the button's click listener is replaced
 * when the options arrive. Results go to the hosting PrimeiroAcessoActivity (CPF, plan, code info)
 * before it advances its pager.
 */
package br.com.ralbenia.hospitalar.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import br.com.ralbenia.hospitalar.PrimeiroAcessoActivity;
import br.com.ralbenia.hospitalar.R;
import br.com.ralbenia.hospitalar.adapter.OpcoesCodigoValidacaoAdapter;
import br.com.ralbenia.hospitalar.dialog.DialogSearch;
import br.com.ralbenia.hospitalar.entity.AbstracSearchEntity;
import br.com.ralbenia.hospitalar.entity.ConvenioEntity;
import br.com.ralbenia.hospitalar.entity.GerarCodigoEntity;
import br.com.ralbenia.hospitalar.entity.HumanaEntity;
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

public class PrimeiroAcessoGerarCodigoFragment extends GerarCodigoFragment implements OpcoesCodigoValidacaoAdapter.IOpcoesCodigoValidacaoCaller {
    /**
     * Set in onCreate by casting the host, so this fragment must be attached to a
     * PrimeiroAcessoActivity or the cast throws ClassCastException; the network callbacks write
     * their results into it.
     */
    private PrimeiroAcessoActivity mActivity;

    /**
     * Title and button text travel in the arguments Bundle under the keys "titulo" and "botao",
     * which Android keeps when it recreates the fragment.
     */
    public static PrimeiroAcessoGerarCodigoFragment newInstance(String titulo, String botao) {
        PrimeiroAcessoGerarCodigoFragment fragment = new PrimeiroAcessoGerarCodigoFragment();

        Bundle args = new Bundle();
        args.putString("titulo", titulo);
        args.putString("botao", botao);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = (PrimeiroAcessoActivity) getActivity();
    }

    @Override
    protected void init() {
        super.init();

        // Only the CPF field is watched; the plan field stays disabled with no arrow until the
        // watcher sees a complete CPF.
        setEditChange(mEdtCpf.getEditText());

        mEdtConvenio.setEnable(false);
        mEdtConvenio.setIconDown(false);
        mEdtConvenio.setClickableFrameOverlay(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any earlier plan error is cleared on every tap, but the dialog opens only once
                // loadConvenios has filled mListConvenios, so a tap before the list arrives, or
                // after it failed, does nothing else.
                mEdtConvenio.setError("");
                if (mListConvenios != null && !mListConvenios.isEmpty()) {
                    DialogSearch.newInstance(getString(R.string.convenios), getString(R.string.selecione_uma_operadora), true, false, mListConvenios, new DialogSearch.IDialogSearchCaller() {
                        @Override
                        public void onClick(AbstracSearchEntity entity) {
                            mEdtConvenio.setText(entity != null ? entity.nome : "");
                            mEdtConvenio.setTag(entity);
                            // The cast relies on the dialog entries being the
                            // ConvenioEntity.Convenio items that loadConvenios put into the list;
                            // setConvenio stores the choice on the activity.
                            setConvenio((ConvenioEntity.Convenio) entity);
                            // Choosing a plan is what enables the button for the first stage; it
                            // starts disabled.
                            mBtnProximo.setEnable(true);
                        }

                        @Override
                        public void onClickOpFixa(String opcao) {
                        }
                    }).show(getChildFragmentManager(), "DialogSearch");
                }
            }
        });

        mBtnProximo.setEnable(false);
        mBtnProximo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // First-stage action: mask characters are stripped before the options request, and
                // on success this listener is swapped for the code-generation one.
                loadOpcoes(Validacao.removeCaracteresEspeciais(mEdtCpf.getText()));
            }
        });
    }

    private void setEditChange(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit clears the previous CPF error, even one the watcher then ignores.
                mEdtCpf.setError("");
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Skips the change event triggered by the field's own update
                if (mIsUpdating) {
                    // The flag is raised at the end of every handled change, so exactly the next
                    // afterTextChanged is ignored and lowers it again.
                    mIsUpdating = false;
                    return;
                }

                String cpf = Validacao.removeCaracteresEspeciais(mEdtCpf.getText());

                // For example "123.456.789-09" strips to 11 digits and takes this branch, while
                // "123.456.789-0" strips to 10 and takes the else branch.
                if (!TextUtils.isEmpty(cpf) && cpf.length() == 11) {
                    mEdtConvenio.setEnable(true);
                    mEdtConvenio.setIconDown(true);

                    // Both lookups are asynchronous and unordered, and they fire again each time a
                    // handled change leaves 11 digits.
                    loadConvenios();

                    loadHumana();
                } else {
                    mEdtConvenio.setEnable(false);
                    mEdtConvenio.setIconDown(false);

                    // An incomplete CPF empties the option list, and onClick(null) resolves to
                    // this fragment's IOpcoesCodigoValidacaoCaller callback, because TextWatcher
                    // has no such method, passing it no option.
                    mAdapter.setData(new ArrayList<OpcoesGerarCodigoEntity.Opcoes>());

                    onClick(null);
                }
                mIsUpdating = true;
            }
        });
    }

    @Override
    public void loadOpcoes(String cpf) {

        // Validacao.isCPF runs before any request, so an invalid number only shows an error on the
        // field.
        if (!Validacao.isCPF(cpf)) {
            mEdtCpf.setError(getString(R.string.cpf_invalido));
        } else {
            mEdtCpf.setError(null);

            KeyboardHelper.hideKeyboardNew(mActivity, mEdtCpf);

            mGlobals.mService.getOpcoesValidarPrimeiroAcesso(cpf).enqueue(new Callback<OpcoesGerarCodigoEntity>() {
                @Override
                public void onResponse(Call<OpcoesGerarCodigoEntity> call, Response<OpcoesGerarCodigoEntity> response) {
                    // The reply can arrive after the fragment has left its activity, and getString
                    // and the views would then be unusable, so it returns early.
                    if (!isAdded()) {
                        return;
                    }
                    if (response.body() == null) {
                        // A missing body is wrapped in an HttpException and routed to onFailure,
                        // so empty and failed replies share one error path.
                        onFailure(call, new HttpException(response));
                        return;
                    }
                    OpcoesGerarCodigoEntity resultData = response.body();

                    // On success the CPF and plan inputs are hidden, the option list is shown and
                    // the activity is told it is on step 1.
                    if (resultData.Result == Globals.RESULT_SUCCESS) {
                        mEdtCpf.setVisibility(View.GONE);
                        mEdtConvenio.setVisibility(View.GONE);
                        mBtnProximo.setVisibility(View.VISIBLE);

                        mAdapter.setData(response.body().Data.opcoes);

                        mRvOpcoes.setVisibility(View.VISIBLE);
                        mTvCodigoTitulo.setVisibility(View.VISIBLE);
                        mTvCodigoDescricao.setVisibility(View.VISIBLE);

                        mActivity.setPasso(1);
                        mTvTitulo.setTextCustom(getString(R.string.codigo_de_confirmacao));
                        mTvSubtitulo.setText(getString(R.string.codigo_de_confirmacao_subtitulo));
                        mBtnProximo.setText(getString(R.string.enviar));
                        // The button starts disabled in the option stage.
                        mBtnProximo.setEnable(false);
                        // From now on the same button calls gerarCodigo with the CPF, read again
                        // from the hidden field, and the option held in mOpcaoCodigoSelecionado.
                        mBtnProximo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                gerarCodigo(Validacao.removeCaracteresEspeciais(mEdtCpf.getText()), mOpcaoCodigoSelecionado);
                            }
                        });
                    } else {
                        // A non-success result puts back the CPF stage and hides the option views.
                        mTvTitulo.setTextCustom(getString(R.string.iniciar_cadastro));

                        mEdtCpf.setVisibility(View.VISIBLE);
                        mEdtConvenio.setVisibility(View.VISIBLE);
                        mBtnProximo.setVisibility(View.VISIBLE);
                        mBtnProximo.setEnable(false);

                        mRvOpcoes.setVisibility(View.GONE);
                        mTvCodigoTitulo.setVisibility(View.GONE);
                        mTvCodigoDescricao.setVisibility(View.GONE);

                        // A banner message is shown inline on the CPF field. Without one, a
                        // full-screen alert uses the response Message. With no AlertData, the
                        // error is only cleared.
                        if (resultData.AlertData != null) {
                            if (resultData.AlertData.bannerData != null && resultData.AlertData.bannerData.message != null) {
                                mEdtCpf.setError(resultData.AlertData.bannerData.message);
                            } else if (resultData.AlertData.fullScreenData != null) {
                                AlertHelper.showAlertData(mActivity, mActivity.mLlPrimeiroAcesso, resultData.AlertData, response.body().Message);
                            }
                        } else {
                            mEdtCpf.setError("");
                        }
                    }
                }

                @Override
                public void onFailure(Call<OpcoesGerarCodigoEntity> call, Throwable t) {
                    // A network failure restores the CPF field, disables the button and reports
                    // the error on that field.
                    mEdtCpf.setVisibility(View.VISIBLE);
                    mBtnProximo.setEnable(false);

                    mTvTitulo.setTextCustom(getString(R.string.iniciar_cadastro));
                    mEdtCpf.setError(getString(R.string.http_error));
                }
            });
        }
    }

    @Override
    public void gerarCodigo(final String cpf, final OpcoesGerarCodigoEntity.Opcoes opcao) {
        // The CPF is checked again, and a null option makes the call return without a request or
        // any message.
        if (!Validacao.isCPF(cpf)) {
            mEdtCpf.setError(getString(R.string.cpf_invalido));
        } else if (opcao != null) {
            mEdtCpf.setError(null);
            setLoadingProgress(true);

            // The server receives the option's valor together with the stripped CPF.
            GerarCodigoEntity.Request request = new GerarCodigoEntity.Request(cpf, opcao.valor);

            mGlobals.mService.postGerarCodigoPrimeiroAcesso(request).enqueue(new Callback<GerarCodigoEntity.Response>() {
                @Override
                public void onResponse(Call<GerarCodigoEntity.Response> call, Response<GerarCodigoEntity.Response> response) {
                    if (response.body() == null) {
                        // onFailure also turns off the loading indicator, so the early return
                        // still stops it.
                        onFailure(call, new HttpException(response));
                        return;
                    }
                    setLoadingProgress(false);

                    GerarCodigoEntity.Response resultData = response.body();

                    if (resultData.Result == Globals.RESULT_SUCCESS) {
                        // The CPF and code info are stored on the activity before
                        // moveNextViewPager, so the next page can read them.
                        mActivity.mCPF = cpf;
                        mActivity.mInfoCodigoConfirmacao = resultData.Data.info;
                        mActivity.moveNextViewPager();
                    } else if (resultData.AlertData != null) {
                        if (resultData.AlertData != null && resultData.AlertData.bannerData != null && resultData.AlertData.bannerData.message != null) {
                            mEdtCpf.setError(resultData.AlertData.bannerData.message);
                        } else if (resultData.AlertData.fullScreenData != null) {
                            AlertHelper.showAlertData(mActivity, mActivity.mLlPrimeiroAcesso, resultData.AlertData, response.body().Message);
                        }
                    } else {
                        mEdtCpf.setError("");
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

    @Override
    protected void loadConvenios() {
        // getCleanText supplies the CPF without mask characters.
        mGlobals.mService.getConvenios(mEdtCpf.getCleanText()).enqueue(new Callback<ConvenioEntity>() {
            @Override
            public void onResponse(Call<ConvenioEntity> call, Response<ConvenioEntity> response) {
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                if (response.body().Result == Globals.RESULT_SUCCESS) {
                    // The dialog reads this list when the plan field is tapped.
                    mListConvenios = AbstracSearchEntity.createList(response.body().Data);
                } else {
                    // Only banner alerts are shown for a failed plan lookup, as an error on the
                    // plan field.
                    if (response.body().AlertData != null && response.body().AlertData.bannerData != null) {
                        mEdtConvenio.setError(response.body().AlertData.bannerData.message);
                    }
                }
            }

            @Override
            public void onFailure(Call<ConvenioEntity> call, Throwable t) {
                mEdtConvenio.setError(getString(R.string.http_error));
            }
        });
    }

    @Override
    protected void setConvenio(ConvenioEntity.Convenio convenio) {
        mActivity.mConvenio = convenio;
    }

    @Override
    protected void loadHumana() {
        // The only effect is showing any AlertData the server returns, whatever its Result; failed
        // calls are silently ignored.
        mGlobals.mService.getMedappProgramaAgendamentoHumana(mEdtCpf.getCleanText()).enqueue(new Callback<HumanaEntity.Response>() {
            @Override
            public void onResponse(Call<HumanaEntity.Response> call, Response<HumanaEntity.Response> response) {
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                if (response.body().AlertData != null) {
                    AlertHelper.showAlertData(mActivity, mActivity.mLlPrimeiroAcesso, response.body().AlertData, response.body().Message);
                }
            }

            @Override
            public void onFailure(Call<HumanaEntity.Response> call, Throwable t) {
            }
        });
    }
}
