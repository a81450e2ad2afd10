/*
 * Turns raw touch events into drag, fling and pinch-scale callbacks on one OnGestureListener.
 * handleTouchEvent sends multi-pointer events to a platform ScaleGestureDetector, whose valid
 * factors reach onScale, then passes every event to processAction. processAction follows one
 * active pointer by id and reports movement past the touch slop as drags. A VelocityTracker lives
 * from down until up or cancel, and a released drag that is fast enough becomes a fling. lastX,
 * lastY, dragging and the active pointer id and index persist between calls, so events must arrive
 * in gesture order.
 */
package app.gesture2;

import android.content.Context;
import android.view.MotionEvent;

import app.gesture.GestureUtils;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

public class ImageGestureDetector {
    /**
     * Marks that no pointer is active; processAction also compares against the literal -1.
     */
    public static final int INVALID_POINTER = -1;

    public final ScaleGestureDetector scaleDetector;
    /**
     * Distance in pixels a pointer must move from the last recorded point before movement counts
     * as a drag, scaled for the screen by ViewConfiguration.
     */
    public final float touchSlop;
    /**
     * Lowest speed, in pixels per second, that turns a released drag into a fling.
     */
    public final float minFlingVelocity;

    public OnGestureListener listener;
    public float lastX;
    public float lastY;
    public boolean dragging;
    public int activePointerId = INVALID_POINTER;
    /**
     * Index of the active pointer in the latest event, recomputed at the end of each
     * processAction; it can be -1 when the id is not found, and getActiveX and getActiveY then
     * fall back to the first pointer.
     */
    public int activePointerIndex = 0;
    public VelocityTracker velocityTracker;

    public ImageGestureDetector(Context context, OnGestureListener listener) {
        ViewConfiguration configuration = ViewConfiguration.get(context);
        this.minFlingVelocity = (float) configuration.getScaledMinimumFlingVelocity();
        this.touchSlop = (float) configuration.getScaledTouchSlop();
        this.listener = listener;
        ScaleGestureDetector.OnScaleGestureListener scaleListener = new ScaleGestureDetector.OnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = detector.getScaleFactor();
                // NaN or infinite factors return false, so the detector keeps accumulating from
                // its previous span; a finite negative factor returns true without reaching the
                // listener.
                if (!Float.isNaN(scale) && !Float.isInfinite(scale)) {
                    if (scale >= 0.0F) {
                        ImageGestureDetector.this.listener.onScale(scale, detector.getFocusX(), detector.getFocusY());
                    }

                    return true;
                } else {
                    return false;
                }
            }

            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                // Returning true lets the detector go on delivering onScale for this gesture.
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
            }
        };

        this.scaleDetector = new ScaleGestureDetector(context, scaleListener);
    }

    /**
     * Falls back to the event's first pointer when the stored index is out of range, for example
     * -1 after findPointerIndex fails.
     */
    public final float getActiveX(MotionEvent ev) {
        try {
            return ev.getX(this.activePointerIndex);
        } catch (Exception e) {
            return ev.getX();
        }
    }

    public final float getActiveY(MotionEvent ev) {
        try {
            return ev.getY(this.activePointerIndex);
        } catch (Exception e) {
            return ev.getY();
        }
    }

    public boolean isDragging() {
        return this.dragging;
    }

    public boolean isScaling() {
        return this.scaleDetector.isInProgress();
    }

    public boolean handleTouchEvent(MotionEvent ev) {
        try {
            // Only events with two or more pointers reach the scale detector, so a single finger
            // never starts a scale.
            if (ev.getPointerCount() > 1) {
                this.scaleDetector.onTouchEvent(ev);
            }
            return this.processAction(ev);
        } catch (IllegalArgumentException e) {
            return true;
        }
    }

    public final boolean processAction(MotionEvent ev) {
        int action;
        // The low byte is the action without its pointer index: 0 down, 1 up, 2 move, 3 cancel, 6
        // a secondary pointer up.
        switch(action = ev.getAction() & 255) {
            case 0:
                this.activePointerId = ev.getPointerId(0);
                // Each gesture gets a fresh tracker, recycled again on up or cancel.
                this.velocityTracker = VelocityTracker.obtain();
                if (null != this.velocityTracker) {
                    this.velocityTracker.addMovement(ev);
                }
                this.lastX = this.getActiveX(ev);
                this.lastY = this.getActiveY(ev);
                this.dragging = false;
                break;
            case 1:
                this.activePointerId = -1;
                // Only a gesture already recognised as a drag can fling.
                if (this.dragging && null != this.velocityTracker) {
                    this.lastX = this.getActiveX(ev);
                    this.lastY = this.getActiveY(ev);
                    this.velocityTracker.addMovement(ev);
                    // Units of 1000 give pixels per second, the same unit as minFlingVelocity.
                    this.velocityTracker.computeCurrentVelocity(1000);
                    float vX = this.velocityTracker.getXVelocity();
                    float vY = this.velocityTracker.getYVelocity();
                    if (Math.max(Math.abs(vX), Math.abs(vY)) >= this.minFlingVelocity) {
                        // Velocities are negated: a finger moving right at 1500 px/s yields
                        // velocityX -1500. Either axis alone reaching the minimum is enough.
                        this.listener.onFling(this.lastX, this.lastY, -vX, -vY);
                    }
                }

                if (null != this.velocityTracker) {
                    this.velocityTracker.recycle();
                    this.velocityTracker = null;
                }
                break;
            case 2:
                float x = this.getActiveX(ev);
                float y = this.getActiveY(ev);
                float dx = x - this.lastX;
                float dy = y - this.lastY;
                if (!this.dragging) {
                    // Once the slop is crossed, dragging stays true until the next down. Example:
                    // with slop 8, dx 6 and dy 6 give 8.49, so the drag starts and the first
                    // onDrag carries that whole offset.
                    this.dragging = Math.sqrt(dx * dx + dy * dy) >= touchSlop;
                }

                if (this.dragging) {
                    this.listener.onDrag(dx, dy);
                    // The reference point only advances while dragging, so small moves add up
                    // until they pass the slop.
                    this.lastX = x;
                    this.lastY = y;
                    if (null != this.velocityTracker) {
                        // The tracker only sees the down, the moves made while dragging and the
                        // final up.
                        this.velocityTracker.addMovement(ev);
                    }
                }
                break;
            case 3:
                this.activePointerId = -1;
                if (null != this.velocityTracker) {
                    this.velocityTracker.recycle();
                    this.velocityTracker = null;
                }
                break;
            case 6:
                // The active pointer went up: continue tracking with the other one
                int pointerIndex = GestureUtils.getPointerIndex(ev.getAction());
                int pointerId = ev.getPointerId(pointerIndex);
                if (pointerId == this.activePointerId) {
                    // Switches to whichever of the first two pointers did not lift and rebases
                    // lastX and lastY on it, so the next move's delta starts from that finger.
                    int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    this.activePointerId = ev.getPointerId(newPointerIndex);
                    this.lastX = ev.getX(newPointerIndex);
                    this.lastY = ev.getY(newPointerIndex);
                }
        }

        // Falls back to pointer id 0 when no pointer is active.
        this.activePointerIndex = ev.findPointerIndex(this.activePointerId != -1 ? this.activePointerId : 0);
        return true;
    }
}
