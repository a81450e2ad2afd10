package com.ld.smile.widget;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatImageView;

/** ImageView whose corners can be rounded (radius in px). */
public class LDImageView extends AppCompatImageView {
    public LDImageView(Context context) {
        this(context, null);
    }

    public LDImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCorner(int radius) {
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
    }
}
