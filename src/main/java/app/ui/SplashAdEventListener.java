/*
 * Receives the StartApp load result for the splash screen. A received ad is shown with a
 * SplashAdDisplayListener built on this listener, and a failed load goes straight to HistoryPage.
 */
package app.ui;

import android.content.Intent;

import bloodpressure.logdiary.activity.HistoryPage;
import bloodpressure.logdiary.activity.SplashScreen;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class SplashAdEventListener implements AdEventListener {
    public final SplashScreen screen;
    public final StartAppAd ad;

    public SplashAdEventListener(SplashScreen screen, StartAppAd ad) {
        this.screen = screen;
        this.ad = ad;
    }

    @Override
    public void onReceiveAd(Ad ad) {
        this.ad.showAd(new SplashAdDisplayListener(this));
    }

    @Override
    public void onFailedToReceiveAd(Ad ad) {
        this.screen.startActivity(new Intent(this.screen, HistoryPage.class));
        // The splash is finished so back navigation cannot return to it.
        this.screen.finish();
    }
}
