/*
 * After a long press, waits 100 ms on a Handler for the current thread's Looper and then runs
 * ScanStopRunnable.
 */
package app.ui;

import android.os.Handler;
import android.view.View;

public class ScanLongClickListener implements View.OnLongClickListener {
    public final ScanTouchListener owner;

    public ScanLongClickListener(ScanTouchListener owner) {
        this.owner = owner;
    }

    @Override
    public boolean onLongClick(View v) {
        new Handler().postDelayed(new ScanStopRunnable(this), 100);
        // Returning false leaves the long press unconsumed.
        return false;
    }
}
