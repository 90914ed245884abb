/*
 * Covers two ways to set a new password: the three-page recovery wizard of RecuperarSenhaActivity,
 * reached from the login screen, and AlterarSenhaActivity, reached from the profile after entrar.
 * The recovery helpers follow the first-access ones, but the channel is SMS and there is no
 * operator step. pagina waits for a page, escolherSms opens the channel list, and enviarCodigo
 * sends the code and waits for page 1, after which backend.getCodigo supplies the code. Failure
 * cases call backend.falhar just before the step whose call should fail, and the user is expected
 * to stay on that step.
 */
package br.com.ralbenia.hospitalar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import br.com.ralbenia.hospitalar.helpers.Globals;
import br.com.ralbenia.hospitalar.layout.AbsEditTextCustom;

/** Password recovery from the login screen, and the change of password from the profile. */
public class RecuperarSenhaTest extends AppTestBase {

    /**
     * Meets all five rules that regras reads.
     */
    private static final String SENHA_NOVA = "Nova@2024";

    @Test
    public void recoveryWithACodeSetsANewPasswordAndLogsInWithIt() {
        RecuperarSenhaActivity recuperar = abrirRecuperacao();
        View cpf = pagina(recuperar, 0);
        digitar(cpf, R.id.edt_cpf, CPF);
        enviarCodigo(recuperar);

        View codigo = pagina(recuperar, 1);
        // The subtitle shows only the last four digits of the phone number and states how long the
        // code is valid.
        assertEquals("Enviamos um código de 6 dígitos para o celular (11) *****-4321. Ele vale por 15 minutos.",
                ((TextView) codigo.findViewById(R.id.tv_sub_titulo)).getText().toString());
        digitar(codigo, R.id.edt_codigo, backend.getCodigo(CPF));
        codigo.findViewById(R.id.btn_proximo).performClick();
        // Waiting on the pager index confirms the server accepted the code.
        aguardar(() -> recuperar.mViewPager.getCurrentItem() == 2);

        View senha = pagina(recuperar, 2);
        digitar(senha, R.id.edt_senha, SENHA_NOVA);
        digitar(senha, R.id.edt_confirmar_senha, SENHA_NOVA);
        senha.findViewById(R.id.btn_proximo).performClick();

        // A successful recovery logs straight in: the dashboard opens and shows the success banner
        // without going back to login.
        DashboardActivity dashboard = seguir(recuperar, DashboardActivity.class);
        aguardar(() -> comTexto(dashboard.getWindow().getDecorView(), "Sua senha foi alterada.") != null);
        aguardar(() -> "Maria".contentEquals(((TextView) dashboard.findViewById(R.id.tv_nome)).getText()));
        assertEquals(CPF, Globals.mLogin.cpf);
        assertEquals(SENHA_NOVA, Globals.mCurrentSenha);
    }

    @Test
    public void recoveryStopsOnAWrongCpfCheckDigitAndOnAWrongCode() {
        RecuperarSenhaActivity recuperar = abrirRecuperacao();
        View cpf = pagina(recuperar, 0);
        // The CPF is rejected on the page itself. The error is asserted right after the click with
        // no wait, and esperar then gives any request time to bring up the SMS option, which must
        // not appear.
        digitar(cpf, R.id.edt_cpf, "11144477736");
        cpf.findViewById(R.id.btn_proximo).performClick();
        assertEquals("CPF inválido.", erro(cpf.findViewById(R.id.edt_cpf)));
        esperar();
        assertNull("no options asked for", comTexto(cpf, "SMS"));

        digitar(cpf, R.id.edt_cpf, CPF);
        enviarCodigo(recuperar);
        View codigo = pagina(recuperar, 1);
        String enviado = backend.getCodigo(CPF);
        // This is the same first-digit swap used elsewhere: 123456 becomes 923456, so the length
        // stays valid and the code is wrong.
        digitar(codigo, R.id.edt_codigo, (enviado.charAt(0) == '9' ? "0" : "9") + enviado.substring(1));
        codigo.findViewById(R.id.btn_proximo).performClick();
        TextView tvErro = codigo.findViewById(R.id.tv_erro);
        aguardar(() -> tvErro.isShown());
        assertEquals("Código inválido. Confira o código que você recebeu.", tvErro.getText().toString());
        assertEquals(1, recuperar.mViewPager.getCurrentItem());
    }

    @Test
    public void aServerErrorOnEachRecoveryStepShowsItAndLeavesTheUserThere() {
        RecuperarSenhaActivity validar = abrirRecuperacao();
        digitar(pagina(validar, 0), R.id.edt_cpf, CPF);
        enviarCodigo(validar);
        // mCPF keeps the CPF for the code and password steps.
        assertEquals("the CPF kept for the next steps", CPF, validar.mCPF);
        // This is armed after the code was sent, so only the check of the code fails.
        backend.falhar("ValidarCodigoRecuperacaoSenha");
        View codigo = pagina(validar, 1);
        digitar(codigo, R.id.edt_codigo, backend.getCodigo(CPF));
        codigo.findViewById(R.id.btn_proximo).performClick();
        aguardar(() -> validar.getString(R.string.http_error).equals(erro(codigo)));
        assertEquals(1, validar.mViewPager.getCurrentItem());

        RecuperarSenhaActivity enviar = abrirRecuperacao();
        View cpf = pagina(enviar, 0);
        digitar(cpf, R.id.edt_cpf, CPF);
        // The channel is chosen before the failure is armed, so the options call succeeds and only
        // the code generation made by the next Próximo fails.
        escolherSms(enviar);
        backend.falhar("GerarCodigoRecuperacaoSenha");
        cpf.findViewById(R.id.btn_proximo).performClick();
        // Próximo enabling again marks the failed call as finished, and the pager stays on page 0.
        aguardar(() -> cpf.findViewById(R.id.btn_proximo).isEnabled());
        assertEquals(0, enviar.mViewPager.getCurrentItem());

        // This is armed before the activity opens; Próximo here asks for the delivery options, and
        // their error lands under the CPF field.
        backend.falhar("OpcoesRecuperacaoSenha");
        RecuperarSenhaActivity opcoes = abrirRecuperacao();
        View cpfOpcoes = pagina(opcoes, 0);
        digitar(cpfOpcoes, R.id.edt_cpf, CPF);
        cpfOpcoes.findViewById(R.id.btn_proximo).performClick();
        aguardar(() -> opcoes.getString(R.string.http_error).equals(erro(cpfOpcoes.findViewById(R.id.edt_cpf))));
    }

    @Test
    public void leavingWhileTheDeliveryOptionsLoadClosesTheScreen() {
        ActivityController<RecuperarSenhaActivity> recuperar = Robolectric.buildActivity(RecuperarSenhaActivity.class).setup();
        View cpf = pagina(recuperar.get(), 0);
        digitar(cpf, R.id.edt_cpf, CPF);
        // Back and destroy run while the options request is pending, and esperar lets its reply
        // arrive afterwards, so the test passes if nothing throws.
        cpf.findViewById(R.id.btn_proximo).performClick();
        recuperar.get().onBackPressed();
        recuperar.pause().stop().destroy();
        esperar();
    }

    @Test
    public void theProfileChangesThePasswordAndLogsInAgainWithIt() {
        DashboardActivity dashboard = entrar(CPF, SENHA);
        AlterarSenhaActivity alterar = abrirAlteracao(dashboard);

        digitar(alterar, R.id.edt_senha_atual, SENHA);
        digitar(alterar, R.id.edt_senha, SENHA_NOVA);
        digitar(alterar, R.id.edt_confirmar_senha, SENHA_NOVA);
        alterar.findViewById(R.id.btn_proximo).performClick();

        DashboardActivity novo = seguir(alterar, DashboardActivity.class);
        aguardar(() -> comTexto(novo.getWindow().getDecorView(), "Sua senha foi alterada.") != null);
        // Both values are polled because the new password and the login are stored after the
        // dashboard opens.
        aguardar(() -> SENHA_NOVA.equals(Globals.mCurrentSenha) && Globals.mLogin != null);
    }

    @Test
    public void theChangeNeedsTheRulesShownTheSameConfirmationAndTheRightCurrentPassword() {
        AlterarSenhaActivity alterar = abrirAlteracao(entrar(CPF, SENHA));
        View salvar = alterar.findViewById(R.id.btn_proximo);

        // Rules in the order shown: 8 characters, uppercase, number, special character, equal.
        digitar(alterar, R.id.edt_senha_atual, SENHA);
        digitar(alterar, R.id.edt_senha, "nova2024");
        digitar(alterar, R.id.edt_confirmar_senha, "nova2024");
        assertEquals("+-+-+", regras(alterar));
        assertFalse(salvar.isEnabled());

        digitar(alterar, R.id.edt_senha, SENHA_NOVA);
        digitar(alterar, R.id.edt_confirmar_senha, "Nova@2025");
        assertEquals("++++-", regras(alterar));
        assertFalse(salvar.isEnabled());

        digitar(alterar, R.id.edt_confirmar_senha, SENHA_NOVA);
        // Emptying the current password leaves all five rules met but disables Salvar, so the
        // current password is a separate requirement.
        digitar(alterar, R.id.edt_senha_atual, "");
        assertEquals("+++++", regras(alterar));
        assertFalse("the current password is asked for", salvar.isEnabled());

        // A wrong but non-empty current password enables Salvar. The server rejects it, no
        // activity starts, and the stored password stays as it was.
        digitar(alterar, R.id.edt_senha_atual, "Errada@123");
        assertTrue(salvar.isEnabled());
        salvar.performClick();
        aguardar(() -> comTexto(alterar.getWindow().getDecorView(), "A senha atual está incorreta.") != null);
        assertNull(shadowOf(alterar).getNextStartedActivity());
        assertEquals(SENHA, Globals.mCurrentSenha);
    }

    private RecuperarSenhaActivity abrirRecuperacao() {
        LoginActivity login = iniciar(LoginActivity.class);
        login.findViewById(R.id.login_esqueci_minha_senha).performClick();
        return seguir(login, RecuperarSenhaActivity.class);
    }

    /** The password row of the profile, once the profile has loaded. */
    private AlterarSenhaActivity abrirAlteracao(DashboardActivity dashboard) {
        dashboard.onClickNavigation(6006, true);
        // Waiting for Globals.mPerfil ensures the profile has loaded before its password row is
        // tapped.
        aguardar(() -> Globals.mPerfil != null);
        ((AbsEditTextCustom) dashboard.findViewById(R.id.edt_senha)).getEditText().performClick();
        return seguir(dashboard, AlterarSenhaActivity.class);
    }

    /**
     * Polls until the adapter has created the page at posicao and that page has a view.
     */
    private View pagina(RecuperarSenhaActivity activity, int posicao) {
        Fragment[] pagina = new Fragment[1];
        aguardar(() -> (pagina[0] = activity.mPagerAdapter.getRegisteredFragment(posicao)) != null
                && pagina[0].getView() != null);
        return pagina[0].getView();
    }

    /** Próximo, then the SMS channel and Enviar; waits for the code step. */
    private void enviarCodigo(RecuperarSenhaActivity activity) {
        escolherSms(activity);
        pagina(activity, 0).findViewById(R.id.btn_proximo).performClick();
        aguardar(() -> activity.mViewPager.getCurrentItem() == 1);
    }

    /** Próximo, then the SMS channel. */
    private void escolherSms(RecuperarSenhaActivity activity) {
        View cpf = pagina(activity, 0);
        cpf.findViewById(R.id.btn_proximo).performClick();
        // The SMS row appears after Próximo's reply, and its parent row takes the click.
        aguardar(() -> comTexto(cpf, "SMS") != null);
        ((View) comTexto(cpf, "SMS").getParent()).performClick();
    }

    /** The error shown under a field, or null. */
    private static String erro(View campo) {
        TextView tvErro = campo.findViewById(R.id.tv_erro);
        // isShown is false when the label or any ancestor is hidden, so such text counts as no
        // error.
        return tvErro.isShown() ? tvErro.getText().toString() : null;
    }

    /** The five password rule labels, + when shown as met (green), - otherwise. */
    private static String regras(AlterarSenhaActivity activity) {
        StringBuilder regras = new StringBuilder();
        for (int id : new int[] {R.id.tv_senha_campo_1, R.id.tv_senha_campo_2, R.id.tv_senha_campo_3,
                R.id.tv_senha_campo_4, R.id.tv_senha_campo_5}) {
            TextView regra = activity.findViewById(id);
            // A label counts as met only when its colour equals SS_500 exactly.
            regras.append(regra.getCurrentTextColor() == ContextCompat.getColor(activity, R.color.SS_500) ? '+' : '-');
        }
        return regras.toString();
    }
}
