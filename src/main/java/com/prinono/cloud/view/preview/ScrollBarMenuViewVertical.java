package com.prinono.cloud.view.preview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ScrollBarMenuViewVertical extends FrameLayout {
    public ScrollBarMenuViewVertical(Context context) {
        this(context, null);
    }

    public ScrollBarMenuViewVertical(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
