/*
 * Robolectric test that walks ContainerActivity through every drawer entry, the two tabs, the
 * toolbar star and cart buttons, and back. After each step it checks which fragment fills
 * R.id.container, by class name. One culture with a grow stage is saved before the products screen
 * is opened. Choosing the main drawer entry is expected to start MainActivity and finish the
 * container.
 */
package ua.fendelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ua.fendelia.activity.ContainerActivity;
import ua.fendelia.activity.MainActivity;
import ua.fendelia.model.Culture;
import ua.fendelia.model.CultureGrowStage;

@RunWith(RobolectricTestRunner.class)
public class ContainerTest {

    /**
     * Waits, then names the fragment now in R.id.container by its simple class name.
     */
    private static String shown(ContainerActivity container) {
        TestEnv.waitFor(() -> true);
        Fragment fragment = container.getSupportFragmentManager().findFragmentById(R.id.container);
        return fragment.getClass().getSimpleName();
    }

    /**
     * Opens the drawer from the toolbar button, then runs the item straight on the
     * NavigationView's menu instead of tapping it. It returns whatever fragment is shown
     * afterwards.
     */
    private static String drawer(ContainerActivity container, int item) {
        container.findViewById(R.id.img_toolbar_btn_menu).performClick();
        ((NavigationView) container.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        return shown(container);
    }

    @Test
    public void drawerToolbarTabsAndBack() {
        MainActivity main = TestEnv.startMain();
        Culture wheat = new Culture(1);
        wheat.setName("Пшениця");
        CultureGrowStage stage = new CultureGrowStage();
        stage.setCultureId(1);
        TestEnv.save(wheat, stage);
        ContainerActivity container = TestEnv.clickToContainer(main, R.id.menu_item_products);

        assertEquals("CultureListFragment", drawer(container, R.id.nav_culture_protection));
        assertEquals("ProductListFragment", drawer(container, R.id.nav_products));
        assertEquals("CalculatorStepOneFragment", drawer(container, R.id.nav_calculator));
        assertEquals("VideoMenuFragment", drawer(container, R.id.nav_culture_video));
        assertEquals("InformationAndServicesFragment", drawer(container, R.id.nav_services));
        assertEquals("ContactsAndDistributors", drawer(container, R.id.nav_contacts_and_distributors));
        assertEquals("AuthorizationFragment", drawer(container, R.id.nav_personal_office));
        assertEquals("NewsListFragment", drawer(container, R.id.nav_news));

        // The article and news tabs switch between their two list fragments.
        container.findViewById(R.id.btn_article).performClick();
        assertEquals("ArticleListFragment", shown(container));
        container.findViewById(R.id.btn_news).performClick();
        assertEquals("NewsListFragment", shown(container));

        container.findViewById(R.id.img_btn_toolbar_star).performClick();
        assertEquals("FavoriteFragment", shown(container));
        container.findViewById(R.id.img_btn_toolbar_cart).performClick();
        assertEquals("CartFragment", shown(container));
        // Back after cart is expected to return to favorites, not to the news list shown before
        // them.
        container.onBackPressed();
        assertEquals("FavoriteFragment", shown(container));

        // The main entry is expected to leave the container: the next started intent targets
        // MainActivity, and the container is finishing.
        drawer(container, R.id.nav_main);
        assertEquals(MainActivity.class.getName(),
                shadowOf(container).getNextStartedActivity().getComponent().getClassName());
        assertTrue(container.isFinishing());
    }
}
