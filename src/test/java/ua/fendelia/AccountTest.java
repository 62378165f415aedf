/*
 * Drives the account screens end to end under Robolectric, acting only through view ids, typed
 * text and clicks, as a user would. Each test starts the main activity and reaches the
 * personal-office container from its menu. Server-side state lives in files under TestEnv.data():
 * users.json, orders.json, regions.json, and sms_outbox.txt holding the codes sent. The helpers
 * write and inspect these files directly, while TestEnv.save puts rows into the app's local
 * database. Replies come back asynchronously, so each step waits through TestEnv.waitFor for a
 * visible result, such as a fragment's class name, a field error or a loaded text, before it
 * asserts.
 */
package ua.fendelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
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

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import ua.fendelia.activity.ContainerActivity;
import ua.fendelia.activity.MainActivity;
import ua.fendelia.data.source.local.UserSharedPreferencesRepository;
import ua.fendelia.model.GroupForProduct;
import ua.fendelia.model.Packaging;
import ua.fendelia.model.Product;
import ua.fendelia.model.ProductGroup;
import ua.fendelia.model.Region;

/**
 * The Robolectric runner simulates the activities, dialogs and main looper on the JVM, so the
 * tests can drive them directly and advance time by hand.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    // ---- helpers ----

    /** The regions the server knows (regions.json) and the same rows in the app's database. */
    private static void regions() throws IOException {
        // The ids 71 and 72 are the ones the tests rely on: user() puts every account in 71, and
        // choosing spinner position 1 is expected to yield 72.
        TestEnv.give("regions.json", "[{\"id\":71,\"name\":\"Київська\"},{\"id\":72,\"name\":\"Львівська\"}]");
        TestEnv.save(region(71, "Київська", 1), region(72, "Львівська", 2));
    }

    private static Region region(int id, String name, int sortOrder) {
        Region region = new Region();
        region.setId(id);
        region.setName(name);
        region.setSortOrder(sortOrder);
        return region;
    }


    /**
     * A missing file counts as an empty array, so the first user() call in a fresh data folder
     * starts from no accounts.
     */
    private static JsonArray list(String name) throws IOException {
        File file = new File(TestEnv.data(), name);
        return file.isFile() ? JsonParser.parseString(Files.readString(file.toPath())).getAsJsonArray() : new JsonArray();
    }

    /**
     * Looks accounts up by exact phone string. It returns null when no account has that phone,
     * which the registration-error test asserts for a form the server refused.
     */
    private static JsonObject storedUser(String phone) throws IOException {
        for (JsonElement e : list("users.json")) {
            if (e.getAsJsonObject().get("phone").getAsString().equals(phone)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Adds an account to the server's users.json (region 71) and returns its id. */
    private static int user(String phone, String password, boolean confirmed) throws Exception {
        JsonArray users = list("users.json");
        JsonObject user = new JsonObject();
        // Ids follow the count: with two accounts already stored, the new one gets id 3, and that
        // same number is returned.
        user.addProperty("id", users.size() + 1);
        user.addProperty("phone", phone);
        // The password is stored as the hex SHA-256 of phone, colon and password. For example, the
        // text 380637000001:secret1 is hashed, and the login tests then enter only the plain
        // password.
        user.addProperty("password", hash(phone + ":" + password));
        // The email is derived from the phone. The office test looks for it on screen, and the
        // email-taken test reuses another account's address.
        user.addProperty("email", phone + "@mail.ua");
        user.addProperty("full_name", "Іван Петренко");
        user.addProperty("company", "ФГ Колос");
        user.addProperty("region", 71);
        user.addProperty("confirmed", confirmed);
        users.add(user);
        TestEnv.give("users.json", users.toString());
        return users.size();
    }

    /**
     * Each digest byte becomes two lowercase hex digits, so a SHA-256 digest gives a 64-character
     * string.
     */
    private static String hash(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    /** The last SMS code the server sent to this phone. */
    private static String smsCode(String phone) {
        String code = null;
        try {
            for (String line : Files.readAllLines(new File(TestEnv.data(), "sms_outbox.txt").toPath())) {
                // Every matching line overwrites code, so after a resend the newest code wins. The
                // trailing space keeps a phone from matching a longer number that starts with it.
                if (line.startsWith(phone + " ")) {
                    code = line.substring(phone.length() + 1);
                }
            }
        } catch (IOException e) {
            // A missing or unreadable outbox fails the test through an unchecked exception, since
            // this helper is also called inside lambdas.
            throw new UncheckedIOException(e);
        }
        return code;
    }


    /**
     * The shown fragment is matched by its simple class name, so a test names the screen it
     * expects as a plain string.
     */
    private static void waitForScreen(ContainerActivity container, String name) {
        TestEnv.waitFor(() -> TestEnv.shown(container) != null && TestEnv.shown(container).getClass().getSimpleName().equals(name));
    }

    /**
     * Collects the texts of the shown fragment's whole view tree for contains checks.
     */
    private static String screenTexts(ContainerActivity container) {
        return TestEnv.texts(TestEnv.shown(container).getView());
    }

    private static void type(ContainerActivity container, int id, String text) {
        ((EditText) container.findViewById(id)).setText(text);
    }

    private static void click(ContainerActivity container, int id) {
        container.findViewById(id).performClick();
        TestEnv.waitFor(() -> true);
    }

    /**
     * Returns null when the field has no error. Callers that poll wrap the result in
     * String.valueOf, so a missing error becomes the text null and compares unequal instead of
     * throwing.
     */
    private static CharSequence error(ContainerActivity container, int id) {
        return ((EditText) container.findViewById(id)).getError();
    }

    /** Main menu "personal office" of a signed-out user: the login screen. */
    private static ContainerActivity openLogin() throws IOException {
        MainActivity main = TestEnv.startMain();
        regions();
        ContainerActivity container = TestEnv.clickToContainer(main, R.id.menu_item_cabinet);
        waitForScreen(container, "AuthorizationFragment");
        return container;
    }

    private static void logIn(ContainerActivity container, String phone, String password) {
        type(container, R.id.etPhoneNumber, phone);
        type(container, R.id.etPassword, password);
        click(container, R.id.btnLogIn);
    }

    /** Logs in from the main menu and waits for the profile in the personal office. */
    private static ContainerActivity office(String phone, String password) throws IOException {
        ContainerActivity container = openLogin();
        logIn(container, phone, password);
        waitForScreen(container, "PersonalOfficeFragment");
        // The office fragment appears before its profile has loaded. Waiting for a non-empty phone
        // field makes sure the profile is on screen before callers read it.
        TestEnv.waitFor(() -> ((TextView) container.findViewById(R.id.tvPhone)).getText().length() > 0);
        return container;
    }

    private static void logOut(ContainerActivity container) {
        click(container, R.id.tvExitFromCabinet);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestEnv.waitFor(() -> true);
    }

    /** Fills the registration form (second region) and sends it. */
    private static void register(ContainerActivity container, String phone, String password, String email) {
        click(container, R.id.btnRegister);
        waitForScreen(container, "RegistrationFragment");
        type(container, R.id.etPhone, phone);
        type(container, R.id.etPassword, password);
        type(container, R.id.etPasswordConfirmed, password);
        type(container, R.id.etEmail, email);
        type(container, R.id.etName, "Олена Коваль");
        type(container, R.id.etHouseholder, "ТОВ Нива");
        ((Spinner) container.findViewById(R.id.spinnerRegions)).setSelection(1);
        click(container, R.id.btnSend);
    }

    // ---- one test per job ----

    @Test
    public void logInOpensThePersonalOffice() throws Exception {
        user("380637000001", "secret1", true);
        ContainerActivity container = openLogin();
        // The phone is typed with a plus, spaces and brackets, while the account holds bare
        // digits. Reaching the office shows the formatted entry found the same account.
        logIn(container, "+38 (063) 700 00 01", "secret1");
        waitForScreen(container, "PersonalOfficeFragment");
        TestEnv.waitFor(() -> screenTexts(container).contains("380637000001"));
        // isUserRegistered shows the login also stored a session in preferences, not only that the
        // screen changed.
        assertTrue(new UserSharedPreferencesRepository(container).isUserRegistered());
    }

    @Test
    public void registerSendsTheFormAndOpensSmsConfirmation() throws Exception {
        ContainerActivity container = openLogin();
        register(container, "380637000002", "secret2", "olena2@mail.ua");
        waitForScreen(container, "ConfirmRegistrationFragment");
        assertTrue(screenTexts(container).contains("Код надіслано на номер 380637000002"));
        JsonObject stored = storedUser("380637000002");
        assertEquals("olena2@mail.ua", stored.get("email").getAsString());
        assertEquals("ТОВ Нива", stored.get("company").getAsString());
        assertEquals(72, stored.get("region").getAsInt());
        // A newly registered account stays unconfirmed until its SMS code is entered.
        assertFalse(stored.get("confirmed").getAsBoolean());
    }

    @Test
    public void smsCodeResentAfterTheTimerConfirmsTheRegistration() throws Exception {
        ContainerActivity container = openLogin();
        register(container, "380637000003", "secret3", "olena3@mail.ua");
        waitForScreen(container, "ConfirmRegistrationFragment");
        TextView sendAgain = container.findViewById(R.id.tvSendAgain);
        // Right after registration the resend link is disabled.
        assertFalse(sendAgain.isEnabled());
        String first = smsCode("380637000003");
        // Advancing the main looper by 61 seconds runs every tick of the sixty-second lock and its
        // finish, one second past the end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(sendAgain.isEnabled());
        sendAgain.performClick();
        // The wait ends when the outbox's last code for this phone is no longer the first one,
        // meaning the resend reached the server.
        TestEnv.waitFor(() -> !first.equals(smsCode("380637000003")));
        type(container, R.id.etConfirmCode, smsCode("380637000003"));
        click(container, R.id.btnRegister);
        waitForScreen(container, "RegistrationCompleteFragment");
        assertTrue(screenTexts(container).contains("Реєстрацію успішно завершено"));
        assertTrue(storedUser("380637000003").get("confirmed").getAsBoolean());
        // From the completion screen the next button leads to the office, where the registered
        // name and the chosen region 72 are shown.
        click(container, R.id.btnNext);
        waitForScreen(container, "PersonalOfficeFragment");
        TestEnv.waitFor(() -> screenTexts(container).contains("Олена Коваль"));
        assertTrue(screenTexts(container).contains("Львівська"));
    }

    @Test
    public void smsConfirmationLeftBeforeTheAnswerStillSignsIn() throws Exception {
        ContainerActivity container = openLogin();
        register(container, "380637000018", "secret18", "olena18@mail.ua");
        waitForScreen(container, "ConfirmRegistrationFragment");
        type(container, R.id.etConfirmCode, smsCode("380637000018"));
        // The click is followed at once by a back press with no wait, so the confirm reply arrives
        // after the user has left the confirmation screen.
        container.findViewById(R.id.btnRegister).performClick();
        container.onBackPressed();
        // The session is stored even though its screen is gone, and the back press leaves the
        // registration form on top.
        TestEnv.waitFor(() -> new UserSharedPreferencesRepository(container).isUserRegistered());
        assertEquals("RegistrationFragment", TestEnv.shown(container).getClass().getSimpleName());
    }

    @Test
    public void restoredPasswordLogsIn() throws Exception {
        user("380637000004", "oldpass4", true);
        ContainerActivity container = openLogin();
        click(container, R.id.tvForgotPassword);
        waitForScreen(container, "RestorePasswordOneFragment");
        type(container, R.id.etPhoneNumber, "380637000004");
        click(container, R.id.btnNext);
        waitForScreen(container, "RestorePasswordTwoFragment");
        // The code is taken from the outbox line that step one caused the server to write for this
        // phone.
        type(container, R.id.etConfirmCode, smsCode("380637000004"));
        click(container, R.id.btnRegister);
        waitForScreen(container, "RestorePasswordThreeFragment");
        // After a restore by SMS the old-password field is hidden. The change-password path from
        // the office shows it and fills it.
        assertEquals(View.GONE, container.findViewById(R.id.oldPasswordContainer).getVisibility());
        type(container, R.id.etNewPassword, "newpass4");
        type(container, R.id.etConfirmPassword, "newpass4");
        click(container, R.id.btnNext);
        waitForScreen(container, "RestorePasswordFourFragment");
        assertTrue(screenTexts(container).contains("Пароль успішно змінено"));
        click(container, R.id.btnNext);
        waitForScreen(container, "PersonalOfficeFragment");
        logOut(container);
        // Logging out and back in with the new password shows the server kept it.
        office("380637000004", "newpass4");
    }

    @Test
    public void officeShowsTheProfileAndLogOutLeadsToLogin() throws Exception {
        user("380637000005", "secret5", true);
        ContainerActivity container = office("380637000005", "secret5");
        String texts = screenTexts(container);
        assertTrue(texts.contains("Іван Петренко"));
        assertTrue(texts.contains("380637000005@mail.ua"));
        assertTrue(texts.contains("ФГ Колос"));
        assertTrue(texts.contains("Київська"));
        logOut(container);
        // Confirming log-out finishes the container, and the login screen can then be reached
        // again from the main menu.
        assertTrue(container.isFinishing());
        openLogin();
    }

    @Test
    public void officeEditButtonsWaitForAProfile() throws Exception {
        user("380637000017", "secret17", true);
        office("380637000017", "secret17");
        // Strips the token field from every stored account. The office opened next then has no
        // profile, and both edit taps must leave the user on it.
        JsonArray users = list("users.json");
        for (JsonElement user : users) {
            user.getAsJsonObject().remove("token");
        }
        TestEnv.give("users.json", users.toString());
        ContainerActivity container = TestEnv.clickToContainer(TestEnv.startMain(), R.id.menu_item_cabinet);
        waitForScreen(container, "PersonalOfficeFragment");
        click(container, R.id.btnEditCredentials);
        click(container, R.id.btnEditPassword);
        assertEquals("PersonalOfficeFragment", TestEnv.shown(container).getClass().getSimpleName());
    }

    @Test
    public void editedInformationIsSavedAndShown() throws Exception {
        user("380637000006", "secret6", true);
        ContainerActivity container = office("380637000006", "secret6");
        click(container, R.id.btnEditCredentials);
        waitForScreen(container, "ChangePersonalInformationFragment");
        // The edit form is prefilled from the loaded profile, including the company, which the
        // form does not change.
        assertEquals("ФГ Колос", ((EditText) container.findViewById(R.id.etHouseholder)).getText().toString());
        type(container, R.id.etName, "Іван Сидоренко");
        type(container, R.id.etEmail, "sydorenko6@mail.ua");
        ((Spinner) container.findViewById(R.id.spinnerRegions)).setSelection(1);
        click(container, R.id.btnSave);
        waitForScreen(container, "PersonalOfficeFragment");
        TestEnv.waitFor(() -> screenTexts(container).contains("Іван Сидоренко"));
        assertTrue(screenTexts(container).contains("sydorenko6@mail.ua"));
        assertTrue(screenTexts(container).contains("Львівська"));
        // The region is also checked in the server file, so the save really sent the new value and
        // not only updated the screen.
        assertEquals(72, storedUser("380637000006").get("region").getAsInt());
    }

    @Test
    public void changedPasswordReplacesTheOldOne() throws Exception {
        user("380637000007", "secret7", true);
        ContainerActivity container = office("380637000007", "secret7");
        click(container, R.id.btnEditPassword);
        waitForScreen(container, "RestorePasswordThreeFragment");
        type(container, R.id.etOldPassword, "secret7");
        type(container, R.id.etNewPassword, "better7");
        type(container, R.id.etConfirmPassword, "better7");
        click(container, R.id.btnNext);
        waitForScreen(container, "RestorePasswordFourFragment");
        click(container, R.id.btnNext);
        waitForScreen(container, "PersonalOfficeFragment");
        logOut(container);
        ContainerActivity login = openLogin();
        logIn(login, "380637000007", "secret7");
        // The old password is refused with an error on the password field, and the same screen
        // then accepts the new one.
        TestEnv.waitFor(() -> error(login, R.id.etPassword) != null);
        assertEquals("Wrong password", error(login, R.id.etPassword).toString());
        logIn(login, "380637000007", "better7");
        waitForScreen(login, "PersonalOfficeFragment");
    }

    @Test
    public void ordersHistoryNewestFirstWithItemDetails() throws Exception {
        int id = user("380637000008", "secret8", true);
        JsonArray orders = list("orders.json");
        // Order 801 has the smaller created_at, so it is older, and the history must list 802
        // first.
        orders.add(JsonParser.parseString("{\"id\":801,\"user_id\":" + id + ",\"created_at\":1700000000,\"items\":["
                + "{\"product_id\":501,\"packaging_id\":601,\"count\":2,\"price\":\"100.0\",\"total_product_price\":\"1000.0\"}]}"));
        // Order 802 has two items whose total_product_price values, 500 and 300, add up to the
        // 800.00 shown on its row and on the details screen.
        orders.add(JsonParser.parseString("{\"id\":802,\"user_id\":" + id + ",\"created_at\":1709985600,\"items\":["
                + "{\"product_id\":501,\"packaging_id\":601,\"count\":1,\"price\":\"100.0\",\"total_product_price\":\"500.0\"},"
                + "{\"product_id\":502,\"packaging_id\":601,\"count\":3,\"price\":\"20.0\",\"total_product_price\":\"300.0\"}]}"));
        TestEnv.give("orders.json", orders.toString());
        ContainerActivity container = office("380637000008", "secret8");
        Product alpha = new Product("Альфа");
        alpha.setId(501);
        alpha.setPrice(100);
        Product beta = new Product("Бета");
        beta.setId(502);
        beta.setPrice(20);
        GroupForProduct alphaGroup = new GroupForProduct();
        alphaGroup.setId(1);
        alphaGroup.setProduct(alpha);
        alphaGroup.setProductGroupId(1);
        GroupForProduct betaGroup = new GroupForProduct();
        betaGroup.setId(2);
        betaGroup.setProduct(beta);
        betaGroup.setProductGroupId(1);
        Packaging can = new Packaging();
        can.setId(601);
        can.setQuantity("5");
        can.setUnitName("лл");
        // The products, their group and the packaging are saved locally after login. The history
        // and details screens look up names, group and packaging by the ids the orders carry.
        TestEnv.save(alpha, beta, new ProductGroup(1, "Гербіциди"), alphaGroup, betaGroup, can);

        click(container, R.id.btnGoToHistory);
        waitForScreen(container, "OrdersHistoryFragment");
        RecyclerView rows = container.findViewById(R.id.rvOrders);
        // The adapter is set asynchronously, so both rows must be laid out before they are read by
        // position.
        TestEnv.waitFor(() -> rows.getAdapter() != null && rows.getChildCount() == 2);
        String newest = TestEnv.texts(rows.getChildAt(0));
        // Child 0 is the newest order, 802, with both product names joined and its summed total.
        assertTrue(newest, newest.contains("Замовлення №802 від 09.03.2024"));
        assertTrue(newest, newest.contains("Альфа, Бета"));
        assertTrue(newest, newest.contains("800.00"));
        assertTrue(TestEnv.texts(rows.getChildAt(1)).contains("№801"));

        // The details screen opens through the clickable container inside the row, not the row
        // itself.
        rows.getChildAt(0).findViewById(R.id.container).performClick();
        waitForScreen(container, "OrderDetailsFragment");
        RecyclerView items = container.findViewById(R.id.rvOrderItems);
        TestEnv.waitFor(() -> items.getChildCount() == 2);
        String beta3 = TestEnv.texts(items.getChildAt(1));
        // Child 1 is the second item of order 802, Beta, whose line holds its name, its group's
        // name and its count of 3.
        assertTrue(beta3, beta3.contains("Бета") && beta3.contains("Гербіциди") && beta3.contains("3"));
        assertTrue(beta3, beta3.contains("Ціна за 1 л") && beta3.contains("100.00 грн") && beta3.contains("300.00 грн"));
        assertTrue(screenTexts(container).contains("Разом: 800.00 грн"));
    }

    // ---- rules, branches and error paths ----

    @Test
    public void loginChecksThePhoneAndSendsAnUnconfirmedUserToSmsConfirmation() throws Exception {
        user("380637000011", "secret11", false);
        ContainerActivity container = openLogin();
        // An empty phone gets a local error at once, with no request and no wait.
        click(container, R.id.btnLogIn);
        assertEquals("Введіть номер телефону", error(container, R.id.etPhoneNumber).toString());
        logIn(container, "380637000019", "secret11");
        // An unknown phone comes back as a server error, and the login screen stays.
        TestEnv.waitFor(() -> "Phone number not found".equals(String.valueOf(error(container, R.id.etPhoneNumber))));
        assertEquals("AuthorizationFragment", TestEnv.shown(container).getClass().getSimpleName());

        logIn(container, "380637000011", "secret11");
        waitForScreen(container, "ConfirmRegistrationFragment");
        assertTrue(screenTexts(container).contains("Код уже надіслано на номер 380637000011"));
        // A short code is sent and refused with Wrong code, and then the real code from the outbox
        // confirms the account.
        type(container, R.id.etConfirmCode, "12");
        click(container, R.id.btnRegister);
        TestEnv.waitFor(() -> "Wrong code".equals(String.valueOf(error(container, R.id.etConfirmCode))));
        type(container, R.id.etConfirmCode, smsCode("380637000011"));
        click(container, R.id.btnRegister);
        // an account confirmed from login goes straight to the office, without the "registration complete" screen
        waitForScreen(container, "PersonalOfficeFragment");
        assertTrue(storedUser("380637000011").get("confirmed").getAsBoolean());
    }

    @Test
    public void registrationShowsLocalAndServerFieldErrors() throws Exception {
        user("380637000012", "secret12", true);
        ContainerActivity container = openLogin();
        // Password 12345 is one character short of six, and the email is rejected too; both errors
        // are checked after a single send.
        register(container, "380637000013", "12345", "olena13@mail");
        TestEnv.waitFor(() -> error(container, R.id.etEmail) != null);
        assertEquals("Password must have at least 6 characters", error(container, R.id.etPassword).toString());
        assertEquals("Email is not valid", error(container, R.id.etEmail).toString());

        type(container, R.id.etPassword, "secret13");
        type(container, R.id.etPasswordConfirmed, "other13");
        type(container, R.id.etEmail, "olena13@mail.ua");
        click(container, R.id.btnSend);
        // The assertion follows the click without waiting, so the password mismatch is caught
        // before any request is sent.
        assertEquals("Паролі не збігаються", error(container, R.id.etPasswordConfirmed).toString());

        // Using an existing account's phone makes the server refuse the registration. The form
        // stays open, and nothing is stored for the phone typed first.
        type(container, R.id.etPhone, "380637000012");
        type(container, R.id.etPasswordConfirmed, "secret13");
        click(container, R.id.btnSend);
        TestEnv.waitFor(() -> error(container, R.id.etPhone) != null);
        assertEquals("Phone number 380637000012 is already registered", error(container, R.id.etPhone).toString());
        assertEquals("RegistrationFragment", TestEnv.shown(container).getClass().getSimpleName());
        assertNull(storedUser("380637000013"));
    }

    @Test
    public void restoreRefusesAnUnknownPhoneAndAWrongCode() throws Exception {
        user("380637000014", "secret14", true);
        ContainerActivity container = openLogin();
        click(container, R.id.tvForgotPassword);
        waitForScreen(container, "RestorePasswordOneFragment");
        type(container, R.id.etPhoneNumber, "380637000018");
        click(container, R.id.btnNext);
        TestEnv.waitFor(() -> "Phone number not found".equals(String.valueOf(error(container, R.id.etPhoneNumber))));
        type(container, R.id.etPhoneNumber, "380637000014");
        click(container, R.id.btnNext);
        waitForScreen(container, "RestorePasswordTwoFragment");
        // 12 parses as an int in RestorePasswordTwoFragment, so it is sent, and the error shown
        // comes from the server's reply.
        type(container, R.id.etConfirmCode, "12");
        click(container, R.id.btnRegister);
        TestEnv.waitFor(() -> "Wrong code".equals(String.valueOf(error(container, R.id.etConfirmCode))));
        assertEquals("RestorePasswordTwoFragment", TestEnv.shown(container).getClass().getSimpleName());
    }

    @Test
    public void officeFormsShowTheirErrorsAndAnEmptyHistory() throws Exception {
        user("380637000015", "secret15", true);
        user("380637000016", "secret16", true);
        ContainerActivity container = office("380637000015", "secret15");
        click(container, R.id.btnEditCredentials);
        waitForScreen(container, "ChangePersonalInformationFragment");
        // This is the email user() gave the second account, so saving clashes, and the first
        // account's stored email stays as it was.
        type(container, R.id.etEmail, "380637000016@mail.ua");
        click(container, R.id.btnSave);
        TestEnv.waitFor(() -> "Email is already taken".equals(String.valueOf(error(container, R.id.etEmail))));
        assertEquals("380637000015@mail.ua", storedUser("380637000015").get("email").getAsString());

        container.onBackPressed();
        waitForScreen(container, "PersonalOfficeFragment");
        TestEnv.waitFor(() -> ((TextView) container.findViewById(R.id.tvPhone)).getText().length() > 0);
        click(container, R.id.btnEditPassword);
        waitForScreen(container, "RestorePasswordThreeFragment");
        type(container, R.id.etOldPassword, "secret15");
        type(container, R.id.etNewPassword, "short");
        type(container, R.id.etConfirmPassword, "short");
        click(container, R.id.btnNext);
        // The short new password is rejected locally: the error is read right after the click,
        // with no wait.
        assertEquals("Пароль має містити щонайменше 6 символів", error(container, R.id.etNewPassword).toString());
        type(container, R.id.etOldPassword, "wrong15");
        type(container, R.id.etNewPassword, "better15");
        type(container, R.id.etConfirmPassword, "better15");
        click(container, R.id.btnNext);
        // The wrong old password is refused by the server, with the error on the old-password
        // field.
        TestEnv.waitFor(() -> "Old password is wrong".equals(String.valueOf(error(container, R.id.etOldPassword))));

        container.onBackPressed();
        waitForScreen(container, "PersonalOfficeFragment");
        click(container, R.id.btnGoToHistory);
        waitForScreen(container, "OrdersHistoryFragment");
        // With no orders for this account, the empty-history text is shown and the list is hidden.
        TestEnv.waitFor(() -> container.findViewById(R.id.tvEmptyOrderHistory).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, container.findViewById(R.id.rvOrders).getVisibility());
    }
}
