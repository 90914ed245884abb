/*
 * Robolectric tests of the dashboard's units page. Each test logs in with entrar, opens the page
 * through abrirUnidades, clicks a button found by its text and reads from the activity's shadow
 * the intent it started. The call test checks the permission first and the line number second, in
 * that order. The map test registers a Waze launcher so that the app offers a choice sheet. The
 * last test tells the shared backend to fail the units path and waits for the error text.
 */
package br.com.ralbenia.hospitalar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Parcel;
import android.telephony.TelephonyManager;
import android.view.View;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The units with their contacts and their buttons: call, map and site (J15). */
public class UnidadesTest extends AppTestBase {

    /**
     * The page shows this address as it is; the map intents append four empty parts, ", , , , ",
     * before encoding it.
     */
    private static final String ENDERECO = "Avenida Brasil, 1500 - Centro, São Paulo - SP";

    @Test
    public void unitsTabListsTheUnitsAndTheSiteButtonOpensTheBrowser() {
        DashboardActivity dashboard = entrar(CPF, SENHA);
        View pagina = abrirUnidades(dashboard);

        assertNotNull(comTexto(pagina, "Hospital Central"));
        assertNotNull(comTexto(pagina, ENDERECO));
        assertNotNull(comTexto(pagina, "(11) 3000-1000"));
        comTexto(pagina, "Site da unidade").performClick();

        // getNextStartedActivity removes the intent it returns, so each call reads the next
        // activity started after the previous read.
        Intent intent = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://www.hospital-central.example/unidades/central", intent.getDataString());
    }

    @Test
    public void callButtonDialsTheUnitOnlyWithThePermissionAndALineNumber() {
        DashboardActivity dashboard = entrar(CPF, SENHA);
        View pagina = abrirUnidades(dashboard);

        comTexto(pagina, "Ligar").performClick();
        // Without the permission a click must start something other than a dial and must ask for
        // READ_PHONE_NUMBERS; calling getAction also fails the test if nothing was started.
        assertNotEquals(Intent.ACTION_DIAL, shadowOf(dashboard).getNextStartedActivity().getAction());
        assertEquals(Manifest.permission.READ_PHONE_NUMBERS,
                shadowOf(dashboard).getLastRequestedPermission().requestedPermissions[0]);

        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_NUMBERS);
        comTexto(pagina, "Ligar").performClick();
        // With the permission but no line number on the TelephonyManager, no activity starts and a
        // dialog shows the failure text.
        assertNull(shadowOf(dashboard).getNextStartedActivity());
        assertNotNull(comTexto(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                "Não foi possível realizar a ligação."));

        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setLine1Number("11999990000");
        comTexto(pagina, "Ligar").performClick();
        Intent intent = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, intent.getAction());
        // The unit's "(11) 3000-1000" is dialled as its digits with a leading 0, giving
        // 01130001000.
        assertEquals("tel:01130001000", intent.getDataString());
    }

    @Test
    public void mapButtonOpensTheMapAtOnceOrOffersWazeWhenItIsInstalled() {
        DashboardActivity dashboard = entrar(CPF, SENHA);
        View pagina = abrirUnidades(dashboard);

        comTexto(pagina, "Ver mapa").performClick();
        Intent mapa = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, mapa.getAction());
        // No Waze activity is registered yet, so the map opens straight away with a geo URI at
        // zoom 14.
        assertEquals("geo:0,0?z=14&q=" + Uri.encode(ENDERECO + ", , , , "), mapa.getDataString());

        ComponentName waze = new ComponentName("com.waze", "com.waze.FreeMapAppActivity");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        // A Waze activity with a MAIN/LAUNCHER filter makes the next click offer a choice instead
        // of starting an activity.
        shadowOf(dashboard.getPackageManager()).addActivityIfNotPresent(waze);
        shadowOf(dashboard.getPackageManager()).addIntentFilterForActivity(waze, launcher);

        comTexto(pagina, "Ver mapa").performClick();
        // Lets pending work run before the sheet is looked up by its tag.
        esperar();
        assertNull(shadowOf(dashboard).getNextStartedActivity());
        Fragment escolha = dashboard.getSupportFragmentManager().findFragmentByTag("bottomSheetDialog");
        assertNotNull(comTexto(escolha.getView(), "Google Maps"));
        // The app goes to the background with the choice open.
        irAoSegundoPlano(dashboard);
        comTexto(escolha.getView(), "Waze").performClick();
        Intent intent = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("waze://?q=" + Uri.encode(ENDERECO + ", , , , ", "UTF-8"), intent.getDataString());
    }

    @Test
    public void unitsThatFailToLoadShowTheError() {
        DashboardActivity dashboard = entrar(CPF, SENHA);
        backend.falhar("Hospitalar/Unidades");
        // The tab is opened by hand rather than with abrirUnidades, because that helper waits for
        // a Ligar button that a failed load never shows.
        dashboard.onClickNavigation(6005, true);
        aguardar(() -> comTexto(dashboard.getWindow().getDecorView(), dashboard.getString(R.string.http_error)) != null);
    }

    private View abrirUnidades(DashboardActivity dashboard) {
        dashboard.onClickNavigation(6005, true);
        esperar();
        // Pager position 4 holds the page that navigation id 6005 opens.
        View pagina = dashboard.mPagerAdapter.getRegisteredFragment(4).getView();
        // The list arrives after the page is shown, so the page is returned only once its Ligar
        // button exists.
        aguardar(() -> comTexto(pagina, "Ligar") != null);
        return pagina;
    }
}
