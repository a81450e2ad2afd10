/*
 * Parses color strings and reads a nine-character form as #RRGGBBAA: "#FF000080" yields red with
 * alpha 0x80. Other forms go to Color.parseColor.
 */
package app.player.util;

import android.graphics.Color;

public class ColorParser {

    public static int parseColorWithAlpha(String color) {
        if (color.length() == 9) {
            int mainColor = Color.parseColor(color.substring(0, 7));
            int alpha = Integer.parseInt(color.substring(7, 9), 16);
            return Color.argb(alpha, Color.red(mainColor), Color.green(mainColor), Color.blue(mainColor));
        } else {
            return Color.parseColor(color);
        }
    }

}
