/*
 * Stand-in for the support library's ViewCompat, as GraphView calls it: the framework's View does the work.
 */
package android.support.v4.view;

import android.view.View;

public class ViewCompat {
    public static void postInvalidateOnAnimation(View view) {
        view.postInvalidateOnAnimation();
    }
}
