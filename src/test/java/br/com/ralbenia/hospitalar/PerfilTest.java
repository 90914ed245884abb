/*
 * Drives the profile tab and its three edit screens through the UI, checking both the fields on
 * screen and the profile the app keeps in Globals.mPerfil. abrirPerfil waits until that profile is
 * loaded and the name field filled, abrirEdicao taps a profile row to reach an edit screen, and
 * salvarEVoltar saves, closes the banner and returns, after which each save test waits for
 * Globals.mPerfil to hold the new value. The texto helpers read an AbsEditTextCustom's text from a
 * view tree or an activity window. Other tests check when the save button is enabled and that
 * server failures leave the screen open and usable.
 */
package br.com.ralbenia.hospitalar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.junit.Test;

import br.com.ralbenia.hospitalar.helpers.Globals;
import br.com.ralbenia.hospitalar.layout.AbsEditTextCustom;

/** The profile (J19) and its edit screens: address (J20), contacts (J21) and insurance (J22). */
public class PerfilTest extends AppTestBase {

    @Test
    public void profileTabShowsThePatientsData() {
        View pagina = abrirPerfil(entrar(CPF, SENHA));

        // Name, CPF and birth date come from the loaded profile; the street is checked on
        // Globals.mPerfil, since this page shows no address field.
        assertEquals("Maria Aparecida Souza", texto(pagina, R.id.edt_nome));
        assertEquals("111.444.777-35", texto(pagina, R.id.edt_cpf));
        assertEquals("15/03/1985", texto(pagina, R.id.edt_dt_nascimento));
        assertEquals("Avenida Paulista", Globals.mPerfil.endereco);
    }

    @Test
    public void profileThatFailsToLoadKeepsItsPlaceholders() {
        DashboardActivity dashboard = entrar(CPF, SENHA);
        // The failure is set before the profile tab opens, so its first load fails.
        backend.falhar("ConsultarPerfil");
        dashboard.onClickNavigation(6006, true);
        esperar();
        // The skeletons keep their animation running, and under Robolectric it runs the clock past the
        // error banner's display time, so only the fields are checked here.
        assertEquals("", texto(dashboard.mPagerAdapter.getRegisteredFragment(3).getView(), R.id.edt_nome));
    }

    @Test
    public void addressIsSavedAndTheProfileShowsItAgain() {
        DashboardActivity dashboard = entrar(CPF, SENHA);
        EnderecoActivity endereco = abrirEdicao(dashboard, R.id.edt_endereco, EnderecoActivity.class);
        assertEquals("Avenida Paulista", texto(endereco, R.id.edt_endereco));

        digitar(endereco, R.id.edt_cep, "04538-133");
        digitar(endereco, R.id.edt_endereco, "Rua Funchal");
        digitar(endereco, R.id.edt_numero, "263");
        // The complement is emptied on purpose; it must be saved as an empty string.
        digitar(endereco, R.id.edt_complemento, "");
        digitar(endereco, R.id.edt_bairro, "Vila Olímpia");
        salvarEVoltar(dashboard, endereco);

        // The wait ends once the new street is in Globals.mPerfil.
        aguardar(() -> "Rua Funchal".equals(Globals.mPerfil.endereco));
        // The CEP is stored as digits only: 04538-133 becomes 04538133.
        assertEquals("04538133", Globals.mPerfil.cep);
        assertEquals("263", Globals.mPerfil.numero);
        assertEquals("", Globals.mPerfil.complemento);
        assertEquals("Vila Olímpia", Globals.mPerfil.bairro);
        // City and phone were not typed on this screen, and they are checked too.
        assertEquals("São Paulo", Globals.mPerfil.cidade);
        assertEquals("11987654321", Globals.mPerfil.phone);
    }

    @Test
    public void addressCannotBeSavedWithAnEmptyFieldOrAnIncompleteCep() {
        EnderecoActivity endereco = abrirEdicao(entrar(CPF, SENHA), R.id.edt_endereco, EnderecoActivity.class);
        View salvar = endereco.findViewById(R.id.btn_proximo);
        // The save button starts enabled because the loaded address is complete.
        assertTrue(salvar.isEnabled());

        // Emptying the number disables saving; any non-empty number enables it again.
        digitar(endereco, R.id.edt_numero, "");
        assertFalse(salvar.isEnabled());
        digitar(endereco, R.id.edt_numero, "1000");
        assertTrue(salvar.isEnabled());

        // A CEP of seven digits is incomplete and disables saving; the eight-digit CEP with its
        // hyphen enables it.
        digitar(endereco, R.id.edt_cep, "0131010");
        assertFalse(salvar.isEnabled());
        digitar(endereco, R.id.edt_cep, "01310-100");
        assertTrue(salvar.isEnabled());
    }

    @Test
    public void contactsAreSavedAndTheProfileShowsThemAgain() {
        DashboardActivity dashboard = entrar(CPF, SENHA);
        DadosContatoActivity contatos = abrirEdicao(dashboard, R.id.edt_contatos, DadosContatoActivity.class);
        // The screen opens with the profile's current email.
        assertEquals("maria.souza@email.example", texto(contatos, R.id.edt_email));

        digitar(contatos, R.id.edt_telefone, "(21) 91234-5678");
        digitar(contatos, R.id.edt_email, "maria@novo.example");
        salvarEVoltar(dashboard, contatos);

        aguardar(() -> "maria@novo.example".equals(Globals.mPerfil.email));
        // The phone is stored as digits only: (21) 91234-5678 becomes 21912345678, and the address
        // is left unchanged.
        assertEquals("21912345678", Globals.mPerfil.phone);
        assertEquals("Avenida Paulista", Globals.mPerfil.endereco);
    }

    @Test
    public void contactsNeedBothFieldsAndAPhoneTheServerRefusesKeepsTheScreen() {
        DadosContatoActivity contatos = abrirEdicao(entrar(CPF, SENHA), R.id.edt_contatos, DadosContatoActivity.class);
        View salvar = contatos.findViewById(R.id.btn_proximo);

        // Emptying either the email or the phone disables saving.
        digitar(contatos, R.id.edt_email, "");
        assertFalse(salvar.isEnabled());
        digitar(contatos, R.id.edt_email, "maria@novo.example");
        digitar(contatos, R.id.edt_telefone, "");
        assertFalse(salvar.isEnabled());

        // A four-digit phone gets the server's refusal message, and the screen stays open with the
        // button usable again.
        digitar(contatos, R.id.edt_telefone, "1234");
        salvar.performClick();
        aguardar(() -> comTexto(contatos.getWindow().getDecorView(), "Telefone inválido. Informe o DDD e o número.") != null);
        assertTrue(salvar.isEnabled());
        assertFalse(contatos.isFinishing());
    }

    @Test
    public void insuranceIsChosenFromTheListSavedAndShownAgain() {
        DashboardActivity dashboard = entrar(CPF, SENHA);
        ConvenioActivity convenio = abrirEdicao(dashboard, R.id.edt_convenio, ConvenioActivity.class);
        // The current insurance is filled in after loading, so the wait is on the field's text.
        aguardar(() -> "Unimed".equals(texto(convenio, R.id.edt_convenio)));

        ((AbsEditTextCustom) convenio.findViewById(R.id.edt_convenio)).getEditText().performClick();
        // The insurance is picked by its text in the dialog tagged DialogSearch.
        escolher(convenio, "DialogSearch", "Bradesco Saúde");
        assertEquals("Bradesco Saúde", texto(convenio, R.id.edt_convenio));
        salvarEVoltar(dashboard, convenio);

        aguardar(() -> "Bradesco Saúde".equals(Globals.mPerfil.convenio.nome));
        // The stored choice keeps its name and its code, here the string 2.
        assertEquals("2", Globals.mPerfil.convenio.valor);
    }

    @Test
    public void aSaveOrAnInsuranceListTheServerFailsShowsTheErrorAndKeepsTheScreenUsable() {
        DashboardActivity dashboard = entrar(CPF, SENHA);
        ConvenioActivity convenio = abrirEdicao(dashboard, R.id.edt_convenio, ConvenioActivity.class);
        aguardar(() -> "Unimed".equals(texto(convenio, R.id.edt_convenio)));
        // The save fails, its error banner is closed, and the screen stays open with the button
        // enabled.
        backend.falhar("AtualizarPerfil");
        convenio.findViewById(R.id.btn_proximo).performClick();
        fecharErro(convenio);
        assertTrue(convenio.findViewById(R.id.btn_proximo).isEnabled());
        assertFalse(convenio.isFinishing());

        // The contacts screen is started directly; its save fails too, and afterwards the email
        // field stays focusable and the button enabled.
        DadosContatoActivity contatos = iniciar(DadosContatoActivity.class);
        contatos.findViewById(R.id.btn_proximo).performClick();
        fecharErro(contatos);
        assertTrue(((AbsEditTextCustom) contatos.findViewById(R.id.edt_email)).getEditText().isFocusable());
        assertTrue(contatos.findViewById(R.id.btn_proximo).isEnabled());

        // The insurance list request fails, so the error shows as soon as the screen starts.
        backend.falhar("Convenios");
        fecharErro(iniciar(ConvenioActivity.class));
    }

    /** Waits for the banner of a request the server failed, and closes it. */
    private void fecharErro(Activity tela) {
        // The error is searched in the whole window, since the banner is not part of the screen's
        // own layout.
        aguardar(() -> comTexto(tela.getWindow().getDecorView(), tela.getString(R.string.http_error)) != null);
        fecharBanner(tela);
    }

    private View abrirPerfil(DashboardActivity dashboard) {
        // This navigation code opens the tab whose page is in pager slot 3.
        dashboard.onClickNavigation(6006, true);
        View pagina = dashboard.mPagerAdapter.getRegisteredFragment(3).getView();
        // Both must hold: Globals.mPerfil is loaded and the name field has been filled from it.
        aguardar(() -> Globals.mPerfil != null && !texto(pagina, R.id.edt_nome).isEmpty());
        return pagina;
    }

    /** Taps the profile row and returns the edit screen it opens. */
    private <T extends Activity> T abrirEdicao(DashboardActivity dashboard, int linha, Class<T> tela) {
        View pagina = abrirPerfil(dashboard);
        ((AbsEditTextCustom) pagina.findViewById(linha)).getEditText().performClick();
        // seguir returns the activity of the given class started from the dashboard.
        return seguir(dashboard, tela);
    }

    /** Saves, closes the confirmation banner (which leaves the screen) and comes back to the profile. */
    private void salvarEVoltar(DashboardActivity dashboard, Activity tela) {
        View salvar = tela.findViewById(R.id.btn_proximo);
        // Save must be enabled before the click, so a disabled button fails the test here instead
        // of being clicked in vain.
        assertTrue(salvar.isEnabled());
        salvar.performClick();
        // Closing the confirmation banner is what finishes the edit screen.
        fecharBanner(tela);
        assertTrue(tela.isFinishing());
        // Returns to the dashboard so the caller can wait on the updated profile.
        voltarPara(dashboard);
    }

    private static String texto(View raiz, int id) {
        // The id must refer to an AbsEditTextCustom, or the cast fails.
        return ((AbsEditTextCustom) raiz.findViewById(id)).getText();
    }

    private static String texto(Activity activity, int id) {
        // Reads from the activity's decor view, so the field can sit anywhere in its window.
        return texto(activity.getWindow().getDecorView(), id);
    }
}
