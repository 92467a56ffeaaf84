package app.ui;

import android.view.View;

import bloodpressure.logdiary.activity.HistoryPage;

public class FabToggleClickListener implements View.OnClickListener {
    public final HistoryPage page;

    public FabToggleClickListener(HistoryPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        // Nothing happens when a() returns false.
        if (HistoryPage.getFabMenu(this.page).a()) {
            HistoryPage.getFabMenu(this.page).a(true);
        }
    }
}
