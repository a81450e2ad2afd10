/*
 * A FrameLayout holding a single icon; callers place it with showAt, dim it with collapse and
 * remove it with hide.
 */
package com.prinono.cloud.view.preview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/** The small floating button that brings the tool bar back. */
public class ToolFloatingView extends FrameLayout {
    public final ImageView icon;

    public ToolFloatingView(Context context) {
        this(context, null);
    }

    public ToolFloatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        icon = new ImageView(context);
        icon.setImageResource(com.ld.playstream.R.drawable.ic_edit_config_btn);
        addView(icon);
    }

    public void setClickListener(View.OnClickListener listener) {
        setOnClickListener(listener);
    }

    public void collapse() {
        // Only dims it; the view stays visible and clickable.
        setAlpha(0.5f);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void showAt(int x, int y) {
        // Positions in the parent are set directly, so keeping it on screen is up to the caller;
        // full opacity undoes collapse.
        setX(x);
        setY(y);
        setAlpha(1f);
        setVisibility(VISIBLE);
    }
}
