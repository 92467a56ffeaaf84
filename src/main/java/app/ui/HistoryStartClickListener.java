/*
 * Starts the simulator from the history page's fab menu, going through an interstitial first when
 * ads are enabled and the network checks pass.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import bloodpressure.logdiary.activity.HistoryPage;
import bloodpressure.logdiary.activity.MainActivity;
import bloodpressure.logdiary.activity.simulatorActivity;

public class HistoryStartClickListener implements View.OnClickListener {
    public final HistoryPage page;

    public HistoryStartClickListener(HistoryPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        HistoryPage.getFabMenu(this.page).close(true);
        // The checks short-circuit, so pingGoogle runs only when ads are enabled and a network is
        // reported available.
        if (MainActivity.adsEnabled && this.page.isNetworkAvailable(page) && this.page.pingGoogle()) {
            // Set before the load so that every later ad callback opens the simulator.
            this.page.pendingAdTarget = HistoryPage.TARGET_SIMULATOR;
            HistoryPage.triggerLoadFbInterstitial(this.page);
        } else {
            // Without ads the simulator opens directly and pendingAdTarget is left unchanged.
            this.page.startActivity(new Intent(this.page, simulatorActivity.class));
        }
    }
}
