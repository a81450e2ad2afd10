package com.prinono.cloud.view.preview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SlideFromTopLayout extends FrameLayout {
    public SlideFromTopLayout(Context context) {
        this(context, null);
    }

    public SlideFromTopLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
