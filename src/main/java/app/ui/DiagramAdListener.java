/*
 * Reacts to a Facebook banner on the diagram screen. When it fails to load, the view from
 * DiagramHistory.getAdView is made visible and DiagramHistory.loadAdFor is called; the load, click
 * and impression callbacks do nothing.
 */
package app.ui;

import android.view.View;

import bloodpressure.logdiary.activity.DiagramHistory;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

public class DiagramAdListener implements AdListener {
    public final DiagramHistory activity;

    public DiagramAdListener(DiagramHistory activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Ad ad, AdError error) {
        DiagramHistory.getAdView(this.activity).setVisibility(View.VISIBLE);
        DiagramHistory.loadAdFor(this.activity);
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
