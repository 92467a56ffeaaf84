/*
 * Listens to the Google Mobile Ads interstitial on the splash screen: a failed load moves on to
 * triggerStartAppAd, a loaded ad is shown at once, and closing it opens HistoryPage.
 */
package app.ui;

import android.content.Intent;

import bloodpressure.logdiary.activity.HistoryPage;
import bloodpressure.logdiary.activity.SplashScreen;

import com.google.android.gms.ads.AdListener;

public class SplashAdCallback extends AdListener {
    public final SplashScreen screen;

    public SplashAdCallback(SplashScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onAdFailedToLoad(int error) {
        SplashScreen.triggerStartAppAd(this.screen);
    }

    @Override
    public void onAdLoaded() {
        this.screen.showAdmobInterstitial();
    }

    @Override
    public void onAdClosed() {
        this.screen.startActivity(new Intent(this.screen, HistoryPage.class));
        // finish removes the splash from the back stack, so back from HistoryPage does not return
        // to it.
        this.screen.finish();
    }
}
