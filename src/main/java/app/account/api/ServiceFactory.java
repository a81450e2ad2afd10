/*
 * Builds AccountApi implementations bound to one of several named base URLs. createService maps a
 * host key to a URL, mostly taken from UrlConfig, then assembles a Retrofit with a freshly built
 * OkHttpClient, Gson decoding, an RxJava2 call adapter and callbacks posted to the main thread.
 * Each call creates a new client and a new Retrofit, so the services it returns share neither.
 */
package app.account.api;

import app.config2.ResponseCodes;
import app.account.UrlConfig;
import app.util.HttpDnsResolver;

import com.ld.projectcore.base.application.BaseApplication;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceFactory {
    /**
     * These are the host keys that createService accepts, and the three login-related keys resolve
     * through the same URL choice.
     */
    public static final String LOGIN_HOST = "login_host";
    public static final String QRCODE_LOGIN_HOST = "qrcode_login_host";
    public static final String USER_DATA_HOST = "user_data_host";
    public static final String DATA_HOST = "data_host";
    public static final String FUNNEL_HOST = "funnel_host";
    public static final String WELFARE_HOST = "welfare_host";
    public static final String SYNC_HOST = "sync_host";
    public static final String LOGIN_IP_HOST = "login_ip_host";
    public static ServiceFactory instance;

    public static ServiceFactory getInstance() {
        if(instance == null) {
            synchronized (ServiceFactory.class) {
                if(instance == null) {
                    instance = new ServiceFactory();
                }
            }
        }
        return instance;
    }

    public AccountApi createService(String host) {

        Retrofit.Builder builder = new Retrofit.Builder();

        String direct = "";
        // Any key not matched below leaves direct empty, and Retrofit's baseUrl rejects an empty
        // string with an IllegalArgumentException.
        switch (host) {
            case LOGIN_HOST :
            case QRCODE_LOGIN_HOST :
            case USER_DATA_HOST :
                // Two flags pick one of four URLs: enabled with unsupported gives the fallback API
                // URL, enabled alone the backup SDK URL, unsupported alone the API URL, and
                // neither the host URL.
                if(ResponseCodes.isEnabled()) {
                    direct = ResponseCodes.isUnsupported() ?
                            UrlConfig.getInstance().getFallbackApiUrl():
                            UrlConfig.getInstance().getBackupSdkUrl();
                } else {
                    direct = ResponseCodes.isUnsupported() ?
                            UrlConfig.getInstance().getApiUrl():
                            UrlConfig.getInstance().getHostUrl();
                }
                break;
            case DATA_HOST :
                direct = UrlConfig.getInstance().getAppStoreUrl();
                break;
            case FUNNEL_HOST :
                direct = UrlConfig.getInstance().getLogUrl();
                break;
            case WELFARE_HOST :
                direct = UrlConfig.getInstance().getWelfareUrl();
                break;
            case LOGIN_IP_HOST :
                direct = "http://203.0.113.12";
                break;
            case SYNC_HOST :
                direct = UrlConfig.getInstance().getSyncUrl();
                break;
        }

        // QR code login uses a shorter timeout (seconds).
        int timeout = host.equals(QRCODE_LOGIN_HOST) ? 5 : 10;

        // Because the callback executor posts through a main-thread Handler, enqueued Callback
        // methods run on the Android main thread.
        builder
                .client(createHttpClient(timeout))
                .baseUrl(direct)
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        return builder.build().create(AccountApi.class);
    }

    /**
     * The same timeout covers connect, read and write, and the logging interceptor set to NONE
     * records nothing. DNS lookups go through HttpDnsResolver, and ApiInterceptor runs after the
     * logging interceptor because application interceptors run in the order they are added.
     */
    public final OkHttpClient createHttpClient(int timeout) {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder()
                .connectTimeout(timeout, TimeUnit.SECONDS)
                .readTimeout(timeout, TimeUnit.SECONDS)
                .writeTimeout(timeout, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .addInterceptor(loggingInterceptor)
                .dns(HttpDnsResolver.getInstance(BaseApplication.getInstance()))
                .addInterceptor(new ApiInterceptor());
        return httpClientBuilder.build();
    }
}
