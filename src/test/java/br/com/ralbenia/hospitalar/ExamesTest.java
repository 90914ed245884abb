/*
 * Drives the exams tab of the dashboard through its UI: each test logs in, opens the tab with
 * abrirExames and then inspects that page's RecyclerView, its no-data layout and its filter mark.
 * Waits are written as conditions on titulos, which reads the titles straight from the adapter and
 * reports none while another adapter fills the list. The filter dialog is reached through
 * abrirFiltro, which finds it by tag in the exams fragment's child fragment manager, and
 * escolherData then drives the date picker inside it, so the filter must be open before that
 * helper runs. Some tests make the backend fail a named call first to reach the error paths.
 */
package br.com.ralbenia.hospitalar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Parcel;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.Test;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import br.com.ralbenia.hospitalar.adapter.ResultadoExamesAdapter;
import br.com.ralbenia.hospitalar.layout.AbsEditTextCustom;

/** The exam results (J13) and their filter by dates and unit (J14). */
public class ExamesTest extends AppTestBase {

    /**
     * Matches the zero-padded day/month/year text the filter's date fields show, so escolherData
     * can compare a picked LocalDate with what the field displays.
     */
    private static final DateTimeFormatter DATA = DateTimeFormatter.ofPattern("dd/MM/yyyy");

    @Test
    public void examsTabListsTheResultsNewestFirst() {
        View pagina = abrirExames(entrar(CPF, SENHA));
        RecyclerView lista = pagina.findViewById(R.id.rv_consultas);

        // Twenty titles mark the first page as loaded; titulos stays empty while the loading
        // placeholders are shown, so a smaller count means loading is still under way.
        aguardar(() -> titulos(lista).size() == 20);
        // Index 0 holds the newest exam, which is what the newest-first ordering is checked by.
        assertEquals("Ultrassonografia de abdome total", titulos(lista).get(0));
        assertEquals(View.VISIBLE, lista.getVisibility());
        // With data present the list is visible and the no-data layout is gone; the empty-state
        // test checks the reverse.
        assertEquals(View.GONE, pagina.findViewById(R.id.rl_no_data).getVisibility());
        assertNotNull(comTexto(lista, "Unidade Jardins"));
        assertNotNull(comTexto(lista, "Em análise"));
        assertNotNull(comTexto(lista, "Ver laudo"));
    }

    @Test
    public void reachingTheEndLoadsTheNextPageAndRefreshStartsAgainFromTheFirst() {
        View pagina = abrirExames(entrar(CPF, SENHA));
        RecyclerView lista = pagina.findViewById(R.id.rv_consultas);
        aguardar(() -> titulos(lista).size() == 20);

        // Scrolling to the last of the 20 rows makes the list load the next page, which adds 3
        // exams for 23 in all.
        lista.scrollToPosition(19);
        aguardar(() -> titulos(lista).size() == 23);
        // A set of the titles has 23 entries only if page two brought new exams and repeated none
        // from page one.
        assertEquals(23, new HashSet<>(titulos(lista)).size());
        lista.scrollToPosition(22);
        // The last row must also be bound, so the tail of page two is rendered and not only held
        // in the adapter.
        aguardar(() -> comTexto(lista, "Tomografia de seios da face") != null);

        lista.scrollToPosition(0);
        esperar();
        puxarParaAtualizar(pagina.findViewById(R.id.swiperefresh));
        // After the refresh the list is back to the 20 items of the first page, so the 3 from page
        // two are dropped, not kept.
        aguardar(() -> titulos(lista).size() == 20);
    }

    @Test
    public void aPatientWithoutExamsSeesTheEmptyState() {
        // A different patient, one with no exams, so the tab shows its empty state.
        View pagina = abrirExames(entrar("390.533.447-05", "Ana@12345"));

        aguardar(() -> pagina.findViewById(R.id.rl_no_data).getVisibility() == View.VISIBLE);
        // In the empty state the list itself is gone rather than shown empty.
        assertEquals(View.GONE, pagina.findViewById(R.id.rv_consultas).getVisibility());
        assertNotNull(comTexto(pagina, "Nenhum resultado de exame encontrado"));
        assertNotNull(comTexto(pagina, "Assim que você fizer um exame, o resultado aparecerá aqui."));
    }

    @Test
    public void filterByDatesAndUnitShowsOnlyTheMatchingExams() {
        DashboardActivity dashboard = entrar(CPF, SENHA);
        View pagina = abrirExames(dashboard);
        RecyclerView lista = pagina.findViewById(R.id.rv_consultas);
        aguardar(() -> titulos(lista).size() == 20);

        DialogFragment filtro = abrirFiltro(dashboard, pagina);
        // The range is counted back from today, 300 days to 20 days ago, so it moves with the day
        // the test runs.
        escolherData(filtro, R.id.edt_data_inicial, LocalDate.now().minusDays(300));
        escolherData(filtro, R.id.edt_data_final, LocalDate.now().minusDays(20));
        ((AbsEditTextCustom) filtro.getView().findViewById(R.id.edt_local)).getEditText().performClick();
        // The tap on the unit field's inner EditText opens a search dialog tagged DialogSearch,
        // where the unit is chosen by its text.
        escolher(dashboard, "DialogSearch", "Hospital Central");
        filtro.getView().findViewById(R.id.btn_filtrar).performClick();

        // Only five exams fall in both the date range and the unit; comparing sets ignores their
        // order.
        aguardar(() -> titulos(lista).size() == 5);
        assertEquals(Set.of("Hemograma completo", "Eletrocardiograma", "Raio-X do joelho direito", "Glicemia de jejum",
                "Urina tipo 1"), new HashSet<>(titulos(lista)));
        // The filter mark shows while a filter is applied; after clearing, the other filter test
        // expects it INVISIBLE.
        assertEquals(View.VISIBLE, pagina.findViewById(R.id.vw_status_filtro).getVisibility());

        // Pulling the list reloads it with the same filter.
        puxarParaAtualizar(pagina.findViewById(R.id.swiperefresh));
        // The wait ends once the reload has refilled the list; it must still hold only the five
        // filtered exams.
        aguardar(() -> !titulos(lista).isEmpty());
        assertEquals(5, titulos(lista).size());
    }

    @Test
    public void examsThatFailToLoadShowTheError() {
        DashboardActivity dashboard = entrar(CPF, SENHA);
        // The failure is set after login but before the tab opens, so the exam list request is the
        // one that fails.
        backend.falhar("Exames/Listar");
        abrirExames(dashboard);
        // The error is searched in the whole window's decor view, not only in the exams page.
        aguardar(() -> comTexto(dashboard.getWindow().getDecorView(), dashboard.getString(R.string.http_error)) != null);
    }

    @Test
    public void aFilterWithoutMatchesShowsTheEmptyStateAndClearingBringsBackEveryExam() {
        DashboardActivity dashboard = entrar(CPF, SENHA);
        View pagina = abrirExames(dashboard);
        RecyclerView lista = pagina.findViewById(R.id.rv_consultas);
        aguardar(() -> titulos(lista).size() == 20);

        DialogFragment filtro = abrirFiltro(dashboard, pagina);
        // Only a start date is set here; the end of the range is left open.
        escolherData(filtro, R.id.edt_data_inicial, LocalDate.now().minusDays(100));
        ((AbsEditTextCustom) filtro.getView().findViewById(R.id.edt_local)).getEditText().performClick();
        escolher(dashboard, "DialogSearch", "Clínica Zona Norte");
        filtro.getView().findViewById(R.id.btn_filtrar).performClick();
        // No exam matches, so the no-data layout shows, with a message that differs from the
        // unfiltered empty state.
        aguardar(() -> pagina.findViewById(R.id.rl_no_data).getVisibility() == View.VISIBLE);
        assertNotNull(comTexto(pagina, "Não há exames com os filtros escolhidos."));

        // The filter is opened afresh and cleared with btn_limpar.
        abrirFiltro(dashboard, pagina).getView().findViewById(R.id.btn_limpar).performClick();
        // Both must hold: the full first page is back and the list is visible again after being
        // hidden.
        aguardar(() -> titulos(lista).size() == 20 && lista.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, pagina.findViewById(R.id.rl_no_data).getVisibility());
        // The mark turns INVISIBLE, not GONE, so it keeps its space in the layout.
        assertEquals(View.INVISIBLE, pagina.findViewById(R.id.vw_status_filtro).getVisibility());
    }

    @Test
    public void theFiltersDatePickerComesBackAfterARotation() {
        DashboardActivity dashboard = entrar(CPF, SENHA);
        View pagina = abrirExames(dashboard);
        aguardar(() -> titulos(pagina.findViewById(R.id.rv_consultas)).size() == 20);
        DialogFragment filtro = abrirFiltro(dashboard, pagina);
        ((AbsEditTextCustom) filtro.getView().findViewById(R.id.edt_data_inicial)).getEditText().performClick();
        // The pause follows the tap on the start date field so the picker exists before the
        // activity is recreated.
        esperar();

        DashboardActivity rodada = recriar(dashboard);
        // After recreation the exams fragment is a new instance, so the restored filter is found
        // by walking each top-level fragment's child fragments for the tag FiltraDataSearch;
        // orElseThrow fails the test when none matches.
        Fragment filtroRestaurado = rodada.getSupportFragmentManager().getFragments().stream()
                .flatMap(f -> f.getChildFragmentManager().getFragments().stream())
                .filter(f -> f.getTag() != null && f.getTag().equals("FiltraDataSearch")).findFirst().orElseThrow();
        // The nested datePicker fragment must come back with a live dialog, not only as a fragment
        // entry.
        assertNotNull(((DialogFragment) filtroRestaurado.getChildFragmentManager().findFragmentByTag("datePicker")).getDialog());
    }

    @Test
    public void aFailingUnitListShowsTheErrorInTheFilterWhichLastsInTheBackgroundAndIsIgnoredOnceClosed() {
        DashboardActivity dashboard = entrar(CPF, SENHA);
        View pagina = abrirExames(dashboard);
        // The failure is set after the tab opened but before the filter, so only the unit list
        // request of the filter fails.
        backend.falhar("Agendamento/Unidades");
        DialogFragment filtro = abrirFiltro(dashboard, pagina);
        // The error must appear inside the filter dialog's own window, not on the page behind it.
        aguardar(() -> comTexto(filtro.getDialog().getWindow().getDecorView(),
                dashboard.getString(R.string.http_error)) != null);

        // The app goes to the background with the filter open.
        irAoSegundoPlano(dashboard);
        // The filter is dismissed while the app is in the background.
        filtro.dismiss();
        esperar();

        // Closed before the answer to its unit list is handled.
        Fragment exames = dashboard.mPagerAdapter.getRegisteredFragment(2);
        // A second filter is opened and dismissed at once; executePendingTransactions runs each
        // step now, so the dialog is added and removed before any unit-list answer is handled.
        pagina.findViewById(R.id.ll_filtros).performClick();
        exames.getChildFragmentManager().executePendingTransactions();
        ((DialogFragment) exames.getChildFragmentManager().findFragmentByTag("FiltraDataSearch")).dismiss();
        exames.getChildFragmentManager().executePendingTransactions();
        esperar();
        // The exams list keeps its visibility, so the late answer for the closed filter left the
        // page as it was.
        assertEquals(View.VISIBLE, pagina.findViewById(R.id.rv_consultas).getVisibility());
    }

    private View abrirExames(DashboardActivity dashboard) {
        // The exams page is then read from the fragment the pager registered in slot 2; the pause
        // lets the tab switch create that fragment's view.
        dashboard.onClickNavigation(6004, true);
        esperar();
        return dashboard.mPagerAdapter.getRegisteredFragment(2).getView();
    }

    /** The exams in the list (none while it shows its loading placeholders). */
    private static List<String> titulos(RecyclerView lista) {
        // Before the exams arrive the list has another adapter, the loading placeholders, so it
        // counts as empty instead of failing the cast.
        if (!(lista.getAdapter() instanceof ResultadoExamesAdapter)) {
            return List.of();
        }
        return ((ResultadoExamesAdapter) lista.getAdapter()).getData().stream().map(e -> e.titulo).collect(Collectors.toList());
    }

    private DialogFragment abrirFiltro(DashboardActivity dashboard, View pagina) {
        // A tap on ll_filtros opens the filter dialog inside the exams fragment's child fragment
        // manager.
        pagina.findViewById(R.id.ll_filtros).performClick();
        Fragment exames = dashboard.mPagerAdapter.getRegisteredFragment(2);
        // The one-element array lets the lambda hand back the dialog it found, since a lambda can
        // only capture effectively final locals.
        DialogFragment[] filtro = new DialogFragment[1];
        // The wait ends only once the dialog also has a view, because callers look up its fields
        // in that view.
        aguardar(() -> (filtro[0] = (DialogFragment) exames.getChildFragmentManager()
                .findFragmentByTag("FiltraDataSearch")) != null && filtro[0].getView() != null);
        esperar();
        return filtro[0];
    }

    /** Taps the date field, sets the date on the picker it opens and confirms it. */
    private void escolherData(DialogFragment filtro, int campo, LocalDate data) {
        ((AbsEditTextCustom) filtro.getView().findViewById(campo)).getEditText().performClick();
        // Same one-element array as in abrirFiltro, here to carry the picker's dialog out of the
        // lambda.
        DatePickerDialog[] picker = new DatePickerDialog[1];
        aguardar(() -> {
            Fragment fragment = filtro.getChildFragmentManager().findFragmentByTag("datePicker");
            // Both the datePicker fragment and its dialog must exist; the assignment inside the
            // condition keeps the dialog once found.
            return fragment != null && (picker[0] = (DatePickerDialog) ((DialogFragment) fragment).getDialog()) != null;
        });
        // DatePickerDialog months run 0 to 11 while LocalDate's run 1 to 12, so a month value of 3
        // is passed as 2.
        picker[0].updateDate(data.getYear(), data.getMonthValue() - 1, data.getDayOfMonth());
        picker[0].getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        esperar();
        // The field must show the picked date in the DATA format, which confirms the positive
        // button applied it.
        assertEquals(data.format(DATA), ((AbsEditTextCustom) filtro.getView().findViewById(campo)).getText());
    }
}
