/*
 * Reports drag progress as position, percent and speed, then a release.
 */
package app.popup;

public interface DragListener  {
    void onDrag(int position, float percent, float speed);
    void onRelease();
}
