package br.com.ralbenia.hospitalar;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.test.platform.app.InstrumentationRegistry;

import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import br.com.ralbenia.hospitalar.backend.BackendServer;
import br.com.ralbenia.hospitalar.helpers.Globals;
import br.com.ralbenia.hospitalar.layout.AbsEditTextCustom;
import br.com.ralbenia.hospitalar.layout.AbsEditTextCustomNew;
import br.com.ralbenia.hospitalar.sync.RetrofitClient;

/**
 * Runs the real screens against the backend replacement (stubs/backend), started fresh for each
 * test from stubs/backend/dados.json.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /** A patient of dados.json with no terms to accept. */
    protected static final String CPF = "11144477735";
    /**
     * Password for CPF; the tests expect logging in with this pair to reach the dashboard.
     */
    protected static final String SENHA = "Senha@123";

    protected BackendServer backend;
    /**
     * Every activity started through iniciar, in start order; pararBackend tears them down and
     * controlador looks activities up here, so tests must start activities only through iniciar or
     * seguir.
     */
    private final List<ActivityController<?>> mControllers = new ArrayList<>();

    @Before
    public void iniciarBackend() {
        // Globals keeps the session in static fields, which outlive each test's Application.
        Globals.mLogin = null;
        Globals.mDashboard = null;
        Globals.mPerfil = null;
        Globals.mCurrentHashLogin = "";
        Globals.mCurrentLogin = "";
        Globals.mCurrentSenha = "";
        Globals.mIdConsultaDetalhes = "";
        Globals.IsListeningPush = false;
        // Snackbar's manager (a singleton) would keep the last test's banner as the one shown, and
        // queue every new one behind it.
        try {
            // The private static field is reached by name; if the library renames it, setup stops
            // with an AssertionError instead of keeping a stale banner.
            Field gerenciador = Class.forName("com.google.android.material.snackbar.SnackbarManager")
                    .getDeclaredField("snackbarManager");
            gerenciador.setAccessible(true);
            gerenciador.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // Android creates the manifest's content providers at start, Robolectric does not: Picasso.get() needs its one.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // A new server per test, so appointments cancelled or notifications read by one test are
        // back for the next.
        backend = new BackendServer(Paths.get("stubs/backend/dados.json"));
        // Port 0 lets the server pick a free port; the URL it returns is what RetrofitClient is
        // pointed at.
        System.setProperty(RetrofitClient.BACKEND_URL_PROPERTY, backend.start(0));
    }

    @After
    public void pararBackend() {
        // Activities the app already finished throw on these calls and are skipped.
        for (ActivityController<?> controller : mControllers) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished by the app
            }
        }
        // Some tests stop the server themselves, so this second stop must be tolerated.
        backend.stop();
        // Cleared so the URL of a stopped server does not reach the next test.
        System.clearProperty(RetrofitClient.BACKEND_URL_PROPERTY);
    }

    protected <T extends Activity> T iniciar(Class<T> cls, Intent intent) {
        // setup() takes the activity through create, start and resume and makes it visible.
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        mControllers.add(controller);
        return controller.get();
    }

    protected <T extends Activity> T iniciar(Class<T> cls) {
        return iniciar(cls, null);
    }

    /** Runs the main looper (requests answer on it) until the condition holds. */
    protected void aguardar(BooleanSupplier condicao) {
        // At most 300 rounds, about 3 s of looper time and 3 s of real sleep, before the test
        // fails.
        for (int i = 0; i < 300; i++) {
            // Idling runs the callbacks the network threads have posted to the main looper.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condicao.getAsBoolean()) {
                return;
            }
            try {
                // The server and the network calls run on real threads; idling alone does not give
                // them time to answer.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out");
    }

    /** Lets pending requests and posted work finish. */
    protected void esperar() {
        // A fixed 20 rounds, about 200 ms, with no condition: for when the thing to check is that
        // something did not happen.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for the activity to start another one, and starts it. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T seguir(Activity origem, Class<T> esperada) {
        Intent[] proxima = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the value is kept in the array
        // on the call that returns it.
        aguardar(() -> (proxima[0] = shadowOf(origem).getNextStartedActivity()) != null);
        assertNotNull(proxima[0].getComponent());
        if (!proxima[0].getComponent().getClassName().equals(esperada.getName())) {
            fail("started " + proxima[0].getComponent().getClassName());
        }
        // Robolectric records the start but does not launch anything; the test builds the new
        // activity from the recorded intent.
        return iniciar(esperada, proxima[0]);
    }

    /** Brings back an activity that started another one, once that one has closed: pause, stop, then resume. */
    protected void voltarPara(Activity activity) {
        // restart is only valid on a stopped activity, hence pause and stop first.
        controlador(activity).pause().stop().restart().start().resume();
        esperar();
    }

    /** Rebuilds the activity from its saved state, as Android does after a rotation, and returns the new one. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T recriar(T activity) {
        // The controller now holds the new instance, so teardown and controlador still find it.
        T recriada = (T) controlador(activity).recreate().get();
        esperar();
        return recriada;
    }

    /** Logs in through the login screen and returns the dashboard it opens. */
    protected DashboardActivity entrar(String cpf, String senha) {
        LoginActivity login = iniciar(LoginActivity.class);
        digitar(login, R.id.edt_login, cpf);
        digitar(login, R.id.edt_senha, senha);
        login.findViewById(R.id.btn_acessar).performClick();
        return seguir(login, DashboardActivity.class);
    }

    protected static void digitar(Activity activity, int id, String texto) {
        digitar(activity.getWindow().getDecorView(), id, texto);
    }

    /** Types into the field id under raiz (e.g. one page of a ViewPager, where ids repeat). */
    protected static void digitar(View raiz, int id, String texto) {
        // The custom fields wrap an EditText; the text goes into that inner view.
        View campo = raiz.findViewById(id);
        if (campo instanceof AbsEditTextCustomNew) {
            ((AbsEditTextCustomNew) campo).getEditText().setText(texto);
        } else if (campo instanceof AbsEditTextCustom) {
            ((AbsEditTextCustom) campo).getEditText().setText(texto);
        } else {
            ((TextView) campo).setText(texto);
        }
    }

    /** Taps the alert banner (AlertBannerScreen) shown on the activity, which dismisses it. */
    protected void fecharBanner(Activity activity) {
        View[] banner = new View[1];
        // The banner is added after a request answers, so it is waited for.
        aguardar(() -> (banner[0] = activity.getWindow().getDecorView().findViewById(R.id.ll_banner)) != null);
        banner[0].performClick();
        esperar();
    }

    /** Waits for the dialog fragment shown under tag, then taps the row of its list showing texto. */
    protected void escolher(FragmentActivity activity, String tag, String texto) {
        escolher(activity.getSupportFragmentManager(), tag, texto);
    }

    /** The same, for a dialog shown by a fragment (on its child fragment manager). */
    protected void escolher(FragmentManager gerenciador, String tag, String texto) {
        TextView[] linha = new TextView[1];
        aguardar(() -> {
            Fragment dialogo = gerenciador.findFragmentByTag(tag);
            // The dialog's view exists only once its transaction has run and the list only once
            // its data has arrived, so all three are waited for.
            return dialogo != null && dialogo.getView() != null && (linha[0] = comTexto(dialogo.getView(), texto)) != null;
        });
        linha[0].performClick();
        esperar();
    }

    /** Brings a paused activity back to the front, as when the screen opened over it closes. */
    protected void retomar(Activity activity) {
        controlador(activity).pause().resume();
    }

    /** The controller that iniciar made for the activity. */
    private ActivityController<?> controlador(Activity activity) {
        for (ActivityController<?> controller : mControllers) {
            if (controller.get() == activity) {
                return controller;
            }
        }
        // Only activities started through iniciar or seguir can be driven through their lifecycle.
        throw new AssertionError("not started by the test");
    }

    /** Sends the app to the background and brings it back: the activity's state is saved and written to a Parcel, as the system does. */
    protected void irAoSegundoPlano(Activity activity) {
        Bundle estado = new Bundle();
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(activity, estado);
        // Writing the Bundle to a Parcel throws if a saved value cannot be parcelled, which is the
        // check this adds.
        Parcel.obtain().writeBundle(estado);
        retomar(activity);
    }

    /** Pulls the list down: runs the listener SwipeRefreshLayout would call at the end of the gesture. */
    protected static void puxarParaAtualizar(SwipeRefreshLayout swipe) {
        try {
            // Private field of SwipeRefreshLayout reached by name; the spinner itself is not
            // shown.
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the view showing texto under root, or the nearest of its parents that takes taps. */
    protected static void tocar(View root, String texto) {
        View view = comTexto(root, texto);
        assertNotNull(texto, view);
        // Climbs until a view with a click listener; if none has one, the root is tapped.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** The first view under root whose text is exactly texto, or null. */
    protected static TextView comTexto(View root, String texto) {
        // contentEquals compares any CharSequence, so styled text matches too; the match is exact
        // and case-sensitive, and the search is depth-first in child order.
        if (root instanceof TextView && texto.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = comTexto(((ViewGroup) root).getChildAt(i), texto);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
