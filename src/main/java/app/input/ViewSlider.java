/*
 * Moves a container view up or down with a 200 ms translationY animation so that it stays above
 * the keyboard inset or the screen bottom. slideView passes the call to the single static helper.
 * When show is true and isOutOfBounds holds, it animates to a computed offset; when show is false,
 * it animates back to 0 unless the view is already there.
 */
package app.input;

import device.DeviceOrientationUtil;
import app.util.DensityUtils2;

import android.animation.ObjectAnimator;
import android.view.View;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ViewSlider {
    @NotNull
    public static final SlideHelper helper = new SlideHelper();


    public static final class SlideHelper {


        public SlideHelper() {

        }

        @JvmStatic
        public final void slide(boolean imeVisible, @Nullable View containerView, boolean show, int containerHeight, float imeBottom) {

            if (containerView == null) {
                return;
            }
            if (show) {
                // If show is true but the view fits, nothing moves and any existing translation is
                // kept.
                boolean isOutOfBounds = helper.isOutOfBounds(imeVisible, containerHeight, imeBottom);
                if (isOutOfBounds) {
                    float navigationBarHeight2;
                    if (imeVisible) {
                        // The target is half the free space around the container minus imeBottom.
                        // Example: screen 2000, container 800, imeBottom 700 gives 600 - 700 =
                        // -100, moving the view up 100.
                        navigationBarHeight2 = (DeviceOrientationUtil.getScreenHeight() - containerHeight) / 2 - imeBottom;
                        if (Math.abs(navigationBarHeight2) > ((float) containerHeight)) {
                            // For a negative value this clamps to -containerHeight. Example: -1000
                            // with a height of 800 gives -1000 + 1000 - 800 = -800.
                            navigationBarHeight2 = navigationBarHeight2 + Math.abs(navigationBarHeight2) - ((float) containerHeight);
                        }
                    } else {
                        float mStatusHeight = (float) DeviceOrientationUtil.getScreenHeight();
                        // height1 is how far the container passes the space above imeBottom.
                        // Example: screen 2000, imeBottom 400, container 1700 gives 100, so the
                        // target is -(50 dp + 100). If that is taller than the container, a 20 dp
                        // margin is used instead.
                        float height1 = ((float) containerHeight) - (mStatusHeight - imeBottom);
                        navigationBarHeight2 = -(DensityUtils2.dpToPx(50.0f) + height1);
                        if (Math.abs(navigationBarHeight2) > ((float) containerHeight)) {
                            navigationBarHeight2 = -(height1 + DensityUtils2.dpToPx(20.0f));
                        }
                    }
                    // Starts from the view's current translationY.
                    ObjectAnimator animator = ObjectAnimator.ofFloat(containerView, "translationY", containerView.getTranslationY(), navigationBarHeight2);
                    animator.setDuration(200);
                    animator.start();
                    return;
                }
                return;
            }
            // A view already at rest needs no animation.
            if ((containerView.getTranslationY() == 0.0f)) {
                return;
            }
            ObjectAnimator animator2 = ObjectAnimator.ofFloat(containerView, "translationY", new float[]{containerView.getTranslationY(), 0.0f});
            animator2.setDuration(200);
            animator2.start();
        }

        public final boolean isOutOfBounds(boolean imeVisible, int containerHeight, float imeBottom) {
            if (imeVisible) {
                // With the keyboard visible, the view counts as out of bounds when the gap left by
                // centring it is smaller than imeBottom; otherwise, when it is taller than the
                // screen minus imeBottom.
                return (DeviceOrientationUtil.getScreenHeight() - containerHeight) / 2 < imeBottom;
            }
            return ((float) containerHeight) > ((float) DeviceOrientationUtil.getScreenHeight()) - imeBottom;
        }
    }

    @JvmStatic
    public static final void slideView(boolean imeVisible, @Nullable View containerView, boolean show, int containerHeight, float imeBottom) {
        helper.slide(imeVisible, containerView, show, containerHeight, imeBottom);
    }
}
