package com.prinono.cloud.core.control.keyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class DragFloatMouseView extends FrameLayout {
    public DragFloatMouseView(Context context) {
        this(context, null);
    }

    public DragFloatMouseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
