/*
 * Runs blocking HTTP calls on one lazily built shared OkHttp client and returns the body text. Any
 * failure turns into null, so callers must run these off the main thread and treat null as
 * failure.
 */
package app.util;

import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Blocking HTTP calls that answer the response body, or null when the call fails.
 */
public class HttpUtils {
    private static OkHttpClient client;

    public static synchronized void init() {
        if (client == null) {
            // Built once and reused by every call: 5 s to connect, 10 s between reads.
            client = new OkHttpClient.Builder().connectTimeout(5, TimeUnit.SECONDS).readTimeout(10, TimeUnit.SECONDS).build();
        }
    }

    public static String request(String url, String method, String body) {
        init();
        // A body that does not fit the method, such as none with POST or one with GET, makes the
        // builder throw; the catch turns that into null.
        RequestBody requestBody = body == null ? null : RequestBody.create(body, MediaType.get("text/plain; charset=utf-8"));
        try (Response response = client.newCall(new Request.Builder().url(url).method(method, requestBody).build()).execute()) {
            // The body is returned whatever the status code, so an error page comes back as text
            // rather than null. Try-with-resources closes the response.
            return response.body() != null ? response.body().string() : null;
        } catch (Exception e) {
            return null;
        }
    }

    public static String postJson(String url, String json) {
        init();
        RequestBody body = RequestBody.create(json, MediaType.get("application/json; charset=utf-8"));
        try (Response response = client.newCall(new Request.Builder().url(url).post(body).build()).execute()) {
            return response.body() != null ? response.body().string() : null;
        } catch (Exception e) {
            return null;
        }
    }
}
