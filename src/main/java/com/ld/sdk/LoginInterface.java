/*
 * Contract for a pluggable login flow: callers start a login of a given type with Bundle data and
 * get the outcome through LoginCallback, while a replaceable LoginHandler can start logins itself.
 */
package com.ld.sdk;

import app.util.Callbacks;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.ld.sdk.account.entry.info.LoginInfo;

public interface LoginInterface {

    void login(Activity activity, LoginType type, Bundle data, LoginCallback callback);

    void restoreState(Bundle data);

    void cancel();

    LoginHandler getHandler();

    void setHandler(LoginHandler handler);

    enum LoginType {
        ONK_KEY,
        ONK_KEY_NEXT,
        PHONE,//手机号登录
        PW,//普通登录
        GLOBAL//支持全球地区登录
    }

    interface LoginCallback {
        void onLoginResult(Activity activity, LoginInfo info, Object msg);
    }

    interface LoginHandler {
        /**
         * Reports back with a context, a boolean and a string.
         */
        void startLogin(Context context, LoginInfo info, Callbacks.Action3<Context, Boolean, String> callback);
    }
}
