package com.prinono.cloud.view.preview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class SimulatorEditText extends EditText {
    public SimulatorEditText(Context context) {
        this(context, null);
    }

    public SimulatorEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
