/*
 * Manages the signed-in user: it holds the profile in memory, persists it to preferences under
 * "login_info", and reacts to server broadcasts about the account, device and user. A login runs
 * through login, then onLoginResponse, then registerDevice, then onRegisterDeviceResult, which
 * merges the profile with updateUserInfo, saves it and calls reportLogin. reportLogin refreshes
 * the profile in the background, may open the main screen and tells every AccountUpdateListener.
 * init must run first: it sets up the SDK, restores the saved user, and then either refreshes the
 * token on a new calendar day or reports the login and re-registers the device.
 */
package com.prinono.cloud.core.account;

import app.util.AppContext;
import app.util.Callbacks;
import util.DurationUtils;
import prefs.PrefsUtils;
import app.util.ToastUtils3;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.ld.playstream.R;
import com.ld.projectcore.base.application.BaseApplication;
import com.ld.projectcore.entity.UserInfo;
import com.ld.projectcore.entity.UserMedalInfo;
import com.ld.sdk.LoginInterface;
import com.ld.sdk.account.api.result.ApiResponse;
import com.ld.sdk.account.api.result.InitResult;
import com.ld.sdk.account.api.result.LoginResultInfo;
import com.ld.sdk.account.entry.info.LoginInfo;
import com.prinono.cloud.core.channel.MsgWrapper;
import com.prinono.cloud.core.channel.OnChannelListener;
import com.prinono.cloud.core.channel.tcp.message.DeviceResponseBody;
import com.prinono.cloud.core.channel.tcp.message.UserResponseBody;
import com.prinono.cloud.core.server.bean.RegisterDeviceBean;
import com.prinono.cloud.view.dialog.DialogFactory;
import com.safedk.android.utils.Logger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import analytics.Analytics;
import app.config2.UrlConfig;
import app.cloud.holder.LinkCoreManager;
import app.log.Logger2;
import app.upload2.LoginApi;
import app.upload2.RetrofitFactory;
import app.network.ApiClient;
import app.network.ApiObserver;
import app.retry.RetryWithDelay;
import app.retry.RxHelper;
import session.AccountUpdateListener;
import session.UserSession;

/**
 * 账号管理类
 */
public class AccountManager implements OnChannelListener {
    // 登陆日志
    public static final String LOGIN_LOG_TAG = "Login--AccountManager:";
    // 启动日志
    public static final String LAUNCH_LOG_TAG = "Launch--AccountManager:";
    // 本地退出
    public static final int CODE_LOCAL_LOGOUT = 200;
    // 手机退出
    public static final int CODE_PHONE_LOGOUT = 201;
    /**
     * Chosen by whether the login context is an Activity; only this code makes onLogin cast the
     * context and open the main screen.
     */
    public static final int CODE_LOGIN_FROM_ACTIVITY = 400;
    public static final int CODE_LOGIN_FROM_APP = 401;
    public static final int LEVEL_ONE = 1;
    public static final int LEVEL_TWO = 2;
    public static final int LEVEL_THREE = 3;
    public static final int LEVEL_FOUR = 4;

    /**
     * Listeners are called by iterating this HashSet, so their order is unspecified and adding one
     * twice has no effect. A callback that adds or removes a listener mid-iteration would hit
     * HashSet's fail-fast ConcurrentModificationException.
     */
    public Set<AccountUpdateListener> listeners = new HashSet<>(3);
    /**
     * This object is replaced wholesale on logout and on init, so code that keeps a reference to
     * it sees stale data afterwards.
     */
    public UserInfo userInfo = new UserInfo();
    /**
     * Holds a default InitResult until SDK init succeeds; initLoginInterface reads
     * oneClickPhoneSecretAndroid from it.
     */
    public InitResult initResult = new InitResult();
    /**
     * Created lazily by initLoginInterface; loginByType creates it if needed, so onLogout's
     * cancel() runs on a non-null instance.
     */
    public LoginInterface loginInterface;

    /**
     * 初始化结果回调
     */
    private void onInitResult(ApiResponse<InitResult> initResult, Throwable error) {
        // The result arrives asynchronously after init has already returned.
        Logger2.formatAndLog(LOGIN_LOG_TAG, "init end.");
        // On failure the previous initResult is kept and nothing retries.
        if (initResult != null && initResult.isSuccess()) {
            this.initResult = initResult.data;
            // Called again so the login interface is restored with the secret from the fresh init
            // result, not the default one init used.
            initLoginInterface();
        }
    }

    /**
     * 注册结果回调
     */
    private void onRegisterDeviceResult(Boolean success,
                                        String msg) {
        // Used only for the re-registration in init. On success msg carries the device source id;
        // a failure is ignored and the saved user stays as it was.
        if (success) {
            setSourceIdAndLoginTime(msg, System.currentTimeMillis());
            saveUserInfo();
        }
    }

    @Override
    public void onConnect() {

    }

    @Override
    public void onConnecting() {

    }

    @Override
    public void onDisConnect(int errorCode) {

    }

    /**
     * 底层广播消息的回调
     */
    @Override
    public void onReceive(MsgWrapper msgWrapper) {
        // When there is no usable foreground activity only the dialogs that need one are skipped.
        Activity activity = com.blankj.utilcode.util.ActivityUtils.getTopActivity();
        // Dialogs need a live Activity, but the disconnects and the frozen-account check below
        // still run when none is available.
        boolean hasActivity = activity != null && !activity.isFinishing() && !activity.isDestroyed();
        if (msgWrapper.msgId == 1) {
            int code = msgWrapper.error;
            Logger2.formatAndLog(LOGIN_LOG_TAG, "MSG_TYPE_ACCOUNT: %s", code);
            // Each account code handled here disconnects the channel. Codes not listed are logged
            // and otherwise ignored.
            if (msgWrapper.error == 103) {
                LinkCoreManager.getInstance().getChannel().disConnect();
                if (hasActivity) DialogFactory.showOtherUserLoginDialog(activity);
            } else if (code == 102
                    || code == 101
                    || code == 104) {
                //发生下线广播，处理连接状态，显示断开提示
                LinkCoreManager.getInstance().getChannel().disConnect();
                // The code is turned into a string for the dialog, e.g. 104 becomes "104".
                if (hasActivity) DialogFactory.showOfflineNotifyDialog(activity, code + "");
            } else if (code == 107) {
                //冻结
                LinkCoreManager.getInstance().getChannel().disConnect();
                // Unlike the other branches, this call takes no Activity and so is not guarded by
                // hasActivity.
                DialogFactory.checkAccountFrozen();
            } else if (code == 108) {
                //设备已被删除
                if (hasActivity) DialogFactory.showOtherLoginDialogWithPopup(activity, activity.getString(R.string.device_has_since_been_deleted));
                // Here the dialog is shown before the disconnect; in the other branches the
                // disconnect comes first.
                LinkCoreManager.getInstance().getChannel().disConnect();
            }
        } else if (msgWrapper.msgId == 10004) {
            Logger2.formatAndLog(LOGIN_LOG_TAG, "MSG_TYPE_DEVICE");
            //设备变更的广播处理，收到强制下线的广播
            LinkCoreManager.getInstance().getChannel().disConnect();
            // The disconnect above happens for any device broadcast, even when the payload has an
            // unexpected type.
            Object msg = msgWrapper.msg;
            if (msg instanceof DeviceResponseBody && hasActivity) {
                DeviceResponseBody body = (DeviceResponseBody) msg;
                if (body.changeType == 2) {
                    // residuetime is converted to milliseconds minus one second; for example
                    // residuetime 5 gives 5*1000-1000 = 4000 ms passed to formatDuration.
                    DialogFactory.showKickDialog(activity, activity.getString(R.string.phone_has_been_frozen) + "：" + DurationUtils.formatDuration(body.residuetime * 1000 - 1000));
                } else if (body.changeType == 1) {
                    // Other changeType values show no dialog, but the channel is already
                    // disconnected.
                    DialogFactory.showOtherLoginDialogWithPopup(activity, body.recoveryMsg);
                }
            }
        } else if (msgWrapper.msgId == 10007) {
            //用户信息变更的广播
            Object msg = msgWrapper.msg;
            // A payload of any other type is ignored completely, and listeners are not notified.
            if (msg instanceof UserResponseBody) {
                UserResponseBody body = (UserResponseBody) msg;
                Logger2.formatAndLog(LOGIN_LOG_TAG, "MSG_TYPE_USER msg:" + body);
                if (body.changeType == 1) {//修改昵称
                    setPortrait(body.portrait);
                    setUserName(body.username);
                } else if (body.changeType == 3) {//修改密码
                    ToastUtils3.showToast("密码已修改");
                    // logout clears the stored profile and starts a new login flow through
                    // onLogout.
                    LinkCoreManager.getInstance().getAccountManager().logout();
                } else if (body.changeType == 6) {//注销
                    ToastUtils3.showToast("账号已注销");
                    LinkCoreManager.getInstance().getAccountManager().logout();
                }
                // Listeners are notified for every changeType, including the ones that just logged
                // the user out.
                notifyUserChanged(body.changeType);
            }
        }
    }

    public InitResult getInitResult() {
        return initResult;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * 用户信息结果回调
     */
    private void onUserInfoResponse(Callbacks.Action1<UserInfo> success, ApiResponse<LoginResultInfo.DataBean> response,
                                    Throwable error) {
        // Any failure is only logged, and the success callback is not invoked.
        if (error != null || response == null || !response.isSuccess()) {
            Logger2.formatAndLog(LOGIN_LOG_TAG, "getUserInfo error: " + error);
            return;
        }
        Logger2.formatAndLog(LOGIN_LOG_TAG, "getUserInfo: " + response.data);
        List<UserMedalInfo> medalist = new ArrayList<>();
        if (!TextUtils.isEmpty(response.data.medallist)) {
            try {
                // Malformed JSON is swallowed and medalist stays an empty list.
                medalist = new Gson().fromJson(response.data.medallist, new TypeToken<List<UserMedalInfo>>() {
                }.getType());
            } catch (Throwable ignored) {
            }
            // setMedalList already persists; updateUserInfo below parses the same field again and
            // overwrites it.
            setMedalList(medalist);
        }
        updateUserInfo(response.data);
        saveUserInfo();
        if (success != null) {
            // The listener receives the live userInfo object, not a copy.
            success.invoke(userInfo);
        }
    }

    /**
     * 注册结果回调
     */
    private void onRegisterDeviceResult(LoginResultInfo result, Context context, Callbacks.Action3<Context, Boolean, String> callback, Boolean success,
                                        String msg) {
        // Reached after both the login and the device registration succeeded; on success msg is
        // the sourceid from registerDevice.
        if (success) {
            updateUserInfo(result.data);
            setSourceIdAndLoginTime(msg, System.currentTimeMillis());
            saveUserInfo();
            // An Activity context leads onLogin to open the main screen; an application context,
            // such as the one freshToken passes, only reports the login.
            if (context instanceof Activity) {
                reportLogin(context, CODE_LOGIN_FROM_ACTIVITY);
            } else {
                reportLogin(context, CODE_LOGIN_FROM_APP);
            }
            callback.invoke(context, true, AppContext.appContext.getString(R.string.login_success));
        } else {
            // A server-supplied message wins; an empty or null one falls back to the generic
            // failure string.
            if (!TextUtils.isEmpty(msg)) {
                callback.invoke(context, false, msg);
            } else {
                callback.invoke(context, false, AppContext.appContext.getString(R.string.login_fail));
            }
        }
    }

    /**
     * 登陆结果返回
     */
    private void onLoginResponse(Callbacks.Action3<Context, Boolean, String> callback, Context context, LoginResultInfo result,
                                 Throwable error) {
        // A transport error or a missing result counts as failure, and the logged reason is the
        // error's string form, which is "null" if only the result was missing.
        if (result == null || error != null) {
            callback.invoke(context, false, AppContext.appContext.getString(R.string.login_fail));
            Logger2.formatAndLog(LOGIN_LOG_TAG, "login fail: result->" + "null" + " error->" + error);
            Analytics.getInstance().logEvent("loginFail", new HashMap<String, String>() {
                {
                    put("reason", error + "");
                }
            });
            return;
        } else if (!result.isOK()) {
            Logger2.formatAndLog(LOGIN_LOG_TAG, "login fail msg: " + result.message);
            Analytics.getInstance().logEvent("loginFail", new HashMap<String, String>() {
                {
                    put("reason", result.message + "");
                }
            });
            callback.invoke(context, false, result.message);
            return;
        }
        Logger2.formatAndLog(LOGIN_LOG_TAG, "login success");
        Analytics.getInstance().logEvent("login_success", null);
        Analytics.getInstance().logCode("364hjx", null);
        //登录成功后，拿到UID和TOKEN先去注册设备
        registerDevice(result.data.uid, result.data.token, true, (success, msg) -> onRegisterDeviceResult(result, context, callback, success, msg));
    }

    /**
     * Entry point for every kind of login: interactive, one-key via onOneKeyLoginRequested,
     * SDK-driven via onLoginRequested, and token refresh via freshToken.
     */
    public void login(Context context,
                      LoginInfo info, Callbacks.Action3<Context, Boolean, String> callback) {
        // The preference flag makes "firstLoginStart" fire only once per installation's stored
        // preferences, whether or not the login then succeeds.
        boolean reportedFirstLogin = PrefsUtils.getBoolean("reported_first_login", false);
        if (!reportedFirstLogin) {
            PrefsUtils.putBoolean("reported_first_login", true);
            Analytics.getInstance().logEvent("firstLoginStart", null);
        }
        Logger2.formatAndLog(LOGIN_LOG_TAG, "login start: context: %s info: %s", context, info);
        //先登录拿到UID+TOKEN
        LoginApi.getInstance(AppContext.appContext).
                login(info, (result, error) -> onLoginResponse(callback, context, result, error));
    }

    public void logout() {
        logoutWithCode(CODE_LOCAL_LOGOUT);
    }

    /**
     * userId is read before the reset so listeners and analytics still learn which user left.
     */
    public void logoutWithCode(int logoutCode) {
        String userId = userInfo.userId;
        userInfo = new UserInfo();
        // The saved copy is removed from the same key that init restores from, so the next launch
        // starts logged out.
        PrefsUtils.remove(BaseApplication.getInstance(), "login_info");
        Logger2.formatAndLog(LOGIN_LOG_TAG, "logout --> " + userId);
        // Listeners run first, then onLogout opens a new login screen; the session is cleared only
        // after both.
        notifyLogout(logoutCode, userId);
        UserSession.clear();
    }

    /**
     * Callers must pass an Activity when code is CODE_LOGIN_FROM_ACTIVITY, or the cast below
     * throws ClassCastException.
     */
    public final void onLogin(Context context, int code) {
        Logger2.formatAndLog(LOGIN_LOG_TAG, "onLogin context: %s code: %s", context, code);
        Logger2.formatAndLog(LAUNCH_LOG_TAG, "onLogin");
        if (code == CODE_LOGIN_FROM_ACTIVITY) {
            gotoMainActivity((Activity) context);
        }
        Analytics.getInstance().setUser(UserSession.getCurrentUser());

        // 首次登录成功
        boolean reportedFirstLogined = PrefsUtils.getBoolean("reported_first_logined", false);
        if (!reportedFirstLogined) {
            PrefsUtils.putBoolean("reported_first_logined", true);
            Analytics.getInstance().logEvent("firstLoginEnd", null);
        }
    }

    /**
     * CODE_PHONE_LOGOUT reopens the phone login; every other code, including CODE_LOCAL_LOGOUT,
     * reopens the one-key login.
     */
    public final void onLogout(int type, String userId) {
        Logger2.formatAndLog(LOGIN_LOG_TAG, "onLogout code: %s uid: %s", type, userId);
        if (type == CODE_PHONE_LOGOUT) {
            loginByType(com.blankj.utilcode.util.ActivityUtils.getTopActivity(), LoginInterface.LoginType.PHONE);
        } else {
            loginByType(com.blankj.utilcode.util.ActivityUtils.getTopActivity(), LoginInterface.LoginType.ONK_KEY);
        }
        Analytics.getInstance().clearUser(userId);
        // loginByType above has already ensured loginInterface is non-null.
        loginInterface.cancel();
    }

    /**
     * 注册设备
     */
    public final void registerDevice(String uid, String token, boolean searchregister, Callbacks.Action2<Boolean, String> callback) {
        // searchregister is true after an interactive or refreshed login and false for the silent
        // re-registration in init.
        ApiClient.getInstance()
                .registerDevice(uid, token, searchregister)
                .compose(RxHelper.retryPolicy())
                .retryWhen(new RetryWithDelay(10, 200, 0, 200, AccountManager::logRetry))
                .compose(RxHelper.schedulers())
                .subscribe(new ApiObserver<ApiResponse<RegisterDeviceBean>>() {
                    @Override
                    public void onError(@NonNull Throwable e) {
                        Analytics.getInstance().logEvent("regDeviceFail", new HashMap<String, String>() {
                            {
                                put("reason", e + "");
                            }
                        });
                        Logger2.formatAndLog(LOGIN_LOG_TAG, "regDevice failure e: %s", e);
                        // After the retries give up, the callback gets the generic failure text
                        // instead of the exception.
                        callback.invoke(false, AppContext.appContext.getString(R.string.login_fail));
                    }

                    @Override
                    public void onNext(@NonNull ApiResponse<RegisterDeviceBean> result) {
                        super.onNext(result);
                        boolean success = result.isSuccess();
                        if (success) {
                            Logger2.formatAndLog(LOGIN_LOG_TAG, "regDevice success result: %s", result);
                            // On success the second argument is the device source id, not a
                            // message; both onRegisterDeviceResult overloads store it as sourceId.
                            callback.invoke(true, result.data.sourceid);
                        } else {
                            Analytics.getInstance().logEvent("regDeviceFail", new HashMap<String, String>() {
                                {
                                    put("reason", result.message + "");
                                }
                            });
                            Logger2.formatAndLog(LOGIN_LOG_TAG, "regDevice failure e: %s", result.message);
                            callback.invoke(false, result.message);
                        }
                    }
                });
    }

    public void addListener(AccountUpdateListener listener) {
        listeners.add(listener);
    }

    public void removeListener(AccountUpdateListener listener) {
        listeners.remove(listener);
    }

    /**
     * 用户信息的更改
     */
    public final void notifyUserChanged(int changeType) {
        // Listeners are called synchronously on the caller's thread.
        for (AccountUpdateListener listener : listeners) {
            listener.onUserChanged(changeType);
        }
    }

    /**
     * 初始化完成
     */
    public final void notifyInit(int code) {
        for (AccountUpdateListener listener : listeners) {
            listener.onInit(code);
        }
    }

    /**
     * 登陆上报
     */
    public final void reportLogin(Context context, int loginCode) {
        // The profile refresh is asynchronous and runs with no callback, so listeners below may
        // see userInfo before it is updated.
        fetchUserInfo(null);
        Logger2.formatAndLog(LAUNCH_LOG_TAG, "reportLogin");
        onLogin(context, loginCode);
        for (AccountUpdateListener listener : listeners) {
            listener.onLogin(loginCode);
        }
    }

    /**
     * 登出上报
     */
    public final void notifyLogout(int logoutCode, String userId) {
        // Listeners run before onLogout starts the next login flow.
        for (AccountUpdateListener listener : listeners) {
            listener.onLogout(logoutCode, userId);
        }
        onLogout(logoutCode, userId);
    }

    /**
     * 保存用户信息
     */
    public void saveUserInfo() {
        Logger2.formatAndLog(LOGIN_LOG_TAG, "saveUserInfo %s", userInfo);
        // The whole UserInfo object is stored under "login_info", the key init reads and logout
        // removes.
        PrefsUtils.save(BaseApplication.getInstance(), "login_info", userInfo);
    }


    /**
     * 设置sourceId和本地登录时间
     */
    public final void setSourceIdAndLoginTime(String sourceId, long localLoginTime) {
        // Unlike the setters below, this does not persist; its callers call saveUserInfo right
        // after.
        userInfo.sourceId = sourceId;
        userInfo.localLoginTime = localLoginTime;
    }

    /**
     * Each setter from here on writes one field and persists the whole profile immediately.
     */
    public void setPortrait(String portrait) {
        userInfo.portrait = portrait;
        saveUserInfo();
    }

    public void setMedalList(List<UserMedalInfo> medalists) {
        userInfo.medallist = medalists;
        saveUserInfo();
    }

    public void setOtherControlTime(int time) {
        userInfo.othercontroltime = time;
        saveUserInfo();
    }

    public void setPhone(String phone) {
        userInfo.phone = phone;
        saveUserInfo();
    }

    public void setPushSwitch(int pushSwitch) {
        userInfo.pushswitch = pushSwitch;
        saveUserInfo();
    }

    public void setRealNameStatus(int isrealname) {
        userInfo.isrealname = isrealname;
        saveUserInfo();
    }

    public void setRonPushSwitch(int ronPushSwitch) {
        userInfo.ronpushwitch = ronPushSwitch;
        saveUserInfo();
    }

    public void setSaveFlowSwitch(int switchValue) {
        userInfo.saveflowswitch = switchValue;
        saveUserInfo();
    }

    /**
     * Uses userInfo's own id and token, so it only makes sense while logged in.
     */
    public void fetchUserInfo(Callbacks.Action1<UserInfo> success) {
        LoginApi.getInstance(AppContext.appContext).getUserData(userInfo.userId, userInfo.token, (result, error) -> {
            onUserInfoResponse(success, result, error);
        });
    }

    /**
     * 更新用户信息
     */
    public final void updateUserInfo(LoginResultInfo.DataBean data) {
        // A rule holds throughout: empty strings and null boxed values keep the current field, so
        // a partial response never erases known data.
        userInfo.userId = TextUtils.isEmpty(data.uid) ? userInfo.userId : data.uid;
        userInfo.userName = TextUtils.isEmpty(data.username) ? userInfo.userName : data.username;
        userInfo.nikeName = TextUtils.isEmpty(data.nickname) ? userInfo.nikeName : data.nickname;
        userInfo.token = TextUtils.isEmpty(data.token) ? userInfo.token : data.token;
        userInfo.portrait = TextUtils.isEmpty(data.portraiturl) ? userInfo.portrait : data.portraiturl;
        userInfo.isBindPhone = data.isbindphone == null ? userInfo.isBindPhone : data.isbindphone;
        userInfo.phone = TextUtils.isEmpty(data.phone) ? userInfo.phone : data.phone;
        userInfo.realName = TextUtils.isEmpty(data.realname) ? userInfo.realName : data.realname;
        userInfo.cardID = TextUtils.isEmpty(data.cardID) ? userInfo.cardID : data.cardID;
        userInfo.viptype = data.viptype == null ? userInfo.viptype : data.viptype;
        userInfo.astrict = data.astrict == null ? userInfo.astrict : data.astrict;
        userInfo.cutofftime = data.cutofftime == null ? userInfo.cutofftime : data.cutofftime;
        userInfo.residuetime = data.residuetime == null ? userInfo.residuetime : data.residuetime;
        userInfo.pushswitch = data.pushswitch == null ? userInfo.pushswitch : data.pushswitch;
        userInfo.saveflowswitch = data.saveflowswitch == null ? userInfo.saveflowswitch : data.saveflowswitch;
        userInfo.regtime = data.regtime == null ? userInfo.regtime : data.regtime;
        userInfo.nowtime = data.nowtime == null ? userInfo.nowtime : data.nowtime;
        userInfo.othercontroltime = data.othercontroltime == null ? userInfo.othercontroltime : data.othercontroltime;

        List<UserInfo.MemberInfo> viplist = new ArrayList<>();
        // Unlike the medal list below, this parse is not wrapped in try, so malformed JSON throws
        // out of updateUserInfo.
        if (!TextUtils.isEmpty(data.viplist)) {
            viplist = new Gson().fromJson(data.viplist, new TypeToken<List<UserInfo.MemberInfo>>() {
            }.getType());
        }

        List<UserMedalInfo> medallist = new ArrayList<>();
        if (!TextUtils.isEmpty(data.medallist)) {
            try {
                medallist = new Gson().fromJson(data.medallist, new TypeToken<List<UserMedalInfo>>() {
                }.getType());
            } catch (Throwable ignored) {
            }
        }
        // A null field keeps the old list, but an empty string replaces it with an empty list; for
        // example viplist "" gives an empty list.
        userInfo.viplist = data.viplist == null ? userInfo.viplist : viplist;
        userInfo.nowtime = data.nowtime == null ? userInfo.nowtime : data.nowtime;
        userInfo.medallist = data.medallist == null ? userInfo.medallist : medallist;
        userInfo.isrealname = data.isrealname == null ? userInfo.isrealname : data.isrealname;

        // Guarantees both lists are non-null after any update, as init does on restore.
        if (userInfo.viplist == null) {
            userInfo.viplist = new ArrayList<>(1);
        }
        if (userInfo.medallist == null) {
            userInfo.medallist = new ArrayList<>(1);
        }
        userInfo.ronpushwitch = data.ronpushwitch == null ? userInfo.ronpushwitch : data.ronpushwitch;
    }

    public void setUserName(String userName) {
        userInfo.userName = userName;
        saveUserInfo();
    }

    public void fetchVipInfo(Callbacks.Action1<UserInfo> success) {
        // Takes the id and token from UserSession, not from userInfo as fetchUserInfo does.
        LoginApi.getInstance(AppContext.appContext).refreshLoginData(UserSession.getUid(), UserSession.getCurrentUser().token, (result, error) -> {
            onUserVipInfoResponse(success, result, error);
        });
    }


    /**
     * Overwrites all six VIP fields and persists; callers that want to keep a value must pass the
     * current one.
     */
    public void setVipInfo(int viptype, int astrict, long cutofftime, long residuetime, long nowtime, List<UserInfo.MemberInfo> viplist) {
        userInfo.viptype = viptype;
        userInfo.astrict = astrict;
        userInfo.cutofftime = cutofftime;
        userInfo.residuetime = residuetime;
        userInfo.nowtime = nowtime;
        userInfo.viplist = viplist;
        saveUserInfo();
    }

    /**
     * 更新用户会员信息
     */
    private void onUserVipInfoResponse(Callbacks.Action1<UserInfo> success, ApiResponse<LoginResultInfo.DataBean> response,
                                       Throwable error) {
        // Also rejects a response with null data, which onUserInfoResponse does not check before
        // dereferencing.
        if (error != null || response == null || response.data == null || !response.isSuccess()) {
            Logger2.formatAndLog(LOGIN_LOG_TAG, "updateUserVipInfo error: " + error);
            return;
        }
        Logger2.formatAndLog(LOGIN_LOG_TAG, "updateUserVipInfo ==> " + response.data);
        // The list always replaces the stored one: a null, empty or malformed viplist leaves this
        // empty and clears the stored VIP list.
        List<UserInfo.MemberInfo> viplist = new ArrayList<>();
        if (!TextUtils.isEmpty(response.data.viplist)) {
            try {
                viplist = new Gson().fromJson(response.data.viplist, new TypeToken<List<UserInfo.MemberInfo>>() {
                }.getType());
            } catch (Throwable ignored) {
            }
        }
        // setVipInfo overwrites every VIP field; a missing boxed value keeps the old one, as in
        // updateUserInfo.
        setVipInfo(response.data.viptype == null ? userInfo.viptype : response.data.viptype,
                response.data.astrict == null ? userInfo.astrict : response.data.astrict,
                response.data.cutofftime == null ? userInfo.cutofftime : response.data.cutofftime,
                response.data.residuetime == null ? userInfo.residuetime : response.data.residuetime,
                response.data.nowtime == null ? userInfo.nowtime : response.data.nowtime, viplist);
        if (success != null) {
            success.invoke(userInfo);
        }
    }

    /**
     * 重新获取Token
     */
    public final void freshToken() {
        Logger2.formatAndLog(LOGIN_LOG_TAG, "freshToken start");
        LoginInfo info = new LoginInfo();
        info.uid = userInfo.userId;
        info.auth = userInfo.token;
        info.loginmode = "auto";
        login(AppContext.appContext, info, (context, success, msg) -> onFreshTokenResult(context, success, msg));
    }

    /**
     * Token重新获取回调
     */
    private void onFreshTokenResult(Context context, Boolean success, String msg) {
        Logger2.formatAndLog(LOGIN_LOG_TAG, "freshToken end success: %s msg: %s", success, msg);
        // Any failure to refresh ends the session, which also opens the login flow through
        // onLogout.
        if (!success) {
            logout();
        }
    }

    /**
     * Compares calendar dates in the device's default time zone; for example a saved time of 23:59
     * yesterday and a current time of 00:01 today give different strings, so the result is true.
     */
    public final boolean isNewDay() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String todayTime = sdf.format(new Date(System.currentTimeMillis()));
        String userTime = sdf.format(new Date(userInfo.localLoginTime));
        return !todayTime.equals(userTime);
    }

    public void init(Context context) {
        // Without the user's agreement nothing is set up, userInfo stays the empty default and
        // listeners get no onInit.
        if (!BaseApplication.getInstance().isAgree()) {
            return;
        }
        Logger2.formatAndLog(LAUNCH_LOG_TAG, "init");
        // Channel identifiers must be set before initSdk is called.
        LoginApi.getInstance(context).setChannelInfo(APP_ID, PRODUCT_ID, CHANNEL_ID, UrlConfig.APP_KEY);
        LoginApi.getInstance(context).initSdk((result, error) -> {
            onInitResult(result, error);
        });
        // Sets up the login interface now with the default initResult; onInitResult repeats this
        // once the SDK answers.
        initLoginInterface();
        // Restores the profile that saveUserInfo stored; a missing entry yields a fresh empty
        // user.
        userInfo = (UserInfo) PrefsUtils.get(BaseApplication.getInstance(), "login_info");
        if (userInfo == null) {
            userInfo = new UserInfo();
        }

        if (userInfo.viplist == null) {
            userInfo.viplist = new ArrayList<>(2);
        }
        if (userInfo.medallist == null) {
            userInfo.medallist = new ArrayList<>(2);
        }
        Logger2.formatAndLog(LOGIN_LOG_TAG, "init begin. userInfo: " + userInfo);
        // Listeners learn of init before any login report or token refresh starts.
        notifyInit(200);
        if (isLoggedIn()) {
            // First launch on a new day gets a fresh token through a full login; otherwise the
            // saved token is reused and the device re-registered silently.
            if (isNewDay()) {
                //隔天启动需要刷新下新的token
                freshToken();
            } else {
                reportLogin(AppContext.appContext, CODE_LOGIN_FROM_APP);
                registerDevice(userInfo.userId, userInfo.token, false, (success, msg) -> onRegisterDeviceResult(success, msg));
            }
        }
    }

    public void initLoginInterface() {
        // The handler is attached only once, when the interface is first created; later calls just
        // restore the state bundle.
        if (loginInterface == null) {
            loginInterface = RetrofitFactory.getInstance().createLoginInterface();
            loginInterface.setHandler((context, loginInfo, callback) -> onLoginRequested(context, loginInfo, callback));
        }
        Bundle bundle = new Bundle();
        // The secret is read through LinkCoreManager's account manager rather than this instance's
        // field.
        bundle.putString("oneClickPhoneSecretAndroid", LinkCoreManager.getInstance().getAccountManager().getInitResult().oneClickPhoneSecretAndroid);
        loginInterface.restoreState(bundle);
    }

    public boolean isLoggedIn() {
        // Both the id and the token must be non-empty; for example a restored user with an id but
        // an empty token counts as logged out.
        return !TextUtils.isEmpty(userInfo.userId) && !TextUtils.isEmpty(userInfo.token);
    }

    /************************************** login *******************************************/
    private void onLoginRequested(Context context, LoginInfo loginInfo, Callbacks.Action3<Context, Boolean, String> callback) {
        // Requests coming from the SDK's login UI go through the same login pipeline as every
        // other login.
        login(context, loginInfo, callback);
    }

    public void loginByType(Activity activity, LoginInterface.LoginType loginType) {
        if (loginInterface == null) initLoginInterface();
        // Login types other than ONK_KEY and PHONE do nothing here.
        if (loginType == LoginInterface.LoginType.ONK_KEY) {
            loginInterface.login(activity, loginType, new Bundle(), (context, loginInfo, extra) -> onOneKeyLoginRequested(activity, context, loginInfo, extra));
        } else if (loginType == LoginInterface.LoginType.PHONE) {
            loginInterface.login(activity, loginType, new Bundle(), (context, loginInfo, extra) -> onPhoneLoginResult(context, loginInfo, extra));
        }
    }

    private void onOneKeyLoginRequested(Activity activity, Activity context, LoginInfo loginInfo, Object extra) {
        // The outer activity, not the callback's context, is passed on, so onRegisterDeviceResult
        // sees an Activity and reportLogin opens the main screen.
        login(activity, loginInfo, (context1, result, errMsg) -> {
            onOneKeyLoginResult(activity, context1, result, errMsg);
        });
    }

    private void onOneKeyLoginResult(Activity activity, Context context, Boolean result, String msg) {
        Bundle extra = new Bundle();
        extra.putBoolean("result", result);
        extra.putString("msg", msg);
        // The login outcome goes back to the interface as "result" and "msg" in an ONK_KEY_NEXT
        // step.
        loginInterface.login(activity, LoginInterface.LoginType.ONK_KEY_NEXT, extra, (activity1, loginInfo, extra1) -> onOneKeyLoginNext(activity1, loginInfo, extra1));
    }

    public static void onOneKeyLoginNext(Activity activity2, LoginInfo loginInfo2, Object extra2) {

    }

    public static void onPhoneLoginResult(Activity activity2, LoginInfo loginInfo2, Object extra2) {
    }

    public void gotoMainActivity(Activity activity) {
        Logger2.formatAndLog(LOGIN_LOG_TAG, "gotoMainActivity activity: " + activity);
        // Every other activity is closed before the main screen starts, and the calling activity
        // is finished last.
        com.blankj.utilcode.util.ActivityUtils.finishOtherActivities(activity.getClass());
        Intent intent = new Intent();
        // The target is named by an explicit class string, so renaming that activity breaks
        // navigation without a compile error.
        intent.setComponent(new ComponentName(activity.getPackageName(), "com.bralavan.connect.main.MainActivity"));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//非Activity启动必须加NEW_TASK标识
        // Started from the application context, which is why the NEW_TASK flag is required.
        startContextActivity(AppContext.appContext, intent);
        activity.finish();
    }


    /**
     * These identifiers and UrlConfig.APP_KEY are passed to LoginApi.setChannelInfo in init.
     */
    public static final String APP_ID = "12345";
    public static final String PRODUCT_ID = "10500";
    public static final String CHANNEL_ID = "10502";

    /**
     * Called by RetryWithDelay in registerDevice with the current retry count, only for logging.
     */
    public static void logRetry(Integer retryCount) {
        Logger2.formatAndLog(LOGIN_LOG_TAG, "regDevice RetryWithDelay retryCount: %s", retryCount);
    }


    public static void startContextActivity(Context context, Intent activityIntent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        // A null intent is ignored after the log line; the context itself must be non-null.
        if (activityIntent == null) return;
        context.startActivity(activityIntent);
    }
}
