// Stand-in for RWidgetHelper's REditText (com.ruffian.library.widget, not served): a EditText whose getHelper() styles its background.
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.ruffian.library.widget.helper.RTextViewHelper;

public class REditText extends android.widget.EditText {
    private final RTextViewHelper helper = new RTextViewHelper(this);

    public REditText(Context context) {
        this(context, null);
    }

    public REditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RTextViewHelper getHelper() {
        return helper;
    }
}
