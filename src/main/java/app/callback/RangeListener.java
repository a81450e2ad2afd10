/*
 * Listener that receives a start, a count and an int payload for a changed range.
 */
package app.callback;

public interface RangeListener {
    void onRangeChanged(int start, int count, int payload);
}
