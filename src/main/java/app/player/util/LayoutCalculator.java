/*
 * Works out a grid for tiles of a given width. The spare horizontal space per column, divided by
 * an aspect ratio, becomes a padding. Rows are then added while the container height left after
 * the row paddings exceeds half the tile width times the row count plus one padding. computeLayout
 * uses 16:9 as that ratio and computeRowsLayout uses the imgWidth argument; the rest is the same.
 */
package app.player.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class LayoutCalculator {

    public static float RATIO_16_9 = 16f / 9f;
    public static float RATIO_9_16 = 9f / 16f;

    public static GridConfig computeRowsLayout(int playerWidth, int playerWidthNum, float imgWidth, int containerWidth, int containerHeight) {
        float padding = (containerWidth - (playerWidth * playerWidthNum)) * 1f / playerWidthNum / imgWidth;
        int row = 1;
        float h = containerHeight - row * padding;
        int minWidth = playerWidth / 2 * 1;
        while (h > minWidth + padding) {
            row += 1;
            h = containerHeight - row * padding;
            minWidth = playerWidth / 2 * row;
        }
        BigDecimal decimal = BigDecimal.valueOf((h / (row + 1) + 0.5f) / 2f);
        int btm = decimal.setScale(0, RoundingMode.HALF_UP).intValue();
        if (btm > playerWidth / 2 * 4 || btm < playerWidth / 2 * 1f / 4f) {
            btm = playerWidth / 2;
        }
        GridConfig result = new GridConfig(row, playerWidthNum, playerWidth / 2, btm);
        return result;
    }

    public static GridConfig computeLayout(int playerWidth, int playerWidthNum, int containerWidth, int containerHeight) {
        float padding = (containerWidth - (playerWidth * playerWidthNum)) * 1f / playerWidthNum / RATIO_16_9;
        int row = 1;
        float h = containerHeight - row * padding;
        int minWidth = playerWidth / 2 * 1;
        while (h > minWidth + padding) {
            row += 1;
            h = containerHeight - row * padding;
            minWidth = playerWidth / 2 * row;
        }
        // Example with 16:9, tile 300, 3 columns and a 1000x1000 container: padding is 18.75, and
        // the loop stops at 6 rows with h 887.5. btm is then (887.5/7+0.5)/2 rounded, which is 64.
        // A btm outside 37.5..600 falls back to 150.
        BigDecimal decimal = BigDecimal.valueOf((h / (row + 1) + 0.5f) / 2f);
        int btm = decimal.setScale(0, RoundingMode.HALF_UP).intValue();
        if (btm > playerWidth / 2 * 4 || btm < playerWidth / 2 * 1f / 4f) {
            btm = playerWidth / 2;
        }
        GridConfig result = new GridConfig(row, playerWidthNum, playerWidth / 2, btm);
        return result;
    }
}
