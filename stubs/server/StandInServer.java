// Stand-in for the app's own REST servers (which can't be had here): a plain HTTP server on
// 127.0.0.1 with in-memory state. Each part adds its routes in its own file (server.AccountRoutes,
// server.DeviceRoutes, ...) through a static register(); start() calls each by name.
// start() sets the system property "cloud.server" to its base URL; the app's ApiInterceptor sends
// every request there while that property is set.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public final class StandInServer {
    /** Route classes registered at start (each has public static void register()). */
    static final String[] ROUTE_CLASSES = {"server.AccountRoutes", "server.DeviceRoutes", "server.RoomRoutes",
            "server.PayRoutes", "server.DialogRoutes", "server.StreamRoutes", "server.GrowingRoutes"};
    public static final Gson GSON = new GsonBuilder().serializeNulls().create();
    static final Map<String, Handler> routes = new ConcurrentHashMap<>();
    static final List<String> logLines = Collections.synchronizedList(new ArrayList<>());
    static HttpServer http;
    static String baseUrl;

    public interface Handler {
        /** Returns the reply: a String or byte[] is sent as is, null as HTTP 404, anything else as JSON. */
        Object handle(Req req) throws Exception;
    }

    /** One request: query, form and JSON-body fields merged into params. */
    public static final class Req {
        public String method, path, host, body;
        public JsonObject json = new JsonObject();
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, String> headers = new LinkedHashMap<>();

        public String p(String key) { return params.get(key); }
        public String p(String key, String def) { String v = params.get(key); return v == null || v.isEmpty() ? def : v; }
        public int i(String key, int def) { try { return Integer.parseInt(params.get(key)); } catch (Exception e) { return def; } }
    }

    /** Adds a route; path without leading slash, e.g. "user/login". A trailing "*" matches a prefix. */
    public static void route(String path, Handler handler) {
        routes.put(path.startsWith("/") ? path.substring(1) : path, handler);
    }

    /** The reply shape of ApiResponse: {"code":200,"message":"success","data":data} (200 = success). */
    public static Map<String, Object> ok(Object data) { return reply(200, "success", data); }

    public static Map<String, Object> fail(int code, String message) { return reply(code, message, null); }

    public static Map<String, Object> reply(int code, String message, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("message", message);
        m.put("msg", message);
        m.put("data", data);
        return m;
    }

    public static void log(String line) {
        logLines.add(line);
        System.out.println("[stand-in] " + line);
    }

    public static List<String> logLines() { return new ArrayList<>(logLines); }

    public static String baseUrl() { return baseUrl; }

    /** Starts once (port from system property "standin.port", else a free one); returns the base URL. */
    public static synchronized String start() {
        if (http != null) return baseUrl;
        try {
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.getInteger("standin.port", 0)), 0);
            http.createContext("/", StandInServer::serve);
            http.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stand-in"); t.setDaemon(true); return t; }));
            http.start();
            baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
            for (String name : ROUTE_CLASSES) {
                try {
                    Class.forName(name).getMethod("register").invoke(null);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(name, e);
                }
            }
            System.setProperty("cloud.server", baseUrl);
            log("listening on " + baseUrl);
            return baseUrl;
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static synchronized void stop() {
        if (http != null) http.stop(0);
        http = null;
        System.clearProperty("cloud.server");
    }

    static void serve(HttpExchange ex) throws java.io.IOException {
        Req req = new Req();
        byte[] out;
        int status = 200;
        try {
            req.method = ex.getRequestMethod();
            req.path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            req.host = ex.getRequestHeaders().getFirst("X-Orig-Host");
            ex.getRequestHeaders().forEach((k, v) -> req.headers.put(k.toLowerCase(), v.get(0)));
            form(ex.getRequestURI().getRawQuery(), req.params);
            req.body = read(ex.getRequestBody());
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (req.body.startsWith("{")) {
                req.json = JsonParser.parseString(req.body).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : req.json.entrySet())
                    if (!e.getValue().isJsonNull()) req.params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            } else if (type.contains("form-urlencoded")) {
                form(req.body, req.params);
            }
            Handler h = find(req.path);
            Object result = h == null ? null : h.handle(req);
            if (result == null) {
                log("no route: " + req.method + " /" + req.path + " (host " + req.host + ")");
                status = 404;
                result = fail(404, "no route " + req.path);
            }
            out = result instanceof byte[] ? (byte[]) result : (result instanceof String ? (String) result : GSON.toJson(result)).getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            log("error in /" + req.path + ": " + e);
            status = 500;
            out = GSON.toJson(fail(500, String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    static Handler find(String path) {
        Handler h = routes.get(path);
        if (h != null) return h;
        String best = null;
        for (String k : routes.keySet())
            if (k.endsWith("*") && path.startsWith(k.substring(0, k.length() - 1)) && (best == null || k.length() > best.length())) best = k;
        return best == null ? null : routes.get(best);
    }

    static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        in.transferTo(b);
        return b.toString(StandardCharsets.UTF_8);
    }

    static void form(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) into.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    public static void main(String[] args) throws Exception {
        start();
        Thread.currentThread().join();
    }
}
