/*
 * Handles the Facebook banner on the simulator screen. On error it makes the view from getAdView
 * visible and calls requestAds; load, click and impression events are ignored.
 */
package app.ui;

import android.view.View;

import bloodpressure.logdiary.activity.simulatorActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

public class SimulatorAdListener implements AdListener {
    public final simulatorActivity activity;

    public SimulatorAdListener(simulatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Ad ad, AdError error) {
        simulatorActivity.getAdView(this.activity).setVisibility(View.VISIBLE);
        simulatorActivity.requestAds(this.activity);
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
