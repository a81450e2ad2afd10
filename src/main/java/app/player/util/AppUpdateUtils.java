/*
 * Asks the server whether a newer app build exists and reports the answer in one of two ways. One
 * hands the raw update data to a callback. The other compares its version code with the installed
 * one and either opens an update dialog or reports that no update is needed. Every entry point
 * first checks two ResponseCodes states and, if either holds, returns with no request and no
 * callback. Results arrive through ApiObserver after RxHelper's scheduler transform, and
 * AppUpdateCallback carries the outcome of the dialog variants.
 */
package app.player.util;

import app.util.AppVersionUtils;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.ld.playstream.R;
import com.ld.projectcore.entity.AppUpdateBean;
import com.ld.sdk.account.api.result.ApiResponse;
import com.bralavan.connect.update.AppUpdateDialog;

import app.config2.ResponseCodes;
import app.log.Logger2;
import app.network.ApiClient;
import app.network.ApiObserver;
import app.retry.RxHelper;
import app.util.Callbacks;
import app.util.ToastUtils3;

public class AppUpdateUtils {

    /**
     * Hands the update data to the callback only when the response reports success. It does no
     * version comparison, so the caller must decide whether the data is newer; a failed response
     * or request error calls nothing.
     */
    public static void checkUpdate(final Callbacks.Action1<AppUpdateBean> callback) {
        
        if (ResponseCodes.isServerError()) {
            return;
        }
        
        if (ResponseCodes.isCreated()) {
            return;
        }

        ApiClient.getInstance().checkAppUpdate()
                .compose(RxHelper.schedulers())
                .subscribe(new ApiObserver<ApiResponse<AppUpdateBean>>() {
                    // A request error ends here without invoking the callback.
                    @Override
                    public void onError(@NonNull Throwable error) {
                    }

                    @Override
                    public void onNext(@NonNull ApiResponse<AppUpdateBean> result) {
                        Logger2.formatAndLog("AppUpdate--", "checkUpdate: data=%s", result.data);
                        if (result.isSuccess()) {
                            callback.invoke(result.data);
                        }
                    }

                });
    }

    
    /**
     * Like checkUpdateWithOptions, but queries with the given expected version, always passes true
     * as the dialog flag and never shows a toast.
     */
    public static void checkUpdateWithDialog(final Activity activity, int expectedVersion, 
                                           final AppUpdateCallback callback) {
        if (ResponseCodes.isServerError()) {
            return;
        }
        
        if (ResponseCodes.isCreated()) {
            return;
        }

        ApiClient.getInstance().checkAppUpdateExpected(expectedVersion)
                .compose(RxHelper.schedulers())
                .subscribe(new ApiObserver<ApiResponse<AppUpdateBean>>() {
                    @Override
                    public void onError(@NonNull Throwable error) {
                        if (callback != null) {
                            callback.onUpdateError();
                        }
                    }

                    @Override
                    public void onNext(@NonNull ApiResponse<AppUpdateBean> result) {
                        Logger2.formatAndLog("AppUpdate--", "checkUpdate: data=%s", result.data);
                        int version = AppVersionUtils.getVersionCode();
                        // Example: installed version 120 and server version_code 121 opens the
                        // dialog, while 120 or lower goes to onNoUpdate. A non-success response
                        // also calls onNoUpdate, not onUpdateError. The data field is read only
                        // after isSuccess passes.
                        if (result.isSuccess() && result.data.version_code > version) {
                            AppUpdateDialog appUpdateDialog = new AppUpdateDialog(activity);
                            appUpdateDialog.showUpdateInfo(result.data, true);
                            // On the update path onDismiss is the only callback, fired when the
                            // user closes the dialog rather than when it opens.
                            appUpdateDialog.setOnDismissListener(dialog -> {
                                if (callback != null) {
                                    callback.onDismiss();
                                }
                            });
                        } else {
                            if (callback != null) {
                                callback.onNoUpdate();
                            }
                        }
                    }
                });
    }
    
    /**
     * 检查应用更新并显示对话框
     * @param forceShowToast 没有新版本时是否显示"已是最新版本"提示
     * @param showUpdateDialog 传给更新对话框的标志
     * @param callback 结果回调
     */
    public static void checkUpdateWithOptions(final Activity activity, boolean forceShowToast,
                                    boolean showUpdateDialog, final AppUpdateCallback callback) {
        if (ResponseCodes.isServerError()) {
            return;
        }
        
        if (ResponseCodes.isCreated()) {
            return;
        }

        // Uses the same query as checkUpdate, with no expected version.
        ApiClient.getInstance().checkAppUpdate()
                .compose(RxHelper.schedulers())
                .subscribe(new ApiObserver<ApiResponse<AppUpdateBean>>() {
                    @Override
                    public void onError(@NonNull Throwable error) {
                        if (callback != null) {
                            callback.onUpdateError();
                        }
                    }
                    
                    @Override
                    public void onNext(@NonNull ApiResponse<AppUpdateBean> result) {
                        Logger2.formatAndLog("AppUpdate--", "checkUpdate: data=%s", result.data);
                        int version = AppVersionUtils.getVersionCode();
                        if (result.isSuccess() && result.data.version_code > version) {
                            AppUpdateDialog appUpdateDialog = new AppUpdateDialog(activity);
                            appUpdateDialog.showUpdateInfo(result.data, showUpdateDialog);
                            appUpdateDialog.setOnDismissListener(dialog -> {
                                if (callback != null) {
                                    callback.onDismiss();
                                }
                            });
                        } else {
                            // The toast covers both the up-to-date case and a non-success
                            // response, since both land in this branch.
                            if (forceShowToast) {
                                ToastUtils3.showToast(activity.getString(R.string.the_current_version_is_the_latest));
                            }
                            if (callback != null) {
                                callback.onNoUpdate();
                            }
                        }
                    }
                    

                });
    }
    
    /**
     * Callers may pass null for this interface, because every use is null-checked. onUpdateError
     * follows a request error, onNoUpdate follows a response with nothing newer or no success, and
     * onDismiss follows the update dialog closing.
     */
    public interface AppUpdateCallback {
        
        void onNoUpdate();
        
        void onDismiss();
        
        void onUpdateError();
    }
}
