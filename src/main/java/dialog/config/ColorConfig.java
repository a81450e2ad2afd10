package dialog.config;

import com.github.gzuliyujiang.dialog.DialogColor;

public final class ColorConfig {
    public static DialogColor color = new DialogColor();
    /**
     * STYLE_NONE means follow the global configuration, as DialogStyle defines it.
     */
    public static int style = DialogStyle.STYLE_NONE;

    /**
     * Recreates the default if color was set to null, so callers never get null.
     */
    public static DialogColor getColor() {
        if (color == null) {
            color = new DialogColor();
        }
        return color;
    }

    public static int getStyle() {
        return style;
    }

    public static void setColor(DialogColor color) {
        ColorConfig.color = color;
    }

    public static void setStyle(int style) {
        ColorConfig.style = style;
    }
}
