/*
 * Lazily creates and caches one Retrofit service per host for the interface that subclasses name
 * in getApiClass. Both hosts share the SDK's OkHttp client and a Gson converter built from
 * CaptchaHolder's settings.
 */
package com.ld.smile.net;

import com.ld.smile.LDConst;
import com.ld.smile.LDSdk;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** A Retrofit service of class S on the SDK's user host (base) or pay host. */
public abstract class LDApiModel<S> {
    private S baseService;
    private S payService;

    public abstract Class<S> getApiClass();

    /**
     * Synchronized so that concurrent first calls build only one instance; later calls return the
     * cached one.
     */
    public final synchronized S getBaseApiService() {
        if (baseService == null) baseService = create(LDConst.DEFAULT_BASE_HOST);
        return baseService;
    }

    public final synchronized S getPayApiService() {
        if (payService == null) payService = create(LDConst.DEFAULT_PAY_BASE_URL);
        return payService;
    }

    /**
     * The base URL comes from LDConst, and Retrofit rejects a base URL that does not end in a
     * slash.
     */
    private S create(String baseUrl) {
        return new Retrofit.Builder().baseUrl(baseUrl).client(LDSdk.okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(CaptchaHolder.INSTANCE.gsonBuilder().create()))
                .build().create(getApiClass());
    }
}
