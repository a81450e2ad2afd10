package com.ld.projectcore.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView whose text is painted with a left-to-right gradient from android:startColor to
 * android:endColor (by default from the text colour to the same colour at 40 % opacity).
 */
public class TextViewGradient extends AppCompatTextView {
    private final int startColor;
    private final int endColor;

    public TextViewGradient(Context context) {
        this(context, null);
    }

    public TextViewGradient(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.startColor, android.R.attr.endColor});
        startColor = a.getColor(0, getCurrentTextColor());
        endColor = a.getColor(1, (startColor & 0x00FFFFFF) | 0x66000000);
        a.recycle();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        getPaint().setShader(w > 0 ? new LinearGradient(0, 0, w, 0, startColor, endColor, Shader.TileMode.CLAMP) : null);
    }
}
