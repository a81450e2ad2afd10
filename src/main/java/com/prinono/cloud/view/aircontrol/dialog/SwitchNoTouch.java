package com.prinono.cloud.view.aircontrol.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.SwitchCompat;

/** A switch that only shows a state: touches go to the row around it. */
public class SwitchNoTouch extends SwitchCompat {
    public SwitchNoTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(false);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
