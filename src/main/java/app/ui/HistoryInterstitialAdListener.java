/*
 * Handles the Facebook interstitial on the history page. A loaded ad is shown at once, an error
 * hands over to page.loadAdmobInterstitial, and dismissal opens pageClasses[pendingAdTarget], so
 * that index must be set before the load starts.
 */
package app.ui;

import android.content.Intent;

import bloodpressure.logdiary.activity.HistoryPage;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public class HistoryInterstitialAdListener implements InterstitialAdListener {
    public final HistoryPage page;

    public HistoryInterstitialAdListener(HistoryPage page) {
        this.page = page;
    }

    @Override
    public void onError(Ad ad, AdError error) {
        // No navigation happens here; moving on is left to the AdMob step.
        this.page.loadAdmobInterstitial();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        HistoryPage.getFbInterstitial(this.page).show();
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
        this.page.startActivity(new Intent(this.page, this.page.pageClasses[this.page.pendingAdTarget]));
    }
}
