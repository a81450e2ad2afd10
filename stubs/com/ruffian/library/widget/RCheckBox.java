// Stand-in for RWidgetHelper's RCheckBox (com.ruffian.library.widget, not served): a CheckBox whose getHelper() styles its background.
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.ruffian.library.widget.helper.RTextViewHelper;

public class RCheckBox extends android.widget.CheckBox {
    private final RTextViewHelper helper = new RTextViewHelper(this);

    public RCheckBox(Context context) {
        this(context, null);
    }

    public RCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RTextViewHelper getHelper() {
        return helper;
    }
}
