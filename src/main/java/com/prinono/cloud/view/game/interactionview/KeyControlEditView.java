package com.prinono.cloud.view.game.interactionview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class KeyControlEditView extends FrameLayout {
    public KeyControlEditView(Context context) {
        this(context, null);
    }

    public KeyControlEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
