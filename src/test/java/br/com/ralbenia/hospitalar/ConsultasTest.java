/*
 * Drives the appointments tab end to end against the stub backend: each test logs in, opens the
 * tab through abrirConsultas, then works the list, the details screen, the filter dialog and its
 * date pickers by real clicks. abrirConsultas sets mDashboard and mConsultas, which detalhes,
 * abrirFiltro and the assertions read, so it must run first in every test. Rows are counted and
 * named through the ConsultasAdapter's data rather than through views, and linha scrolls a row
 * into place before its view can be found. Server failures are injected with backend.falhar or
 * backend.stop just before the action whose request should fail.
 */
package br.com.ralbenia.hospitalar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Parcel;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import br.com.ralbenia.hospitalar.adapter.ConsultasAdapter;
import br.com.ralbenia.hospitalar.dialog.FiltroDataUnidadePendentesSearch;
import br.com.ralbenia.hospitalar.fragment.AgendamentoFragment;
import br.com.ralbenia.hospitalar.helpers.FileHelper;
import br.com.ralbenia.hospitalar.layout.AbsEditTextCustom;
import br.com.ralbenia.hospitalar.layout.TextViewCustom;

/** My appointments: the list and its pages, the details with the QR code and the cancelling, the filter. */
@Config(qualifiers = "w360dp-h760dp")
public class ConsultasTest extends AppTestBase {

    /**
     * Parses the dates rows show, e.g. "05/03/2024" into 5 March 2024.
     */
    private static final DateTimeFormatter DATA = DateTimeFormatter.ofPattern("dd/MM/yyyy");

    /**
     * Set by abrirConsultas; it is the activity expected to start the details screen and the one
     * sent to the background.
     */
    private DashboardActivity mDashboard;
    /**
     * The tab's fragment; the filter dialog is shown on its child fragment manager, not the
     * activity's.
     */
    private AgendamentoFragment mConsultas;

    @Test
    public void theAppointmentsTabListsTheAppointmentsAndPullToRefreshReloadsThem() {
        // The patient has 25 appointments served 20 per page, so only the first page is waited for
        // here.
        RecyclerView lista = abrirConsultas(CPF, SENHA, 20);

        assertEquals(List.of("Dra. Camila Duarte", "Dra. Helena Martins", "Dr. Paulo Mendes", "Dr. Marcos Teixeira",
                "Dra. Helena Martins"), nomes(lista).subList(0, 5));
        // Row 1 is the future, scheduled appointment with id 1001 that the cancelling tests also
        // use.
        View linha = linha(lista, 1);
        assertTrue(LocalDate.parse(texto(linha, R.id.tv_data), DATA).isAfter(LocalDate.now()));
        assertEquals("09:00", texto(linha, R.id.tv_hora));
        assertEquals("Agendada", texto(linha, R.id.tv_status));

        // With the second page loaded, the pull reloads from the first.
        lista.scrollToPosition(19);
        // Scrolling to row 19, the last of the first page, fetches the second page: 20 + 5 = 25.
        aguardar(() -> linhas(lista) == 25);
        puxarParaAtualizar((SwipeRefreshLayout) lista.getParent());
        // Waiting for 20 rather than 25 proves the pull replaced the list instead of appending to
        // it.
        aguardar(() -> linhas(lista) == 20);
    }

    @Test
    public void aPatientWithoutAppointmentsSeesTheEmptyState() {
        // -1 because an empty list gives no row count worth waiting for; the empty state is waited
        // for instead.
        abrirConsultas("390.533.447-05", "Ana@12345", -1);

        View tela = mConsultas.getView();
        // The empty state only appears once the request has ended, so it is waited for rather than
        // checked at once.
        aguardar(() -> tela.findViewById(R.id.rl_no_data).isShown());
        assertFalse(tela.findViewById(R.id.rv_consultas).isShown());
        assertEquals("Nenhuma consulta encontrada", texto(tela, R.id.tv_no_data_titulo));
        assertEquals("Assim que você tiver uma consulta, ela aparecerá aqui.", texto(tela, R.id.tv_no_data_msg));
    }

    @Test
    public void theNextPageIsLoadedOnceWhenTheLastRowIsReached() {
        RecyclerView lista = abrirConsultas(CPF, SENHA, 20);

        lista.scrollToPosition(19);
        aguardar(() -> linhas(lista) == 25);
        esperar();
        // Ids are taken from the adapter's data so rows scrolled off screen still count.
        List<String> ids = ((ConsultasAdapter) lista.getAdapter()).getData().stream()
                .map(c -> c.idConsulta).collect(Collectors.toList());
        // Same set as the backend holds, and a size of exactly 25, means no page was loaded twice
        // and none was skipped.
        assertEquals(new HashSet<>(backend.getConsultas(CPF)), new HashSet<>(ids));
        assertEquals(25, ids.size());

        // Reaching the new last row must not fetch again: with no pages left the count stays 25.
        lista.scrollToPosition(24);
        esperar();
        assertEquals(25, linhas(lista));
    }

    @Test
    public void theDetailsShowTheQrCodeAndCancellingRemovesTheAppointment() {
        RecyclerView lista = abrirConsultas(CPF, SENHA, 20);
        // Read before opening the details, whose summary must show the same date.
        String data = texto(linha(lista, 1), R.id.tv_data);
        AgendamentoDetalhesActivity detalhes = detalhes(lista, 1);

        View resumo = detalhes.findViewById(R.id.resumo_consulta_custom);
        assertEquals("Dra. Helena Martins", texto(resumo, R.id.tv_nome));
        assertEquals(data, texto(resumo, R.id.tv_data));
        assertEquals("Agendada", texto(resumo, R.id.tv_status));
        assertNotNull(comTexto(resumo, "Hospital Central"));
        assertTrue(texto(detalhes, R.id.tv_info).startsWith("Chegue com 15 minutos"));

        detalhes.findViewById(R.id.btn_qr_code).performClick();
        esperar();
        DialogFragment qrCode = (DialogFragment) detalhes.getSupportFragmentManager().findFragmentByTag("QrCodeDialog");
        ImageView imagem = qrCode.getView().findViewById(R.id.img_qr_code);
        // The expected image is built by the same FileHelper.getBitmap from the content the screen
        // should encode (the appointment id and the patient's CPF), so sameAs compares it pixel by
        // pixel.
        assertTrue(((BitmapDrawable) imagem.getDrawable()).getBitmap()
                .sameAs(FileHelper.getBitmap("HOSPITALAR|AG1001|" + CPF, 5, 500, 500)));
        qrCode.dismiss();
        esperar();

        detalhes.findViewById(R.id.btn_desmarcar).performClick();
        // The confirmation is a plain dialog, not a fragment, so it is taken as ShadowDialog's
        // latest dialog.
        View pergunta = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("Você realmente deseja desmarcar esta consulta?", texto(pergunta, R.id.txt_message));
        pergunta.findViewById(R.id.btn_positive).performClick();
        // Success is shown as a banner on the details screen; once it is tapped away the screen is
        // expected to be finishing.
        fecharBanner(detalhes);

        assertTrue(detalhes.isFinishing());
        assertFalse(backend.getConsultas(CPF).contains("1001"));
        // The list reloads without the cancelled row: 24 appointments remain, and the first page
        // still fills to 20.
        aguardar(() -> linhas(lista) == 20 && nomes(lista).subList(0, 4).equals(
                List.of("Dra. Camila Duarte", "Dr. Paulo Mendes", "Dr. Marcos Teixeira", "Dra. Helena Martins")));
    }

    @Test
    public void cancellingIsOfferedOnlyWhenAllowedAndOnlyAfterAYes() {
        RecyclerView lista = abrirConsultas(CPF, SENHA, 20);

        // Row 0 is future but cannot be cancelled in the app, which tv_info explains instead of
        // offering the button.
        AgendamentoDetalhesActivity naoDesmarcavel = detalhes(lista, 0);
        assertFalse(naoDesmarcavel.findViewById(R.id.btn_desmarcar).isShown());
        assertEquals("Esta consulta só pode ser desmarcada pelo telefone da unidade.",
                texto(naoDesmarcavel, R.id.tv_info));

        // Row 2 is a past appointment: no cancel button, no QR code and no info block.
        AgendamentoDetalhesActivity passada = detalhes(lista, 2);
        assertFalse(passada.findViewById(R.id.btn_desmarcar).isShown());
        assertFalse(passada.findViewById(R.id.btn_qr_code).isShown());
        assertFalse(passada.findViewById(R.id.rl_info).isShown());

        // Each detalhes call starts a new details activity from the dashboard; earlier ones stay
        // open, and seguir takes the next started intent each time.
        AgendamentoDetalhesActivity futura = detalhes(lista, 1);
        futura.findViewById(R.id.btn_desmarcar).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_negative).performClick();
        esperar();
        // A "no" leaves the screen open and the appointment on the backend.
        assertFalse(futura.isFinishing());
        assertTrue(backend.getConsultas(CPF).contains("1001"));
    }

    @Test
    public void aCancellingTheServerFailsShowsTheErrorAndKeepsTheAppointment() {
        AgendamentoDetalhesActivity detalhes = detalhes(abrirConsultas(CPF, SENHA, 20), 1);
        // Set after the details screen has opened, so only the cancel request fails.
        backend.falhar("Agendamento/Consulta/Desmarcar");

        detalhes.findViewById(R.id.btn_desmarcar).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        aguardar(() -> comTexto(detalhes.getWindow().getDecorView(), detalhes.getString(R.string.http_error)) != null);
        // After the failure the cancel button must be enabled again and the screen still open.
        assertTrue(detalhes.findViewById(R.id.btn_desmarcar).isEnabled());
        assertFalse(detalhes.isFinishing());
        assertTrue(backend.getConsultas(CPF).contains("1001"));
    }

    @Test
    public void theFilterByDatesAndUnitShowsOnlyMatchingAppointmentsAndClearingShowsAllAgain() {
        RecyclerView lista = abrirConsultas(CPF, SENHA, 20);
        // The marker flags an active filter; with none set it stays hidden.
        View marcador = mConsultas.getView().findViewById(R.id.vw_status_filtro);
        assertFalse(marcador.isShown());

        FiltroDataUnidadePendentesSearch filtro = abrirFiltro();
        // Dates from 120 days back to 30 days ahead, with the unit picked from the DialogSearch
        // list shown on the dashboard's fragment manager.
        escolherData(filtro, R.id.edt_data_inicial, LocalDate.now().minusDays(120));
        escolherData(filtro, R.id.edt_data_final, LocalDate.now().plusDays(30));
        campo(filtro, R.id.edt_local).performClick();
        escolher(mDashboard, "DialogSearch", "Hospital Central");
        filtro.getView().findViewById(R.id.btn_filtrar).performClick();

        // Only 3 appointments fall in that window at that unit.
        aguardar(() -> linhas(lista) == 3);
        assertEquals(List.of("Dra. Helena Martins", "Dr. Paulo Mendes", "Dr. Marcos Teixeira"), nomes(lista));
        assertTrue(marcador.isShown());

        // Pulling to refresh keeps the filter.
        puxarParaAtualizar((SwipeRefreshLayout) lista.getParent());
        // While the reload runs the placeholders make linhas return -1, so this waits for the real
        // adapter to be back before checking that the filter still leaves 3 rows.
        aguardar(() -> linhas(lista) >= 0);
        assertEquals(3, linhas(lista));

        // Clearing from the reopened filter reloads the unfiltered first page of 20 and hides the
        // marker again.
        abrirFiltro().getView().findViewById(R.id.btn_limpar).performClick();
        aguardar(() -> linhas(lista) == 20);
        assertFalse(marcador.isShown());
    }

    @Test
    public void thePendingOnlyFilterIsStillOnWhenTheFilterOpensAgainAndTheAppCanGoToTheBackground() {
        RecyclerView lista = abrirConsultas(CPF, SENHA, 20);
        FiltroDataUnidadePendentesSearch filtro = abrirFiltro();
        filtro.getView().findViewById(R.id.btn_pendentes).performClick();
        filtro.getView().findViewById(R.id.btn_filtrar).performClick();
        // Only 2 appointments are pending.
        aguardar(() -> linhas(lista) == 2);
        assertEquals(List.of("Dra. Camila Duarte", "Dra. Helena Martins"), nomes(lista));

        FiltroDataUnidadePendentesSearch deNovo = abrirFiltro();
        // The switch state is kept by the tab and restored when the filter opens again.
        assertTrue(((SwitchCompat) deNovo.getView().findViewById(R.id.btn_pendentes)).isChecked());
        campo(deNovo, R.id.edt_local).performClick();
        esperar();
        // The app goes to the background with the filter and its unit list open.
        irAoSegundoPlano(mDashboard);
        escolher(mDashboard, "DialogSearch", "Hospital Central");
        deNovo.getView().findViewById(R.id.btn_filtrar).performClick();
        // Pending and unit together leave a single appointment.
        aguardar(() -> linhas(lista) == 1);
        assertEquals(List.of("Dra. Helena Martins"), nomes(lista));
    }

    @Test
    public void aFailingUnitListShowsTheErrorInTheFilterAndIsIgnoredOnceTheFilterIsClosed() {
        abrirConsultas(CPF, SENHA, 20);
        // Set after the tab has loaded, so only the filter's unit list request fails.
        backend.falhar("Agendamento/Unidades");
        DialogFragment filtro = abrirFiltro();
        // The error appears inside the filter dialog's own window.
        aguardar(() -> comTexto(filtro.getDialog().getWindow().getDecorView(),
                mDashboard.getString(R.string.http_error)) != null);
        filtro.dismiss();
        esperar();

        // Closed before the answer to its unit list is handled.
        mConsultas.getView().findViewById(R.id.ll_filtros).performClick();
        // Executing the pending transactions makes the show and the dismiss happen at once, so the
        // unit list answer arrives after the dialog is gone.
        mConsultas.getChildFragmentManager().executePendingTransactions();
        ((DialogFragment) mConsultas.getChildFragmentManager().findFragmentByTag("FiltraDataSearch")).dismiss();
        mConsultas.getChildFragmentManager().executePendingTransactions();
        esperar();
        // Handling that late answer must not close the dashboard.
        assertFalse(mDashboard.isFinishing());
    }

    @Test
    public void aServerErrorShowsTheErrorBannerAndLeavingTheTabBeforeAFailureIsFine() {
        RecyclerView lista = abrirConsultas(CPF, SENHA, 20);
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) lista.getParent();
        // Only the list request fails; the error banner must then be tapped away so the next one
        // is not queued behind it.
        backend.falhar("Consulta/Listar");
        puxarParaAtualizar(swipe);
        aguardar(() -> comTexto(mDashboard.getWindow().getDecorView(), mDashboard.getString(R.string.http_error)) != null);
        fecharBanner(mDashboard);

        // With no connection, the results and the profile tabs are opened before the failure comes.
        backend.stop();
        puxarParaAtualizar(swipe);
        mDashboard.onClickNavigation(6004, true);
        mDashboard.onClickNavigation(6006, true);
        esperar();
        // The tab's fragment is gone by the time the failure is handled.
        assertFalse(mConsultas.isAdded());
    }

    @Test
    public void eachDatePickerIsBoundedByTheOtherDate() {
        abrirConsultas(CPF, SENHA, 20);
        FiltroDataUnidadePendentesSearch filtro = abrirFiltro();
        LocalDate hoje = LocalDate.now();

        DatePickerDialog inicial = abrirData(filtro, R.id.edt_data_inicial);
        // Without an end date, the start picker spans five years either side of today.
        assertEquals(hoje.minusYears(5), dia(inicial.getDatePicker().getMinDate()));
        assertEquals(hoje.plusYears(5), dia(inicial.getDatePicker().getMaxDate()));
        confirmarData(inicial, LocalDate.of(2024, 3, 5));
        assertEquals("05/03/2024", texto(filtro.getView(), R.id.edt_data_inicial));

        DatePickerDialog fim = abrirData(filtro, R.id.edt_data_final);
        // The chosen start date becomes the end picker's minimum, while its maximum stays five
        // years ahead.
        assertEquals(LocalDate.of(2024, 3, 5), dia(fim.getDatePicker().getMinDate()));
        assertEquals(hoje.plusYears(5), dia(fim.getDatePicker().getMaxDate()));
        confirmarData(fim, LocalDate.of(2024, 6, 10));

        DatePickerDialog inicialDeNovo = abrirData(filtro, R.id.edt_data_inicial);
        assertEquals(hoje.minusYears(5), dia(inicialDeNovo.getDatePicker().getMinDate()));
        // Likewise the chosen end date becomes the start picker's maximum; its minimum is
        // unchanged.
        assertEquals(LocalDate.of(2024, 6, 10), dia(inicialDeNovo.getDatePicker().getMaxDate()));
    }

    /** Logs in, opens the appointments tab and waits for that many rows (-1: for the request to end). */
    private RecyclerView abrirConsultas(String cpf, String senha, int linhas) {
        mDashboard = entrar(cpf, senha);
        mDashboard.onClickNavigation(6001, true);
        // orElseThrow fails the test if the navigation did not add the tab's fragment.
        mConsultas = (AgendamentoFragment) mDashboard.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AgendamentoFragment).findFirst().orElseThrow();
        RecyclerView lista = mConsultas.getView().findViewById(R.id.rv_consultas);
        if (linhas >= 0) {
            aguardar(() -> linhas(lista) == linhas);
            // After the count matches, esperar lets the rows' posted work finish before they are
            // read.
            esperar();
        }
        return lista;
    }

    private AgendamentoDetalhesActivity detalhes(RecyclerView lista, int posicao) {
        linha(lista, posicao).performClick();
        // The dashboard, not the fragment, is checked as the activity starting the details screen.
        return seguir(mDashboard, AgendamentoDetalhesActivity.class);
    }

    private FiltroDataUnidadePendentesSearch abrirFiltro() {
        mConsultas.getView().findViewById(R.id.ll_filtros).performClick();
        esperar();
        FiltroDataUnidadePendentesSearch filtro = (FiltroDataUnidadePendentesSearch)
                mConsultas.getChildFragmentManager().findFragmentByTag("FiltraDataSearch");
        // A null view would mean the dialog was not shown under that tag.
        assertNotNull(filtro.getView());
        return filtro;
    }

    private DatePickerDialog abrirData(FiltroDataUnidadePendentesSearch filtro, int campo) {
        campo(filtro, campo).performClick();
        esperar();
        // The field's tap opens a DatePickerDialog, which becomes the latest dialog.
        return (DatePickerDialog) ShadowDialog.getLatestDialog();
    }

    private void escolherData(FiltroDataUnidadePendentesSearch filtro, int campo, LocalDate data) {
        confirmarData(abrirData(filtro, campo), data);
    }

    private void confirmarData(DatePickerDialog dialogo, LocalDate data) {
        // DatePicker months start at 0, so March (3) is passed as 2.
        dialogo.updateDate(data.getYear(), data.getMonthValue() - 1, data.getDayOfMonth());
        dialogo.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        esperar();
    }

    private static View campo(Fragment fragment, int id) {
        // The fields are AbsEditTextCustom wrappers; taps go to the EditText inside them.
        return ((AbsEditTextCustom) fragment.getView().findViewById(id)).getEditText();
    }

    private View linha(RecyclerView lista, int posicao) {
        // A RecyclerView only binds rows near the visible ones; without scrolling and running the
        // looper, findViewHolderForAdapterPosition would return null.
        lista.scrollToPosition(posicao);
        esperar();
        return lista.findViewHolderForAdapterPosition(posicao).itemView;
    }

    /** The rows of the list once loaded (-1 while the placeholders show). */
    private static int linhas(RecyclerView lista) {
        // Any adapter other than ConsultasAdapter counts as -1, so a wait for 0 or more ends only
        // once real data is shown.
        return lista.getAdapter() instanceof ConsultasAdapter ? lista.getAdapter().getItemCount() : -1;
    }

    private static List<String> nomes(RecyclerView lista) {
        return ((ConsultasAdapter) lista.getAdapter()).getData().stream()
                .map(c -> c.profissional.nome).collect(Collectors.toList());
    }

    private static String texto(View raiz, int id) {
        View view = raiz.findViewById(id);
        if (view instanceof AbsEditTextCustom) {
            // Wrapped fields are read through the wrapper; any other id is assumed to be a
            // TextViewCustom and any other type throws ClassCastException.
            return ((AbsEditTextCustom) view).getText();
        }
        return ((TextViewCustom) view).getText().toString();
    }

    private static String texto(Activity activity, int id) {
        return texto(activity.getWindow().getDecorView(), id);
    }

    private static LocalDate dia(long millis) {
        // Converts in the default zone, so a picker bound at local midnight maps back to that same
        // date.
        return Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate();
    }
}
