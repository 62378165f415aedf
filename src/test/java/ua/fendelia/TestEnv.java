package ua.fendelia;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import server.StubServer;

/** Test helper: the stand-in server on port 80 (once per JVM) and waiting for the app's background work. */
public final class TestEnv {

    private TestEnv() {
    }

    /** The data folder of the running stand-in server; starts it on first use. */
    public static File data() {
        String dir = System.getProperty("stub.data");
        if (dir == null) {
            try {
                File folder = Files.createTempDirectory("stub-data").toFile();
                StubServer.start(folder, 80);
                dir = folder.getPath();
                System.setProperty("stub.data", dir);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return new File(dir);
    }

    /** Runs the main looper until the condition holds (network answers and loaders arrive on other threads). */
    public static void waitFor(BooleanSupplier condition) {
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
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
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
