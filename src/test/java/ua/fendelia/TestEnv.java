package ua.fendelia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import androidx.fragment.app.Fragment;

import com.google.firebase.iid.FirebaseInstanceId;
import com.raizlabs.android.dbflow.config.FlowManager;

import org.robolectric.Robolectric;

import server.StubServer;
import ua.fendelia.activity.ContainerActivity;
import ua.fendelia.activity.MainActivity;

/** Test helper: the stand-in server on port 80 (once per JVM) and waiting for the app's background work. */
public final class TestEnv {

    private TestEnv() {
    }

    /** The data folder of the running stand-in server; starts it on first use. */
    public static File data() {
        // The stub.data property marks that the server already runs in this JVM. Later calls
        // return the same folder without starting another.
        String dir = System.getProperty("stub.data");
        if (dir == null) {
            try {
                File folder = Files.createTempDirectory("stub-data").toFile();
                StubServer.start(folder, 80);
                dir = folder.getPath();
                System.setProperty("stub.data", dir);
            } catch (IOException e) {
                // A failure to create the folder becomes an unchecked error, so callers carry no
                // throws clause.
                throw new IllegalStateException(e);
            }
        }
        return new File(dir);
    }

    /** Starts the app's home screen, as the launcher does (the bundled database is restored then). */
    public static MainActivity startMain() {
        data();
        // ButterKnife turns clicks back on with a task on the main looper; a test that ended before it ran left them off
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            // The flag is static, so setBoolean takes null for the instance.
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // setup() takes the activity through create, start and resume.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> true);
        return main;
    }

    /** Writes rows into the app's database through the models' adapters. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void save(Object... models) {
        // Each model is saved through its adapter with an unchecked raw cast, since the adapter's
        // type is looked up from the model's class.
        for (Object model : models) {
            ((com.raizlabs.android.dbflow.structure.ModelAdapter) FlowManager.getModelAdapter(model.getClass())).save(model);
        }
    }

    /** Clicks a view of an activity and starts the container screen that the click asked for. */
    public static ContainerActivity clickToContainer(Activity from, int viewId) {
        from.findViewById(viewId).performClick();
        // The click must start an activity. Only the next started intent is taken, and it is built
        // as a ContainerActivity.
        Intent next = shadowOf(from).getNextStartedActivity();
        ContainerActivity container = Robolectric.buildActivity(ContainerActivity.class, next).setup().get();
        waitFor(() -> true);
        return container;
    }

    /** Gives the stand-in server a data file (a path under its data folder). */
    public static void give(String name, String text) throws IOException {
        File file = new File(data(), name);
        file.getParentFile().mkdirs();
        // Writes UTF-8 text and replaces any earlier file of the same name.
        Files.writeString(file.toPath(), text);
    }

    /** The screen shown in the container, once the main looper has run. */
    public static Fragment shown(ContainerActivity container) {
        waitFor(() -> true);
        return container.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** The device's Firebase token store (firebase-iid keeps one per process; no Play services here fill it). */
    public static SharedPreferences tokenStore() throws ReflectiveOperationException {
        // Both fields are named "store". The static one on FirebaseInstanceId holds an object
        // whose own "store" is the preferences.
        Field store = FirebaseInstanceId.class.getDeclaredField("store");
        store.setAccessible(true);
        Object iidStore = store.get(null);
        Field preferences = iidStore.getClass().getDeclaredField("store");
        preferences.setAccessible(true);
        return (SharedPreferences) preferences.get(iidStore);
    }

    /** Runs the main looper until the condition holds (network answers and loaders arrive on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        // Waits ten seconds at most, polling every 20 ms. The looper is idled before the first
        // check, so an always-true condition still runs the pending tasks once.
        long end = System.currentTimeMillis() + 10000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The texts of the shown text views under a view, one per line. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        // A view that isn't VISIBLE hides its whole subtree, GONE and INVISIBLE alike.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        // Empty texts add no line. Every other text ends in a newline, so two rows read
        // "Альфа\nБета\n".
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
