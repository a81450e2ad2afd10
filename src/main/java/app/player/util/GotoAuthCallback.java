package app.player.util;

import com.blankj.utilcode.util.AppUtils;
import com.prinono.cloud.view.dialog.DialogFactory;

/**
 * 跳转授权权限请求回调
 */
public class GotoAuthCallback extends DialogFactory.DialogListener {
    /**
     * Shown after a permanent camera denial. Confirm opens the app settings, and cancel does nothing.
     */
    private final CameraPermissionCallback owner;
    
    public GotoAuthCallback(CameraPermissionCallback owner) {
        this.owner = owner;
    }
    
    @Override
    public void onCancel() {
        // 用户取消，不需要跳转到系统设置
    }
    
    @Override
    public void onConfirm() {
        AppUtils.launchAppDetailsSettings();
    }
}
