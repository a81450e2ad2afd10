/*
 * Bridges a rationale dialog to the pending permission request: confirm calls executor.execute to
 * continue it, and cancel calls executor.cancel to stop it.
 */
package app.player.util;

import com.prinono.cloud.view.dialog.DialogFactory;

import permission.PermissionExecutor;

/**
 * 相机权限说明弹窗回调
 */
public class ScanPermissionCallback extends DialogFactory.DialogListener {
    private final PermissionExecutor executor;
    
    public ScanPermissionCallback(PermissionExecutor executor) {
        this.executor = executor;
    }
    
    @Override
    public void onCancel() {
        executor.cancel();
    }
    
    @Override
    public void onConfirm() {
        executor.execute();
    }
}
