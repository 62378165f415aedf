/*
 * Robolectric tests of the culture protection section: the culture list, each culture's menu, the
 * schema with its stage groups and dialog, and the product, disease, pest and weed pages. Helpers
 * save model rows at once through TestEnv. Cultures, diseases and weeds get fixed ids, and
 * everything else draws on a running counter. Each test opens ContainerActivity from the main menu
 * and moves on by tapping texts as a user would. Assertions compare the shown fragment's
 * newline-joined text, so they pin both which items appear and their order, and products saved
 * with active 0 are expected to stay out of the lists they are checked in.
 */
package ua.fendelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import ua.fendelia.activity.ContainerActivity;
import ua.fendelia.activity.MainActivity;
import ua.fendelia.fragment.ImageViewerFragment;
import ua.fendelia.model.Culture;
import ua.fendelia.model.CultureForProduct;
import ua.fendelia.model.CultureGrowStage;
import ua.fendelia.model.DiseasesForCulture;
import ua.fendelia.model.DiseasesForProduct;
import ua.fendelia.model.GroupForProduct;
import ua.fendelia.model.OptionForDiseases;
import ua.fendelia.model.Packaging;
import ua.fendelia.model.PackagingForProduct;
import ua.fendelia.model.PestsForCulture;
import ua.fendelia.model.PestsForProduct;
import ua.fendelia.model.PictureForPests;
import ua.fendelia.model.Product;
import ua.fendelia.model.ProductGroup;
import ua.fendelia.model.ProductInGrowStage;
import ua.fendelia.model.VerminForCulture;
import ua.fendelia.model.VerminForProduct;
import ua.fendelia.model.VerminGroup;

@RunWith(RobolectricTestRunner.class)
public class CulturesTest {

    /**
     * The counter for generated ids starts above the fixed ids the tests use, the highest being
     * 8702, so the two ranges never collide. It is static, so within one class load its values
     * keep rising from test to test.
     */
    private static int ids = 9000;


    /**
     * Reads the text of the fragment currently shown, as one newline-joined string.
     */
    private static String texts(ContainerActivity container) {
        return TestEnv.texts(TestEnv.shown(container).getView());
    }

    /** Taps a shown text as a finger would: the nearest view holding it that takes clicks gets the click. */
    private static void tap(ContainerActivity container, String text) {
        // find returns the first TextView in depth-first order holding this text. The loop then
        // climbs to the first ancestor with a click listener, because the text may sit inside a
        // clickable row.
        View view = find(TestEnv.shown(container).getView(), text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        TestEnv.waitFor(() -> true);
    }

    /**
     * Searches depth-first in child order and returns the first match, or null when nothing
     * matches. contentEquals compares characters only, so styled text still matches a plain
     * String.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Returns the first RatingBar in the same depth-first order, or null when the page has none.
     * weedDetailIsNotAddedAgainWhenTheScreenComesBack relies on that null.
     */
    private static RatingBar ratingBar(View view) {
        if (view instanceof RatingBar) {
            return (RatingBar) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RatingBar found = ratingBar(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Saves the culture straight away. The first test expects sortOrder 0 to keep a culture out of
     * the list. The weed tests expect groupId to select which weeds the culture shows.
     */
    private static Culture culture(int id, String name, int sortOrder, int groupId) {
        Culture culture = new Culture(id);
        culture.setName(name);
        culture.setSortOrder(sortOrder);
        culture.setGroupId(groupId);
        TestEnv.save(culture);
        return culture;
    }

    /** A product in a group, with the packaging its detail page needs, linked to the given cultures. */
    private static Product product(String name, int groupId, int active, Culture... cultures) {
        Product product = new Product(name);
        // The product, its group link, its packaging and its packaging link all take this one id.
        // setProductId(ids) then ties the packaging to the product through that shared value.
        product.setId(++ids);
        product.setActive(active);
        // Group 2 is named "Фунгіциди" and any other group "Гербіциди"; the schema tests tap a
        // group by this name. The group row is saved again on every call, with the same id and
        // name.
        TestEnv.save(new ProductGroup(groupId, groupId == 2 ? "Фунгіциди" : "Гербіциди"));
        GroupForProduct group = new GroupForProduct();
        group.setId(ids);
        group.setProduct(product);
        group.setProductGroupId(groupId);
        Packaging packaging = new Packaging();
        packaging.setId(ids);
        packaging.setUnitName("лл");
        PackagingForProduct packed = new PackagingForProduct();
        packed.setId(ids);
        packed.setProductId(ids);
        packed.setPackaging(packaging);
        TestEnv.save(product, group, packaging, packed);
        // Each culture link takes a fresh id, so a later product's ids continue after its own
        // links.
        for (Culture culture : cultures) {
            CultureForProduct link = new CultureForProduct();
            link.setId(++ids);
            link.setProduct(product);
            link.setCulture(culture);
            TestEnv.save(link);
        }
        return product;
    }

    /**
     * Puts a product in a grow stage with a dose and a comment. The schema dialog is expected to
     * show the name and dose on one line, with the comment below.
     */
    private static void inStage(CultureGrowStage stage, Product product, String doze, String comment) {
        ProductInGrowStage row = new ProductInGrowStage();
        row.setId(++ids);
        row.setGrowStageId(stage.getId());
        row.setProduct(product);
        row.setDoze(doze);
        row.setCommentForVermin(comment);
        TestEnv.save(row);
    }

    private static CultureGrowStage stage(int cultureId, String name) {
        CultureGrowStage stage = new CultureGrowStage();
        stage.setId(++ids);
        stage.setCultureId(cultureId);
        stage.setName(name);
        TestEnv.save(stage);
        return stage;
    }

    /**
     * The long name is the first line expected on the disease page.
     */
    private static DiseasesForCulture disease(int id, String name, String longName) {
        DiseasesForCulture disease = new DiseasesForCulture();
        disease.setId(id);
        disease.setName(name);
        disease.setLongName(longName);
        TestEnv.save(disease);
        return disease;
    }

    /**
     * Ties one disease, one culture and one product together. A disease page opened from a culture
     * is expected to list only the products linked for that culture.
     */
    private static void treats(DiseasesForCulture disease, Culture culture, Product product) {
        DiseasesForProduct link = new DiseasesForProduct();
        link.setId(++ids);
        link.setDiseasesForCulture(disease);
        link.setCulture(culture);
        link.setProduct(product);
        TestEnv.save(link);
    }

    /**
     * The long name is the name plus a fixed suffix, and the weed page is expected to show it
     * first. cultureGroupId is compared with a culture's groupId.
     */
    private static VerminForCulture weed(int id, String name, int cultureGroupId) {
        VerminForCulture weed = new VerminForCulture();
        weed.setId(id);
        weed.setName(name);
        weed.setLongName(name + " (лат.)");
        weed.setCultureGroupId(cultureGroupId);
        TestEnv.save(weed);
        return weed;
    }

    /**
     * The weed page is expected to show the sensitivity group id as the RatingBar value: 2 in
     * weedDetailShowsSensitivityPerProduct.
     */
    private static void actsOn(VerminForCulture weed, Product product, int verminGroupId) {
        VerminGroup level = new VerminGroup();
        level.setId(verminGroupId);
        level.setName("Середня чутливість");
        VerminForProduct link = new VerminForProduct();
        link.setId(++ids);
        link.setVerminForCulture(weed);
        link.setProduct(product);
        link.setVerminGroup(level);
        TestEnv.save(level, link);
    }

    /** Main menu "culture protection", then the culture tapped in the list. */
    private static ContainerActivity openCulture(MainActivity main, String name) {
        ContainerActivity container = TestEnv.clickToContainer(main, R.id.menu_item_culture_protection);
        tap(container, name);
        return container;
    }

    /**
     * Builds expected menu text: each label's string followed by a newline, in the order given,
     * matching the form texts returns.
     */
    private static String menuTexts(ContainerActivity container, int... labels) {
        StringBuilder out = new StringBuilder();
        for (int label : labels) {
            out.append(container.getString(label)).append('\n');
        }
        return out.toString();
    }

    @Test
    public void cultureListShowsVisibleCulturesInTheirOrder() {
        MainActivity main = TestEnv.startMain();
        // Sort orders are 2, 1 and 0. Соя (1) is expected before Кукурудза (2), and the culture
        // with 0 is expected to be absent. The picture is set after the first save, so each
        // culture is saved twice.
        for (Culture culture : new Culture[]{culture(801, "Кукурудза", 2, 5), culture(802, "Соя", 1, 5), culture(803, "Прихована", 0, 5)}) {
            culture.setPicture("c" + culture.getId());
            TestEnv.save(culture);
        }
        ContainerActivity container = TestEnv.clickToContainer(main, R.id.menu_item_culture_protection);
        assertEquals("Соя\nКукурудза\n", texts(container));
        tap(container, "Кукурудза");
        assertEquals("CultureMenuFragment", TestEnv.shown(container).getClass().getSimpleName());
        // The tapped culture's name becomes the toolbar title.
        assertEquals("Кукурудза", ((TextView) container.findViewById(R.id.toolbar_title)).getText().toString());
    }

    @Test
    public void cultureMenuOffersWhatExistsForTheCulture() {
        MainActivity main = TestEnv.startMain();
        Culture corn = culture(801, "Кукурудза", 1, 5);
        // With a product link, a grow stage, a disease with a product, and a pest for culture 801
        // seeded, all eight entries are expected. menuLeavesOutWhatTheCultureLacks shows only
        // three for the same culture with nothing seeded.
        Product alpha = product("Альфа", 2, 1, corn);
        stage(801, "Сходи");
        treats(disease(8601, "Іржа", "Puccinia"), corn, alpha);
        PestsForCulture aphid = new PestsForCulture();
        aphid.setId(8602);
        aphid.setName("Попелиця");
        PestsForProduct pest = new PestsForProduct();
        pest.setId(8702);
        pest.setPestsForCulture(aphid);
        pest.setProduct(alpha);
        pest.setCultureId(801);
        TestEnv.save(aphid, pest);
        ContainerActivity container = openCulture(main, "Кукурудза");
        assertEquals(menuTexts(container, R.string.title_complex_safe, R.string.calculator_menu_item, R.string.title_products,
                R.string.title_fields_online, R.string.vermin, R.string.title_diseases, R.string.title_vermin, R.string.title_weeds),
                texts(container));
    }

    @Test
    public void schemaGroupOpensItsProductsThenProductDetailAndFullPicture() {
        MainActivity main = TestEnv.startMain();
        Culture corn = culture(801, "Кукурудза", 1, 5);
        corn.setPicture("corn");
        TestEnv.save(corn);
        // This product is linked to no culture and reaches the schema only through the stage.
        inStage(stage(801, "Сходи"), product("Альфа", 2, 1), "1 л/га", "проти іржі");
        ContainerActivity container = openCulture(main, "Кукурудза");
        tap(container, container.getString(R.string.title_complex_safe));
        // The schema lists the stage and, under it, the group of its product.
        assertEquals("Сходи\nФунгіциди\n", texts(container));

        tap(container, "Фунгіциди");
        // Tapping a group opens a dialog whose decor view holds the group name, each product with
        // its dose, and the comment.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Фунгіциди\nАльфа 1 л/га\nпроти іржі\n", TestEnv.texts(dialog.getWindow().getDecorView()));
        RecyclerView products = dialog.findViewById(R.id.rv_schema_dialog_products_list);
        View row = products.getChildAt(0);
        // These are the centre of row 0 in the RecyclerView's own coordinates, which
        // findChildViewUnder uses. The raw down and up events reach the list's item touch
        // listeners, as with RecyclerItemClickListener, which performClick on the row would not.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        products.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        products.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        TestEnv.waitFor(() -> true);
        // The product opens in a new ContainerActivity, built here from the recorded intent to
        // check that it shows the product detail.
        ContainerActivity detail = Robolectric.buildActivity(ContainerActivity.class,
                shadowOf(container).getNextStartedActivity()).setup().get();
        assertEquals("ProductDetailFragment", TestEnv.shown(detail).getClass().getSimpleName());
        assertTrue(texts(detail).startsWith("Альфа\n"));

        // After the dialog closes, the image button over the schema opens the viewer with an asset
        // path built from the culture's picture name.
        dialog.findViewById(R.id.img_btn_schema_dialog_close).performClick();
        container.findViewById(R.id.img_schema_culture_image_share).performClick();
        Fragment viewer = TestEnv.shown(container);
        assertEquals("file:///android_asset/images/schema/corn.webp",
                viewer.getArguments().getString(ImageViewerFragment.KEY_ARG_IMAGE_SINGLE));
    }

    @Test
    public void cultureProductsOpenTheProductDetail() {
        MainActivity main = TestEnv.startMain();
        Culture corn = culture(801, "Кукурудза", 1, 5);
        product("Альфа", 2, 1, corn);
        ContainerActivity container = openCulture(main, "Кукурудза");
        tap(container, container.getString(R.string.title_products));
        assertEquals("Альфа\n", texts(container));
        // Tapping a product in the culture's list opens its detail in the same container.
        tap(container, "Альфа");
        assertEquals("ProductDetailFragment", TestEnv.shown(container).getClass().getSimpleName());
        assertTrue(texts(container).startsWith("Альфа\n"));
    }

    @Test
    public void diseaseDetailShowsOptionsAndProducts() {
        MainActivity main = TestEnv.startMain();
        Culture corn = culture(801, "Кукурудза", 1, 5);
        DiseasesForCulture rust = disease(8601, "Іржа", "Puccinia");
        treats(rust, corn, product("Альфа", 2, 1));
        OptionForDiseases symptoms = new OptionForDiseases();
        symptoms.setId(1);
        symptoms.setDiseaseForCultureId(8601);
        symptoms.setOption("Симптоми");
        symptoms.setText("Бурі плями");
        TestEnv.save(symptoms);
        ContainerActivity container = openCulture(main, "Кукурудза");
        tap(container, container.getString(R.string.title_diseases));
        assertEquals("Іржа\n", texts(container));
        tap(container, "Іржа");
        // The disease page shows the long name, then each option's title and text, then the
        // products.
        assertEquals("Puccinia\nСимптоми\nБурі плями\nАльфа\n", texts(container));
        tap(container, "Альфа");
        assertEquals("ProductDetailFragment", TestEnv.shown(container).getClass().getSimpleName());
    }

    @Test
    public void pestDetailShowsPictureAndProducts() {
        MainActivity main = TestEnv.startMain();
        culture(801, "Кукурудза", 1, 5);
        PestsForCulture aphid = new PestsForCulture();
        aphid.setId(8602);
        aphid.setName("Попелиця");
        aphid.setLongName("Aphididae");
        PestsForProduct pest = new PestsForProduct();
        pest.setId(8702);
        pest.setPestsForCulture(aphid);
        pest.setProduct(product("Альфа", 2, 1));
        pest.setCultureId(801);
        PictureForPests picture = new PictureForPests();
        picture.setId(1);
        picture.setPictureName("aphid");
        picture.setPestsForCultureId(8602);
        TestEnv.save(aphid, pest, picture);
        ContainerActivity container = openCulture(main, "Кукурудза");
        tap(container, container.getString(R.string.title_vermin));
        assertEquals("Попелиця\n", texts(container));
        tap(container, "Попелиця");
        // The pest page's text is the long name and the product. The picture adds no text.
        assertEquals("Aphididae\nАльфа\n", texts(container));
        tap(container, "Альфа");
        assertEquals("ProductDetailFragment", TestEnv.shown(container).getClass().getSimpleName());
        // Back from the product returns to the pest page, whose image opens the viewer with the
        // pest picture's asset path.
        container.onBackPressed();
        container.findViewById(R.id.singleImageView).performClick();
        assertEquals("file:///android_asset/images/pests/aphid.webp",
                TestEnv.shown(container).getArguments().getString(ImageViewerFragment.KEY_ARG_IMAGE_SINGLE));
    }

    @Test
    public void weedDetailShowsSensitivityPerProduct() {
        MainActivity main = TestEnv.startMain();
        culture(801, "Кукурудза", 1, 5);
        actsOn(weed(8603, "Осот", 5), product("Альфа", 1, 1), 2);
        ContainerActivity container = openCulture(main, "Кукурудза");
        tap(container, container.getString(R.string.title_weeds));
        assertEquals("Осот\n", texts(container));
        tap(container, "Осот");
        assertEquals("Осот (лат.)\nАльфа\n", texts(container));
        // The rating equals the sensitivity group id 2 given to actsOn.
        assertEquals(2f, ratingBar(TestEnv.shown(container).getView()).getRating(), 0f);
        tap(container, "Альфа");
        assertEquals("ProductDetailFragment", TestEnv.shown(container).getClass().getSimpleName());
    }

    @Test
    public void menuLeavesOutWhatTheCultureLacks() {
        MainActivity main = TestEnv.startMain();
        culture(801, "Кукурудза", 1, 5);
        // Culture 59 has the same empty data as 801.
        culture(59, "Без полів", 2, 5);
        ContainerActivity container = openCulture(main, "Кукурудза");
        // With nothing seeded, culture 801 still shows these three entries.
        assertEquals(menuTexts(container, R.string.title_fields_online, R.string.vermin, R.string.title_weeds), texts(container));
        container.onBackPressed();
        tap(container, "Без полів");
        // Culture 59 is expected to lack the fields entry that 801 has.
        assertEquals(menuTexts(container, R.string.vermin, R.string.title_weeds), texts(container));
    }

    @Test
    public void wheatJoinsTheProductsOfItsCulturesOnceAndActiveOnly() {
        MainActivity main = TestEnv.startMain();
        // Wheat (56) has sortOrder 1. Winter (1) and spring (52) have 0, so they stay out of the
        // list.
        Culture wheat = culture(56, "Пшениця", 1, 5);
        Culture winter = culture(1, "Пшениця озима", 0, 5);
        Culture spring = culture(52, "Пшениця яра", 0, 5);
        product("Альфа", 2, 1, winter, spring);
        product("Бета", 2, 1, spring);
        product("Гамма", 2, 0, winter);
        product("Дельта", 2, 1, culture(2, "Ячмінь", 0, 5));
        ContainerActivity container = openCulture(main, "Пшениця");
        // No product is linked to wheat itself, only to its two cultures, yet its menu is expected
        // to offer products.
        assertEquals(menuTexts(container, R.string.title_products, R.string.title_fields_online, R.string.vermin,
                R.string.title_weeds), texts(container));
        tap(container, container.getString(R.string.title_products));
        // Order is not pinned, so the names are sorted. Альфа, linked to both wheat cultures, is
        // expected once. Гамма, which is inactive, and Дельта, which belongs to barley, are
        // expected absent.
        String[] names = texts(container).split("\n");
        Arrays.sort(names);
        assertEquals("[Альфа, Бета]", Arrays.toString(names));
    }

    @Test
    public void schemaAndItsDialogLeaveOutInactiveProducts() {
        MainActivity main = TestEnv.startMain();
        culture(801, "Кукурудза", 1, 5);
        CultureGrowStage sprouts = stage(801, "Сходи");
        inStage(sprouts, product("Альфа", 2, 1), "1 л/га", "іржа");
        inStage(sprouts, product("Гамма", 2, 0), "2 л/га", "іржа");
        // Дельта is the only product in group 1 and is inactive, so its group is expected not to
        // appear under the stage. Гамма is expected missing from the fungicide dialog.
        inStage(sprouts, product("Дельта", 1, 0), "3 л/га", "осот");
        ContainerActivity container = openCulture(main, "Кукурудза");
        tap(container, container.getString(R.string.title_complex_safe));
        assertEquals("Сходи\nФунгіциди\n", texts(container));
        tap(container, "Фунгіциди");
        assertEquals("Фунгіциди\nАльфа 1 л/га\nіржа\n", TestEnv.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
    }

    @Test
    public void weedsAreThoseOfTheCultureGroupAndSunflowerGetsItsExtraWeed() {
        MainActivity main = TestEnv.startMain();
        culture(801, "Кукурудза", 1, 5);
        // Corn is in culture group 5 and sunflower (id 7) in group 6.
        culture(7, "Соняшник", 2, 6);
        weed(8603, "Осот", 5);
        weed(8604, "Лобода", 6);
        // Вовчок has id 26 and group 5, yet it is expected only under sunflower, next to Лобода of
        // group 6.
        weed(26, "Вовчок", 5);
        ContainerActivity container = openCulture(main, "Кукурудза");
        tap(container, container.getString(R.string.title_weeds));
        assertEquals("Осот\n", texts(container));
        // Two backs lead from the weed list to corn's menu, then to the culture list.
        container.onBackPressed();
        container.onBackPressed();
        tap(container, "Соняшник");
        tap(container, container.getString(R.string.title_weeds));
        assertEquals("Вовчок\nЛобода\n", texts(container));
    }

    @Test
    public void diseaseDetailShowsTheProductsOfTheChosenCulture() {
        MainActivity main = TestEnv.startMain();
        Culture corn = culture(801, "Кукурудза", 1, 5);
        Culture soy = culture(802, "Соя", 2, 5);
        DiseasesForCulture rust = disease(8601, "Іржа", "Puccinia");
        treats(rust, corn, product("Альфа", 2, 1));
        // One disease is linked to two cultures with different products. Opened from soy, only
        // Бета is expected.
        treats(rust, soy, product("Бета", 2, 1));
        ContainerActivity container = openCulture(main, "Соя");
        tap(container, container.getString(R.string.title_diseases));
        tap(container, "Іржа");
        assertEquals("Puccinia\nБета\n", texts(container));
    }

    @Test
    public void weedDetailIsNotAddedAgainWhenTheScreenComesBack() {
        MainActivity main = TestEnv.startMain();
        culture(801, "Кукурудза", 1, 5);
        actsOn(weed(8603, "Осот", 5), product("Альфа", 1, 1), 7);
        main.findViewById(R.id.menu_item_culture_protection).performClick();
        // The activity is built by hand so its controller can drive the lifecycle. The stop and
        // restart cycle brings the weed page back, and its lines are then expected once, not
        // repeated.
        ActivityController<ContainerActivity> controller = Robolectric.buildActivity(ContainerActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        ContainerActivity container = controller.get();
        tap(container, "Кукурудза");
        tap(container, container.getString(R.string.title_weeds));
        tap(container, "Осот");
        controller.pause().stop().restart().start().resume();
        assertEquals("Осот (лат.)\nАльфа\n", texts(container));
        // With sensitivity group 7, unlike group 2 earlier, no RatingBar is expected on the page.
        assertNull(ratingBar(TestEnv.shown(container).getView()));
    }

    @Test
    public void culturesAndDiseasesWithoutPicturesAreStillListed() {
        MainActivity main = TestEnv.startMain();
        // Neither the culture nor the disease gets a picture, and both are still expected in their
        // lists.
        Culture corn = culture(801, "Кукурудза", 1, 5);
        treats(disease(8601, "Іржа", "Puccinia"), corn, product("Альфа", 2, 1));
        ContainerActivity container = openCulture(main, "Кукурудза");
        tap(container, container.getString(R.string.title_diseases));
        assertEquals("Іржа\n", texts(container));
        tap(container, "Іржа");
        assertEquals("Puccinia\nАльфа\n", texts(container));
    }
}
