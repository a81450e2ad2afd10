/*
 * Popup animator that fades, scales and scrolls a popup in from one side and back out again.
 * initAnimator hides the view with zero alpha and scale, then posts setupPivot to read the
 * measured size and set the pivot and starting scroll offsets for the chosen direction.
 * animateShow interpolates from those offsets to zero while fading and scaling up to 1, and
 * animateDismiss runs the reverse. The running flag, set by configureAnimator listeners, makes
 * dismiss calls ignored while a dismiss animation is in progress.
 */
package ui2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.IntEvaluator;
import android.animation.ValueAnimator;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.lxj.xpopup.animator.PopupAnimator;

public class ScrollAlphaAnimator extends PopupAnimator {
    /**
     * Interpolates the int scroll offsets as (int)(start + fraction * (end - start)).
     */
    private IntEvaluator evaluator = new IntEvaluator();
    /**
     * Starting scroll offsets set by setupPivot from the measured size; they stay 0 on axes that a
     * direction does not assign.
     */
    private int scrollX, scrollY;
    private float startAlpha = 0, startScale = 0.0f;
    /**
     * When true, only the X scale is animated and the Y scale is left as it is.
     */
    public boolean uniformScale = false;

    /**
     * True between the start and end of an animator passed through configureAnimator.
     */
    boolean running = false;


    @Override
    public void animateDismiss() {
        // A second dismiss during a running dismiss animation is dropped instead of starting
        // another one.
        if (running) {
            return;
        }
        ValueAnimator va = ValueAnimator.ofFloat(0.0f, 1f);
        va = configureAnimator(va);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float percent = valueAnimator.getAnimatedFraction();
                targetView.setAlpha(1f - percent);
                // Scrolls from 0 back out to the start offsets. Example: with scrollY -200 at
                // fraction 0.5, the Y offset is 0 + 0.5 * (-200) = -100.
                targetView.scrollTo(evaluator.evaluate(percent, 0, ScrollAlphaAnimator.this.scrollX), evaluator.evaluate(percent, 0, ScrollAlphaAnimator.this.scrollY));
                targetView.setScaleX(1 - percent);
                if (!uniformScale)
                    targetView.setScaleY(1 - percent);
            }
        });
        va.setDuration(0).setInterpolator(new FastOutSlowInInterpolator());
        va.start();
    }

    @Override
    public void animateShow() {
        // Starts from the view's message queue, so a setupPivot posted earlier by initAnimator has
        // already set the offsets used here.
        targetView.post(new Runnable() {
            @Override
            public void run() {
                ValueAnimator va = ValueAnimator.ofFloat(0.0f, 1);
                va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        float percent = valueAnimator.getAnimatedFraction();
                        targetView.setAlpha(percent);
                        // Example: with scrollX 300 at fraction 0.25, the X offset is 300 + 0.25 *
                        // (0 - 300) = 225, reaching 0 at the end.
                        targetView.scrollTo(evaluator.evaluate(percent, ScrollAlphaAnimator.this.scrollX, 0), evaluator.evaluate(percent, ScrollAlphaAnimator.this.scrollY, 0));
                        targetView.setScaleX(percent);
                        if (!uniformScale)
                            targetView.setScaleY(percent);

                    }
                });
                // Unlike dismiss, the show animator is not passed through configureAnimator, so it
                // never sets running.
                va.setDuration(100).setInterpolator(new FastOutSlowInInterpolator());
                va.start();
            }
        });

    }

    @Override
    public void initAnimator() {
        // The view starts fully transparent and shrunk to zero until animateShow runs.
        targetView.setAlpha(startAlpha);
        targetView.setScaleX(startScale);
        if (!uniformScale)
            targetView.setScaleY(startScale);
        // Posted so that setupPivot reads measured sizes from later in the message queue rather
        // than during this call.
        targetView.post(new Runnable() {
            @Override
            public void run() {
                setupPivot();
                // Moves the content to its off-screen starting position before the show animation
                // begins.
                targetView.scrollTo(scrollX, scrollY);
            }
        });

    }

    /**
     * Adds a listener that toggles running at start and end, then returns the same animator so
     * calls can be chained.
     */
    public ValueAnimator configureAnimator(ValueAnimator animator) {
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                running = false;
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                running = true;
            }
        });
        return animator;
    }

    private void setupPivot() {
        // Each direction puts the pivot on the edge the popup enters from and scrolls the content
        // one full measured width or height toward that side. Example: ScrollAlphaFromLeft with
        // width 300 gives scrollX 300, which shifts the content 300 pixels left of its place.
        switch (popupAnimation) {
            case ScrollAlphaFromBottom:
                targetView.setPivotX((int) (targetView.getMeasuredWidth() / 2));
                targetView.setPivotY((targetView.getMeasuredHeight()));
                // A negative Y scroll pushes the content below its place, so it rises into view
                // from the bottom.
                scrollY = -targetView.getMeasuredHeight();
                break;
            case ScrollAlphaFromLeft:
                targetView.setPivotX(0);
                targetView.setPivotY((int) (targetView.getMeasuredHeight() / 2));
                scrollX = targetView.getMeasuredWidth();
                scrollY = 0;
                break;
            case ScrollAlphaFromLeftBottom:
                targetView.setPivotX(0);
                targetView.setPivotY((targetView.getMeasuredHeight()));
                scrollX = targetView.getMeasuredWidth();
                scrollY = -targetView.getMeasuredHeight();
                break;
            case ScrollAlphaFromLeftTop:
                targetView.setPivotX(0);
                targetView.setPivotY(0);
                scrollX = targetView.getMeasuredWidth();
                scrollY = targetView.getMeasuredHeight();
                break;
            case ScrollAlphaFromRight:
                targetView.setPivotX(targetView.getMeasuredWidth());
                targetView.setPivotY((int) (targetView.getMeasuredHeight() / 2));
                scrollX = -targetView.getMeasuredWidth();
                break;
            case ScrollAlphaFromRightBottom:
                targetView.setPivotX(targetView.getMeasuredWidth());
                targetView.setPivotY(targetView.getMeasuredHeight());
                scrollX = -targetView.getMeasuredWidth();
                scrollY = -targetView.getMeasuredHeight();
                break;
            case ScrollAlphaFromRightTop:
                targetView.setPivotX(targetView.getMeasuredWidth());
                targetView.setPivotY(0);
                scrollX = -targetView.getMeasuredWidth();
                scrollY = targetView.getMeasuredHeight();
                break;
            case ScrollAlphaFromTop:
                targetView.setPivotX((int) (targetView.getMeasuredWidth() / 2));
                targetView.setPivotY(0);
                scrollY = targetView.getMeasuredHeight();
                break;
            // Any other animation leaves the pivot and offsets unchanged.
            default:
                break;
        }
    }
}
