// Stand-in for RWidgetHelper's RTextViewHelper (not served): state text colours and a state icon drawn on the left.
package com.ruffian.library.widget.helper;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.widget.TextView;

public class RTextViewHelper extends RBaseHelper<TextView> {
    private int textNormal, textPressed, textSelected;
    private boolean hasText;
    private Drawable iconNormal, iconPressed, iconSelected;
    private int iconWidth, iconHeight;

    public RTextViewHelper(TextView view) {
        super(view);
        textNormal = textPressed = textSelected = view.getCurrentTextColor();
    }

    public RTextViewHelper setTextColorNormal(int color) {
        if (!hasText) textPressed = textSelected = color;
        hasText = true;
        textNormal = color;
        return applyText();
    }

    public RTextViewHelper setTextColorPressed(int color) {
        hasText = true;
        textPressed = color;
        return applyText();
    }

    public RTextViewHelper setTextColorSelected(int color) {
        hasText = true;
        textSelected = color;
        return applyText();
    }

    public RTextViewHelper setIconNormal(Drawable icon) {
        iconNormal = icon;
        return applyIcon();
    }

    public RTextViewHelper setIconPressed(Drawable icon) {
        iconPressed = icon;
        return applyIcon();
    }

    public RTextViewHelper setIconSelected(Drawable icon) {
        iconSelected = icon;
        return applyIcon();
    }

    public RTextViewHelper setIconSize(int width, int height) {
        iconWidth = width;
        iconHeight = height;
        return applyIcon();
    }

    private RTextViewHelper applyText() {
        mView.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_pressed}, {android.R.attr.state_selected}, {}},
                new int[]{textPressed, textSelected, textNormal}));
        return this;
    }

    private RTextViewHelper applyIcon() {
        if (iconNormal == null) return this;
        StateListDrawable icon = new StateListDrawable();
        if (iconPressed != null) icon.addState(new int[]{android.R.attr.state_pressed}, iconPressed);
        if (iconSelected != null) icon.addState(new int[]{android.R.attr.state_selected}, iconSelected);
        icon.addState(new int[]{}, iconNormal);
        icon.setBounds(0, 0, iconWidth > 0 ? iconWidth : iconNormal.getIntrinsicWidth(), iconHeight > 0 ? iconHeight : iconNormal.getIntrinsicHeight());
        mView.setCompoundDrawables(icon, null, null, null);
        return this;
    }
}
