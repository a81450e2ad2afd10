package app.util;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Dns;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import logging.AppLogger;

public class HttpDnsResolver implements Dns {
    public static final String LOG_TAG = "OkHttpDns--Dns:";
    /**
     * Lazily created by getInstance; the constructor's only work is initializing HttpUtils.
     */
    public static HttpDnsResolver instance = null;

    /**
     * Set only when the config contains hd_ip; otherwise the config is fetched again on the next
     * fallback.
     */
    public static volatile boolean ipListLoaded = false;
    /**
     * True once a host has answered the test request; such hosts skip every later check.
     */
    public static volatile Map<String, Boolean> hostCache = new ConcurrentHashMap<>();
    public static volatile List<InetAddress> resolvedAddresses = new ArrayList<>();
    private static final Map<String, List<InetAddress>> resolvedByHost = new ConcurrentHashMap<>();

    public HttpDnsResolver(Context context) {
        HttpUtils.init();
    }

    public static HttpDnsResolver getInstance(Context context) {
        if (instance == null) {
            instance = new HttpDnsResolver(context);
        }

        return instance;
    }

    /**
     * Drops any existing sign entry and serializes the sorted map to JSON without HTML escaping,
     * so the key order is alphabetical and stable. It returns the upper-case MD5 hex, or an empty
     * string if hashing gave null.
     */
    public final String sign(SortedMap<String, String> sortedMap) {
        sortedMap.remove("sign");
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        String jsonString = gson.toJson(sortedMap);
        String md5 = HashUtils.hexDigest(jsonString.getBytes());
        if (md5 == null) {
            md5 = "";
        } else {
            md5 = md5.toUpperCase();
        }
        return md5;
    }

    /**
     * Copies the map into a TreeMap, turning null values into empty strings and adding appkey. The
     * caller's map is left unchanged, so appkey is hashed but never sent.
     */
    public String signParams(Map<String, String> map, String appKey) {
        SortedMap<String, String> treeMap = new TreeMap<>();
        for (Map.Entry entry : map.entrySet()) {
            String key = (String) entry.getKey();
            String str2 = entry.getValue() == null ? "" : entry.getValue().toString();
            treeMap.put(key, str2);
        }
        treeMap.put("appkey", appKey);
        return sign(treeMap);
    }

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        // This runs outside the try, so an UnknownHostException from the system resolver reaches
        // the caller directly.
        List<InetAddress> inetAddresses = SYSTEM.lookup(hostname);
        try {
            if (hostname.contains("appsvc.example")) {
                if (hostCache.get(hostname) != null && hostCache.get(hostname)) {
                    return inetAddresses;
                }

                String testIp = "https://".concat(hostname);
                String testIpResult = HttpUtils.request(testIp, "GET", null);

                AppLogger.log(LOG_TAG, "testIp: %s, testIpResult: %s =====> OK", testIp, testIpResult);

                // A null result throws here and is caught below, so the system addresses are
                // returned.
                if (!testIpResult.contains("Error")) {
                    hostCache.put(hostname, true);
                    return inetAddresses;
                }

                // The set is rebuilt on each call. Config servers are only added in the call that
                // loads the config, so later calls query just the built-in server.
                Set<String> ipList = new HashSet<>();
                ipList.add("203.0.113.10");


                if (!ipListLoaded) {
                    String jsonDate = HttpUtils.request("https://res.appcdn.example/rc/appTempParam.data", "GET", null);

                    Map<String, String> stringMap = new Gson().fromJson(jsonDate, new TypeToken<Map<String, String>>() {
                    }.getType());
                    if (stringMap.containsKey("hd_ip")) {
                        //同时支持单ip配置和多ip配置使用","拼接
                        String hd_ip = stringMap.get("hd_ip");
                        // For example, a value "a,b" adds two servers; repeated entries collapse
                        // in the HashSet.
                        if (hd_ip.contains(",")) {
                            String[] split = hd_ip.split(",");
                            for (String ip : split) {
                                ipList.add(ip);
                            }
                        } else {
                            ipList.add(hd_ip);
                        }

                        ipListLoaded = true;
                        AppLogger.log(LOG_TAG, "ipList:" + ipList);

                    }
                }

                // An earlier HTTP DNS result for this host is reused without contacting any
                // server.
                List<InetAddress> cached = resolvedByHost.get(hostname);
                if (cached != null && !cached.isEmpty()) {
                    return cached;
                }

                List<InetAddress> addresses = new ArrayList<>();
                // Servers are tried in HashSet order, and the first one that answers code 200 with
                // at least one IP wins. A missing data or ips field throws outside the
                // JSONException catch, which ends the loop with the system result.
                for (String ip : ipList) {
                    Map<String, String> stringMap = new HashMap<>();
                    stringMap.put("domain", hostname);
                    stringMap.put("clienttypeno", "1");
                    stringMap.put("clientversion", "1030928");
                    stringMap.put("sign", signParams(stringMap, "YOUR_APP_KEY"));

                    Gson gson = new Gson();
                    String jsonBody = gson.toJson(stringMap);

                    String url = "http://" + ip + ":7650/hd/d";
                    String sendHttpPostWithJson = HttpUtils.postJson(url, jsonBody);

                    AppLogger.log(LOG_TAG, "sendHttpPostWithJson:" + sendHttpPostWithJson + " url:" + url + " jsonBody:" + jsonBody);

                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(sendHttpPostWithJson);
                        // optInt returns 0 when code is absent, which counts as a failed server.
                        if (jsonObject.optInt("code") == 200) {
                            JSONObject data = jsonObject.optJSONObject("data");
                            JSONArray ipsArray = data.optJSONArray("ips");

                            for (int i = 0; i < ipsArray.length(); i++) {
                                String ipString = ipsArray.optString(i);
                                // For IP literals, getByName only parses the text and does no
                                // lookup.
                                addresses.add(InetAddress.getByName(ipString));
                            }

                            AppLogger.log(LOG_TAG, "inetAddresses:" + addresses);

                            if (addresses.size() > 0) {
                                resolvedByHost.put(hostname, addresses);
                                resolvedAddresses = addresses;
                                return addresses;
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }

        } catch (Throwable tr) {
            AppLogger.log(LOG_TAG, "OkHttpDns error: %s", tr.getMessage());
        }
        // The system result is returned when the host is outside the domain, when every server
        // fails, or when anything throws.
        return inetAddresses;
    }
}
