package com.prinono.cloud.view.game.interactionview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class GameViewControl extends FrameLayout {
    public GameViewControl(Context context) {
        this(context, null);
    }

    public GameViewControl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
