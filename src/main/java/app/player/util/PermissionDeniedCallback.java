/*
 * Listener for the go-to-settings dialog. Confirm opens this app's system settings page through
 * AppUtils; cancel does nothing.
 */
package app.player.util;

import com.blankj.utilcode.util.AppUtils;
import com.prinono.cloud.view.dialog.DialogFactory;

/**
 * 已拒绝授权权限请求回调
 */
public class PermissionDeniedCallback extends DialogFactory.DialogListener {
    @Override
    public void onCancel() {
        // 用户取消，不需要跳转到系统设置
    }
    
    @Override
    public void onConfirm() {
        AppUtils.launchAppDetailsSettings();
    }
}
