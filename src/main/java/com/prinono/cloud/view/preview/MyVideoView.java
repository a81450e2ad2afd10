package com.prinono.cloud.view.preview;

import android.view.MotionEvent;
import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

public class MyVideoView extends TextureView {
    public MyVideoView(Context context) {
        this(context, null);
    }

    public MyVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Touches on the video (the sizes are the view's) and size changes of the view. */
    public interface VideoViewListener {
        default boolean onTouch(MotionEvent event, int width, int height) {
            return false;
        }

        default boolean onVideoTouch(MotionEvent event, int width, int height) {
            return onTouch(event, width, height);
        }

        void onViewSizeChange(int width, int height);
    }

    public interface VideoListener extends VideoViewListener {
    }
}
