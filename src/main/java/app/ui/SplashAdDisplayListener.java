package app.ui;

import android.content.Intent;

import bloodpressure.logdiary.activity.HistoryPage;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

/**
 * Runs after the StartApp splash ad closes or fails to show. The user lands on HistoryPage and the
 * splash is finished, so back cannot reach it.
 */
public class SplashAdDisplayListener implements AdDisplayListener {
    public final SplashAdEventListener splashListener;

    public SplashAdDisplayListener(SplashAdEventListener splashListener) {
        this.splashListener = splashListener;
    }

    @Override
    public void adHidden(Ad ad) {
        this.splashListener.screen.startActivity(new Intent(this.splashListener.screen, HistoryPage.class));
        this.splashListener.screen.finish();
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
