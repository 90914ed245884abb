package br.com.ralbenia.hospitalar;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import br.com.ralbenia.hospitalar.domain.LoginEventBus;
import br.com.ralbenia.hospitalar.entity.AbstractEntity;
import br.com.ralbenia.hospitalar.entity.LoginEntity;
import br.com.ralbenia.hospitalar.entity.PushEntity;
import br.com.ralbenia.hospitalar.helpers.AlertHelper;
import br.com.ralbenia.hospitalar.helpers.Globals;
import br.com.ralbenia.hospitalar.helpers.KeyboardHelper;
import br.com.ralbenia.hospitalar.helpers.ProgressAppCompatActivity;
import br.com.ralbenia.hospitalar.helpers.ShowWarningMessage;
import br.com.ralbenia.hospitalar.helpers.Validacao;
import br.com.ralbenia.hospitalar.layout.CPFEditTextCustom;
import br.com.ralbenia.hospitalar.layout.LoadingButtonCustom;
import br.com.ralbenia.hospitalar.layout.PasswordEditTextCustom;
import br.com.ralbenia.hospitalar.layout.TextViewCustom;

import de.greenrobot.event.EventBus;

/**
 * Login with CPF and password. On success it opens the dashboard, or the terms of use first when
 * they have to be accepted. A login kept from the last session is started again by itself.
 */
public class LoginActivity extends ProgressAppCompatActivity {

    private RelativeLayout mLlLogin;
    private CPFEditTextCustom mEdtLogin;
    private PasswordEditTextCustom mEdtSenha;
    private LoadingButtonCustom mBtnAcessar;
    /** Set while the login started here is under way: first access and recovery, above this screen, log in too. */
    private boolean mEntrando;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // Registered in onCreate and unregistered in onDestroy, so onEvent is called only while
        // this screen exists.
        EventBus.getDefault().register(this);

        init();
        // Runs before entrarComLoginGuardado, which stays on this screen when these same extras
        // are present, so the alert or message shows here.
        tratarExtras(getIntent());
        entrarComLoginGuardado(getIntent());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void init() {
        mLlLogin = findViewById(R.id.ll_login);

        mEdtLogin = findViewById(R.id.edt_login);
        // The login name is kept after a logout, so the CPF comes back filled in.
        if (!TextUtils.isEmpty(Globals.mCurrentLogin)) {
            mEdtLogin.setText(Globals.mCurrentLogin);
        }
        mEdtSenha = findViewById(R.id.edt_senha);

        mBtnAcessar = findViewById(R.id.btn_acessar);
        mBtnAcessar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                acessar();
            }
        });

        findViewById(R.id.login_esqueci_minha_senha).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityLeftToRight(new Intent(LoginActivity.this, RecuperarSenhaActivity.class));
            }
        });

        findViewById(R.id.cl_primeiro_acesso).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityLeftToRight(new Intent(LoginActivity.this, PrimeiroAcessoActivity.class));
            }
        });

        ((TextViewCustom) findViewById(R.id.login_versao)).setTextCustom(mGlobals.getVersaoFormatada());
    }

    private void tratarExtras(Intent intent) {
        // Result 6 (new version) comes from the dashboard with the full-screen alert to show.
        if (intent.getIntExtra("result", 0) == Globals.RESULT_NOVA_ATUALIZACAO) {
            AbstractEntity.AlertData alertData = (AbstractEntity.AlertData) intent.getSerializableExtra("alertData");
            if (alertData != null && alertData.fullScreenData != null) {
                Globals.onResultNovaAtualizacao(this, alertData);
            }
        }

        // A tapped push notification shows its message.
        PushEntity push = (PushEntity) intent.getSerializableExtra("push");
        if (push != null) {
            new ShowWarningMessage(this, push.title, null, 0, push.message);
        }
    }

    /**
     * A login and password kept from the last session log in again, and the dashboard opens at once
     * (it draws from the stored dashboard until the login ends). Not when the dashboard sent the
     * user here with a login's result, nor over a tapped push's message.
     */
    private void entrarComLoginGuardado(Intent intent) {
        // The automatic login needs both a kept login and a kept password. A "result" or "push"
        // extra keeps the user here to read it.
        if (TextUtils.isEmpty(Globals.mCurrentLogin) || TextUtils.isEmpty(Globals.mCurrentSenha)
                || intent.hasExtra("result") || intent.hasExtra("push")) {
            return;
        }
        // mEntrando stays false and this screen finishes, so the result of this login is not
        // handled here.
        mGlobals.startLogin(this, Globals.mCurrentLogin, Globals.mCurrentSenha);
        Intent dashboard = new Intent(this, DashboardActivity.class);
        // NEW_TASK with CLEAR_TASK empties the back stack, so Back from the dashboard does not
        // return to the login.
        dashboard.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(dashboard);
        finish();
    }

    /**
     * Both fields are checked before returning, so a bad CPF and an empty password show their
     * errors together.
     */
    private boolean validarDados() {
        boolean valido = true;

        String cpf = mEdtLogin.getText();
        if (TextUtils.isEmpty(cpf)) {
            mEdtLogin.setError(getString(R.string.informe_seu_cpf));
            valido = false;
        } else if (!Validacao.isCPF(cpf)) {
            mEdtLogin.setError(getString(R.string.cpf_invalido));
            valido = false;
        } else {
            // A null error clears the one left by an earlier attempt.
            mEdtLogin.setError(null);
        }

        if (TextUtils.isEmpty(mEdtSenha.getText())) {
            mEdtSenha.setError(getString(R.string.informe_sua_senha));
            valido = false;
        } else {
            mEdtSenha.setError(null);
        }

        return valido;
    }

    private void acessar() {
        if (validarDados()) {
            KeyboardHelper.hideKeyboardNew(this, mEdtSenha);
            mBtnAcessar.showProgress();
            // Set before startLogin, so the event from this login is not dropped by onEvent.
            mEntrando = true;
            mGlobals.startLogin(this, mEdtLogin.getText(), mEdtSenha.getText());
        }
    }

    public void onEvent(final LoginEventBus loginEventBus) {
        // Views are touched only on the UI thread, since the event may be posted from another one.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!mEntrando) {
                    return;
                }
                // Cleared first, so any later event is ignored until the user taps Acessar again.
                mEntrando = false;
                mBtnAcessar.hideProgress();

                if (loginEventBus.getSucesso()) {
                    Intent intent;
                    // When this returns true, the terms screen opens before the dashboard, with
                    // the term id taken from the stored dashboard.
                    if (Globals.validarTermoAceite()) {
                        intent = new Intent(LoginActivity.this, TermoUsoActivity.class);
                        intent.putExtra("termoAceite", Globals.mDashboard.idTermoLGPD);
                    } else {
                        intent = new Intent(LoginActivity.this, DashboardActivity.class);
                    }
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                } else {
                    // A transport failure was already told by Globals (login is null then).
                    LoginEntity loginEntity = loginEventBus.getLogin();
                    if (loginEntity != null) {
                        // The full-screen new-version alert needs AlertData and its
                        // fullScreenData; otherwise the ordinary alert with the message is shown.
                        if (loginEntity.Result == Globals.RESULT_NOVA_ATUALIZACAO && loginEntity.AlertData != null
                                && loginEntity.AlertData.fullScreenData != null) {
                            Globals.onResultNovaAtualizacao(LoginActivity.this, loginEntity.AlertData);
                        } else {
                            AlertHelper.showAlertData(LoginActivity.this, mLlLogin, loginEntity.AlertData, loginEntity.Message);
                        }
                    }
                }
            }
        });
    }
}
