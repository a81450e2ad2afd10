// Stand-in server routes for the offerwall (com.ld.growing; see StandInServer) and the SDK's sid (sdk/init): the game list, the
// install/launch events the app reports, and award claims. The server alone decides an award: a
// claim pays only after a "launched" event for that user and game, once; balances are in memory.
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class GrowingRoutes {
    public static final List<Map<String, Object>> games = new ArrayList<>();
    /** user + "/" + package -> reported events ("downloaded", "installed", "launched", "claimed"). */
    public static final Map<String, Set<String>> events = new ConcurrentHashMap<>();
    public static final Map<String, Integer> balances = new ConcurrentHashMap<>();

    static {
        games.add(game(1, "com.example.puzzlegame", "Puzzle Quest", "50"));
        games.add(game(2, "com.example.racinggame", "Street Racer", "80"));
    }

    static Map<String, Object> game(int offerId, String pkg, String title, String award) {
        Map<String, Object> g = new LinkedHashMap<>();
        g.put("offerId", offerId);
        g.put("packageName", pkg);
        g.put("titleName", title);
        g.put("iconUrl", "");
        g.put("clickUrl", "");
        g.put("directLink", "https://track.example/click?adid=ldp_adid&openid=ldp_openid&pos=ldp_position&gaid={advertising_id}");
        g.put("isAndroidUrl", "false");
        g.put("partner", "standin");
        g.put("regionCode", "US");
        g.put("highlightText", "");
        g.put("awardAmount", award);
        g.put("status", 0);
        return g;
    }

    public static void register() {
        StandInServer.route("cpi/getAdList", r -> {
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("ads", games);
            return StandInServer.ok(d);
        });
        StandInServer.route("cpi/reportEvent", r -> {
            events.computeIfAbsent(key(r), k -> ConcurrentHashMap.newKeySet()).add(r.p("event", ""));
            StandInServer.log("offerwall event " + r.p("event") + " " + key(r));
            return StandInServer.ok(result("status", 1, "ok"));
        });
        StandInServer.route("cpi/receiveAward", r -> {
            Set<String> seen = events.computeIfAbsent(key(r), k -> ConcurrentHashMap.newKeySet());
            Map<String, Object> d;
            if (seen.contains("claimed")) {
                d = result("applyStatus", 4, "Award already claimed");
            } else if (!seen.contains("launched")) {
                d = result("applyStatus", 0, "Open the game first");
            } else {
                seen.add("claimed");
                int bal = balances.merge(r.p("extUniqueId", ""), award(r.p("packageName")), Integer::sum);
                d = result("applyStatus", 1, "Award claimed");
                d.put("balance", String.valueOf(bal));
                d.put("serialNumber", "SN" + System.currentTimeMillis());
            }
            StandInServer.log("offerwall claim " + key(r) + " -> " + d.get("applyStatus"));
            return StandInServer.ok(d);
        });
        StandInServer.route("cpi/getAwardResult", r -> {
            Map<String, Object> d = result("applyStatus", 1, "");
            d.put("balance", String.valueOf(balances.getOrDefault(r.p("extUniqueId", ""), 0)));
            return StandInServer.ok(d);
        });
        StandInServer.route("sdk/init", r -> StandInServer.ok(Map.of("sid", "sid-" + Long.toHexString(System.nanoTime()))));
        StandInServer.route("click", r -> {
            StandInServer.log("offerwall click " + r.p("adid") + " by " + r.p("openid"));
            return StandInServer.ok(null);
        });
    }

    static String key(StandInServer.Req r) {
        return r.p("extUniqueId", "") + "/" + r.p("packageName", "");
    }

    static int award(String pkg) {
        for (Map<String, Object> g : games) {
            if (g.get("packageName").equals(pkg)) return Integer.parseInt((String) g.get("awardAmount"));
        }
        return 0;
    }

    static Map<String, Object> result(String statusKey, int status, String prompt) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put(statusKey, status);
        d.put("prompt", prompt);
        return d;
    }
}
