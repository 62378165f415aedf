/*
 * Robolectric tests walk the "fields online" screens from the main menu to a field's messages, a
 * message's detail page, and the subscribe dialog. Each test starts MainActivity before giveFields
 * seeds cultures into the database and field and message JSON through TestEnv.give. openFields and
 * openMessages then navigate step by step. The list helper waits for rows and lays the
 * RecyclerView out, so tap can hit a real child with a DOWN/UP touch pair rather than
 * performClick. The subscription tests decide whether a token sits in TestEnv.tokenStore() under
 * TOKEN_KEY, then check the "subscribe" preferences and subscriptions.json.
 */
package ua.fendelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import ua.fendelia.activity.ContainerActivity;
import ua.fendelia.activity.MainActivity;
import ua.fendelia.model.Culture;

@RunWith(RobolectricTestRunner.class)
public class FieldsTest {


    /**
     * Culture 8 (portal culture 33) with field 701 and its message 901, and field 702 created on the given date
     * (none when null); culture 59 is one the app hides.
     */
    private static void giveFields(String secondFieldDate) throws IOException {
        // Sort orders 1 and 2 would put Соняшник first anyway. Yet the culture list is asserted to
        // hold Соняшник alone, so culture 59 has to be dropped by the app, not just pushed down by
        // sorting.
        Culture sunflower = new Culture(8);
        sunflower.setName("Соняшник");
        sunflower.setSortOrder(1);
        Culture hidden = new Culture(59);
        hidden.setName("Прихована");
        hidden.setSortOrder(2);
        TestEnv.save(sunflower, hidden);
        // Both fields are active and share culture 33 and region 1, so they land in the same list.
        // When secondFieldDate is null, the second field's date_create key is left out entirely
        // rather than set empty. That is the case fieldWithoutADateIsListed reads.
        TestEnv.give("fields.json", "[{\"id\":\"701\",\"active\":\"1\",\"culture\":\"33\",\"region\":\"1\",\"name\":\"Поле Вишневе\","
                + "\"date_create\":\"01.02.2024 13:05:00\",\"description\":\"Гібрид ранній\"},"
                + "{\"id\":\"702\",\"active\":\"1\",\"culture\":\"33\",\"region\":\"1\",\"name\":\"Поле Друге\","
                + (secondFieldDate == null ? "" : "\"date_create\":\"" + secondFieldDate + "\",") + "\"description\":\"\"}]");
        // The text holds a [CUT] marker, and the detail test expects the loaded HTML to begin
        // "<p>Сходи дружні</p>", so the marker must be gone by then. preview_text, date_publish
        // and views feed the list row; url feeds the share text.
        TestEnv.give("field_messages.json", "[{\"id\":\"901\",\"blog_id\":\"701\",\"culture_id\":\"33\",\"region_id\":\"1\","
                + "\"name\":\"Сходи\",\"preview_text\":\"Сходи дружні\",\"text\":\"<p>Сходи[CUT] дружні</p>\","
                + "\"url\":\"http://portal.example/fields/901\",\"date_publish\":\"02.02.2024 11:00:00\",\"views\":\"17\"}]");
    }

    /**
     * The subscription tests write and remove the device token under this key in
     * TestEnv.tokenStore(). The finally block removes it again so the token does not reach later
     * tests using the same store.
     */
    private static final String TOKEN_KEY = "|T|000000000000|*";

    /**
     * Where firebase-iid keeps the token the system issued the device (key: default app, sender id, scope "*").
     * The library keeps this store for the whole process, made with the context it was first given.
     */

    private static RecyclerView list(ContainerActivity container, int id) {
        // Waits until the adapter holds at least one item, then measures and lays the list out at
        // a fixed 1080×1920. This layout pass is what creates the child rows that tap and the text
        // checks read through getChildAt.
        RecyclerView list = container.findViewById(id);
        TestEnv.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** A real touch on a row (the lists use a gesture detector). */
    private static void tap(RecyclerView list, int position) {
        // The position is an index among attached rows. Right after list() lays out from the top,
        // it matches the adapter position for the rows on screen.
        View row = list.getChildAt(position);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A DOWN and an UP at the same centre point 50 ms apart read as one tap to the lists'
        // gesture detector, which a plain performClick would not reach.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        TestEnv.waitFor(() -> true);
    }

    /** Information and services → "fields online" → the first culture → its fields. */
    private static ContainerActivity openFields(MainActivity main) {
        // Child 1 of rvServices is the second service (the fields one), and child 0 of the culture
        // list is the first culture. Plain performClick works for these rows, unlike the field and
        // message lists, which need tap.
        ContainerActivity container = TestEnv.clickToContainer(main, R.id.menu_item_info_and_services);
        ((RecyclerView) container.findViewById(R.id.rvServices)).getChildAt(1).performClick();
        TestEnv.waitFor(() -> true);
        ((RecyclerView) container.findViewById(R.id.recycle_view_culture_pole_online_list)).getChildAt(0).performClick();
        TestEnv.waitFor(() -> true);
        return container;
    }

    /**
     * Taps the first field and returns only once its message list has rows. After Back, a test
     * must come through here again before reading the subscribe row.
     */
    private static void openMessages(ContainerActivity container) {
        tap(list(container, R.id.poleOnlineList), 0);
        list(container, R.id.messagesRecyclerView);
    }

    private static String subscribeLabel(ContainerActivity container) {
        return ((TextView) container.findViewById(R.id.subscribeTextView)).getText().toString();
    }

    /** Taps the subscribe row and the dialog's main button; returns the dialog. */
    private static Dialog subscribeDialogOk(ContainerActivity container) {
        // The dialog is fetched with ShadowDialog.getLatestDialog, so each call needs the
        // subscribe row to open a new one. It is returned possibly still open, so callers can wait
        // for it to close on success or assert it stays up on refusal.
        container.findViewById(R.id.subscribeLayout).performClick();
        TestEnv.waitFor(() -> true);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_dialog_subscribe).performClick();
        return dialog;
    }

    private static Set<String> subscribed(Context context) {
        // An absent set reads as Set.of(), so the empty-set checks hold whether the app never
        // stored the set or stored it empty.
        return context.getSharedPreferences("subscribe", Context.MODE_PRIVATE).getStringSet("subscription_set", Set.of());
    }

    private static String serverSubscriptions() throws IOException {
        // A missing file reads as "", so contains checks fail instead of throwing.
        File file = new File(TestEnv.data(), "subscriptions.json");
        return file.isFile() ? Files.readString(file.toPath()) : "";
    }

    @Test
    public void fieldMessageOpensFromFieldsOnline() throws IOException {
        MainActivity main = TestEnv.startMain();
        giveFields("03.02.2024 09:00:00");
        ContainerActivity container = TestEnv.clickToContainer(main, R.id.menu_item_info_and_services);
        ((RecyclerView) container.findViewById(R.id.rvServices)).getChildAt(1).performClick();
        TestEnv.waitFor(() -> true);
        RecyclerView cultures = container.findViewById(R.id.recycle_view_culture_pole_online_list);
        assertEquals("Соняшник\n", TestEnv.texts(cultures));
        cultures.getChildAt(0).performClick();
        TestEnv.waitFor(() -> true);

        RecyclerView fields = list(container, R.id.poleOnlineList);
        // Only the day part of date_create is shown: "01.02.2024 13:05:00" becomes "01.02.2024".
        assertEquals("Поле Вишневе\nГібрид ранній\n01.02.2024\n", TestEnv.texts(fields.getChildAt(0)));
        tap(fields, 0);
        RecyclerView messages = list(container, R.id.messagesRecyclerView);
        assertEquals("Поле Вишневе", ((TextView) container.findViewById(R.id.fieldNameTextView)).getText().toString());
        assertEquals("Сходи дружні\n02.02.2024\nПереглядів: 17\n", TestEnv.texts(messages.getChildAt(0)));
        tap(messages, 0);
        // The detail screen sets its progress bar to INVISIBLE once the message is in. Reading the
        // title before that could see an empty view.
        TestEnv.waitFor(() -> container.findViewById(R.id.pb_content_detail).getVisibility() == View.INVISIBLE);

        assertEquals("Сходи", ((TextView) container.findViewById(R.id.txt_field_message_detail_title)).getText().toString());
        assertEquals("Переглядів: 17", ((TextView) container.findViewById(R.id.view_count_text_view)).getText().toString());
        WebView page = container.findViewById(R.id.txt_field_message_detail_content_text);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.startsWith("<p>Сходи дружні</p>"));
        // The page's onPageFinished is called by hand because the WebView does not finish loading
        // on its own here. In NewsTest, the share button stays invisible until this call.
        shadowOf(page).getWebViewClient().onPageFinished(page, "about:blank");
        container.findViewById(R.id.fab_share_content).performClick();
        TestEnv.waitFor(() -> true); // lets ButterKnife take clicks again (its debounce is static)
        // The share goes out as a chooser. The real send intent is its EXTRA_INTENT, whose
        // EXTRA_TEXT must be message 901's url from the JSON.
        Intent share = shadowOf(container).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("http://portal.example/fields/901", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void subscriptionIsStoredAndShownWhenTheListIsReopened() throws Exception {
        MainActivity main = TestEnv.startMain();
        giveFields("03.02.2024 09:00:00");
        SharedPreferences iid = TestEnv.tokenStore();
        // commit writes synchronously, so the token is in place before the subscribe button reads
        // it.
        iid.edit().putString(TOKEN_KEY, "fields-token-1").commit();
        try {
            ContainerActivity container = openFields(main);
            openMessages(container);
            assertEquals("Підписатися", subscribeLabel(container));

            Dialog dialog = subscribeDialogOk(container);
            TestEnv.waitFor(() -> !dialog.isShowing());
            assertEquals("Відписатися", subscribeLabel(container));
            assertEquals(Set.of("701"), subscribed(main));
            // The subscribe call must record token, field id 701 and device type "Android"
            // together as one JSON object.
            assertTrue(serverSubscriptions().contains("{\"userToken\":\"fields-token-1\",\"fieldId\":\"701\",\"deviceType\":\"Android\"}"));

            // Back to the field list and in again: the "Відписатися" label now has to come from
            // the stored subscription, since the messages screen is rebuilt.
            container.onBackPressed();
            TestEnv.waitFor(() -> true);
            openMessages(container);
            assertEquals("Відписатися", subscribeLabel(container));
            Dialog second = subscribeDialogOk(container);
            TestEnv.waitFor(() -> !second.isShowing());
            assertEquals("Підписатися", subscribeLabel(container));
            assertEquals(Set.of(), subscribed(main));
            // Unsubscribing must remove every entry carrying this token from subscriptions.json.
            assertFalse(serverSubscriptions().contains("fields-token-1"));
        } finally {
            iid.edit().remove(TOKEN_KEY).commit();
        }
    }

    @Test
    public void fieldWithoutADateIsListed() throws Exception {
        MainActivity main = TestEnv.startMain();
        // Field 702 gets no date_create, and its description is "". Its row is expected to show
        // only the name, with no blank line for either.
        giveFields(null);
        assertEquals("Поле Друге\n", TestEnv.texts(list(openFields(main), R.id.poleOnlineList).getChildAt(1)));
    }

    @Test
    public void unreadableDateAndRefusedSubscriptionChangeNothing() throws Exception {
        MainActivity main = TestEnv.startMain();
        giveFields("вчора");
        ContainerActivity container = openFields(main);
        // a date the app cannot parse is shown as it came
        assertEquals("Поле Друге\nвчора\n", TestEnv.texts(list(container, R.id.poleOnlineList).getChildAt(1)));

        // no FCM token on the device: the server refuses the subscription
        TestEnv.tokenStore().edit().remove(TOKEN_KEY).commit();
        openMessages(container);
        Dialog dialog = subscribeDialogOk(container);
        // On refusal there is no change to wait for, so a real one-second sleep gives the work the
        // button started time to finish before the checks that nothing changed.
        Thread.sleep(1000);
        TestEnv.waitFor(() -> true);
        // Unlike the success path, the dialog stays open, the label keeps offering to subscribe,
        // and no id is stored.
        assertTrue(dialog.isShowing());
        assertEquals("Підписатися", subscribeLabel(container));
        assertEquals(Set.of(), subscribed(main));
    }
}
