/*
 * Hides the DiagramHistory AdMob view when its ad fails to load, leaving no empty ad slot on the
 * graph screen.
 */
package app.history.ui;

import android.view.View;

import bloodpressure.logdiary.activity.DiagramHistory;

import com.google.android.gms.ads.AdListener;

/**
 * AdMob banner listener for DiagramHistory: when the banner fails too, it is hidden again.
 */
public class DiagramGoogleAdListener extends AdListener {
    public final DiagramHistory activity;

    public DiagramGoogleAdListener(DiagramHistory activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int error) {
        // The error code is ignored, and the view is fetched through DiagramHistory's static
        // accessor when the failure arrives.
        DiagramHistory.getAdView(this.activity).setVisibility(View.GONE);
    }
}
