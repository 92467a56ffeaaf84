/*
 * Cancels the given dialog when the clicked view is tapped; cancel also runs any cancel listener
 * the dialog has.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import bloodpressure.logdiary.activity.HistoryPage;

public class DialogCancelClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public DialogCancelClickListener(HistoryPage page, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.cancel();
    }
}
