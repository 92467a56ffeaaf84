/*
 * Stand-in for the floating action button library's menu: a "Menu" button under its buttons, which
 * show with their labels while the menu is open. As in the library, closing hides the buttons a moment later, so a touch that closes the menu still reaches the
 * button under it.
 */
package com.github.clans.fab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class FloatingActionMenu extends LinearLayout {
    private boolean opened;
    private boolean closedOnTouchOutside;
    private OnMenuToggleListener toggleListener;
    private final List<View> labels = new ArrayList<>();

    public interface OnMenuToggleListener {
        void onMenuToggle(boolean opened);
    }

    public FloatingActionMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.END);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // As the library shows a button's label with it, each button's contentDescription shows above it.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            if (getChildAt(i) instanceof FloatingActionButton) {
                TextView label = new TextView(getContext());
                label.setText(getChildAt(i).getContentDescription());
                labels.add(label);
                addView(label, i);
            }
        }
        showButtons(false);
        // A plain text button stands in for the library's round icon button; added last, it sits
        // below the buttons.
        Button menuButton = new Button(getContext());
        menuButton.setText("Menu");
        menuButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (opened) {
                    close(true);
                } else {
                    toggle(true);
                    showButtons(true);
                }
            }
        });
        addView(menuButton);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && opened && closedOnTouchOutside) {
            close(true);
        }
        return super.onTouchEvent(event);
    }

    public boolean isOpened() {
        return opened;
    }

    public void close(boolean animate) {
        if (opened) {
            toggle(false);
            // Nothing animates here; animate only sets a 200 ms delay before the buttons hide.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    showButtons(opened);
                }
            }, animate ? 200 : 0);
        }
    }

    public void setClosedOnTouchOutside(boolean close) {
        closedOnTouchOutside = close;
    }

    public void setOnMenuToggleListener(OnMenuToggleListener listener) {
        toggleListener = listener;
    }

    private void toggle(boolean open) {
        opened = open;
        if (toggleListener != null) {
            toggleListener.onMenuToggle(open);
        }
    }

    private void showButtons(boolean show) {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof FloatingActionButton || labels.contains(getChildAt(i))) {
                getChildAt(i).setVisibility(show ? VISIBLE : GONE);
            }
        }
    }
}
