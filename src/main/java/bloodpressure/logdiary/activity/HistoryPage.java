/*
 * Shows the saved systolic, diastolic and pulse records, and hosts a navigation drawer, a floating
 * action menu and several ad formats. onCreate binds the views and may add a Facebook banner. It
 * then creates the HistoryDbHelper shared through SharedState and calls loadRecords, which
 * switches between an empty-list layout and a RecyclerView list. onClick routes drawer and toolbar
 * taps: tip items open bottom dialogs, and section headers expand or collapse. The diagram, graph
 * and simulator items either open their page at once or set pendingAdTarget and start a Facebook
 * interstitial load. The static trigger and getter methods reach the same members through a page
 * passed as argument.
 */
package bloodpressure.logdiary.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bloodpressure.logdiary.R;
import bloodpressure.logdiary.model.UserModel;

import com.facebook.ads.AdSize;
import com.facebook.ads.InterstitialAd;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import app.history.adapter.HistoryAdapter;
import app.history.db.HistoryDbHelper;
import app.ui.DialogCancelClickListener;
import app.ui.DialogCloseClickListener;
import app.ui.FabAddClickListener;
import app.ui.FabToggleClickListener;
import app.ui.HistoryAdEventListener;
import app.diary.listener.HistoryBannerAdListener;
import app.ui.HistoryInterstitialAdListener;
import app.ui.HistoryMenuListener;
import app.ui.HistoryPageAdListener;
import app.ui.HistoryPageCallback;
import app.ui.HistoryStartClickListener;
import app.diary.listener.OptimalTipsCloseClickListener;
import app.ui.SaveRecordClickListener;

import core.data.store.SharedState;

import java.util.ArrayList;
import java.util.List;

public class HistoryPage extends AppCompatActivity implements View.OnClickListener {

    public Toolbar toolbar;

    /**
     * Whether the drawer's tips section is open. It starts false, so the first tap on tipsNavItem
     * expands it; onClick keeps it in step with tipsArrow and tipsLayout.
     */
    public boolean tipsExpanded;

    /**
     * Same role as tipsExpanded, for the history section with historyArrow and historyLayout.
     */
    public boolean historyExpanded;

    public TextView diagramButton;

    public TextView historyMenuItem;

    public TextView addNewItem;

    public TextView graphItem;

    public TextView generalTipsItem;

    public TextView optimalTipsItem;

    public ImageView tipsArrow;

    public ImageView historyArrow;

    public RecyclerView recyclerView;

    public RelativeLayout emptyListLayout;

    public RelativeLayout listLayout;

    public RelativeLayout tipsNavItem;

    public RelativeLayout simulatorNavItem;

    public RelativeLayout historyNavItem;

    public AdView admobBanner;

    /**
     * Index into pageClasses, one of the TARGET_ constants, that onClick sets just before calling
     * loadFbInterstitial. Nothing in this class reads it back.
     */
    public int pendingAdTarget;

    /**
     * 0 selects DiagramHistory in pageClasses; the diagram button and graph item both use it.
     */
    public static final int TARGET_DIAGRAM_HISTORY = 0;
    /**
     * 1 selects simulatorActivity in pageClasses; only the simulator drawer item uses it.
     */
    public static final int TARGET_SIMULATOR = 1;

    public LinearLayout tipsLayout;

    public LinearLayout historyLayout;

    public DrawerLayout drawerLayout;

    public ActionBarDrawerToggle drawerToggle;

    /**
     * The same helper that onCreate stores in SharedState.historyDatabase. loadRecords
     * dereferences it, so it must be set before the first loadRecords call.
     */
    public HistoryDbHelper database;

    /**
     * Holds an empty list until the first loadRecords call, which replaces the whole list with a
     * fresh read.
     */
    public List<UserModel> records;

    /**
     * Stays null unless the banner conditions in onCreate all hold, so each use must check for
     * null.
     */
    public com.facebook.ads.AdView fbBanner;

    /**
     * Null until loadAdmobInterstitial runs; each call replaces it with a new instance.
     */
    public com.google.android.gms.ads.InterstitialAd admobInterstitial;

    /**
     * Null until loadFbInterstitial runs. Each call replaces it, and onDestroy destroys only the
     * instance held at that time.
     */
    public com.facebook.ads.InterstitialAd fbInterstitial;


    public FloatingActionButton fabScan;
    public FloatingActionButton fabAddNew;
    public FloatingActionMenu fabMenu;

    // Indexed by the TARGET_ constants
    public Class[] pageClasses = {
            DiagramHistory.class,
            simulatorActivity.class
    };

    /**
     * Static access to this page taking the page as argument. Like the other static trigger and
     * get methods below it, it only returns a field of the given page or calls the matching
     * instance method on it.
     */
    public static FloatingActionMenu getFabMenu(HistoryPage page) {
        return page.fabMenu;
    }

    public static void triggerAddItemDialog(HistoryPage page) {
        page.showAddItemDialog();
    }

    public static void triggerLoadFbInterstitial(HistoryPage page) {
        page.loadFbInterstitial();
    }

    public static void triggerLoadRecords(HistoryPage page) {
        page.loadRecords();
    }

    public static InterstitialAd getFbInterstitial(HistoryPage page) {
        return page.fbInterstitial;
    }

    public static void triggerStartAppAd(HistoryPage page) {
        page.showStartAppAd();
    }

    public static AdView getAdmobBanner(HistoryPage page) {
        return page.admobBanner;
    }

    public static void triggerLoadAdmobBanner(HistoryPage page) {
        page.loadAdmobBanner();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Any new touch anywhere on the screen closes an open floating menu first. The event is
        // still passed on below, so the touched view handles it too. fabMenu is bound in onCreate,
        // before touches can arrive.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (fabMenu.isOpened()) {
                fabMenu.close(true);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The StartApp SDK is set up before the layout is inflated, with its own splash screen
        // turned off.
        StartAppSDK.init(this, getResources().getString(R.string.startAppid), true);
        StartAppAd.disableSplash();

        setContentView(R.layout.activity_history_page);

        toolbar = (Toolbar) findViewById(R.id.toolbar);

        diagramButton = (TextView) findViewById(R.id.toolbardiagram);

        admobBanner = (AdView) findViewById(R.id.adView);
        // The title is set before setSupportActionBar so the action bar shows it from the start.
        toolbar.setTitle("History");
        setSupportActionBar(toolbar);


        fabMenu = (FloatingActionMenu) findViewById(R.id.fab_menu);
        fabScan = (FloatingActionButton) findViewById(R.id.fabscan);
        fabAddNew = (FloatingActionButton) findViewById(R.id.fabaddicon);

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The toggle ties the toolbar's drawer icon to drawerLayout; registering it as a listener
        // and calling syncState makes the icon match the drawer's current open or closed state.
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();

        recyclerView = (RecyclerView) findViewById(R.id.listrecyclerid);
        records = new ArrayList<>();

        emptyListLayout = (RelativeLayout) findViewById(R.id.listiszero);
        listLayout = (RelativeLayout) findViewById(R.id.listisnotzero);

        tipsNavItem = (RelativeLayout) findViewById(R.id.nav_tipLayout);
        historyNavItem = (RelativeLayout) findViewById(R.id.nav_history);
        simulatorNavItem = (RelativeLayout) findViewById(R.id.simulatorBp);


        tipsLayout = (LinearLayout) findViewById(R.id.nav_tips_layout);
        historyLayout = (LinearLayout) findViewById(R.id.nav_historylayout);

        historyMenuItem = (TextView) findViewById(R.id.historylist);
        addNewItem = (TextView) findViewById(R.id.historyAddnew);
        graphItem = (TextView) findViewById(R.id.historyGraph);
        generalTipsItem = (TextView) findViewById(R.id.tipGeneral);
        optimalTipsItem = (TextView) findViewById(R.id.tipOptipal);


        tipsArrow = (ImageView) findViewById(R.id.imguptips);
        historyArrow = (ImageView) findViewById(R.id.imguphistory);


        // The banner is created only when three things hold: a network is up, the ping succeeds
        // and MainActivity.adsEnabled is set. Otherwise banner_container stays empty and fbBanner
        // stays null, which onDestroy allows for. pingGoogle runs only when ads are enabled, and
        // blocks until the ping process exits.
        if (isNetworkAvailable(this)) {
            Boolean onlineStatus = MainActivity.adsEnabled && pingGoogle();
            if (onlineStatus && MainActivity.adsEnabled) {
                fbBanner = new com.facebook.ads.AdView(this, getResources().getString(R.string.fbbannerid), AdSize.BANNER_HEIGHT_50);
                LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);
                adContainer.addView(fbBanner);
                fbBanner.setAdListener(new HistoryPageAdListener(this));
                fbBanner.loadAd();
            }
        }

        // Database name "Blood_Pressure", schema version 1. The helper is published in SharedState
        // so other classes use the same instance, and database must be assigned before loadRecords
        // below reads it.
        SharedState.historyDatabase = new HistoryDbHelper(getApplicationContext(), "Blood_Pressure", null, 1);
        database = SharedState.historyDatabase;
        //Load Records
        loadRecords();

        // Listeners are attached last, after database and records exist, so a tap on the add or
        // scan button cannot run before the list is set up.
        fabMenu.setClosedOnTouchOutside(true);
        fabMenu.setOnMenuToggleListener(new HistoryMenuListener(this));
        fabMenu.setOnClickListener(new FabToggleClickListener(this));
        fabAddNew.setOnClickListener(new FabAddClickListener(this));
        fabScan.setOnClickListener(new HistoryStartClickListener(this));
    }

    @Override
    public void onDestroy() {
        // Each ad object is released only if it was created. The interstitials and the Facebook
        // banner exist only when their load paths ran. The AdMob interstitial is released only by
        // dropping the reference.
        if (admobBanner != null) {
            admobBanner.destroy();
        }
        if (admobInterstitial != null) {
            admobInterstitial = null;
        }
        if (fbBanner != null) {
            fbBanner.destroy();
        }
        if (fbInterstitial != null) {
            fbInterstitial.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Back closes an open drawer and goes no further; only with the drawer closed does the
        // default handling run and leave the page.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(final View v) {

        // The ad path is taken only when a network is up, ads are enabled and the ping succeeds.
        // Because of the short-circuit, ping runs only when adsEnabled is true. With no network,
        // or with adsEnabled false, DiagramHistory starts at once. On the ad path this branch
        // starts no activity itself; it only records the target and starts the load.
        if (v == diagramButton) {
            boolean networkAvailable = isNetworkAvailable(this);
            if (networkAvailable) {
                boolean onlineStatus = MainActivity.adsEnabled && pingGoogle();
                if (onlineStatus && MainActivity.adsEnabled) {
                    pendingAdTarget = TARGET_DIAGRAM_HISTORY;
                    loadFbInterstitial();
                } else {
                    startActivity(new Intent(HistoryPage.this, DiagramHistory.class));
                }
            } else {
                startActivity(new Intent(HistoryPage.this, DiagramHistory.class));
            }
        }

        if (v == historyMenuItem) {
            DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
            drawer.closeDrawer(GravityCompat.START);
        }

        // The flag, arrow icon and section visibility change together: a tap on a collapsed
        // section shows the up arrow and makes the layout visible, and the next tap reverses all
        // three.
        if (v == tipsNavItem) {
            if (tipsExpanded) {
                tipsExpanded = false;
                tipsArrow.setImageResource(R.drawable.arrowdownicon);
                tipsLayout.setVisibility(View.GONE);
            } else {
                tipsArrow.setImageResource(R.drawable.arrowupicon);
                tipsExpanded = true;
                tipsLayout.setVisibility(View.VISIBLE);
            }
        }

        if (v == historyNavItem) {
            if (historyExpanded) {
                historyArrow.setImageResource(R.drawable.arrowdownicon);
                historyExpanded = false;
                historyLayout.setVisibility(View.GONE);
            } else {
                historyArrow.setImageResource(R.drawable.arrowupicon);
                historyExpanded = true;
                historyLayout.setVisibility(View.VISIBLE);
            }
        }

        if (v == generalTipsItem) {
            final Dialog dialog = new Dialog(HistoryPage.this);
            // The feature must be requested before setContentView.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.viewgeneraltips);
            // The window background is made transparent so only the inflated layout's own
            // background is drawn.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            // copyFrom keeps the dialog's existing window attributes. Only the width, height,
            // gravity and animation are overridden, which gives a full-width dialog anchored to
            // the bottom edge.
            layoutParams.copyFrom(dialog.getWindow().getAttributes());
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setAttributes(layoutParams);

            final ImageView cancelGif = (ImageView) dialog.findViewById(R.id.cancle_add_new);
            // The close listener gets the dialog so it can act on this specific instance.
            cancelGif.setOnClickListener(new DialogCloseClickListener(this, dialog));

            dialog.show();
        }

        if (v == optimalTipsItem) {
            // Same bottom, full-width setup as the general tips dialog, but with the optimal tips
            // layout and its own close listener.
            final Dialog dialog = new Dialog(HistoryPage.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.viewoptimaltips);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(dialog.getWindow().getAttributes());
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setAttributes(layoutParams);

            final ImageView cancelGif = (ImageView) dialog.findViewById(R.id.cancle_add_new);
            cancelGif.setOnClickListener(new OptimalTipsCloseClickListener(this, dialog));

            dialog.show();
        }

        if (v == addNewItem) {
            // The dialog is shown first and the drawer closed afterwards; the dialog is a separate
            // window, so closing the drawer does not hide it.
            showAddItemDialog();
            DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
            drawer.closeDrawer(GravityCompat.START);
        }

        if (v == historyMenuItem) {

        }

        // Same decision as the toolbar diagram button, with the same target: offline, or with ads
        // disabled, DiagramHistory opens directly.
        if (v == graphItem) {
            boolean networkAvailable = isNetworkAvailable(this);
            if (networkAvailable) {
                boolean onlineStatus = MainActivity.adsEnabled && pingGoogle();
                if (onlineStatus && MainActivity.adsEnabled) {
                    pendingAdTarget = TARGET_DIAGRAM_HISTORY;
                    loadFbInterstitial();
                } else {
                    startActivity(new Intent(HistoryPage.this, DiagramHistory.class));
                }
            } else {
                startActivity(new Intent(HistoryPage.this, DiagramHistory.class));
            }
        }

        // Same decision as the diagram button, but the target is TARGET_SIMULATOR and the direct
        // path opens simulatorActivity.
        if (v == simulatorNavItem) {
            boolean networkAvailable = isNetworkAvailable(this);
            if (networkAvailable) {
                boolean onlineStatus = MainActivity.adsEnabled && pingGoogle();
                if (onlineStatus && MainActivity.adsEnabled) {
                    pendingAdTarget = TARGET_SIMULATOR;
                    loadFbInterstitial();
                } else {
                    startActivity(new Intent(HistoryPage.this, simulatorActivity.class));
                }
            } else {
                startActivity(new Intent(HistoryPage.this, simulatorActivity.class));
            }

        }
    }

    /**
     * Dialog for entering systolic, diastolic and pulse values. Saving is left to
     * SaveRecordClickListener, which gets the three input fields and the dialog. Listener classes
     * also open it through triggerAddItemDialog.
     */
    public final void showAddItemDialog() {
        final Dialog dialog = new Dialog(HistoryPage.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.add_new_history_item);
        // The same window setup as the tip dialogs: transparent background, full width, content
        // height, anchored at the bottom, with DialogAnimation.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setAttributes(layoutParams);

        final TextInputLayout systolicInputLayout = (TextInputLayout) dialog.findViewById(R.id.layout_user_add_sys);
        final TextInputLayout diastolicInputLayout = (TextInputLayout) dialog.findViewById(R.id.layout_user_add_dia);
        final TextInputLayout pulseInputLayout = (TextInputLayout) dialog.findViewById(R.id.layout_user_add_pul);

        final TextInputEditText systolicInputEditText = (TextInputEditText) dialog.findViewById(R.id.user_add_sys);
        final TextInputEditText diastolicInputEditText = (TextInputEditText) dialog.findViewById(R.id.user_add_dia);
        final TextInputEditText pulseInputEditText = (TextInputEditText) dialog.findViewById(R.id.user_add_pul);

        final ImageView cancelGif = (ImageView) dialog.findViewById(R.id.cancle_add_new);
        final ImageView okGif = (ImageView) dialog.findViewById(R.id.gif1);


        cancelGif.setOnClickListener(new DialogCancelClickListener(this, dialog));
        // Only the three edit texts and the dialog are passed to the save listener; the page
        // itself goes along as the first argument.
        okGif.setOnClickListener(new SaveRecordClickListener(this, systolicInputEditText, diastolicInputEditText, pulseInputEditText, dialog));


        dialog.show();
    }


    public final void loadAdmobBanner() {
        // Loads a default request into the banner that was found in the layout, then attaches
        // HistoryBannerAdListener.
        AdRequest adRequest = new AdRequest.Builder().build();
        admobBanner.loadAd(adRequest);
        admobBanner.setAdListener(new HistoryBannerAdListener(this));
    }

    public void loadAdmobInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // Each call builds a new interstitial and replaces the previous reference. The unit id
        // comes from string resources, and HistoryPageCallback receives its events.
        admobInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
        admobInterstitial.setAdUnitId(getResources().getString(R.string.admobinterstitialid));
        admobInterstitial.loadAd(adRequest);
        admobInterstitial.setAdListener(new HistoryPageCallback(this));
    }

    public void showAdmobInterstitial() {
        // Precondition: loadAdmobInterstitial must have run, since the field is null until then.
        // If the ad has not finished loading, nothing is shown.
        if (admobInterstitial.isLoaded()) {
            admobInterstitial.show();
        }
    }

    public final void loadFbInterstitial() {
        // A new instance is built on each call. The listener is attached before loadAd so it
        // receives the load result.
        fbInterstitial = new com.facebook.ads.InterstitialAd(this, getResources().getString(R.string.fbinterstitialid));
        fbInterstitial.setAdListener(new HistoryInterstitialAdListener(this));
        fbInterstitial.loadAd();
    }

    public final void showStartAppAd() {
        // The listener receives the same StartAppAd instance that is loading.
        StartAppAd startAppAd = new StartAppAd(this);
        startAppAd.loadAd(new HistoryAdEventListener(this, startAppAd));
    }

    /**
     * Rereads every record from the database, so database must be set first. Listener classes call
     * this through triggerLoadRecords after changes.
     */
    public final void loadRecords() {
        // Both layouts are switched in every case. For example, 0 records shows emptyListLayout
        // and hides listLayout, leaving recyclerView untouched. 3 records hides the empty layout
        // and binds a new adapter.
        records = database.getRecords();

        if (records.size() == 0) {
            emptyListLayout.setVisibility(View.VISIBLE);
            listLayout.setVisibility(View.GONE);
        } else {
            emptyListLayout.setVisibility(View.GONE);
            listLayout.setVisibility(View.VISIBLE);
            // The layout manager and adapter are rebuilt on each non-empty load, so every call
            // shows the freshly read list.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(HistoryPage.this, LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(linearLayoutManager);
            // Keeps up to 20 off-screen item views bound, so they come back without rebinding.
            recyclerView.setItemViewCacheSize(20);
            recyclerView.setHasFixedSize(false);
            // With nested scrolling off, the list does not hand scroll deltas to a scrolling
            // parent.
            recyclerView.setNestedScrollingEnabled(false);
            // The adapter gets the records, the database helper and both layouts.
            HistoryAdapter recycleAdapter = new HistoryAdapter(HistoryPage.this, records, database, emptyListLayout, listLayout);

            recycleAdapter.notifyDataSetChanged();
            recyclerView.setAdapter(recycleAdapter);
        }

    }

    /**
     * Runs the system ping with a single packet. It returns true only for exit status 0, and any
     * exception gives false. It blocks the calling thread until ping exits, two seconds at most.
     */
    public Boolean pingGoogle() {
        {
            // -w 2: ping exits within two seconds, even when no reply comes.
            String cmd = "ping -c 1 -w 2 www.google.com";
            try {
                Process process = Runtime.getRuntime().exec(cmd);
                // waitFor blocks the calling thread until the ping process exits. On this page the
                // calls come from onCreate and onClick.
                int exitValue = process.waitFor();
                process.destroy();
                // Exit status 0 means a reply arrived. Any other status, for example when the host
                // cannot be resolved or no reply comes within two seconds, gives false.
                if (exitValue == 0) {
                    return true;
                } else {
                    return false;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
    }

    /**
     * True only when an active network exists and is connected or connecting, and the Wi-Fi or
     * mobile network is too. For example, an active network of another type with both of those
     * null or down gives false. getNetworkInfo can return null for a type the device lacks, hence
     * the null checks.
     */
    public boolean isNetworkAvailable(Context context) {
        boolean isConnected = false;
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = connectivity.getActiveNetworkInfo();
        if (activeNetwork != null) {
            if (activeNetwork.isConnectedOrConnecting()) {
                NetworkInfo wifiNetwork = connectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo mobileNetwork = connectivity.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                if ((mobileNetwork != null && mobileNetwork.isConnectedOrConnecting())
                        || (wifiNetwork != null && wifiNetwork.isConnectedOrConnecting())) {
                    isConnected = true;
                }
            }
        }

        return isConnected;
    }
}
