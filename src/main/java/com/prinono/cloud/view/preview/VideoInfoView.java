/*
 * Empty FrameLayout with only the two constructors, so layout XML can name it and give it
 * children.
 */
package com.prinono.cloud.view.preview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class VideoInfoView extends FrameLayout {
    public VideoInfoView(Context context) {
        this(context, null);
    }

    public VideoInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
