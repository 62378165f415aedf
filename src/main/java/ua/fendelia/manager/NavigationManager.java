/*
 * Changes screens inside one host by swapping fragments in the R.id.container view through the
 * FragmentManager given at construction. Most goTo methods build a fragment and hand it to open,
 * which replaces the container and adds one back stack entry. openAsRoot first empties the back
 * stack so the new screen becomes the only entry. A few methods instead launch another activity,
 * show a dialog outside the back stack, or pop a set number of entries before pushing. Back
 * handling reads the stack depth to choose between popping and finishing the activity, and an
 * optional listener can veto back presses.
 */
package ua.fendelia.manager;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import ua.fendelia.R;
import ua.fendelia.activity.ContainerActivity;
import ua.fendelia.activity.MainActivity;
import ua.fendelia.adapter.ContentAdapter;
import ua.fendelia.data.source.remote.rest.model.UsersOrder;
import ua.fendelia.data.source.remote.rest.model.Weather;
import ua.fendelia.fragment.ArticleDetailFragment;
import ua.fendelia.fragment.ArticleListFragment;
import ua.fendelia.fragment.AuthorizationFragment;
import ua.fendelia.fragment.CartFragment;
import ua.fendelia.fragment.ChangePersonalInformationFragment;
import ua.fendelia.fragment.ContactDetailFragment;
import ua.fendelia.fragment.ContactForRegionFragment;
import ua.fendelia.fragment.ContactListFragment;
import ua.fendelia.fragment.ContactsAndDistributors;
import ua.fendelia.fragment.CultureListFragment;
import ua.fendelia.fragment.CultureMenuFragment;
import ua.fendelia.fragment.CulturesPoleOnlineListFragment;
import ua.fendelia.fragment.DiseaseDetailFragment;
import ua.fendelia.fragment.DiseaseListFragment;
import ua.fendelia.fragment.DistributorDetailFragment;
import ua.fendelia.fragment.DistributorsListFragment;
import ua.fendelia.fragment.FavoriteFragment;
import ua.fendelia.fragment.FieldMessageDetailFragment;
import ua.fendelia.fragment.ImageViewerFragment;
import ua.fendelia.fragment.InfoDetailFragment;
import ua.fendelia.fragment.InformationAndServicesFragment;
import ua.fendelia.fragment.NewsDetailFragment;
import ua.fendelia.fragment.NewsListFragment;
import ua.fendelia.fragment.OrderDetailsFragment;
import ua.fendelia.fragment.OrderRequestFragment;
import ua.fendelia.fragment.OrderSendFragment;
import ua.fendelia.fragment.OrdersHistoryFragment;
import ua.fendelia.fragment.PersonalOfficeFragment;
import ua.fendelia.fragment.PestDetailFragment;
import ua.fendelia.fragment.PestsListFragment;
import ua.fendelia.fragment.PoleOnlineListFragment;
import ua.fendelia.fragment.PoleOnlineMessageListFragment;
import ua.fendelia.fragment.ProductDetailFragment;
import ua.fendelia.fragment.ProductListFragment;
import ua.fendelia.fragment.ProductsForCultureFragment;
import ua.fendelia.fragment.SchemaCultureFragment;
import ua.fendelia.fragment.SearchFieldMessageFragment;
import ua.fendelia.fragment.SearchFragment;
import ua.fendelia.fragment.SearchResultFragment;
import ua.fendelia.fragment.VerminDetailFragment;
import ua.fendelia.fragment.VerminListFragment;
import ua.fendelia.fragment.calculator.CalculatorStepOneFragment;
import ua.fendelia.fragment.calculator.CalculatorStepThreeFragment;
import ua.fendelia.fragment.calculator.CalculatorStepTwoFragment;
import ua.fendelia.fragment.dialog.SchemaCultureDialog;
import ua.fendelia.fragment.registration.ConfirmRegistrationFragment;
import ua.fendelia.fragment.registration.RegistrationCompleteFragment;
import ua.fendelia.fragment.registration.RegistrationFragment;
import ua.fendelia.fragment.restorepassword.RestorePasswordFourFragment;
import ua.fendelia.fragment.restorepassword.RestorePasswordOneFragment;
import ua.fendelia.fragment.restorepassword.RestorePasswordThreeFragment;
import ua.fendelia.fragment.restorepassword.RestorePasswordTwoFragment;
import ua.fendelia.fragment.video.catalog.CulturesVideoFragment;
import ua.fendelia.fragment.video.catalog.ProductsVideoFragment;
import ua.fendelia.fragment.video.catalog.VideoCatalogFragment;
import ua.fendelia.fragment.video.menu.VideoMenuFragment;
import ua.fendelia.fragment.weather.WeatherDetailFragment;
import ua.fendelia.fragment.weather.WeatherHumidityDetailFragment;
import ua.fendelia.fragment.weather.WeatherInfoFragment;
import ua.fendelia.fragment.weather.WeatherMapFragment;
import ua.fendelia.fragment.weather.WeatherTempDetail;
import ua.fendelia.model.CalculatorCartModel;
import ua.fendelia.model.Contact;
import ua.fendelia.model.Culture;
import ua.fendelia.model.DiseasesForProduct;
import ua.fendelia.model.Distributor;
import ua.fendelia.model.PestsForProduct;
import ua.fendelia.model.Picture;
import ua.fendelia.model.Product;
import ua.fendelia.model.ProductGroup;
import ua.fendelia.model.Region;
import ua.fendelia.model.VerminForCulture;
import ua.fendelia.model.WeatherStation;

public class NavigationManager {
    private static final String TAG = "NavigationManager";
    /**
     * Tag the schema dialog is added under, so it can be found by tag through the same
     * FragmentManager.
     */
    public static final String TAG_SCHEMA_DIALOG = "schema-dialog";
    /**
     * Last schema dialog shown, kept so the next openSchemaProductGroupDialog call can dismiss it
     * first.
     */
    private SchemaCultureDialog dialog;
    /**
     * All transactions, pops and dialogs go through this manager; the host's layout must contain
     * R.id.container for the replace transactions to execute.
     */
    private FragmentManager manager;
    /**
     * Optional back-press gate; while null, allowBackPressed always returns true.
     */
    private OnAllowBackPressedListener listener;

    public NavigationManager(FragmentManager manager) {
        this.manager = manager;
    }

    private void open(Fragment fragment) {
        runReplaceTransaction(manager, fragment);
    }

    /**
     * commit() is asynchronous, so the new fragment is not in place when this returns, and
     * getCurrentFragment called right after may still return the old one. The back stack entry is
     * named after the fragment's toString().
     */
    private void runReplaceTransaction(FragmentManager manager, Fragment fragment) {
        manager.beginTransaction()
                .replace(R.id.container, fragment)
                .addToBackStack(fragment.toString())
                .commit();
    }

    /**
     * Returns whatever fragment currently sits in the container, or null if nothing has been added
     * there.
     */
    public Fragment getCurrentFragment() {
        return manager.findFragmentById(R.id.container);
    }

    /**
     * The queued pops run before the queued replace, so the new fragment ends up as the only back
     * stack entry.
     */
    private void openAsRoot(Fragment fragment) {
        popEveryFragment();
        open(fragment);
    }

    /**
     * Pops at most screenCount entries and never more than the stack holds. popBackStack only
     * queues the pop, so the count does not drop while looping, and the check against i caps the
     * pops. With 3 entries and screenCount 2, two pops are queued. With 1 entry and screenCount 2,
     * one pop is queued and the loop breaks at i = 1.
     */
    private void clearBackStack(int screenCount) {
        for (int i = 0; i < screenCount; i++) {
            if (manager.getBackStackEntryCount() <= i) {
                break;
            }
            manager.popBackStack();
        }
    }
    /**
     * Public form that empties the whole back stack instead of a fixed number of entries.
     */
    public void clearBackStack(){
        popEveryFragment();
    }

    public void setListener(OnAllowBackPressedListener listener) {
        this.listener = listener;
    }

    /**
     * When a listener is set, its onBack result decides the answer.
     */
    public boolean allowBackPressed() {
        return listener == null || listener.onBack();
    }

    /**
     * Entries are read by index from the stack as it stood on entry, because the queued pops have
     * not run yet. Popping the entry at index 0 with POP_BACK_STACK_INCLUSIVE already takes every
     * entry above it off the stack.
     */
    private void popEveryFragment() {
        int count = manager.getBackStackEntryCount();
        for (int i = 0; i < count; i++) {
            int id = manager.getBackStackEntryAt(i).getId();
            manager.popBackStack(id, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }


    /**
     * With one entry left, popping would undo the first replace and leave the container empty, so
     * the activity is finished instead. Otherwise the pop runs immediately, so the count and
     * current fragment are already updated when this returns.
     */
    public void back(Activity activity) {
        if (manager.getBackStackEntryCount() == 1) {
            activity.finish();
        } else {
            manager.popBackStackImmediate();
        }
    }

    /**
     * Finishes only when the entry count equals count exactly; any other count, larger or smaller,
     * queues a single pop. For count 2, two entries finish the activity and three entries pop back
     * to two.
     */
    public void back(Activity activity, int count) {
        if (manager.getBackStackEntryCount() == count) {
            activity.finish();
        } else {
            manager.popBackStack();
        }
    }

    public int getBackStackEntryCount() {
        return manager.getBackStackEntryCount();
    }

    public void finish(Activity activity) {
        activity.finish();
    }

    public void goToProductList() {
        openAsRoot(new ProductListFragment());
    }

    public void goToProductDetail(Product product) {
        open(ProductDetailFragment.start(product));
    }

    public void goToCultureList() {
        openAsRoot(new CultureListFragment());
    }

    public void goToCulturesPoleOnlineList() {
        open(new CulturesPoleOnlineListFragment());
    }

    public void goToCultureDetail(Culture item) {
        open(CultureMenuFragment.newInstance(item));
    }

    public void goToListOfDistributors() {
        open(new DistributorsListFragment());
    }

    public void goToContacts() {
        open(new ContactListFragment());
    }

    /**
     * MainActivity is started before the caller finishes, so back from the main screen does not
     * return to the finished activity.
     */
    public void goToMain(Activity activity) {
        MainActivity.start(activity);
        finish(activity);
    }

    /**
     * Launches a separate ContainerActivity rather than pushing a fragment, passing the page
     * identifier under extra-key-item-page in the start bundle.
     */
    public void goToInfoAndServices(Activity activity) {
        Bundle data = new Bundle();
        data.putString("extra-key-item-page", "information-and-services");
        ContainerActivity.start(activity, data);
    }

    /**
     * Overload without an activity: pushes InformationAndServicesFragment into this host's own
     * container.
     */
    public void goToInfoAndServices() {
        open(new InformationAndServicesFragment());
    }

    /**
     * Same transaction as goToNewsList: the news list becomes the only back stack entry.
     */
    public void goToNews() {
        openAsRoot(NewsListFragment.newInstance());
    }

    public void goToContactsForRegion(Region region) {
        open(ContactForRegionFragment.newInstance(region));
    }

    public void goToSchema(Culture culture) {
        open(SchemaCultureFragment.newInstance(culture));
    }

    /**
     * Dismisses the previously shown schema dialog first, so repeated calls keep only the newest
     * one tracked in the field. show commits the dialog through manager under TAG_SCHEMA_DIALOG
     * without a back stack entry.
     */
    public void openSchemaProductGroupDialog(int typeId, ProductGroup productGroup) {
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = SchemaCultureDialog.newInstance(typeId, productGroup);
        dialog.show(manager, TAG_SCHEMA_DIALOG);
    }

    public void goToDiseasesList(Culture culture) {
        open(DiseaseListFragment.newInstance(culture));
    }

    public void goToVerminList(Culture culture) {
        open(VerminListFragment.newInstance(culture));
    }

    public void goToPestsList(Culture culture) {
        open(PestsListFragment.newInstance(culture));
    }

    public void goToDiseasePage(DiseasesForProduct disease) {
        open(DiseaseDetailFragment.newInstance(disease));
    }

    public void goToPestDetail(PestsForProduct pest) {
        open(PestDetailFragment.newInstance(pest));
    }

    public void goToVerminDetail(VerminForCulture vermin) {
        open(VerminDetailFragment.newInstance(vermin));
    }

    public void goToFavorites() {
        open(FavoriteFragment.newInstance());
    }

    /**
     * Opens the product in a new ContainerActivity. The product travels as a Parcelable under
     * key-product-detail-extra, with the page identifier product-detail-page.
     */
    public void goToProductDetail(Activity activity, Product product) {
        Bundle data = new Bundle();
        data.putParcelable("key-product-detail-extra", product);
        data.putString("extra-key-item-page", "product-detail-page");
        ContainerActivity.start(activity, data);
    }

    public void goToProductForCulture(String cultureName, ArrayList<Product> products) {
        open(ProductsForCultureFragment.newInstance(cultureName, products));
    }

    public void goToSearch() {
        // Starts the search screen with an empty product list.
        open(SearchFragment.newInstance(new ArrayList<Product>()));
    }

    public void goToSearchFieldMessage() {
        open(SearchFieldMessageFragment.newInstance());
    }

    public void goToProductSearchResult(ArrayList<Product> products) {
        open(SearchResultFragment.newInstance(products));
    }

    public void goToImageViewer(List<Picture> pictureList, int position) {
        open(ImageViewerFragment.newInstance(pictureList, position));
    }

    public void goToImageViewer(String pictureUrl) {
        open(ImageViewerFragment.newInstance(pictureUrl));
    }

    public void goToContactDetail(Contact contact) {
        open(ContactDetailFragment.newInstance(contact));
    }

    public void goToDistributorDetail(Distributor distributor) {
        open(DistributorDetailFragment.newInstance(distributor));
    }

    /**
     * data must be a string resource id and imageResId an array of drawable resource ids, as the
     * annotations mark.
     */
    public void goToInfoDetail(@StringRes int data, @DrawableRes int[] imageResId) {
        open(InfoDetailFragment.newInstance(data, imageResId));
    }

    public void goToNewsList() {
        openAsRoot(NewsListFragment.newInstance());
    }

    public void goToArticleList() {
        openAsRoot(new ArticleListFragment());
    }

    public void goToNewsDetail(ContentAdapter.Item item) {
        open(NewsDetailFragment.newInstance(item));
    }

    public void goToArticleDetail(ContentAdapter.Item item) {
        open(ArticleDetailFragment.newInstance(item));
    }

    /**
     * Empties the stack and pushes the news list, then the detail, so back from the detail lands
     * on the list. Both commits are queued in call order, so the list is in place before the
     * detail replaces it.
     */
    public void goToNewsDetailWithBackstack(ContentAdapter.Item item) {
        openAsRoot(NewsListFragment.newInstance());
        open(NewsDetailFragment.newInstance(item));
    }

    /**
     * Same two-step stack as goToNewsDetailWithBackstack, built on the article list.
     */
    public void goToArticleDetailWithBackstack(ContentAdapter.Item item) {
        openAsRoot(new ArticleListFragment());
        open(ArticleDetailFragment.newInstance(item));
    }

    public void goToFieldMessage(ContentAdapter.Item item) {
        open(FieldMessageDetailFragment.newInstance(item));
    }

    /**
     * Unlike the news and article variants, the stack is not cleared. The cultures list and then
     * the detail are pushed on top of whatever is already there, adding two entries.
     */
    public void goToFieldMessageWithBackstack(ContentAdapter.Item item) {
        goToCulturesPoleOnlineList();
        open(FieldMessageDetailFragment.newInstance(item));
    }

    /**
     * Pushes only the catalog screen for the item onto the current stack; no list screen is placed
     * beneath it.
     */
    public void goToVideoWithBackstack(ContentAdapter.Item item) {
        open(VideoCatalogFragment.Companion.newInstance(item));
    }

    public void goToFieldList(int cultureId, String cultureName) {
        open(PoleOnlineListFragment.newInstance(cultureId, cultureName));
    }

    public void goToMessageList(int cultureId, String cultureName, String companyType) {
        open(PoleOnlineMessageListFragment.newInstance(cultureId, cultureName, companyType));
    }

    public void goToWeatherMapFragment() {
        WeatherMapFragment fragment = new WeatherMapFragment();
        open(fragment);
    }

    public void goToWeatherDetail(WeatherStation station) {
        WeatherDetailFragment fragment = WeatherDetailFragment.newInstance(station);
        open(fragment);
    }

    public void goToWeatherInfo() {
        WeatherInfoFragment fragment = WeatherInfoFragment.newInstance();
        open(fragment);
    }

    /**
     * Shown as a dialog through manager rather than in the container, so it adds no back stack
     * entry, and getBackStackEntryCount and back() do not count it.
     */
    public void goToWeatherTempDetail(WeatherStation station, Weather model) {
        DialogFragment weatherTempDetail = WeatherTempDetail.newInstance(station, model);
        weatherTempDetail.show(manager, "");
    }

    /**
     * Same dialog handling as goToWeatherTempDetail.
     */
    public void goToHumidityDetail(WeatherStation station, Weather model) {
        DialogFragment humidityDetail = WeatherHumidityDetailFragment.newInstance(station, model);
        humidityDetail.show(manager, "");
    }

    public void goToVideoMenu() {
        open(VideoMenuFragment.Companion.newInstance());
    }

    /**
     * Boxed parameters let callers pass null; every argument goes unchanged to the catalog's
     * factory.
     */
    public void goToVideoCatalog(String title, Integer pageIndex, Integer pageSize, Integer cultureId, Integer productId, Boolean isFree, Boolean isNewCategory) {
        open(VideoCatalogFragment.Companion.newInstance(title, pageIndex, pageSize, cultureId, productId, isFree, isNewCategory));
    }

    public void goToCulturesVideo() {
        open(new CulturesVideoFragment());
    }

    public void goToSelectProductForVideo() {
        open(new ProductsVideoFragment());
    }

    /**
     * Pushes the first calculator step with a preselected culture id; the overload below pushes it
     * without one.
     */
    public void goToCalculator(int cultureId) {
        open(CalculatorStepOneFragment.newInstance(cultureId));
    }

    public void goToCalculator() {
        open(new CalculatorStepOneFragment());
    }

    public void goToOrderFragment() {
        open(new OrderRequestFragment());
    }

    /**
     * This overload pushes step two on top without popping anything.
     */
    public void goToStepTwoCalculator(Culture culture, double width, double length) {
        open(CalculatorStepTwoFragment.newInstance(culture, width, length));
    }

    /**
     * Queues up to two pops before pushing step two, so the new screen takes the place of the top
     * two. For example, with four entries, entries four and three are popped and the new step two
     * becomes the third entry. The pops are queued before the commit and run first.
     */
    public void goToStepTwoCalculator(int id, double width, double length, ArrayList<CalculatorCartModel> items) {
        clearBackStack(2);
        open(CalculatorStepTwoFragment.newInstance(id, width, length, items));
    }

    public void goToStepThreeCalculator(ArrayList<CalculatorCartModel> cartModels, double hectare, double width,  int cultureId) {
        open(CalculatorStepThreeFragment.newInstance(cartModels, hectare, width, cultureId));
    }

    public void goToCart() {
        open(new CartFragment());
    }

    public void goToAuth(String phoneNumber) {
        open(AuthorizationFragment.newInstance(phoneNumber));
    }

    public void goToRegistration() {
        open(new RegistrationFragment());
    }

    public void goToConfirmRegistration(String phoneNumber, boolean isNew) {
        open(ConfirmRegistrationFragment.getNewInstance(phoneNumber, isNew));
    }

    public void goToRestorePasswordStepOne() {
        open(new RestorePasswordOneFragment());
    }
    public void goToRestorePasswordStepTwo(String phoneNumber) {
        open(RestorePasswordTwoFragment.newInstance(phoneNumber));
    }

    public void goToRestorePasswordStepThree(String phoneNumber,  boolean isForgotPassword) {
        open(RestorePasswordThreeFragment.newInstance(phoneNumber, isForgotPassword));
    }

    public void goToRestorePasswordFour() {
        open(new RestorePasswordFourFragment());
    }

    public void goToRegisterSuccessful() {
        open(new RegistrationCompleteFragment());
    }

    /**
     * Pushes the same fragment class as goToInfoAndServices().
     */
    public void goToServices() {
        open(new InformationAndServicesFragment());
    }

    public void goToOrderDetails(UsersOrder order) {
        open(OrderDetailsFragment.newInstance(order));
    }

    /**
     * Clears the whole stack first, so the personal office becomes the only entry and back() from
     * it finishes the activity.
     */
    public void goToPersonalOffice() {
        clearBackStack();
        open(new PersonalOfficeFragment());
    }

    public void goToChangePersonalInformation( String username, String email, String phone,  int fragmentId) {
        open(ChangePersonalInformationFragment.newInstance(username, email, phone, fragmentId));
    }

    public void goToOrdersHistory() {
        open(new OrdersHistoryFragment());
    }

    public void goToContactsAndDistributors() {
        open(new ContactsAndDistributors());
    }

    /**
     * Opened as root, so every earlier screen is dropped from the stack and back() from here
     * finishes the activity.
     */
    public void goToOrderSend() {
        openAsRoot(new OrderSendFragment());
    }

    /**
     * Gate consulted by allowBackPressed, which returns the onBack result as its own.
     */
    public interface OnAllowBackPressedListener {
        boolean onBack();
    }

}
