/*
 * A TextView subclass whose constructors only pass through, so it acts as a plain TextView.
 */
package com.prinono.cloud.view.game.keywidget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class GameButtonNameTextView extends TextView {
    public GameButtonNameTextView(Context context) {
        this(context, null);
    }

    public GameButtonNameTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
