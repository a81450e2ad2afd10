/*
 * A FrameLayout subclass with no behaviour of its own; both constructors only pass through to
 * FrameLayout.
 */
package com.prinono.cloud.view.game.keywidget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class DrawableConstraintLayout extends FrameLayout {
    public DrawableConstraintLayout(Context context) {
        this(context, null);
    }

    public DrawableConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
