// Stand-in for noober BackgroundLibrary's DrawableCreator (com.noober.background, not served): rounded solid/stroke
// backgrounds, with a pressed or selected colour through a StateListDrawable.
package com.noober.background.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

public class DrawableCreator {
    public static class Builder {
        private float radius, strokeWidth;
        private Integer solidColor, strokeColor, stateColor;
        private int stateAttr;

        public Builder setCornersRadius(float radius) { this.radius = radius; return this; }
        public Builder setSolidColor(int color) { solidColor = color; return this; }
        public Builder setStrokeWidth(float width) { strokeWidth = width; return this; }
        public Builder setStrokeColor(int color) { strokeColor = color; return this; }
        public Builder setPressedSolidColor(int pressed, int normal) { return state(android.R.attr.state_pressed, pressed, normal); }
        public Builder setSelectedSolidColor(int selected, int normal) { return state(android.R.attr.state_selected, selected, normal); }

        /**
         * A later setPressedSolidColor or setSelectedSolidColor call replaces the earlier one, so
         * only one state colour survives here, whereas the library keeps pressed and selected
         * colours side by side in one selector.
         */
        private Builder state(int attr, int color, int normal) {
            stateAttr = attr;
            stateColor = color;
            solidColor = normal;
            return this;
        }

        private GradientDrawable shape(Integer color) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setCornerRadius(radius);
            if (color != null) drawable.setColor(color);
            if (strokeColor != null) drawable.setStroke((int) strokeWidth, strokeColor);
            return drawable;
        }

        public Drawable build() {
            if (stateColor == null) return shape(solidColor);
            StateListDrawable list = new StateListDrawable();
            list.addState(new int[]{stateAttr}, shape(stateColor));
            list.addState(new int[]{}, shape(solidColor));
            return list;
        }
    }
}
