package br.com.ralbenia.hospitalar;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app under Robolectric, outside of a test run: the manifest's Application, its
 * MAIN/LAUNCHER activity, then each activity the current one starts. See README ("Starting the
 * app"). launch.steps: comma separated; "id:text" types text into a view, "id" clicks it; they run
 * on the screen reached. Prints the view tree and writes target/launch.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    public static void main(String[] args) {
        // Running the one method through JUnitCore gives it the Robolectric runner and its Android
        // environment.
        Result r = new JUnitCore().run(Request.method(AppLauncher.class, "launch"));
        r.getFailures().forEach(f -> System.err.println(f.getTrace()));
        // Robolectric's main thread is not a daemon thread: exit, or exec:java waits forever
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Android creates the manifest's content providers at start, Robolectric does not: Picasso.get() needs its one.
        Robolectric.setupContentProvider(PicassoProvider.class);
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        // The first launcher activity found; with none, get(0) throws.
        Activity a = start(Class.forName(found.get(0).activityInfo.name), main);
        System.out.println("Application: " + app.getClass().getName());

        // An empty property splits into one empty step, which still lets follow run.
        for (String step : System.getProperty("launch.steps", "").split(",")) {
            a = follow(a);
            if (step.isEmpty()) continue;
            // Limit 2 lets the text hold colons.
            String[] kv = step.split(":", 2);
            View v = a.findViewById(a.getResources().getIdentifier(kv[0], "id", app.getPackageName()));
            if (kv.length == 2) campoDeTexto(v).setText(kv[1]); else v.performClick();
        }
        a = follow(a);

        View decor = a.getWindow().getDecorView();
        dump(decor, "");
        // createBitmap throws on a zero size, so the decor must be laid out.
        Bitmap bmp = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bmp));
        try (FileOutputStream out = new FileOutputStream("target/launch.png")) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("wrote target/launch.png " + bmp.getWidth() + "x" + bmp.getHeight());
    }

    private static Activity start(Class<?> cls, Intent intent) {
        System.out.println("started " + cls.getName());
        return Robolectric.buildActivity(cls.asSubclass(Activity.class), intent).setup().get();
    }

    /** Lets the screen's timers, threads and requests run, then moves to each activity it starts. */
    private static Activity follow(Activity a) throws Exception {
        for (int i = 0; i < 30; i++) {
            // The sleep gives background threads real time, while idleFor moves the looper clock.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(a).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                a = start(Class.forName(next.getComponent().getClassName()), next);
                // Each new screen gets the full 30 rounds, about 3 s, before the next step.
                i = 0;
            }
        }
        return a;
    }

    /** The view itself when it shows text, else its first EditText (the app's inputs wrap one). */
    private static TextView campoDeTexto(View v) {
        if (v instanceof TextView) return (TextView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView campo = campoDeTexto(((ViewGroup) v).getChildAt(i));
            // Only an EditText descendant counts; returns null when there is none.
            if (campo instanceof EditText) return campo;
        }
        return null;
    }

    private static void dump(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        // Only ids whose top byte is 0x7f are the app's own resources; other ids may have no entry
        // name, and the lookup would throw.
        String id = v.getId() > 0 && (v.getId() >>> 24) == 0x7f ? " #" + v.getResources().getResourceEntryName(v.getId()) : "";
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println(indent + v.getClass().getSimpleName() + id + text);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + "  ");
        }
    }
}
