/*
 * Answers a tap by showing a short thank-you toast, with the activity as its context; it changes
 * no state, so each tap simply shows another toast.
 */
package app.ui.listener;

import android.view.View;
import android.widget.Toast;

import bloodpressure.logdiary.activity.simulatorActivity;

public class DislikeClickListener implements View.OnClickListener {
    public final simulatorActivity activity;

    public DislikeClickListener(simulatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Toast.makeText(this.activity, "Thanks for your feedback.", Toast.LENGTH_SHORT).show();
    }
}
