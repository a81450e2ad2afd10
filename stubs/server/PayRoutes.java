// Stand-in server routes for the mine tab and paying (see StandInServer): VIP products, coupons,
// orders and their pay state, purchase records, redeem codes, feedback with its OBS log/image
// uploads, and the VIP popups. Nothing is ever paid here: every order stays unpaid, no VIP is
// granted, and every redeem code is refused.
package server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public final class PayRoutes {
    static final AtomicLong ids = new AtomicLong(1000);
    /** Orders created, in order; kept so a test can see what was asked for. */
    public static final List<Map<String, Object>> orders = Collections.synchronizedList(new ArrayList<>());
    /** Feedback received (the request's fields). */
    public static final List<Map<String, String>> feedback = Collections.synchronizedList(new ArrayList<>());
    /** Paths of the files uploaded (bucket/key). */
    public static final List<String> uploads = Collections.synchronizedList(new ArrayList<>());

    public static void register() {
        StandInServer.Handler products = req -> StandInServer.ok(products(0));
        StandInServer.route("userVip/getVipProductInfoV2", products);
        StandInServer.route("userVip/getVipProductInfoV11", products);
        StandInServer.route("userVip/getVipProductInfoV12", req -> StandInServer.ok(Arrays.asList(tier(1, 11), tier(2, 1))));
        StandInServer.route("userVip/getUsableCouponList", req -> StandInServer.ok(Collections.emptyList()));
        StandInServer.route("userVip/getPayActivityInfo", req -> StandInServer.ok(null));
        StandInServer.route("userVip/payActivityLottery", req -> StandInServer.fail(1001, ""));
        StandInServer.route("userVip/payActivityShut", req -> StandInServer.ok(null));
        StandInServer.route("userVip/getTimeLimitInfo", req -> StandInServer.ok(null));
        StandInServer.route("userVip/createVipOrder", PayRoutes::createOrder);
        StandInServer.route("userVip/createCouponVipOrder", req -> StandInServer.fail(1001, ""));
        StandInServer.route("pay/unified/create", PayRoutes::createUnifiedOrder);
        StandInServer.route("pay/unified/newCreate", PayRoutes::createUnifiedOrder);
        StandInServer.route("pay/alipay/create", req -> StandInServer.ok("orderno=" + req.p("orderno", "") + "&payid=" + req.p("payid", "")));
        StandInServer.route("pay/wechat/newcreate", req -> StandInServer.ok(map("mweb_url", StandInServer.baseUrl() + "pay/wechat/h5?payid=" + req.p("payid", ""),
                "referer", StandInServer.baseUrl())));
        StandInServer.route("pay/unified/query", req -> StandInServer.ok(map("id", Long.parseLong(req.p("payid", "0")), "notifyStatus", "NOT_PAY")));
        StandInServer.route("pay/googlePay/notify", req -> StandInServer.fail(1001, "purchase not verified"));
        StandInServer.route("userVip/getHwSDKPayHtmlUrl", req -> StandInServer.ok(map("hwSDKPayHtmlUrl", "/mycard/h5?orderno=" + req.p("orderno", ""))));
        StandInServer.route("userVip/getWjHwPayChannelInfo", req -> StandInServer.ok(Collections.emptyMap()));
        // The purchase record lists paid or presented orders only; no order is ever paid here.
        StandInServer.route("userVip/querySuccVipOrder", req -> StandInServer.ok(Collections.emptyList()));
        StandInServer.route("userRelat/cdkey", req -> {
            StandInServer.log("redeem refused: " + req.p("cdkey"));
            return StandInServer.fail(1001, "");
        });
        StandInServer.route("rcmnq/feedbacklog", req -> {
            feedback.add(new LinkedHashMap<>(req.params));
            StandInServer.log("feedback: " + req.p("content"));
            return StandInServer.ok(null);
        });
        // Log and image uploads (OBS PutObject, path style: /<bucket>/<key>).
        StandInServer.Handler upload = req -> {
            uploads.add(req.path);
            StandInServer.log("upload " + req.method + " /" + req.path + " (" + req.body.length() + " chars)");
            return "";
        };
        StandInServer.route("hwwj/*", upload);
        StandInServer.route("ldmnq/*", upload);
        StandInServer.route("userRelat/getUserVipChangePopup", req -> StandInServer.ok(Collections.emptyList()));
        StandInServer.route("userRelat/userVipChangePopupAck", req -> StandInServer.ok(null));
    }

    static Object createOrder(StandInServer.Req req) {
        Map<String, Object> product = null;
        for (Map<String, Object> p : products(0)) if (p.get("productid").equals(req.i("productid", 0))) product = p;
        if (product == null) return StandInServer.fail(1001, "No such product");
        long id = ids.incrementAndGet();
        Map<String, Object> order = map("id", id, "orderno", "SO" + id, "productid", product.get("productid"), "actualprice", product.get("actualprice"));
        orders.add(order);
        StandInServer.log("order " + order.get("orderno") + " product " + req.p("productid") + " by " + req.p("paytype"));
        return StandInServer.ok(order);
    }

    static Object createUnifiedOrder(StandInServer.Req req) {
        long id = ids.incrementAndGet();
        return StandInServer.ok(map("id", id, "orderno", req.p("orderno", "")));
    }

    static Map<String, Object> tier(int sort, int viptype) {
        return map("sort", sort, "viptype", viptype, "products", products(viptype));
    }

    /** VIP (viptype 11) and SVIP (1) products; viptype 0 gives all. */
    static List<Map<String, Object>> products(int viptype) {
        List<Map<String, Object>> all = Arrays.asList(
                product(199, "VIP", 11, 1, "month", 999, 1299),
                product(200, "SVIP", 1, 1, "month", 1999, 2499),
                product(102, "SVIP", 1, 1, "year", 19999, 29999));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> p : all) {
            if (viptype == 0 || p.get("viptype").equals(viptype)) {
                list.add(p);
            }
        }
        return list;
    }

    static Map<String, Object> product(int id, String name, int viptype, int period, String unit, int price, int oriPrice) {
        return map("productid", id, "productname", name + " " + period + " " + unit, "googlepid", "" + id, "viptype", viptype,
                "price", oriPrice, "actualprice", price, "actualpriceyuan", price / 100f, "priceyuan", oriPrice / 100f,
                "period", period, "periodunit", unit, "cardtitle", period + " " + unit, "cardtitle2", name, "downtitle", name,
                "pricetitle", "", "subtitle", "", "remark", "", "pType", 1, "showtitle", 1, "showprice", 1);
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }
}
