package com.prinono.cloud.view.game;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ToggleButton;

public class WJToggleButton extends ToggleButton {
    public WJToggleButton(Context context) {
        this(context, null);
    }

    public WJToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
