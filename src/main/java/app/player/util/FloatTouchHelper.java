/*
 * Drags a floating view with the finger inside bounds computed on each ACTION_DOWN. On release it
 * either animates the view to the nearest screen edge and reports that side to the listener, or
 * reports SIDE_LEFT at once when useCallback is set. onTouchEvent drives everything: DOWN records
 * the start point and calls computeBounds, MOVE shifts and clamps the view once the finger passes
 * a small slop, and UP or CANCEL triggers the snap. The animating flag is set when the snap
 * animation starts and cleared through notifyAction, and touches are ignored while it is set.
 */
package app.player.util;

import app.log.Logger2;
import app.util.ScreenUtils;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.MotionEventCompat;

public class FloatTouchHelper {

    /**
     * Side codes passed as key to FloatActionListener.onAction.
     */
    public static final int SIDE_LEFT = 1;
    public static final int SIDE_TOP = 2;
    public static final int SIDE_RIGHT = 3;
    public static final int SIDE_BOTTOM = 4;

    public Context context;
    /**
     * computeBounds uses these as insets when no margin is set, and which edge each one pads
     * depends on orientation.
     */
    public float floatWidth;
    public float floatHeight;
    public float screenHeight = 0;
    public float screenWidth = 0;
    /**
     * Limits for View.getX and getY, filled by computeBounds on ACTION_DOWN and read by the move
     * clamp and by animateToSide.
     */
    public float minX = 0;
    public float minY = 0;
    public float maxX = 0;
    public float maxY = 0;
    /**
     * Raw screen position of the last applied touch, so each ACTION_MOVE adds only the delta since
     * the previous one.
     */
    public float touchStartX = 0;
    public float touchStartY = 0;

    public float distLeft = 0;
    public float distRight = 0;
    public float distTop = 0;
    public float distBottom = 0;
    public float minHorizontalDist = 0;
    public float minVerticalDist = 0;

    public boolean animating = false;
    public boolean moved = false;
    public FloatActionListener listener;
    public boolean useCallback;
    public Rect margin;

    public FloatTouchHelper(Context context, int w, int h) {
        this.context = context;
        floatWidth = w;
        floatHeight = h;
    }

    public final void notifyAction(View v, int key) {
        animating = false;
        if (listener != null) {
            listener.onAction(v, key);
        }
    }

    /**
     * With x 100, minX 0 and maxX 900, distLeft is 100, distRight is 800 and minHorizontalDist is
     * 100.
     */
    public final void computeDistances(View v) {
        distLeft = v.getX() - minX;
        distRight = maxX - v.getX();
        distTop = v.getY() - minY;
        distBottom = maxY - v.getY();

        minHorizontalDist = Math.min(distLeft, distRight);
        minVerticalDist = Math.min(distTop, distBottom);
    }

    public static void callAction(FloatTouchHelper helper, View v, int key) {
        helper.notifyAction(v, key);
    }

    public static void updateAnimatedPosition(boolean horizontal, View v, ValueAnimator animation) {
        if (horizontal) {
            // ValueAnimator.ofInt yields Integer values, hence the int cast.
            v.setX((int) animation.getAnimatedValue());
        } else {
            v.setY((int) animation.getAnimatedValue());
        }
    }

    public boolean isLandscape() {
        // 2 equals Configuration.ORIENTATION_LANDSCAPE.
        int ORIENTATION_LANDSCAPE = 2;
        return context.getResources().getConfiguration().orientation
                == ORIENTATION_LANDSCAPE;
    }

    public void setUseCallback(boolean useCallback) {
        this.useCallback = useCallback;
    }

    public void setListener(FloatActionListener listener) {
        this.listener = listener;
    }

    public void setFloatWidth(float floatWidth) {
        this.floatWidth = floatWidth;
    }

    public void setFloatHeight(float floatHeight) {
        this.floatHeight = floatHeight;
    }

    public void setMargin(Rect margin) {
        this.margin = margin;
    }

    public void animateToSide(View v) {
        Logger2.debugTagged("FloatTouchHelper", "sideAnim-->");
        computeDistances(v);
        int side;
        boolean horizontal;
        float targetPos;
        // Snaps along the axis whose nearest bound is closer, and a tie picks the vertical axis;
        // on each axis a tie picks the right or bottom edge. With distLeft 100 and top and bottom
        // distances of 500 and 1000, the view animates its x to minX and reports SIDE_LEFT.
        if (minHorizontalDist < minVerticalDist) {
            horizontal = true;
            if (distLeft < distRight) {
                targetPos = minX;
                side = SIDE_LEFT;
            } else {
                // This equals maxX, since distRight is maxX minus the current x.
                targetPos = v.getX() + distRight;
                side = SIDE_RIGHT;
            }
        } else {
            horizontal = false;
            if (distTop < distBottom) {
                targetPos = minY;
                side = SIDE_TOP;
            } else {
                targetPos = maxY;
                side = SIDE_BOTTOM;
            }
        }
        ValueAnimator valueAnimator = ValueAnimator.ofInt((int) (horizontal ? v.getX() : v.getY()), (int) targetPos);
        valueAnimator.addUpdateListener(animation -> updateAnimatedPosition(horizontal, v, animation));
        final int sideFinal = side;
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                animating = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                callAction(FloatTouchHelper.this, v, sideFinal);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // Cancel also goes through notifyAction, so animating is cleared even when the
                // animation does not finish.
                callAction(FloatTouchHelper.this, v, sideFinal);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        valueAnimator.start();
    }

    public final void computeBounds(View v) {
        screenWidth = ScreenUtils.getScreenWidth(context);
        screenHeight = ScreenUtils.getScreenHeight(context);
        // In landscape floatWidth pads the left and floatHeight the right; in portrait floatWidth
        // pads the top and floatHeight the bottom.
        if (isLandscape()) {
            minY = 0;
            minX = floatWidth;
            maxX = screenWidth - v.getWidth() - floatHeight;
            maxY = screenHeight - v.getHeight();
        } else {
            minY = floatWidth;
            minX = 0;
            maxX = screenWidth - v.getWidth();
            maxY = screenHeight - v.getHeight() - floatHeight;
        }
        // A margin replaces all four bounds computed above.
        if (margin != null) {
            minY = margin.top;
            minX = margin.left;
            maxX = screenWidth - v.getWidth() - margin.right;
            maxY = screenHeight - v.getHeight() - margin.bottom;
        }
    }

    public void onTouchEvent(View v, MotionEvent ev) {

        if (animating) {
            moved = false;
            return;
        }

        final int action = MotionEventCompat.getActionMasked(ev);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                moved = false;
                touchStartX = ev.getRawX();
                touchStartY = ev.getRawY();
                computeBounds(v);
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = ev.getRawX() - touchStartX;
                float moveY = ev.getRawY() - touchStartY;

                // Ignores motion until the squared distance from the touch-down point reaches 81,
                // a 9 px slop, so a shift of 6,6 gives 72 and is dropped. After that, every move
                // is applied.
                if (!moved && moveX * moveX + moveY * moveY < 9d * 9d) {
                    return;
                } else {
                    moved = true;
                }

                float x = v.getX() + moveX;
                float y = v.getY() + moveY;
                if (x < minX) {
                    x = minX;
                }
                if (x > maxX) {
                    x = maxX;
                }
                if (y < minY) {
                    y = minY;
                }
                if (y > maxY) {
                    y = maxY;
                }
                Logger2.debugTagged("FloatTouchHelper", "setX-->" + x + ", setY-->" + y);
                v.setX(x);
                v.setY(y);
                touchStartX = ev.getRawX();
                touchStartY = ev.getRawY(); // 记住现在的位置
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                Logger2.debugTagged("FloatTouchHelper", "ACTION_UP-->" + moved);
                // A tap without a drag leaves the view in place and reports nothing.
                if (!moved)
                    return;
                if (!useCallback) {
                    animateToSide(v);
                } else {
                    // Callback mode skips the animation and always reports SIDE_LEFT, whatever the
                    // position.
                    notifyAction(v, SIDE_LEFT);
                }
                break;
        }
    }

    public interface FloatActionListener {
        void onAction(View v, int key);
    }

}
