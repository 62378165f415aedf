package ua.fendelia;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import server.StubServer;
import ua.fendelia.activity.MainActivity;

/**
 * The start of the program here: the stand-in server on the data folder (-Ddata, default target/data), MainActivity
 * under Robolectric, a screenshot in target/screen.png and the texts on the screen. Run with: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The data folder comes from -Ddata and is created if missing.
        File data = new File(System.getProperty("data", "target/data"));
        data.mkdirs();
        // This uses port 80, as TestEnv does. The server is stopped in finally, so the port is
        // freed even when a step throws.
        StubServer server = StubServer.start(data, 80);
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            TestEnv.waitFor(() -> true);
            // The second idle, after a one-second sleep, picks up work that finished on other
            // threads.
            Thread.sleep(1000);
            TestEnv.waitFor(() -> true);
            View root = activity.getWindow().getDecorView();
            // The decor view has its size from setup(), and NATIVE graphics mode makes draw()
            // render real pixels for the screenshot.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: target/screen.png\nOn screen:\n" + TestEnv.texts(root));
        } finally {
            server.stop();
        }
    }
}
