/*
 * Robolectric tests that drive the calculator, cart and order screens through real activities and
 * views, then check visible texts, the items OrderManager holds and the JSON files the test server
 * writes. The helpers seed two stores: TestEnv.save fills the app's database with a catalogue, and
 * TestEnv.give or direct file writes under TestEnv.data() fill the server's regions, dealers,
 * users and orders. Each test starts MainActivity, follows a menu click into a ContainerActivity
 * and clicks through the screens. Every click is followed by a TestEnv.waitFor call before
 * anything is asserted. Several tests depend on catalogue() running after startMain and before the
 * calculator opens.
 */
package ua.fendelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.List;
import java.util.zip.ZipFile;

import ua.fendelia.activity.ContainerActivity;
import ua.fendelia.activity.MainActivity;
import ua.fendelia.fragment.OrderRequestFragment;
import ua.fendelia.fragment.OrderSendFragment;
import ua.fendelia.manager.OrderManager;
import ua.fendelia.model.Culture;
import ua.fendelia.model.CultureGrowStage;
import ua.fendelia.model.DealerToOrders;
import ua.fendelia.model.Distributor;
import ua.fendelia.model.GroupForProduct;
import ua.fendelia.model.OrderItem;
import ua.fendelia.model.Packaging;
import ua.fendelia.model.PackagingForProduct;
import ua.fendelia.model.Product;
import ua.fendelia.model.ProductGroup;
import ua.fendelia.model.ProductInGrowStage;
import ua.fendelia.model.RatesForCulture;
import ua.fendelia.model.Region;
import ua.fendelia.model.RegionsToDealerEmail;
import ua.fendelia.model.SeedingRates;

@RunWith(RobolectricTestRunner.class)
public class CalculatorAndOrdersTest {

    /**
     * The phone identifies the account on the server; account() matches users by this value, so
     * calling it twice reuses one user.
     */
    private static final String PHONE = "380507770011";
    /**
     * Stored as the server user's token; the last test also writes it to shared preferences so the
     * app starts out logged in.
     */
    private static final String TOKEN = "calc-token";

    /** Wheat (culture 1, one growth stage, seeding norm 220), packagings of 1 l and 5 l, and a herbicide in both. */
    private static void catalogue() {
        // Wheat's seeding norm 220 is what step one shows as "220.00" before any culture is
        // changed.
        Culture wheat = new Culture(1);
        wheat.setName("Пшениця");
        CultureGrowStage stage = new CultureGrowStage();
        stage.setId(11);
        stage.setCultureId(1);
        SeedingRates seeding = new SeedingRates();
        seeding.setId(1);
        seeding.setCultureId(1);
        seeding.setNorm(220);
        TestEnv.save(wheat, stage, seeding, new ProductGroup(1, "Гербіциди"), packaging(61, "1"), packaging(62, "5"));
        herbicide(21, "Гербіцид", 61, 62);
    }

    /** A herbicide at 100 per litre used in wheat's growth stage, rate 1..2 l/ha, in the given packagings. */
    private static void herbicide(int id, String name, long... packagings) {
        // The price 100 per litre is the base of every worked total below: 1.8 l/ha × 100 = 180
        // per hectare.
        Product product = new Product(name);
        product.setId(id);
        product.setPrice(100);
        product.setActive(1);
        GroupForProduct inGroup = new GroupForProduct();
        inGroup.setId(id);
        inGroup.setProduct(product);
        inGroup.setProductGroupId(1);
        ProductInGrowStage inStage = new ProductInGrowStage();
        inStage.setId(id);
        inStage.setProduct(product);
        inStage.setGrowStageId(11);
        RatesForCulture rate = new RatesForCulture();
        rate.setId(id);
        rate.setProductId(id);
        rate.setCultureId(1);
        // The 1..2 l/ha rate range bounds the rate entered in step two;
        // selectAllCostsRowsThatWereNeverOnScreen relies on the 1 l/ha minimum.
        rate.setNormMin(1.0);
        rate.setNormMax(2.0);
        TestEnv.save(product, inGroup, inStage, rate);
        for (long packaging : packagings) {
            PackagingForProduct link = new PackagingForProduct();
            // Each link id is derived from product and packaging, so ids stay distinct per pair,
            // e.g. product 21 with packaging 61 gives 2161.
            link.setId(id * 100 + packaging);
            link.setProductId(id);
            // This packaging object carries only the id and unit, with a null quantity; the litre
            // amounts come from the rows saved in catalogue().
            link.setPackaging(packaging(packaging, null));
            TestEnv.save(link);
        }
    }

    /**
     * Returns an unsaved Packaging in litres; the quantity is kept as a string, e.g. "5" for the 5
     * l pack.
     */
    private static Packaging packaging(long id, String litres) {
        Packaging packaging = new Packaging();
        packaging.setId(id);
        packaging.setQuantity(litres);
        packaging.setUnitName("л");
        return packaging;
    }

    /** Regions 1 and 2 and a dealer serving region 2, in the app's database and on the server. */
    private static void dealers() throws Exception {
        Region kyiv = new Region();
        kyiv.setId(1);
        kyiv.setName("Київська");
        kyiv.setSortOrder(1);
        Region lviv = new Region();
        lviv.setId(2);
        lviv.setName("Львівська");
        lviv.setSortOrder(2);
        Distributor dealer = new Distributor();
        dealer.setId(3);
        dealer.setName("Агродилер");
        DealerToOrders orders = new DealerToOrders();
        orders.setId(4);
        orders.setDealerId(3);
        RegionsToDealerEmail serves = new RegionsToDealerEmail();
        serves.setId(5);
        serves.setDealerOrderId(4);
        serves.setRegionId(2);
        TestEnv.save(kyiv, lviv, dealer, orders, serves);
        // The server lists mirror the database rows, so the order form sees the same region and
        // dealer ids on both sides.
        TestEnv.give("regions.json", "[{\"id\":1,\"name\":\"Київська\"},{\"id\":2,\"name\":\"Львівська\"}]");
        TestEnv.give("dealers.json", "[{\"id\":3,\"name\":\"Агродилер\"}]");
        TestEnv.give("packagings.json", "[{\"id\":61,\"quantity\":1},{\"id\":62,\"quantity\":5}]");
    }


    /** A confirmed account (phone 380507770011, password secret1) added to the server's stored users. */
    private static int account() throws Exception {
        // A missing users.json is treated as an empty user list, so the first call creates the
        // file.
        File file = new File(TestEnv.data(), "users.json");
        JsonArray users = file.exists() ? JsonParser.parseString(Files.readString(file.toPath())).getAsJsonArray() : new JsonArray();
        for (JsonElement user : users) {
            if (user.getAsJsonObject().get("phone").getAsString().equals(PHONE)) {
                return user.getAsJsonObject().get("id").getAsInt();
            }
        }
        StringBuilder hash = new StringBuilder();
        // The stored password is the lowercase hex SHA-256 of "phone:password", computed here for
        // password secret1.
        for (byte b : MessageDigest.getInstance("SHA-256").digest((PHONE + ":secret1").getBytes(StandardCharsets.UTF_8))) {
            hash.append(String.format("%02x", b));
        }
        JsonObject user = new JsonObject();
        // The id is taken before the add, so it equals users.size() after the add; that is why the
        // method returns size() as the new user's id.
        user.addProperty("id", users.size() + 1);
        user.addProperty("phone", PHONE);
        user.addProperty("password", hash.toString());
        user.addProperty("email", "farm@example.com");
        user.addProperty("full_name", "Петро Коваль");
        user.addProperty("company", "ФГ Коваль");
        // Region 2 is the one the dealer serves, so the order form preselects Львівська and
        // Агродилер for this account.
        user.addProperty("region", 2);
        user.addProperty("confirmed", true);
        user.addProperty("token", TOKEN);
        users.add(user);
        Files.writeString(file.toPath(), users.toString());
        return users.size();
    }

    private static JsonArray orders() throws Exception {
        // Returns the orders the server has stored, or an empty array if it stored none yet; tests
        // compare sizes before and after sending.
        File file = new File(TestEnv.data(), "orders.json");
        return file.exists() ? JsonParser.parseString(Files.readString(file.toPath())).getAsJsonArray() : new JsonArray();
    }


    private static View row(ContainerActivity container, int listId, int position) {
        RecyclerView list = container.findViewById(listId);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so callers
        // only ask for positions that are on screen.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static ActivityController<ContainerActivity> openCart(MainActivity main) {
        main.findViewById(R.id.btnCart).performClick();
        // Robolectric does not launch a started activity by itself, so the cart activity is built
        // from the intent MainActivity just fired; setup() takes it through create, start and
        // resume.
        ActivityController<ContainerActivity> controller =
                Robolectric.buildActivity(ContainerActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        TestEnv.waitFor(() -> true);
        return controller;
    }

    /** Calculator from the main menu: area 10 ha, rate cleared then typed as 1.8 l/ha, then to step three. */
    private static ContainerActivity calculate(MainActivity main) {
        // The calculator is opened from the main menu, so each call yields a fresh
        // ContainerActivity.
        return calculate(TestEnv.clickToContainer(main, R.id.menu_item_calculator));
    }

    private static ContainerActivity calculate(ContainerActivity container) {
        ((EditText) container.findViewById(R.id.etArea)).setText("10");
        container.findViewById(R.id.btnNextStep).performClick();
        TestEnv.waitFor(() -> true);
        // The single herbicide is looked up at adapter position 1, not 0.
        View product = row(container, R.id.rvProducts, 1);
        product.findViewById(R.id.cbSelect).performClick();
        ((EditText) product.findViewById(R.id.etSeekBar)).setText("");
        ((EditText) product.findViewById(R.id.etSeekBar)).setText("1.8");
        // Worked values at this point: 10 ha at 1.8 l/ha is 18 litres, which at 100 per litre
        // comes to 1800.
        container.findViewById(R.id.btnCheckout).performClick();
        TestEnv.waitFor(() -> true);
        return container;
    }

    @Test
    public void calculatorOpensOnAnEmptyCatalogue() {
        // The main screen starts before any catalogue is saved, so with no culture the norm field
        // must stay empty instead of failing.
        ContainerActivity container = TestEnv.clickToContainer(TestEnv.startMain(), R.id.menu_item_calculator);
        assertEquals("", ((EditText) container.findViewById(R.id.etNorm)).getText().toString());
    }

    @Test
    public void calculatorCostsTheChosenProductsAndPutsThemInTheCart() {
        MainActivity main = TestEnv.startMain();
        catalogue();
        ContainerActivity container = calculate(main);
        String totals = TestEnv.texts(TestEnv.shown(container).getView());
        // Expected values: culture, area 10.0, then 180.00 per hectare (1.8 × 100) and 1800.00 for
        // 10 ha.
        assertTrue(totals, totals.contains("Пшениця\n10.0\n1\n180.00 грн з ПДВ\n1800.00 грн з ПДВ"));

        container.findViewById(R.id.btnAddToCart).performClick();
        TestEnv.waitFor(() -> true);
        assertEquals("CartFragment", TestEnv.shown(container).getClass().getSimpleName());
        List<OrderItem> cart = OrderManager.getAll();
        assertEquals(1, cart.size());
        // 18 litres fit into 18 of the 1 l packaging 61, so the cart line holds count 18 of
        // packaging 61.
        assertEquals(18, cart.get(0).getCount());
        assertEquals(61, cart.get(0).getPackagingId());
        String line = TestEnv.texts(row(container, R.id.rvProductsCart, 0));
        assertTrue(line, line.contains("1800.00"));
    }

    @Test
    public void stepThreeSharesTheCalculationAsASpreadsheetLink() throws Exception {
        MainActivity main = TestEnv.startMain();
        catalogue();
        ContainerActivity container = calculate(main);
        container.findViewById(R.id.btnShare).performClick();
        TestEnv.waitFor(() -> shadowOf(container).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(container).getNextStartedActivity();
        // The chooser wraps the send intent in EXTRA_INTENT, and the link sits in that inner
        // intent's EXTRA_TEXT.
        String url = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(url, url.startsWith("http://api.example/excel/"));
        // The link's path is resolved against the server's data folder, where the generated
        // workbook was stored.
        File sheet = new File(TestEnv.data(), url.substring("http://api.example/".length()));
        try (ZipFile zip = new ZipFile(sheet)) {
            // An .xlsx file is a zip archive; the first sheet's cells are read as XML from
            // xl/worksheets/sheet1.xml.
            String rows = new String(zip.getInputStream(zip.getEntry("xl/worksheets/sheet1.xml")).readAllBytes(), StandardCharsets.UTF_8);
            // The expected row holds name, rate 1.8, price 100, area 10, quantity 18, cost per
            // hectare 180 and total 1800.
            assertTrue(rows, rows.contains("<t>Гербіцид</t></is></c><c><v>1.8</v></c><c><v>100.0</v></c><c><v>10.0</v></c><c><v>18.0</v></c><c><v>180.0</v></c><c><v>1800.0</v></c>"));
        }
    }

    @Test
    public void stepThreeLeftForTheChooserOrClosedBeforeTheLinkArrives() throws Exception {
        MainActivity main = TestEnv.startMain();
        catalogue();
        main.findViewById(R.id.menu_item_calculator).performClick();
        ActivityController<ContainerActivity> controller =
                Robolectric.buildActivity(ContainerActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        TestEnv.waitFor(() -> true);
        ContainerActivity container = calculate(controller.get());
        container.findViewById(R.id.btnShare).performClick();
        // getNextStartedActivity consumes the chooser here, so the check at the end of the test
        // only sees a later start.
        TestEnv.waitFor(() -> shadowOf(container).getNextStartedActivity() != null);
        // Pausing, stopping and resuming stands for the user leaving to the chooser and coming
        // back; the calculation must survive that.
        controller.pause().stop().restart().resume();
        container.onBackPressed();
        TestEnv.waitFor(() -> true);
        EditText rate = row(container, R.id.rvProducts, 1).findViewById(R.id.etSeekBar);
        // After back, step two shows the typed rate again, formatted to two decimals.
        assertEquals("1.80", rate.getText().toString());

        container.findViewById(R.id.btnCheckout).performClick();
        TestEnv.waitFor(() -> true);
        container.findViewById(R.id.btnShare).performClick();
        // The activity is destroyed right after the second share, before the link can come back.
        controller.pause().stop().destroy();
        // The sleep gives the pending share request time to finish after destruction; no chooser
        // may be started by a destroyed screen.
        Thread.sleep(1000);
        TestEnv.waitFor(() -> true);
        assertNull(shadowOf(container).getNextStartedActivity());
    }

    @Test
    public void cartKeepsPackagingAndCountAndDeletes() {
        MainActivity main = TestEnv.startMain();
        catalogue();
        // One cart line: product 21 in packaging 61, count 2, price 100, shown as 2 × 1 l × 100 =
        // 200.00.
        TestEnv.save(new OrderItem(21, 61, 2, 100));
        ActivityController<ContainerActivity> controller = openCart(main);
        ContainerActivity container = controller.get();
        View line = row(container, R.id.rvProductsCart, 0);
        assertTrue(TestEnv.texts(line), TestEnv.texts(line).contains("200.00 грн"));
        line.findViewById(R.id.radioButtonFiveLiters).performClick();
        TestEnv.waitFor(() -> true);
        line = row(container, R.id.rvProductsCart, 0);
        // With the 5 l packaging a pack costs 5 × 100 = 500.00, and 2 packs cost 1000.00.
        assertTrue(TestEnv.texts(line), TestEnv.texts(line).contains("500.00 грн\n1000.00 грн"));
        ((EditText) line.findViewById(R.id.etProductCount)).setText("3");
        TestEnv.waitFor(() -> true);
        assertEquals("3", ((TextView) container.findViewById(R.id.tvProductsCount)).getText().toString());
        // Count 3 of the 5 l pack gives 3 × 500 = 1500.00 in the summary.
        assertEquals("1500.00 грн з ПДВ", ((TextView) container.findViewById(R.id.tvProductTotal)).getText().toString());
        controller.pause().stop().destroy();

        // A new cart activity reads back what the destroyed one stored: packaging 62 and count 3.
        container = openCart(main).get();
        line = row(container, R.id.rvProductsCart, 0);
        assertTrue(TestEnv.texts(line), TestEnv.texts(line).contains("500.00 грн\n1500.00 грн"));
        assertEquals(62, OrderManager.getAll().get(0).getPackagingId());
        line.findViewById(R.id.ivDelete).performClick();
        TestEnv.waitFor(() -> true);
        assertEquals(0, OrderManager.getOrdersCount());
        assertEquals(View.VISIBLE, container.findViewById(R.id.tvEmptyCart).getVisibility());
        // Deleting the last line shows the empty-cart view and disables ordering.
        assertFalse(container.findViewById(R.id.btnOrder).isEnabled());
    }

    @Test
    public void orderAfterLoginIsStoredForTheDealerAndEmptiesTheCart() throws Exception {
        MainActivity main = TestEnv.startMain();
        catalogue();
        dealers();
        int userId = account();
        TestEnv.save(new OrderItem(21, 62, 2, 100));
        ContainerActivity container = openCart(main).get();
        // No user is in shared preferences here, so ordering first goes to the login screen.
        container.findViewById(R.id.btnOrder).performClick();
        TestEnv.waitFor(() -> true);
        assertEquals("AuthorizationFragment", TestEnv.shown(container).getClass().getSimpleName());
        ((EditText) container.findViewById(R.id.etPhoneNumber)).setText(PHONE);
        ((EditText) container.findViewById(R.id.etPassword)).setText("secret1");
        container.findViewById(R.id.btnLogIn).performClick();
        // The wait also checks that etName is filled, not only that the request form is shown.
        TestEnv.waitFor(() -> TestEnv.shown(container) instanceof OrderRequestFragment
                && ((EditText) container.findViewById(R.id.etName)).length() > 0);

        String form = TestEnv.texts(TestEnv.shown(container).getView());
        // The form lists the account's name, phone, email and company, its region 2 by name, and
        // the dealer serving that region.
        assertTrue(form, form.contains("Петро Коваль\n" + PHONE + "\nfarm@example.com\nФГ Коваль\nЛьвівська\nАгродилер"));
        ((EditText) container.findViewById(R.id.etComment)).setText("До п'ятниці");
        container.findViewById(R.id.btnSend).performClick();
        TestEnv.waitFor(() -> TestEnv.shown(container) instanceof OrderSendFragment);

        JsonArray orders = orders();
        // The newest order is the last entry in orders.json.
        JsonObject order = orders.get(orders.size() - 1).getAsJsonObject();
        assertEquals(userId, order.get("user_id").getAsInt());
        assertEquals(2, order.get("region_id").getAsInt());
        assertEquals(3, order.get("distributor_id").getAsInt());
        assertEquals("До п'ятниці", order.get("comments").getAsString());
        assertEquals("farm@example.com", order.get("email").getAsString());
        assertEquals("ФГ Коваль", order.get("company").getAsString());
        // Items are sent with string prices; the total 1000.0 is count 2 × 5 l × 100.
        assertEquals("[{\"product_id\":21,\"packaging_id\":62,\"count\":2,\"price\":\"100.0\",\"total_product_price\":\"1000.0\"}]",
                order.get("items").toString());
        // A sent order leaves the cart empty.
        assertEquals(0, OrderManager.getOrdersCount());

        container.findViewById(R.id.btnToMain).performClick();
        TestEnv.waitFor(() -> true);
        assertEquals(MainActivity.class.getName(), shadowOf(container).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void calculatorRejectsABadAreaRemembersItsInputsAndAnEmptyCalculationIsNotShared() {
        MainActivity main = TestEnv.startMain();
        catalogue();
        // Barley is given sort order 2 and a growth stage but no seeding rate or products, so it
        // sits at spinner index 1 and leaves step three empty.
        Culture barley = new Culture(2);
        barley.setName("Ячмінь");
        barley.setSortOrder(2);
        CultureGrowStage stage = new CultureGrowStage();
        stage.setId(12);
        stage.setCultureId(2);
        TestEnv.save(barley, stage);
        ContainerActivity container = TestEnv.clickToContainer(main, R.id.menu_item_calculator);
        EditText area = container.findViewById(R.id.etArea);
        EditText norm = container.findViewById(R.id.etNorm);
        Spinner cultures = container.findViewById(R.id.mSpinner);
        assertEquals("220.00", norm.getText().toString());
        // Text with a unit suffix is not a number, so step one shows an error and does not move
        // on.
        area.setText("12,5 га");
        container.findViewById(R.id.btnNextStep).performClick();
        TestEnv.waitFor(() -> true);
        assertEquals("Невірне число", area.getError().toString());
        assertEquals("CalculatorStepOneFragment", TestEnv.shown(container).getClass().getSimpleName());

        cultures.setSelection(1);
        TestEnv.waitFor(() -> true);
        // A decimal comma is accepted; the area later shows as 12.5.
        area.setText("12,5");
        norm.setText("3");
        container.findViewById(R.id.btnNextStep).performClick();
        TestEnv.waitFor(() -> true);
        container.findViewById(R.id.btnCheckout).performClick();
        TestEnv.waitFor(() -> true);
        String totals = TestEnv.texts(TestEnv.shown(container).getView());
        // Without products the summary shows 0 items and zero costs.
        assertTrue(totals, totals.contains("Ячмінь\n12.5\n0\n0.00 грн з ПДВ\n0.00 грн з ПДВ"));
        container.findViewById(R.id.btnShare).performClick();
        TestEnv.waitFor(() -> ShadowToast.getLatestToast() != null);
        // Sharing an empty calculation only shows an "Error" toast and starts no chooser.
        assertEquals("Error", ShadowToast.getTextOfLatestToast());

        container = TestEnv.clickToContainer(main, R.id.menu_item_calculator);
        // Reopening the calculator restores the last area, and picking barley again restores its
        // entered norm as "3.0".
        assertEquals("12.5", ((EditText) container.findViewById(R.id.etArea)).getText().toString());
        ((Spinner) container.findViewById(R.id.mSpinner)).setSelection(1);
        TestEnv.waitFor(() -> true);
        assertEquals("3.0", ((EditText) container.findViewById(R.id.etNorm)).getText().toString());
    }

    @Test
    public void backFromStepThreeKeepsTheChoiceAndAFilledCartIsMergedOrReplaced() {
        MainActivity main = TestEnv.startMain();
        catalogue();
        // The cart already holds 5 of packaging 61 before the calculation adds 18 more.
        TestEnv.save(new OrderItem(21, 61, 5, 100));
        ContainerActivity container = calculate(main);
        container.onBackPressed();
        TestEnv.waitFor(() -> true);
        EditText rate = row(container, R.id.rvProducts, 1).findViewById(R.id.etSeekBar);
        assertEquals("1.80", rate.getText().toString());
        container.findViewById(R.id.btnCheckout).performClick();
        TestEnv.waitFor(() -> true);
        // Checking out again after back gives the same 1800.00 total, so the choice and rate were
        // kept.
        assertEquals("1800.00 грн з ПДВ", ((TextView) container.findViewById(R.id.tvSpentTotal)).getText().toString());

        container.findViewById(R.id.btnAddToCart).performClick();
        TestEnv.waitFor(() -> true);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestEnv.waitFor(() -> true);
        assertEquals(1, OrderManager.getOrdersCount());
        assertEquals(5 + 18, OrderManager.getAll().get(0).getCount());

        container = calculate(main);
        container.findViewById(R.id.btnAddToCart).performClick();
        TestEnv.waitFor(() -> true);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestEnv.waitFor(() -> true);
        assertEquals(1, OrderManager.getOrdersCount());
        assertEquals(18, OrderManager.getAll().get(0).getCount());
    }

    @Test
    public void selectAllCostsRowsThatWereNeverOnScreen() {
        MainActivity main = TestEnv.startMain();
        catalogue();
        // Twelve more herbicides make thirteen products, more than the list lays out at once.
        for (int id = 22; id < 34; id++) {
            herbicide(id, "Гербіцид " + id, 61);
        }
        ContainerActivity container = TestEnv.clickToContainer(main, R.id.menu_item_calculator);
        ((EditText) container.findViewById(R.id.etArea)).setText("10");
        container.findViewById(R.id.btnNextStep).performClick();
        TestEnv.waitFor(() -> true);
        // Select all must cost every product, including rows never bound to a view.
        container.findViewById(R.id.cbSelectAll).performClick();
        container.findViewById(R.id.btnCheckout).performClick();
        TestEnv.waitFor(() -> true);
        container.findViewById(R.id.btnAddToCart).performClick();
        TestEnv.waitFor(() -> true);
        List<OrderItem> cart = OrderManager.getAll();
        assertEquals(13, cart.size());
        for (OrderItem item : cart) {
            // 10 matches the 1 l/ha minimum rate over 10 ha, so every product gets at least 10
            // litres.
            assertTrue("product " + item.getProductId() + " count " + item.getCount(), item.getCount() >= 10);
        }
    }

    @Test
    public void orderWithAMissingFieldOrNoDealerIsNotSentAndARefusalKeepsTheCart() throws Exception {
        MainActivity main = TestEnv.startMain();
        catalogue();
        dealers();
        int userId = account();
        // The stored user id and token let ordering skip the login screen and open the form
        // directly.
        main.getSharedPreferences("SP_USER", Context.MODE_PRIVATE).edit()
                .putInt("SP_USER_ID", userId).putString("SP_USER_AUTH_TOKEN", TOKEN).commit();
        TestEnv.save(new OrderItem(21, 61, 2, 100));
        int stored = orders().size();
        ContainerActivity container = openCart(main).get();
        container.findViewById(R.id.btnOrder).performClick();
        TestEnv.waitFor(() -> TestEnv.shown(container) instanceof OrderRequestFragment
                && ((EditText) container.findViewById(R.id.etHouseholder)).length() > 0);
        EditText householder = container.findViewById(R.id.etHouseholder);

        householder.setText("");
        container.findViewById(R.id.btnSend).performClick();
        TestEnv.waitFor(() -> true);
        // An empty householder field blocks sending with a required-field error.
        assertEquals("Обов'язкове поле", householder.getError().toString());
        householder.setText("ФГ Коваль");
        ((Spinner) container.findViewById(R.id.spinnerRegions)).setSelection(0);
        TestEnv.waitFor(() -> true);
        container.findViewById(R.id.btnSend).performClick();
        TestEnv.waitFor(() -> true);
        assertEquals("Оберіть дистриб'ютора", ShadowToast.getTextOfLatestToast());

        ((Spinner) container.findViewById(R.id.spinnerRegions)).setSelection(1);
        // The server's dealer list is emptied while the app still has the dealer locally, so the
        // server refuses the order.
        TestEnv.give("dealers.json", "[]");
        TestEnv.waitFor(() -> true);
        container.findViewById(R.id.btnSend).performClick();
        // Waiting for the send button to be enabled again marks the end of the refused request.
        TestEnv.waitFor(() -> container.findViewById(R.id.btnSend).isEnabled());
        assertTrue(TestEnv.shown(container) instanceof OrderRequestFragment);
        assertEquals(stored, orders().size());
        // After the refusal the form stays open, no order is stored and the cart keeps its line.
        assertEquals(1, OrderManager.getOrdersCount());
    }
}
