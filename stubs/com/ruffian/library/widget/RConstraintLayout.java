// Stand-in for RWidgetHelper's RConstraintLayout (com.ruffian.library.widget, not served): a ConstraintLayout whose getHelper() styles its background.
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.ruffian.library.widget.helper.RBaseHelper;

public class RConstraintLayout extends androidx.constraintlayout.widget.ConstraintLayout {
    private final RBaseHelper helper = new RBaseHelper(this);

    public RConstraintLayout(Context context) {
        this(context, null);
    }

    public RConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RBaseHelper getHelper() {
        return helper;
    }
}
