/*
 * Robolectric tests check that each main-menu button opens a ContainerActivity whose
 * R.id.container slot shows the expected fragment, compared by simple class name. firstScreen does
 * one click through TestEnv.clickToContainer and reads that slot. eachMenuButtonOpensItsPage
 * reuses one MainActivity for every button, after saving a culture with one grow stage so screens
 * that read cultures have a row.
 */
package ua.fendelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ua.fendelia.activity.ContainerActivity;
import ua.fendelia.activity.MainActivity;
import ua.fendelia.model.Culture;
import ua.fendelia.model.CultureGrowStage;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    private static String firstScreen(MainActivity main, int button) {
        ContainerActivity container = TestEnv.clickToContainer(main, button);
        // If no fragment is in R.id.container, shown is null and getClass throws, failing the test
        // at that button.
        Fragment shown = container.getSupportFragmentManager().findFragmentById(R.id.container);
        return shown.getClass().getSimpleName();
    }

    @Test
    public void eachMenuButtonOpensItsPage() {
        MainActivity main = TestEnv.startMain();
        Culture wheat = new Culture(1);
        wheat.setName("Пшениця");
        CultureGrowStage stage = new CultureGrowStage();
        // The stage points at culture 1 through cultureId, matching wheat's id.
        stage.setId(1);
        stage.setCultureId(1);
        TestEnv.save(wheat, stage);
        assertEquals("ProductListFragment", firstScreen(main, R.id.menu_item_products));
        assertEquals("CultureListFragment", firstScreen(main, R.id.menu_item_culture_protection));
        assertEquals("CalculatorStepOneFragment", firstScreen(main, R.id.menu_item_calculator));
        assertEquals("InformationAndServicesFragment", firstScreen(main, R.id.menu_item_info_and_services));
        assertEquals("ContactsAndDistributors", firstScreen(main, R.id.menu_item_contacts_distributors));
        assertEquals("VideoMenuFragment", firstScreen(main, R.id.menu_item_video));
        assertEquals("FavoriteFragment", firstScreen(main, R.id.btnFavourites));
        assertEquals("CartFragment", firstScreen(main, R.id.btnCart));
        // Only the prefix is fixed for the news button, so any fragment whose simple name starts
        // with "News" passes.
        assertTrue(firstScreen(main, R.id.menu_item_news).startsWith("News"));
    }

    @Test
    public void personalOfficeOfAnUnregisteredUserOpensLogin() {
        // Nothing is set up before the click, so a fresh start is expected to send the cabinet
        // button to AuthorizationFragment.
        assertEquals("AuthorizationFragment", firstScreen(TestEnv.startMain(), R.id.menu_item_cabinet));
    }
}
