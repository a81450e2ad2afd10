// Stand-in for AndroidPicker's TimeWheelLayout (gzuliyujiang AndroidPicker, not served): hour, minute and second wheels (platform NumberPickers) that
// report every change to the OnTimeSelectedListener.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.github.gzuliyujiang.wheelpicker.contract.OnTimeSelectedListener;

/**
 * The wheels always show hours 0 to 23 plus minute and second wheels, and there are none of
 * AndroidPicker's time-mode or range setters.
 */
public class TimeWheelLayout extends LinearLayout {
    private final NumberPicker[] wheels = new NumberPicker[3];
    private OnTimeSelectedListener listener;

    public TimeWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < 3; i++) {
            NumberPicker wheel = new NumberPicker(context);
            wheel.setMinValue(0);
            wheel.setMaxValue(i == 0 ? 23 : 59);
            wheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
                if (listener != null) listener.onTimeSelected(wheels[0].getValue(), wheels[1].getValue(), wheels[2].getValue());
            });
            wheels[i] = wheel;
            addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    public void setOnTimeSelectedListener(OnTimeSelectedListener listener) {
        this.listener = listener;
    }
}
