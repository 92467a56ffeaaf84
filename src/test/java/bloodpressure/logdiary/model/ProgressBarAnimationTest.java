/*
 * Calls ProgressBarAnimation.applyTransformation directly, without running the animation, after
 * setting its fields by hand. Going from 10 to 95 at time 0.5 gives 10 + 85 × 0.5 = 52.5, which
 * becomes 52 both in the bar and in the "52 %" text; time 1 reaches 95.
 */
package bloodpressure.logdiary.model;

import static org.junit.Assert.assertEquals;

import android.view.animation.Transformation;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The progress animation. */
@RunWith(RobolectricTestRunner.class)
public class ProgressBarAnimationTest {

    @Test
    public void showsTruncatedValueBetweenFromAndTo() {
        ProgressBarAnimation animation = new ProgressBarAnimation();
        // Horizontal style, because an indeterminate bar ignores setProgress.
        animation.progressBar = new ProgressBar(RuntimeEnvironment.getApplication(), null, android.R.attr.progressBarStyleHorizontal);
        animation.textView = new TextView(RuntimeEnvironment.getApplication());
        animation.from = 10;
        animation.to = 95;
        animation.applyTransformation(0.5f, new Transformation());
        assertEquals(52, animation.progressBar.getProgress());
        assertEquals("52 %", animation.textView.getText().toString());
        animation.applyTransformation(1f, new Transformation());
        assertEquals("95 %", animation.textView.getText().toString());
    }
}
