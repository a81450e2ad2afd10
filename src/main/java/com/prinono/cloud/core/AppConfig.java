package com.prinono.cloud.core;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import android.os.SystemClock;

import com.ld.sdk.account.api.result.ApiResponse;
import com.prinono.cloud.core.server.bean.VipEventInfo;

import app.log.Logger2;
import app.network.ApiClient;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import app.network.ApiObserver;
import app.retry.RxHelper;
import app.util.Callbacks;

/** Server-side app settings (rcmnq/init) and the ad rules (userRelat/getAdJoinInfoV2). */
public final class AppConfig {
    public static final String TAG = "AppConfig--";
    public static final String mirrorOpenUri = "mqqapi://card/show_pslcard?src_type=internal&version=1&uin=";
    public static final String mirrorQq = "";
    public static final String mirrorQqTokenKey = "";
    public static final String medalQq = "";
    public static final String medalQqTokenKey = "";

    public static AppConfigInfo configInfo = new AppConfigInfo();
    /** The same settings under the name some screens use. */
    public static AppConfigInfo settings = configInfo;
    public static AdInfo adInfo = new AdInfo();
    public static AdInfo adConfig = adInfo;
    private static boolean kvLoaded;

    private AppConfig() {
    }

    public static class AppConfigInfo implements Serializable {
        public String website = "";
        public String qq = "";
        public String qqTokenKey = "";
        public String gameQQ = "";
        public String gameQQTokenKey = "";
        public String openUri = "";
        public String gameOpenUri = "";
        @SerializedName(value = "minversion", alternate = "minVersion")
        public String minVersion = "";
        public int nonviplimitplayernum = 2;
        public int overseas;
        public int offline;
        public List<Long> noticenolist = new ArrayList<>();

        public int getNonVipLimitPlayerNum() {
            return nonviplimitplayernum;
        }
    }

    public static class AdInfo implements Serializable {
        public int gamemin;
        public int gamethreshold;
        public int videomin;
        public int videothreshold;
        public int videointerval;
    }

    /** Fetches the settings again (after each login). */
    public static void refresh() {
        ApiClient.getInstance().getAppConfig().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> {
                    if (r.isSuccess() && r.data != null) {
                        configInfo = r.data;
                        settings = r.data;
                        kvLoaded = true;
                    }
                }, e -> Logger2.formatAndLog(TAG, "refresh failed: %s", e));
    }

    public static void fetchAdInfo() {
        ApiClient.getInstance().getAdInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> {
                    if (r.isSuccess() && r.data != null) {
                        adInfo = r.data;
                        adConfig = r.data;
                    }
                }, e -> Logger2.formatAndLog(TAG, "fetchAdInfo failed: %s", e));
    }

    public static boolean isKvLoaded() {
        return kvLoaded;
    }

    public static String getMinVersion() {
        return configInfo.minVersion;
    }

    public static boolean isOverseas() {
        return configInfo.overseas == 1;
    }

    public static boolean isOfflineMode() {
        return configInfo.offline == 1;
    }

    /** Whether "share to friends" is offered (sharing needs the server). */
    public static boolean F() {
        return !isOfflineMode();
    }

    public static int getVideoAdIntervalTime() {
        return adInfo.videointerval;
    }

    private static VipEventInfo vipEventInfo;
    private static long vipEventFetchedAt;

    /** The VIP event last fetched with fetchVipEventInfo, or null. */
    public static VipEventInfo getVipEventInfo() {
        return vipEventInfo;
    }

    /** The fetched event's switch (act_vip_off) is on. */
    public static boolean isActVipOff() {
        return vipEventInfo != null && vipEventInfo.act_vip_off == 1;
    }

    /** Milliseconds left of the event: its countdown (seconds) less the time since it was fetched. */
    public static long getCountdownMillis() {
        if (vipEventInfo == null) {
            return 0;
        }
        return vipEventInfo.countdown * 1000L - (SystemClock.elapsedRealtime() - vipEventFetchedAt);
    }

    /** Fetches the VIP event (userVip/getTimeLimitInfo); cb (may be null) gets the reply code and the event or null. */
    public static void fetchVipEventInfo(boolean switchAccount, Callbacks.Action2<Integer, VipEventInfo> cb) {
        ApiClient.getInstance().getTimeLimitInfo().compose(RxHelper.schedulers()).subscribe(new ApiObserver<ApiResponse<VipEventInfo>>() {
            @Override
            public void onNext(ApiResponse<VipEventInfo> response) {
                vipEventInfo = response.isSuccess() ? response.data : null;
                vipEventFetchedAt = SystemClock.elapsedRealtime();
                Logger2.formatAndLog(TAG, "fetchVipEventInfo switchAccount: %s info: %s", switchAccount, vipEventInfo);
                if (cb != null) {
                    cb.invoke(response.code, vipEventInfo);
                }
            }

            @Override
            public void onError(Throwable e) {
                Logger2.formatAndLog(TAG, "fetchVipEventInfo error: %s", e);
                if (cb != null) {
                    cb.invoke(-1, null);
                }
            }
        });
    }
}
