/*
 * Base activity that wraps its context with LocaleUtils, pins the font scale to the default, and
 * re-applies DensityUtils on create, resume and configuration change. It owns one loading popup
 * and one ActivityLauncher, and every start/startActivity helper goes through that launcher. A
 * fragment is opened by launching a host activity whose intent carries the fragment class name
 * under "fragment" and the bundle under "arguments". The optional callback receives the result
 * code and data when the launched screen returns. The launcher is created in onCreate, so the
 * helpers work only after onCreate has run.
 */
package com.ld.projectcore.base;

import app.util.Callbacks.Action2;
import app.util.DensityUtils;
import app.util.DeviceCompat;
import app.util.LocaleUtils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import result.ActivityLauncher;

import com.jaeger.library.StatusBarUtil;
import com.ld.projectcore.R;
import com.lxj.xpopup.impl.LoadingPopupView;

import app.config3.PopupBuilder;

public abstract class LDActivity<VB extends ViewBinding> extends BaseBindingActivity<VB> {
    private LoadingPopupView loadingPopupView;
    protected ActivityLauncher launcher;

    @Override
    public void attachBaseContext(Context newBase) {
        // Every base context passes through LocaleUtils.wrap before the activity uses it, so
        // resources resolve with the locale that the wrapper supplies.
        super.attachBaseContext(LocaleUtils.wrap(newBase));
    }

    public ActivityLauncher getLauncher() {
        return launcher;
    }

    @Override
    public Resources getResources() {
        // Any font scale other than 1, such as 1.3 from a large system text setting, is reset by
        // writing a fresh default Configuration into this same Resources object, so every later
        // lookup through it sees scale 1.
        Resources res = super.getResources();
        if (res.getConfiguration().fontScale != 1) {//非默认值
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();//设置默认
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

    public void hideLoading() {
        // When no popup exists, this only clears the field, so onDestroy can call it at any time.
        if (loadingPopupView != null) {
            loadingPopupView.dismiss();
        }
        loadingPopupView = null;
    }

    public void initStatusBar() {
        StatusBarUtil.setLightMode(this);
        // Light mode is always set, but the transparent colour is applied only on API 23 and up or
        // on devices that DeviceCompat accepts.
        if (Build.VERSION.SDK_INT >= 23 || DeviceCompat.isCompatDevice()) {
            StatusBarUtil.setColor(this, getResources().getColor(R.color.transparent), 0);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Density is applied again because a new configuration can replace the adjusted display
        // metrics.
        DensityUtils.updateResources(this.getResources());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // This runs before super.onCreate, so whatever the base class does with resources already
        // sees the adjusted metrics.
        DensityUtils.updateResources(this.getResources());
        super.onCreate(savedInstanceState);

        // Every start and startActivity helper below launches through this field, so it must exist
        // before any of them are called.
        launcher = new ActivityLauncher(this);
        initStatusBar();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        hideLoading();
    }

    @Override
    public void onResume() {
        DensityUtils.updateResources(this.getResources());
        super.onResume();
    }

    public void showLoading(String msg) {
        // A null or empty message shows nothing. If a popup is already showing, the call returns
        // early and the visible title is not replaced.
        if (TextUtils.isEmpty(msg)) {
            return;
        }

        if (null != loadingPopupView && loadingPopupView.isShow())
            return;

        PopupBuilder.Builder builder = new PopupBuilder.Builder(this);
        // The popup ignores taps outside it, can be closed with back, and is destroyed on dismiss,
        // so a new one is built on each call.
        loadingPopupView = (LoadingPopupView) builder
                .setDismissOnTouchOutside(false)
                .setDismissOnBackPressed(true)
                .setHasShadowBg(true)
                .setDestroyOnDismiss(true)
                .setTitle(msg)
                .show();
    }

    public void start(Class<? extends LDFragment> clazz, Bundle args) {
        // These overloads pass a null callback, so the result of the launched screen is discarded.
        start(clazz.getName(), args, null);
    }

    public void startActivity(Class<? extends LDActivity> clazz, Bundle args) {
        startActivity(clazz, args, null);
    }

    public void start(Class<? extends LDFragment> clazz, Bundle args, Action2<Integer, Intent> resultCallback) {
        start(clazz.getName(), args, resultCallback);
    }

    public void startActivity(Class<? extends LDActivity> clazz, Bundle args, Action2<Integer, Intent> resultCallback) {
        Intent i = new Intent(this, clazz);
        i.putExtra("arguments", args);
        // The lambda lets resultCallback be null while the launcher is always given a non-null
        // handler.
        launcher.launch(i, (resultCode, data) -> {
            if (resultCallback != null) {
                resultCallback.invoke(resultCode, data);
            }
        });
    }

    public void start(String fname, Bundle args, Action2<Integer, Intent> resultCallback) {
        Intent i;
        // A true "isLand" flag in args picks the landscape host. Null args or a missing key reads
        // as false and gives LDFragmentActivity, whose onCreate reads back the "fragment" and
        // "arguments" extras.
        if (args != null && args.getBoolean("isLand")) {
            i = new Intent(this, LDFragmentLandActivity.class);
        } else {
            i = new Intent(this, LDFragmentActivity.class);
        }
        i.putExtra("arguments", args);
        i.putExtra("fragment", fname);
        launcher.launch(i, (resultCode, data) -> {
            if (resultCallback != null) {
                resultCallback.invoke(resultCode, data);
            }
        });
    }

    public void startActivity(String className, Bundle args, Action2<Integer, Intent> resultCallback) {
        Intent intent = new Intent();
        // ComponentName(Context, String) pairs className with this app's package name, so only an
        // activity in this package can be targeted.
        ComponentName componentName = new ComponentName(this, className);
        intent.setComponent(componentName);
        intent.putExtra("arguments", args);
        launcher.launch(intent, (resultCode, data) -> {
            if (resultCallback != null) {
                resultCallback.invoke(resultCode, data);
            }
        });
    }
}
