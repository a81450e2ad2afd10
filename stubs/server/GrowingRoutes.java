// Stand-in server routes for the offerwall (com.ld.growing; see StandInServer) and the SDK's sid (sdk/init): the game list, the
// install/launch events the app reports, and award claims, which it refuses (ads reward nothing).
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class GrowingRoutes {
    public static final List<Map<String, Object>> games = new ArrayList<>();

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
            StandInServer.log("offerwall event " + r.p("event") + " " + key(r));
            return StandInServer.ok(result("status", 1, "ok"));
        });
        // Offerwall awards are ads' rewards: every claim is refused and no balance is kept.
        StandInServer.route("cpi/receiveAward", r -> {
            StandInServer.log("offerwall claim " + key(r) + " refused");
            return StandInServer.ok(result("applyStatus", 0, "No award is granted"));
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

    static Map<String, Object> result(String statusKey, int status, String prompt) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put(statusKey, status);
        d.put("prompt", prompt);
        return d;
    }
}
