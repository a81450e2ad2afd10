/*
 * A plain FrameLayout with no behaviour of its own; the one-argument constructor passes null
 * attributes to the two-argument one.
 */
package com.prinono.cloud.core.control.keyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CursorFloatMouseView extends FrameLayout {
    public CursorFloatMouseView(Context context) {
        this(context, null);
    }

    public CursorFloatMouseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
