/*
 * Exercises the app's background work under Robolectric: database updates, push messages, token
 * refresh, a launch from a tray notification, and an analytics event. Update tests write
 * version.json, and optionally data.db, under TestEnv.data(). They let the home screen ask for a
 * download, run DbDownloadService from the captured intent by hand, and read the catalogue
 * afterwards. Push tests build RemoteMessage objects, feed them to a messaging-service instance,
 * send each notification's content intent, and start ContainerActivity from it to see which
 * fragment or link opens. Process-wide state is reset around every test: the broadcast manager's
 * singleton before it, the update files after it.
 */
package ua.fendelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.google.firebase.messaging.RemoteMessage;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import saschpe.android.customtabs.WebViewActivity;
import ua.fendelia.activity.ContainerActivity;
import ua.fendelia.activity.MainActivity;
import ua.fendelia.dbupdater.DbDownloadService;
import ua.fendelia.model.Culture;
import ua.fendelia.model.CultureGrowStage;
import ua.fendelia.service.FendeliaFirebaseInstanceIDService;
import ua.fendelia.service.FendeliaFirebaseMessagingService;

@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {

    /**
     * The Robolectric application, whose shadow records the started services and activities and
     * whose notification manager holds the notifications the tests inspect.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The broadcast manager is one per process: under Robolectric it outlives the test and still holds the
     * receivers of earlier tests' home screens, which would answer this test's download broadcasts.
     */
    @Before
    public void freshBroadcastManager() throws Exception {
        // The static singleton field is cleared by reflection, so the next getInstance call builds
        // a fresh manager with no receivers registered.
        Field instance = LocalBroadcastManager.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** The update server's files are seen by every test class of the run: none is left behind. */
    @After
    public void removeUpdate() {
        // Deleting a file that is not there only returns false, so tests that never offered an
        // update are unaffected.
        new File(TestEnv.data(), "db/version.json").delete();
        new File(TestEnv.data(), "db/data.db").delete();
    }

    /** The update server offers this version; with a product name, also a database file holding that product. */
    private void giveUpdate(int major, int minor, String productName) throws Exception {
        File db = new File(TestEnv.data(), "db/data.db");
        db.getParentFile().mkdirs();
        // Deleting first means that a null product name leaves no database file at all: a version
        // is offered with nothing to download.
        db.delete();
        if (productName != null) {
            // The file starts as a copy of the bundled database asset, so it has the full schema,
            // and then one active product row with id 9001 is added.
            try (InputStream in = app.getAssets().open("data_backup.db")) {
                Files.copy(in, db.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            SQLiteDatabase sql = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
            ContentValues row = new ContentValues();
            row.put("id", 9001);
            row.put("name", productName);
            row.put("active", 1);
            sql.insert("Product", null, row);
            sql.close();
        }
        // The two numbers go into the version file as given: giveUpdate(1, 2, …) writes
        // majorVersion 1 and minorVersion 2.
        Files.writeString(new File(TestEnv.data(), "db/version.json").toPath(),
                "{\"majorVersion\":" + major + ",\"minorVersion\":" + minor + "}");
    }

    /** A start of the home screen that can be closed again, as when the user leaves the app. */
    private static ActivityController<MainActivity> launch() {
        TestEnv.data();
        // setup() takes the activity through create, start and resume. Returning the controller
        // lets tests pause, stop, restart or destroy it later.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        TestEnv.waitFor(() -> true);
        return main;
    }

    /**
     * Waits for the download the home screen asked for (its progress dialog is up then) and runs it as the system
     * runs an IntentService; returns the progress dialog.
     */
    private Dialog runDownload() {
        // Peeking leaves the service intent queued, so the next started service read below is that
        // same intent.
        TestEnv.waitFor(() -> shadowOf(app).peekNextStartedService() != null);
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        Intent download = shadowOf(app).getNextStartedService();
        // The progress dialog is captured before the download runs, so callers can wait for it to
        // close afterwards.
        Robolectric.buildIntentService(DbDownloadService.class, download).create().startCommand(0, 1);
        return progress;
    }

    /** The update check has no visible end when nothing changed: give the local server time to answer. */
    private static void settle() throws InterruptedException {
        // A real sleep is used because the answer comes over the network, and advancing the looper
        // would not bring it sooner.
        Thread.sleep(1000);
        TestEnv.waitFor(() -> true);
    }

    private static String catalogue(MainActivity main) {
        // Opens the products screen and returns every text in its list, so a product name shows
        // which database is in use.
        ContainerActivity container = TestEnv.clickToContainer(main, R.id.menu_item_products);
        return TestEnv.texts(container.findViewById(R.id.rv_product_list));
    }

    private static String message(Dialog dialog) {
        // Returns an empty string when there is no dialog or no standard message view, so the
        // polling equals check never meets null.
        TextView message = dialog == null ? null : dialog.findViewById(android.R.id.message);
        return message == null ? "" : message.getText().toString();
    }

    @Test
    public void databaseUpdateIsDownloadedAndShown() throws Exception {
        giveUpdate(1, 2, "Downloaded product");
        MainActivity main = TestEnv.startMain();
        Dialog progress = runDownload();
        // The progress dialog closing marks the end of the download.
        TestEnv.waitFor(() -> !progress.isShowing());
        assertTrue(catalogue(main).contains("Downloaded product"));
    }

    @Test
    public void updateThatEndsWhileTheHomeScreenIsAwayIsAppliedOnReturn() throws Exception {
        giveUpdate(1, 2, "Downloaded product");
        ActivityController<MainActivity> main = launch();
        // The home screen is paused and stopped before the download runs, so the download ends
        // while it is in the background.
        main.pause().stop();
        Dialog progress = runDownload();
        TestEnv.waitFor(() -> !progress.isShowing());
        main.restart().resume();
        assertTrue(catalogue(main.get()).contains("Downloaded product"));
    }

    @Test
    public void failedDownloadRestoresTheBundledDatabase() throws Exception {
        giveUpdate(1, 2, "Downloaded product");
        ActivityController<MainActivity> first = launch();
        // The first launch installs version 1.2 with the product, so the later failed download has
        // a downloaded database to replace.
        runDownload();
        TestEnv.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(catalogue(first.get()).contains("Downloaded product"));
        first.pause().stop().destroy();

        // a newer version whose file the server cannot hand out
        giveUpdate(1, 3, null);
        MainActivity main = launch().get();
        runDownload();
        TestEnv.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(app.getString(R.string.msg_error_download_db), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // After the failed download the product is gone from the catalogue, so the bundled
        // database is in use again.
        assertFalse(catalogue(main).contains("Downloaded product"));
    }

    @Test
    public void newMajorVersionWarnsOnce() throws Exception {
        giveUpdate(1, 2, "Downloaded product");
        ActivityController<MainActivity> first = launch();
        runDownload();
        TestEnv.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        first.pause().stop().destroy();

        String outdated = app.getString(R.string.msg_you_have_not_latest_verions_of_app);
        // Major version 2 is above the installed 1. No database file is offered this time.
        giveUpdate(2, 2, null);
        // The launch is closed straight away, and the outdated-app dialog is still expected to
        // appear after that.
        launch().pause().stop().destroy();
        TestEnv.waitFor(() -> message(ShadowDialog.getLatestDialog()).equals(outdated));
        Dialog warning = ShadowDialog.getLatestDialog();

        launch();
        settle();
        // A further launch with the same offer leaves the earlier warning as the latest dialog and
        // starts no download, so the warning is shown only once.
        assertEquals(warning, ShadowDialog.getLatestDialog());
        assertNull(shadowOf(app).peekNextStartedService());
    }

    /**
     * A message with a data and a notification part, in the form the messaging library receives it (the
     * notification part under its "gcm.n." keys).
     */
    private static RemoteMessage push(String title, String... data) {
        RemoteMessage.Builder message = new RemoteMessage.Builder("push@fcm.googleapis.com")
                .addData("gcm.n.e", "1").addData("gcm.n.title", title).addData("gcm.n.body", title + " text");
        // The extra arguments are read as key and value pairs. push("News", "type", "1", "newsId",
        // "7101") adds type 1 and newsId 7101, and an odd count throws on the missing value.
        for (int i = 0; i < data.length; i += 2) {
            message.addData(data[i], data[i + 1]);
        }
        return message.build();
    }

    /** Taps the notification with this id and returns the intent it started. */
    private Intent tap(int id) throws Exception {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notifications are found by id. The tests expect ids from 0 upward, in the order one
        // service instance received its messages.
        Notification notification = shadowOf(manager).getNotification(id);
        // Sending the content intent starts its activity, which the shadow application records as
        // the next started activity.
        notification.contentIntent.send();
        return shadowOf(app).getNextStartedActivity();
    }

    private static String opened(Intent intent, String expected) {
        // The container is started from the tapped intent, and the test waits for the expected
        // title to be on screen before reading which fragment is shown.
        ContainerActivity container = Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
        TestEnv.waitFor(() -> TestEnv.texts(container.findViewById(R.id.container)).contains(expected));
        Fragment shown = container.getSupportFragmentManager().findFragmentById(R.id.container);
        return shown.getClass().getSimpleName();
    }

    private void givePushContent() throws Exception {
        // Each file holds the ids the messages refer to: news 7101 and 7104, article 7102, and
        // field message 7103 under blog 71.
        Files.writeString(new File(TestEnv.data(), "news.json").toPath(),
                "[{\"id\":7101,\"name\":\"Pushed news\",\"text\":\"<p>n</p>\",\"date\":\"01.02.2024\",\"img\":\"n.jpg\"},"
                + "{\"id\":7104,\"name\":\"Later news\",\"text\":\"<p>l</p>\",\"date\":\"02.02.2024\",\"img\":\"l.jpg\"}]");
        Files.writeString(new File(TestEnv.data(), "articles.json").toPath(),
                "[{\"id\":7102,\"name\":\"Pushed article\",\"text\":\"<p>a</p>\",\"date\":\"01.02.2024\",\"img\":\"a.jpg\"}]");
        Files.writeString(new File(TestEnv.data(), "field_messages.json").toPath(),
                "[{\"id\":\"7103\",\"name\":\"Pushed field message\",\"culture_id\":\"2\",\"region_id\":\"1\","
                + "\"blog_id\":\"71\",\"url\":\"u\",\"text\":\"f\",\"preview_text\":\"f\","
                + "\"date_publish\":\"01.02.2024 10:00:00\",\"author_name\":\"A\",\"views\":\"3\"}]");
    }

    @Test
    public void pushMessagesShowNotificationsThatOpenTheirContent() throws Exception {
        givePushContent();
        TestEnv.startMain();
        FendeliaFirebaseMessagingService service = Robolectric.buildService(FendeliaFirebaseMessagingService.class).create().get();
        service.onMessageReceived(push("News", "type", "1", "newsId", "7101"));
        service.onMessageReceived(push("Article", "type", "2", "newsId", "7102"));
        service.onMessageReceived(push("Field", "type", "3", "fieldId", "71", "fieldMessageId", "7103"));
        // Type 4 carries a video id in newsId. Its notification leads to a web view on the YouTube
        // watch URL built from that id.
        service.onMessageReceived(push("Video", "type", "4", "newsId", "bgVideo1"));
        // Type 0 carries no content id, and its notification opens the main activity.
        service.onMessageReceived(push("Hello", "type", "0"));

        assertEquals("NewsDetailFragment", opened(tap(0), "Pushed news"));
        assertEquals("ArticleDetailFragment", opened(tap(1), "Pushed article"));
        assertEquals("FieldMessageDetailFragment", opened(tap(2), "Pushed field message"));
        // The video notification's container passes the URL on to WebViewActivity, which is read
        // here as the next activity it started.
        ContainerActivity video = Robolectric.buildActivity(ContainerActivity.class, tap(3)).setup().get();
        assertEquals("https://www.youtube.com/watch?v=bgVideo1",
                shadowOf(video).getNextStartedActivity().getStringExtra(WebViewActivity.EXTRA_URL));
        assertEquals(MainActivity.class.getName(), tap(4).getComponent().getClassName());
    }

    @Test
    public void pushFromANewServiceInstanceAndPushWithABadId() throws Exception {
        givePushContent();
        TestEnv.startMain();
        Robolectric.buildService(FendeliaFirebaseMessagingService.class).create().get()
                .onMessageReceived(push("News", "type", "1", "newsId", "7101"));
        // the system stops the service between messages; the next one replaces notification 0
        Robolectric.buildService(FendeliaFirebaseMessagingService.class).create().get()
                .onMessageReceived(push("Later", "type", "1", "newsId", "7104"));
        assertEquals("NewsDetailFragment", opened(tap(0), "Later news"));

        // a news id that is not a number is still shown (as news 0)
        FendeliaFirebaseMessagingService service = Robolectric.buildService(FendeliaFirebaseMessagingService.class).create().get();
        service.onMessageReceived(push("Bad id", "type", "1", "newsId", "x1"));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("Bad id", shadowOf(manager).getNotification(0).extras.getString(Notification.EXTRA_TITLE));
        // -1 as the default tells an absent key-content-id extra apart from the 0 that the bad id
        // is expected to become.
        assertEquals(0, tap(0).getIntExtra("key-content-id", -1));
    }

    /**
     * Where the messaging library keeps the token the system issued it (key: default app, sender id, scope "*").
     * The library keeps this store for the whole process, made with the context it was first given.
     */

    @Test
    public void newTokenIsSentAndSubscriptionsAreCleared() throws Exception {
        TestEnv.startMain();
        // One subscription is stored first, so the test can see the refresh clear it.
        app.getSharedPreferences("subscribe", Context.MODE_PRIVATE).edit()
                .putStringSet("subscription_set", Collections.singleton("71")).commit();
        SharedPreferences iid = TestEnv.tokenStore();
        // The token is written where the messaging library keeps it, so the refresh finds
        // bg-token-1 as the current token.
        iid.edit().putString("|T|000000000000|*", "bg-token-1").commit();
        try {
            Robolectric.buildService(FendeliaFirebaseInstanceIDService.class).create().get().onTokenRefresh();
            File tokens = new File(TestEnv.data(), "push_tokens.json");
            // The wait ends once push_tokens.json exists and holds the token with locale ua and os
            // android, in that exact JSON form.
            TestEnv.waitFor(() -> tokens.isFile()
                    && read(tokens).contains("{\"token\":\"bg-token-1\",\"locale\":\"ua\",\"os\":\"android\"}"));
            assertTrue(app.getSharedPreferences("subscribe", Context.MODE_PRIVATE)
                    .getStringSet("subscription_set", null).isEmpty());
        } finally {
            // The token is removed in finally because the library's store lives for the whole
            // process and would carry over into later tests.
            iid.edit().remove("|T|000000000000|*").commit();
        }
    }

    /**
     * IOException is turned into an unchecked exception so read can be called inside the waitFor
     * lambda.
     */
    private static String read(File file) {
        try {
            return Files.readString(file.toPath());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void trayNotificationReachesMainAndOpensItsLink() {
        TestEnv.data();
        // what the system puts in the launcher intent when a tray notification is tapped: the data as strings
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(app, MainActivity.class.getName())
                .putExtra("google.message_id", "0:1").putExtra("from", "000000000000")
                .putExtra("type", "4").putExtra("newsId", "bgVideo2");
        // Starting main with these extras opens the link directly: the next activity is
        // WebViewActivity itself, with no container in between.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("https://www.youtube.com/watch?v=bgVideo2", opened.getStringExtra(WebViewActivity.EXTRA_URL));
    }

    @Test
    public void calculatorButtonLogsItsEvent() {
        // Debug mode and the app-events logging behavior make the Facebook SDK write its logged
        // events to the log, which ShadowLog captures.
        FacebookSdk.setIsDebugEnabled(true);
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);
        try {
            MainActivity main = TestEnv.startMain();
            Culture wheat = new Culture(1);
            wheat.setName("Wheat");
            CultureGrowStage stage = new CultureGrowStage();
            stage.setCultureId(1);
            // A culture and one grow stage for it are in the local database before the calculator
            // is opened.
            TestEnv.save(wheat, stage);
            ContainerActivity container = TestEnv.clickToContainer(main, R.id.menu_item_calculator);
            assertEquals("CalculatorStepOneFragment",
                    container.getSupportFragmentManager().findFragmentById(R.id.container).getClass().getSimpleName());
            // Searches every captured log line for the content-view event that carries
            // OpenedCalculator.
            assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains("fb_mobile_content_view")
                    && log.msg.contains("OpenedCalculator")));
        } finally {
            // The SDK settings are global, so finally turns them off again and later tests do not
            // log app events.
            FacebookSdk.removeLoggingBehavior(LoggingBehavior.APP_EVENTS);
            FacebookSdk.setIsDebugEnabled(false);
        }
    }
}
