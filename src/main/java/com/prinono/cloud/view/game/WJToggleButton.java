package com.prinono.cloud.view.game;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ToggleButton;

/** An on/off switch of the game settings that reports its new state to one listener. */
public class WJToggleButton extends ToggleButton {
    public interface OnToggleButtonListener {
        void onToggle(boolean checked);
    }

    public WJToggleButton(Context context) {
        this(context, null);
    }

    public WJToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnToggleButtonListener(OnToggleButtonListener listener) {
        setOnCheckedChangeListener((button, checked) -> listener.onToggle(checked));
    }
}
