/*
 * Robolectric tests that drive the contacts and distributors screen through its tabs, region list,
 * map, contact cards and dealer cards, checking the text on screen and the intents the cards
 * start. Each test saves model rows through TestEnv, opens ContainerActivity from the main menu,
 * then acts by clicks, raw touches or back presses. It reads the shown fragment's text as one
 * newline-joined string. Every action is followed by a TestEnv.waitFor call whose condition is
 * already true, so no test reads straight after an action. Started intents are taken from the
 * activity's Robolectric shadow, so a test sees what each button asked for without another app
 * running.
 */
package ua.fendelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.view.MotionEvent;
import android.view.View;



import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import org.robolectric.shadows.ShadowToast;

import ua.fendelia.activity.ContainerActivity;
import ua.fendelia.activity.MainActivity;
import ua.fendelia.model.Contact;
import ua.fendelia.model.Distributor;
import ua.fendelia.model.Region;
import ua.fendelia.model.RegionForContact;
import ua.fendelia.model.RegionType;

@RunWith(RobolectricTestRunner.class)
public class ContactsTest {

    /**
     * Builds a region without saving it. The type is the map area the region belongs to, and
     * sortOrder sets its place in the list, lower first: the tab test expects Lviv (1) before Kyiv
     * (2).
     */
    private static Region region(int id, String name, int type, int sortOrder) {
        Region region = new Region();
        region.setId(id);
        region.setName(name);
        region.setRegionTypeId(type);
        region.setSortOrder(sortOrder);
        return region;
    }

    /**
     * Builds an unsaved contact. A null type ties it to no region type, as for the main office and
     * the linked agent in openContacts.
     */
    private static Contact contact(int id, String name, String phone, String email, RegionType type, int sortOrder) {
        Contact contact = new Contact();
        contact.setId(id);
        contact.setName(name);
        contact.setPhone(phone);
        contact.setEmail(email);
        contact.setRegionType(type);
        contact.setSortOrder(sortOrder);
        return contact;
    }

    /**
     * Links a contact to one region by id. This is how a contact with no matching type still shows
     * under that region, as the agent does under Kyiv.
     */
    private static RegionForContact link(int id, int regionId, Contact contact) {
        RegionForContact link = new RegionForContact();
        link.setId(id);
        link.setRegionId(regionId);
        link.setContact(contact);
        return link;
    }

    /**
     * Builds an unsaved dealer. dealersByTypeAndDealerCard expects types 0 and 1 under the two
     * dealer headings, and expects a dealer with hide 1 or type 2 to be left off the list.
     */
    private static Distributor dealer(int id, String name, String phone, String email, int dealerType, int hide) {
        Distributor dealer = new Distributor();
        dealer.setId(id);
        dealer.setName(name);
        dealer.setPhone(phone);
        dealer.setEmail(email);
        dealer.setDealerType(dealerType);
        dealer.setHide(hide);
        return dealer;
    }

    /** Main office, Lviv (map area 3, sorted first) and Kyiv (area 1) with its head and a linked agent. */
    private static ContainerActivity openContacts() {
        MainActivity main = TestEnv.startMain();
        RegionType central = new RegionType();
        central.setId(1);
        // The agent has no type and sortOrder 3, so it reaches Kyiv's card only through link 1.
        // The head reaches it because its type id 1 equals the Kyiv region's type.
        Contact agent = contact(3, "Agent Kyiv", "+380443", null, null, 3);
        TestEnv.save(central, region(1, "Kyiv region", 1, 2), region(2, "Lviv region", 3, 1),
                contact(1, "Main office", "+380441", "office@x.ua", null, 0),
                contact(2, "Head Kyiv", "+380442", "head@x.ua", central, 1), agent, link(1, 1, agent));
        return TestEnv.clickToContainer(main, R.id.menu_item_contacts_distributors);
    }


    /**
     * Reads the whole fragment now shown in the container, not just one list.
     */
    private static String screen(ContainerActivity container) {
        return TestEnv.texts(TestEnv.shown(container).getView());
    }

    /**
     * Ends in the same waitFor as the other action helpers, so tests never read straight after the
     * click.
     */
    private static void click(ContainerActivity container, int id) {
        container.findViewById(id).performClick();
        TestEnv.waitFor(() -> true);
    }

    /**
     * The row is a child index among the laid-out rows, not an adapter position. Tests click row 0
     * only when the list starts with the wanted item.
     */
    private static void clickRow(ContainerActivity container, int recyclerId, int row) {
        ((RecyclerView) container.findViewById(recyclerId)).getChildAt(row).performClick();
        TestEnv.waitFor(() -> true);
    }

    /** A finger put down and lifted at (x, y) of the view. */
    private static void touch(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Both events carry the same coordinates and are 50 ms apart, well under the platform
        // long-press timeout, so a gesture detector sees a single tap.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        TestEnv.waitFor(() -> true);
    }

    /**
     * Returns the next intent Robolectric recorded as started, or null when the click started
     * none. Each call takes one recorded intent off the queue.
     */
    private static Intent started(ContainerActivity container, int id) {
        click(container, id);
        return shadowOf(container).getNextStartedActivity();
    }

    @Test
    public void tabsSwitchAndBackStepsWithinContacts() {
        ContainerActivity container = openContacts();
        // The dealer is saved after the screen opened, yet the dealer tab is expected to show it
        // once switched to.
        TestEnv.save(dealer(1, "Official dealer", "+380501", "off@d.ua", 0, 0));
        assertEquals("ContactsAndDistributors", TestEnv.shown(container).getClass().getSimpleName());
        // The expected order puts the main office first, then regions by sortOrder.
        assertEquals("Main office\nLviv region\nKyiv region\n", TestEnv.texts(container.findViewById(R.id.rv_regions)));

        click(container, R.id.btn_article);
        assertTrue(screen(container).contains("Official dealer"));
        assertFalse(screen(container).contains("Main office"));
        click(container, R.id.btn_news);
        assertTrue(screen(container).contains("Main office"));

        clickRow(container, R.id.rv_regions, 0);
        assertTrue(screen(container).startsWith("Main office\n+380441\noffice@x.ua\n"));
        // Back from the contact card returns to the list, whose content view also holds the two
        // tab labels. A second back has nothing left within contacts and finishes the activity.
        container.onBackPressed();
        TestEnv.waitFor(() -> true);
        assertEquals("Контакти\nДистриб'ютори\nMain office\nLviv region\nKyiv region\n",
                TestEnv.texts(container.findViewById(android.R.id.content)));
        container.onBackPressed();
        assertTrue(container.isFinishing());
    }

    @Test
    public void mapRegionContactsAndContactCard() {
        ContainerActivity container = openContacts();
        // The assertion expects the point (50, 50) on the map to pick Kyiv's area, which then
        // lists only Kyiv region.
        touch(container.findViewById(R.id.map_contact_view), 50, 50);
        assertEquals("Kyiv region\n", TestEnv.texts(container.findViewById(R.id.rv_regions)));

        clickRow(container, R.id.rv_regions, 0);
        // Kyiv's card lists the head, matched by type, above the region header, and the agent,
        // matched by link, below it. The agent has no email, so only its phone follows its name.
        assertEquals("Head Kyiv\n+380442\nhead@x.ua\nKyiv region\nAgent Kyiv\n+380443\n", screen(container));
        clickRow(container, R.id.rv_contacts, 0);
        assertTrue(screen(container).startsWith("Head Kyiv\n+380442\nhead@x.ua\n"));

        // Each button acts on the open card: dial with a tel URI, send-to with a mailto URI, and
        // insert-or-edit carrying name, phone and email as extras.
        Intent call = started(container, R.id.fab_phone);
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:+380442", call.getDataString());
        Intent mail = started(container, R.id.fab_email);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:head@x.ua", mail.getDataString());
        Intent save = started(container, R.id.fab_add_contact);
        assertEquals(Intent.ACTION_INSERT_OR_EDIT, save.getAction());
        assertEquals("Head Kyiv", save.getStringExtra(ContactsContract.Intents.Insert.NAME));
        assertEquals("+380442", save.getStringExtra(ContactsContract.Intents.Insert.PHONE));
        assertEquals("head@x.ua", save.getStringExtra(ContactsContract.Intents.Insert.EMAIL));

        // Each back steps out one level: from the card to the region's contacts, then to the full
        // region list.
        container.onBackPressed();
        assertTrue(screen(container).startsWith("Head Kyiv\n+380442\nhead@x.ua\nKyiv region\n"));
        container.onBackPressed();
        assertTrue(screen(container).contains("Main office\nLviv region\nKyiv region\n"));
    }

    @Test
    public void dealersByTypeAndDealerCard() {
        MainActivity main = TestEnv.startMain();
        // Four dealers are saved: official, certified, hidden and type 2. Only the first two are
        // expected, each under its own heading.
        TestEnv.save(dealer(1, "Official dealer", "+380501", "off@d.ua", 0, 0),
                dealer(2, "Cert dealer", "+380502", "cert@d.ua", 1, 0),
                dealer(3, "Hidden dealer", "+380503", "", 0, 1),
                dealer(4, "Other type dealer", "+380504", "", 2, 0));
        ContainerActivity container = TestEnv.clickToContainer(main, R.id.menu_item_contacts_distributors);
        click(container, R.id.btn_article);
        assertEquals("Офіційні дистриб’ютори\nOfficial dealer\n+380501\noff@d.ua\n"
                + "Сертифіковані дистриб’ютори\nCert dealer\n+380502\ncert@d.ua\n", screen(container));

        clickRow(container, R.id.recycle_view_sert_distributors, 0);
        assertTrue(screen(container).startsWith("Cert dealer\n+380502\ncert@d.ua\n"));
        // The dealer card's phone, email and add-contact texts start the same kinds of intent as
        // the contact card's buttons.
        assertEquals("tel:+380502", started(container, R.id.txt_distributor_phone).getDataString());
        assertEquals("mailto:cert@d.ua", started(container, R.id.txt_distributor_email).getDataString());
        Intent save = started(container, R.id.txt_distributor_add_contact);
        assertEquals(Intent.ACTION_INSERT_OR_EDIT, save.getAction());
        assertEquals("Cert dealer", save.getStringExtra(ContactsContract.Intents.Insert.NAME));
        assertEquals("cert@d.ua", save.getStringExtra(ContactsContract.Intents.Insert.EMAIL));

        // A click on the card's background is expected to leave the dealer still on screen.
        click(container, R.id.img_distributor_detail_background);
        assertTrue(screen(container).contains("Cert dealer"));
    }

    @Test
    public void regionListsTypeContactsThenHeaderThenLinkedOnce() {
        MainActivity main = TestEnv.startMain();
        RegionType south = new RegionType();
        south.setId(5);
        RegionType west = new RegionType();
        west.setId(3);
        Contact deputy = contact(12, "Deputy", "2", null, south, 2);
        Contact agent = contact(15, "Linked agent", "5", null, west, 3);
        // Region 7 has type 5. Head, Deputy and Staff share type 5, while West head and the agent
        // have type 3. Deputy and the agent are also linked to region 7.
        TestEnv.save(south, west, region(7, "Odesa region", 5, 1), deputy, agent,
                contact(11, "Head", "1", null, south, 1), contact(13, "Staff", "3", null, south, 3),
                contact(14, "West head", "4", null, west, 1), link(1, 7, deputy), link(2, 7, agent));
        ContainerActivity container = TestEnv.clickToContainer(main, R.id.menu_item_contacts_distributors);

        clickRow(container, R.id.rv_regions, 0);
        // Typed contacts come first in sortOrder, then the header. Deputy is both typed and linked
        // but is expected only once, above the header.
        assertTrue(screen(container).startsWith("Head\n1\nDeputy\n2\nOdesa region\n"));
        ((RecyclerView) container.findViewById(R.id.rv_contacts)).scrollToPosition(3);
        assertTrue(screen(container).endsWith("Odesa region\nLinked agent\n5\n"));
        // Staff has the region's type and West head is a contact of type 3, but neither is
        // expected in the list.
        assertFalse(screen(container).contains("Staff") || screen(container).contains("West head"));
    }

    @Test
    public void mapTouchTakesTheNearestAreaAndAnAreaWithoutRegionsListsNothing() {
        ContainerActivity container = openContacts();
        View map = container.findViewById(R.id.map_contact_view);
        // in the white gap between the red and the blue area, nearer the blue one
        touch(map, 214.5f, 50);
        assertEquals("Lviv region\n", TestEnv.texts(container.findViewById(R.id.rv_regions)));
        // This point is expected to fall in an area with no saved region, which empties the list.
        touch(map, 250, 160);
        assertEquals("", TestEnv.texts(container.findViewById(R.id.rv_regions)));
    }

    @Test
    public void blankFieldsAreLeftOutOfTheContact() {
        MainActivity main = TestEnv.startMain();
        // The phone has two lines and the email is only spaces. The dealer list is expected to
        // show both exactly as stored.
        Distributor dealer = dealer(1, "Two lines", "+380601\n+380602", "  ", 0, 0);
        dealer.setSite("dealer.example");
        TestEnv.save(dealer);
        ContainerActivity container = TestEnv.clickToContainer(main, R.id.menu_item_contacts_distributors);
        click(container, R.id.btn_article);
        assertEquals("Офіційні дистриб’ютори\nTwo lines\ndealer.example\n+380601\n+380602\n  \n", screen(container));

        clickRow(container, R.id.recycle_view_off_distributors, 0);
        Intent save = started(container, R.id.fab_add_contact);
        // The add-contact intent leaves out the blank email and any postal address, and puts the
        // site in the DATA list as a Website URL row.
        assertNull(save.getStringExtra(ContactsContract.Intents.Insert.EMAIL));
        assertNull(save.getStringExtra(ContactsContract.Intents.Insert.POSTAL));
        ArrayList<ContentValues> data = save.getParcelableArrayListExtra(ContactsContract.Intents.Insert.DATA);
        assertEquals("dealer.example", data.get(0).getAsString(ContactsContract.CommonDataKinds.Website.URL));
    }

    @Test
    public void withoutAnAppForTheActionAToastTellsSo() {
        ContainerActivity container = openContacts();
        clickRow(container, R.id.rv_regions, 0);
        // With checkActivities(true), Robolectric throws from startActivity when no activity
        // resolves the intent, as on a device with no app for it. The screen is expected to show a
        // toast instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        click(container, R.id.fab_email);
        assertEquals("Немає поштового застосунку", ShadowToast.getTextOfLatestToast());
        click(container, R.id.fab_add_contact);
        assertEquals("Немає застосунку для цієї дії", ShadowToast.getTextOfLatestToast());
        // Add-contact left a toast with the same text, so resetting here means the last assertion
        // can pass only from the phone click's own toast.
        ShadowToast.reset();
        click(container, R.id.fab_phone);
        assertEquals("Немає застосунку для цієї дії", ShadowToast.getTextOfLatestToast());
    }
}
