/*
 * Callback that receives start and end row and column, a span and a marker as six ints.
 */
package app.callback;

public interface RegionCallback {
    void onRegionChanged(int startRow, int startColumn, int endRow, int endColumn, int span, int marker);
}
