/*
 * Logs in as a patient with a pending LGPD term and checks TermoUsoActivity. The checks cover the
 * URL it loads, that acceptance waits for the page to finish, and what acceptance, a failed
 * acceptance, back and opening the dashboard directly each lead to. carregarPagina fires the
 * WebView callbacks by hand, so each test calls it before tapping Aceito.
 */
package br.com.ralbenia.hospitalar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;

import br.com.ralbenia.hospitalar.helpers.Globals;

/** The LGPD term a patient has to accept after login. */
public class TermoUsoTest extends AppTestBase {

    /** A patient of dados.json with term 3 to accept. */
    private static final String CPF_TERMO = "529.982.247-25";
    private static final String SENHA_TERMO = "Joao@2024";

    @Test
    public void patientAcceptsTheTermAfterLoginAndGoesOnToTheDashboard() {
        TermoUsoActivity termo = entrarComTermo();

        // The term is a PDF of another host shown through Google's viewer: neither is served here.
        WebView pagina = termo.findViewById(R.id.texto_termo_uso);
        // The last URL given to the WebView must wrap the download of term 3, signed with the
        // current hashLogin, in the embedded Google viewer.
        Uri endereco = Uri.parse(shadowOf(pagina).getLastLoadedUrl());
        assertEquals("docs.google.com", endereco.getHost());
        assertEquals("/viewer", endereco.getPath());
        assertEquals("true", endereco.getQueryParameter("embedded"));
        assertEquals("https://app.healthplan.example/apps/api/Download/TermoLGPD?hashLogin="
                + Globals.mCurrentHashLogin + "&id=3", endereco.getQueryParameter("url"));

        // Aceito stays disabled until the page has finished loading.
        assertFalse(termo.findViewById(R.id.btn_aceito).isEnabled());
        carregarPagina(pagina);
        termo.findViewById(R.id.btn_aceito).performClick();
        seguir(termo, DashboardActivity.class);

        // The server kept the acceptance: the next login goes straight to the dashboard.
        entrar(CPF_TERMO, SENHA_TERMO);
    }

    @Test
    public void anAcceptanceTheServerFailsShowsTheErrorAndStaysOnTheTerm() {
        TermoUsoActivity termo = entrarComTermo();
        carregarPagina(termo.findViewById(R.id.texto_termo_uso));
        // This is armed after the page loads, so only the acceptance call fails.
        backend.falhar("AceitarTermoLGPD");

        termo.findViewById(R.id.btn_aceito).performClick();
        aguardar(() -> comTexto(termo.getWindow().getDecorView(), termo.getString(R.string.http_error)) != null);
        assertTrue(termo.findViewById(R.id.btn_aceito).isEnabled());
        assertNull(shadowOf(termo).getNextStartedActivity());
        // validarTermoAceite still being true means the term is still pending, as the last test
        // shows it turning false after acceptance.
        assertTrue(Globals.validarTermoAceite());
    }

    @Test
    public void backOnTheTermLogsOutWithoutAccepting() {
        TermoUsoActivity termo = entrarComTermo();

        // Back logs out: the term screen finishes, login opens, and Globals.mLogin is cleared.
        termo.onBackPressed();
        seguir(termo, LoginActivity.class);
        assertTrue(termo.isFinishing());
        assertNull(Globals.mLogin);

        // Logging in again still leads to the term, which shows that back did not accept it.
        entrarComTermo();
    }

    @Test
    public void dashboardOpenedWithTheTermPendingAsksForItAndGetsItBack() {
        entrarComTermo();

        // Opening the dashboard while the term is pending starts the term screen from the
        // dashboard.
        DashboardActivity dashboard = iniciar(DashboardActivity.class);
        TermoUsoActivity termo = seguir(dashboard, TermoUsoActivity.class);
        carregarPagina(termo.findViewById(R.id.texto_termo_uso));
        termo.findViewById(R.id.btn_aceito).performClick();

        // Accepting here only finishes the term screen and returns to the dashboard that started
        // it; nothing new is started and the term is no longer pending.
        aguardar(termo::isFinishing);
        assertNull(shadowOf(termo).getNextStartedActivity());
        assertFalse(Globals.validarTermoAceite());
    }

    /**
     * Logs in through the login screen with the patient who has a pending term and expects the
     * term screen next.
     */
    private TermoUsoActivity entrarComTermo() {
        LoginActivity login = iniciar(LoginActivity.class);
        digitar(login, R.id.edt_login, CPF_TERMO);
        digitar(login, R.id.edt_senha, SENHA_TERMO);
        login.findViewById(R.id.btn_acessar).performClick();
        return seguir(login, TermoUsoActivity.class);
    }

    /** The WebView tells its page started and finished loading (nothing loads here). */
    private static void carregarPagina(WebView pagina) {
        // Calls onPageStarted and onPageFinished on the WebView's own client with its last loaded
        // URL, as a real load would.
        WebViewClient cliente = shadowOf(pagina).getWebViewClient();
        String url = shadowOf(pagina).getLastLoadedUrl();
        cliente.onPageStarted(pagina, url, null);
        cliente.onPageFinished(pagina, url);
    }
}
