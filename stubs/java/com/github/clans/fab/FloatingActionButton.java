/*
 * Stand-in for the floating action button library's button: an image button.
 */
package com.github.clans.fab;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class FloatingActionButton extends ImageButton {

    public FloatingActionButton(Context context, AttributeSet attrs) {
        // Library attributes such as fab_label are ignored here.
        super(context, attrs);
    }
}
