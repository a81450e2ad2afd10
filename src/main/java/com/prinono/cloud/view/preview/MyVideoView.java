package com.prinono.cloud.view.preview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.TextureView;

/** The texture a player's stream is drawn on; touches and size changes go to its listener. */
public class MyVideoView extends TextureView {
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

    public VideoViewListener touchListener;

    public MyVideoView(Context context) {
        this(context, null);
    }

    public MyVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTouchEventListener(VideoViewListener listener) {
        touchListener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (touchListener != null && touchListener.onVideoTouch(event, getWidth(), getHeight())) return true;
        return super.onTouchEvent(event);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (touchListener != null) touchListener.onViewSizeChange(w, h);
    }
}
