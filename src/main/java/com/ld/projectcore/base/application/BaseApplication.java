/*
 * Application subclass that registers itself as the process-wide instance and shared context in
 * attachBaseContext, then adapts screen density in onCreate. Its user, agreement and isGPing hooks
 * return empty defaults that subclasses may override.
 */
package com.ld.projectcore.base.application;

import app.util.AppContext;
import app.util.DensityUtils;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.ld.projectcore.entity.UserInfo;

import logging.AppLogger;

public class BaseApplication extends Application {
    private static BaseApplication sInstance;

    /**
     * Returns null until attachBaseContext has run in this process.
     */
    public static BaseApplication getInstance() {
        return sInstance;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        Utils.init(this);
        AppContext.appContext = AppContext.context = AppContext.application = this;
        sInstance = this;
        AppLogger.init(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        DensityUtils.adaptDensity();
    }

    public UserInfo getUserInfo() {
        return null;
    }

    public boolean isAgree() {
        return false;
    }

    public void onAgree() {
    }

    public boolean isGPing() {
        return false;
    }
}
