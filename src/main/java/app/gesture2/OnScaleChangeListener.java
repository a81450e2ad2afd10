/*
 * Callback that receives a scale factor together with its focus x and y.
 */
package app.gesture2;

public interface OnScaleChangeListener {
    void onScaleChange(float scaleFactor, float focusX, float focusY);
}
