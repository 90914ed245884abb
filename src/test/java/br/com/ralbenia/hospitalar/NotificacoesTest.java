/*
 * Checks the notifications screen and the news screens by tapping rows and following the
 * activities they start. Rows are found by their text, with the three constants naming the
 * notifications the tests use, and naoLida climbs from that text to its row to read the unread
 * mark. Read state is checked in two places: in the row marks of a newly started list and in the
 * unread count kept in Globals.mDashboard.notificacao.qtdNotificacoes. abrirNotificacoes combines
 * login, the start of the list and the wait for one row, so failures can be set up afterwards on a
 * loaded list.
 */
package br.com.ralbenia.hospitalar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import br.com.ralbenia.hospitalar.helpers.Globals;

/** The notifications (list, read, their navigation), the news list and a news item. */
public class NotificacoesTest extends AppTestBase {

    private static final String CONSULTA_CONFIRMADA = "Sua consulta de Cardiologia com a Dra. Helena Martins está confirmada.";
    private static final String RESULTADO_EXAME = "O resultado do seu exame Hemograma completo já está disponível.";
    private static final String CAMPANHA_GRIPE = "Começou a campanha de vacinação contra a gripe.";

    @Test
    public void tappingANotificationMarksItReadAndGoesToItsTab() {
        DashboardActivity dashboard = entrar(CPF, SENHA);
        dashboard.findViewById(R.id.actionbar_notificacoes).performClick();
        NotificacoesActivity notificacoes = seguir(dashboard, NotificacoesActivity.class);
        RecyclerView lista = notificacoes.findViewById(R.id.rv_notificacoes);
        aguardar(() -> comTexto(lista, CONSULTA_CONFIRMADA) != null);
        // Four notifications, the confirmed appointment unread and the campaign already read.
        assertEquals(4, lista.getAdapter().getItemCount());
        assertTrue(naoLida(lista, CONSULTA_CONFIRMADA));
        assertFalse(naoLida(lista, CAMPANHA_GRIPE));

        // Tapping the row finishes the notifications screen and moves the dashboard's pager to
        // page 1.
        tocar(lista, CONSULTA_CONFIRMADA);
        esperar();
        assertTrue(notificacoes.isFinishing());
        assertEquals(1, dashboard.mViewPager.getCurrentItem());

        // The server kept it read: the list opened again shows it so.
        NotificacoesActivity deNovo = iniciar(NotificacoesActivity.class);
        RecyclerView novaLista = deNovo.findViewById(R.id.rv_notificacoes);
        aguardar(() -> comTexto(novaLista, CONSULTA_CONFIRMADA) != null);
        assertFalse(naoLida(novaLista, CONSULTA_CONFIRMADA));
        // Of the two unread at login, one remains after this one was read.
        assertEquals(1, Globals.mDashboard.notificacao.qtdNotificacoes);
    }

    @Test
    public void anExamResultNotificationGoesToTheExamsTabAndOnceReadIsNotCountedAgain() {
        DashboardActivity dashboard = entrar(CPF, SENHA);
        NotificacoesActivity notificacoes = iniciar(NotificacoesActivity.class);
        RecyclerView lista = notificacoes.findViewById(R.id.rv_notificacoes);
        aguardar(() -> comTexto(lista, RESULTADO_EXAME) != null);
        // Two unread before the tap.
        assertEquals(2, Globals.mDashboard.notificacao.qtdNotificacoes);

        tocar(lista, RESULTADO_EXAME);
        esperar();
        assertTrue(notificacoes.isFinishing());
        // An exam result leads to pager page 2, the slot ExamesTest reads the exams page from, and
        // the unread count drops to 1.
        assertEquals(2, dashboard.mViewPager.getCurrentItem());
        assertEquals(1, Globals.mDashboard.notificacao.qtdNotificacoes);

        NotificacoesActivity deNovo = iniciar(NotificacoesActivity.class);
        RecyclerView novaLista = deNovo.findViewById(R.id.rv_notificacoes);
        // The reopened list must show the row as read before it is tapped again.
        aguardar(() -> comTexto(novaLista, RESULTADO_EXAME) != null && !naoLida(novaLista, RESULTADO_EXAME));
        tocar(novaLista, RESULTADO_EXAME);
        esperar();
        // Tapping a notification that is already read leaves the count at 1, so a read one is not
        // subtracted twice.
        assertEquals(1, Globals.mDashboard.notificacao.qtdNotificacoes);
    }

    @Test
    public void markingReadOrLoadingTheListTheServerFailsShowsTheError() {
        NotificacoesActivity notificacoes = abrirNotificacoes(RESULTADO_EXAME);
        // Both failures are set before the tap: marking as read fails now, and the list reload
        // below fails too.
        backend.falhar("NotificacaoLida");
        backend.falhar("Notificacoes");

        tocar(notificacoes.findViewById(R.id.rv_notificacoes), RESULTADO_EXAME);
        aguardar(() -> comTexto(notificacoes.getWindow().getDecorView(), notificacoes.getString(R.string.http_error)) != null);
        fecharBanner(notificacoes);

        NotificacoesActivity deNovo = iniciar(NotificacoesActivity.class);
        aguardar(() -> comTexto(deNovo.getWindow().getDecorView(), deNovo.getString(R.string.http_error)) != null);
        // A list that failed to load has no rows.
        assertEquals(0, ((RecyclerView) deNovo.findViewById(R.id.rv_notificacoes)).getAdapter().getItemCount());
    }

    @Test
    public void aNewsNotificationOpensThatNews() {
        NotificacoesActivity notificacoes = abrirNotificacoes(CAMPANHA_GRIPE);

        tocar(notificacoes.findViewById(R.id.rv_notificacoes), CAMPANHA_GRIPE);
        NoticiaDetalhesActivity noticia = seguir(notificacoes, NoticiaDetalhesActivity.class);
        // The detail screen fills its title after loading, so the wait is on the title text.
        aguardar(() -> "Campanha de vacinação contra a gripe".contentEquals(((TextView) noticia.findViewById(R.id.tv_titulo)).getText()));
    }

    @Test
    public void newsCardTitleListsTheNewsAndAnItemOpensIt() {
        DashboardActivity dashboard = entrar(CPF, SENHA);
        View tela = dashboard.getWindow().getDecorView();
        // The dashboard's news card must have loaded before its title is tapped.
        aguardar(() -> comTexto(tela, "Campanha de vacinação contra a gripe") != null);

        tocar(tela, "Fique por dentro");
        NoticiasActivity noticias = seguir(dashboard, NoticiasActivity.class);
        RecyclerView lista = noticias.findViewById(R.id.rv_noticias);
        esperar();
        // The news list holds three items.
        assertEquals(3, lista.getAdapter().getItemCount());
        assertNotNull(comTexto(lista, "Novo centro de diagnóstico por imagem na Unidade Jardins"));

        // A row of the list opens the detail screen, which seguir confirms.
        tocar(lista, "Novo centro de diagnóstico por imagem na Unidade Jardins");
        seguir(noticias, NoticiaDetalhesActivity.class);
    }

    @Test
    public void newsItemOfTheDashboardShowsTheWholeNewsWithItsImage() {
        DashboardActivity dashboard = entrar(CPF, SENHA);
        View tela = dashboard.getWindow().getDecorView();
        aguardar(() -> comTexto(tela, "Novo centro de diagnóstico por imagem na Unidade Jardins") != null);

        tocar(tela, "Novo centro de diagnóstico por imagem na Unidade Jardins");
        NoticiaDetalhesActivity noticia = seguir(dashboard, NoticiaDetalhesActivity.class);
        TextView titulo = noticia.findViewById(R.id.tv_titulo);
        // The title is set after loading; the date must be day/month/year with zero padding.
        aguardar(() -> titulo.getText().length() > 0);
        assertEquals("Novo centro de diagnóstico por imagem na Unidade Jardins", titulo.getText().toString());
        assertTrue(((TextView) noticia.findViewById(R.id.tv_data)).getText().toString().matches("\\d{2}/\\d{2}/\\d{4}"));
        // The body is loaded into the WebView through loadDataWithBaseURL, so the last such call
        // holds the news text.
        String html = shadowOf((WebView) noticia.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("ressonância magnética"));
        ImageView banner = noticia.findViewById(R.id.img_banner);
        // The banner counts as loaded once the ImageView holds a BitmapDrawable.
        aguardar(() -> banner.getDrawable() instanceof BitmapDrawable);
    }

    /** Logs in, opens the notifications and waits for the one showing texto. */
    private NotificacoesActivity abrirNotificacoes(String texto) {
        entrar(CPF, SENHA);
        NotificacoesActivity notificacoes = iniciar(NotificacoesActivity.class);
        aguardar(() -> comTexto(notificacoes.findViewById(R.id.rv_notificacoes), texto) != null);
        return notificacoes;
    }

    /** Whether the row showing texto has the unread mark. */
    private static boolean naoLida(RecyclerView lista, String texto) {
        // The text must be in the list, since the result of comTexto is used without a null check.
        View linha = comTexto(lista, texto);
        // Climbs from the matched view through its parents until the direct child of the
        // RecyclerView, which is the row, so vw_status is read from that row only.
        while (linha.getParent() != lista) {
            linha = (View) linha.getParent();
        }
        return linha.findViewById(R.id.vw_status).getVisibility() == View.VISIBLE;
    }
}
