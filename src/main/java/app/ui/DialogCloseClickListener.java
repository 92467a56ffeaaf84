/*
 * Cancels the given dialog on click, which also triggers any cancel listener set on that dialog.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import bloodpressure.logdiary.activity.HistoryPage;

public class DialogCloseClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public DialogCloseClickListener(HistoryPage page, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.cancel();
    }
}
