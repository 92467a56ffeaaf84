/*
 * Drives the simulator's finger scan by touch. A press shows the scan views, sets greenscning, may
 * vibrate, attaches the scan animation and installs click and long-click listeners; a release
 * resets the views.
 */
package app.ui;

import android.content.Context;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import bloodpressure.logdiary.R;
import bloodpressure.logdiary.activity.simulatorActivity;

public class ScanTouchListener implements View.OnTouchListener {
    public final simulatorActivity activity;

    public ScanTouchListener(simulatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        // Moves and cancels change nothing; only ACTION_UP resets the views.
        if (action != MotionEvent.ACTION_DOWN) {
            if (action == MotionEvent.ACTION_UP) {
                this.activity.scanLineLayout.setVisibility(View.GONE);
                this.activity.scanLine.setVisibility(View.GONE);
                this.activity.fingerImage.setImageResource(R.drawable.whitescning);
            }
            // Returning false leaves the event unconsumed, so the view's click and long-click
            // handling still runs.
            return false;
        }

        this.activity.scanLineLayout.setVisibility(View.VISIBLE);
        this.activity.fingerImage.setImageResource(R.drawable.greenscning);
        this.activity.scanLine.setVisibility(View.VISIBLE);

        if (this.activity.soundOn) {
            Vibrator v2 = (Vibrator) this.activity.getSystemService(Context.VIBRATOR_SERVICE);
            v2.vibrate(100);
        }

        // A fresh animation is loaded on each press and stored on the activity, replacing the
        // previous one.
        this.activity.animation = AnimationUtils.loadAnimation(this.activity.getApplicationContext(), R.anim.scananim);
        this.activity.scanLine.setAnimation(this.activity.animation);
        // These listeners are replaced on every press.
        this.activity.fingerImage.setOnLongClickListener(new ScanLongClickListener(this));
        this.activity.fingerImage.setOnClickListener(new ScanClickListener(this));

        return false;
    }
}
