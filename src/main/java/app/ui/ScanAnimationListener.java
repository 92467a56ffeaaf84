/*
 * Runs when the simulator's scan animation ends. It may vibrate, shows the reading at the index
 * saved under the "number" preference, saves the following index, and resets the scan views, so
 * successive scans cycle through readings.
 */
package app.ui;

import android.content.Context;
import android.os.Vibrator;
import android.view.View;
import android.view.animation.Animation;

import bloodpressure.logdiary.R;
import bloodpressure.logdiary.activity.simulatorActivity;

public class ScanAnimationListener implements Animation.AnimationListener {
    public final simulatorActivity activity;

    public ScanAnimationListener(simulatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The index is kept as a string and parsed below.
        String currentIndex = this.activity.prefs.getString("number", "");
        // soundOn controls a 100 ms vibration; no sound is played here.
        if (this.activity.soundOn) {
            Vibrator v = (Vibrator) this.activity.getSystemService(Context.VIBRATOR_SERVICE);
            v.vibrate(100);
        }

        // Show the stored reading, then store the next index (wrapping back to 0 after the last one).
        int index = Integer.valueOf(currentIndex);
        for (int i = 0; i < this.activity.readings.size(); i++) {
            // The test compares against the saved string, not the advancing index, so only one i
            // can match. With "2" saved and 5 readings, index becomes 3 at i=2, but i=3 is still
            // compared with 2.
            if (i == Integer.valueOf(currentIndex)) {
                simulatorActivity.Reading reading = this.activity.readings.get(i);

                this.activity.diastolicText.setText(reading.diastolic);
                this.activity.pulseText.setText(reading.pulse);
                this.activity.systolicText.setText(reading.systolic);

                // With 5 readings, stored "4" shows readings.get(4) and stores "0", and stored "2"
                // shows item 2 and stores "3". A stored value outside the list shows nothing and
                // stores nothing.
                if (index == this.activity.readings.size() - 1) {
                    this.activity.prefsEditor.putString("number", String.valueOf(0));
                    index = 0;
                } else {
                    this.activity.prefsEditor.putString("number", String.valueOf(index + 1));
                    index++;
                }
                // commit writes synchronously, so the next scan reads the advanced value.
                this.activity.prefsEditor.commit();
            }
        }

        // Same reset as a released touch: the scan views are hidden and the whitescning image is
        // set back.
        this.activity.scanLine.setVisibility(View.GONE);
        this.activity.scanLineLayout.setVisibility(View.GONE);
        this.activity.fingerImage.setImageResource(R.drawable.whitescning);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
