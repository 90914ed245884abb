/*
 * Shows the profile's address fields filled from Globals.mPerfil and lets the user edit and save
 * them. Watchers on the required fields recheck getEnableButton after each edit to enable or
 * disable the save button. A click runs salvarEndereco, which locks the fields, shows the button's
 * progress and posts the whole profile. The callback then either closes the screen through the
 * alert, logs in again and retries, or unlocks the fields and shows the error.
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
import br.com.ralbenia.hospitalar.layout.AbsEditTextCustom;
import br.com.ralbenia.hospitalar.layout.EditTextCepCustom;
import br.com.ralbenia.hospitalar.layout.EditTextCustom;
import br.com.ralbenia.hospitalar.layout.LoadingButtonCustom;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Edits the address of the profile. The other fields of the profile are resent as they are.
 */
public class EnderecoActivity extends ProgressAppCompatActivity {

    /**
     * Found and filled only when a profile exists, so they stay null otherwise.
     */
    private EditTextCepCustom mEdtCep;
    private EditTextCustom mEdtEndereco;
    private EditTextCustom mEdtNumero;
    private EditTextCustom mEdtComplemento;
    private EditTextCustom mEdtBairro;
    private EditTextCustom mEdtCidade;
    private EditTextCustom mEdtEstado;

    /**
     * Its enabled state comes from getEnableButton, set once in init and again on each edit of a
     * required field.
     */
    public LoadingButtonCustom mBtnSalvar;

    private ConstraintLayout mLlEndereco;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The four-argument overload puts the layout under the progress overlay and adds a toolbar
        // with a back arrow and the screen's title.
        setContentView(R.layout.activity_endereco, getString(R.string.atualizar_endereco), 0, getResources().getDimensionPixelSize(R.dimen.action_button_right));

        init();
    }

    private void init() {
        mLlEndereco = findViewById(R.id.ll_endereco);

        // With no profile, no field is found or filled and the button gets no listener, so the
        // screen stays as laid out.
        if (Globals.mPerfil != null) {
            mEdtCep = findViewById(R.id.edt_cep);
            mEdtEndereco = findViewById(R.id.edt_endereco);
            mEdtNumero = findViewById(R.id.edt_numero);
            mEdtComplemento = findViewById(R.id.edt_complemento);
            mEdtBairro = findViewById(R.id.edt_bairro);
            mEdtCidade = findViewById(R.id.edt_cidade);
            mEdtEstado = findViewById(R.id.edt_estado);

            // The texts are set before any watcher is attached, so these calls don't reach the
            // button.
            mEdtCep.setText(Globals.mPerfil.cep);
            mEdtEndereco.setText(Globals.mPerfil.endereco);
            mEdtNumero.setText(Globals.mPerfil.numero);
            mEdtComplemento.setText(Globals.mPerfil.complemento);
            mEdtBairro.setText(Globals.mPerfil.bairro);
            mEdtCidade.setText(Globals.mPerfil.cidade);
            mEdtEstado.setText(Globals.mPerfil.estado);

            mBtnSalvar = findViewById(R.id.btn_proximo);
            // Computed once here because the watchers added below don't see the prefill above.
            mBtnSalvar.setEnable(getEnableButton());
            mBtnSalvar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    salvarEndereco();
                }
            });

            // The complement gets no watcher since it is optional and never affects the button.
            for (AbsEditTextCustom campo : getCamposObrigatorios()) {
                setEditChange(campo.getEditText());
            }
        }
    }

    /**
     * Every field but the complement must be filled, the CEP with its 8 digits.
     */
    private AbsEditTextCustom[] getCamposObrigatorios() {
        // A new array on each call, in form order. Leaving the complement out lets an empty
        // complement pass.
        return new AbsEditTextCustom[]{mEdtCep, mEdtEndereco, mEdtNumero, mEdtBairro, mEdtCidade, mEdtEstado};
    }

    private void setEditChange(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // Any change in a required field rechecks every field, not just the edited one.
                mBtnSalvar.setEnable(getEnableButton());
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * Stops at the first empty field. For example, an empty Numero returns false before the CEP is
     * checked.
     */
    private boolean getEnableButton() {
        for (AbsEditTextCustom campo : getCamposObrigatorios()) {
            if (TextUtils.isEmpty(campo.getText())) {
                return false;
            }
        }
        return Validacao.validaCep(mEdtCep.getText());
    }

    /**
     * The complement is toggled on its own because the required-field array leaves it out.
     */
    private void setCamposEnable(boolean enable) {
        for (AbsEditTextCustom campo : getCamposObrigatorios()) {
            campo.setEnable(enable);
        }
        mEdtComplemento.setEnable(enable);
    }

    private void salvarEndereco() {
        // The fields stay locked while the request is in flight, so the form can't be edited away
        // from what was sent.
        setCamposEnable(false);
        mBtnSalvar.showProgress();

        // Only the address comes from the form. CPF, name, phone, email, the convenio's valor and
        // birth date are resent from mPerfil. The CEP goes through
        // Validacao.removeCaracteresEspeciais, and the other texts are sent as typed.
        AtualizarPerfilEntity.Request data = new AtualizarPerfilEntity.Request(Globals.mPerfil.cpf,
                Globals.mPerfil.nome_paciente,
                Globals.mPerfil.phone,
                Globals.mPerfil.email,
                mEdtEndereco.getText(),
                Validacao.removeCaracteresEspeciais(mEdtCep.getText()),
                mEdtNumero.getText(),
                mEdtComplemento.getText(),
                mEdtBairro.getText(),
                mEdtCidade.getText(),
                mEdtEstado.getText(),
                Globals.mPerfil.convenio.valor,
                Globals.mPerfil.data_nascimento);

        // Asynchronous: the Retrofit callback runs later on the main thread, after salvarEndereco
        // has returned.
        mGlobals.mService.postAtualizarPerfil(data).enqueue(new Callback<AtualizarPerfilEntity.Response>() {
            @Override
            public void onResponse(Call<AtualizarPerfilEntity.Response> call, Response<AtualizarPerfilEntity.Response> response) {
                AtualizarPerfilEntity.Response result = response.body();

                // On success the fields stay locked. Tapping the alert leaves the screen through
                // onBackPressed.
                if (result.Result == Globals.RESULT_SUCCESS) {
                    mBtnSalvar.hideProgress();
                    AlertHelper.showAlertData(EnderecoActivity.this, mLlEndereco, result.AlertData, new AlertHelper.IAlertCaller() {
                        @Override
                        public void onClickAlert(int tag, Object data) {
                            onBackPressed();
                        }
                    });
                } else if (result.Result == Globals.RESULT_TOKEN_INVALID) {
                    // The progress and the locked fields are kept. Only a successful login runs
                    // salvarEndereco again, which rebuilds the request from the fields' current
                    // texts.
                    mGlobals.atualizaLogin(EnderecoActivity.this, new ILogin() {
                        @Override
                        public void onLogin(boolean logged) {
                            if (logged) {
                                salvarEndereco();
                            }
                        }
                    });
                } else {
                    // Any other result unlocks the form and shows the server's alert or message.
                    setCamposEnable(true);
                    mBtnSalvar.hideProgress();
                    AlertHelper.showAlertData(EnderecoActivity.this, mLlEndereco, result.AlertData, result.Message);
                }
            }

            @Override
            public void onFailure(Call<AtualizarPerfilEntity.Response> call, Throwable t) {
                // A transport failure unlocks the form and shows the generic HTTP error.
                setCamposEnable(true);
                mBtnSalvar.hideProgress();
                AlertHelper.showAlertError(EnderecoActivity.this, mLlEndereco, getString(R.string.http_error));
            }
        });
    }
}
