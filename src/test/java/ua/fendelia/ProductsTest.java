/*
 * Robolectric tests that drive the product screens of the app: the catalogue, a product's detail
 * page, favourites, cart, sharing, search and the disease image viewer. The tests write rows
 * straight into the app's database with compiled SQL, then navigate with real clicks, taps and
 * swipes. Each test starts the home screen through TestEnv.startMain before writing its rows, and
 * opens a ContainerActivity from the home screen's buttons. After every action the helpers run the
 * main looper through TestEnv.waitFor. They then read the fragment under R.id.container, the shown
 * texts, toasts, started intents or the FavoritesManager and OrderManager stores.
 */
package ua.fendelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import ua.fendelia.activity.ContainerActivity;
import ua.fendelia.activity.MainActivity;
import ua.fendelia.fragment.ImageViewerFragment;
import ua.fendelia.manager.FavoritesManager;
import ua.fendelia.manager.OrderManager;
import ua.fendelia.model.MyDatabase;
import ua.fendelia.model.OrderItem;

@RunWith(RobolectricTestRunner.class)
public class ProductsTest {

    /** Inserts one row into a table of the app's database, the values bound in column order. */
    private static void row(String table, String columns, Object... values) {
        // Makes one placeholder per value, so three values give "?" + ",?".repeat(2) = "?,?,?".
        // With no values, repeat gets -1 and throws, so callers always pass at least one value and
        // exactly as many values as columns.
        DatabaseStatement statement = FlowManager.getDatabase(MyDatabase.NAME).getWritableDatabase().compileStatement(
                "INSERT INTO `" + table + "`(" + columns + ") VALUES (?" + ",?".repeat(values.length - 1) + ")");
        for (int i = 0; i < values.length; i++) {
            // Every Number, int ids included, goes through bindDouble. Placeholders are 1-based,
            // hence i + 1.
            if (values[i] instanceof Number) {
                statement.bindDouble(i + 1, ((Number) values[i]).doubleValue());
            } else {
                // Any value that is not a Number must be a String or null, or the cast throws;
                // null binds SQL NULL.
                statement.bindStringOrNull(i + 1, (String) values[i]);
            }
        }
        statement.executeInsert();
    }

    /**
     * A product with a generated description, price 100 + id and link, in one group and with one 5
     * l packaging. For id 2 the price is 102.0 and the packaging and its link row get id 12. The
     * offset of 10 keeps these ids clear of fullProduct's packagings 1 and 2. The group link
     * reuses the product id, so product(1, …) can't be combined with fullProduct.
     */
    private static void product(int id, String name, int active, int groupId) {
        row("Product", "id, name, active, listDescription, price, additionalInformationLink",
                id, name, active, "про " + name, 100.0 + id, "http://site.example/p" + id);
        row("GroupForProduct", "id, productId, productGroupId", id, id, groupId);
        row("Packaging", "id, pack, quantity, unitName", 10 + id, "каністра", "5", "л.");
        row("PackagingForProduct", "id, productId, packagingId", 10 + id, id, 10 + id);
    }

    /** Product 1 "Альфа" with everything its detail page shows, for culture 7 "Соняшник". */
    private static void fullProduct() {
        row("ProductGroup", "id, name, ordering", 1, "Гербіциди", 1);
        row("Features", "id, name", 1, "Не змішувати з лугами");
        // featuresId 1 points at the Features row above, whose text the detail page shows with a
        // leading "*". The price 123.5 is asserted as "123.50 грн з ПДВ".
        row("Product", "id, name, active, listDescription, longDescription, price, featuresId, activeForNorms,"
                + " additionalInformationLink", 1, "Альфа", 1, "гербіцид", "Системний гербіцид", 123.5, 1, 1,
                "http://site.example/alfa");
        row("GroupForProduct", "id, productId, productGroupId", 1, 1, 1);
        // Two packagings, 10 l with id 1 and 5 l with id 2. cartFromDetail expects the cart item
        // to take packaging 2.
        row("Packaging", "id, pack, quantity, unitName", 1, "каністра", "10", "л.");
        row("Packaging", "id, pack, quantity, unitName", 2, "каністра", "5", "л.");
        row("PackagingForProduct", "id, productId, packagingId", 1, 1, 1);
        row("PackagingForProduct", "id, productId, packagingId", 2, 1, 2);
        row("ActiveSubstance", "id, name", 1, "гліфосат");
        // Quantity 480 with units г and л is asserted on the detail page as "гліфосат 480 г/л".
        row("ActiveSubstanceForProduct", "id, activeSubstanceId, quantity, unitName, basisUnitName, productId",
                1, 1, "480", "г", "л", 1);
        row("PreparativeForm", "id, name", 1, "водний розчин");
        row("PreparativeFormForProduct", "id, productId, preparativeFormId", 1, 1, 1);
        row("ProductOption", "id, name", 1, "Переваги");
        // The column order is quoted with backticks because ORDER is an SQL keyword.
        row("OptionDescription", "id, optionId, description, productId, `order`", 1, 1, "Швидка дія", 1, 1);
        // Culture 7 is shared by the product link, the crop processing link and searchData's
        // links, so every test uses the same culture id.
        row("Culture", "id, name, picture, sortOrder", 7, "Соняшник", "sun", 1);
        row("CultureForProduct", "id, productId, cultureId", 1, 1, 7);
        // Min 2 and max 3 are asserted as "2 - 3" under the norm heading; term 30 and count 1 are
        // asserted as "30 - 1" under "Кратність обробок".
        row("TechnologyCropProcessing", "id, productId, consumptionNormMin, consumptionNormMax, lastTreatmentTerm,"
                + " maxTreatmentCount, amountUnit, areaUnit", 1, 1, "2", "3", "30", "1", "л", "га");
        row("CultureForCropProcessing", "id, cropProcessingId, cultureId", 1, 1, 7);
        row("Vermin", "id, name", 1, "берізка польова");
        row("VerminForCropProcessing", "id, verminId, cropProcessingId", 1, 1, 1);
        row("PerformMethods", "id, name", 1, "обприскування");
        // descriptionId 1 links the processing to the PerformMethods row, which the detail page
        // shows as the application method.
        row("DescriptionForCropProcessing", "id, descriptionId, cropProcessingId", 1, 1, 1);
    }

    /** A second product and the problems the search offers. */
    private static void searchData() {
        // Бета is active and Гама is not, so a search with nothing picked lists only Альфа and
        // Бета.
        product(2, "Бета", 1, 1);
        product(3, "Гама", 0, 1);
        row("ActiveSubstance", "id, name", 2, "дикамба");
        // Дикамба belongs only to Бета, so гліфосат stays unique to Альфа.
        row("ActiveSubstanceForProduct", "id, activeSubstanceId, productId", 2, 2, 2);
        row("Culture", "id, name, picture, sortOrder", 8, "Кукурудза", "corn", 2);
        row("CultureForProduct", "id, productId, cultureId", 2, 2, 7);
        // Бета grows on both cultures, 7 and 8.
        row("CultureForProduct", "id, productId, cultureId", 3, 2, 8);
        row("DiseasesForCulture", "id, name, longName", 1, "Фомоз", "Фомоз соняшнику");
        // The disease Фомоз is tied to Бета on culture 7. That is why searching by this disease
        // finds only Бета.
        row("DiseasesForProduct", "id, diseasesForCultureId, productId, cultureId", 1, 1, 2, 7);
        row("VerminForCulture", "id, name", 1, "Амброзія");
        // Weed row 1 links to product 1, Альфа, giving the problems list an entry in its weeds
        // group.
        row("VerminForProduct", "id, productId, verminForCultureId", 1, 1, 1);
    }

    /** The screen the container shows now. */
    private static Fragment shown(ContainerActivity container) {
        // With an always-true condition, waitFor only idles the main looper once, without
        // sleeping. Pending fragment transactions therefore commit before the lookup.
        TestEnv.waitFor(() -> true);
        return container.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** The names of the shown rows of a product list. */
    private static String names(RecyclerView list) {
        TestEnv.waitFor(() -> true);
        StringBuilder out = new StringBuilder();
        // Only rows currently laid out are children, so off-screen rows are missing. Tests on long
        // lists therefore compare with startsWith. A hidden name view contributes nothing, because
        // texts returns "" for it.
        for (int i = 0; i < list.getChildCount(); i++) {
            out.append(TestEnv.texts(list.getChildAt(i).findViewById(R.id.txt_item_product_name)));
        }
        return out.toString();
    }

    /** Clicks a view of the screen and lets the app handle it. */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        TestEnv.waitFor(() -> true);
    }

    /** The view under a root that shows exactly this text. */
    private static View withText(View root, String text) {
        // Depth-first search that needs an exact whole-text match. It returns the first match in
        // child order, or null when nothing matches.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the row of a list that shows the text (the row itself holds the click listener). */
    private static void clickRow(RecyclerView list, String text) {
        TestEnv.waitFor(() -> true);
        // Only laid-out rows are searched. The row view is clicked rather than the matching text
        // view, since the row carries the listener.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (withText(list.getChildAt(i), text) != null) {
                list.getChildAt(i).performClick();
                TestEnv.waitFor(() -> true);
                return;
            }
        }
        // The failure message lists every text shown in the list, which helps tell a missing row
        // from a misspelled one.
        throw new AssertionError("no row " + text + " in " + TestEnv.texts(list));
    }

    /** A tap at the centre of a list's row, for lists that take taps through a gesture detector. */
    private static void tapRow(RecyclerView list, int position) {
        TestEnv.waitFor(() -> true);
        // position is an index among laid-out children, not an adapter position.
        View row = list.getChildAt(position);
        // getX and getY are relative to the list, the same frame as the list's own touch events.
        // Adding half the size aims at the row's centre.
        float x = row.getX() + row.getWidth() / 2f;
        float y = row.getY() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and an up 50 ms apart at the same point, with no move between them, make a single
        // tap.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        TestEnv.waitFor(() -> true);
    }

    /** Swipes the first row of a list to the right, across the list's width. */
    private static void swipe(RecyclerView list) {
        View row = list.getChildAt(0);
        float y = row.getY() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Starts 5 px in and moves in ten steps of a tenth of the width each. For a 1000 px list
        // the steps go 105, 205, … up to 1005, 10 ms apart. The up lands at the right edge after
        // 110 ms.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, y, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 10, MotionEvent.ACTION_MOVE,
                    5 + i * list.getWidth() / 10f, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 110, MotionEvent.ACTION_UP, list.getWidth(), y, 0));
        // Advances the paused main looper's clock by two seconds, so delayed work queued by the
        // swipe runs before the list is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        TestEnv.waitFor(() -> true);
    }

    /** Opens a search parameter list by its button and picks the row with the name. */
    private static void pick(Activity activity, int button, String name) {
        // The parameter list appears in R.id.rv_search_layout_params, so the button must be
        // clicked before the row lookup.
        click(activity, button);
        clickRow(activity.findViewById(R.id.rv_search_layout_params), name);
    }

    /** Opens the catalogue from the main menu and the product's detail from its row. */
    private static ContainerActivity openDetail(MainActivity main, String name) {
        // Each call builds a new ContainerActivity. A second call gives a fresh screen while the
        // earlier container stays usable.
        ContainerActivity container = TestEnv.clickToContainer(main, R.id.menu_item_products);
        clickRow(container.findViewById(R.id.rv_product_list), name);
        return container;
    }

    /** The text share the screen started, taken out of its chooser. */
    private static Intent shared(Activity activity) {
        // Fails unless the next started activity is a chooser; the share intent is the one wrapped
        // inside it.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
    }

    @Test
    public void catalogueByGroup() {
        MainActivity main = TestEnv.startMain();
        // Ordering 2 for Гербіциди and 1 for Фунгіциди; the chips are asserted to show Фунгіциди
        // first.
        row("ProductGroup", "id, name, ordering", 1, "Гербіциди", 2);
        row("ProductGroup", "id, name, ordering", 2, "Фунгіциди", 1);
        String[] names = {"Бета", "Альфа", "Вега", "Гама", "Дельта", "Ефа", "Іскра", "Жук", "жасмин", "Зета", "Каппа"};
        for (int i = 0; i < names.length; i++) {
            // Index 2 (Вега, id 3) is inactive. Indexes 0–3 (Бета, Альфа, Вега, Гама) go to group
            // 1 and the other seven to group 2.
            product(i + 1, names[i], i == 2 ? 0 : 1, i < 4 ? 1 : 2);
        }
        ContainerActivity container = TestEnv.clickToContainer(main, R.id.menu_item_products);
        RecyclerView list = container.findViewById(R.id.rv_product_list);
        // Expected in name order with the inactive Вега left out: Альфа, Бета, Гама.
        assertTrue(names(list), names(list).startsWith("Альфа\nБета\nГама\n"));
        View scroller = container.findViewById(R.id.fastscroller);
        // The fast scroller shows its letters as text views, so the "Ж" letter is found by its
        // text.
        withText(scroller, "Ж").performClick();
        TestEnv.waitFor(() -> true);
        // One letter for "жасмин" and "Жук", at the first of them in the name order.
        assertTrue(names(list), names(list).startsWith("жасмин\nЖук\nЗета\n"));

        ViewGroup chips = container.findViewById(R.id.group_view_root);
        assertEquals("Усі\nФунгіциди\nГербіциди\n", TestEnv.texts(chips));
        // Child 0 is "Усі", so child 2 is the Гербіциди chip.
        chips.getChildAt(2).performClick();
        assertEquals("Альфа\nБета\nГама\n", names(list));
        // The fast scroller is expected to be hidden while a group is picked.
        assertEquals(View.GONE, scroller.getVisibility());
    }

    @Test
    public void productDetail() {
        MainActivity main = TestEnv.startMain();
        fullProduct();
        ContainerActivity container = openDetail(main, "Альфа");
        View detail = shown(container).getView();
        String texts = TestEnv.texts(detail);
        assertTrue(texts, texts.contains("Альфа\nЦіна за 1 л\n123.50 грн з ПДВ\n"));
        assertTrue(texts, texts.contains("Системний гербіцид\n\n*Не змішувати з лугами"));
        assertTrue(texts, texts.contains("Діюча речовина: гліфосат 480 г/л\n\nПрепаративна форма: водний розчин\n\n"
                + "Упаковка: каністра 10 л., каністра 5 л."));
        assertTrue(texts, texts.contains("Переваги\n"));
        assertTrue(texts, texts.contains("Соняшник\nСпектр дії\nберізка польова\nНорма витрати препарату, л/га\n2 - 3\n"
                + "Спосіб застосування\nобприскування\nКратність обробок\n30 - 1\n"));

        // Row 0 of the culture grid is Соняшник, the only culture of Альфа. The grid takes taps
        // through touch events, so tapRow is used rather than a click.
        tapRow(detail.findViewById(R.id.recycle_view_grid_cultures), 0);
        assertEquals("CultureMenuFragment", shown(container).getClass().getSimpleName());
    }

    @Test
    public void favourites() {
        MainActivity main = TestEnv.startMain();
        fullProduct();
        ContainerActivity container = openDetail(main, "Альфа");
        View favourite = container.findViewById(R.id.add_to_fav_btn);
        // Two clicks add the product and remove it again, which leaves the store empty.
        favourite.performClick();
        favourite.performClick();
        assertTrue(FavoritesManager.getAll().isEmpty());
        favourite.performClick();
        // A second detail screen is opened to check the star after the third click added the
        // product. The first container is used for everything after this.
        ImageView star = openDetail(main, "Альфа").findViewById(R.id.iv_fav);
        assertEquals(R.drawable.ic_favorites_full, shadowOf(star.getDrawable()).getCreatedFromResId());
        click(container, R.id.img_btn_toolbar_star);
        assertEquals("Альфа\n", names(container.findViewById(R.id.rv_favorites)));
        click(container, R.id.fab_favorites);
        // Sharing a favourite sends the name and the link separated by a space.
        assertEquals("Альфа http://site.example/alfa\n", shared(container).getStringExtra(Intent.EXTRA_TEXT));

        ContainerActivity favourites = TestEnv.clickToContainer(main, R.id.btnFavourites);
        RecyclerView list = favourites.findViewById(R.id.rv_favorites);
        assertEquals("Альфа\n", names(list));
        // A right swipe on the only row removes it from the list and the store, and the
        // empty-state text appears.
        swipe(list);
        assertEquals("", names(list));
        assertTrue(FavoritesManager.getAll().isEmpty());
        assertEquals(View.VISIBLE, favourites.findViewById(R.id.txt_favorites_empty_state).getVisibility());
    }

    @Test
    public void shareProductLink() {
        MainActivity main = TestEnv.startMain();
        fullProduct();
        ContainerActivity container = openDetail(main, "Альфа");
        ViewGroup menu = (ViewGroup) container.findViewById(R.id.fab_menu_item_share).getParent();
        // Clicks the last child of the share item's parent before the share item itself is
        // clicked.
        menu.getChildAt(menu.getChildCount() - 1).performClick();
        click(container, R.id.fab_menu_item_share);
        assertEquals("http://site.example/alfa", shared(container).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void cartFromDetail() {
        MainActivity main = TestEnv.startMain();
        fullProduct();
        ContainerActivity container = openDetail(main, "Альфа");
        View cart = container.findViewById(R.id.add_to_cart_btn);
        // The first click adds the product and the second removes it, which the toast and the
        // empty order list confirm.
        cart.performClick();
        cart.performClick();
        assertEquals("Препарат видалено з кошика", ShadowToast.getTextOfLatestToast());
        assertTrue(OrderManager.getAll().isEmpty());
        cart.performClick();
        assertEquals("Препарат додано до кошика", ShadowToast.getTextOfLatestToast());
        List<OrderItem> items = OrderManager.getAll();
        assertEquals(1, items.size());
        // The first packaging is the smallest one: 5 l (id 2) before 10 l (id 1).
        assertEquals("1 2 1 123.5", items.get(0).getProductId() + " " + items.get(0).getPackagingId() + " "
                + items.get(0).getCount() + " " + items.get(0).getProductPriceForOneLiter());
        click(container, R.id.img_btn_toolbar_cart);
        assertTrue(TestEnv.texts(shown(container).getView()).contains("Альфа"));
    }

    @Test
    public void searchByCultureAndActiveSubstance() {
        MainActivity main = TestEnv.startMain();
        fullProduct();
        searchData();
        ContainerActivity container = TestEnv.clickToContainer(main, R.id.menu_item_products);
        click(container, R.id.fab_search_products);
        // Гліфосат belongs only to Альфа, and Альфа grows on Соняшник. The search below therefore
        // finds exactly one product.
        pick(container, R.id.img_btn_menu_active_substance, "гліфосат");
        pick(container, R.id.img_btn_search_culture_list, "Соняшник");
        // The picked substance shows up in its chip.
        assertEquals("гліфосат", ((TextView) container.findViewById(R.id.txt_active_substance_chip)).getText().toString());
        click(container, R.id.rl_search_btn);
        RecyclerView found = container.findViewById(R.id.rv_products_found);
        assertEquals("Альфа\n", names(found));
        clickRow(found, "Альфа");
        assertTrue(TestEnv.texts(shown(container).getView()).contains("123.50 грн з ПДВ"));
    }

    @Test
    public void searchWithNothingOrNothingFound() {
        MainActivity main = TestEnv.startMain();
        fullProduct();
        searchData();
        ContainerActivity container = TestEnv.clickToContainer(main, R.id.menu_item_products);
        click(container, R.id.fab_search_products);
        // Nothing picked: every active product.
        click(container, R.id.rl_search_btn);
        assertEquals("Альфа\nБета\n", names(container.findViewById(R.id.rv_products_found)));
        // Going back returns to the search screen with the picks still set.
        container.onBackPressed();
        // A disease is picked under the diseases chip of the problems list (weeds come first).
        click(container, R.id.img_btn_search_problems_list);
        ((ViewGroup) container.findViewById(R.id.group_view_problems).findViewById(R.id.group_view_root))
                .getChildAt(1).performClick();
        clickRow(container.findViewById(R.id.rv_search_layout_params), "Фомоз");
        click(container, R.id.rl_search_btn);
        assertEquals("Бета\n", names(container.findViewById(R.id.rv_products_found)));
        // The disease pick stays in place for the next search.
        container.onBackPressed();
        // No product has both: the search screen stays and says so.
        pick(container, R.id.img_btn_menu_active_substance, "гліфосат");
        click(container, R.id.rl_search_btn);
        assertEquals("Нічого не знайдено", ShadowToast.getTextOfLatestToast());
        assertEquals("SearchFragment", shown(container).getClass().getSimpleName());
    }

    @Test
    public void imageViewerFromDiseasePicture() {
        MainActivity main = TestEnv.startMain();
        fullProduct();
        row("DiseasesForCulture", "id, name, longName", 1, "Фомоз", "Фомоз соняшнику");
        // Ties the disease to Альфа (product 1) on culture 7, the culture picked below.
        row("DiseasesForProduct", "id, diseasesForCultureId, productId, cultureId", 1, 1, 1, 7);
        // The picture name "fomoz" becomes the asset path asserted at the end of this test.
        row("PictureForDiseases", "id, pictureName, diseasesForCultureId", 1, "fomoz", 1);
        ContainerActivity container = TestEnv.clickToContainer(main, R.id.menu_item_culture_protection);
        clickRow(container.findViewById(R.id.recycle_view_culture_list), "Соняшник");
        // The harmful-object row is matched by the app's own string resource for the diseases
        // title.
        clickRow(container.findViewById(R.id.recycle_view_harmful_object), container.getString(R.string.title_diseases));
        clickRow(container.findViewById(R.id.rv_common_list), "Фомоз");
        click(container, R.id.singleImageView);
        Fragment viewer = shown(container);
        assertEquals("ImageViewerFragment", viewer.getClass().getSimpleName());
        ViewPager pager = viewer.getView().findViewById(R.id.viewPager);
        // The viewer opened from one picture has a single page.
        assertEquals(1, pager.getAdapter().getCount());
        assertNotNull(pager.getChildAt(0).findViewById(R.id.imageView));
        assertEquals("file:///android_asset/images/diseases/fomoz.webp",
                viewer.getArguments().getString(ImageViewerFragment.KEY_ARG_IMAGE_SINGLE));
    }
}
