/*
 * Empty FrameLayout with only its two constructors, so layout XML can name it and give it
 * children.
 */
package com.prinono.cloud.view.preview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ScrollBarViewVerticalTablet extends FrameLayout {
    public ScrollBarViewVerticalTablet(Context context) {
        this(context, null);
    }

    public ScrollBarViewVerticalTablet(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
