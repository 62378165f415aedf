/*
 * Robolectric tests of the video menu. Each test seeds the video feed file and the app's database
 * through videoMenu, then walks the screens with click and the TestEnv helpers, and reads what a
 * catalogue shows through catalogue and title. VIDEOS holds seven videos spread over section ids
 * 1, 3 and 4, each tied to product 5, product 6, culture 5 or nothing. The assertions use this to
 * tell apart newest-first order, per-product and per-culture filtering, section headers and the
 * empty view. Every step that reads the screen first goes through TestEnv.waitFor, since lists
 * fill in after a click.
 */
package ua.fendelia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.navigation.NavigationView;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import saschpe.android.customtabs.WebViewActivity;
import ua.fendelia.activity.ContainerActivity;
import ua.fendelia.activity.MainActivity;
import ua.fendelia.model.MyDatabase;

@RunWith(RobolectricTestRunner.class)
public class VideoTest {

    /**
     * Oldest first, as the video server lists them: products 5 and 6 (section 1), culture 5 and no culture
     * (section 3), technology (section 4); none for fashion (section 2).
     */
    private static final String VIDEOS = "["
            + video(1, "p5old", 1, "Альфа: огляд", "null", "5") + ","
            + video(2, "p5new", 1, "Альфа: норми", "null", "5") + ","
            + video(3, "c5", 3, "Пшениця: поле", "5", "null") + ","
            + video(4, "other", 3, "Інше поле", "null", "null") + ","
            + video(5, "tech", 4, "Технологія", "null", "null") + ","
            + video(6, "p6", 1, "Бета: огляд", "null", "6") + ","
            + video(7, "p5tech", 4, "Альфа в технології", "null", "5") + "]";

    private static String video(int id, String youtubeId, int section, String title, String culture, String product) {
        // culture and product are spliced in unquoted, so "null" becomes a JSON null and "5" the
        // number 5. For example, video(2, "p5new", 1, ...) gives
        // {"id":2,"youtube_id":"p5new","section_id":1,...,"culture_id":null,"product_id":5}, with
        // text "про p5new".
        return "{\"id\":" + id + ",\"youtube_id\":\"" + youtubeId + "\",\"section_id\":" + section + ",\"title\":\"" + title
                + "\",\"text\":\"про " + youtubeId + "\",\"culture_id\":" + culture + ",\"product_id\":" + product + "}";
    }

    /** Inserts one row into a table of the app's database, the values bound in column order. */
    private static void row(String table, String columns, Object... values) {
        // One placeholder per value, so three values give VALUES (?,?,?). At least one value is
        // needed, because repeat throws on a negative count.
        DatabaseStatement statement = FlowManager.getDatabase(MyDatabase.NAME).getWritableDatabase().compileStatement(
                "INSERT INTO `" + table + "`(" + columns + ") VALUES (?" + ",?".repeat(values.length - 1) + ")");
        for (int i = 0; i < values.length; i++) {
            // SQLite bind indexes start at 1, hence i + 1. Every Number, int ids included, is
            // bound as a double. Anything else must be a String or null, or the cast fails.
            if (values[i] instanceof Number) {
                statement.bindDouble(i + 1, ((Number) values[i]).doubleValue());
            } else {
                statement.bindStringOrNull(i + 1, (String) values[i]);
            }
        }
        statement.executeInsert();
    }

    /** Products 5 "Альфа", 6 "Бета" and 7 "Гама" (no videos); cultures 5 "Пшениця" and 8 "Соняшник" (no videos). */
    private static ContainerActivity videoMenu() throws IOException {
        // The feed file is written before the app starts. The rows below go in after startMain,
        // through FlowManager's database named MyDatabase.NAME.
        Files.writeString(new File(TestEnv.data(), "videos.json").toPath(), VIDEOS);
        MainActivity main = TestEnv.startMain();
        row("ProductGroup", "id, name, ordering", 1, "Гербіциди", 1);
        // Each product's group link, packaging and packaging link reuse the product's id as their
        // own, so product 6 gets Packaging 6 and PackagingForProduct 6 pointing at both. Product 7
        // has no video, so section 1's product list must leave it out.
        for (Object[] p : new Object[][] {{5, "Альфа"}, {6, "Бета"}, {7, "Гама"}}) {
            row("Product", "id, name, active, listDescription, price", p[0], p[1], 1, "про " + p[1], 100.0);
            row("GroupForProduct", "id, productId, productGroupId", p[0], p[0], 1);
            row("Packaging", "id, pack, quantity, unitName", p[0], "каністра", "5", "л.");
            row("PackagingForProduct", "id, productId, packagingId", p[0], p[0], p[0]);
        }
        row("Culture", "id, name, sortOrder", 5, "Пшениця", 1);
        row("Culture", "id, name, sortOrder", 8, "Соняшник", 2);
        return TestEnv.clickToContainer(main, R.id.menu_item_video);
    }

    private static Fragment shown(ContainerActivity container) {
        // The fragment in the container slot is read only after a TestEnv.waitFor call whose
        // condition always holds.
        TestEnv.waitFor(() -> true);
        return container.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Clicks the row at a position of the list shown under the given id, once it has rows. */
    private static void click(ContainerActivity container, int listId, int position) {
        // The list is found again by id and the wait lasts until it holds more than position
        // children, so getChildAt(position) is not null. Position counts laid-out rows.
        TestEnv.waitFor(() -> ((RecyclerView) container.findViewById(listId)).getChildCount() > position);
        ((RecyclerView) container.findViewById(listId)).getChildAt(position).performClick();
        TestEnv.waitFor(() -> true);
    }

    /** The titles of the video rows (and section headers) of the shown catalogue, once they have arrived. */
    private static String catalogue(ContainerActivity container) {
        View view = shown(container).getView();
        // The spinner stopping is taken as the sign that the videos have arrived. An empty
        // catalogue therefore yields the empty string.
        TestEnv.waitFor(() -> !((SwipeRefreshLayout) view.findViewById(R.id.swipe_container_content_list)).isRefreshing());
        RecyclerView list = view.findViewById(R.id.rv_content_list);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.titleTextView);
            // Video rows have a titleTextView. A row without one, a section header, is written as
            // its texts in brackets, e.g. [Технології].
            out.append(title != null ? title.getText() : "[" + TestEnv.texts(list.getChildAt(i)).trim() + "]").append('\n');
        }
        return out.toString();
    }

    private static String title(ContainerActivity container) {
        return ((TextView) container.findViewById(R.id.toolbar_title)).getText().toString();
    }

    @Test
    public void productVideosNewestFirstAndAVideoOpensItsLink() throws IOException {
        ContainerActivity container = videoMenu();
        // Four section rows are listed before any click; index 0 is the first of them.
        assertEquals("Відеокаталог\nПоле онлайн\nТехнології\nТренди\n",
                TestEnv.texts(container.findViewById(R.id.sectionRecyclerView)));
        click(container, R.id.sectionRecyclerView, 0);
        RecyclerView products = container.findViewById(R.id.recycle_view_products_list);
        // Section 1's videos name only products 5 and 6, so product 7 gets no row.
        TestEnv.waitFor(() -> products.getChildCount() == 2);
        assertEquals("Альфа\nБета\n", TestEnv.texts(products));
        // The fast scroller shows each product name's first letter, one per product.
        assertEquals("А\nБ\n", TestEnv.texts(container.findViewById(R.id.fast_scroller_product_list)));
        click(container, R.id.recycle_view_products_list, 0);
        assertEquals("Альфа", title(container));
        // Product 5's videos 2 and 1 appear, the later one in the feed first. Video 7 also names
        // product 5 but sits in section 4, so it is left out.
        assertEquals("Альфа: норми\nАльфа: огляд\n", catalogue(container));

        ((RecyclerView) container.findViewById(R.id.rv_content_list)).getChildAt(0).performClick();
        // Tapping the newest video, p5new, starts an activity. Building WebViewActivity from that
        // intent and reading its WebView's last URL checks the link made from the video's youtube
        // id.
        Intent next = shadowOf(container).getNextStartedActivity();
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, next).setup().get();
        WebView web = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://www.youtube.com/watch?v=p5new", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void eachCatalogueKeepsItsOwnVideos() throws IOException {
        ContainerActivity container = videoMenu();
        click(container, R.id.sectionRecyclerView, 0);
        click(container, R.id.recycle_view_products_list, 0);
        assertEquals("Альфа: норми\nАльфа: огляд\n", catalogue(container));
        // Two back presses leave the catalogue and then the product list, returning to the section
        // list.
        container.onBackPressed();
        container.onBackPressed();
        click(container, R.id.sectionRecyclerView, 1);
        assertEquals("Поля онлайн", title(container));
        RecyclerView cultures = container.findViewById(R.id.recycle_view_pole_online_list);
        TestEnv.waitFor(() -> cultures.getChildCount() == 2);
        // Culture 8 has no video and gets no row. Video 4, which has no culture, is gathered under
        // the trailing row Інше.
        assertEquals("Пшениця\nІнше\n", TestEnv.texts(cultures));
        // Culture 5's catalogue has the same loader id as product 5's.
        click(container, R.id.recycle_view_pole_online_list, 0);
        // Only video 3 appears, so the catalogue does not reuse product 5's videos despite the
        // shared loader id.
        assertEquals("Пшениця: поле\n", catalogue(container));
        container.onBackPressed();
        click(container, R.id.recycle_view_pole_online_list, 1);
        assertEquals("Інше поле\n", catalogue(container));

        // The product page's video button: the same product and loader id, every section, under section headers.
        ((NavigationView) container.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_products, 0);
        TestEnv.waitFor(() -> true);
        RecyclerView list = container.findViewById(R.id.rv_product_list);
        list.getChildAt(0).performClick();
        TestEnv.waitFor(() -> true);
        container.findViewById(R.id.video_btn).performClick();
        assertEquals("Альфа", title(container));
        // Every section's videos for product 5 appear, grouped under headers. Section 4's video 7
        // comes before section 1's videos 2 and 1, and each group is newest first.
        assertEquals("[Технології]\nАльфа в технології\n[Відеокаталог]\nАльфа: норми\nАльфа: огляд\n", catalogue(container));
    }

    @Test
    public void aSectionListsItsVideosAndOneWithoutVideosShowsTheEmptyView() throws IOException {
        ContainerActivity container = videoMenu();
        // Index 2 holds both section 4 videos, 7 before 5, whether or not they name a product.
        click(container, R.id.sectionRecyclerView, 2);
        assertEquals("Технології", title(container));
        assertEquals("Альфа в технології\nТехнологія\n", catalogue(container));
        assertEquals(View.GONE, container.findViewById(R.id.emptyView).getVisibility());
        container.onBackPressed();
        // Index 3 has no videos in the feed, so the list is empty and the empty view shows.
        click(container, R.id.sectionRecyclerView, 3);
        assertEquals("Тренди", title(container));
        assertEquals("", catalogue(container));
        assertEquals(View.VISIBLE, container.findViewById(R.id.emptyView).getVisibility());
    }
}
