/*
 * Stand-in for the support library's LinearLayoutManager: gives the RecyclerView stand-in its orientation.
 */
package android.support.v7.widget;

import android.content.Context;
import android.widget.LinearLayout;

public class LinearLayoutManager {
    public static final int VERTICAL = LinearLayout.VERTICAL;

    final int orientation;

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        // reverseLayout is ignored here, so items always run first to last.
        this.orientation = orientation;
    }
}
