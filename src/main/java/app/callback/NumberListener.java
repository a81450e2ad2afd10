/*
 * Listener that receives an int start and a Number value on each change.
 */
package app.callback;

public interface NumberListener {
    void onValueChanged(int start, Number value);
}
