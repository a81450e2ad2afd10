// Stand-in for RWidgetHelper's RView (com.ruffian.library.widget, not served): a View whose getHelper() styles its background.
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.ruffian.library.widget.helper.RBaseHelper;

public class RView extends android.view.View {
    private final RBaseHelper helper = new RBaseHelper(this);

    public RView(Context context) {
        this(context, null);
    }

    public RView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RBaseHelper getHelper() {
        return helper;
    }
}
