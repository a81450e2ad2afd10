package com.prinono.cloud.view.game.interactionview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SwitchSceneView extends FrameLayout {
    public SwitchSceneView(Context context) {
        this(context, null);
    }

    public SwitchSceneView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnSwitchSceneListener {
        void onSwitchForward();

        void onSwitchBack();
    }
}
