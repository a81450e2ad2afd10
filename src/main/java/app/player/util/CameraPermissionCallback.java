/*
 * Confirm and cancel listener for a camera-permission explanation dialog. Confirm runs the runtime
 * CAMERA request through PermissionRequester with the stored rationale. A grant opens the scanner
 * through ScanUtils. A denial shows a second dialog, driven by a GotoAuthCallback, only when
 * hasAlwaysDeniedPermission reports CAMERA. Cancel requests nothing.
 */
package app.player.util;

import android.Manifest;
import android.app.Activity;

import com.ld.playstream.R;
import com.prinono.cloud.view.dialog.DialogFactory;

import java.util.List;

import permission.PermissionRationale;
import permission.PermissionRequester;

/**
 * 相机权限请求回调
 */
public class CameraPermissionCallback extends DialogFactory.DialogListener {
    private final Activity activity;
    private final PermissionRationale rationale;
    /**
     * Reused as the body text of the go-to-settings dialog shown after an always-denied result.
     */
    private final String message;
    
    public CameraPermissionCallback(Activity activity, PermissionRationale rationale, String message) {
        this.activity = activity;
        this.rationale = rationale;
        this.message = message;
    }
    
    @Override
    public void onCancel() {
        // 用户取消，不请求权限
    }
    
    @Override
    public void onConfirm() {
        PermissionRequester.with(activity).runtime()
                .permission(Manifest.permission.CAMERA)
                .rationale(rationale)
                .onGranted(perms -> openScanAfterGrant(activity, perms))
                .onDenied(denied -> showGotoAuthorization(activity, message, denied))
                .start();
    }
    
    /**
     * 权限授予后启动扫描
     */
    public static void openScanAfterGrant(Activity activity, List<String> perms) {
        ScanUtils.openScanner(activity);
    }
    
    /**
     * 显示跳转授权对话框
     */
    private void showGotoAuthorization(Activity activity, String message, List<String> denied) {
        // An ordinary denial ends here with no dialog; only an always-denied camera permission,
        // which can no longer be prompted for, offers the settings route.
        if (PermissionRequester.hasAlwaysDeniedPermission(activity, Manifest.permission.CAMERA)) {
            DialogFactory.showConfirmDialog(activity, message,
                    activity.getString(R.string.cancel),
                    activity.getString(R.string.goto_authorization),
                    new GotoAuthCallback(this));
        }
    }
}
