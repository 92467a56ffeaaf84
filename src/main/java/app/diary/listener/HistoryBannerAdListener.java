package app.diary.listener;

import android.view.View;

import bloodpressure.logdiary.activity.HistoryPage;

/**
 * AdMob banner listener for HistoryPage: when the banner fails too, it is hidden again.
 */
public class HistoryBannerAdListener extends f.g.b.a.a.a_2 {
    public final HistoryPage page;

    public HistoryBannerAdListener(HistoryPage page) {
        this.page = page;
    }

    @Override
    public void a(int error) {
        HistoryPage.getAdmobBanner(this.page).setVisibility(View.GONE);
    }
}
