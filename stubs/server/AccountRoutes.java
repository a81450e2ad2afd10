// Stand-in server routes for the account service (see StandInServer): sign-up by SMS code or
// user name, password / SMS / token login, user and VIP info (VIP is never granted), user name,
// password reset and change, phone bind/replace, account cancel, sign-out (the token is replaced),
// the push, room-entry push and data-saving switches, device registration.
// SMS codes are not sent anywhere: each one is written to the stand-in's log, and is good only
// for the phone and purpose ("smstype") it was sent for.
package server;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class AccountRoutes {
    public static final class User {
        public String uid, username, nickname = "", phone = "", password = "", token;
        /** The Google or LINE account that signs this user in ("google:" or "line:" + its name), if any. */
        public String outid = "";
        public long regtime = System.currentTimeMillis() / 1000;
        public int pushswitch = 1, saveflowswitch = 0, ronpushwitch = 1;
    }

    static final Map<String, User> users = new ConcurrentHashMap<>();
    static final Map<String, String> codes = new ConcurrentHashMap<>();
    /** The purpose each phone's code was sent for. */
    static final Map<String, String> smstypes = new ConcurrentHashMap<>();
    static final AtomicInteger nextUid = new AtomicInteger(10001);
    static final Random random = new Random();

    public static User userById(String uid) {
        return uid == null ? null : users.get(uid);
    }

    public static User userByToken(String token) {
        for (User u : users.values()) if (u.token != null && u.token.equals(token)) return u;
        return null;
    }

    static User byName(String name) {
        for (User u : users.values()) if (name != null && (name.equals(u.username) || name.equals(u.phone))) return u;
        return null;
    }

    /** The user a signed-in call names by uid + token (null when the token is not that user's). */
    static User session(StandInServer.Req r) {
        User u = userById(r.p("uid"));
        return u != null && u.token.equals(r.p("token")) ? u : userByToken(r.p("token"));
    }

    static User create(String username, String phone, String password) {
        User u = new User();
        u.uid = String.valueOf(nextUid.getAndIncrement());
        u.username = username;
        u.phone = phone == null ? "" : phone;
        u.password = password == null ? "" : password;
        u.token = UUID.randomUUID().toString().replace("-", "");
        users.put(u.uid, u);
        StandInServer.log("new account uid=" + u.uid + " name=" + u.username + " phone=" + u.phone);
        return u;
    }

    /** LoginResultInfo.DataBean / UserInfo fields; no VIP. */
    static Map<String, Object> data(User u) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("uid", u.uid);
        d.put("username", u.username);
        d.put("nickname", u.nickname);
        d.put("token", u.token);
        d.put("phone", u.phone);
        d.put("portraiturl", "");
        d.put("isbindphone", u.phone.isEmpty() ? 0 : 1);
        d.put("viptype", 0);
        d.put("astrict", 0);
        d.put("cutofftime", 0);
        d.put("residuetime", 0);
        d.put("pushswitch", u.pushswitch);
        d.put("saveflowswitch", u.saveflowswitch);
        d.put("othercontroltime", 0);
        d.put("isrealname", 0);
        d.put("ronpushwitch", u.ronpushwitch);
        d.put("regtime", u.regtime);
        d.put("nowtime", System.currentTimeMillis() / 1000);
        d.put("viplist", "[]");
        d.put("medallist", "[]");
        return d;
    }

    /** Takes the code sent to this phone for this purpose; one use only. */
    static boolean useCode(String phone, String smstype, String code) {
        return code != null && phone != null && smstype.equals(smstypes.get(phone)) && codes.remove(phone, code);
    }

    static Object login(StandInServer.Req r) {
        String mode = r.p("loginmode", "");
        User u;
        switch (mode) {
            case "username":
                u = byName(r.p("username"));
                if (u == null) return StandInServer.fail(1001, "Account does not exist");
                if (u.password.isEmpty() || !u.password.equals(r.p("auth"))) return StandInServer.fail(1002, "Wrong account or password");
                break;
            case "phone":
                if (!useCode(r.p("phone"), "login", r.p("auth"))) return StandInServer.fail(1003, "Wrong verification code");
                u = byName(r.p("phone"));
                if (u == null) u = create("u" + r.p("phone"), r.p("phone"), null);
                break;
            case "auto":
                u = userById(r.p("uid"));
                if (u == null || !u.token.equals(r.p("auth"))) return StandInServer.fail(1005, "Sign-in expired, please sign in again");
                u.token = UUID.randomUUID().toString().replace("-", "");
                break;
            case "google":
            case "line":
                // The sign-in service's token names the account: "google:" or "line:" + its name.
                String auth = r.p("auth", "");
                if (!auth.startsWith(mode + ":")) return StandInServer.fail(1008, "Sign-in token is not valid");
                u = null;
                for (User o : users.values()) if (auth.equals(o.outid)) u = o;
                if (u == null) {
                    // User names stay unique: a name another account holds gets a number.
                    String name = auth.substring(mode.length() + 1);
                    for (int i = 2; byName(name) != null; i++) name = auth.substring(mode.length() + 1) + i;
                    u = create(name, null, null);
                    u.outid = auth;
                }
                break;
            default:
                return StandInServer.fail(1006, "This sign-in method is not available");
        }
        StandInServer.log("login " + mode + " uid=" + u.uid);
        return StandInServer.ok(data(u));
    }

    public static void register() {
        StandInServer.route("user/initGame", r -> StandInServer.ok(new LinkedHashMap<>()));
        StandInServer.route("user/sendSms", r -> {
            String phone = r.p("phone", "");
            if (!phone.matches("\\+?\\d{5,15}")) return StandInServer.fail(1004, "Phone number is incorrect");
            String code = String.format("%06d", random.nextInt(1000000));
            codes.put(phone, code);
            smstypes.put(phone, r.p("smstype", ""));
            StandInServer.log("SMS code for " + phone + " (" + r.p("smstype", "") + "): " + code);
            return StandInServer.reply(200, "Verification code sent", "60");
        });
        StandInServer.route("user/verifySms", r -> {
            String code = codes.get(r.p("phone", ""));
            return code != null && code.equals(r.p("auth")) && r.p("smstype", "").equals(smstypes.get(r.p("phone"))) ? StandInServer.ok(null) : StandInServer.fail(1003, "Wrong verification code");
        });
        StandInServer.route("user/login", AccountRoutes::login);
        StandInServer.route("user/regUser", r -> {
            if (r.p("username", "").isEmpty() || r.p("auth", "").isEmpty()) return StandInServer.fail(1004, "Input account and password");
            if (byName(r.p("username")) != null) return StandInServer.fail(1007, "Account already exists");
            return StandInServer.ok(data(create(r.p("username"), null, r.p("auth"))));
        });
        StandInServer.Handler info = r -> {
            User u = session(r);
            return u == null ? StandInServer.fail(1005, "Sign-in expired, please sign in again") : StandInServer.ok(data(u));
        };
        StandInServer.route("user/getUserInfo", info);
        StandInServer.route("userRelat/getUserVipInfo", info);
        StandInServer.route("user/verifyToken", info);
        StandInServer.route("user/getVipInfo", r -> {
            Map<String, Object> vip = new LinkedHashMap<>();
            vip.put("viptype", 0);
            vip.put("viplevel", 0);
            vip.put("cutofftime", 0);
            vip.put("residuetime", 0);
            vip.put("nowtime", System.currentTimeMillis() / 1000);
            return session(r) == null ? StandInServer.fail(1005, "Sign-in expired, please sign in again") : StandInServer.ok(vip);
        });
        StandInServer.route("user/editUserInfo", r -> {
            User u = session(r);
            if (u == null) return StandInServer.fail(1005, "Sign-in expired, please sign in again");
            User other = byName(r.p("username"));
            if (other != null && other != u) return StandInServer.fail(1007, "User name already taken");
            u.username = r.p("username", u.username);
            return StandInServer.ok(null);
        });
        StandInServer.route("user/modifyUser", r -> {
            User u = session(r);
            if (u == null) return StandInServer.fail(1005, "Sign-in expired, please sign in again");
            u.nickname = r.p("nickname", u.nickname);
            return StandInServer.ok(null);
        });
        StandInServer.route("user/modifyPwd", r -> {
            User u = session(r);
            if (u == null) return StandInServer.fail(1005, "Sign-in expired, please sign in again");
            if (!u.password.isEmpty() && !u.password.equals(r.p("oldpwd"))) return StandInServer.fail(1002, "Wrong password");
            u.password = r.p("newpwd", "");
            return StandInServer.ok(null);
        });
        StandInServer.route("user/forgetPwd", r -> {
            User u = byName(r.p("phone"));
            if (u == null) return StandInServer.fail(1001, "Account does not exist");
            if (!useCode(r.p("phone"), "pwd", r.p("auth"))) return StandInServer.fail(1003, "Wrong verification code");
            u.password = r.p("newpwd", "");
            return StandInServer.ok(null);
        });
        StandInServer.route("user/bindPhone", r -> {
            User u = userById(r.p("uid"));
            if (u == null) return StandInServer.fail(1001, "Account does not exist");
            if (byName(r.p("phone")) != null) return StandInServer.fail(1007, "Phone number already bound");
            if (!useCode(r.p("phone"), "bindphone", r.p("auth"))) return StandInServer.fail(1003, "Wrong verification code");
            u.phone = r.p("phone");
            return StandInServer.ok(null);
        });
        StandInServer.route("user/modifyPhone", r -> {
            User u = session(r);
            if (u == null) return StandInServer.fail(1005, "Sign-in expired, please sign in again");
            if (!useCode(r.p("newphone"), "modifyphone", r.p("auth")) && !useCode(r.p("phone"), "modifyphone", r.p("auth"))) return StandInServer.fail(1003, "Wrong verification code");
            u.phone = r.p("newphone", u.phone);
            return StandInServer.ok(null);
        });
        StandInServer.route("user/tovoidUser", r -> {
            User u = session(r);
            if (u == null) return StandInServer.fail(1005, "Sign-in expired, please sign in again");
            // An account without a phone is cancelled without a code (the app sends none then).
            if (!u.phone.isEmpty() && !useCode(r.p("phone", u.phone), "tovoid", r.p("auth"))) return StandInServer.fail(1003, "Wrong verification code");
            users.remove(u.uid);
            StandInServer.log("account cancelled uid=" + u.uid);
            return StandInServer.ok(null);
        });
        StandInServer.route("user/loginout", r -> {
            User u = session(r);
            if (u == null) return StandInServer.fail(1005, "Sign-in expired, please sign in again");
            u.token = UUID.randomUUID().toString().replace("-", "");
            StandInServer.log("signed out uid=" + u.uid);
            return StandInServer.ok(null);
        });
        StandInServer.route("user/editUserPushswitch", r -> {
            User u = session(r);
            if (u == null) return StandInServer.fail(1005, "Sign-in expired, please sign in again");
            u.pushswitch = Integer.parseInt(r.p("pushswitch", "1"));
            return StandInServer.ok(Map.of("pushswitch", u.pushswitch));
        });
        StandInServer.route("user/editUserFlowswitch", r -> {
            User u = session(r);
            if (u == null) return StandInServer.fail(1005, "Sign-in expired, please sign in again");
            u.saveflowswitch = Integer.parseInt(r.p("saveflowswitch", "0"));
            return StandInServer.ok(Map.of("saveflowswitch", u.saveflowswitch));
        });
        StandInServer.route("user/editUserRonPushwitch", r -> {
            User u = session(r);
            if (u == null) return StandInServer.fail(1005, "Sign-in expired, please sign in again");
            u.ronpushwitch = Integer.parseInt(r.p("ronpushwitch", "1"));
            return StandInServer.ok(Map.of("ronpushwitch", u.ronpushwitch));
        });
        StandInServer.route("rcmnq/regDevice", r -> {
            User u = session(r);
            if (u == null) return StandInServer.fail(1005, "Sign-in expired, please sign in again");
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("sourceid", "src" + u.uid);
            return StandInServer.ok(d);
        });
        StandInServer.route("rcmnq/getNoticeList", r -> StandInServer.ok(new java.util.ArrayList<>()));
        StandInServer.route("msg/myMsg", r -> StandInServer.ok(new java.util.ArrayList<>()));
        StandInServer.route("msg/notifyMsg", r -> StandInServer.ok(new java.util.ArrayList<>()));
    }
}
