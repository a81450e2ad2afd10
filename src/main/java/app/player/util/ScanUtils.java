/*
 * Handles camera-permission gating, QR scanning and scan results. checkCameraPermissionAndScan
 * either starts LivePreviewActivity right away or runs a permission request first. Its explanation
 * dialogs use listeners (ScanPermissionCallback, CameraPermissionCallback,
 * PermissionDeniedCallback) that resume or abandon the flow. The scanner's result returns through
 * onScanResult to handleScanResult, which shows a login confirmation popup, opens a web address in
 * a browser, or shows the raw text in a dialog. Browser launches prefer the stock browser and
 * otherwise fall back to openUri.
 */
package app.player.util;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import app.config2.ResponseCodes;
import app.config3.PopupBuilder;
import app.log.Logger2;
import app.util.Callbacks;

import com.ld.playstream.R;
import com.ld.projectcore.base.LDActivity;
import com.ld.projectcore.view.barcode.LivePreviewActivity;
import com.prinono.cloud.view.dialog.DialogFactory;
import com.prinono.cloud.view.dialog.ScanQrCodeLoginConfirmPopup;
import com.safedk.android.utils.Logger;

import java.util.List;

import permission.PermissionExecutor;
import permission.PermissionRationale;
import permission.PermissionRequester;

/**
 * 扫描二维码相关工具类
 */
public class ScanUtils {
    public static final String LOG_TAG = "Scan--ScanUtils:";
    
    /**
     * 启动扫描
     */
    public static void openScanner(Activity activity) {
        startScanActivity(activity);
    }
    
    /**
     * 判断系统自带浏览器能否处理该intent
     */
    public static boolean hasBrowser(Context context, Intent intent) {
        PackageManager pm = context.getPackageManager();
        // MATCH_DEFAULT_ONLY limits results to activities that accept CATEGORY_DEFAULT, which is
        // the set an implicit startActivity can reach.
        List<ResolveInfo> infoList = pm.queryIntentActivities(intent,
                PackageManager.MATCH_DEFAULT_ONLY);
        for (int i = 0; i < infoList.size(); i++) {
            // This is a substring match on the package name, so any package whose name contains
            // com.android.browser counts.
            if (infoList.get(i).activityInfo.packageName
                    .contains("com.android.browser")) {
                return true;
            }
        }
        return false;
    }

    /**
     * 若系统自带浏览器存在则用其打开，否则按URI解析打开
     */
    public static void openInBrowser(Context context, String data) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setData(Uri.parse(data));
        
        if (hasBrowser(context, intent)) {
            try {
                // Pins the intent to the stock browser activity. If that class is absent, the
                // launch throws ActivityNotFoundException and openUri is tried instead.
                ComponentName componetName = new ComponentName(
                        "com.android.browser",
                        "com.android.browser.BrowserActivity");
                intent.setComponent(componetName);
                startActivitySafely(context, intent);
            } catch (ActivityNotFoundException ex) {
                openUri(context, data);
            }
        } else {
            openUri(context, data);
        }
    }

    /**
     * 扫码权限校验
     */
    public static void checkCameraPermissionAndScan(Activity activity) {
        if (!PermissionRequester.hasPermissions(activity, Manifest.permission.CAMERA)) {
            String permissionTip = activity.getString(R.string.requires_photo_permission);
            // When ResponseCodes.isCreated is true, a fixed explanation text replaces the resource
            // string; the same message is reused by the settings dialog.
            String message = ResponseCodes.isCreated() ? "相机权限使用说明：\n通过扫描登录电脑端" : permissionTip;
            
            // 定义rationale
            PermissionRationale<List<String>> rationale = (context, perms, executor) -> {
                // The rationale shows a confirm dialog whose buttons call executor.execute or
                // executor.cancel through ScanPermissionCallback.
                showCameraRationale(activity, message, context, perms, executor);
            };
            
            if (ResponseCodes.isCreated()) {
                // This path defers the request: a login explanation dialog comes first, and only
                // its confirm starts the request with the same rationale. runOnUiThread puts the
                // dialog on the main thread, whatever thread calls this.
                activity.runOnUiThread(() -> showLoginRationale(activity, message, rationale));
            } else {
                // Other builds request at once: a grant starts the scanner, and a denial may offer
                // the settings screen.
                PermissionRequester.with(activity).runtime()
                        .permission(Manifest.permission.CAMERA)
                        .rationale(rationale)
                        .onGranted(perms -> onCameraPermissionGranted(activity, perms))
                        .onDenied(denied -> showGotoAuthorizationDialog(activity, message, denied))
                        .start();
            }
        } else {
            startScanActivity(activity);
        }
    }
    
    /**
     * 显示摄像头权限说明对话框
     */
    public static void showCameraRationale(Activity activity, String message, Context context, 
                                          List<String> perms, PermissionExecutor executor) {
        DialogFactory.showConfirmDialog(activity, message, 
                activity.getString(R.string.cancel),
                activity.getString(R.string.sure), 
                new ScanPermissionCallback(executor));
    }
    
    /**
     * 显示扫码登录的相机权限说明对话框，确认后再请求权限
     */
    public static void showLoginRationale(Activity activity, String message, PermissionRationale rationale) {
        // Empty title. Confirm hands the rationale and message to CameraPermissionCallback, which
        // starts the actual request.
        DialogFactory.showConfirmDialogWithTitle(activity, "", message,
                activity.getString(R.string.cancel),
                activity.getString(R.string.sure),
                Boolean.FALSE,
                new CameraPermissionCallback(activity, rationale, message));
    }
    
    /**
     * 权限授予后的回调
     */
    public static void onCameraPermissionGranted(Activity activity, List<String> perms) {
        startScanActivity(activity);
    }
    
    /**
     * 显示跳转授权对话框
     */
    public static void showGotoAuthorizationDialog(Activity activity, String message, List<String> denied) {
        // Ordinary denials end silently. Only an always-denied camera permission offers a dialog
        // whose confirm opens the app's settings page.
        if (PermissionRequester.hasAlwaysDeniedPermission(activity, Manifest.permission.CAMERA)) {
            DialogFactory.showConfirmDialog(activity, message, 
                    activity.getString(R.string.cancel),
                    activity.getString(R.string.goto_authorization),
                    new PermissionDeniedCallback());
        }
    }
    
    /**
     * 关闭对话框
     */
    public static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
    
    /**
     * 处理扫码结果
     */
    public static void onScanResult(Activity activity, Integer result, Intent data) {
        // -1 is Activity.RESULT_OK. The Integer is unboxed for the comparison, so result must not
        // be null.
        if (result == -1 && data != null) {
            String codeValue = data.getStringExtra("codeValue");
            // 处理扫码结果
            Logger2.formatAndLog(LOG_TAG, "scan result ==> " + codeValue);
            handleScanResult(activity, codeValue);
        }
    }
    
    /**
     * 扫码结果处理
     */
    public static void handleScanResult(Activity activity, String codeValue) {
        // Null or empty text is dropped with no feedback.
        if (codeValue == null || codeValue.equals("")) {
            return;
        }
        
        // 二维码扫码登录
        boolean isScanLogin = codeValue.contains("ldScanLogin=");
        // Text containing ldScanLogin= goes whole to the login confirmation popup. This check
        // comes before the URL check, so a link carrying that marker is never opened in a browser.
        if (isScanLogin) {
            // 弹出扫码登录确认框
            new PopupBuilder.Builder(activity)
                    .isDestroyOnDismiss(true)
                    .isViewMode(true)
                    .dismissOnTouchOutside(false)
                    .asCustom(new ScanQrCodeLoginConfirmPopup(activity, codeValue))
                    .show();
        } else {
            // 扫码结果，如果含有网址启动浏览器，如果是其他内容显示扫码结果
            boolean isHttpAddress = codeValue.contains("https://") || codeValue.contains("http://");
            if (isHttpAddress) {
                openInBrowser(activity, codeValue);
            } else {
                showScanResultDialog(activity, codeValue);
            }
        }
    }
    
    
    /**
     * 显示扫码结果对话框
     */
    public static void showScanResultDialog(Activity activity, String content) {
        new AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.scan_result))
                .setMessage("\n" + content)
                .setPositiveButton(activity.getString(R.string.close), ScanUtils::dismissDialog)
                .show();
    }
    
    /**
     * 启动扫描Activity
     */
    public static void startScanActivity(Activity activity) {
        // Only an LDActivity launches the scanner, and its callback routes the result to
        // onScanResult; any other Activity makes this a no-op.
        if (activity instanceof LDActivity) {
            ((LDActivity) activity).startActivity(LivePreviewActivity.class, 
                    new Bundle(), 
                    (Callbacks.Action2<Integer, Intent>) (result, data) -> onScanResult(activity, result, data));
        }
    }
    
    public static void openUri(Context context, String data) {
        try {
            // With flags 0, a malformed string throws URISyntaxException, which is caught below
            // along with everything else.
            Intent intent = Intent.parseUri(data, 0);
            // 扫码内容不可信，只允许可浏览的外部跳转，不允许指定应用内组件
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            // Clearing the component and selector leaves only implicit resolution, which the
            // BROWSABLE category then limits.
            intent.setComponent(null);
            intent.setSelector(null);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivitySafely(context, intent);
        } catch (Throwable e) {
            // Every failure, including no matching activity, ends here with only a stack trace.
            e.printStackTrace();
        }
    }

    public static void startActivitySafely(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        // A null intent is ignored. Exceptions from startActivity are not caught here; they are
        // caught by the callers in this file that expect them.
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
