/*
 * Hides the simulatorActivity AdMob view as soon as its ad fails to load, so the screen shows no
 * blank banner.
 */
package app.ui.listener;

import android.view.View;

import bloodpressure.logdiary.activity.simulatorActivity;

import com.google.android.gms.ads.AdListener;

/**
 * AdMob banner listener for simulatorActivity: when the banner fails too, it is hidden again.
 */
public class AdLoadListener extends AdListener {
    public final simulatorActivity activity;

    public AdLoadListener(simulatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int error) {
        // The same result follows for every error code, and the view is reached through
        // simulatorActivity's static accessor at failure time.
        simulatorActivity.getAdView(this.activity).setVisibility(View.GONE);
    }
}
