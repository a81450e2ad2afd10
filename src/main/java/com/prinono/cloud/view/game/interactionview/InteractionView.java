package com.prinono.cloud.view.game.interactionview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class InteractionView extends FrameLayout {
    public InteractionView(Context context) {
        this(context, null);
    }

    public InteractionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnChangeShownListener {
        void onShownChanged(boolean shown);
    }

    public interface OnChangeGameModeListener {
        void onKeyShownChange();

        boolean onGameMenuRequested();

        void onGameModeClosed();

        boolean onSceneBack();

        boolean onSceneForward();

        boolean onModeUnchanged();

        boolean onExitFullScreen();

        boolean onEnterFullScreen();
    }
}
