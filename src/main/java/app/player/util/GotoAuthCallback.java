package app.player.util;

import com.blankj.utilcode.util.b_2;
import com.prinono.cloud.view.dialog.DialogFactory;

/**
 * 跳转授权权限请求回调
 */
public class GotoAuthCallback extends DialogFactory.DialogListener {
    /**
     * Shown after a permanent camera denial. Confirm calls b_2.a0, and cancel does nothing.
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
        b_2.a0();
    }
}
