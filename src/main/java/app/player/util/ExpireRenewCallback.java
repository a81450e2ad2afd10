/*
 * Confirm listener for the global expiry reminder. It behaves like ExpireCallback but passes index
 * 1, so the buy-VIP page opens with scene 1 and index 1. Its result callback does nothing.
 */
package app.player.util;

import android.os.Bundle;

import com.ld.projectcore.base.LDActivity;
import com.prinono.cloud.view.dialog.DialogFactory;

/**
 * 续费提醒弹窗回调
 */
public class ExpireRenewCallback extends DialogFactory.DialogListener {
    private final LDActivity activity;
    
    public ExpireRenewCallback(LDActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onConfirm() {
        if (activity != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("scene", 1);
            bundle.putInt("index", 1);
            PayUtils.startBuyVipFragment(activity, bundle, (integer, intent) -> {
            });
        }
    }
}
