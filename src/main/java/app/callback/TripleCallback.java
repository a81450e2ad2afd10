/*
 * Callback that receives three arbitrary Object values in a single change.
 */
package app.callback;

public interface TripleCallback {
    void onTripleChanged(Object first, Object second, Object third);
}
