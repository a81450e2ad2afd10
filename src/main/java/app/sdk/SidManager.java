/*
 * Loads or obtains a sid string for the SDK. Factory.getInstance builds one shared SidManager
 * lazily under a lock, taking sid first from a JSON cache file in the directory from
 * PathConfig.getSidDir and copying it into LDCache, or otherwise from LDUtilKt.loadCache. initSdk2
 * then either passes an existing sid to the configured storage action or, when sid is empty, runs
 * requestSid on the SDK executor. requestSid posts device details to initSdk, stores a returned
 * sid in the field, LDCache and the storage action, and returns it or an empty string.
 */
package app.sdk;

import android.content.Context;

import com.ld.smile.LDApi;
import com.ld.smile.LDConfig;
import com.ld.smile.LDSdk;
import com.ld.smile.bean.InitBean;
import com.ld.smile.bean.LDResult;
import com.ld.smile.cache.LDCache;
import com.ld.smile.internal.LDIdentifiers;
import com.ld.smile.internal.LDNative;
import com.ld.smile.model.LDBaseService;
import com.ld.smile.util.LDDeviceUtils;
import com.ld.smile.util.LDFileCacheUtils;
import com.ld.smile.util.LDLog;
import com.ld.smile.util.LDPathUtils;
import com.ld.smile.util.LDUtil;
import com.ld.smile.util.LDUtilKt;

import java.io.File;
import java.util.Map;

import kotlin.Pair;

import kotlin.jvm.JvmStatic;

import kotlin.jvm.functions.Function1;

import kotlin.TuplesKt;
import lang.StackTraces;
import kotlin.Unit;

import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SidManager {

    @NotNull
    public static final Factory factory = new Factory();

    /**
     * Written only inside the synchronized getInstance; volatile makes the finished instance
     * visible to threads that read this field directly.
     */
    public static volatile SidManager instance;

    public static final class Factory {

        /**
         * Synchronized on the Factory object, so concurrent first calls build only one SidManager;
         * later calls still take the lock and return the stored instance.
         */
        @NotNull
        @JvmStatic
        public final synchronized SidManager getInstance() {
            if (instance == null) {
                SidManager sidManager = new SidManager(new BaseServiceModel());
                Context appContext =  LDSdk.getApp().getApplicationContext();
                PathConfig pathConfig = new PathConfig(appContext);
                File sidDir = pathConfig.getSidDir();
                boolean isFileExists = LDPathUtils.INSTANCE.isFileExists(sidDir);
                // prefer the sid kept on external storage, then fall back to the app cache
                if (isFileExists) {
                    LDLog.e("LDBaseManager -> sdcard sid dir = " + sidDir.getPath());
                    // The file cache is read under the encrypted form of the key, while LDCache
                    // below stores the value under the plain KEY_LD_SID key.
                    sidManager.sid = LDFileCacheUtils.loadJsonFromCache(sidDir, LDNative.INSTANCE.encrypt("KEY_LD_SID"), Long.MAX_VALUE);
                    if (sidManager.sid != null && sidManager.sid.length() != 0) {
                        LDLog.e("LDBaseManager -> syncs " +sidManager.sid + " to app app internal dir");
                        // A non-empty sid from the file is copied into LDCache so both stores
                        // agree; a null cache instance skips the copy.
                        LDCache cache = LDCache.Companion.getInstance();
                        if (cache != null) {
                            cache.save("KEY_LD_SID", sidManager.sid);
                        }
                    }
                } else {
                    LDLog.e("LDBaseManager -> sdcard no permission or unMounted");
                }
                // Reached both when the directory is missing and when the file gave null or empty;
                // whatever loadCache returns is kept, even if it is empty too.
                if (sidManager.sid == null || sidManager.sid.length() == 0) {
                    sidManager.sid = LDUtilKt.loadCache("KEY_LD_SID");
                }
                // Set only after sid is loaded, so a thread reading the volatile field sees the
                // loaded sid.
                instance = sidManager;
            }
            return instance;
        }

    }

    @NotNull
    public final BaseServiceModel model;

    @Nullable
    public String sid;

    public SidManager(@NotNull BaseServiceModel mModel) {
        model = mModel;
        sid = "";
    }

    /**
     * Expects getInstance to have loaded any cached sid. With no sid it returns at once and
     * fetches on the SDK executor; with one it only hands it to the storage action, if
     * LDApi.config supplies one.
     */
    public final void initSdk2() {
        LDLog.e("initSdk -> local sid = " + sid);
        if (sid == null || sid.length() == 0) {
            // request a new sid off the calling thread
            LDSdk.getExecutor().execute(()->{

                // requestSid already sets the field on success; this assignment also writes the
                // empty string back on failure.
                sid = requestSid();
            } );
        } else {
            final Function1<String, Unit> action;
            // 保存当前的
            LDConfig config = LDApi.config;
            if (config != null) {
                action = config.storageSidAction();
                if (action != null) {
                    action.invoke(sid);
                }
            }
        }
    }

    /**
     * Runs the HTTP call synchronously through execute(), so the calling thread waits for the
     * response; initSdk2 calls it from the SDK executor.
     */
    @NotNull
    public final String requestSid() {
        // Device details sent to the server, for example screen_size as width x height such as
        // 1080x2400 and system as Harmony or Android.
        Pair[] deviceInfo = new Pair[]{
                TuplesKt.to("android_id", LDIdentifiers.Companion.getAdvertId()),
                TuplesKt.to("system_version_name", LDDeviceUtils.getSDKVersionName()),
                TuplesKt.to("system_version_code", LDDeviceUtils.getSDKVersionCode()),
                TuplesKt.to("screen_size", LDDeviceUtils.getScreenWidth() + "x" + LDDeviceUtils.getScreenHeight()),
                TuplesKt.to("brand", LDDeviceUtils.getBrand()),
                TuplesKt.to("model", LDDeviceUtils.getModel()),
                TuplesKt.to("system", LDDeviceUtils.isHarmonyOS() ? "Harmony" : "Android"),
                TuplesKt.to("timeZoneId", LDDeviceUtils.getTimeZone()),
                TuplesKt.to("simCountryIso", LDDeviceUtils.getSimCountryIso()),
                TuplesKt.to("simOperator", LDDeviceUtils.getSimOperator())
        };
        // The inner map is turned into JSON first, so the request body is a one-key map whose
        // value is a string rather than a nested object.
        Map map  = MapsKt.mapOf(TuplesKt.to("deviceInfo", LDUtil.toJson(kotlin.collections.MapsKt.mapOf(deviceInfo))));

        String sidVal;
        try {
            LDBaseService apiService = (LDBaseService) model.getBaseApiService();
            // body() can be null, which is handled below as a failure just like an unsuccessful
            // result or missing data.
            LDResult<InitBean> result = (LDResult)apiService.initSdk(LDUtilKt.toRequestBody(map)).execute().body();
            if (result != null) {
                if (result.isSuccess() && result.getData() != null) {
                    sidVal = result.getData().getSid();
                } else {
                    sidVal = "";
                    LDLog.e("initSdk -> fail: " + result);
                }
            } else {
                sidVal = "";
                LDLog.e("initSdk -> fail: response is null...");
            }
        } catch (Exception e) {
            e.printStackTrace();
            sidVal = "";
            LDLog.e("initSdk -> error: " + e);
        }

        String sid;
        String savedSid;
        // Only a non-empty sid is stored; the field is set before the cache and storage action, so
        // a failure in either still leaves this.sid updated.
        if (sidVal != null && sidVal.length() != 0) {
            savedSid = sidVal;
            this.sid = sidVal;
            LDLog.e("initSdk -> save : " + sidVal);

            try {
                LDCache cache = LDCache.Companion.getInstance();
                if (cache != null) {
                    cache.save("KEY_LD_SID", sidVal);
                }

                LDConfig config = LDApi.config;
                final Function1<String, Unit> action;
                if (config != null) {
                    action = config.storageSidAction();
                    if (action != null) {
                        action.invoke(savedSid);
                    }
                }
            } catch (Exception error) {
                error.printStackTrace();
                LDLog.log2Local("syncsGetSid fail: " + StackTraces.toStackTraceString(error));
            }

            // This sid is the local variable; every path returns either the server sid or an empty
            // string, never null.
            sid = savedSid;
        } else {
            savedSid = "";
            sid = savedSid;
        }

        return sid;
    }
}
