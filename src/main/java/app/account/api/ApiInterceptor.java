package app.account.api;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * While the system property "cloud.server" names a server (the stand-in sets it), every request
 * goes there with its path and query kept; the host it was meant for travels in X-Orig-Host.
 */
public class ApiInterceptor implements Interceptor {
    public static final String SERVER_PROPERTY = "cloud.server";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl server = HttpUrl.parse(System.getProperty(SERVER_PROPERTY, ""));
        if (server != null) {
            HttpUrl url = request.url().newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build();
            request = request.newBuilder().url(url).header("X-Orig-Host", request.url().host()).build();
        }
        return chain.proceed(request);
    }
}
