/*
 * Runs an idle timer on the main thread. Each scheduleIdleCheck cancels whatever is pending and
 * posts launchTransIfNeeded IDLE_TIMEOUT_MS later, so the check fires only after that long without
 * another call. The first call also registers an app-status listener. Ten seconds after the app
 * goes to the background, that listener clears every pending message on the shared handler, the
 * idle check included.
 */
package app.player.util;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.cloud.holder.LinkCoreManager;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import com.ld.projectcore.base.LDActivity;
import com.prinono.cloud.view.dialog.TransActivity;

public class IdleTimeoutHelper {
    public static Handler handler = new Handler(Looper.getMainLooper());
    // 设置IDLE_TIMEOUT的默认值为10分钟（600000毫秒）
    public static long IDLE_TIMEOUT_MS = 10 * 60 * 1000;
    public static Utils.OnAppStatusChangedListener lifecycleCallback;

    public static Handler getHandler(){
        return handler;
    }

    /**
     * Removes every callback and message on the shared handler, including ones that other code
     * posted through getHandler.
     */
    public static void clearCallbacks(){
        handler.removeCallbacksAndMessages(null);
    }

    public static void scheduleIdleCheck(LDActivity activity) {
        // The listener is registered at most once for the process lifetime, and later calls only
        // restart the timer.
        if (lifecycleCallback == null) {
            lifecycleCallback = new Utils.OnAppStatusChangedListener() {
                @Override
                public void onForeground(Activity activity) {
                }

                @Override
                public void onBackground(Activity activity) {
                    // 进入后台10秒后清除待执行的回调
                    getHandler().postDelayed(() -> clearIdleCallbacks(), 10000);
                }

                public static void clearIdleCallbacks() {
                    clearCallbacks();
                }
            };
            AppUtils.registerAppStatusChangedListener(lifecycleCallback);
        }
        handler.removeCallbacksAndMessages(null); // 移除之前的回调
        // 在10分钟后检查设备状态
        handler.postDelayed(()-> launchTransIfNeeded(activity), IDLE_TIMEOUT_MS);
    }

    /**
     * Opens TransActivity with type 1000 only if AppUtils.isAppForeground() is true and at least one player is
     * active.
     */
    public static void launchTransIfNeeded(LDActivity activity) {
        if (AppUtils.isAppForeground()
                && !LinkCoreManager.getInstance().getCore().getStreamObjs().isEmpty()
        ) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 1000);
            // The posted task holds on to the activity passed when scheduling until the task runs
            // or is cleared.
            activity.startActivity(TransActivity.class, bundle);
        }
    }
}
