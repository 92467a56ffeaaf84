/*
 * Stand-in for the support library's DrawerLayout: a frame whose child with a horizontal layout_gravity
 * is the drawer. The drawer starts closed (gone), opens over the content and closes again; listeners
 * hear of each change.
 */
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class DrawerLayout extends FrameLayout {
    private final List<DrawerListener> listeners = new ArrayList<>();

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The support library's listener has onDrawerSlide, onDrawerOpened, onDrawerClosed and
     * onDrawerStateChanged(int); this stub has a single callback that takes the drawer view.
     */
    public interface DrawerListener {
        void onDrawerStateChanged(View drawer);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            if (horizontalGravity(getChildAt(i)) != 0) {
                getChildAt(i).setVisibility(GONE);
            }
        }
    }

    public void addDrawerListener(DrawerListener listener) {
        listeners.add(listener);
    }

    public boolean isDrawerOpen(int gravity) {
        View drawer = findDrawer(gravity);
        return drawer != null && drawer.getVisibility() == VISIBLE;
    }

    public void openDrawer(int gravity) {
        setDrawerVisibility(gravity, VISIBLE);
    }

    public void closeDrawer(int gravity) {
        setDrawerVisibility(gravity, GONE);
    }

    private void setDrawerVisibility(int gravity, int visibility) {
        View drawer = findDrawer(gravity);
        // In this stub a missing drawer is ignored, and opening or closing is an instant
        // visibility change; the support library's openDrawer and closeDrawer throw
        // IllegalArgumentException when no drawer exists, and they slide the drawer with a scrim.
        if (drawer != null && drawer.getVisibility() != visibility) {
            drawer.setVisibility(visibility);
            drawer.bringToFront();
            for (DrawerListener listener : listeners) {
                listener.onDrawerStateChanged(drawer);
            }
        }
    }

    private View findDrawer(int gravity) {
        int side = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < getChildCount(); i++) {
            if (horizontalGravity(getChildAt(i)) == side) {
                return getChildAt(i);
            }
        }
        return null;
    }

    private int horizontalGravity(View child) {
        int gravity = ((LayoutParams) child.getLayoutParams()).gravity;
        return gravity == LayoutParams.UNSPECIFIED_GRAVITY ? 0
                : Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
    }
}
