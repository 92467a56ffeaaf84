/*
 * Decides where the splash screen goes. If ads are enabled, a network is available and pingGoogle
 * succeeds, it starts the Facebook interstitial; otherwise it opens HistoryPage and finishes the
 * splash.
 */
package app.ui;

import android.content.Intent;

import bloodpressure.logdiary.activity.HistoryPage;
import bloodpressure.logdiary.activity.MainActivity;
import bloodpressure.logdiary.activity.SplashScreen;

public class SplashNavigationRunnable implements Runnable {
    public final SplashScreen screen;

    public SplashNavigationRunnable(SplashScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        // The checks short-circuit, so pingGoogle runs only after the first two pass.
        if (MainActivity.adsEnabled && this.screen.isNetworkAvailable(screen) && this.screen.pingGoogle()) {
            SplashScreen.triggerLoadFbInterstitial(this.screen);
        } else {
            this.screen.startActivity(new Intent(this.screen, HistoryPage.class));
            this.screen.finish();
        }
    }
}
