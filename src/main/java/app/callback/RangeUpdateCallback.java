/*
 * Callback that receives a start, a count and an int payload for an updated range.
 */
package app.callback;

public interface RangeUpdateCallback {
    void onRangeUpdated(int start, int count, int payload);
}
