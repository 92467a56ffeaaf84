/*
 * Receives the StartApp load result for the history page, and either outcome ends by opening
 * pageClasses[pendingAdTarget]. A received ad is shown through a HistoryAdDisplayListener that
 * reads the page back through this listener; a failed load opens the target at once.
 */
package app.ui;

import android.content.Intent;

import bloodpressure.logdiary.activity.HistoryPage;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class HistoryAdEventListener implements AdEventListener {
    public final HistoryPage page;
    public final StartAppAd ad;

    public HistoryAdEventListener(HistoryPage page, StartAppAd ad) {
        this.page = page;
        this.ad = ad;
    }

    @Override
    public void onReceiveAd(Ad ad) {
        this.ad.showAd(new HistoryAdDisplayListener(this));
    }

    @Override
    public void onFailedToReceiveAd(Ad ad) {
        this.page.startActivity(new Intent(this.page, this.page.pageClasses[this.page.pendingAdTarget]));
    }
}
