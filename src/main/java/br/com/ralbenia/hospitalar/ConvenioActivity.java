/*
 * Lets the patient pick a health plan from a server list and save it to their profile. init wires
 * a read-only field that opens a DialogSearch over mListConvenios, plus the save button.
 * loadConvenios then fetches the list for the profile's CPF and preselects the plan whose id
 * matches the stored profile value. Saving resends every cached profile field from
 * Globals.mPerfil, with only the plan id taken from the chosen entry kept in the field's tag. Both
 * requests renew the session through Globals.atualizaLogin and retry when the server reports an
 * invalid token.
 */
package br.com.ralbenia.hospitalar;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import br.com.ralbenia.hospitalar.dialog.DialogSearch;
import br.com.ralbenia.hospitalar.entity.AbstracSearchEntity;
import br.com.ralbenia.hospitalar.entity.AtualizarPerfilEntity;
import br.com.ralbenia.hospitalar.entity.ConvenioEntity;
import br.com.ralbenia.hospitalar.helpers.AlertHelper;
import br.com.ralbenia.hospitalar.helpers.Globals;
import br.com.ralbenia.hospitalar.helpers.ProgressAppCompatActivity;
import br.com.ralbenia.hospitalar.interfaces.ILogin;
import br.com.ralbenia.hospitalar.layout.EditTextCustom;
import br.com.ralbenia.hospitalar.layout.LoadingButtonCustom;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class ConvenioActivity extends ProgressAppCompatActivity {

    private EditTextCustom mEdtConvenio;
    /**
     * Save button, enabled only while the field shows a plan name, as getEnableButton checks.
     */
    public LoadingButtonCustom mBtnSalvar;
    private ConstraintLayout mLlConvenio;

    /**
     * Filled by loadConvenios; until a non-empty list arrives, tapping the field does nothing.
     */
    private List<AbstracSearchEntity> mListConvenios;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_convenio
                , getString(R.string.atualizar_convenio)
                , 0
                , getResources().getDimensionPixelSize(R.dimen.action_button_right)
        );

        init();
    }

    private void init() {
        mLlConvenio = findViewById(R.id.ll_convenio);

        // Without a profile no views or listeners are set up, and loadConvenios also returns at
        // once.
        if (Globals.mPerfil != null) {

            // Field com o nome do convênio
            mEdtConvenio = findViewById(R.id.edt_convenio);
            // Typing is disabled; setClickable together with the inner EditText's listener makes
            // the field act as a button that opens the search dialog.
            mEdtConvenio.setEnable(false);
            mEdtConvenio.setClickable(true);
            mEdtConvenio.getEditText().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (mListConvenios != null && mListConvenios.size() > 0) {

                        DialogSearch dialogConvenios = DialogSearch.newInstance(
                                mListConvenios
                                , new DialogSearch.IDialogSearchCaller() {
                                    @Override
                                    public void onClick(AbstracSearchEntity convenio) {
                                        // A null selection clears both the text and the tag, which
                                        // disables saving through getEnableButton.
                                        mEdtConvenio.setText(convenio != null ? convenio.nome : "");
                                        mEdtConvenio.setTag(convenio);
                                        mBtnSalvar.setEnable(getEnableButton());
                                    }

                                    @Override
                                    public void onClickOpFixa(String op) {
                                    }
                                }
                        );

                        dialogConvenios.show(getSupportFragmentManager(), "DialogSearch");

                        // Runs right after show(), before the user picks anything, so it reflects
                        // the text already in the field.
                        mBtnSalvar.setEnable(getEnableButton());
                    }
                }
            });

            // Botão de salvar
            mBtnSalvar = findViewById(R.id.btn_proximo);
            mBtnSalvar.setEnable(getEnableButton());
            mBtnSalvar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    salvarConvenio();
                }
            });
        }

        loadConvenios();
    }

    /**
     * Verifica a situação do botão
     */
    private boolean getEnableButton() {
        // Judges only by the visible text, not by the tag that salvarConvenio reads.
        return !TextUtils.isEmpty(mEdtConvenio.getText());
    }

    /**
     * Salvar o convênio escolhido
     */
    private void salvarConvenio() {
        if (Globals.mPerfil != null) {
            mBtnSalvar.showProgress();

            // Relies on the tag holding an entry whenever the text is non-empty; the dialog and
            // loadConvenios always set text and tag together.
            AbstracSearchEntity convenio = (AbstracSearchEntity) mEdtConvenio.getTag();

            // Every other value is copied from the cached profile; only the plan id comes from the
            // choice, converted to a String.
            AtualizarPerfilEntity.Request request = new AtualizarPerfilEntity.Request(
                    Globals.mPerfil.cpf
                    , Globals.mPerfil.nome_paciente
                    , Globals.mPerfil.phone
                    , Globals.mPerfil.email
                    , Globals.mPerfil.endereco
                    , Globals.mPerfil.cep
                    , Globals.mPerfil.numero
                    , Globals.mPerfil.complemento
                    , Globals.mPerfil.bairro
                    , Globals.mPerfil.cidade
                    , Globals.mPerfil.estado
                    , String.valueOf(convenio.id)
                    , Globals.mPerfil.data_nascimento
            );

            mGlobals.mService.postAtualizarPerfil(request).enqueue(new Callback<AtualizarPerfilEntity.Response>() {
                @Override
                public void onResponse(Call<AtualizarPerfilEntity.Response> call, Response<AtualizarPerfilEntity.Response> response) {
                    // A missing body is handed to onFailure, which stops the spinner and shows the
                    // generic HTTP error.
                    if (response.body() == null) {
                        onFailure(call, new HttpException(response));
                        return;
                    }

                    AtualizarPerfilEntity.Response resposta = response.body();

                    // On success the screen closes once the user clicks the server's alert.
                    if (resposta.Result == Globals.RESULT_SUCCESS) {
                        mBtnSalvar.hideProgress();

                        AlertHelper.showAlertData(
                                ConvenioActivity.this
                                , mLlConvenio
                                , resposta.AlertData
                                , new AlertHelper.IAlertCaller() {
                            @Override
                            public void onClickAlert(int opcao, Object dado) {

                                onBackPressed();
                            }
                        }
                        );

                    } else if (resposta.Result == Globals.RESULT_TOKEN_INVALID) {
                        // With an invalid token the spinner keeps running while the login is
                        // renewed; the save is repeated only if the renewal found a connection.
                        mGlobals.atualizaLogin(ConvenioActivity.this, new ILogin() {
                            @Override
                            public void onLogin(boolean possuiConexao) {
                                if (possuiConexao) {
                                    salvarConvenio();
                                }
                            }
                        });
                    } else {
                        // Any other Result stops the spinner and shows the server's alert data
                        // with its Message.
                        mBtnSalvar.hideProgress();

                        AlertHelper.showAlertData(
                                ConvenioActivity.this
                                , mLlConvenio
                                , resposta.AlertData
                                , response.body().Message
                        );
                    }
                }

                @Override
                public void onFailure(Call<AtualizarPerfilEntity.Response> call, Throwable t) {
                    mBtnSalvar.hideProgress();

                    AlertHelper.showAlertError(
                            ConvenioActivity.this
                            , mLlConvenio
                            , getString(R.string.http_error)
                    );
                }
            });
        }
    }

    /**
     * Carrega os convenios
     */
    private void loadConvenios() {
        if (Globals.mPerfil != null) {

            mEdtConvenio.showSkeleton();

            // Stays 0 when the stored plan value is not a number, for example "abc", because
            // parseInt throws and the error is only logged.
            int idConvenio = 0;

            try {
                idConvenio = Integer.parseInt(Globals.mPerfil.convenio.valor);
            } catch (NumberFormatException nfe) {
                Log.e("NumberFormatException", nfe.getMessage());
            }

            // Copied into a final local so the anonymous callback can read it.
            final int idConvenioSelect = idConvenio;

            mGlobals.mService.getConvenios(Globals.mPerfil.cpf)
                    .enqueue(new Callback<ConvenioEntity>() {
                        @Override
                        public void onResponse(Call<ConvenioEntity> call, Response<ConvenioEntity> response) {
                            if (response.body() == null) {
                                onFailure(call, new HttpException(response));
                                return;
                            }

                            // The skeleton is removed before the Result check, so every branch
                            // below leaves the field visible.
                            mEdtConvenio.hideSkeleton();

                            if (response.body().Result == Globals.RESULT_SUCCESS) {

                                // The list is built from the reply's Data together with the
                                // selected id; the loop below takes the first entry whose id
                                // equals that id. For example, a stored value of "12" preselects
                                // the entry with id 12, while a non-numeric value matches only an
                                // entry with id 0.
                                mListConvenios = AbstracSearchEntity.createList(response.body().Data, idConvenioSelect);

                                AbstracSearchEntity objConvenio = null;
                                for (AbstracSearchEntity entity : mListConvenios) {
                                    if (idConvenioSelect == entity.id) {
                                        objConvenio = entity;
                                        break;
                                    }
                                }

                                if (objConvenio != null) {
                                    mEdtConvenio.setText(objConvenio.nome);
                                    mEdtConvenio.setTag(objConvenio);
                                    mBtnSalvar.setEnable(getEnableButton());
                                } else {
                                    mEdtConvenio.setText("");
                                    mEdtConvenio.setTag(null);
                                    mBtnSalvar.setEnable(false);
                                }

                            } else if (response.body().Result == Globals.RESULT_TOKEN_INVALID) {
                                // Renews the login and reloads the list only when the renewal
                                // reports a connection.
                                mGlobals.atualizaLogin(ConvenioActivity.this, new ILogin() {
                                    @Override
                                    public void onLogin(boolean possuiConexao) {
                                        if (possuiConexao) {
                                            loadConvenios();
                                        }
                                    }
                                });
                            } else {
                                // Any other Result shows the server's alert data with its Message,
                                // and the list stays unset.
                                AlertHelper.showAlertData(
                                        ConvenioActivity.this
                                        , mLlConvenio
                                        , response.body().AlertData
                                        , response.body().Message
                                );
                            }
                        }

                        @Override
                        public void onFailure(Call<ConvenioEntity> call, Throwable t) {
                            // A failure also removes the skeleton, but mListConvenios stays unset,
                            // so tapping the field opens nothing.
                            mEdtConvenio.hideSkeleton();

                            AlertHelper.showAlertError(
                                    ConvenioActivity.this
                                    , mLlConvenio
                                    , getString(R.string.http_error)
                            );
                        }
                    });
        }
    }
}
