/*
 * Gives SDK code one place to read the settings an app supplies through an LDConfig. setConfig
 * stores the config in the shared static field config. Each getter that needs a setting reads that
 * field at call time, so a config set after getInstance still takes effect. Required strings such
 * as the app id, secret key and channel ids throw LDException with a setup hint when the config or
 * the value is missing. The cache and the service-availability check fall back to default
 * implementations, and the debug flag falls back to false. getInstance lazily creates one LDApi,
 * which holds no state of its own.
 */
package com.ld.smile;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.ld.smile.cache.LDCache;
import com.ld.smile.cache.LDFileCache;
import com.ld.smile.internal.DefaultServiceAvailable;
import com.ld.smile.internal.IServicesAvailable;
import com.ld.smile.internal.LDException;

import kotlin.jvm.JvmField;
import kotlin.jvm.JvmStatic;

import kotlin.jvm.internal.Intrinsics;

public final class LDApi {

    /**
     * Public and writable, so it can be assigned directly as well as through setConfig; it stays
     * null until one of them runs, and each getter that reads it treats null as an unset value.
     */
    @JvmField
    @Nullable
    public static LDConfig config;

    /**
     * Created lazily by Companion.getInstance; volatile makes the assignment visible to other
     * threads.
     */
    private static volatile LDApi INSTANCE;

    private LDApi() {

    }

    @NotNull
    public final String getAppId() {
        // Copying the static field into a local means a concurrent setConfig cannot swap it
        // between the null check and the read; the other getters follow the same pattern.
        LDConfig config2 = config;
        if (config2 != null) {
            String appId = config2.appId();
            if (appId != null) {
                return appId;
            }
        }
        // LDException is thrown without a throws clause, so it is unchecked and reaches the caller
        // at the first read of a missing app id; there is no empty-string fallback.
        throw new LDException("Set by calling LDConfig.Builder().setAppId  in Application attachBaseContext()");
    }

    @NotNull
    public final String getAppSecretKey() {
        LDConfig config2 = config;
        if (config2 != null) {
            String appSecretKey = config2.appSecretKey();
            if (appSecretKey != null) {
                return appSecretKey;
            }
        }
        throw new LDException("Set by calling LDConfig.Builder().setAppSecretKey  in Application attachBaseContext()");
    }

    @NotNull
    public final String getChannelId() {
        LDConfig config2 = config;
        if (config2 != null) {
            String channelId = config2.channelId();
            if (channelId != null) {
                return channelId;
            }
        }
        throw new LDException("Set by calling LDConfig.Builder().setChannelId in Application");
    }

    public final boolean getDebugLogEnable() {
        Boolean debugLogEnabled;
        LDConfig config2 = config;
        // A missing config and a null Boolean both give false; a null Boolean can come from a
        // Builder copied from a config that held null. Otherwise the Boolean is unboxed.
        if (config2 == null || (debugLogEnabled = config2.debugLogEnabled()) == null) {
            return false;
        }
        return debugLogEnabled;
    }

    @NotNull
    public final String getGoogleClientId() {
        LDConfig config2 = config;
        if (config2 != null) {
            String googleClientId = config2.googleClientId();
            if (googleClientId != null) {
                return googleClientId;
            }
        }
        throw new LDException("Set by calling LDConfig.Builder().setGoogleClientId  in Application attachBaseContext()");
    }

    @NotNull
    public final LDCache getLDCache() {
        LDConfig config2 = config;
        LDCache ldCache;
        if (config2 != null) {
            ldCache = config2.ldCache();
            if (ldCache != null) {
                return ldCache;
            }
        }

        // With no custom cache configured, a new LDFileCache is built on every call, so each call
        // returns a distinct object rather than a cached one.
        return new LDFileCache();
    }

    @NotNull
    public final String getLineChannelId() {
        LDConfig config2 = config;
        if (config2 != null) {
            String lineChannelId = config2.lineChannelId();
            if (lineChannelId != null) {
                return lineChannelId;
            }
        }
        throw new LDException("Set by calling LDConfig.Builder().setLineChannelId  in Application attachBaseContext()");
    }

    @NotNull
    public final IServicesAvailable getServicesAvailable() {
        LDConfig config2 = config;
        IServicesAvailable servicesAvailable;
        if (config2 != null) {
            servicesAvailable = config2.servicesAvailable();
            if (servicesAvailable != null) {
                return servicesAvailable;
            }
        }
        // Same fallback rule as getLDCache: a fresh DefaultServiceAvailable is returned on each
        // call when none was set.
        return new DefaultServiceAvailable();
    }

    @Nullable
    public final String getSubAppId() {
        LDConfig config2 = config;
        if (config2 != null) {
            // Unlike the other ids, a missing sub app id is not an error; the nullable value is
            // passed straight through.
            return config2.subAppId();
        }
        return null;
    }

    @NotNull
    public final String getSubChannelId() {
        LDConfig config2 = config;
        if (config2 != null) {
            String subChannelId = config2.subChannelId();
            if (subChannelId != null) {
                return subChannelId;
            }
        }
        throw new LDException("Set by calling LDConfig.Builder().setSubChannelId in Application");
    }

    public final int getSuccessCode() {
        // Fixed at 200, the same value as LDConst.DEFAULT_SUCCESS_CODE, and independent of any
        // config.
        return 200;
    }


    /**
     * Static entry point for Java callers; it locks on LDApi.class, but creation itself is guarded
     * by the Companion method it delegates to.
     */
    @JvmStatic
    @NotNull
    public synchronized static final LDApi getInstance() {
        return Companion.getInstance();
    }

    /**
     * Replaces config for all later getter calls; a getter already past its local copy keeps using
     * the old config.
     */
    @JvmStatic
    public static final void setConfig(@NotNull LDConfig config) {
        Companion.setConfig(config);
    }

    @NotNull
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        @JvmStatic
        @NotNull
        public final synchronized LDApi getInstance() {

            // The check and the creation both run under the Companion lock, and INSTANCE is
            // assigned only here, so concurrent first calls still produce one LDApi.
            if (INSTANCE == null) {
                INSTANCE = new LDApi();
            }
            return INSTANCE;
        }

        @JvmStatic
        public final void setConfig(@NotNull LDConfig config) {
            // A null argument throws before the shared field is touched, so the previous config
            // stays in place.
            Intrinsics.checkNotNullParameter(config, "config");
            LDApi.config = config;
        }
    }
}
