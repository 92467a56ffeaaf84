package app.ui;

import android.content.Intent;

import bloodpressure.logdiary.activity.HistoryPage;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

/**
 * Once a StartApp ad is hidden, or fails to show, this opens pageClasses[pendingAdTarget], so that
 * index must still be valid.
 */
public class HistoryAdDisplayListener implements AdDisplayListener {
    public final HistoryAdEventListener listener;

    public HistoryAdDisplayListener(HistoryAdEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void adHidden(Ad ad) {
        HistoryPage page = this.listener.page;
        page.startActivity(new Intent(page, page.pageClasses[page.pendingAdTarget]));
    }

    @Override
    public void adDisplayed(Ad ad) {
    }

    @Override
    public void adClicked(Ad ad) {
    }

    @Override
    public void adNotDisplayed(Ad ad) {
        adHidden(ad);
    }
}
