// Stand-in server routes for the stream part (see StandInServer): the stream SDK credentials
// (the Zego stand-in accepts any), and empty key config / key style archives (nothing to fetch).
package server;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class StreamRoutes {
    public static void register() {
        StandInServer.route("rcmnq/auth", r -> {
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("appid", 1L);
            d.put("appsign", "stand-in");
            return StandInServer.ok(d);
        });
        StandInServer.route("rcmnq/pcZipConf", r -> StandInServer.ok(archive()));
        StandInServer.route("rcmnq/gameIconZipConf", r -> StandInServer.ok(archive()));
        StandInServer.route("rcmnq/pcZipConfList", r -> StandInServer.ok(Collections.singletonList(archive())));
    }

    /** An archive descriptor whose MD5 matches "no file", so the app downloads nothing. */
    private static Map<String, Object> archive() {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("configKey", "");
        d.put("configValue", "");
        d.put("language", "");
        return d;
    }
}
