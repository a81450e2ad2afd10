package app.player.util;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import app.anim.AnimatorBase;

/**
 * Both fades animate alpha over 500 ms with the same interpolator.
 */
public class FadeAnimator extends AnimatorBase {

    @Override
    public void fadeOut() {
        view.animate()
                .alpha(0.0f)
                .setInterpolator(new FastOutSlowInInterpolator())
                .setDuration(500)
                .start();
    }

    @Override
    public void fadeIn() {
        view.animate()
                .alpha(1.0f)
                .setInterpolator(new FastOutSlowInInterpolator())
                .setDuration(500)
                .start();
    }

    @Override
    public void resetAlpha() {
        // Hides the view at once, without animation; fadeIn shows it again.
        view.setAlpha(0.0f);
    }

}
