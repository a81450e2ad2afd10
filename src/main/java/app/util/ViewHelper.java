/*
 * Sizes a header view to 44dp plus a top inset and pads its content below that inset, then keeps
 * both updated as viewport metrics change. It also runs a per-second countdown on a TextView. The
 * countdown keeps the remaining seconds in the view's default tag and its pending Runnable under
 * the R.id.obj tag, so a new start cancels the old task.
 */
package app.util;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ld.projectcore.R;
import com.ld.projectcore.base.LDActivity;
import com.ld.projectcore.view.ContentView;

public class ViewHelper {

    public static void applyViewportInset(
            ViewGroup.LayoutParams layoutParams,
            LDActivity activity,
            View view,
            ContentView.ViewportMetrics viewport
    ) {
        int safeTop = viewport.topInset;
        // The height is 44dp in pixels plus the inset. For example, a topInset of 24 px at density
        // 3 gives 132 + 24 = 156.
        int contentTop = (int) (DensityUtils2.dp2px(activity, 44.0f) + safeTop);
        layoutParams.height = contentTop;
        // Top padding equal to the inset keeps the content below it inside the taller view.
        view.setPadding(0, safeTop, 0, 0);
        view.requestLayout();
    }

    /**
     * 开始倒计时
     */
    public static void startCountdown(TextView textView) {
        Integer cntTag = (Integer) textView.getTag();
        int cnt = 60;
        // A missing or zero tag starts a fresh 60-second count, while any other stored count
        // resumes from where it was.
        if (cntTag == null || cntTag == 0) {
            textView.setTag(cnt);
        } else {
            cnt = (int) textView.getTag();
        }
        // 移除之前未结束的倒计时任务
        Runnable rt = (Runnable) textView.getTag(R.id.obj);
        if (rt != null) {
            textView.removeCallbacks(rt);
        }
        textView.setTextColor(Color.parseColor("#B4B6BF"));
        textView.setClickable(false);
        textView.setText(AppContext.appContext.getString(R.string.sent_second, cnt + ""));
        // The one-element array lets the anonymous Runnable post itself again.
        final Runnable[] runnable = new Runnable[1];
        runnable[0] = new Runnable() {
            @Override
            public void run() {
                if (textView != null && textView.getTag() != null) {
                    int time = (int) textView.getTag() - 1;
                    if (time <= 0) {
                        textView.setText(AppContext.appContext.getString(R.string.get_code));
                        textView.setClickable(true);
                        textView.setTextColor(Color.parseColor("#4D70FF"));
                        // Clearing the tag makes the next start begin again at 60.
                        textView.setTag(null);
                    } else {
                        textView.setText(AppContext.appContext.getString(R.string.sent_second, time + ""));
                        textView.postDelayed(runnable[0], 1000);
                        textView.setTag(R.id.obj, runnable[0]);
                        textView.setTag(time);
                    }
                }
            }
        };
        textView.postDelayed(runnable[0], 1000);
        textView.setTag(R.id.obj, runnable[0]);
    }

    public static void applyStatusBarInset(LDActivity activity, View view) {
        int statusBarHeight = ScreenUtils.getStatusBarHeight(activity);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        int insetTop = statusBarHeight;
        int totalHeight = (int) (DensityUtils2.dp2px(activity, 44.0f) + insetTop);

        layoutParams.height = totalHeight;

        view.setPadding(0, insetTop, 0, 0);
        view.requestLayout();

        // Later viewport changes recompute the height and padding from the reported topInset
        // instead of the status bar height.
        activity.getContentView().setOnViewportMetricsChangeListener((metrics) -> {
            ViewHelper.applyViewportInset(layoutParams, activity, view, metrics);
        });
    }
}
