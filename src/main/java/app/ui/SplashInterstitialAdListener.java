/*
 * Handles the Facebook interstitial on the splash screen. A loaded ad is shown immediately, an
 * error passes control to screen.loadAdmobInterstitial, and dismissing the ad opens HistoryPage
 * and finishes the splash.
 */
package app.ui;

import android.content.Intent;

import bloodpressure.logdiary.activity.HistoryPage;
import bloodpressure.logdiary.activity.SplashScreen;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public class SplashInterstitialAdListener implements InterstitialAdListener {
    public final SplashScreen screen;

    public SplashInterstitialAdListener(SplashScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onError(Ad ad, AdError error) {
        // No navigation happens here; the next step depends on loadAdmobInterstitial.
        this.screen.loadAdmobInterstitial();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        SplashScreen.getFbInterstitial(this.screen).show();
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        this.screen.startActivity(new Intent(this.screen, HistoryPage.class));
        this.screen.finish();
    }
}
