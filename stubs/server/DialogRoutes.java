// Stand-in server routes for the dialogs part (see StandInServer): the app update check and the
// new version's file, the account freeze notice, QR-code login approval from the phone (scan /
// approve / refuse, each recorded), the ADB serial report and permission helpers of air control,
// and push registration.
package server;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class DialogRoutes {
    /** Newest app version the server offers; 0 = none newer than any install. */
    public static volatile int latestVersionCode = 0;
    public static volatile int updateType = 2;
    /** uid -> seconds of freeze left. */
    public static final Map<String, Long> frozen = new ConcurrentHashMap<>();
    /** QR code -> "scanned:uid", "approved:uid" or "refused:uid". */
    public static final Map<String, String> qrLogins = new ConcurrentHashMap<>();
    public static final Map<String, String> serials = new ConcurrentHashMap<>();

    public static void register() {
        // The PC's update check asks for the app version that goes with the PC's (expectversion,
        // major * 10000 + minor * 100 + patch); the server has it when it is no newer than its newest.
        StandInServer.route("rcmnq/checkVersion", r -> {
            int asked = r.i("expectversion", latestVersionCode);
            int v = asked <= latestVersionCode ? asked : 0;
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("version_code", v);
            d.put("version_name", v == 0 ? "" : name(v));
            d.put("update_content", v == 0 ? "" : "Version " + name(v) + ": bug fixes and improvements.");
            d.put("download_url", v == 0 ? "" : StandInServer.baseUrl() + "apk/app-" + v + ".apk");
            d.put("update_type", updateType);
            return StandInServer.ok(d);
        });
        // The package files of the versions the server offers, which the update answer's download_url names.
        StandInServer.route("apk/*", r -> {
            int v = r.path.matches("apk/app-\\d{1,9}\\.apk") ? Integer.parseInt(r.path.replaceAll("\\D", "")) : 0;
            return v > 0 && v <= latestVersionCode ? "stand-in package of app version " + v + "\n" : null;
        });
        StandInServer.route("rcmnq/getFreezeInfo", r -> {
            Long left = frozen.get(r.p("uid", ""));
            if (left == null) return StandInServer.fail(404, "not frozen");
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("residuetime", left);
            return StandInServer.ok(d);
        });
        StandInServer.route("user/loginQRcodeScan", r -> qr(r, "scanned", 200, "scanned"));
        StandInServer.route("user/loginQRcodeVerify", r -> qr(r, "approved", 21, "login approved"));
        StandInServer.route("user/loginQRcodeRefuse", r -> qr(r, "refused", 200, "login refused"));
        StandInServer.route("rcmnq/reportDeviceSerialno", r -> {
            serials.put(r.p("uid", ""), r.p("serialno", ""));
            StandInServer.log("serial reported uid=" + r.p("uid") + " serialno=" + r.p("serialno"));
            return StandInServer.ok(null);
        });
        StandInServer.route("rcmnq/assessDevice", r -> {
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("risk", 0);
            d.put("username", "");
            return StandInServer.ok(d);
        });
        StandInServer.route("rcmnq/getAutoOpenList", r -> "1".equals(r.p("type"))
                ? "{\"status\":1,\"listJson\":[{\"keywork\":\"About phone\",\"clickcount\":\"1\"},{\"keywork\":\"Build number\",\"clickcount\":\"7\"}]}"
                : "{\"status\":1,\"listJson\":[{\"keywork\":\"USB debugging\",\"clickcount\":\"1\"}]}");
        StandInServer.route("rcmnq/getAccessibilityVideo", r ->
                "{\"data\":[{\"brand\":\"general\",\"url\":\"" + StandInServer.baseUrl() + "video/accessibility.mp4\"}]}");
        StandInServer.route("menu_manager", r -> {
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("code", 0);
            d.put("gameName", "Game " + r.p("gameid", ""));
            d.put("gameIconSlt", "");
            return d;
        });
        StandInServer.route("rcmnqMPush/updatePushAliasOrTag", r -> StandInServer.ok(null));
        StandInServer.route("rcmnqMPush/uploadPushDevicetoken", r -> StandInServer.ok(null));
    }

    static String name(int version) {
        return version / 10000 + "." + version / 100 % 100 + "." + version % 100;
    }

    private static Object qr(StandInServer.Req r, String state, int code, String message) {
        String qrcode = r.p("qrcode");
        AccountRoutes.User u = AccountRoutes.userByToken(r.p("token"));
        if (qrcode == null || qrcode.isEmpty()) return StandInServer.fail(400, "no qrcode");
        if (u == null) return StandInServer.fail(401, "not signed in");
        qrLogins.put(qrcode, state + ":" + u.uid);
        StandInServer.log("qr login " + qrcode + " " + state + " by uid=" + u.uid);
        return StandInServer.reply(code, message, null);
    }
}
