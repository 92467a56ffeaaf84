/*
 * Sends the user from simulatorActivity to this app's store listing. It first tries a market: URI
 * that a store app handles, and if no activity resolves it, it starts the web URL of the same
 * listing.
 */
package app.ui.listener;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import bloodpressure.logdiary.activity.simulatorActivity;

/**
 * Opens this app's store listing, or the store web page when no store app is installed.
 */
public class LikeClickListener implements View.OnClickListener {
    public final simulatorActivity activity;

    public LikeClickListener(simulatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The package name is read at click time, so both URIs always point at the running app's
        // own listing.
        String packageName = this.activity.getPackageName();
        try {
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
            // NO_HISTORY keeps the store screen off the back stack once it is left, and
            // NEW_DOCUMENT together with MULTIPLE_TASK opens it as a separate task instead of
            // inside the app's task.
            i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            this.activity.startActivity(i);
        } catch (ActivityNotFoundException e) {
            // The web fallback is started with no flags.
            this.activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
