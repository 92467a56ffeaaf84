/*
 * Closes the dialog given to its constructor whenever the view this listener is set on is clicked,
 * so one listener instance belongs to exactly one dialog.
 */
package app.diary.listener;

import android.app.Dialog;
import android.view.View;

import bloodpressure.logdiary.activity.HistoryPage;

public class OptimalTipsCloseClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public OptimalTipsCloseClickListener(HistoryPage page, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // cancel() also runs any OnCancelListener on the dialog before dismissing it.
        this.dialog.cancel();
    }
}
