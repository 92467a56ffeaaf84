/*
 * Listens to the Google Mobile Ads interstitial for the history page: a failed load moves on to
 * triggerStartAppAd, a loaded ad is shown at once, and closing it opens
 * pageClasses[pendingAdTarget].
 */
package app.ui;

import android.content.Intent;

import bloodpressure.logdiary.activity.HistoryPage;

import com.google.android.gms.ads.AdListener;

public class HistoryPageCallback extends AdListener {
    public final HistoryPage page;

    public HistoryPageCallback(HistoryPage page) {
        this.page = page;
    }

    @Override
    public void onAdFailedToLoad(int error) {
        HistoryPage.triggerStartAppAd(this.page);
    }

    @Override
    public void onAdLoaded() {
        page.showAdmobInterstitial();
    }

    @Override
    public void onAdClosed() {
        page.startActivity(new Intent(page, page.pageClasses[page.pendingAdTarget]));
    }
}
