/*
 * Callback that receives an int start and a Number value on each change.
 */
package app.callback;

public interface NumberCallback {
    void onValueChanged(int start, Number value);
}
