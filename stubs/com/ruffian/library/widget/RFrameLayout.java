// Stand-in for RWidgetHelper's RFrameLayout (com.ruffian.library.widget, not served): a FrameLayout whose getHelper() styles its background.
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.ruffian.library.widget.helper.RBaseHelper;

public class RFrameLayout extends android.widget.FrameLayout {
    private final RBaseHelper helper = new RBaseHelper(this);

    public RFrameLayout(Context context) {
        this(context, null);
    }

    public RFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RBaseHelper getHelper() {
        return helper;
    }
}
