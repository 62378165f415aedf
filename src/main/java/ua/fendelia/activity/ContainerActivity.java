/*
 * Hosts the app's fragment screens in one portrait activity with a side drawer and a custom
 * toolbar. On first creation it chooses the starting screen: a recognised push payload in the
 * intent extras wins, otherwise the EXTRA_KEY_ITEM_PAGE string picks a NavigationManager
 * destination, and the product list is the default. Drawer items, the toolbar's segmented tabs and
 * its star and cart buttons all call the same NavigationManager, which is built in onCreate after
 * views are bound. Fragments reach the toolbar through the static helpers, and they can take over
 * back handling with setOnBackPressureListener. Location permission results go to a visible
 * WeatherMapFragment.
 */
package ua.fendelia.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.app.ActivityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.navigation.NavigationView;

import saschpe.android.customtabs.CustomTabsHelper;
import saschpe.android.customtabs.WebViewFallback;

import ua.fendelia.R;
import ua.fendelia.adapter.ContentAdapter;
import ua.fendelia.data.source.local.UserSharedPreferencesRepository;
import ua.fendelia.fragment.weather.WeatherMapFragment;
import ua.fendelia.manager.NavigationManager;
import ua.fendelia.manager.OnBackPressureListener;
import ua.fendelia.model.Product;
import ua.fendelia.view.Toolbar;
import ua.fendelia.view.bottompanel.OnChangeToolbar;

public class ContainerActivity extends BaseActivity implements
        OnChangeToolbar,
        NavigationView.OnNavigationItemSelectedListener {
    /**
     * Intent extra key whose string value onCreate compares against the *_PAGE constants below; a
     * missing or unmatched value opens the product list.
     */
    public static final String EXTRA_KEY_ITEM_PAGE = "extra-key-item-page";
    public static final String EXTRA_KEY_CULTURES_PAGE = "cultures-page";
    public static final String EXTRA_KEY_CONTACTS_PAGE = "ic_contacts_menu_item-page";
    public static final String EXTRA_KEY_DISTRIBUTORS_PAGE = "distributors-page";
    public static final String EXTRA_KEY_PRODUCT_DETAIL_PAGE = "product-detail-page";
    public static final String EXTRA_KEY_FAVORITE_PAGE = "favorite-page";
    public static final String EXTRA_KEY_CART_PAGE = "cart-page";
    public static final String EXTRA_KEY_NEWS_PAGE = "news-page";
    public static final String EXTRA_KEY_POLE_ONLINE_PAGE = "pole-online-page";
    public static final String EXTRA_KEY_WEATHER_PAGE = "weather-page";
    public static final String EXTRA_KEY_VIDEO_PAGE = "video-page";
    public static final String EXTRA_KEY_CALCULATOR_PAGE = "calculator-page";
    public static final String EXTRA_KEY_AUTH_PAGE = "auth-page";
    public static final String EXTRA_KEY_CONTACTS_DISTRIBUTORS_PAGE = "contact_distributors-page";
    public static final String EXTRA_KEY_PERSONAL_OFFICE_PAGE = "personal_office-page";
    public static final String EXTRA_KEY_INFORMATION_AND_SERVICES = "information-and-services";
    /**
     * Key for the Product parcelable that must accompany EXTRA_KEY_PRODUCT_DETAIL_PAGE; without it
     * onCreate navigates nowhere.
     */
    public static final String EXTRA_KEY_PRODUCT_DETAIL_EXTRA = "key-product-detail-extra";
    private static final String TAG = "ContainerActivity";
    private static String YOUTUBE_TAG = "YOUTUBE_DEBUG";
    /**
     * Push type codes read by handlePushes. Type 0, which has no constant, opens the main screen,
     * and -1 or any other value means no push was recognised.
     */
    public static final int ID_NEWS = 1;
    public static final int ID_ARTICLE = 2;
    public static final int ID_FIELD_MESSAGE = 3;
    public static final int ID_YOUTUBE = 4;
    /**
     * These views are filled in by ButterKnife.bind in onCreate, so they are null before that call
     * and after the binding is cleared.
     */
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.nav_view)
    NavigationView navigationView;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_container)
    Toolbar toolbar;
    /**
     * Assigned only in onCreate, after setToolbarForNews has already registered its listener; the
     * listener reads this field when a tab is checked, not when it is registered.
     */
    private NavigationManager navigationManager;

    /**
     * When non-null, replaces NavigationManager.back as the default back action; passing null to
     * the setter restores the default.
     */
    private OnBackPressureListener onBackPressureListener;

    /**
     * The bundle's entries become intent extras, so a bundle holding EXTRA_KEY_ITEM_PAGE, or push
     * keys, decides the first screen.
     */
    public static void start(Context context, @NonNull Bundle bundle) {
        Intent intent = new Intent(context, ContainerActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Starts with no extras, so handlePushes finds no push and onCreate falls through to the
     * product list.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ContainerActivity.class);
        context.startActivity(intent);
    }

    /**
     * Returns null if called before onCreate has run.
     */
    public NavigationManager getNavigationManager() {
        return navigationManager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Binding must come before setToolbarForNews and setNavigationView, because both use the
        // bound toolbar and navigation view.
        ButterKnife.bind(this);
        setToolbarForNews();
        setNavigationView();
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        navigationManager = new NavigationManager(getSupportFragmentManager());
        // Used only to decide between the auth screen and the personal office for
        // EXTRA_KEY_AUTH_PAGE.
        UserSharedPreferencesRepository repository = new UserSharedPreferencesRepository(this);
        // Initial navigation happens only on a fresh start, so a recreated activity keeps the
        // fragments its FragmentManager restores. handlePushes runs first, and if it navigated,
        // the page extra is ignored.
        if (savedInstanceState == null && !handlePushes()) {
            String extraPage = getIntent().getStringExtra(EXTRA_KEY_ITEM_PAGE);
            // Each branch checks for null before comparing content. Any value matching no
            // constant, or no value at all, reaches the final else and opens the product list.
            if (extraPage != null && extraPage.contentEquals(EXTRA_KEY_CULTURES_PAGE)) {
                navigationManager.goToCultureList();
            } else if (extraPage != null && extraPage.contentEquals(EXTRA_KEY_CONTACTS_PAGE)) {
                navigationManager.goToContacts();
            } else if (extraPage != null && extraPage.contentEquals(EXTRA_KEY_FAVORITE_PAGE)) {
                navigationManager.goToFavorites();
            } else if (extraPage != null && extraPage.contentEquals(EXTRA_KEY_NEWS_PAGE)) {
                navigationManager.goToNews();
            } else if (extraPage != null && extraPage.contentEquals(EXTRA_KEY_DISTRIBUTORS_PAGE)) {
                navigationManager.goToListOfDistributors();
            } else if (extraPage != null && extraPage.contentEquals(EXTRA_KEY_POLE_ONLINE_PAGE)) {
                navigationManager.goToCulturesPoleOnlineList();
            } else if (extraPage != null && extraPage.contentEquals(EXTRA_KEY_WEATHER_PAGE)) {
                navigationManager.goToWeatherMapFragment();
            } else if (extraPage != null && extraPage.contentEquals(EXTRA_KEY_VIDEO_PAGE)) {
                navigationManager.goToVideoMenu();
            } else if (extraPage != null && extraPage.contentEquals(EXTRA_KEY_CALCULATOR_PAGE)) {
                navigationManager.goToCalculator();
            } else if (extraPage != null && extraPage.contentEquals(EXTRA_KEY_AUTH_PAGE)) {
                // A registered user asking for the auth page is sent to the personal office
                // instead.
                if (!repository.isUserRegistered()) {
                    navigationManager.goToAuth(null);
                } else {
                    navigationManager.goToPersonalOffice();
                }
            } else if (extraPage != null && extraPage.contentEquals(EXTRA_KEY_CONTACTS_DISTRIBUTORS_PAGE)) {
                navigationManager.goToContactsAndDistributors();
            } else if (extraPage != null && extraPage.contentEquals(EXTRA_KEY_PERSONAL_OFFICE_PAGE)) {
                navigationManager.goToPersonalOffice();
            } else if (extraPage != null && extraPage.contentEquals(EXTRA_KEY_CART_PAGE)) {
                navigationManager.goToCart();
            } else if (extraPage != null && extraPage.contentEquals(EXTRA_KEY_INFORMATION_AND_SERVICES)) {
                navigationManager.goToInfoAndServices();
            } else if (extraPage != null && extraPage.contentEquals(EXTRA_KEY_PRODUCT_DETAIL_PAGE)) {
                final Product product = getIntent().getParcelableExtra(EXTRA_KEY_PRODUCT_DETAIL_EXTRA);
                // If the Product extra is missing, no screen is opened at all, unlike the default
                // branch.
                if (product != null) {
                    navigationManager.goToProductDetail(product);
                }
            } else {
                navigationManager.goToProductList();
            }
        }
        // Toolbar setup runs on every creation, including recreation, because the views are new
        // each time.
        toolbar.setStarState(true);
        toolbar.setStarVisibility(true);
        toolbar.showCart();
        // The lambdas read navigationManager when tapped, which always happens after onCreate has
        // assigned it.
        toolbar.setStarClickListener(() -> navigationManager.goToFavorites());
        toolbar.setCartClickListener(() -> navigationManager.goToCart());
    }

    /**
     * Labels the two segmented buttons as news (btn_news, the first tab) and article (btn_article,
     * the second tab), and routes checks to the matching list. This replaces any listener set by
     * setToolbarForContactsAndDistributors.
     */
    public void setToolbarForNews() {
        ((RadioButton) toolbar.findViewById(R.id.btn_article)).setText(R.string.title_article);
        ((RadioButton) toolbar.findViewById(R.id.btn_news)).setText(R.string.title_news);
        toolbar.getSegmentedGroupView().setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.btn_news) {
                navigationManager.goToNewsList();
            } else if (checkedId == R.id.btn_article) {
                navigationManager.goToArticleList();
            }
        });
    }

    /**
     * Reuses the same two buttons with contact and distributor labels and installs the caller's
     * listener in place of the news one. Call setToolbarForNews again to restore news behaviour.
     */
    public void setToolbarForContactsAndDistributors(RadioGroup.OnCheckedChangeListener listener) {
        ((RadioButton) toolbar.findViewById(R.id.btn_article)).setText(R.string.title_distributor);
        ((RadioButton) toolbar.findViewById(R.id.btn_news)).setText(R.string.toolbar_text_contact);
        toolbar.getSegmentedGroupView().setOnCheckedChangeListener(listener);
    }

    /**
     * Checking a button through these methods can fire whichever listener the segmented group
     * holds at that moment, and so can navigate.
     */
    public void checkFirstTab(boolean visible) {
        ((RadioButton) toolbar.findViewById(R.id.btn_news)).setChecked(visible);
    }

    public void checkSecondTab(boolean visible) {
        ((RadioButton) toolbar.findViewById(R.id.btn_article)).setChecked(visible);
    }

    /**
     * Drawer item taps arrive in onNavigationItemSelected on this activity.
     */
    private void setNavigationView() {
        navigationView.setNavigationItemSelectedListener(this);
    }

    /**
     * Toggles the drawer on the start edge: it closes it if open and opens it otherwise.
     */
    @OnClick(R.id.img_toolbar_btn_menu)
    public void onMenuClick() {
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
        } else {
            drawerLayout.openDrawer(Gravity.START);
        }
    }

    public void setOnBackPressureListener(OnBackPressureListener onBackPressureListener) {
        this.onBackPressureListener = onBackPressureListener;
    }

    /**
     * Order matters here. An open drawer is closed first and nothing else happens. Otherwise
     * NavigationManager may veto the back press, and only then does a registered listener or the
     * default back navigation run.
     */
    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
        } else {
            if (navigationManager.allowBackPressed()) {
                if (onBackPressureListener != null) {
                    onBackPressureListener.back();

                } else {
                    navigationManager.back(this);
                }
            }
        }
    }

    /**
     * OnChangeToolbar callback; it sets only the title text and leaves the title's visibility
     * unchanged.
     */
    @Override
    public void change(String title) {
        toolbarTitle.setText(title);
    }

    /**
     * The static toolbar helpers look up toolbar_container in any FragmentActivity, so fragments
     * need not cast to this class. findViewById returns null if that layout has no such view.
     */
    public static Toolbar getToolbar(FragmentActivity activity) {
        return activity.findViewById(R.id.toolbar_container);
    }

    /**
     * Each handled item navigates and then closes the drawer. An id not listed here does nothing
     * and leaves the drawer open. Returning false tells NavigationView not to show the tapped item
     * as selected.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.nav_products:
                navigationManager.goToProductList();
                drawerLayout.closeDrawer(Gravity.START);
                break;
            case R.id.nav_news:
                navigationManager.goToNews();
                drawerLayout.closeDrawer(Gravity.START);
                break;
            case R.id.nav_main:
                navigationManager.goToMain(this);
                drawerLayout.closeDrawer(Gravity.START);
                break;
            case R.id.nav_culture_protection:
                navigationManager.goToCultureList();
                drawerLayout.closeDrawer(Gravity.START);
                break;
            case R.id.nav_calculator:
                navigationManager.goToCalculator();
                drawerLayout.closeDrawer(Gravity.START);
                break;
            case R.id.nav_culture_video:
                navigationManager.goToVideoMenu();
                drawerLayout.closeDrawer(Gravity.START);
                break;
            case R.id.nav_services:
                navigationManager.goToServices();
                drawerLayout.closeDrawer(Gravity.START);
                break;
            case R.id.nav_contacts_and_distributors:
                navigationManager.goToContactsAndDistributors();
                drawerLayout.closeDrawer(Gravity.START);
                break;
            case R.id.nav_personal_office:
                // Registration is read again at tap time rather than reusing the repository from
                // onCreate, so a login after startup is taken into account.
                boolean isRegistered = new UserSharedPreferencesRepository(this)
                        .isUserRegistered();
                if (isRegistered) {
                    navigationManager.goToPersonalOffice();
                } else {
                    navigationManager.goToAuth(null);
                }
                drawerLayout.closeDrawer(Gravity.START);
                break;
        }
        return false;
    }

    /**
     * List mode hides the title and shows the segmented buttons.
     */
    public static void setupToolbarForList(FragmentActivity activity) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar_container);
        toolbar.setTitleVisibility(false);
        toolbar.setSegmentedButtonVisibility(true);
    }

    /**
     * Detail mode is the reverse: it hides the segmented buttons and shows the title set from a
     * string resource.
     */
    public static void setupToolbarForDetail(FragmentActivity activity, @StringRes int titleText) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar_container);
        toolbar.setSegmentedButtonVisibility(false);
        toolbar.setTitleText(titleText);
        toolbar.setTitleVisibility(true);
    }

    /**
     * Same as detail mode, but it keeps whatever title text is already set, for example one set
     * through change().
     */
    public static void setToolbarWithTitle(FragmentActivity activity) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar_container);
        toolbar.setTitleVisibility(true);
        toolbar.setSegmentedButtonVisibility(false);
    }

    /**
     * Returns true only if it acted on a push. For example, with extras {type:"1", newsId:"42"}
     * there is no "key-type-id" int, so "1" is parsed to type 1. The id then comes from "newsId"
     * as 42, and the news detail for item 42 opens. A non-numeric string makes Integer.valueOf
     * throw.
     */
    private boolean handlePushes() {
        int type = -1;
        int id = -1;
        String youtubeVideoUrl = "";
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                Log.d(TAG, key + " is a key in the bundle");
            }
            Log.d(TAG, "onCreate: bundle - " + bundle.toString());
            // getExtras() is non-null here, because bundle came from the same intent and was
            // checked above.
            Log.d(TAG, "onCreate: intent - " + getIntent().getExtras().toString());
            // An int extra whose value is exactly -1 is treated the same as an absent one, and the
            // string key is tried instead.
            type = (getIntent().getIntExtra("key-type-id", -1) != -1) ?
                    getIntent().getIntExtra("key-type-id", -1) :
                    Integer.valueOf(bundle.getString("type", "-1"));
            if (type == ID_FIELD_MESSAGE) {
                id = (getIntent().getIntExtra("key-content-id", -1) != -1) ?
                        getIntent().getIntExtra("key-content-id", -1) :
                        Integer.valueOf(bundle.getString("fieldMessageId", "-1"));
            } else if (type == ID_YOUTUBE) {
                // YouTube pushes carry a string video id, not an int. If both keys are absent the
                // value is null, and the concatenation below appends the text "null".
                youtubeVideoUrl = getIntent().getStringExtra("key-content-id");
                if (TextUtils.isEmpty(youtubeVideoUrl)) {
                    youtubeVideoUrl = getIntent().getStringExtra("newsId");
                }
            } else {
                id = (getIntent().getIntExtra("key-content-id", -1) != -1) ?
                        getIntent().getIntExtra("key-content-id", -1) :
                        Integer.valueOf(bundle.getString("newsId", "-1"));
            }
        }
        // Types 1 and 2 and the field-message type wrap id in a ContentAdapter.Item, and id stays
        // -1 when no id extra was found. Type 0 opens the main screen. Any other type returns
        // false, so onCreate uses the page extra instead.
        if (type == ID_NEWS) {
            //// push NEWS
            navigationManager.goToNewsDetailWithBackstack(new ContentAdapter.Item(id));
            return true;
        } else if (type == ID_ARTICLE) {
            //// push ARTICLE
            navigationManager.goToArticleDetailWithBackstack(new ContentAdapter.Item(id));
            return true;
        } else if (type == 0) {
            //// push MAIN
            navigationManager.goToMain(this);
            return true;
        } else if (type == ID_FIELD_MESSAGE) {
            //// push FIELD_MESSAGE
            navigationManager.goToFieldMessageWithBackstack(new ContentAdapter.Item(id));
            return true;
        } else if (type == ID_YOUTUBE) {
            //// push YOUTUBE
            openLink("https://www.youtube.com/watch?v=" + youtubeVideoUrl);
            return true;
        } else return false;
    }

    /**
     * Shows and logs the URL, then opens it in a Custom Tab with the primary-colour toolbar, a
     * share item and the back-arrow close icon. WebViewFallback is the helper's route when no
     * Custom Tabs provider is available.
     */
    private void openLink(String stringUrl) {
        String url = stringUrl;
        Toast.makeText(this, url, Toast.LENGTH_SHORT).show();
        Log.d(YOUTUBE_TAG, url);
        Bitmap backArrow = BitmapFactory.decodeResource(getResources(), R.drawable.ic_back_button);
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder()
                .addDefaultShareMenuItem()
                .setToolbarColor(getResources().getColor(R.color.colorPrimary))
                .setShowTitle(true)
                .setCloseButtonIcon(backArrow)
                .build();
        CustomTabsHelper.addKeepAliveExtra(this, customTabsIntent.intent);
        CustomTabsHelper.openCustomTab(this, customTabsIntent,
                Uri.parse(url),
                new WebViewFallback());
    }

    /**
     * Handles only WeatherMapFragment's request code. It checks the current permission state
     * rather than grantResults, and it needs both fine and coarse location. If the current
     * fragment is not a WeatherMapFragment, the result is dropped.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == WeatherMapFragment.REQUEST_LOCATION_CODE) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                Fragment currentFragment = navigationManager.getCurrentFragment();
                if (currentFragment instanceof WeatherMapFragment) {
                    ((WeatherMapFragment) currentFragment).setMyLocationEnabled();
                }
            }
        }
    }
}
