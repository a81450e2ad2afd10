/*
 * Listener that receives three ints and a boolean flag on each state change.
 */
package app.callback;

public interface StateListener {
    void onStateChanged(int first, int second, int third, boolean flag);
}
