/*
 * Builds and caches one ApiService proxy per service key, each bound to a base URL chosen from two
 * ResponseCodes flags. getService first resolves the URL, then creates the Retrofit instance under
 * double-checked locking. Concurrent first calls through getService for the same key therefore
 * share one proxy. Each proxy gets its own OkHttpClient from createHttpClient.
 */
package app.network;

import app.util.HttpDnsResolver;

import com.ld.projectcore.base.application.BaseApplication;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import app.account.UrlConfig;
import app.config2.ResponseCodes;

public class ApiServiceManager {
    /**
     * Entries live for the whole process. Once a key is cached, the URL computed on later calls is
     * ignored. Removing an entry forces a rebuild with the flags' current values.
     */
    public static Map<String, ApiService> services = new ConcurrentHashMap<>();
    /**
     * The switch in getService matches these same string literals, so the constant values and the
     * case labels must stay identical.
     */
    public static final String BUSINESS_SERVICE = "business_service";
    public static final String USER_SERVICE = "user_service";
    public static final String PAY_SERVICE = "pay_service";
    public static final String LOG_SERVICE = "log_service";
    public static final String RES_SERVICE = "res_service";
    /**
     * Applies 10-second connect, read and write timeouts. Interceptors run in the order they are
     * added. At Level.NONE the logging interceptor writes nothing. Host lookups go through the
     * HttpDnsResolver.
     */
    public static OkHttpClient createHttpClient() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        return new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10,TimeUnit.SECONDS)
                .writeTimeout(10,TimeUnit.SECONDS)
                .addInterceptor(httpLoggingInterceptor)
                .addInterceptor(new app.account.api.ApiInterceptor())
                .dns(HttpDnsResolver.getInstance(BaseApplication.getInstance()))
                .retryOnConnectionFailure(true)
                .build();
    }

    /**
     * An unrecognised key keeps the default primary URL and is still cached under that key. A null
     * key throws NullPointerException in the string switch.
     */
    public static ApiService getService(String serviceType) {
        String mBaseUrl = "https://api.primary.example/";
        switch (serviceType){
            case "business_service":
                // isEnabled picks the secondary or the primary host, and isUnsupported swaps in
                // the plain-HTTP address on port 8880. Example: enabled and not unsupported gives
                // the secondary host.
                mBaseUrl = ResponseCodes.isEnabled()
                        ? ResponseCodes.isUnsupported() ? "http://203.0.113.10:8880/" : "https://api.secondary.example"
                        : ResponseCodes.isUnsupported() ? "http://203.0.113.10:8880/" : "https://api.primary.example/";
                break;
            case "user_service":
                // The same two flags choose among four UrlConfig getters. The instance is read
                // only on this call.
                mBaseUrl = ResponseCodes.isEnabled()
                        ? ResponseCodes.isUnsupported() ? UrlConfig.getInstance().getFallbackApiUrl()
                                : UrlConfig.getInstance().getBackupSdkUrl()
                        : ResponseCodes.isUnsupported() ? UrlConfig.getInstance().getApiUrl()
                                : UrlConfig.getInstance().getHostUrl();
                break;
            case "pay_service":
                // When isEnabled is true, both branches give the same host, so only the primary
                // side depends on isUnsupported.
                mBaseUrl = ResponseCodes.isEnabled()
                        ? ResponseCodes.isUnsupported() ? "https://pay.secondary.example/" : "https://pay.secondary.example/"
                        : ResponseCodes.isUnsupported() ? "https://paytest.primary.example/" : "https://pay.primary.example/";
                break;
            case "log_service":
                // All four branches yield the same log host, so neither flag changes the result.
                mBaseUrl = ResponseCodes.isEnabled()
                        ? ResponseCodes.isUnsupported() ? "https://log.primary.example/" : "https://log.primary.example/"
                        : ResponseCodes.isUnsupported() ? "https://log.primary.example/" : "https://log.primary.example/";
                break;
            case "res_service":
                mBaseUrl = getResBaseUrl();
                break;
        }
        // The outer check skips locking once the proxy exists. The inner check stops a second
        // thread that waited on the lock from building a duplicate.
        if (services.get(serviceType) == null) {
            synchronized (ApiClient.class) {
                if (services.get(serviceType) == null) {
                    Retrofit retrofit = new Retrofit.Builder()
                            .client(createHttpClient())
                            .baseUrl(mBaseUrl)
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .addConverterFactory(GsonConverterFactory.create())
                            .build();
                    services.put(serviceType, retrofit.create(ApiService.class));
                }
            }
        }
        return services.get(serviceType);
    }

    /**
     * Depends only on isEnabled. It is also public, so other code can read the resource host
     * directly.
     */
    public static String getResBaseUrl() {
        if (ResponseCodes.isEnabled()) {
            return "https://hwres.resource.example/";
        } else {
            return "https://res.resource.example/";
        }
    }
}
