/*
 * Exercises login and session handling through the activities and the static state kept in
 * Globals: successful and refused logins, field checks, the minimum-version check, renewal of an
 * expired session, logout and device registration. Globals holds the login, the password and the
 * session hash, so tests read it to confirm what a flow stored or cleared, and one test empties
 * those fields by hand to act as a new start of the app. Server behaviour is steered through the
 * backend's failure switch, its session expiry call and a system property for the minimum version,
 * which is cleared in a finally block.
 */
package br.com.ralbenia.hospitalar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import br.com.ralbenia.hospitalar.helpers.Globals;
import br.com.ralbenia.hospitalar.layout.AbsEditTextCustom;
import br.com.ralbenia.hospitalar.layout.TextViewCustom;

/** Login, the update asked of an outdated app, the renewal of an expired session, logout and the device registration. */
public class LoginTest extends AppTestBase {

    @Test
    public void loginOpensTheDashboardOfThePatient() {
        DashboardActivity dashboard = entrar("111.444.777-35", SENHA);

        // The name field fills only after the dashboard's data arrives, so the wait is on its
        // text.
        aguardar(() -> "Maria".contentEquals(((TextViewCustom) dashboard.findViewById(R.id.tv_nome)).getText()));
        // A successful login stores the patient's CPF and the typed password in Globals.
        assertEquals(CPF, Globals.mLogin.cpf);
        assertEquals(SENHA, Globals.mCurrentSenha);
    }

    @Test
    public void aLoginKeptFromTheLastSessionOpensTheDashboardAtStartUntilTheUserLogsOut() {
        entrar(CPF, SENHA);
        // The app is opened again: only what Globals keeps in its preferences is left.
        Globals.mLogin = null;
        Globals.mDashboard = null;
        Globals.mCurrentHashLogin = "";
        Globals.mCurrentSenha = "";
        ((Globals) RuntimeEnvironment.getApplication()).LoadPrefs();

        // The splash screen moves on to login, and login moves on to the dashboard without any
        // input, which shows the kept login is used.
        LoginActivity login = seguir(iniciar(SplashActivity.class), LoginActivity.class);
        DashboardActivity dashboard = seguir(login, DashboardActivity.class);
        aguardar(() -> "Maria".contentEquals(((TextViewCustom) dashboard.findViewById(R.id.tv_nome)).getText()));

        // This navigation code is the one abrirPerfil in PerfilTest uses, and edt_sair sits on
        // that page.
        dashboard.onClickNavigation(6006, true);
        esperar();
        ((AbsEditTextCustom) dashboard.findViewById(R.id.edt_sair)).getEditText().performClick();
        LoginActivity depoisDeSair = seguir(dashboard, LoginActivity.class);
        esperar();
        // The login screen reached by logging out starts nothing further, so the kept login was
        // dropped along with the session.
        assertNull(shadowOf(depoisDeSair).getNextStartedActivity());
    }

    @Test
    public void wrongPasswordIsRefusedWithTheServersMessage() {
        LoginActivity login = iniciar(LoginActivity.class);
        digitar(login, R.id.edt_login, CPF);
        digitar(login, R.id.edt_senha, "Errada@123");
        login.findViewById(R.id.btn_acessar).performClick();

        // The refusal shows the server's message, and nothing is stored: mLogin stays null and the
        // password stays empty.
        aguardar(() -> comTexto(login.getWindow().getDecorView(), "CPF ou senha inválidos.") != null);
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(Globals.mLogin);
        assertEquals("", Globals.mCurrentSenha);
    }

    @Test
    public void aLoginAnsweredWithAnHttpErrorIsToldAndTheButtonWorksAgain() {
        // The failure is set before the login screen starts, so the login request is the one that
        // fails.
        backend.falhar("login");
        LoginActivity login = iniciar(LoginActivity.class);
        digitar(login, R.id.edt_login, CPF);
        digitar(login, R.id.edt_senha, SENHA);
        login.findViewById(R.id.btn_acessar).performClick();

        // The button being enabled again marks the end of the request; the latest dialog, the
        // error, must still be showing.
        aguardar(() -> login.findViewById(R.id.btn_acessar).isEnabled());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(Globals.mLogin);
    }

    @Test
    public void emptyOrWrongFieldsAreToldOnTheFieldWithoutSending() {
        LoginActivity login = iniciar(LoginActivity.class);
        // Pressing with both fields empty shows an error on each of them.
        login.findViewById(R.id.btn_acessar).performClick();
        assertErro(login.findViewById(R.id.edt_login), "Informe seu CPF.");
        assertErro(login.findViewById(R.id.edt_senha), "Informe sua senha.");

        // A CPF that differs from a valid one only in its last check digit is refused as invalid.
        digitar(login, R.id.edt_login, "111.444.777-36");
        digitar(login, R.id.edt_senha, SENHA);
        login.findViewById(R.id.btn_acessar).performClick();
        assertErro(login.findViewById(R.id.edt_login), "CPF inválido.");
        // The password is filled now, so its error is hidden on this press.
        assertFalse(login.findViewById(R.id.edt_senha).findViewById(R.id.tv_erro).isShown());

        // The pause gives any request time to finish; no activity starts and no login is stored.
        esperar();
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(Globals.mLogin);
    }

    @Test
    public void anAppOlderThanTheServersMinimumIsAskedToUpdateFromTheStore() {
        // 3.10 is above the app's 3.3.0 only when the parts are compared as numbers.
        System.setProperty("backend.versaoMinima", "3.10");
        // The property is removed in finally, so later tests do not inherit it even when an
        // assertion fails.
        try {
            LoginActivity login = iniciar(LoginActivity.class);
            digitar(login, R.id.edt_login, CPF);
            digitar(login, R.id.edt_senha, SENHA);
            login.findViewById(R.id.btn_acessar).performClick();

            aguardar(() -> ShadowDialog.getLatestDialog() != null);
            Dialog alerta = ShadowDialog.getLatestDialog();
            assertEquals("Nova versão disponível", ((TextView) alerta.findViewById(R.id.tv_title)).getText().toString());
            // The OK button of the update alert opens a VIEW intent on the store page for the
            // app's package, and no login is kept.
            alerta.findViewById(R.id.btn_ok).performClick();
            Intent loja = shadowOf(login).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, loja.getAction());
            assertEquals("market://details?id=br.com.ralbenia.hospitalar", loja.getDataString());
            assertNull(Globals.mLogin);
        } finally {
            System.clearProperty("backend.versaoMinima");
        }
    }

    @Test
    public void anExpiredSessionIsRenewedAndTheCallGoesThrough() {
        entrar(CPF, SENHA);
        // The hash from login is kept to compare with the one after the expired session is
        // renewed.
        String sessao = Globals.mCurrentHashLogin;
        backend.expirarSessoes();

        NotificacoesActivity notificacoes = iniciar(NotificacoesActivity.class);
        RecyclerView lista = notificacoes.findViewById(R.id.rv_notificacoes);
        // The notifications list loading with its rows shows the call went through after the
        // expiry.
        aguardar(() -> lista.getAdapter() != null && lista.getAdapter().getItemCount() > 0
                && comTexto(lista, "Sua consulta de Cardiologia com a Dra. Helena Martins está confirmada.") != null);
        // A different hash in Globals shows a new session was obtained.
        assertNotEquals(sessao, Globals.mCurrentHashLogin);
    }

    @Test
    public void logoutFromTheProfileReturnsToLoginAndRegistersTheDeviceAgain() {
        DashboardActivity dashboard = entrar(CPF, SENHA);
        dashboard.onClickNavigation(6006, true);
        esperar();
        // A new push token, which only a registration after the logout can send.
        ((Globals) dashboard.getApplication()).saveTokenFireBase("local-novo");

        // As elsewhere, the click goes to the field's inner EditText, not to its wrapper.
        View sair = dashboard.findViewById(R.id.edt_sair);
        ((br.com.ralbenia.hospitalar.layout.AbsEditTextCustom) sair).getEditText().performClick();

        seguir(dashboard, LoginActivity.class);
        // Logging out finishes the dashboard and clears mLogin.
        assertTrue(dashboard.isFinishing());
        assertNull(Globals.mLogin);
        // The backend's device map must end up with the new token under this device's UUID, sent
        // by a registration after the logout.
        aguardar(() -> "local-novo".equals(backend.getDevices().get(Globals.mDeviceUUID)));
    }

    @Test
    public void theDeviceIsRegisteredWithThePushTokenAtStartUp() {
        // No login happens here; registration at start is keyed by Globals.mDeviceUUID.
        aguardar(() -> backend.getDevices().containsKey(Globals.mDeviceUUID));
        String token = backend.getDevices().get(Globals.mDeviceUUID);
        assertNotNull(token);
        // The token starts with local-, the same prefix as the token the logout test saves.
        assertTrue(token.startsWith("local-"));
    }

    private static void assertErro(View campo, String erro) {
        TextView tvErro = campo.findViewById(R.id.tv_erro);
        // The error TextView is looked up inside the given field; isShown also needs all its
        // ancestors visible.
        assertTrue(tvErro.isShown());
        assertEquals(erro, tvErro.getText().toString());
    }
}
