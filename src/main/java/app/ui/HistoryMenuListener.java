/*
 * Accepts floating action menu toggle events and ignores them; the HistoryPage argument is not
 * stored.
 */
package app.ui;

import bloodpressure.logdiary.activity.HistoryPage;

import com.github.clans.fab.FloatingActionMenu;

public class HistoryMenuListener implements FloatingActionMenu.OnMenuToggleListener {
    public HistoryMenuListener(HistoryPage historyPage) {
    }

    @Override
    public void onMenuToggle(boolean opened) {
    }
}
