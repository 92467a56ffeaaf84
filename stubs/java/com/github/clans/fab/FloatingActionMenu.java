/*
 * Stand-in for the floating action button library's menu: a "Menu" button under its buttons, which
 * show with their labels while the menu is open. Minified member names as the app calls them: a()
 * tells whether the menu is open, a(animate) closes it, a_2 is the toggle listener. As in the
 * library, closing hides the buttons a moment later, so a touch that closes the menu still reaches the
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
    private a_2 toggleListener;
    private final List<View> labels = new ArrayList<>();

    public interface a_2 {
        void a(boolean opened);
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
        Button menuButton = new Button(getContext());
        menuButton.setText("Menu");
        menuButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (opened) {
                    a(true);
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
            a(true);
        }
        return super.onTouchEvent(event);
    }

    public boolean a() {
        return opened;
    }

    public void a(boolean animate) {
        if (opened) {
            toggle(false);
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

    public void setOnMenuToggleListener(a_2 listener) {
        toggleListener = listener;
    }

    private void toggle(boolean open) {
        opened = open;
        if (toggleListener != null) {
            toggleListener.a(open);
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
