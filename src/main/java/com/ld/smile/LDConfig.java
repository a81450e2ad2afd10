/*
 * Carries the SDK's app settings, optional replacement services and event callbacks as one fixed
 * value built through the nested Builder. The Builder collects values through chaining setters.
 * build() hands the builder to the LDConfig constructor, which copies each field once through the
 * builder's $sdk_base_release getters, so later builder changes do not affect a built config.
 * Every field may be null, and LDApi decides which missing values throw and which get defaults. A
 * Builder can also start from an existing config to derive a modified copy.
 */
package com.ld.smile;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.ld.smile.cache.LDCache;
import com.ld.smile.internal.IServicesAvailable;

import kotlin.jvm.JvmName;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public class LDConfig {

    /*****SDK基本参数 *****/

    @Nullable
    private final String appId;
    /**
     * Optional: LDApi.getSubAppId returns it as is, null included, unlike the other ids.
     */
    @Nullable
    private final String subAppId;

    /**
     * Needed at use time: LDApi.getAppSecretKey throws LDException when this is null.
     */
    @Nullable
    private final String appSecretKey;

    /**
     * Read by LDApi.getChannelId, which throws when it is null.
     */
    @Nullable
    private final String channelId;

    /**
     * Read by LDApi.getSubChannelId, which throws when it is null.
     */
    @Nullable
    private final String subChannelId;

    /**
     * Boxed so that a config can hold no value; LDApi.getDebugLogEnabled maps null to false.
     */
    @Nullable
    private final Boolean debugLogEnabled;

    /**
     * Read by LDApi.getGoogleClientId, which throws when it is null.
     */
    @Nullable
    private final String googleClientId;

    /**
     * Read by LDApi.getLineChannelId, which throws when it is null.
     */
    @Nullable
    private final String lineChannelId;


    /***** 用户自定义服务*****/
    @Nullable
    private final LDCache ldCache;

    /**
     * When null, LDApi.getServicesAvailable substitutes a new DefaultServiceAvailable.
     */
    @Nullable
    private final IServicesAvailable servicesAvailable;

    /***** 事件回调*****/
    //账号解封
    @Nullable
    private final Function1<String, Unit> accountUnfreezingAction;
    /**
     * A callback that takes one String; LDConfig only stores it and hands it out through
     * storageSidAction().
     */
    @Nullable
    private final Function1<String, Unit> storageSidAction;
    /**
     * A callback with no arguments; null means none was set.
     */
    @Nullable
    private final Function0<Unit> tokenExpiredAction;


    /**
     * Copies each builder value exactly once, so the builder stays usable and later changes to it
     * leave this config unchanged; a null builder is rejected before any read.
     */
    public LDConfig(@NotNull Builder builder) {
        Intrinsics.checkNotNullParameter(builder, "builder");
        appId = builder.getAppId$sdk_base_release();
        subAppId = builder.getSubAppId$sdk_base_release();
        appSecretKey = builder.getAppSecretKey$sdk_base_release();
        channelId = builder.getChannelId$sdk_base_release();
        subChannelId = builder.getSubChannelId$sdk_base_release();
        debugLogEnabled = builder.getDebugLogEnabled$sdk_base_release();
        googleClientId = builder.getGoogleClientId$sdk_base_release();
        lineChannelId = builder.getLineChannelId$sdk_base_release();
        ldCache = builder.getLdCache$sdk_base_release();
        servicesAvailable = builder.getServicesAvailable$sdk_base_release();
        accountUnfreezingAction = builder.getAccountUnfreezingAction$sdk_base_release();
        storageSidAction = builder.getStorageSidAction$sdk_base_release();
        tokenExpiredAction = builder.getTokenExpiredAction$sdk_base_release();
    }

    /**
     * Equivalent to building an untouched Builder: every field is null except debugLogEnabled,
     * which is false.
     */
    public LDConfig() {
        this(new Builder());
    }

    /**
     * Returns the unfreezing callback or null; the config never invokes it itself.
     */
    @Nullable
    @JvmName(name = "accountUnfreezingAction")
    public final Function1<String, Unit> accountUnfreezingAction() {
        return accountUnfreezingAction;
    }

    @Nullable
    @JvmName(name = "appId")
    public final String appId() {
        return appId;
    }

    @Nullable
    @JvmName(name = "appSecretKey")
    public final String appSecretKey() {
        return appSecretKey;
    }

    @Nullable
    @JvmName(name = "channelId")
    public final String channelId() {
        return channelId;
    }

    /**
     * Can return null when the config came from a Builder whose flag was copied or set as null.
     */
    @Nullable
    @JvmName(name = "debugLogEnabled")
    public final Boolean debugLogEnabled() {
        return debugLogEnabled;
    }

    @Nullable
    @JvmName(name = "googleClientId")
    public final String googleClientId() {
        return googleClientId;
    }

    /**
     * Returns null when no cache was set; LDApi.getLDCache is the lookup that supplies the
     * file-based default.
     */
    @Nullable
    @JvmName(name = "ldCache")
    public final LDCache ldCache() {
        return ldCache;
    }

    @Nullable
    @JvmName(name = "lineChannelId")
    public final String lineChannelId() {
        return lineChannelId;
    }

    @Nullable
    @JvmName(name = "servicesAvailable")
    public final IServicesAvailable servicesAvailable() {
        return servicesAvailable;
    }

    @Nullable
    @JvmName(name = "storageSidAction")
    public final Function1<String, Unit> storageSidAction() {
        return storageSidAction;
    }

    @Nullable
    @JvmName(name = "subAppId")
    public final String subAppId() {
        return subAppId;
    }

    @Nullable
    @JvmName(name = "subChannelId")
    public final String subChannelId() {
        return subChannelId;
    }

    @Nullable
    @JvmName(name = "tokenExpiredAction")
    public final Function0<Unit> tokenExpiredAction() {
        return tokenExpiredAction;
    }

    /**
     * A mutable, reusable collector. Each public setter returns this for chaining, while the void
     * $sdk_base_release setters assign values without null checks.
     */
    public static final class Builder {

        @Nullable
        private String appId;
        @Nullable
        private String subAppId;
        @Nullable
        private String appSecretKey;

        @Nullable
        private String channelId;

        @Nullable
        private String subChannelId;

        /**
         * Defaults to false, so a builder that never calls setDebugLogEnabled yields an explicit
         * false rather than null.
         */
        @Nullable
        private Boolean debugLogEnabled = false;

        @Nullable
        private String googleClientId;

        @Nullable
        private String lineChannelId;

        @Nullable
        private LDCache ldCache;

        @Nullable
        private IServicesAvailable servicesAvailable;

        /**
         * Declared with ? super String so that a callback accepting a supertype of String, such as
         * Object, can be stored; the getter narrows the type for LDConfig.
         */
        @Nullable
        private Function1<? super String, Unit> accountUnfreezingAction;

        @Nullable
        private Function1<? super String, Unit> storageSidAction;

        @Nullable
        private Function0<Unit> tokenExpiredAction;

        /**
         * Starts with every field null except debugLogEnabled, which is false.
         */
        public Builder() {
        }

        /**
         * Copies the ten settings and services from netConfig so that changes can be layered on an
         * existing config; the three callbacks are not copied and start out null.
         */
        public Builder(@NotNull LDConfig netConfig) {
            this();
            // The null check runs after this(), but still before any read of netConfig, so a null
            // argument throws without copying anything.
            Intrinsics.checkNotNullParameter(netConfig, "netConfig");
            this.appId = netConfig.appId();
            subAppId = netConfig.subAppId();
            this.appSecretKey = netConfig.appSecretKey();
            this.channelId = netConfig.channelId();
            this.subChannelId = netConfig.subChannelId();
            // May store null, which overwrites the false default set by the field initializer.
            this.debugLogEnabled = netConfig.debugLogEnabled();
            this.googleClientId = netConfig.googleClientId();
            this.lineChannelId = netConfig.lineChannelId();
            this.ldCache = netConfig.ldCache();
            this.servicesAvailable = netConfig.servicesAvailable();
        }

        /**
         * Each call creates a new LDConfig from the current values, so one builder can produce
         * several configs.
         */
        @NotNull
        public final LDConfig build() {
            return new LDConfig(this);
        }

        @Nullable
        public final Function1<String, Unit> getAccountUnfreezingAction$sdk_base_release() {
            // The unchecked cast holds for calls: a function that accepts a supertype of String
            // also accepts any String.
            return (Function1<String, Unit>) accountUnfreezingAction;
        }

        @Nullable
        public final String getAppId$sdk_base_release() {
            return appId;
        }

        @Nullable
        public final String getAppSecretKey$sdk_base_release() {
            return appSecretKey;
        }

        @Nullable
        public final String getChannelId$sdk_base_release() {
            return channelId;
        }

        /**
         * Returns null only if null was stored through the copy constructor or
         * setDebugLogEnabled$sdk_base_release.
         */
        @Nullable
        public final Boolean getDebugLogEnabled$sdk_base_release() {
            return debugLogEnabled;
        }

        @Nullable
        public final String getGoogleClientId$sdk_base_release() {
            return googleClientId;
        }

        @Nullable
        public final LDCache getLdCache$sdk_base_release() {
            return ldCache;
        }

        @Nullable
        public final String getLineChannelId$sdk_base_release() {
            return lineChannelId;
        }

        @Nullable
        public final IServicesAvailable getServicesAvailable$sdk_base_release() {
            return servicesAvailable;
        }

        @Nullable
        public final Function1<String, Unit> getStorageSidAction$sdk_base_release() {
            return (Function1<String, Unit>) storageSidAction;
        }

        @Nullable
        public final String getSubAppId$sdk_base_release() {
            return subAppId;
        }

        @Nullable
        public final String getSubChannelId$sdk_base_release() {
            return subChannelId;
        }

        @Nullable
        public final Function0<Unit> getTokenExpiredAction$sdk_base_release() {
            return tokenExpiredAction;
        }

        /**
         * Accepts null, which clears a previously set callback.
         */
        @NotNull
        public final Builder setAccountUnfreezingAction(@Nullable Function1<? super String, Unit> accountUnfreezingAction) {
            this.accountUnfreezingAction = accountUnfreezingAction;
            return this;
        }

        public final void setAccountUnfreezingAction$sdk_base_release(@Nullable Function1<? super String, Unit> accountUnfreezingAction) {
            this.accountUnfreezingAction = accountUnfreezingAction;
        }

        /**
         * A null argument throws before assignment, so this path cannot store a null app id; the
         * $sdk_base_release variant below does accept null.
         */
        @NotNull
        public final Builder setAppId(@NotNull String appId) {
            Intrinsics.checkNotNullParameter(appId, "appId");
            this.appId = appId;
            return this;
        }

        /**
         * Accepts null and returns nothing, so it can clear a value that the public setter would
         * reject.
         */
        public final void setAppId$sdk_base_release(@Nullable String appId) {
            this.appId = appId;
        }

        @NotNull
        public final Builder setAppSecretKey(@NotNull String appSecretKey) {
            Intrinsics.checkNotNullParameter(appSecretKey, "appSecretKey");
            this.appSecretKey = appSecretKey;
            return this;
        }

        public final void setAppSecretKey$sdk_base_release(@Nullable String appSecretKey) {
            this.appSecretKey = appSecretKey;
        }

        /**
         * After a null check, stores the argument as the channel id and returns this.
         */
        @NotNull
        public final Builder setChannelId(@NotNull String baseUrl) {
            Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
            this.channelId = baseUrl;
            return this;
        }

        public final void setChannelId$sdk_base_release(@Nullable String channelId) {
            this.channelId = channelId;
        }

        /**
         * The primitive argument is boxed on assignment, so this public path never stores null.
         */
        @NotNull
        public final Builder setDebugLogEnabled(boolean enabled) {
            debugLogEnabled = enabled;
            return this;
        }

        public final void setDebugLogEnabled$sdk_base_release(@Nullable Boolean debugLogEnabled) {
            this.debugLogEnabled = debugLogEnabled;
        }

        /**
         * After a null check, stores the argument as the Google client id.
         */
        @NotNull
        public final Builder setGoogleClientId(@NotNull String baseUrl) {
            Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
            this.googleClientId = baseUrl;
            return this;
        }

        public final void setGoogleClientId$sdk_base_release(@Nullable String googleClientId) {
            this.googleClientId = googleClientId;
        }

        /**
         * Replaces the LDFileCache that LDApi.getLDCache would otherwise create on each call.
         */
        @NotNull
        public final Builder setLDCache(@NotNull LDCache cache) {
            Intrinsics.checkNotNullParameter(cache, "cache");
            this.ldCache = cache;
            return this;
        }

        public final void setLdCache$sdk_base_release(@Nullable LDCache ldCache) {
            this.ldCache = ldCache;
        }

        /**
         * After a null check, stores the argument as the line channel id.
         */
        @NotNull
        public final Builder setLineChannelId(@NotNull String baseUrl) {
            Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
            this.lineChannelId = baseUrl;
            return this;
        }

        public final void setLineChannelId$sdk_base_release(@Nullable String lineChannelId) {
            this.lineChannelId = lineChannelId;
        }

        /**
         * Replaces the DefaultServiceAvailable fallback used by LDApi.getServicesAvailable.
         */
        @NotNull
        public final Builder setServicesAvailable(@NotNull IServicesAvailable servicesAvailable) {
            Intrinsics.checkNotNullParameter(servicesAvailable, "servicesAvailable");
            this.servicesAvailable = servicesAvailable;
            return this;
        }

        public final void setServicesAvailable$sdk_base_release(@Nullable IServicesAvailable servicesAvailable) {
            this.servicesAvailable = servicesAvailable;
        }

        /**
         * Accepts null to clear the callback.
         */
        @NotNull
        public final Builder setStorageSidAction(@Nullable Function1<? super String, Unit> storageSidAction) {
            this.storageSidAction = storageSidAction;
            return this;
        }

        public final void setStorageSidAction$sdk_base_release(@Nullable Function1<? super String, Unit> storageSidAction) {
            this.storageSidAction = storageSidAction;
        }

        /**
         * Rejects null here, even though LDApi treats a missing sub app id as allowed; use
         * setSubAppId$sdk_base_release to clear it.
         */
        @NotNull
        public final Builder setSubAppId(@NotNull String appId) {
            Intrinsics.checkNotNullParameter(appId, "appId");
            subAppId = appId;
            return this;
        }

        public final void setSubAppId$sdk_base_release(@Nullable String subAppId) {
            this.subAppId = subAppId;
        }

        /**
         * After a null check, stores the argument as the sub channel id.
         */
        @NotNull
        public final Builder setSubChannelId(@NotNull String baseUrl) {
            Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
            this.subChannelId = baseUrl;
            return this;
        }

        public final void setSubChannelId$sdk_base_release(@Nullable String subChannelId) {
            this.subChannelId = subChannelId;
        }

        /**
         * Accepts null to clear the callback.
         */
        @NotNull
        public final Builder setTokenExpiredAction(@Nullable Function0<Unit> tokenExpiredAction) {
            this.tokenExpiredAction = tokenExpiredAction;
            return this;
        }

        public final void setTokenExpiredAction$sdk_base_release(
                @Nullable Function0<Unit> tokenExpiredAction) {
            this.tokenExpiredAction = tokenExpiredAction;
        }
    }
}
