/*
 * Splash activity that sets up the StartApp, Facebook and Audience Network SDKs and logs an app
 * activation event. It hides the action bar and, after two seconds, runs SplashNavigationRunnable
 * with this activity. It also carries interstitial helpers for AdMob, Facebook and StartApp, each
 * wired to its own listener, plus static forwarders taking the screen as argument. onDestroy
 * releases the interstitials that were created.
 */
package bloodpressure.logdiary.activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import bloodpressure.logdiary.R;

import com.facebook.FacebookSdk;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.AdRequest;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import app.ui.SplashAdCallback;
import app.ui.SplashAdEventListener;
import app.ui.SplashInterstitialAdListener;
import app.ui.SplashNavigationRunnable;

public class SplashScreen extends AppCompatActivity {

    /**
     * Null until loadAdmobInterstitial runs; onDestroy clears it only if set.
     */
    public com.google.android.gms.ads.InterstitialAd admobInterstitial;

    /**
     * Null until loadFbInterstitial runs; each call replaces it.
     */
    public InterstitialAd fbInterstitial;

    /**
     * Static forwarders: each calls the instance method on, or returns the field of, the screen
     * passed in.
     */
    public static void triggerLoadFbInterstitial(SplashScreen screen) {
        screen.loadFbInterstitial();
    }

    public static InterstitialAd getFbInterstitial(SplashScreen screen) {
        return screen.fbInterstitial;
    }

    public static void triggerStartAppAd(SplashScreen screen) {
        screen.showStartAppAd();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The StartApp SDK is set up before the layout is inflated, with its own splash turned
        // off.
        StartAppSDK.init(this, getResources().getString(R.string.startAppid), true);
        StartAppAd.disableSplash();


        // The Facebook SDK is initialised with the application context before activateApp logs the
        // activation for this activity.
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(SplashScreen.this);

        setContentView(R.layout.activity_splash_screen);

        AudienceNetworkAds.initialize(this);

        getSupportActionBar().hide();


        // The Handler is created on the main thread, so the runnable runs there 2000 ms (two
        // seconds) later, with this activity as its argument.
        new Handler().postDelayed(new SplashNavigationRunnable(SplashScreen.this), 2000);

    }

    @Override
    public void onDestroy() {
        // Only interstitials that were created are released. The AdMob one is released only by
        // dropping the reference.
        if (fbInterstitial != null) {
            fbInterstitial.destroy();
        }
        if (admobInterstitial != null) {
            admobInterstitial = null;
        }
        super.onDestroy();
    }

    public void loadAdmobInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // Each call builds a new interstitial with the unit id from resources. SplashAdCallback
        // receives its events.
        admobInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
        admobInterstitial.setAdUnitId(getResources().getString(R.string.admobinterstitialid));
        admobInterstitial.loadAd(adRequest);
        admobInterstitial.setAdListener(new SplashAdCallback(this));
    }

    public void showAdmobInterstitial() {
        // Precondition: loadAdmobInterstitial must have run first, as the field is null until
        // then. If the ad has not loaded, nothing is shown.
        if (admobInterstitial.isLoaded()) {
            admobInterstitial.show();
        }
    }

    public final void loadFbInterstitial() {
        fbInterstitial = new InterstitialAd(this, getResources().getString(R.string.fbinterstitialid));
        // The listener is attached before loadAd so it receives the load result.
        fbInterstitial.setAdListener(new SplashInterstitialAdListener(this));
        fbInterstitial.loadAd();
    }

    public final void showStartAppAd() {
        StartAppAd startAppAd = new StartAppAd(this);
        // SplashAdEventListener gets the same StartAppAd instance that is loading.
        startAppAd.loadAd(new SplashAdEventListener(this, startAppAd));
    }

    /**
     * Blocks until a one-packet ping exits, two seconds at most. It is true only for exit status 0,
     * and an exception gives false.
     */
    public Boolean pingGoogle() {
        {
            // -w 2: ping exits within two seconds, even when no reply comes.
            String cmd = "ping -c 1 -w 2 www.google.com";
            try {
                Process process = Runtime.getRuntime().exec(cmd);
                // waitFor blocks the calling thread until ping exits; -w 2 bounds that wait.
                int exitValue = process.waitFor();
                process.destroy();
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
     * True only when the active network and at least one of Wi-Fi or mobile are connected or
     * connecting. The per-type lookups can be null, hence the checks.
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
