/*
 * Confirm listener for the local expiry reminder. When an activity is present, it opens the
 * buy-VIP page through PayUtils with scene 1 and index 0 and ignores the page's result.
 */
package app.player.util;

import android.os.Bundle;

import com.ld.projectcore.base.LDActivity;
import com.prinono.cloud.view.dialog.DialogFactory;

/**
 * 过期提醒弹窗回调
 */
public class ExpireCallback extends DialogFactory.DialogListener {
    private final LDActivity activity;
    
    public ExpireCallback(LDActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onConfirm() {
        if (activity != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("scene", 1);
            bundle.putInt("index", 0);
            PayUtils.startBuyVipFragment(activity, bundle, (integer, intent) -> {
            });
        }
    }
}
