package dialog.config;

import android.view.WindowManager;

/**
 * <p>Description: 刘海屏，异形屏工具类 </p>
 */
public final class DisplayCutoutUtil {

    /**
     * Changes the given params in place; they still have to be applied to a window.
     */
    public static void setDisplayCutoutMode(WindowManager.LayoutParams layoutParams, int displayCutoutMode) {
        layoutParams.layoutInDisplayCutoutMode = displayCutoutMode;
    }

}
