/*
 * Drives the first-access wizard of PrimeiroAcessoActivity under Robolectric, entered from the
 * login screen, against the backend inherited from AppTestBase. The activity's ViewPager holds
 * three pages, read through mPagerAdapter: the CPF page (0) with its operator list and delivery
 * channel, the code page (1) and the password page (2). The helpers must run in a fixed order. The
 * CPF is typed first. Then escolherOperadora picks the operator, enviarCodigo chooses e-mail and
 * waits for page 1, and ateOCadastro enters backend.getCodigo to reach page 2. Failure tests call
 * backend.falhar with the name of a call just before the step that makes it.
 */
package br.com.ralbenia.hospitalar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import br.com.ralbenia.hospitalar.helpers.Globals;

/** First access from the login screen: CPF and operator, the code sent and checked, the password. */
public class PrimeiroAcessoTest extends AppTestBase {

    /** In the hospital's records, not registered yet, in the Humana programme. */
    private static final String CPF_NOVO = "93541134780";
    /**
     * Meets all five rules that regras reads: eight characters, an uppercase letter, a number, a
     * special character, and equal in both fields.
     */
    private static final String SENHA_NOVA = "Nova@2024";

    @Test
    public void firstAccessRegistersThePatientAndLogsIntoTheDashboard() {
        PrimeiroAcessoActivity primeiroAcesso = abrirPrimeiroAcesso();
        digitar(pagina(primeiroAcesso, 0), R.id.edt_cpf, CPF_NOVO);
        // Waiting for the Humana notice shows that the reply for the typed CPF has arrived before
        // ateOCadastro picks the operator.
        aguardar(() -> comTexto(primeiroAcesso.getWindow().getDecorView(), "Você participa do Programa Humana: "
                + "suas consultas de acompanhamento podem ser agendadas pelo aplicativo.") != null);
        View cadastro = ateOCadastro(primeiroAcesso);
        digitar(cadastro, R.id.edt_senha, SENHA_NOVA);
        digitar(cadastro, R.id.edt_confirmar_senha, SENHA_NOVA);
        cadastro.findViewById(R.id.btn_proximo).performClick();
        aguardar(() -> comTexto(primeiroAcesso.getWindow().getDecorView(),
                "Seu cadastro foi concluído. Você já pode entrar com seu CPF e sua senha.") != null);
        // The success banner is closed before the test follows the wizard on to the dashboard.
        fecharBanner(primeiroAcesso);

        DashboardActivity dashboard = seguir(primeiroAcesso, DashboardActivity.class);
        // The name is polled rather than checked once because it is filled in after the dashboard
        // opens.
        aguardar(() -> "Beatriz".contentEquals(((TextView) dashboard.findViewById(R.id.tv_nome)).getText()));
        // The login globals hold the CPF as bare digits, along with the password just registered.
        assertEquals(CPF_NOVO, Globals.mLogin.cpf);
        assertEquals(SENHA_NOVA, Globals.mCurrentSenha);
    }

    @Test
    public void aCpfPastedWithItsMaskAsksForTheOperators() {
        PrimeiroAcessoActivity primeiroAcesso = abrirPrimeiroAcesso();
        // A CPF typed with dots and a dash must still be looked up: escolherOperadora only gets
        // past its wait once the operator list arrives, so that wait is the assertion.
        digitar(pagina(primeiroAcesso, 0), R.id.edt_cpf, "168.995.350-09");
        escolherOperadora(primeiroAcesso);
    }

    @Test
    public void aWrongCpfCheckDigitOrAWrongCodeStopsTheUserOnThatStep() {
        PrimeiroAcessoActivity primeiroAcesso = abrirPrimeiroAcesso();
        View cpf = pagina(primeiroAcesso, 0);
        // These are the digits of CPF_NOVO with only the last one changed, so just the check digit
        // is wrong; the error shows under the operator field.
        digitar(cpf, R.id.edt_cpf, "93541134781");
        aguardar(() -> "CPF inválido.".equals(erro(cpf.findViewById(R.id.edt_convenio))));
        assertFalse(cpf.findViewById(R.id.btn_proximo).isEnabled());

        // Retyping the right CPF on the same page lets the rest of the flow go on from this
        // activity.
        digitar(cpf, R.id.edt_cpf, CPF_NOVO);
        escolherOperadora(primeiroAcesso);
        enviarCodigo(primeiroAcesso);

        View codigo = pagina(primeiroAcesso, 1);
        // Five digits keep Próximo disabled because a code needs six.
        digitar(codigo, R.id.edt_codigo, "12345");
        assertFalse("a code has 6 digits", codigo.findViewById(R.id.btn_proximo).isEnabled());
        // outroCodigo keeps the length and changes the first digit, so Próximo enables and the
        // server rejects the code.
        digitar(codigo, R.id.edt_codigo, outroCodigo(backend.getCodigo(CPF_NOVO)));
        codigo.findViewById(R.id.btn_proximo).performClick();
        TextView tvErro = codigo.findViewById(R.id.tv_erro);
        aguardar(() -> tvErro.isShown());
        assertEquals("Código inválido. Confira o código que você recebeu.", tvErro.getText().toString());
        assertEquals(1, primeiroAcesso.mViewPager.getCurrentItem());
    }

    @Test
    public void registeringNeedsAPasswordThatFollowsTheRulesShownAndMatchesItsConfirmation() {
        PrimeiroAcessoActivity primeiroAcesso = abrirPrimeiroAcesso();
        digitar(pagina(primeiroAcesso, 0), R.id.edt_cpf, CPF_NOVO);
        View cadastro = ateOCadastro(primeiroAcesso);
        View cadastrar = cadastro.findViewById(R.id.btn_proximo);

        // Rules in the order shown: 8 characters, uppercase, number, special character, equal.
        digitar(cadastro, R.id.edt_senha, "nova2024");
        digitar(cadastro, R.id.edt_confirmar_senha, "nova2024");
        // Worked example for nova2024: eight characters (+), no uppercase (-), a digit (+), no
        // special character (-), both fields equal (+).
        assertEquals("+-+-+", regras(cadastro));
        assertFalse(cadastrar.isEnabled());

        digitar(cadastro, R.id.edt_senha, SENHA_NOVA);
        digitar(cadastro, R.id.edt_confirmar_senha, "Nova@2025");
        // The confirmation differs from the password only in its last digit, so only the fifth
        // rule fails.
        assertEquals("++++-", regras(cadastro));
        assertFalse(cadastrar.isEnabled());

        digitar(cadastro, R.id.edt_confirmar_senha, SENHA_NOVA);
        assertEquals("+++++", regras(cadastro));
        assertTrue(cadastrar.isEnabled());

        // An edit of the password itself, once both matched.
        digitar(cadastro, R.id.edt_senha, "nova@2024");
        // Lowercasing the first letter breaks the uppercase rule and the match with the unchanged
        // confirmation, so the rules are re-checked when either field is edited.
        assertEquals("+-++-", regras(cadastro));
        assertFalse(cadastrar.isEnabled());
    }

    @Test
    public void aServerErrorOnTheCodeOrTheRegistrationShowsItOnThatStep() {
        PrimeiroAcessoActivity cadastro = abrirPrimeiroAcesso();
        digitar(pagina(cadastro, 0), R.id.edt_cpf, CPF_NOVO);
        View senhas = ateOCadastro(cadastro);
        // mCPF is the activity's copy of the CPF used by the later steps, and it holds the digits
        // as typed.
        assertEquals("the CPF kept for the next steps", CPF_NOVO, cadastro.mCPF);
        // This is armed only after the code step, so only the registration call fails and the
        // http_error text shows on the password page.
        backend.falhar("CadastrarUsuario");
        digitar(senhas, R.id.edt_senha, SENHA_NOVA);
        digitar(senhas, R.id.edt_confirmar_senha, SENHA_NOVA);
        senhas.findViewById(R.id.btn_proximo).performClick();
        aguardar(() -> comTexto(cadastro.getWindow().getDecorView(), cadastro.getString(R.string.http_error)) != null);

        // A fresh wizard is needed because the first one is already past the code step.
        PrimeiroAcessoActivity validar = abrirPrimeiroAcesso();
        digitar(pagina(validar, 0), R.id.edt_cpf, CPF_NOVO);
        escolherOperadora(validar);
        enviarCodigo(validar);
        // This is armed only after enviarCodigo, so the earlier calls answer normally and the
        // failure hits the check of the right code.
        backend.falhar("PrimeiroAcesso");
        View codigo = pagina(validar, 1);
        digitar(codigo, R.id.edt_codigo, backend.getCodigo(CPF_NOVO));
        codigo.findViewById(R.id.btn_proximo).performClick();
        // The error shows under the code page itself, and the pager stays on page 1.
        aguardar(() -> validar.getString(R.string.http_error).equals(erro(codigo)));
        assertEquals(1, validar.mViewPager.getCurrentItem());
    }

    @Test
    public void aServerErrorOnTheCpfStepLeavesTheUserThereToTryAgain() {
        PrimeiroAcessoActivity enviar = abrirPrimeiroAcesso();
        View cpf = pagina(enviar, 0);
        digitar(cpf, R.id.edt_cpf, CPF_NOVO);
        escolherOperadora(enviar);
        escolherEmail(enviar);
        // This is armed after the e-mail channel is chosen, so the options call has already
        // succeeded and only the code generation made by this Próximo fails.
        backend.falhar("GerarCodigoPrimeiroAcesso");
        cpf.findViewById(R.id.btn_proximo).performClick();
        // Próximo enabling again marks the failed call as finished.
        aguardar(() -> cpf.findViewById(R.id.btn_proximo).isEnabled());
        assertEquals(0, enviar.mViewPager.getCurrentItem());

        PrimeiroAcessoActivity opcoes = abrirPrimeiroAcesso();
        View cpfOpcoes = pagina(opcoes, 0);
        digitar(cpfOpcoes, R.id.edt_cpf, CPF_NOVO);
        escolherOperadora(opcoes);
        // This is armed before Próximo asks for the delivery options, so that call fails and its
        // error shows under the CPF field.
        backend.falhar("OpcoesValidarPrimeiroAcesso");
        cpfOpcoes.findViewById(R.id.btn_proximo).performClick();
        aguardar(() -> opcoes.getString(R.string.http_error).equals(erro(cpfOpcoes.findViewById(R.id.edt_cpf))));

        // The operators and the Humana programme, asked for as the CPF is typed.
        backend.falhar("Convenios");
        backend.falhar("MedappProgramaAgendamentoHumana");
        PrimeiroAcessoActivity convenios = abrirPrimeiroAcesso();
        View cpfConvenios = pagina(convenios, 0);
        digitar(cpfConvenios, R.id.edt_cpf, CPF_NOVO);
        aguardar(() -> convenios.getString(R.string.http_error).equals(erro(cpfConvenios.findViewById(R.id.edt_convenio))));
        esperar();
    }

    @Test
    public void leavingWhileTheDeliveryOptionsLoadClosesTheScreen() {
        // The activity is built directly rather than from the login screen, so the controller can
        // drive its lifecycle.
        ActivityController<PrimeiroAcessoActivity> primeiroAcesso = Robolectric.buildActivity(PrimeiroAcessoActivity.class).setup();
        View cpf = pagina(primeiroAcesso.get(), 0);
        digitar(cpf, R.id.edt_cpf, CPF_NOVO);
        escolherOperadora(primeiroAcesso.get());
        // Próximo starts loading the delivery options. Back and destroy then run while that
        // request is pending, and esperar lets its reply arrive afterwards, so the test passes if
        // nothing throws.
        cpf.findViewById(R.id.btn_proximo).performClick();
        primeiroAcesso.get().onBackPressed();
        primeiroAcesso.pause().stop().destroy();
        esperar();
    }

    /**
     * Opens the login screen and taps the first-access entry as a user would, returning the
     * activity that tap started.
     */
    private PrimeiroAcessoActivity abrirPrimeiroAcesso() {
        LoginActivity login = iniciar(LoginActivity.class);
        login.findViewById(R.id.cl_primeiro_acesso).performClick();
        return seguir(login, PrimeiroAcessoActivity.class);
    }

    /** From the CPF typed: operator, code sent and checked; returns the registration step. */
    private View ateOCadastro(PrimeiroAcessoActivity primeiroAcesso) {
        escolherOperadora(primeiroAcesso);
        enviarCodigo(primeiroAcesso);
        View codigo = pagina(primeiroAcesso, 1);
        digitar(codigo, R.id.edt_codigo, backend.getCodigo(CPF_NOVO));
        codigo.findViewById(R.id.btn_proximo).performClick();
        // Waiting on the pager index confirms the server accepted the code.
        aguardar(() -> primeiroAcesso.mViewPager.getCurrentItem() == 2);
        return pagina(primeiroAcesso, 2);
    }

    /**
     * Pages are created by the adapter, so this polls until the fragment at posicao is registered
     * and has a view; the one-element array lets the lambda hand back the fragment it found.
     */
    private View pagina(PrimeiroAcessoActivity activity, int posicao) {
        Fragment[] pagina = new Fragment[1];
        aguardar(() -> (pagina[0] = activity.mPagerAdapter.getRegisteredFragment(posicao)) != null
                && pagina[0].getView() != null);
        return pagina[0].getView();
    }

    /** Opens the operator list of the CPF step and picks Humana Saúde, searching for it (the list is long). */
    private void escolherOperadora(PrimeiroAcessoActivity activity) {
        View cpf = pagina(activity, 0);
        // The search dialog lives in the CPF page fragment's child FragmentManager under the tag
        // DialogSearch.
        FragmentManager dialogos = activity.mPagerAdapter.getRegisteredFragment(0).getChildFragmentManager();
        View campo = cpf.findViewById(R.id.edt_convenio).findViewById(R.id.overlay_layout);
        // The list comes with the reply to the CPF typed: a tap before it opens nothing.
        aguardar(() -> {
            // The field is tapped again on each poll until the dialog exists.
            if (dialogos.findFragmentByTag("DialogSearch") != null) {
                return true;
            }
            campo.performClick();
            return false;
        });
        // Filtering by Humana shortens the list so that escolher can reach the entry.
        digitar(dialogos.findFragmentByTag("DialogSearch").getView(), R.id.edt_search, "Humana");
        escolher(dialogos, "DialogSearch", "Humana Saúde");
    }

    /** Próximo, then the e-mail channel and Enviar; waits for the code step. */
    private void enviarCodigo(PrimeiroAcessoActivity activity) {
        escolherEmail(activity);
        pagina(activity, 0).findViewById(R.id.btn_proximo).performClick();
        aguardar(() -> activity.mViewPager.getCurrentItem() == 1);
    }

    /** Próximo, then the e-mail channel. */
    private void escolherEmail(PrimeiroAcessoActivity activity) {
        View cpf = pagina(activity, 0);
        cpf.findViewById(R.id.btn_proximo).performClick();
        // The channel rows appear after Próximo's reply; the click goes to the row holding the
        // E-mail label.
        aguardar(() -> comTexto(cpf, "E-mail") != null);
        ((View) comTexto(cpf, "E-mail").getParent()).performClick();
    }

    /**
     * Replaces the first digit with 9, or with 0 if it is already 9, so the result never equals
     * the input: 123456 becomes 923456, and 912345 becomes 012345.
     */
    private static String outroCodigo(String codigo) {
        return (codigo.charAt(0) == '9' ? "0" : "9") + codigo.substring(1);
    }

    /** The error shown under a field, or null. */
    private static String erro(View campo) {
        TextView tvErro = campo.findViewById(R.id.tv_erro);
        // isShown is false when the label or any ancestor is hidden, so leftover text behind a
        // hidden label counts as no error.
        return tvErro.isShown() ? tvErro.getText().toString() : null;
    }

    /** The five password rule labels, + when shown as met (green), - otherwise. */
    private static String regras(View pagina) {
        StringBuilder regras = new StringBuilder();
        for (int id : new int[] {R.id.tv_senha_campo_1, R.id.tv_senha_campo_2, R.id.tv_senha_campo_3,
                R.id.tv_senha_campo_4, R.id.tv_senha_campo_5}) {
            TextView regra = pagina.findViewById(id);
            // Compares the label's current colour with SS_500, resolved from the page's own
            // context.
            regras.append(regra.getCurrentTextColor() == ContextCompat.getColor(pagina.getContext(), R.color.SS_500) ? '+' : '-');
        }
        return regras.toString();
    }
}
