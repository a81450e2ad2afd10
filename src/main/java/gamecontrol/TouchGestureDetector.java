/*
 * Wraps a GestureDetector so that one listener gets its gestures plus three more callbacks: the
 * touch ending or being cancelled, and a second finger going down or up.
 */
package gamecontrol;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

/** A GestureDetector that also reports the lift of a touch and a second finger going down or up. */
public class TouchGestureDetector {
    public static class TouchGestureListener extends GestureDetector.SimpleOnGestureListener {
        public boolean onUp(MotionEvent e) {
            return false;
        }

        public boolean onSecondPointerDown(MotionEvent e) {
            return false;
        }

        public boolean onSecondPointerUp(MotionEvent e) {
            return false;
        }
    }

    public final GestureDetector detector;
    public final TouchGestureListener listener;

    public TouchGestureDetector(Context context, TouchGestureListener listener) {
        this.listener = listener;
        detector = new GestureDetector(context, listener);
    }

    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
                // The count includes the finger now going down, so 2 means the second finger; a
                // third finger is not reported.
                if (event.getPointerCount() == 2) handled = listener.onSecondPointerDown(event);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The lifting finger is still counted here, so 2 means one of two fingers leaving.
                if (event.getPointerCount() == 2) handled = listener.onSecondPointerUp(event);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                handled = listener.onUp(event);
                break;
            default:
                break;
        }
        // Every event still reaches the detector, whatever the callbacks returned, so its gesture
        // tracking stays in step.
        return detector.onTouchEvent(event) || handled;
    }
}
