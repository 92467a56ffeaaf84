/*
 * Handles the Facebook banner on the history page. On error it makes the AdMob banner view visible
 * and calls triggerLoadAdmobBanner; load, click and impression events are ignored.
 */
package app.ui;

import android.view.View;

import bloodpressure.logdiary.activity.HistoryPage;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

public class HistoryPageAdListener implements AdListener {
    public final HistoryPage page;

    public HistoryPageAdListener(HistoryPage page) {
        this.page = page;
    }

    @Override
    public void onError(Ad ad, AdError error) {
        HistoryPage.getAdmobBanner(this.page).setVisibility(View.VISIBLE);
        HistoryPage.triggerLoadAdmobBanner(this.page);
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
