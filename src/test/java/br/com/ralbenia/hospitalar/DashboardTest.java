/*
 * Checks the dashboard reached by logging in as the fixture patient: the greeting and cards built
 * from the server's answers, a card image fetched from the backend, paging through the tab bar,
 * the bell and its unread dot, and how cards behave on pull to refresh and when requests fail or
 * the server stops. Each test starts from entrar and then waits for text to appear in the window,
 * since cards fill in as requests answer on the main looper. Two notification texts are shared by
 * the tests that read notifications in NotificacoesActivity and then check the effect on the
 * dashboard.
 */
package br.com.ralbenia.hospitalar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import br.com.ralbenia.hospitalar.entity.LoginEntity;
import br.com.ralbenia.hospitalar.helpers.Globals;

/** The dashboard after login: greeting, cards and their refresh, the tab bar and the bell. */
public class DashboardTest extends AppTestBase {

    /**
     * Text of an unread notification in the fixture data; reading it leaves no unread
     * notifications.
     */
    private static final String CONSULTA_CONFIRMADA = "Sua consulta de Cardiologia com a Dra. Helena Martins está confirmada.";
    private static final String RESULTADO_EXAME = "O resultado do seu exame Hemograma completo já está disponível.";

    @Test
    public void dashboardGreetsThePatientShowsTheCardsAndOpensACardsScreen() {
        DashboardActivity dashboard = entrar(CPF, SENHA);
        View tela = dashboard.getWindow().getDecorView();

        // Waits for card content from the server; the other texts then need no wait of their own.
        aguardar(() -> comTexto(tela, "Dra. Helena Martins") != null);
        assertEquals("Maria", ((TextView) dashboard.findViewById(R.id.tv_nome)).getText().toString());
        assertNotNull(comTexto(tela, "Cardiologia"));
        assertNotNull(comTexto(tela, "Nova consulta"));
        assertNotNull(comTexto(tela, "2 notificações não lidas"));
        assertNotNull(comTexto(tela, "Campanha de vacinação contra a gripe"));
        assertNotNull(comTexto(tela, "Ultrassonografia de abdome total: Em análise"));

        // tocar climbs from the label to the nearest parent with a click listener, here the card.
        tocar(tela, "Nova consulta");
        seguir(dashboard, NovoAgendamentoConsultaActivity.class);
    }

    @Test
    public void theBookingCardShowsItsImageServedByTheBackend() {
        DashboardActivity dashboard = entrar(CPF, SENHA);
        View tela = dashboard.getWindow().getDecorView();
        aguardar(() -> comTexto(tela, "Nova consulta") != null);
        View cartao = comTexto(tela, "Nova consulta");
        // Walks up from the label until an ancestor also holds the card's image.
        while (cartao.findViewById(R.id.img_tipo1) == null) {
            cartao = (View) cartao.getParent();
        }
        ImageView imagem = cartao.findViewById(R.id.img_tipo1);

        // stubs/backend/imagens/agendar.png is 48 px wide.
        aguardar(() -> imagem.getDrawable() instanceof BitmapDrawable);
        // A width of 48 matches the served file, so the bitmap is that image and not some other
        // drawable.
        assertEquals(48, ((BitmapDrawable) imagem.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void tabBarSwitchesPagesAndTheBellOpensTheNotifications() {
        DashboardActivity dashboard = entrar(CPF, SENHA);
        RecyclerView tabBar = dashboard.findViewById(R.id.rv_menu_tab_bar);
        // The tab labels appear only once the bar has been filled.
        aguardar(() -> comTexto(tabBar, "Exames") != null);
        assertNotNull(comTexto(tabBar, "Início"));

        tocar(tabBar, "Exames");
        esperar();
        // The Exames tab is page 2; the welcome header shows only on page 0.
        assertEquals(2, dashboard.mViewPager.getCurrentItem());
        assertEquals(View.GONE, dashboard.findViewById(R.id.rl_boas_vindas).getVisibility());

        tocar(tabBar, "Início");
        esperar();
        assertEquals(0, dashboard.mViewPager.getCurrentItem());
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.rl_boas_vindas).getVisibility());

        // The fixture starts with 2 unread notifications, so the dot shows.
        assertTrue(dashboard.findViewById(R.id.status_notificacao).isShown());
        dashboard.findViewById(R.id.actionbar_notificacoes).performClick();
        seguir(dashboard, NotificacoesActivity.class);
    }

    @Test
    public void cardsAreReplacedByTheirContentFromTheServerAndRefreshedOnPull() {
        DashboardActivity dashboard = entrar(CPF, SENHA);
        View tela = dashboard.getWindow().getDecorView();
        aguardar(() -> comTexto(tela, "2 notificações não lidas") != null);
        // The first card of the first horizontal menu holds the next appointment; carregar 0 and
        // SECAO_ID 1001 show it was filled from the server.
        LoginEntity.Card proxima = Globals.mLogin.dashboard.menusHorizontais.get(0).cards.get(0);
        assertEquals(0, proxima.carregar);
        assertEquals("1001", proxima.getValor("SECAO_ID"));

        // A notification read elsewhere changes the notifications card only once the list is pulled.
        RecyclerView lista = iniciar(NotificacoesActivity.class).findViewById(R.id.rv_notificacoes);
        aguardar(() -> comTexto(lista, RESULTADO_EXAME) != null);
        tocar(lista, RESULTADO_EXAME);
        esperar();
        assertNotNull(comTexto(tela, "2 notificações não lidas"));

        // Page 0's fragment owns the swipe layout whose pull reloads the cards.
        puxarParaAtualizar(dashboard.mPagerAdapter.getRegisteredFragment(0).getView().findViewById(R.id.swiperefresh));
        aguardar(() -> comTexto(tela, "1 notificação não lida") != null);
        assertNull(comTexto(tela, "2 notificações não lidas"));
    }

    @Test
    public void cardsKeepTheirContentWhenTheServerFailsToLoadThem() {
        // Set before login, so every card load fails from the start.
        backend.falhar("dashboard/cards");
        DashboardActivity dashboard = entrar(CPF, SENHA);
        View tela = dashboard.getWindow().getDecorView();
        aguardar(() -> comTexto(tela, "Nova consulta") != null);
        esperar();

        puxarParaAtualizar(dashboard.mPagerAdapter.getRegisteredFragment(0).getView().findViewById(R.id.swiperefresh));
        esperar();
        // The cards keep the content they had before the failed reload.
        assertNotNull(comTexto(tela, "Nova consulta"));
        assertNotNull(comTexto(tela, "2 notificações não lidas"));
    }

    @Test
    public void leavingTheTabsBeforeTheirRequestsFailKeepsTheApp() {
        DashboardActivity dashboard = entrar(CPF, SENHA);
        esperar();
        // Stopped after the dashboard settles, so only the pages opened next see failing requests.
        backend.stop();
        // Exams and profile, then units, ask the server; each page is dropped before its request fails.
        dashboard.onClickNavigation(6004, true);
        dashboard.onClickNavigation(6005, true);
        dashboard.onClickNavigation(6500, true);
        esperar();
        // The dashboard still runs and its pager is on page 0.
        assertEquals(0, dashboard.mViewPager.getCurrentItem());
    }

    @Test
    public void bellShowsTheDotWhileThereAreUnreadNotifications() {
        DashboardActivity dashboard = entrar(CPF, SENHA);
        View ponto = dashboard.findViewById(R.id.status_notificacao);
        assertTrue(ponto.isShown());

        dashboard.findViewById(R.id.actionbar_notificacoes).performClick();
        NotificacoesActivity notificacoes = seguir(dashboard, NotificacoesActivity.class);
        RecyclerView lista = notificacoes.findViewById(R.id.rv_notificacoes);
        aguardar(() -> comTexto(lista, RESULTADO_EXAME) != null);
        tocar(lista, RESULTADO_EXAME);
        esperar();
        // retomar pauses and resumes the dashboard; one notification is still unread, so the dot
        // stays.
        retomar(dashboard);
        assertTrue(ponto.isShown());

        tocar(lista, CONSULTA_CONFIRMADA);
        esperar();
        retomar(dashboard);
        // With both read, the dot is hidden on the next resume.
        assertEquals(View.GONE, ponto.getVisibility());
    }
}
