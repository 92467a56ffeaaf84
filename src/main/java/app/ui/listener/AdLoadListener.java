package app.ui.listener;

import android.view.View;

import bloodpressure.logdiary.activity.simulatorActivity;

/**
 * AdMob banner listener for simulatorActivity: when the banner fails too, it is hidden again.
 */
public class AdLoadListener extends f.g.b.a.a.a_2 {
    public final simulatorActivity activity;

    public AdLoadListener(simulatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int error) {
        simulatorActivity.getAdView(this.activity).setVisibility(View.GONE);
    }
}
