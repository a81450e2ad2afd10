package com.prinono.cloud.view.preview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class VideoStatusView extends FrameLayout {
    public VideoStatusView(Context context) {
        this(context, null);
    }

    public VideoStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
