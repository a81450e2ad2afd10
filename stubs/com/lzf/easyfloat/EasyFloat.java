// Stand-in for EasyFloat (EasyFloat 2.x, not served): show() puts the layout over the current activity's content at the given location;
// the view can be dragged, and the callbacks hear creation, show, touches and drags.
package com.lzf.easyfloat;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.interfaces.OnFloatAnimator;
import com.lzf.easyfloat.interfaces.OnFloatCallbacks;

public class EasyFloat {
    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private int layoutId, x, y;
        private OnFloatCallbacks callbacks;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setLayout(int layoutId) { this.layoutId = layoutId; return this; }
        public Builder setLocation(int x, int y) { this.x = x; this.y = y; return this; }
        /**
         * This is ignored here, so floats only sit over the activity, while EasyFloat's ALL_TIME
         * pattern uses a system window.
         */
        public Builder setShowPattern(ShowPattern showPattern) { return this; }
        /**
         * This is ignored here, so no enter or exit animation runs.
         */
        public Builder setAnimator(OnFloatAnimator animator) { return this; }
        public Builder registerCallback(OnFloatCallbacks callbacks) { this.callbacks = callbacks; return this; }

        @SuppressLint("ClickableViewAccessibility")
        public void show() {
            if (!(context instanceof Activity)) {
                if (callbacks != null) callbacks.createdResult(false, "the stand-in shows floats over an activity only", null);
                return;
            }
            ViewGroup content = ((Activity) context).findViewById(android.R.id.content);
            View view = LayoutInflater.from(context).inflate(layoutId, content, false);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.leftMargin = x;
            lp.topMargin = y;
            content.addView(view, lp);
            float[] down = new float[2];
            view.setOnTouchListener((v, event) -> {
                // With no callbacks the view still takes touches but is never dragged here, unlike
                // EasyFloat, which drags regardless.
                if (callbacks == null) return true;
                callbacks.touchEvent(v, event);
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    down[0] = event.getRawX() - v.getTranslationX();
                    down[1] = event.getRawY() - v.getTranslationY();
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    v.setTranslationX(event.getRawX() - down[0]);
                    v.setTranslationY(event.getRawY() - down[1]);
                    callbacks.drag(v, event);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    callbacks.dragEnd(v);
                }
                return true;
            });
            if (callbacks != null) {
                callbacks.createdResult(true, null, view);
                callbacks.show(view);
            }
        }
    }
}
