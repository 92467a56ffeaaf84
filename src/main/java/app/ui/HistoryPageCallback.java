package app.ui;

import android.content.Intent;

import bloodpressure.logdiary.activity.HistoryPage;

/**
 * Ad callback for HistoryPage. Navigation goes to the page chosen by pendingAdTarget.
 */
public class HistoryPageCallback extends f.g.b.a.a.a_2 {
    public final HistoryPage page;

    public HistoryPageCallback(HistoryPage page) {
        this.page = page;
    }

    @Override
    public void a(int error) {
        HistoryPage.triggerStartAppAd(this.page);
    }

    @Override
    public void d() {
        page.showAdmobInterstitial();
    }

    @Override
    public void a() {
        // HistoryPage is not finished, so back returns to it.
        page.startActivity(new Intent(page, page.pageClasses[page.pendingAdTarget]));
    }
}
