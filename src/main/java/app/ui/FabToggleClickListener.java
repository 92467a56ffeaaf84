/*
 * Closes the history page's floating action menu with animation when tapped, but only if the menu
 * is currently open.
 */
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
        // Nothing happens when the menu is closed.
        if (HistoryPage.getFabMenu(this.page).isOpened()) {
            HistoryPage.getFabMenu(this.page).close(true);
        }
    }
}
