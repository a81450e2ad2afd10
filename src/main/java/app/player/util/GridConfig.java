package app.player.util;

/** A grid's rows, columns and spacing, as LayoutCalculator works them out. */
public class GridConfig {
    public int rowCount;
    public int spanCount;
    public int horizontalSpacing;
    public int verticalSpacing;

    public GridConfig(int rowCount, int spanCount, int horizontalSpacing, int verticalSpacing) {
        this.rowCount = rowCount;
        this.spanCount = spanCount;
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
    }
}
