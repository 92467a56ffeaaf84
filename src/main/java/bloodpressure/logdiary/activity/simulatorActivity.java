/*
 * Runs a blood-pressure simulator screen: onCreate initializes the StartApp SDK, inflates the
 * layout, binds the view fields, and attaches like, dislike and scan-touch listeners from separate
 * classes, while this activity handles clicks on the volume button and the finger image. A
 * Facebook banner is added only when ads are enabled and both network checks pass. Seventeen fixed
 * string triples are then fed through CommonUtils.addSimulatorEntry into the readings list, and
 * the "number" key in the "machine" preferences is seeded. Public fields plus the static getAdView
 * and requestAds helpers let the outside listener classes read and drive this activity's state,
 * and onDestroy releases whichever ad views exist.
 */
package bloodpressure.logdiary.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bloodpressure.logdiary.R;

import com.facebook.ads.AdSize;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import app.ui.listener.AdLoadListener;
import app.ui.listener.DislikeClickListener;
import app.ui.listener.LikeClickListener;
import app.ui.ScanAnimationListener;
import app.ui.ScanTouchListener;
import app.ui.SimulatorAdListener;

import app.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class simulatorActivity extends AppCompatActivity implements View.OnClickListener {
    public TextView pulseText, diastolicText, systolicText;
    public ImageView scanLine, fingerImage, likeButton, dislikeButton, volumeButton;
    public Animation animation;
    public RelativeLayout scanLineLayout;
    /**
     * Starts true; onClick flips it together with the volume icon, so the flag and the shown
     * drawable stay in step.
     */
    public boolean soundOn = true;
    public AdView adView;
    public com.facebook.ads.AdView fbAdView;
    /**
     * Created empty in onCreate before any simulator entry is added, since every addSimulatorEntry
     * call receives this list.
     */
    public List<Reading> readings;

    /**
     * Both are set at the end of onCreate and point at the private "machine" preferences file.
     */
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;

    /**
     * Inner (non-static) class, so each Reading holds a reference to its activity; values are kept
     * as the strings passed in, not parsed.
     */
    public class Reading {
        public String systolic, diastolic, pulse;

        public Reading(String systolic, String diastolic, String pulse) {
            this.systolic = systolic;
            this.diastolic = diastolic;
            this.pulse = pulse;
        }
    }

    // Checks real connectivity by pinging a public host once.
    public Boolean canReachGoogle() {
        try {
            // waitFor blocks the calling thread until ping exits, which -w 2 bounds to two
            // seconds; from onCreate this is the UI thread. Exit status 0 means a reply came back;
            // an exec failure or interrupt yields false.
            Process process = Runtime.getRuntime().exec("ping -c 1 -w 2 www.google.com");
            int exitValue = process.waitFor();
            process.destroy();
            return (exitValue == 0);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every ACTION_DOWN anywhere in the window hides the scan line and its layout first;
        // returning the super result still dispatches the touch to the target view, so the finger
        // image's touch listener runs after this.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            scanLineLayout.setVisibility(View.GONE);
            scanLine.setVisibility(View.GONE);
        }
        return super.dispatchTouchEvent(ev);
    }


    @Override
    public void onClick(View view) {

        // Only the volume button changes state here; fingerImage is also routed to this listener,
        // but its clicks match no branch and have no effect in this method.
        if (view == volumeButton) {
            if (soundOn) {
                volumeButton.setImageResource(R.drawable.mute);
                soundOn = false;
            } else {
                volumeButton.setImageResource(R.drawable.volum);
                soundOn = true;
            }
        }
    }

    @Override
    public void onCreate(Bundle b) {


        super.onCreate(b);
        // StartApp init and splash suppression run before the layout is inflated.
        StartAppSDK.init(this, getResources().getString(R.string.startAppid), true);
        StartAppAd.disableSplash();
        setContentView(R.layout.activity_simulator);
        // getSupportActionBar is dereferenced directly, so the activity theme must supply an
        // action bar; the up arrow enabled here is handled by onSupportNavigateUp.
        getSupportActionBar().setTitle("Simulator BP");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        readings = new ArrayList<Reading>();

        pulseText = (TextView) findViewById(R.id.simpul);
        diastolicText = (TextView) findViewById(R.id.simdia);
        systolicText = (TextView) findViewById(R.id.simsys);
        scanLine = (ImageView) findViewById(R.id.scanline);
        scanLineLayout = (RelativeLayout) findViewById(R.id.scanlinelayout);
        fingerImage = (ImageView) findViewById(R.id.scanfingure);
        likeButton = (ImageView) findViewById(R.id.imglike);
        dislikeButton = (ImageView) findViewById(R.id.imgdislime);
        volumeButton = (ImageView) findViewById(R.id.volume);
        adView = (AdView) findViewById(R.id.adView);
        dislikeButton.setOnClickListener(new DislikeClickListener(this));
        likeButton.setOnClickListener(new LikeClickListener(this));


        volumeButton.setOnClickListener(this);

        fingerImage.setOnClickListener(this);
        fingerImage.setOnTouchListener(new ScanTouchListener(this));

        // Order matters: the blocking ping runs only when ads are enabled and Wi-Fi or mobile data
        // is up. If any check fails, fbAdView stays null, which onDestroy allows for.
        if (MainActivity.adsEnabled && isNetworkAvailable(this) && canReachGoogle()) {
            fbAdView = new com.facebook.ads.AdView(this, getResources().getString(R.string.fbbannerid), AdSize.BANNER_HEIGHT_50);
            LinearLayout adContainer = (LinearLayout) this.findViewById(R.id.banner_container);
            adContainer.addView(fbAdView);
            fbAdView.setAdListener(new SimulatorAdListener(this));
            fbAdView.loadAd();
        }

        //ADDING ENTRIES
        CommonUtils.addSimulatorEntry(this, "126", "79", "71", readings);
        CommonUtils.addSimulatorEntry(this, "132", "71", "69", readings);
        CommonUtils.addSimulatorEntry(this, "130", "70", "74", readings);
        CommonUtils.addSimulatorEntry(this, "125", "75", "70", readings);
        CommonUtils.addSimulatorEntry(this, "128", "76", "75", readings);
        CommonUtils.addSimulatorEntry(this, "126", "75", "73", readings);
        CommonUtils.addSimulatorEntry(this, "129", "74", "69", readings);
        CommonUtils.addSimulatorEntry(this, "124", "75", "73", readings);
        CommonUtils.addSimulatorEntry(this, "127", "71", "70", readings);
        CommonUtils.addSimulatorEntry(this, "132", "72", "70", readings);
        CommonUtils.addSimulatorEntry(this, "131", "75", "69", readings);
        CommonUtils.addSimulatorEntry(this, "129", "77", "70", readings);
        CommonUtils.addSimulatorEntry(this, "124", "79", "73", readings);
        CommonUtils.addSimulatorEntry(this, "133", "76", "68", readings);
        CommonUtils.addSimulatorEntry(this, "125", "70", "76", readings);
        CommonUtils.addSimulatorEntry(this, "130", "79", "77", readings);
        CommonUtils.addSimulatorEntry(this, "135", "69", "73", readings);


        prefs = getSharedPreferences("machine", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        // A missing key and a stored empty string both read as "" and are reset to "0"; any other
        // stored value, even a non-numeric one, is left alone. commit writes synchronously on this
        // thread.
        if (prefs.getString("number", "").equals("")) {
            prefsEditor.putString("number", "0");
            prefsEditor.commit();
        }

    }

    /**
     * Builds a default AdRequest and starts loading it into the layout's adView, attaching the
     * listener after loadAd; outside classes reach this through requestAds.
     */
    public final void loadAds() {
        // Create an ad request..
        AdRequest adRequest = new AdRequest.Builder().build();
        // Start loading the ad.
        adView.loadAd(adRequest);
        adView.setAdListener(new AdLoadListener(this));


    }

    /**
     * Static accessor that lets classes holding an activity reference read its adView.
     */
    public static AdView getAdView(simulatorActivity simulatorActivity) {
        return simulatorActivity.adView;
    }

    public static void requestAds(simulatorActivity simulatorActivity) {
        simulatorActivity.loadAds();
    }


    @Override
    public void onDestroy() {
        // adView comes from findViewById and fbAdView is created only when the ad checks in
        // onCreate pass, so each is null-checked before destroy; super.onDestroy runs last.
        if (adView != null)
            adView.destroy();
        if (fbAdView != null)
            fbAdView.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Closes the activity when the action bar up arrow is pressed and reports the event as
        // handled.
        finish();
        return true;
    }


    public void bindAnimationListener() {


        // animation is dereferenced directly, so it must be assigned before this call or a
        // NullPointerException is thrown.
        animation.setAnimationListener(new ScanAnimationListener(this));
    }


    public boolean isNetworkAvailable(final Context context) {
        final ConnectivityManager connectivityManager = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network, or one that is neither connected nor connecting, gives false without
        // checking specific transports.
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnectedOrConnecting())
            return false;
        NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobileDataInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // && binds tighter than ||, so this is true if either mobile data or Wi-Fi is connected or
        // connecting. Example: an active network of another type with both of these down returns
        // false.
        if (mobileDataInfo != null && mobileDataInfo.isConnectedOrConnecting() || (wifiInfo != null && wifiInfo.isConnectedOrConnecting())) {
            return true;
        }
        return false;
    }
}
