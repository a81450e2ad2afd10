package com.prinono.cloud.core.control.keyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The virtual mouse the user drags over the video; reset puts it back at its start place. */
public class DragFloatMouseView extends FrameLayout {
    public DragFloatMouseView(Context context) {
        this(context, null);
    }

    public DragFloatMouseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void reset() {
        setTranslationX(0);
        setTranslationY(0);
    }
}
