package com.ld.smile;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.account.api.ApiInterceptor;
import okhttp3.OkHttpClient;

/**
 * The SDK's process-wide handles: the Application, a background executor, the shared OkHttp
 * client (it goes through ApiInterceptor, so the stand-in server answers while one runs) and the
 * local log file.
 */
public final class LDSdk {
    public static Application app;
    public static final OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .addInterceptor(new ApiInterceptor()).build();
    private static final ExecutorService executor = Executors.newCachedThreadPool();

    static {
        try {
            app = Utils.getApp();
        } catch (Throwable ignored) {
        }
    }

    private LDSdk() {
    }

    public static void init(Application application) {
        app = application;
    }

    public static Application getApp() {
        if (app == null) app = Utils.getApp();
        return app;
    }

    public static ExecutorService getExecutor() {
        return executor;
    }

    /** The file LDLog.log2Local appends to; null before the app is known. */
    public static File getLogFile() {
        return app == null ? null : new File(app.getCacheDir(), LDConst.DEFAULT_CACHE_DIR_NAME + "/ld_log.txt");
    }
}
