/*
 * Callback that receives three ints and a boolean flag on each state change.
 */
package app.callback;

public interface StateCallback {
    void onStateChanged(int first, int second, int third, boolean flag);
}
