/*
 * Animation that on each frame derives a value from from, to and the interpolated time through
 * CommonUtils.scaleWithOffset, then shows it truncated to an int on the progress bar and as "N %"
 * text. textView, progressBar, from and to must be set before it runs.
 */
package bloodpressure.logdiary.model;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.util.CommonUtils;

public class ProgressBarAnimation extends Animation {
    public Context context;
    public TextView textView;
    public ProgressBar progressBar;
    public float from;
    public float to;

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        super.applyTransformation(interpolatedTime, t);
        float value = CommonUtils.scaleWithOffset(to, from, interpolatedTime, from);
        progressBar.setProgress((int) value);
        textView.setText((int) value + " %");
    }
}
