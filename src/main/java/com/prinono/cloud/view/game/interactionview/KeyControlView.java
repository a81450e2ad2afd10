package com.prinono.cloud.view.game.interactionview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class KeyControlView extends FrameLayout {
    public KeyControlView(Context context) {
        this(context, null);
    }

    public KeyControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
