package app.gesture;

import android.view.MotionEvent;

/** A touch stroke: its first and latest events and the direction between them (degrees, 0 = right, 90 = down; -1 = not moved yet). */
public class TouchEvent {
    public MotionEvent downEvent;
    public MotionEvent currentEvent;
    public float direction = -1;

    public void update(MotionEvent event, float slop) {
        currentEvent = MotionEvent.obtain(event);
        float dx = event.getX() - downEvent.getX();
        float dy = event.getY() - downEvent.getY();
        if (Math.hypot(dx, dy) < slop) {
            direction = -1;
        } else {
            double angle = Math.toDegrees(Math.atan2(dy, dx));
            direction = (float) (angle < 0 ? angle + 360 : angle);
        }
    }

    /** 3 right, 4 down, 1 left, 2 up, 0 when not moved or between directions (tolerance = width of each sector in degrees). */
    public static int detectScrollType(float direction, int tolerance) {
        if (direction < 0) return 0;
        float half = tolerance / 2f;
        if (direction <= half || direction >= 360 - half) return 3;
        if (Math.abs(direction - 90) <= half) return 4;
        if (Math.abs(direction - 180) <= half) return 1;
        if (Math.abs(direction - 270) <= half) return 2;
        return 0;
    }
}
