/*
 * Lets the user edit the phone and email of the profile held in Globals.mPerfil and send them,
 * with the rest of that stored profile, to the profile-update service. init fills both fields from
 * the profile and attaches text watchers that keep the save button enabled only while both fields
 * are non-empty. Clicking save runs salvarContatos, which locks the fields, enqueues the request
 * and handles the asynchronous reply. On success an alert is shown and dismissing it leaves the
 * screen. On an invalid token the login is renewed and the save is retried; other results and
 * transport failures unlock the fields and show an alert.
 */
package br.com.ralbenia.hospitalar;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import br.com.ralbenia.hospitalar.entity.AtualizarPerfilEntity;
import br.com.ralbenia.hospitalar.helpers.AlertHelper;
import br.com.ralbenia.hospitalar.helpers.Globals;
import br.com.ralbenia.hospitalar.helpers.ProgressAppCompatActivity;
import br.com.ralbenia.hospitalar.helpers.Validacao;
import br.com.ralbenia.hospitalar.interfaces.ILogin;
import br.com.ralbenia.hospitalar.layout.EditTextCustom;
import br.com.ralbenia.hospitalar.layout.EditTextFoneCustom;
import br.com.ralbenia.hospitalar.layout.LoadingButtonCustom;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class DadosContatoActivity extends ProgressAppCompatActivity {

    private EditTextFoneCustom mEdtTelefone;

    private EditTextCustom mEdtEmail;

    public LoadingButtonCustom mBtnSalvar;

    private ConstraintLayout mLlDadosContato;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dados_contato, getString(R.string.atualizar_contatos), 0, getResources().getDimensionPixelSize(R.dimen.action_button_right));

        init();
    }

    private void init() {

        mLlDadosContato = findViewById(R.id.ll_dados_contato);

        // With no profile loaded, none of the fields or the button are looked up, so they stay
        // null and no listener is attached.
        if (Globals.mPerfil != null) {

            mEdtTelefone = findViewById(R.id.edt_telefone);
            mEdtTelefone.setText(Globals.mPerfil.phone);
            // The watcher is attached after setText, so filling the field does not run it while
            // mBtnSalvar is still unassigned.
            setEditChange(mEdtTelefone.getEditText());

            mEdtEmail = findViewById(R.id.edt_email);
            mEdtEmail.setText(Globals.mPerfil.email);
            setEditChange(mEdtEmail.getEditText());

            mBtnSalvar = findViewById(R.id.btn_proximo);
            // The initial state comes from the pre-filled values; for example, a profile with a
            // phone but an empty email opens with the button disabled.
            mBtnSalvar.setEnable(getEnableButton());
            mBtnSalvar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    salvarContatos();
                }
            });
        }
    }

    private void setEditChange(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // Re-evaluated on every text change in either field.
                mBtnSalvar.setEnable(getEnableButton());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so the button needs some text in each
     * field; no format is checked here.
     */
    private boolean getEnableButton() {
        String telefone = mEdtTelefone.getText();
        String email = mEdtEmail.getText();
        return !TextUtils.isEmpty(telefone) && !TextUtils.isEmpty(email);
    }

    /**
     * Paired with endSalvarContatos: the inputs are locked while the request is in flight so the
     * values being sent cannot change.
     */
    private void startSalvarContatos() {
        mEdtTelefone.setEnable(false);
        mEdtEmail.setEnable(false);
        mBtnSalvar.showProgress();
    }

    private void endSalvarContatos() {
        mEdtTelefone.setEnable(true);
        mEdtEmail.setEnable(true);
        mBtnSalvar.hideProgress();
    }

    private void salvarContatos() {

        // Globals.mPerfil is shared static state, so it is checked again at save time.
        if (Globals.mPerfil != null) {

            startSalvarContatos();

            // Every field except phone and email is copied unchanged from the stored profile. The
            // phone has its special characters stripped by Validacao, while the email is sent as
            // typed.
            AtualizarPerfilEntity.Request data = new AtualizarPerfilEntity.Request(Globals.mPerfil.cpf,
                    Globals.mPerfil.nome_paciente,
                    Validacao.removeCaracteresEspeciais(mEdtTelefone.getText()),
                    mEdtEmail.getText(),
                    Globals.mPerfil.endereco,
                    Globals.mPerfil.cep,
                    Globals.mPerfil.numero,
                    Globals.mPerfil.complemento,
                    Globals.mPerfil.bairro,
                    Globals.mPerfil.cidade,
                    Globals.mPerfil.estado,
                    Globals.mPerfil.convenio.valor,
                    Globals.mPerfil.data_nascimento);

            Call<AtualizarPerfilEntity.Response> call = mGlobals.mService.postAtualizarPerfil(data);
            call.enqueue(new Callback<AtualizarPerfilEntity.Response>() {

                @Override
                public void onResponse(Call<AtualizarPerfilEntity.Response> call, Response<AtualizarPerfilEntity.Response> response) {
                    // A reply without a body is routed to onFailure, wrapped in an HttpException,
                    // so it gets the same unlock-and-error handling as a transport failure.
                    if (response.body() == null) {
                        onFailure(call, new HttpException(response));
                        return;
                    }

                    AtualizarPerfilEntity.Response result = response.body();

                    if (result.Result == Globals.RESULT_SUCCESS) {

                        // On success only the button's progress is cleared and the fields stay
                        // locked, because dismissing the alert calls onBackPressed and leaves the
                        // screen.
                        mBtnSalvar.hideProgress();
                        mBtnSalvar.setEnable(true);

                        AlertHelper.showAlertData(DadosContatoActivity.this, mLlDadosContato, result.AlertData, new AlertHelper.IAlertCaller() {
                            @Override
                            public void onClickAlert(int tag, Object data){
                                onBackPressed();
                            }
                        });

                    } else if (response.body().Result == Globals.RESULT_TOKEN_INVALID) {

                        // token renovado: tenta salvar novamente após o novo login
                        mGlobals.atualizaLogin(DadosContatoActivity.this, new ILogin() {
                            @Override
                            public void onLogin(boolean logged) {
                                // Only a successful renewal triggers the retry; the retry rebuilds
                                // the request from the current field text.
                                if (logged) {
                                    salvarContatos();
                                }
                            }
                        });

                    } else {

                        // The fields are unlocked before the server's AlertData and Message are
                        // shown, so the user can correct the values and try again.
                        endSalvarContatos();

                        AlertHelper.showAlertData(DadosContatoActivity.this, mLlDadosContato, result.AlertData, response.body().Message);
                    }
                }

                @Override
                public void onFailure(Call<AtualizarPerfilEntity.Response> call, Throwable t) {

                    // Reached for network errors and for bodiless replies; both show the generic
                    // http_error text.
                    endSalvarContatos();

                    AlertHelper.showAlertError(DadosContatoActivity.this, mLlDadosContato, getString(R.string.http_error));
                }
            });
        }
    }
}
