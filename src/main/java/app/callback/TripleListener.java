/*
 * Listener that receives three arbitrary Object values in a single change.
 */
package app.callback;

public interface TripleListener {
    void onTripleChanged(Object first, Object second, Object third);
}
