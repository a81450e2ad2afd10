/*
 * Keeps the push token and alias registered with the backend. initUmengPush installs a listener
 * whose token, add-alias and delete-alias events call the two upload helpers. Shared-preference
 * flags record what has already been uploaded, so repeated events skip the request. The flags are
 * keyed by the token itself and by "alias_" plus the alias. Both helpers return with no request
 * and no callback when the token is empty.
 */
package app.player.util;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ld.sdk.account.api.result.ApiResponse;

import app.log.Logger2;
import app.network.ApiClient;
import app.network.ApiObserver;
import app.retry.RxHelper;
import app.util.Callbacks;

import session.UserSession;

import analytics.Analytics;
import app.push.PushEvents;

import prefs.PrefsUtils;

public class PushUtils {
    public static final String TAG = "PushHelper--" + "PushUtils:";

    public static void updatePushAlias(String token, String alias, final Callbacks.Action1<Boolean> callback) {
        updatePushAliasOrTag(token, alias, callback);
    }

    public static void uploadDeviceToken(String deviceToken, final Callbacks.Action1<Boolean> callback) {
        uploadPushDeviceToken(deviceToken, callback);
    }

    public static void initUmengPush() {
        Analytics.getInstance().addPushListener(new PushEvents.PushListener() {
            @Override
            public void onAddAlias(String alias, String oldAlias) {
                Logger2.formatAndLog(PushUtils.TAG, "initUmengSDK onAddAlias");
                // Here alias is what gets uploaded as a device token and oldAlias is what gets
                // registered as the alias. When the token flag is unset, the upload comes first
                // and the alias registration runs from its success callback.
                Boolean onInt = PrefsUtils.getBoolean(alias, false);
                if (!onInt) {
                    uploadDeviceToken(alias, result -> {
                        PrefsUtils.putBoolean(alias, true);

                        Boolean aliasUploaded = PrefsUtils.getBoolean("alias_" + oldAlias, false);
                        if (!aliasUploaded) {
                            updatePushAlias(alias, oldAlias, result1 -> {
                                PrefsUtils.putBoolean("alias_" + oldAlias, true);
                            });
                        }
                    });
                } else {
                    Boolean aliasUploaded = PrefsUtils.getBoolean("alias_" + oldAlias, false);
                    if (!aliasUploaded) {
                        updatePushAlias(alias, oldAlias, result1 -> {
                            PrefsUtils.putBoolean("alias_" + oldAlias, true);
                        });
                    }
                }
            }

            @Override
            public void onToken(String token) {
                // Nothing happens while logged out or with an empty token. The token is uploaded
                // once per distinct value and flagged only after a successful upload. The alias is
                // set to the user id on every qualifying event.
                if (UserSession.isLoggedIn() && !TextUtils.isEmpty(token)) {
                    Logger2.formatAndLog(PushUtils.TAG, "initUmengSDK onInt token: " + token);
                    Boolean onInt = PrefsUtils.getBoolean(token, false);
                    if (!onInt) {
                        uploadDeviceToken(token, result -> {
                            PrefsUtils.putBoolean(token, true);
                        });
                    }
                    String id = UserSession.getUid();
                    Analytics.getInstance().setAlias(id);
                }
            }

            @Override
            public void onDelAlias(String token, String newUid) {
                Logger2.formatAndLog(PushUtils.TAG, "initUmengSDK onDelAlias");
                // Re-registers the token with an empty alias, then resets the alias_ flag for
                // newUid so a later onAddAlias for that id registers again.
                updatePushAlias(token, "", result -> {
                    PrefsUtils.putBoolean("alias_" + newUid, false);
                });
            }
        });
    }

    public static void updatePushAliasOrTag(String token, String alias, Callbacks.Action1<Boolean> callback) {
        if (TextUtils.isEmpty(token)) {
            return;
        }

        Logger2.formatAndLog(TAG, "updatePushAliasOrTag start");
        ApiClient.getInstance().registerPush(token, alias, null)
                .compose(RxHelper.schedulers())
                .subscribe(new ApiObserver<ApiResponse>() {
                    @Override
                    public void onNext(@NonNull ApiResponse stringBaseResult) {
                        // Any response reaches the callback, with true only when it reports
                        // success.
                        Logger2.formatAndLog(TAG, "updatePushAliasOrTag end code: %s", stringBaseResult.code);

                        if (stringBaseResult.isSuccess()) {
                            callback.invoke(true);
                        } else {
                            callback.invoke(false);
                        }
                    }
                });
    }

    public static void uploadPushDeviceToken(String deviceToken, Callbacks.Action1<Boolean> callback) {
        if (TextUtils.isEmpty(deviceToken)) {
            return;
        }

        Logger2.formatAndLog(TAG, "uploadPushDeviceToken start");
        ApiClient.getInstance().bindPushAlias(deviceToken, null)
                .compose(RxHelper.schedulers())
                .subscribe(new ApiObserver<ApiResponse>() {
                    @Override
                    public void onNext(@NonNull ApiResponse stringBaseResult) {
                        Logger2.formatAndLog(TAG, "uploadPushDeviceToken end code: %s", stringBaseResult.code);
                        // Unlike updatePushAliasOrTag, a non-success response calls nothing. The
                        // token flag in onToken and onAddAlias is therefore set only after a
                        // successful upload.
                        if (stringBaseResult.isSuccess()) {
                            callback.invoke(true);
                        }
                    }
                });
    }
}
