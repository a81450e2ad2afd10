/*
 * Single-method callback that receives a drag offset as dx and dy.
 */
package app.gesture2;

public interface OnDragListener {
    void onDrag(float dx, float dy);
}
