package app.history.ui;

import android.view.View;

import bloodpressure.logdiary.activity.DiagramHistory;

/**
 * AdMob banner listener for DiagramHistory: when the banner fails too, it is hidden again.
 */
public class DiagramGoogleAdListener extends f.g.b.a.a.a_2 {
    public final DiagramHistory activity;

    public DiagramGoogleAdListener(DiagramHistory activity) {
        this.activity = activity;
    }

    @Override
    public void a(int error) {
        DiagramHistory.getAdView(this.activity).setVisibility(View.GONE);
    }
}
