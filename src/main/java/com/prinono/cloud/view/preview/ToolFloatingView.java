package com.prinono.cloud.view.preview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ToolFloatingView extends FrameLayout {
    public ToolFloatingView(Context context) {
        this(context, null);
    }

    public ToolFloatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
