package com.prinono.cloud.view.preview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ActionBarLayout extends FrameLayout {
    public ActionBarLayout(Context context) {
        this(context, null);
    }

    public ActionBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
