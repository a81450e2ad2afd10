package com.prinono.cloud.view.game.interactionview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class GameKeyGuideView extends FrameLayout {
    public GameKeyGuideView(Context context) {
        this(context, null);
    }

    public GameKeyGuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface GuideListener {
        void onGuideFinished();
    }
}
