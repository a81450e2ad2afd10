/*
 * Runs a repeating heartbeat animation on a view. Each beat scales the view to 1.4 and back twice
 * through delayed posts, then posts a restart 1600 ms after the beat began. startLoop starts the
 * cycle once, guarded by the shared active flag, and stopPulse cancels the pending restart, which
 * is kept in a static field shared by every view.
 */
package app.chat;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

public class PulseHelper {
    /**
     * Blocks a second startLoop until stopPulse clears it; startPulse itself never checks this
     * flag.
     */
    public static boolean active=false;
    /**
     * Holds only the most recently scheduled restart, so stopPulse can cancel just that one.
     */
    public static Runnable pendingRestart;

    public static void startPulse(View view) {
        view.animate()
                .scaleX(1.4f)
                .scaleY(1.4f)
                .setDuration(100)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .start();

        // Timeline from the first call: up until 100 ms, down 100–300, up 300–400, back 400–600,
        // then idle until the restart at 1600.
        view.postDelayed(() -> scaleDown(view), 100);
        view.postDelayed(() -> scaleUp(view), 300);
        view.postDelayed(() -> scaleBack(view), 400);

        pendingRestart=() -> restartPulse(view);
        view.postDelayed(pendingRestart, 1600);
    }

    public static void scaleDown(View view) {
        view.animate()
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(200)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .start();
    }

    public static void scaleUp(View view) {
        view.animate()
                .scaleX(1.4f)
                .scaleY(1.4f)
                .setDuration(100)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .start();
    }

    public static void scaleBack(View view) {
        view.animate()
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(200)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .start();
    }

    public static void restartPulse(View view) {
        startPulse(view);
    }

    public static void repeatPulse(View view) {
        startPulse(view);
    }

    public static void startLoop(View view) {
        if (active) return;
        active=true;
        pendingRestart=()-> repeatPulse(view);
        view.postDelayed(pendingRestart, 1000);
    }

    public static void stopPulse(View view) {
        view.removeCallbacks(pendingRestart);
        active=false;
    }
}
