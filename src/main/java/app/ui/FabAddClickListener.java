package app.ui;

import android.view.View;

import bloodpressure.logdiary.activity.HistoryPage;

public class FabAddClickListener implements View.OnClickListener {
    public final HistoryPage page;

    public FabAddClickListener(HistoryPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        // Opens the add dialog first, then closes the fab menu, as the start button
        // does.
        HistoryPage.triggerAddItemDialog(this.page);
        HistoryPage.getFabMenu(this.page).close(true);
    }
}
