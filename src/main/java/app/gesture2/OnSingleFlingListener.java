/*
 * Fling callback given both MotionEvents and the velocities, returning a boolean.
 */
package app.gesture2;

import android.view.MotionEvent;

public interface OnSingleFlingListener {
    boolean onFling(MotionEvent startEvent, MotionEvent endEvent, float velocityX, float velocityY);
}
