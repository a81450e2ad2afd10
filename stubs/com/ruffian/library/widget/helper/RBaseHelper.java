// Stand-in for RWidgetHelper's RBaseHelper (com.ruffian.library.widget, not served): state background colours,
// drawables, border and corner radius applied to the view as a StateListDrawable of GradientDrawables.
package com.ruffian.library.widget.helper;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;

public class RBaseHelper<T extends View> {
    protected final T mView;
    private final GradientDrawable normal = new GradientDrawable(), pressed = new GradientDrawable(), selected = new GradientDrawable();
    private Drawable normalDrawable, pressedDrawable;
    private boolean hasPressed, hasSelected;
    private final float[] radii = new float[8];
    private int borderWidth;

    public RBaseHelper(T view) {
        mView = view;
    }

    public RBaseHelper setBackgroundColorNormal(int color) {
        normal.setColor(color);
        if (!hasPressed) pressed.setColor(color);
        if (!hasSelected) selected.setColor(color);
        return apply();
    }

    public RBaseHelper setBackgroundColor(int color) {
        return setBackgroundColorNormal(color);
    }

    public RBaseHelper setBackgroundColorPressed(int color) {
        hasPressed = true;
        pressed.setColor(color);
        return apply();
    }

    public RBaseHelper setBackgroundColorSelected(int color) {
        hasSelected = true;
        selected.setColor(color);
        return apply();
    }

    public RBaseHelper setBackgroundDrawableNormal(Drawable drawable) {
        normalDrawable = drawable;
        return apply();
    }

    public RBaseHelper setBackgroundDrawablePressed(Drawable drawable) {
        pressedDrawable = drawable;
        return apply();
    }

    /**
     * unableColor and checkedColor are ignored in this stub, whereas the library also strokes the
     * border in those colours for the disabled and checked states.
     */
    public RBaseHelper setBorderColor(int normalColor, int pressedColor, int unableColor, int checkedColor, int selectedColor) {
        if (borderWidth == 0) borderWidth = 1;
        normal.setStroke(borderWidth, normalColor);
        pressed.setStroke(borderWidth, pressedColor);
        selected.setStroke(borderWidth, selectedColor);
        return apply();
    }

    public void setCornerRadius(float radius) {
        java.util.Arrays.fill(radii, radius);
        apply();
    }

    public RBaseHelper setCornerRadius(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        setCorner(0, topLeft);
        setCorner(2, topRight);
        setCorner(4, bottomRight);
        return setCorner(6, bottomLeft);
    }

    public RBaseHelper setCornerRadiusTopLeft(float r) {
        return setCorner(0, r);
    }

    public RBaseHelper setCornerRadiusTopRight(float r) {
        return setCorner(2, r);
    }

    public RBaseHelper setCornerRadiusBottomRight(float r) {
        return setCorner(4, r);
    }

    public RBaseHelper setCornerRadiusBottomLeft(float r) {
        return setCorner(6, r);
    }

    private RBaseHelper setCorner(int i, float r) {
        radii[i] = r;
        radii[i + 1] = r;
        return apply();
    }

    private RBaseHelper apply() {
        for (GradientDrawable d : new GradientDrawable[]{normal, pressed, selected}) d.setCornerRadii(radii.clone());
        StateListDrawable states = new StateListDrawable();
        Drawable n = normalDrawable != null ? normalDrawable : normal;
        states.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable != null ? pressedDrawable : pressedOrNormal(n));
        states.addState(new int[]{android.R.attr.state_selected}, hasSelected ? selected : n);
        states.addState(new int[]{}, n);
        mView.setBackground(states);
        return this;
    }

    private Drawable pressedOrNormal(Drawable n) {
        return hasPressed ? pressed : n;
    }
}
