package com.bralavan.connect.main;

import app.cloud.holder.LinkCoreManager;
import prefs.PrefsUtils;

import com.ld.projectcore.base.application.BaseApplication;
import com.ld.projectcore.entity.UserInfo;

/**
 * The app's Application: the signed-in user, the stored consent to the agreement, and the start of
 * the parts that nothing else starts.
 */
public class ConnectApplication extends BaseApplication {
    private static final String KEY_AGREE = "isAgree";

    private boolean gPing;

    @Override
    public void onCreate() {
        super.onCreate();
        LinkCoreManager.getInstance().start();
    }

    @Override
    public UserInfo getUserInfo() {
        return LinkCoreManager.getInstance().getAccountManager().getUserInfo();
    }

    @Override
    public boolean isAgree() {
        return PrefsUtils.getBoolean(this, KEY_AGREE, false);
    }

    @Override
    public void onAgree() {
        PrefsUtils.putBoolean(this, KEY_AGREE, true);
    }

    @Override
    public boolean isGPing() {
        return gPing;
    }
}
