/*
 * Robolectric tests cover the information page and the news and articles screens: lists built from
 * JSON given through TestEnv.give, paging, pull-to-refresh, detail pages loaded into a WebView,
 * link routing, sharing and the load-error path. posts builds that JSON, while row and product
 * insert a product straight into the DBFlow database so product links have something to open. tap,
 * pullDown and waitWithClock drive touches, the refresh gesture and the paused clock that
 * Picasso's image delivery needs. Order matters: JSON is given before the screen that fetches it,
 * or swapped between steps for the refresh and error cases, and product rows go in after
 * startMain.
 */
package ua.fendelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import ua.fendelia.activity.ContainerActivity;
import ua.fendelia.activity.MainActivity;
import ua.fendelia.model.MyDatabase;

@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    /** Writes a file the stand-in server is given. */

    /** Posts to..from, newest (highest id) first, each linking to product 31 on the given site. */
    private static String posts(String kind, String site, int from, int to) {
        StringBuilder out = new StringBuilder("[");
        for (int i = to; i >= from; i--) {
            out.append(i < to ? "," : "").append("{\"id\":").append(i).append(",\"name\":\"").append(kind).append(' ').append(i)
                    .append("\",\"text\":\"<p>Body ").append(i).append("<img src=\\\"/i/cat/n").append(i)
                    .append(".jpg\\\"><a href=\\\"http://").append(site).append("/products/p31\\\">P</a></p>\",\"date\":\"")
                    .append(10 + i).append(".02.2024\",\"img\":\"n").append(i).append(".jpg\"}");
        }
        return out.append(']').toString();
    }

    /** Inserts one row into a table of the app's database, the values bound in column order. */
    private static void row(String table, String columns, Object... values) {
        // The SQL gets one placeholder per value: "?" plus ",?" repeated values.length-1 times, so
        // three values give (?,?,?). values must not be empty, or repeat gets -1 and throws
        // IllegalArgumentException.
        DatabaseStatement statement = FlowManager.getDatabase(MyDatabase.NAME).getWritableDatabase().compileStatement(
                "INSERT INTO `" + table + "`(" + columns + ") VALUES (?" + ",?".repeat(values.length - 1) + ")");
        for (int i = 0; i < values.length; i++) {
            // Every Number, integers included, is bound as a double (31 becomes 31.0), leaving the
            // stored type to the column's SQLite affinity. Any other value must be a String or
            // null, or the cast throws.
            if (values[i] instanceof Number) {
                statement.bindDouble(i + 1, ((Number) values[i]).doubleValue());
            } else {
                statement.bindStringOrNull(i + 1, (String) values[i]);
            }
        }
        statement.executeInsert();
    }

    /** Product 31 "Сигма", whose page on the site is /products/p31. */
    private static void product(String site) {
        // Product 31 is tied to group 1 and packaging 31 through the two link tables. Its
        // additionalInformationLink is the same /products/p31 address the posts link to, and the
        // link tests expect that address to open this product.
        row("ProductGroup", "id, name, ordering", 1, "Гербіциди", 1);
        row("Product", "id, name, active, listDescription, price, additionalInformationLink",
                31, "Сигма", 1, "про Сигма", 100.0, "http://" + site + "/products/p31");
        row("GroupForProduct", "id, productId, productGroupId", 31, 31, 1);
        row("Packaging", "id, pack, quantity, unitName", 31, "каністра", "5", "л.");
        row("PackagingForProduct", "id, productId, packagingId", 31, 31, 31);
    }

    /**
     * Waits while the clock runs: Picasso hands its decoded images to the screen in batches 200 ms apart, and the
     * paused clock moves only when the main looper is idled for a time.
     */
    private static void waitWithClock(BooleanSupplier condition) {
        // Runs at most 100 rounds of 250 ms looper time plus 50 ms real sleep, that is up to 25 s
        // of clock time and about 5 s of wall time, before failing with "timed out". The real
        // sleep gives Picasso's decoding threads time between rounds.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    private static Fragment shown(ContainerActivity container) {
        // Lets a just-committed fragment transaction run, so findFragmentById sees the new screen
        // rather than the old one.
        TestEnv.waitFor(() -> true);
        return container.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Taps the row at a position of the shown rows, as a finger does. */
    private static void tap(RecyclerView list, int child) {
        // The child index counts attached rows, so after a scroll it need not equal the adapter
        // position.
        View row = list.getChildAt(child);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        TestEnv.waitFor(() -> true);
    }

    /**
     * Pulls the list down with a finger, the layout taking the gesture as its own. The spinner's view animation, at
     * whose end SwipeRefreshLayout calls its refresh listener, only runs when the window is drawn, which Robolectric
     * does not do; so once the pull has started the spinner, the listener is called as that animation's end would.
     */
    private static void pullDown(SwipeRefreshLayout swipe) throws ReflectiveOperationException {
        long now = SystemClock.uptimeMillis();
        swipe.onInterceptTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 20, 0));
        // The first MOVE must be intercepted, or the rest of the gesture would go to the list
        // instead of the layout. Interception is asserted so a failed takeover shows up here, not
        // later.
        assertTrue(swipe.onInterceptTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, 100, 60, 0)));
        // Sixteen MOVEs from y 100 to 700 in 40 px steps drag the spinner far enough that the UP
        // at 700 leaves the layout refreshing.
        for (int y = 100; y <= 700; y += 40) {
            swipe.onTouchEvent(MotionEvent.obtain(now, now + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        swipe.onTouchEvent(MotionEvent.obtain(now, now + 800, MotionEvent.ACTION_UP, 100, 700, 0));
        assertTrue(swipe.isRefreshing());
        // mListener is SwipeRefreshLayout's private field, read by reflection, so this depends on
        // that library keeping the field name.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    private static String title(ContainerActivity container) {
        return ((TextView) container.findViewById(R.id.txt_news_article_detail_title)).getText().toString();
    }

    private static String html(ContainerActivity container) {
        return shadowOf((WebView) container.findViewById(R.id.txt_news_article_detail_content_text)).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void informationAndServicesMenuOpensAnInformationPage() {
        MainActivity main = TestEnv.startMain();
        ContainerActivity container = TestEnv.clickToContainer(main, R.id.menu_item_info_and_services);
        // The services list shows two entries; FieldsTest opens child 1, "Поле онлайн", to reach
        // the fields.
        assertEquals("Погода\nПоле онлайн\n", TestEnv.texts(container.findViewById(R.id.rvServices)));
        RecyclerView info = container.findViewById(R.id.rvInformation);
        assertEquals("Про компанію\nПриготування робочого розчину\nУпаковка\nБезпечне застосування\n", TestEnv.texts(info));
        // Child 1 of the information list opens InfoDetailFragment under the "Інформація" title,
        // with five image slices.
        info.getChildAt(1).performClick();
        Fragment page = shown(container);
        assertEquals("InfoDetailFragment", page.getClass().getSimpleName());
        assertEquals("Інформація", ((TextView) container.findViewById(R.id.toolbar_title)).getText().toString());
        ViewGroup slices = container.findViewById(R.id.root_info_detail);
        assertEquals(5, slices.getChildCount());
        for (int i = 0; i < 5; i++) {
            ImageView slice = (ImageView) slices.getChildAt(i);
            // Each slice is waited for with the moving clock, since a plain wait never advances
            // time for Picasso's batched delivery.
            waitWithClock(() -> slice.getDrawable() != null);
        }
    }

    @Test
    public void newsListPagesOpensDetailWithProductLinkAndRefreshes() throws Exception {
        // Seven posts are given before start. The first load shows five, so the list pages by
        // five, and scrolling past the end fetches the other two.
        TestEnv.give("news.json", posts("Новина", "site.example", 1, 7));
        MainActivity main = TestEnv.startMain();
        product("site.example");
        ContainerActivity container = TestEnv.clickToContainer(main, R.id.menu_item_news);
        RecyclerView list = container.findViewById(R.id.rvArticlesList);
        TestEnv.waitFor(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals("Новина 7\n17.02.2024\n", TestEnv.texts(list.getChildAt(0)));
        // A 3000 px scroll goes past the last row and triggers the next page, raising the count
        // from 5 to 7.
        list.scrollBy(0, 3000);
        TestEnv.waitFor(() -> list.getAdapter().getItemCount() == 7);
        list.scrollToPosition(0);
        TestEnv.waitFor(() -> true);
        tap(list, 0);
        assertEquals("NewsDetailFragment", shown(container).getClass().getSimpleName());
        TestEnv.waitFor(() -> title(container).length() > 0);
        assertEquals("Новина 7\n17.02.2024\n", TestEnv.texts(container.findViewById(R.id.sv_content_detail)));
        // The relative image src /i/cat/n7.jpg becomes an absolute address on images.example,
        // while the product link keeps its own host.
        assertTrue(html(container), html(container).startsWith(
                "<p>Body 7<img src=\"http://images.example/i/cat/n7.jpg\"><a href=\"http://site.example/products/p31\">"));
        WebView web = container.findViewById(R.id.txt_news_article_detail_content_text);
        // Calling shouldOverrideUrlLoading by hand acts as a click on the link in the page. The
        // product's address opens ProductDetailFragment titled Сигма.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://site.example/products/p31");
        assertEquals("ProductDetailFragment", shown(container).getClass().getSimpleName());
        assertEquals("Сигма", ((TextView) container.findViewById(R.id.toolbar_title)).getText().toString());

        // The first Back leaves the product page and the second leaves the post, returning to the
        // list.
        container.onBackPressed();
        container.onBackPressed();
        assertEquals("NewsListFragment", shown(container).getClass().getSimpleName());
        // The JSON now holds eight posts, so after the pull the first page starts at post 8 and
        // again has five rows.
        TestEnv.give("news.json", posts("Новина", "site.example", 1, 8));
        RecyclerView back = container.findViewById(R.id.rvArticlesList);
        pullDown(container.findViewById(R.id.swipeRefreshLayout));
        TestEnv.waitFor(() -> back.getAdapter().getItemCount() == 5);
        assertEquals("Новина 8\n18.02.2024\n", TestEnv.texts(back.getChildAt(0)));
        // Back from a post, the list shows what it kept: the reloaded page alone.
        tap(back, 0);
        container.onBackPressed();
        RecyclerView again = container.findViewById(R.id.rvArticlesList);
        TestEnv.waitFor(() -> true);
        // Five rows, not seven: the list rebuilt after Back holds only the page reloaded by the
        // refresh.
        assertEquals(5, again.getAdapter().getItemCount());
    }

    @Test
    public void articlesTabListsArticlesAndOpensOne() throws IOException {
        // news.json is empty, so only the articles JSON has posts. Rows come newest first, so
        // child 1 is post 2.
        TestEnv.give("news.json", "[]");
        TestEnv.give("articles.json", posts("Стаття", "content-site.example", 1, 3));
        MainActivity main = TestEnv.startMain();
        product("content-site.example");
        ContainerActivity container = TestEnv.clickToContainer(main, R.id.menu_item_news);
        container.findViewById(R.id.btn_article).performClick();
        assertEquals("ArticleListFragment", shown(container).getClass().getSimpleName());
        RecyclerView list = container.findViewById(R.id.rvArticlesList);
        TestEnv.waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("Стаття 3\n13.02.2024\n", TestEnv.texts(list.getChildAt(0)));
        tap(list, 1);
        assertEquals("ArticleDetailFragment", shown(container).getClass().getSimpleName());
        TestEnv.waitFor(() -> title(container).length() > 0);
        assertEquals("Стаття 2\n12.02.2024\n", TestEnv.texts(container.findViewById(R.id.sv_content_detail)));
        // Unlike in the news detail, the article's image src stays relative.
        assertTrue(html(container).contains("<p>Body 2<img src=\"/i/cat/n2.jpg\">"));
        WebView web = container.findViewById(R.id.txt_news_article_detail_content_text);
        shadowOf(web).getWebViewClient().onPageFinished(web, "about:blank");
        container.findViewById(R.id.fab_share_content).performClick();
        // Share text is the site address with ?p=<post id>, here p=2 for the opened article.
        assertEquals("http://content-site.example/?p=2", ((Intent) shadowOf(container).getNextStartedActivity()
                .getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://content-site.example/products/p31");
        assertEquals("ProductDetailFragment", shown(container).getClass().getSimpleName());
        container.onBackPressed();
        container.onBackPressed();
        // Two Backs leave the product page and the article, back to ArticleListFragment; btn_news
        // then switches to NewsListFragment.
        assertEquals("ArticleListFragment", shown(container).getClass().getSimpleName());
        container.findViewById(R.id.btn_news).performClick();
        assertEquals("NewsListFragment", shown(container).getClass().getSimpleName());
    }

    @Test
    public void newsDetailLinksOpenWhereTheyBelongAndShareGivesThePostAddress() throws IOException {
        TestEnv.give("news.json", posts("Новина", "site.example", 1, 2));
        ContainerActivity container = TestEnv.clickToContainer(TestEnv.startMain(), R.id.menu_item_news);
        RecyclerView list = container.findViewById(R.id.rvArticlesList);
        TestEnv.waitFor(() -> list.getAdapter().getItemCount() == 2);
        // Row 0 is post 2, the newest of the two, which the share text below confirms as ?p=2.
        tap(list, 0);
        TestEnv.waitFor(() -> title(container).length() > 0);
        WebView web = container.findViewById(R.id.txt_news_article_detail_content_text);
        View share = container.findViewById(R.id.fab_share_content);
        // The share button stays INVISIBLE until onPageFinished, then becomes VISIBLE.
        assertEquals(View.INVISIBLE, share.getVisibility());
        shadowOf(web).getWebViewClient().onPageFinished(web, "about:blank");
        assertEquals(View.VISIBLE, share.getVisibility());
        share.performClick();
        Intent chooser = shadowOf(container).getNextStartedActivity();
        assertEquals("http://site.example/?p=2",
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        // A YouTube link is handed to the system as ACTION_VIEW with the same URL.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://www.youtube.com/watch?v=abc");
        Intent video = shadowOf(container).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        assertEquals("https://www.youtube.com/watch?v=abc", video.getDataString());
        // Another outside link is loaded inside the same WebView: no activity is started and the
        // detail fragment stays on screen.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://weather-api.example/info");
        assertEquals("http://weather-api.example/info", shadowOf(web).getLastLoadedUrl());
        assertNull(shadowOf(container).getNextStartedActivity());
        assertEquals("NewsDetailFragment", shown(container).getClass().getSimpleName());
    }

    @Test
    public void aRowWithoutPictureStaysBlankAndARemovedPostShowsTheLoadError() throws IOException {
        // A PNG from the app's drawables is copied in as images/n2.jpg, so post 2 has a picture to
        // load. Post 1's img is blanked in the JSON, so its row has none.
        new File(TestEnv.data(), "images").mkdirs();
        Files.copy(new File("src/main/res/drawable/info_slice1_1.png").toPath(),
                new File(TestEnv.data(), "images/n2.jpg").toPath(), StandardCopyOption.REPLACE_EXISTING);
        TestEnv.give("news.json", posts("Новина", "site.example", 1, 2).replace("\"img\":\"n1.jpg\"", "\"img\":\"\""));
        ContainerActivity container = TestEnv.clickToContainer(TestEnv.startMain(), R.id.menu_item_news);
        RecyclerView list = container.findViewById(R.id.rvArticlesList);
        TestEnv.waitFor(() -> list.getAdapter().getItemCount() == 2);
        ImageView picture = list.getChildAt(0).findViewById(R.id.img_content);
        // Row 0 is post 2, whose picture arrives once the clock moves. Row 1 is post 1, whose
        // ImageView must stay without a drawable.
        waitWithClock(() -> picture.getDrawable() != null);
        assertNull(((ImageView) list.getChildAt(1).findViewById(R.id.img_content)).getDrawable());

        // The JSON now holds only post 2, so opening post 1 finds nothing. The detail screen shows
        // the load-error toast, keeps an empty title and leaves share hidden.
        TestEnv.give("news.json", posts("Новина", "site.example", 2, 2));
        tap(list, 1);
        TestEnv.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Не вдалося завантажити дані. Перевірте з'єднання", ShadowToast.getTextOfLatestToast());
        assertEquals("", title(container));
        assertEquals(View.INVISIBLE, container.findViewById(R.id.fab_share_content).getVisibility());
    }
}
