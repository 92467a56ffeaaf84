/*
 * A tap on the finger image ends the scan display: both scan views are hidden and whitescning is
 * restored, the same reset done on release.
 */
package app.ui;

import android.view.View;

import bloodpressure.logdiary.R;

public class ScanClickListener implements View.OnClickListener {
    public final ScanTouchListener owner;

    public ScanClickListener(ScanTouchListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        this.owner.activity.scanLine.setVisibility(View.GONE);
        this.owner.activity.scanLineLayout.setVisibility(View.GONE);
        this.owner.activity.fingerImage.setImageResource(R.drawable.whitescning);
    }
}
