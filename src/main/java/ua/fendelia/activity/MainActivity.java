/*
 * Runs the home screen: a portrait menu whose buttons open ContainerActivity on a named page, plus
 * a database update flow. On create it builds a progress dialog and opens a YouTube link when
 * launched from a type 4 push. It then sets up a DbUpdater with a version listener and a local
 * broadcast receiver before asking the updater to check for updates. Downloads run in
 * DbDownloadService, and the receiver turns its progress and error broadcasts into dialog updates
 * and into onDownloadComplete or onError calls on the updater. The dialog and the updater are the
 * state the listener and the receiver share.
 */
package ua.fendelia.activity;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.iid.FirebaseInstanceId;
import com.readystatesoftware.systembartint.SystemBarTintManager;

import saschpe.android.customtabs.CustomTabsHelper;
import saschpe.android.customtabs.WebViewFallback;

import ua.fendelia.R;
import ua.fendelia.dbupdater.DbDownloadService;
import ua.fendelia.dbupdater.DbUpdater;
import ua.fendelia.dbupdater.model.Download;
import ua.fendelia.dbupdater.model.Update;
import ua.fendelia.manager.NavigationManager;
import ua.fendelia.utils.FacebookEventLogger;

public class MainActivity extends BaseActivity {

    private static final String TAG = "MainActivity";
    /**
     * Uses FLAG_ACTIVITY_CLEAR_TOP, so when an instance is already in the task the activities
     * above it are finished instead of a second home screen being stacked on top.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    private NavigationManager navigationManager;
    private ProgressDialog progressDialog;
    private DbUpdater dbUpdater;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ButterKnife.bind(this);
        initStatusBar();
        this.navigationManager = new NavigationManager(getSupportFragmentManager());
        progressDialog = new ProgressDialog(this);
        progressDialog.setIndeterminate(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage(getString(R.string.title_loading));
        progressDialog.setTitle(getString(R.string.title_db_loadng));
        // A maximum of 100 lets the receiver pass a download's progress straight through as a
        // percentage, so a progress of 42 fills the bar to 42 of 100. The value 100 itself is
        // never set on the bar, because it closes the dialog instead.
        progressDialog.setMax(100);

        // Only whether a Firebase token exists is logged, never the token itself.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        Log.d("token", "token available:" + (refreshedToken != null));

        handleVideoIntent(getIntent());

        dbUpdater = new DbUpdater(getSharedPreferences("db_updater", MODE_PRIVATE));
        // The listener is attached before checkUpdate runs, so any version callback made during
        // that check reaches it. initialUpdate and minorChanged both start a background download
        // behind the progress dialog. majorChanged only shows a notice whose button closes it, and
        // starts no download.
        dbUpdater.setVersionChangedListener(new DbUpdater.OnVersionChanged() {
            @Override
            public void initialUpdate(Update info) {
                progressDialog.show();
                startDownload(info);
            }

            @Override
            public void majorChanged(Update info) {
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                builder.setMessage(R.string.msg_you_have_not_latest_verions_of_app);
                builder.setTitle(R.string.title_update);
                builder.setPositiveButton(R.string.title_action_close, (dialog, which) -> {
                    dialog.cancel();
                });
                builder.create().show();

            }

            @Override
            public void minorChanged(Update info) {
                startDownload(info);
                progressDialog.show();
            }
        });
        // The downloaded database is staged in a separate temporary file in the app's database
        // directory.
        dbUpdater.setTmpDbFile(getDatabasePath("tmp-data_updated.db"));
        // The receiver stays registered until onDestroy, so a download that ends while the home
        // screen is in the background still closes the dialog and applies the update.
        registerReceiver();
        dbUpdater.checkUpdate();
        // This is checked after checkUpdate, so the backup is restored only if the updater reports
        // it should be once the check has run.
        if (dbUpdater.isUseBackup()){
            dbUpdater.restoreBackup();
            Log.d(TAG, "onCreate: restoreBackup()");
        }
    }

    /**
     * Hands the Update to DbDownloadService under "extra-download". The receiver reads the same
     * key from the finishing broadcast to know which update to apply.
     */
    private void startDownload(Update info) {
        Intent intent = new Intent(MainActivity.this, DbDownloadService.class);
        intent.putExtra("extra-download", info);
        startService(intent);
    }
    @Override
    protected void onDestroy() {
        // The receiver is removed before the dialog is dropped, so a late progress or error
        // broadcast cannot reach a null dialog.
        unregisterReceiver();
        broadcastReceiver.clearAbortBroadcast();
        progressDialog = null;
        super.onDestroy();
    }

    /**
     * Handles the service's two actions. A progress of exactly 100 means the download is done: the
     * dialog closes and the Update carried in the broadcast goes to onDownloadComplete. Any other
     * value only moves the bar. An error closes the dialog, tells the updater through onError and
     * shows a short toast.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("message_progress")){
                Download download = intent.getParcelableExtra("download");
                if(download.getProgress() == 100){
                    progressDialog.cancel();
                    dbUpdater.onDownloadComplete((Update) intent.getParcelableExtra("extra-download"));
                } else {
                    progressDialog.setProgress(download.getProgress());
                }
            } else if (intent.getAction().equals("message_error")){
                progressDialog.cancel();
                dbUpdater.onError();
                Toast.makeText(MainActivity.this, R.string.msg_error_download_db, Toast.LENGTH_SHORT).show();
            }
        }
    };
    /**
     * LocalBroadcastManager delivers only broadcasts sent inside this app through the same
     * manager. Both actions share one receiver.
     */
    private void registerReceiver() {
        LocalBroadcastManager bm = LocalBroadcastManager.getInstance(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("message_progress");
        intentFilter.addAction("message_error");
        bm.registerReceiver(broadcastReceiver, intentFilter);
    }
    private void unregisterReceiver() {
        LocalBroadcastManager bm = LocalBroadcastManager.getInstance(this);
        bm.unregisterReceiver(broadcastReceiver);
    }
    private void handleVideoIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        Bundle data = intent.getExtras();
        if (data == null) {
            return;
        }
        // The system delivers the push data as strings; intents without "type" are ignored, and
        // only type 4 opens a link.
        String intentType = data.getString("type");
        // For example, type "4" with key-content-id "abc" opens the watch page for id abc. When
        // key-content-id is absent, the newsId value is used as the id instead.
        if("4".equals(intentType)){
            String videoId;
            if(data.containsKey("key-content-id")) {
                videoId = data.getString("key-content-id");
            } else {
                videoId = data.getString("newsId");
            }
            openLink(videoId);
        }
    }
    /**
     * The id is a YouTube video id, as ContainerActivity reads it from the same push.
     */
    private void openLink(String videoId) {
        // The close button shows the app's back icon and the toolbar takes the primary color. The
        // keep-alive extra is added before opening, and WebViewFallback is passed in case no
        // Custom Tabs browser can open the link.
        String url = "https://www.youtube.com/watch?v=" + videoId;
        Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_back_button);
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder()
                .addDefaultShareMenuItem()
                .setToolbarColor(getResources().getColor(R.color.colorPrimary))
                .setShowTitle(true)
                .setCloseButtonIcon(icon);
        CustomTabsIntent customTabsIntent = builder.build();
        CustomTabsHelper.addKeepAliveExtra(this, customTabsIntent.intent);
        CustomTabsHelper.openCustomTab(this, customTabsIntent,
                Uri.parse(url),
                new WebViewFallback());
    }

    private void initStatusBar() {
        // Only API levels 19 and 20 get a translucent status bar tinted white. Below 19 and from
        // 21 on, the window is left unchanged here.
        if (Build.VERSION.SDK_INT >= 19 && Build.VERSION.SDK_INT < 21) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setTintColor(ContextCompat.getColor(this, R.color.white));
        }
    }


    /**
     * Unlike the other menu items, Products opens ContainerActivity with no page argument. It is
     * also the only handler that takes the clicked view.
     */
    @OnClick(R.id.menu_item_products)
    public void onClickProducts(View sender) {
        ContainerActivity.start(MainActivity.this);

    }

    /**
     * Each menu handler from here on picks a ContainerActivity page by putting its page name under
     * "extra-key-item-page".
     */
    @OnClick(R.id.menu_item_culture_protection)
    public void onClickCultures() {
        Bundle args = new Bundle();
        args.putString("extra-key-item-page", "cultures-page");
        ContainerActivity.start(this, args);
    }

    @OnClick(R.id.menu_item_calculator)
    public void onClickCalculator() {
        Bundle args = new Bundle();
        args.putString("extra-key-item-page", "calculator-page");
        ContainerActivity.start(this, args);
        // The analytics event is logged after navigation starts, and only for the calculator
        // opened from this menu.
        FacebookEventLogger.logCalculatorFromMainMenuEvent(this);
    }

    @OnClick(R.id.menu_item_info_and_services)
    public void onClickInformationAndServices() {
        Bundle args = new Bundle();
        args.putString("extra-key-item-page", "information-and-services");
        ContainerActivity.start(this, args);
    }

    @OnClick(R.id.menu_item_news)
    public void onClickNews() {
        Bundle args = new Bundle();
        args.putString("extra-key-item-page", "news-page");
        ContainerActivity.start(this, args);
    }

    @OnClick(R.id.menu_item_contacts_distributors)
    public void onClickContactsAndDistributors() {
        Bundle args = new Bundle();
        args.putString("extra-key-item-page", "contact_distributors-page");
        ContainerActivity.start(this, args);
    }

    @OnClick(R.id.menu_item_cabinet)
    public void onClickPersonalOffice() {
        Bundle args = new Bundle();
        args.putString("extra-key-item-page", "auth-page");
        ContainerActivity.start(this, args);
    }

    @OnClick(R.id.btnFavourites)
    public void onClickFavourites() {
        Bundle args = new Bundle();
        args.putString("extra-key-item-page", "favorite-page");
        ContainerActivity.start(this, args);
    }

    @OnClick(R.id.btnCart)
    public void onClickCart() {
        Bundle args = new Bundle();
        args.putString("extra-key-item-page", "cart-page");
        ContainerActivity.start(this, args);
    }

    @OnClick(R.id.menu_item_video)
    public void onClickVideo() {
        Bundle args = new Bundle();
        args.putString("extra-key-item-page", "video-page");
        ContainerActivity.start(this, args);
    }
}
