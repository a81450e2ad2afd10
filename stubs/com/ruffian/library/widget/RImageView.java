// Stand-in for RWidgetHelper's RImageView (com.ruffian.library.widget, not served): a ImageView whose getHelper() styles its background.
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.ruffian.library.widget.helper.RBaseHelper;

public class RImageView extends android.widget.ImageView {
    private final RBaseHelper helper = new RBaseHelper(this);

    public RImageView(Context context) {
        this(context, null);
    }

    public RImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RBaseHelper getHelper() {
        return helper;
    }
}
