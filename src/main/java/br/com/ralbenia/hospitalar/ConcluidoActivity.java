/*
 * Logs in with a login and password handed over as Intent extras once the user taps the start
 * button. The login is normalised first: a value that Validacao.isCPF accepts goes through
 * removeCaracteresEspeciais, and any other value is only trimmed. The request is then posted
 * through the shared Retrofit service. On success a PrimeiroAcessoEventBus carrying the raw
 * credentials and the reply is posted on EventBus and the screen closes. Failures show a warning
 * dialog.
 */
package br.com.ralbenia.hospitalar;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import br.com.ralbenia.hospitalar.domain.PrimeiroAcessoEventBus;
import br.com.ralbenia.hospitalar.entity.LoginEntity;
import br.com.ralbenia.hospitalar.helpers.Globals;
import br.com.ralbenia.hospitalar.helpers.ProgressAppCompatActivity;
import br.com.ralbenia.hospitalar.helpers.ShowWarningMessage;
import br.com.ralbenia.hospitalar.helpers.Validacao;

import de.greenrobot.event.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConcluidoActivity extends ProgressAppCompatActivity {

    private String mLogin;
    private String mSenha;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_concluido);

        // getExtras() must be non-null, because launching without extras throws here; a missing
        // key only leaves the field null.
        mLogin = getIntent().getExtras().getString("login");
        mSenha = getIntent().getExtras().getString("senha");

        Button button = findViewById(R.id.btn_comecar);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startLogin();
            }
        });
    }

    /**
     * Faz o login com o usuário informado; em caso de sucesso, publica o evento
     * e volta para a tela anterior, caso contrário, mostra uma mensagem de alerta.
     */
    private void startLogin() {

        String login;
        if(Validacao.isCPF(mLogin))
        {
            login = Validacao.removeCaracteresEspeciais(mLogin);
        }
        else {
            login = mLogin.trim();
        }

        startLogin(
                login
                , mSenha
                , this
                , true
        );
    }

    /**
     * Method to start login
     */
    private void startLogin(String login, String senha, final ProgressAppCompatActivity context, final boolean hideLastActivity) {
        showProgress();

        LoginEntity.Request request = new LoginEntity.Request();
        request.coopId = BuildConfig.COOP_ID;
        request.login = login;
        request.senha = senha;
        request.appVersion = mGlobals.getAppVersionName();
        request.deviceToken = "";
        request.deviceType = String.valueOf(Globals.DEVICE_TYPE);
        request.osVersion = Build.VERSION.RELEASE;

        Call<LoginEntity> call = mGlobals.mService.postLogin(request);
        call.enqueue(new Callback<LoginEntity>() {
            @Override
            public void onResponse(Call<LoginEntity> call, Response<LoginEntity> response) {
                // The progress is hidden for every reply; a null body then ends the callback with
                // no message.
                hideProgress();

                LoginEntity resposta = response.body();
                if(resposta != null) {
                    if (resposta.Result == Globals.RESULT_SUCCESS) {
                        // The event carries the original mLogin, not the normalised value sent to
                        // the server, together with the whole reply.
                        EventBus.getDefault().post(
                                new PrimeiroAcessoEventBus(
                                        true
                                        , mLogin
                                        , mSenha
                                        , resposta
                                )
                        );
                        onBackPressed(false);
                    } else if (resposta.Result != 97) {

                        new ShowWarningMessage(
                                context
                                , getString(R.string.alerta)
                                , getString(R.string.ok)
                                , R.drawable.vd_warning
                                , resposta.Message
                        );
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginEntity> call, Throwable t) {
                hideProgress();

                // A transport failure also clears the static login state in Globals before it
                // shows the throwable's text.
                Globals.mLogin = null;
                Globals.mCurrentHashLogin = "";

                new ShowWarningMessage(
                        ConcluidoActivity.this
                        , t.fillInStackTrace().toString()
                );
            }
        });
    }
}
