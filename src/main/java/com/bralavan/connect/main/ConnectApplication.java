/*
 * Wires up app-wide services in onCreate and answers BaseApplication's questions about the user,
 * consent and build. onCreate gives RetrofitFactory a login handler and Analytics an SDK, adds pay
 * channel factories, installs and then starts the ad bridge, and starts LinkCoreManager last.
 * getUserInfo later reads the account from that manager.
 */
package com.bralavan.connect.main;

import analytics.Analytics;

import app.ads.OverseaAdManager;
import app.bridge.BridgeHolder;
import app.cloud.holder.LinkCoreManager;
import app.config2.ResponseCodes;
import app.upload2.RetrofitFactory;

import com.bralavan.connect.analysispush.GlobalAnalysisPushSDK;
import com.bralavan.connect.login.GlobalLogin;
import com.bralavan.connect.pay.GooglePay;
import com.bralavan.connect.pay.MyCardPay;
import com.bralavan.connect.pay.PayChannel;
import com.bralavan.connect.pay.PayChannelHub;
import com.ld.growing.LDGrowing;
import com.ld.projectcore.base.application.BaseApplication;
import com.ld.projectcore.entity.UserInfo;

import prefs.PrefsUtils;

/**
 * The app's Application: the signed-in user, the stored consent to the agreement, and the start of
 * the parts that nothing else starts. The global build (ResponseCodes.isEnabled()) asks for no
 * agreement and is the Google Play build.
 */
public class ConnectApplication extends BaseApplication {
    private static final String KEY_AGREE = "isAgree";

    /**
     * Read once when the Application is constructed, while isAgree asks ResponseCodes again on
     * each call.
     */
    private final boolean gPing = ResponseCodes.isEnabled();

    @Override
    public void onCreate() {
        super.onCreate();
        RetrofitFactory.getInstance().setLoginInterface(new GlobalLogin());
        Analytics.getInstance().setSdk(new GlobalAnalysisPushSDK());
        // The hub's registry is static, so these factories must be in place before any hub asks
        // for these types. Without them, the hub's pay reports STATUS_FAILED with memo "no pay
        // channel ..." and its connect does nothing.
        PayChannelHub.register(PayChannel.GOOGLE_PAY, GooglePay::new);
        PayChannelHub.register(PayChannel.MY_CARD, MyCardPay::new);
        BridgeHolder.setBridge(new OverseaAdManager());
        BridgeHolder.getBridge().init();
        LDGrowing.registerAppStatusChangedListener(this);
        LinkCoreManager.getInstance().start();
    }

    @Override
    public UserInfo getUserInfo() {
        return LinkCoreManager.getInstance().getAccountManager().getUserInfo();
    }

    @Override
    public boolean isAgree() {
        // In the global build this is true without reading preferences. Otherwise it is false
        // until onAgree has stored true.
        return ResponseCodes.isEnabled() || PrefsUtils.getBoolean(KEY_AGREE, false);
    }

    @Override
    public void onAgree() {
        PrefsUtils.putBoolean(KEY_AGREE, true);
    }

    @Override
    public boolean isGPing() {
        return gPing;
    }
}
