/*
 * Drives the appointment booking screens end to end under Robolectric. Each test logs in, fills
 * the search form, then walks the booking wizard's ViewPager and checks what the screens, the test
 * backend and the stored reservation show. The pages run from the month calendar at page 0 to the
 * held reservation, which is page 3 when the doctor is picked from a list. The step methods chain:
 * buscar fills the form and opens the wizard, escolherDia picks a day, escolherMedico picks the
 * doctor and waits for a time, and reservar holds that time. The fields mDashboard, mNovo and mDia
 * carry the dashboard, the latest search screen and the chosen day from step to step, so the steps
 * run in that order within a test.
 */
package br.com.ralbenia.hospitalar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.threeten.bp.DayOfWeek;
import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;

import br.com.ralbenia.hospitalar.entity.AgendametoReservaEntity;
import br.com.ralbenia.hospitalar.helpers.Globals;
import br.com.ralbenia.hospitalar.layout.AbsEditTextCustom;

/**
 * Booking an appointment: the search filters, the calendar, the doctor, the time, the reservation
 * and its confirmation, release and expiry. Clínica Geral at Hospital Central by Unimed Nacional is
 * Dr. Paulo Mendes alone, who works every weekday from 07:30.
 */
public class AgendamentoTest extends AppTestBase {

    /**
     * The one doctor the fixed search returns, matched by its text in list rows, the profile card
     * and the summary.
     */
    private static final String MEDICO = "Dr. Paulo Mendes";
    /**
     * Choosing this option instead of a doctor adds a doctors page between the calendar and the
     * times, which moves every later page up by one.
     */
    private static final String SEM_PREFERENCIA = "Não tenho preferência";
    /**
     * The pattern in which the screens show dates: two-digit day and month, then the four-digit
     * year, separated by slashes.
     */
    private static final DateTimeFormatter DATA = DateTimeFormatter.ofPattern("dd/MM/yyyy");

    /**
     * It is null until abrirNovoAgendamento logs in. buscar checks it to choose between logging in
     * and reopening the search from the same dashboard.
     */
    private DashboardActivity mDashboard;
    /**
     * The latest search screen. The reopening tests finish it and then replace it through
     * seguirNovo.
     */
    private NovoAgendamentoConsultaActivity mNovo;
    /**
     * It is set by escolherDia to the day it taps, in whichever month the calendar shows. Later
     * steps format it to find the summary, the backend's reservation and the appointment row.
     */
    private LocalDate mDia;

    @Test
    public void searchWithEveryFilterOpensTheMonthAndAChosenDoctorSkipsTheDoctorStep() {
        AgendamentoConsultaActivity agendamento = buscar(MEDICO);

        // The calendar opens on the current month, found by its title text.
        assertNotNull(comTexto(agendamento.findViewById(R.id.calendarView), tituloDoMes(agendamento, LocalDate.now())));
        assertTrue(agendamento.findViewById(R.id.cv_profissional).isShown());
        assertEquals(MEDICO, texto(agendamento, R.id.tv_nome));
        assertNotNull(comTexto(agendamento.findViewById(R.id.btn_buscar), "Escolher horário"));

        // With a doctor already chosen, the day leads straight to that doctor's times, so the
        // times list is page 1.
        escolherDia(agendamento);
        RecyclerView horarios = agendamento.findViewById(R.id.rv_horarios);
        aguardar(() -> comTexto(horarios, "07:30") != null);
        assertEquals(1, pagina(agendamento));
    }

    @Test
    public void goingBackAndPickingAnotherDayShowsThatDaysTimesWithNoneChosenEvenAsThePhoneTurns() {
        AgendamentoConsultaActivity agendamento = buscar(MEDICO);
        escolherDia(agendamento);
        aguardar(() -> comTexto(agendamento.findViewById(R.id.rv_horarios), "07:30") != null);
        linha(agendamento.findViewById(R.id.rv_horarios), "07:30").performClick();
        agendamento.onBackPressed();
        aguardar(() -> pagina(agendamento) == 0);

        View calendario = agendamento.findViewById(R.id.calendarView);
        // mDia.withDayOfMonth keeps the month the calendar shows, which holds whether escolherDia
        // stayed in this month or moved to the next.
        int outroDia = diasHabilitados(calendario).stream().filter(d -> d != mDia.getDayOfMonth()).findFirst().get();
        comTexto(calendario, String.valueOf(outroDia)).performClick();
        agendamento.findViewById(R.id.btn_buscar).performClick();
        // Page 1 alone is not enough: the summary must also show the new day, or the old page
        // could still be on screen.
        aguardar(() -> pagina(agendamento) == 1
                && comTexto(agendamento.findViewById(R.id.resumo_consulta_custom), mDia.withDayOfMonth(outroDia).format(DATA)) != null);
        // The time picked on the other day is not kept.
        assertFalse(agendamento.findViewById(R.id.btn_reservar).isEnabled());

        // The phone is turned while the month and then the times load again.
        agendamento.recreate();
        // These calls go to the instance that recreate replaced. The final assertion confirms it
        // is destroyed, so the steps only check that its late callbacks fail nothing.
        agendamento.onBackPressed();
        agendamento.findViewById(R.id.btn_buscar).performClick();
        esperar();
        assertTrue(agendamento.isDestroyed());
    }

    @Test
    public void aServerErrorOnEachBookingPageShowsTheErrorAndKeepsThePage() {
        // With no preference the wizard has a doctors page, so each of the month, doctors and
        // times pages can be made to fail in turn.
        AgendamentoConsultaActivity agendamento = buscar(SEM_PREFERENCIA);
        linha(escolherMedico(agendamento, "07:30"), "07:30").performClick();
        // Both paths fail from here on, so tapping reservar shows the error and leaves the times
        // page in place.
        tocarComErro(agendamento, R.id.btn_reservar, "Consulta/Reservar", "Consulta/Horarios");

        // Each page loads again when it is shown: the times, then the doctors and the month.
        agendamento.onBackPressed();
        // This goes back to the doctors page.
        esperar();
        // Moving on to the times reloads them, and the Horarios path still fails, so an error
        // banner follows.
        agendamento.findViewById(R.id.btn_horario).performClick();
        fecharErro(agendamento);
        // From here the doctors and the month fail too, so each back press lands on a page whose
        // load shows an error.
        backend.falhar("Consulta/Profissionais");
        backend.falhar("Consulta/Datas");
        agendamento.onBackPressed();
        fecharErro(agendamento);
        agendamento.onBackPressed();
        fecharErro(agendamento);
        // Failed loads do not close the wizard; it ends on the month.
        assertEquals(0, pagina(agendamento));
    }

    @Test
    public void turningThePhoneWhileEachBookingPageFailsToReachTheServerIsFine() {
        // The phone turns with the time held, then the server is stopped, so every request made by
        // the buttons below fails to connect.
        AgendamentoConsultaActivity agendamento = reservar("07:30");
        agendamento.recreate();
        backend.stop();
        // Confirming, then releasing with Yes, booking the time again and going back to the month.
        agendamento.findViewById(R.id.btn_confirmar).performClick();
        agendamento.onBackPressed();
        // The release dialog is taken as the latest one shown, and Yes is tapped.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        agendamento.findViewById(R.id.btn_reservar).performClick();
        agendamento.onBackPressed();
        agendamento.onBackPressed();
        assertEquals(0, pagina(agendamento));
        esperar();
        // The recreated-away instance is destroyed, so these taps reach an instance that is gone.
        assertTrue(agendamento.isDestroyed());
    }

    @Test
    public void buscarStaysDisabledWhileAFieldIsEmpty() {
        NovoAgendamentoConsultaActivity novo = abrirNovoAgendamento();
        View buscar = novo.findViewById(R.id.btn_buscar);

        // Tapping the plan before an insurance is chosen only asks for the insurance.
        campo(novo, R.id.edt_plano).getEditText().performClick();
        aguardar(() -> comTexto(novo.getWindow().getDecorView(), "Selecione um convênio") != null);

        preencher(novo, R.id.edt_convenio, "Unimed");
        preencher(novo, R.id.edt_plano, "Unimed Nacional");
        preencher(novo, R.id.edt_local, "Hospital Central");
        preencher(novo, R.id.edt_especialidade, "Clínica Geral");
        // Four of the five fields filled still leave the search off; the doctor field is needed
        // too.
        assertFalse(buscar.isEnabled());

        preencher(novo, R.id.edt_medico, SEM_PREFERENCIA);
        assertTrue(buscar.isEnabled());

        // Another insurance empties the fields that depend on it.
        preencher(novo, R.id.edt_convenio, "Bradesco Saúde");
        // The plan and the doctor both depend on the insurance, so they are cleared.
        assertEquals("", campo(novo, R.id.edt_plano).getText());
        assertEquals("", campo(novo, R.id.edt_medico).getText());
        assertFalse(buscar.isEnabled());
    }

    @Test
    public void aListTheServerFailsToSendShowsTheErrorAndStopsItsSpinner() {
        // The plan list fails before the screen opens; the failure shows once an insurance is
        // picked and its plans are requested.
        backend.falhar("Agendamento/Planos");
        NovoAgendamentoConsultaActivity novo = abrirNovoAgendamento();
        preencher(novo, R.id.edt_convenio, "Unimed");
        aguardar(() -> comTexto(novo.getWindow().getDecorView(), novo.getString(R.string.http_error)) != null);
        // The field's spinner is hidden after a failure as well as after success.
        assertFalse(campo(novo, R.id.edt_plano).findViewById(R.id.progress).isShown());
        fecharBanner(novo);

        // Coming back to the screen loads the insurances again.
        backend.falhar("Agendamento/Convenios");
        // Resuming the screen requests the insurances again, and that request now fails.
        retomar(novo);
        aguardar(() -> comTexto(novo.getWindow().getDecorView(), novo.getString(R.string.http_error)) != null);
        assertFalse(campo(novo, R.id.edt_convenio).findViewById(R.id.progress).isShown());
    }

    @Test
    public void choosingWithTodayPreselectedButNotFreeAsksForAFreeDayAndStaysOnTheCalendar() {
        // Cardiologia there is Dra. Helena Martins (Mon, Wed, Fri), Ortopedia Dr. Marcos Teixeira
        // (Tue, Thu, Sat): today is not free for the one chosen.
        DayOfWeek hoje = LocalDate.now().getDayOfWeek();
        // Today's weekday picks a specialty whose only doctor is off today. For example, on a
        // Wednesday Ortopedia is searched, whose doctor works only Tuesday, Thursday and Saturday.
        // On a Sunday both specialties are off, and Cardiologia is used.
        boolean segundaQuartaSexta = hoje == DayOfWeek.MONDAY || hoje == DayOfWeek.WEDNESDAY || hoje == DayOfWeek.FRIDAY;
        AgendamentoConsultaActivity agendamento = buscar(segundaQuartaSexta ? "Ortopedia" : "Cardiologia", SEM_PREFERENCIA);

        // No day is tapped, so the search goes on with the preselected today.
        agendamento.findViewById(R.id.btn_buscar).performClick();
        aguardar(() -> comTexto(agendamento.getWindow().getDecorView(), "Escolha um dos dias disponíveis no calendário.") != null);
        fecharBanner(agendamento);
        assertEquals(0, pagina(agendamento));
    }

    @Test
    public void pickingAFreeDayShowsTheDoctorsFreeThatDay() {
        AgendamentoConsultaActivity agendamento = buscar(SEM_PREFERENCIA);
        assertNotNull(comTexto(agendamento.findViewById(R.id.btn_buscar), "Escolher médico"));

        escolherDia(agendamento);

        RecyclerView medicos = agendamento.findViewById(R.id.rv_profissionais);
        aguardar(() -> comTexto(medicos, MEDICO) != null);
        assertEquals(1, pagina(agendamento));
        // The subtitle names the chosen day in the screens' date format.
        assertEquals("Médicos disponíveis no dia " + mDia.format(DATA), texto(agendamento, R.id.lbl_sub_titulo));
    }

    @Test
    public void onlyTheFreeDaysFromTheServerCanBePicked() {
        AgendamentoConsultaActivity agendamento = buscar(SEM_PREFERENCIA);
        View calendario = agendamento.findViewById(R.id.calendarView);
        LocalDate hoje = LocalDate.now();

        // Dr. Paulo Mendes works on weekdays: past days and weekends stay disabled.
        List<Integer> esperados = new ArrayList<>();
        // The loop collects every weekday from tomorrow to the month's end. For example, if today
        // is Thursday the 28th of a 30-day month, it gives the 29th (Friday) and skips the 30th
        // (Saturday). On the last day of a month it gives an empty list.
        for (LocalDate dia = hoje.plusDays(1); dia.getMonth() == hoje.getMonth(); dia = dia.plusDays(1)) {
            if (dia.getDayOfWeek() != DayOfWeek.SATURDAY && dia.getDayOfWeek() != DayOfWeek.SUNDAY) {
                esperados.add(dia.getDayOfMonth());
            }
        }
        // diasHabilitados reads every enabled day number on screen, so days of neighbouring months
        // shown in the grid must be disabled for the lists to match.
        List<Integer> habilitados = diasHabilitados(calendario);
        // Today is preselected and enabled whatever its weekday, so it is taken out before
        // comparing. remove(Integer) removes by value, not by index.
        habilitados.remove(Integer.valueOf(hoje.getDayOfMonth()));
        assertEquals(esperados, habilitados);
        // No earlier month can be shown from the current one.
        assertFalse(agendamento.findViewById(R.id.img_back).isEnabled());

        // A tap on a disabled day selects nothing.
        LocalDate sabado = hoje.withDayOfMonth(1);
        while (sabado.getDayOfWeek() != DayOfWeek.SATURDAY) {
            sabado = sabado.plusDays(1);
        }
        comTexto(calendario, String.valueOf(sabado.getDayOfMonth())).performClick();
        // The selection is still today, the day preselected on opening.
        assertEquals(hoje, ((MaterialCalendarView) calendario).getSelectedDate().getDate());

        // The next month comes from the server with its own free days.
        LocalDate proximo = hoje.plusMonths(1).withDayOfMonth(1);
        mostrarMes(agendamento, proximo);
        // The first weekday of the next month is enabled, and its first Saturday is not.
        assertTrue(diasHabilitados(calendario).contains(proximoDiaUtil(proximo).getDayOfMonth()));
        assertFalse(diasHabilitados(calendario).contains(proximoSabado(proximo).getDayOfMonth()));
        assertTrue(agendamento.findViewById(R.id.img_back).isEnabled());
    }

    @Test
    public void pickingADoctorShowsTheirFreeTimes() {
        AgendamentoConsultaActivity agendamento = buscar(SEM_PREFERENCIA);
        RecyclerView horarios = escolherMedico(agendamento, "07:30");
        // Page 2 because the doctors page sits between the calendar and the times.
        assertEquals(2, pagina(agendamento));
        View resumo = agendamento.findViewById(R.id.resumo_consulta_custom);
        assertNotNull(comTexto(resumo, mDia.format(DATA)));
        assertNotNull(comTexto(resumo, MEDICO));
        // The same list offers later times as well.
        assertNotNull(comTexto(horarios, "11:00"));
    }

    @Test
    public void reservingATimeHoldsItWhileTheCountdownRuns() {
        AgendamentoConsultaActivity agendamento = reservar("07:30");

        // The backend holds exactly one reservation for this CPF, as the day and the time joined
        // by a space.
        assertEquals(List.of(mDia.format(DATA) + " 07:30"), backend.getReservas(CPF));
        assertEquals("Este horário fica reservado para você por 10 minutos. Confirme para concluir o agendamento.",
                texto(agendamento, R.id.tv_info));
        // The timer starts at ten minutes and counts down, so a text starting with "09:" shows
        // that it is running.
        aguardar(() -> texto(agendamento, R.id.tv_timer).startsWith("09:"));
        // The stored reservation keeps both the request and the server's response.
        AgendametoReservaEntity guardada = globals(agendamento).loadAgedamentoReserva(CPF);
        assertEquals("07:30", guardada.requestReservar.horario.hora);
        // Just above 590 means the expiry, read against the ten minutes' 600 seconds, has barely
        // started counting.
        assertTrue(guardada.responseReservar.tempoExpiracao > 590);
    }

    @Test
    public void confirmingTheReservationBooksTheAppointment() {
        AgendamentoConsultaActivity agendamento = reservar("07:30");

        agendamento.findViewById(R.id.btn_confirmar).performClick();
        aguardar(() -> comTexto(agendamento.getWindow().getDecorView(), "Consulta agendada") != null);
        fecharBanner(agendamento);

        // Confirming closes the wizard, and the hold is gone from both the backend and local
        // storage.
        assertTrue(agendamento.isFinishing());
        assertTrue(backend.getReservas(CPF).isEmpty());
        assertNull(globals(agendamento).loadAgedamentoReserva(CPF));
        // The appointments page shows it once it loads again.
        mDashboard.onClickNavigation(6004, true);
        mDashboard.onClickNavigation(6001, true);
        RecyclerView consultas = mDashboard.findViewById(R.id.rv_consultas);
        // A one-element array carries the row out of the lambda, which can only capture
        // effectively final locals.
        View[] consulta = new View[1];
        // rolarAte scrolls because the new row may sit beyond the rows laid out.
        aguardar(() -> (consulta[0] = rolarAte(consultas, mDia.format(DATA), "07:30")) != null);
        assertNotNull(comTexto(consulta[0], MEDICO));
    }

    @Test
    public void aTakenTimeIsNoLongerOffered() {
        AgendamentoConsultaActivity agendamento = reservar("07:30");
        agendamento.findViewById(R.id.btn_confirmar).performClick();
        aguardar(() -> comTexto(agendamento.getWindow().getDecorView(), "Consulta agendada") != null);
        fecharBanner(agendamento);

        // A second search for the same doctor and day, after the first time was booked.
        AgendamentoConsultaActivity outro = horariosDoDia(MEDICO, mDia);
        RecyclerView horarios = outro.findViewById(R.id.rv_horarios);
        assertNull(comTexto(horarios, "07:30"));
        assertNotNull(comTexto(horarios, "08:00"));
    }

    @Test
    public void leavingEachReservationAsksAndAnsweringYesReleasesIt() {
        AgendamentoConsultaActivity agendamento = reservar("07:30");

        // Answering No keeps the reservation page and the backend's hold.
        agendamento.onBackPressed();
        responder(false);
        assertEquals(3, pagina(agendamento));
        assertEquals(1, backend.getReservas(CPF).size());

        agendamento.onBackPressed();
        responder(true);
        aguardar(() -> backend.getReservas(CPF).isEmpty());
        // Yes releases the hold and returns to the times page.
        assertEquals(2, pagina(agendamento));
        assertNull(globals(agendamento).loadAgedamentoReserva(CPF));

        // Another time held on the same screen asks again too.
        linha(agendamento.findViewById(R.id.rv_horarios), "08:00").performClick();
        agendamento.findViewById(R.id.btn_reservar).performClick();
        aguardar(() -> pagina(agendamento) == 3 && backend.getReservas(CPF).size() == 1);
        agendamento.onBackPressed();
        responder(true);
        aguardar(() -> backend.getReservas(CPF).isEmpty());
        assertEquals(2, pagina(agendamento));
    }

    @Test
    public void aServerErrorOnConfirmingShowsTheErrorAndAFailedReleaseLeavesNoExpiryBehind() {
        AgendamentoConsultaActivity agendamento = reservar("07:30");
        // From here confirming and releasing both fail.
        tocarComErro(agendamento, R.id.btn_confirmar, "Consulta/Confirmar", "Consulta/CancelarReserva");

        // Left with Yes, the release fails; going back to the doctors then removes the reservation page.
        agendamento.onBackPressed();
        responder(true);
        agendamento.onBackPressed();
        aguardar(() -> pagina(agendamento) == 1);
        // Ten minutes pass on the main looper's clock, past the hold's expiry.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        // The wizard is not closed, so the removed page left no running countdown.
        assertFalse(agendamento.isFinishing());
    }

    @Test
    public void anExpiredReservationClosesTheBookingAndFreesTheTime() {
        AgendamentoConsultaActivity agendamento = reservar("07:30");

        // The countdown of tempoExpiracao ends: the server's alert, then the wizard closes and
        // releases the time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        Dialog alerta = ShadowDialog.getLatestDialog();
        assertNotNull(comTexto(alerta.getWindow().getDecorView(), "Reserva expirada"));
        // Closing the alert closes the wizard, and the hold is then released on the backend.
        alerta.findViewById(R.id.btn_ok).performClick();
        assertTrue(agendamento.isFinishing());
        aguardar(() -> backend.getReservas(CPF).isEmpty());
    }

    @Test
    public void aStoredReservationIsReopenedOnlyWhileItIsValid() {
        // The app is left with the time held.
        reservar("07:30").finish();
        mNovo.finish();

        // Booking again while the time is held opens the reservation itself.
        AgendamentoConsultaActivity reaberta = reabrirReserva();
        // Only the reservation page has a confirm button, so finding one shows the reservation was
        // reopened.
        assertNotNull(reaberta.findViewById(R.id.btn_confirmar));
        reaberta.finish();
        mNovo.finish();

        // Once its time has passed, the booking starts afresh and the reservation is dropped.
        SharedPreferences prefs = reaberta.getSharedPreferences(Globals.PREFS_NAMES, Context.MODE_PRIVATE);
        String chave = "dateTimeReserva_" + CPF;
        prefs.edit().putLong(chave, prefs.getLong(chave, 0) - 601_000).commit();
        NovoAgendamentoConsultaActivity novaBusca = seguirNovo();
        esperar();
        // No wizard is started from the new search.
        assertNull(shadowOf(novaBusca).getNextStartedActivity());
        // The expired reservation is removed from storage.
        assertNull(globals(novaBusca).loadAgedamentoReserva(CPF));
    }

    @Test
    public void aReopenedReservationReleasedWithYesClosesTheBooking() {
        reservar("07:30").finish();
        mNovo.finish();
        AgendamentoConsultaActivity reaberta = reabrirReserva();

        reaberta.onBackPressed();
        responder(true);
        assertTrue(reaberta.isFinishing());
        // Only the reopened reservation closes; the search screen it came from stays open.
        assertFalse(mNovo.isFinishing());
        aguardar(() -> backend.getReservas(CPF).isEmpty());
    }

    // ---- Steps ----

    /** Taps "new appointment" while a time is held: the search opens the reservation alone. */
    private AgendamentoConsultaActivity reabrirReserva() {
        // The search screen opens the reservation itself, with no form to fill.
        mNovo = seguirNovo();
        AgendamentoConsultaActivity reaberta = seguir(mNovo, AgendamentoConsultaActivity.class);
        // It waits for the 07:30 summary, so callers must have held that time.
        aguardar(() -> comTexto(reaberta.findViewById(R.id.resumo_consulta_custom), "07:30") != null);
        return reaberta;
    }

    /** Logs in and taps "new appointment" on the appointments page. */
    private NovoAgendamentoConsultaActivity abrirNovoAgendamento() {
        // CPF and SENHA come from AppTestBase.
        mDashboard = entrar(CPF, SENHA);
        // This opens the appointments page, which holds the new-appointment button.
        mDashboard.onClickNavigation(6001, true);
        esperar();
        mDashboard.findViewById(R.id.btn_nova_consulta).performClick();
        return seguir(mDashboard, NovoAgendamentoConsultaActivity.class);
    }

    /** Searches Clínica Geral at Hospital Central by Unimed Nacional with that doctor choice. */
    private AgendamentoConsultaActivity buscar(String medico) {
        return buscar("Clínica Geral", medico);
    }

    private AgendamentoConsultaActivity buscar(String especialidade, String medico) {
        // The first call logs in; later calls in the same test reuse the dashboard. The chained
        // assignment sets both mNovo and the local.
        NovoAgendamentoConsultaActivity novo = mNovo = mDashboard == null ? abrirNovoAgendamento() : seguirNovo();
        preencher(novo, R.id.edt_convenio, "Unimed");
        preencher(novo, R.id.edt_plano, "Unimed Nacional");
        preencher(novo, R.id.edt_local, "Hospital Central");
        preencher(novo, R.id.edt_especialidade, especialidade);
        preencher(novo, R.id.edt_medico, medico);
        // The wizard has loaded its month once esperar returns.
        novo.findViewById(R.id.btn_buscar).performClick();
        AgendamentoConsultaActivity agendamento = seguir(novo, AgendamentoConsultaActivity.class);
        esperar();
        return agendamento;
    }

    /**
     * It needs mDashboard, so it works only after a login in the same test.
     */
    private NovoAgendamentoConsultaActivity seguirNovo() {
        mDashboard.findViewById(R.id.btn_nova_consulta).performClick();
        return seguir(mDashboard, NovoAgendamentoConsultaActivity.class);
    }

    /** Waits for the field's list to load, opens it and taps the row. */
    private void preencher(NovoAgendamentoConsultaActivity novo, int id, String texto) {
        AbsEditTextCustom campo = campo(novo, id);
        // The field's list loads while its spinner shows, so the list is opened only once the
        // spinner is hidden.
        aguardar(() -> !campo.findViewById(R.id.progress).isShown());
        campo.getEditText().performClick();
        escolher(novo, "DialogSearch", texto);
        // Picking the row writes its text into the field.
        assertEquals(texto, campo.getText());
    }

    /** Taps the first free day after today (in the next month if this one has none) and goes on. */
    private void escolherDia(AgendamentoConsultaActivity agendamento) {
        View calendario = agendamento.findViewById(R.id.calendarView);
        LocalDate hoje = LocalDate.now();
        // Days come in view order, so the first enabled one after today is taken. Today itself is
        // skipped. For example, on the last working day of a month only today is enabled, nothing
        // is found, and the next month is shown instead.
        Integer dia = diasHabilitados(calendario).stream().filter(d -> d > hoje.getDayOfMonth()).findFirst().orElse(null);
        if (dia == null) {
            mostrarMes(agendamento, hoje.plusMonths(1));
            dia = diasHabilitados(calendario).get(0);
            // mDia is set before the tap, so callers read the day even if the tap fails.
            mDia = hoje.plusMonths(1).withDayOfMonth(dia);
        } else {
            mDia = hoje.withDayOfMonth(dia);
        }
        comTexto(calendario, String.valueOf(dia)).performClick();
        agendamento.findViewById(R.id.btn_buscar).performClick();
    }

    /** Goes to the next month with the calendar's arrow and waits for it. */
    private void mostrarMes(AgendamentoConsultaActivity agendamento, LocalDate mes) {
        // One tap moves exactly one month, so mes must be the month after the one shown.
        agendamento.findViewById(R.id.img_forward).performClick();
        aguardar(() -> comTexto(agendamento.findViewById(R.id.calendarView), tituloDoMes(agendamento, mes)) != null);
    }

    /** Searches with that doctor, picks the day and waits for its times. */
    private AgendamentoConsultaActivity horariosDoDia(String medico, LocalDate dia) {
        AgendamentoConsultaActivity agendamento = buscar(medico);
        View calendario = agendamento.findViewById(R.id.calendarView);
        // Only the month is compared; a day from escolherDia is at most one month ahead, and one
        // forward tap covers that.
        if (dia.getMonth() != LocalDate.now().getMonth()) {
            mostrarMes(agendamento, dia);
        }
        comTexto(calendario, String.valueOf(dia.getDayOfMonth())).performClick();
        agendamento.findViewById(R.id.btn_buscar).performClick();
        RecyclerView horarios = agendamento.findViewById(R.id.rv_horarios);
        // A times list with at least one row is enough here; callers check for particular times
        // themselves.
        aguardar(() -> horarios.getChildCount() > 0);
        return agendamento;
    }

    /** Books up to the reservation page with that time held, from a search with no doctor preference. */
    private AgendamentoConsultaActivity reservar(String hora) {
        AgendamentoConsultaActivity agendamento = buscar(SEM_PREFERENCIA);
        linha(escolherMedico(agendamento, hora), hora).performClick();
        agendamento.findViewById(R.id.btn_reservar).performClick();
        // Page 3 is the reservation, reached through the doctors page.
        aguardar(() -> pagina(agendamento) == 3);
        return agendamento;
    }

    /** Picks the first free day and the doctor, and returns the times list once it offers hora. */
    private RecyclerView escolherMedico(AgendamentoConsultaActivity agendamento, String hora) {
        escolherDia(agendamento);
        RecyclerView medicos = agendamento.findViewById(R.id.rv_profissionais);
        aguardar(() -> comTexto(medicos, MEDICO) != null);
        linha(medicos, MEDICO).performClick();
        // Tapping the row selects the doctor, and btn_horario moves to the times.
        agendamento.findViewById(R.id.btn_horario).performClick();
        RecyclerView horarios = agendamento.findViewById(R.id.rv_horarios);
        aguardar(() -> comTexto(horarios, hora) != null);
        return horarios;
    }

    /** From now on those paths fail: taps the button, closes the error banner and sees the button usable again. */
    private void tocarComErro(AgendamentoConsultaActivity agendamento, int botao, String... caminhos) {
        // The failing paths take effect before the tap, so the tap's own request fails.
        for (String caminho : caminhos) {
            backend.falhar(caminho);
        }
        agendamento.findViewById(botao).performClick();
        fecharErro(agendamento);
        // After a failure the button is usable again for another try.
        assertTrue(agendamento.findViewById(botao).isEnabled());
    }

    /** Waits for the banner saying the server could not be reached, and closes it. */
    private void fecharErro(Activity activity) {
        View tela = activity.getWindow().getDecorView();
        aguardar(() -> comTexto(tela, activity.getString(R.string.http_error)) != null);
        fecharBanner(activity);
        // Waiting for the banner to go keeps a later search for the same text from finding this
        // one.
        aguardar(() -> comTexto(tela, activity.getString(R.string.http_error)) == null);
    }

    /** Answers the yes/no dialog shown last. */
    private void responder(boolean sim) {
        Dialog dialogo = ShadowDialog.getLatestDialog();
        assertTrue(dialogo.isShowing());
        // The dialog must be the release question, not some other one shown last.
        assertNotNull(comTexto(dialogo.getWindow().getDecorView(),
                "Este horário está reservado para você. Deseja cancelar esta reserva?"));
        dialogo.findViewById(sim ? R.id.btn_positive : R.id.btn_negative).performClick();
        // esperar lets the answer's request and page change run.
        esperar();
    }

    // ---- Reading the screens ----

    private static AbsEditTextCustom campo(NovoAgendamentoConsultaActivity novo, int id) {
        return novo.findViewById(id);
    }

    private static Globals globals(Activity activity) {
        // The application context is the app's Globals, which keeps the stored reservation.
        return (Globals) activity.getApplicationContext();
    }

    private static String texto(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The calendar's title for that month: the month's name from R.array.custom_months and the year. */
    private static String tituloDoMes(Activity activity, LocalDate mes) {
        // Month values run from 1 to 12 and the array from 0, so March reads index 2.
        return activity.getResources().getStringArray(R.array.custom_months)[mes.getMonthValue() - 1] + " " + mes.getYear();
    }

    private static int pagina(AgendamentoConsultaActivity agendamento) {
        return ((ViewPager) agendamento.findViewById(R.id.view_pager)).getCurrentItem();
    }

    /** The day numbers of the calendar that can be tapped. */
    private static List<Integer> diasHabilitados(View view) {
        List<Integer> dias = new ArrayList<>();
        // Only an enabled text view showing one or two digits counts as a day. The calendar's
        // title has letters and four-digit years, so it is left out.
        if (view instanceof TextView && ((TextView) view).getText().toString().matches("\\d{1,2}") && view.isEnabled()) {
            dias.add(Integer.valueOf(((TextView) view).getText().toString()));
        } else if (view instanceof ViewGroup) {
            // Recursing over the children collects the days in view order, which escolherDia
            // relies on.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                dias.addAll(diasHabilitados(((ViewGroup) view).getChildAt(i)));
            }
        }
        return dias;
    }

    private static LocalDate proximoDiaUtil(LocalDate dia) {
        // It returns the day unchanged when it is already a weekday.
        while (dia.getDayOfWeek() == DayOfWeek.SATURDAY || dia.getDayOfWeek() == DayOfWeek.SUNDAY) {
            dia = dia.plusDays(1);
        }
        return dia;
    }

    private static LocalDate proximoSabado(LocalDate dia) {
        // It returns the day unchanged when it is already a Saturday.
        while (dia.getDayOfWeek() != DayOfWeek.SATURDAY) {
            dia = dia.plusDays(1);
        }
        return dia;
    }

    /** The row of the list showing all those texts, or null. */
    private static View linhaCom(RecyclerView lista, String... textos) {
        // Only rows laid out as children are searched, so a row scrolled away is not found.
        for (int i = 0; i < lista.getChildCount(); i++) {
            View linha = lista.getChildAt(i);
            boolean todos = true;
            for (String texto : textos) {
                // &= checks every text even after one misses; the row counts only if all are
                // shown.
                todos &= comTexto(linha, texto) != null;
            }
            if (todos) {
                return linha;
            }
        }
        return null;
    }

    /** Scrolls the list row by row until a row shows all those texts; that row, or null. */
    private static View rolarAte(RecyclerView lista, String... textos) {
        // The adapter is read on each pass because scrolling can change it.
        for (int i = 0; lista.getAdapter() != null && i < lista.getAdapter().getItemCount(); i++) {
            lista.scrollToPosition(i);
            // A short idle lets the list lay out the scrolled rows before they are searched.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            View linha = linhaCom(lista, textos);
            if (linha != null) {
                return linha;
            }
        }
        return null;
    }

    /** The tappable part of the list row showing texto. */
    private static View linha(RecyclerView lista, String texto) {
        View linha = linhaCom(lista, texto);
        // A missing row fails with the searched text as its message.
        assertNotNull(texto, linha);
        // Taps go to the row's fl_clique part, the one that handles clicks.
        return linha.findViewById(R.id.fl_clique);
    }
}
