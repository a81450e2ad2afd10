/*
 * A FrameLayout subclass with pass-through constructors and no behaviour of its own.
 */
package com.prinono.cloud.view.game.keywidget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class JoyStick extends FrameLayout {
    public JoyStick(Context context) {
        this(context, null);
    }

    public JoyStick(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
