/*
 * Fades a popup's target view in and out by animating its alpha between 0 and 1 over 500 ms with a
 * fast-out-slow-in curve. It starts fully transparent so the show animation has something to fade
 * from.
 */
package app.player.util;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.lxj.xpopup.animator.PopupAnimator;

public class FadeAnimator extends PopupAnimator {

    @Override
    public void animateDismiss() {
        targetView.animate()
                .alpha(0.0f)
                .setInterpolator(new FastOutSlowInInterpolator())
                .setDuration(500)
                .start();
    }

    @Override
    public void animateShow() {
        targetView.animate()
                .alpha(1.0f)
                .setInterpolator(new FastOutSlowInInterpolator())
                .setDuration(500)
                .start();
    }

    @Override
    public void initAnimator() {
        // Hides the view at once, without animation; animateShow shows it again.
        targetView.setAlpha(0.0f);
    }

}
