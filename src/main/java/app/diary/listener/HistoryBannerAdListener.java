/*
 * Hides the HistoryPage AdMob banner whenever its ad fails to load. The page reference is kept for
 * the listener's lifetime and is used only to look up that banner view.
 */
package app.diary.listener;

import android.view.View;

import bloodpressure.logdiary.activity.HistoryPage;

import com.google.android.gms.ads.AdListener;

/**
 * AdMob banner listener for HistoryPage: when the banner fails too, it is hidden again.
 */
public class HistoryBannerAdListener extends AdListener {
    public final HistoryPage page;

    public HistoryBannerAdListener(HistoryPage page) {
        this.page = page;
    }

    @Override
    public void onAdFailedToLoad(int error) {
        // Every error code gives the same result, and the view is looked up through HistoryPage's
        // static accessor at the moment of failure.
        HistoryPage.getAdmobBanner(this.page).setVisibility(View.GONE);
    }
}
