/*
 * Calls bindAnimationListener on the simulator activity, which it reaches through the long-click
 * listener and its touch listener.
 */
package app.ui;

public class ScanStopRunnable implements Runnable {
    public final ScanLongClickListener owner;

    public ScanStopRunnable(ScanLongClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.activity.bindAnimationListener();
    }
}
