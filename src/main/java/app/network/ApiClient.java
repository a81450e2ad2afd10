/*
 * Builds the request body of each app REST call and returns the service's Observable without
 * subscribing, so the caller chooses threads and handles errors. Only the raw-text helpers
 * subscribe themselves: they run the call on IoScheduler and report on the main thread, with "" on
 * failure. The session stored by initSession is copied into each map body by params() or
 * stringParams(), while the bean bodies carry only uid, plus token for the stream auth. Each call
 * goes to one of five services taken from ApiServiceManager. initSession should run first, or the
 * session fields go out as empty strings.
 */
package app.network;

import com.prinono.cloud.core.server.bean.FreezeTime;
import com.ld.projectcore.entity.AppUpdateBean;
import com.bralavan.connect.pay.PayChannel;
import com.bralavan.connect.pay.entry.H5PayResult;
import com.bralavan.connect.pay.entry.Order;
import com.bralavan.connect.pay.entry.PayAreaSelect;
import com.bralavan.connect.pay.entry.PayRecord;
import com.bralavan.connect.pay.entry.PayStatus;
import com.bralavan.connect.pay.entry.Product;
import com.bralavan.connect.pay.entry.ProductResult;
import com.bralavan.connect.pay.entry.UnifiedOrder;
import com.bralavan.connect.pay.entry.WXPayResult;
import com.ld.projectcore.entity.VipRewardInfo;
import com.ld.sdk.account.entry.vip.ActivityItemInfo;
import com.ld.sdk.account.entry.vip.CouponItemInfo;
import com.prinono.cloud.core.server.bean.VipEventInfo;
import com.ld.sdk.account.api.result.ApiResponse;
import com.prinono.cloud.core.server.bean.NoticeDetail;
import com.prinono.cloud.core.server.bean.RegisterDeviceBean;

import com.prinono.cloud.core.AppConfig;
import com.prinono.cloud.core.room.entry.InviteBean;
import com.prinono.cloud.core.room.entry.RoomBean;
import com.prinono.cloud.core.room.entry.RoomInvitationCodeBean;
import com.prinono.cloud.core.room.entry.RoomItemBean;
import com.prinono.cloud.core.room.entry.RoomUserPermissionsBean;
import com.prinono.cloud.core.device.Player;
import com.prinono.cloud.core.server.bean.DeviceListResult;
import com.prinono.cloud.core.server.bean.GroupPlayerItemRsp;
import com.prinono.cloud.core.server.bean.GroupingReq;
import com.prinono.cloud.core.server.bean.GroupingRsp;
import com.prinono.cloud.core.server.bean.ModifyDeviceNameBean;
import com.prinono.cloud.core.server.bean.OpLogBean;
import com.prinono.cloud.core.server.bean.OpLogReqBean;
import com.prinono.cloud.core.server.bean.UploadFileBean;
import com.prinono.cloud.core.server.entity.DeleteComputerReq;
import com.prinono.cloud.core.server.entity.DeleteShareMnqReq;
import com.prinono.cloud.core.server.entity.DeviceReq;
import com.prinono.cloud.core.server.entity.EumResp;
import com.prinono.cloud.view.group.GroupingUpdateInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import com.prinono.cloud.core.server.bean.GameKeyFileGlobalBean;
import com.prinono.cloud.core.server.bean.GameKeyFileBean;

/**
 * The app's REST calls over ApiService: one method per call, each building its body from
 * params() (the session's uid, token, device id and app id) plus its own fields.
 * Parts append their calls in their own section below, in the same shape.
 */
public class ApiClient {
    /**
     * volatile, so the double-checked lock in getInstance cannot hand out a half-built instance.
     */
    private static volatile ApiClient instance;

    /**
     * Empty until initSession; a call made before that sends empty session values.
     */
    public String uid = "";
    public String token = "";
    public String deviceId = "";
    public String appId = "";

    public static ApiClient getInstance() {
        // The first check skips the lock once the instance exists; the second check, inside the
        // lock, stops two threads that both passed the first check from each creating one.
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    public ApiService business() {
        // Looked up from ApiServiceManager on every call and not kept here.
        return ApiServiceManager.getService(ApiServiceManager.BUSINESS_SERVICE);
    }

    public ApiService user() {
        return ApiServiceManager.getService(ApiServiceManager.USER_SERVICE);
    }

    public ApiService pay() {
        return ApiServiceManager.getService(ApiServiceManager.PAY_SERVICE);
    }

    public ApiService log() {
        return ApiServiceManager.getService(ApiServiceManager.LOG_SERVICE);
    }

    public ApiService res() {
        return ApiServiceManager.getService(ApiServiceManager.RES_SERVICE);
    }

    /** Remembers the signed-in session; every later call sends it. */
    public void initSession(String uid, String token, String deviceId, String appId) {
        this.uid = uid;
        this.token = token;
        this.deviceId = deviceId;
        this.appId = appId;
    }

    /** A new body with the session fields: uid, token, deviceid, appid. */
    public Map<String, Object> params() {
        // A new map on each call, so a caller may add or overwrite keys without affecting other
        // requests.
        Map<String, Object> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("deviceid", deviceId);
        map.put("appid", appId);
        return map;
    }

    /** params() as strings, for the calls whose body is Map<String, String>. */
    public Map<String, String> stringParams() {
        Map<String, String> map = new HashMap<>();
        for (Map.Entry<String, Object> e : params().entrySet()) {
            // String.valueOf turns each session value into text; the keys are the same four as in
            // params().
            map.put(e.getKey(), String.valueOf(e.getValue()));
        }
        return map;
    }

    // ---- account ----

    public Observable<ApiResponse<RegisterDeviceBean>> registerDevice(String uid, String token, boolean searchregister) {
        Map<String, Object> map = params();
        // The arguments overwrite the session uid and token that params() put in, so this body
        // carries the values passed here.
        map.put("uid", uid);
        map.put("token", token);
        // Sent as 1 or 0, not as a boolean.
        map.put("searchregister", searchregister ? 1 : 0);
        return business().register(map);
    }

    public Observable<ApiResponse<List<NoticeDetail>>> getNotices(List<Long> ids) {
        Map<String, Object> map = params();
        // The id list goes inside the Object-valued body as one entry.
        map.put("ids", ids);
        return business().getNoticeList(map);
    }

    // ---- pay and mine ----

    public Observable<ApiResponse<List<Product>>> getProductsList() {
        // This call and several below send only the session fields, as strings.
        return business().getVipProductInfo(stringParams());
    }

    public Observable<ApiResponse<List<ProductResult>>> getProductResults() {
        // Same body as getProductsList, sent to a different product endpoint.
        return business().getVipProductInfoV12(stringParams());
    }

    public Observable<ApiResponse<List<CouponItemInfo>>> getCoupons() {
        return business().getUsableCouponList(stringParams());
    }

    public Observable<ApiResponse<ActivityItemInfo>> getActivity() {
        return business().getPayActivityInfo(stringParams());
    }

    public Observable<ApiResponse<CouponItemInfo>> getCoupon(String activityId) {
        Map<String, String> map = stringParams();
        // activityid is added to the session fields; receiveActivity sends the same body to
        // another endpoint.
        map.put("activityid", activityId);
        return business().payActivityLottery(map);
    }

    public Observable<ApiResponse> receiveActivity(String activityId) {
        Map<String, String> map = stringParams();
        map.put("activityid", activityId);
        return business().payActivityShut(map);
    }

    /** A VIP order for one product; with a coupon (usercouponid) it is a coupon order. */
    public Observable<ApiResponse<Order>> createOrder(int productId, String googlePid, PayChannel.PayType payType, String couponId) {
        Map<String, String> map = stringParams();
        map.put("productid", "" + productId);
        // Concatenation with "" turns the ids into text for the string body.
        map.put("googlepid", "" + googlePid);
        // A null payType sends an empty paytype instead of failing here.
        map.put("paytype", payType == null ? "" : payType.name);
        // No coupon (null or empty id) selects the plain order endpoint; otherwise usercouponid is
        // added and the coupon endpoint is used. For example, couponId "" goes to createOrder,
        // while "17" goes to createCouponVipOrder with usercouponid 17.
        if (couponId == null || couponId.isEmpty()) {
            return business().createOrder(map);
        }
        map.put("usercouponid", couponId);
        return business().createCouponVipOrder(map);
    }

    public Observable<ApiResponse<UnifiedOrder>> createUnifiedOrder(Order order, String googlePid, String channel) {
        Map<String, String> map = stringParams();
        // orderno comes from the Order returned by createOrder, so that call has to succeed first.
        map.put("orderno", order.orderno);
        map.put("googlepid", "" + googlePid);
        map.put("paychannel", channel);
        return pay().createUnifiedOrder(map);
    }

    /** The signed Alipay order string for a unified order. */
    public Observable<ApiResponse<String>> payOrder(Order order, UnifiedOrder unifiedOrder) {
        Map<String, String> map = stringParams();
        map.put("orderno", order.orderno);
        // payid is the unified order's id, so createUnifiedOrder has to complete before this and
        // createWxOrder.
        map.put("payid", "" + unifiedOrder.id);
        return pay().createAlipayOrder(map);
    }

    public Observable<ApiResponse<WXPayResult>> createWxOrder(UnifiedOrder unifiedOrder) {
        Map<String, String> map = stringParams();
        map.put("payid", "" + unifiedOrder.id);
        return pay().createWechatNewOrder(map);
    }

    public Observable<ApiResponse<H5PayResult>> createH5Pay(String orderNo, String payNo, String extra, String districtCode, String icon) {
        Map<String, String> map = stringParams();
        map.put("orderno", orderNo);
        map.put("payno", payNo);
        map.put("extra", extra);
        map.put("districtcode", districtCode);
        map.put("icon", icon);
        // Goes to the business service, unlike the unified-order and payment calls, which use the
        // pay service.
        return business().getHwSDKPayHtmlUrl(map);
    }

    public Observable<ApiResponse<Map<String, List<PayAreaSelect>>>> getPayAreas() {
        return business().getHwPayChannelInfo(stringParams());
    }

    public Observable<ApiResponse<PayStatus>> queryPayStatus(long payId) {
        Map<String, String> map = stringParams();
        map.put("payid", "" + payId);
        // Asks the pay service about the unified order whose id was returned by
        // createUnifiedOrder.
        return pay().payTransactionsQuery(map);
    }

    public Observable<ApiResponse<List<PayRecord>>> getPayRecords() {
        return business().querySuccVipOrder(stringParams());
    }

    /** Tells the server about a Google Play purchase; the server checks it and says whether it counts. */
    public Observable<ApiResponse> queryThirdPartyOrder(String googleOrderId, String orderNo, String productId, String googleProductId, String purchaseToken) {
        Map<String, String> map = stringParams();
        map.put("googleorderid", googleOrderId);
        map.put("orderno", orderNo);
        map.put("productid", productId);
        map.put("googlepid", googleProductId);
        map.put("purchasetoken", purchaseToken);
        return pay().oppoGooglePayNotify(map);
    }

    public Observable<ApiResponse<VipRewardInfo>> redeemVip(String code) {
        Map<String, Object> map = params();
        // The redeem code rides in cdkey next to the Object-valued session fields.
        map.put("cdkey", code);
        return business().cdkey(map);
    }

    public Observable<ApiResponse<Object>> submitFeedback(String logUrls, boolean withLog, String text, String images, String contact) {
        Map<String, String> map = stringParams();
        map.put("logurl", logUrls);
        // Flags are sent as the text "1" or "0" in this string body.
        map.put("haslog", withLog ? "1" : "0");
        map.put("content", text);
        map.put("images", images);
        map.put("contact", contact);
        return log().feedbacklog(map);
    }

    public Observable<ApiResponse> editRonPushSwitch(boolean on) {
        Map<String, String> map = stringParams();
        // The key is spelled ronpushwitch as shown; on becomes "1", off becomes "0".
        map.put("ronpushwitch", on ? "1" : "0");
        return user().editUserRonPushwitch(map);
    }

    public Observable<ApiResponse> registerPush(String token, String alias, String tags) {
        Map<String, Object> map = params();
        // registerPush and bindPushAlias both send devicetoken and alias; this one adds tags and
        // uses a different endpoint.
        map.put("devicetoken", token);
        map.put("alias", alias);
        map.put("tags", tags);
        return business().updatePushAliasOrTag(map);
    }

    public Observable<ApiResponse> bindPushAlias(String deviceToken, String alias) {
        Map<String, Object> map = params();
        map.put("devicetoken", deviceToken);
        map.put("alias", alias);
        return business().uploadPushDeviceToken(map);
    }

    public Observable<ApiResponse<VipEventInfo>> getTimeLimitInfo() {
        return business().getTimeLimitInfo(stringParams());
    }

    public Observable<ApiResponse> reportActivityStep(int type, int buyType) {
        Map<String, Object> map = params();
        map.put("type", type);
        // Both values go as numbers in the Object body.
        map.put("buytype", buyType);
        return log().reportVipActivLog(map);
    }

    // ---- devices ----

    public Observable<ApiResponse<AppConfig.AppConfigInfo>> getAppConfig() {
        // Uses params() unchanged; the configuration comes back in the response.
        return business().init(params());
    }

    public Observable<ApiResponse<AppConfig.AdInfo>> getAdInfo() {
        return business().getAdJoinInfoV2(stringParams());
    }

    public Observable<ApiResponse<DeviceListResult>> getDeviceList() {
        return business().allList(params());
    }

    public Observable<ApiResponse> renameComputer(String name, String mac) {
        // Bean bodies carry only uid from the session, not token, device id or app id.
        ModifyDeviceNameBean req = new ModifyDeviceNameBean();
        req.uid = uid;
        req.rcmac = mac;
        req.devicename = name;
        return business().modify(req);
    }

    public Observable<ApiResponse> deleteComputer(String name, String mac, int pcid) {
        DeleteComputerReq req = new DeleteComputerReq();
        req.uid = uid;
        req.devicename = name;
        req.rcmac = mac;
        req.pcid = pcid;
        return business().delDevice(req);
    }

    private GroupingReq group(int groupId, String name, List<?> items) {
        // One GroupingReq shape serves every group call; fields a call does not need stay null,
        // and createGroup passes groupId 0 because the group has no id yet.
        GroupingReq req = new GroupingReq();
        req.uid = uid;
        req.groupid = groupId;
        req.groupname = name;
        req.mnqlist = items;
        return req;
    }

    public Observable<ApiResponse<GroupingRsp>> createGroup(String name) {
        return business().createGroup(group(0, name, null));
    }

    public Observable<ApiResponse> renameGroup(int groupId, String name) {
        return business().modifyGroup(group(groupId, name, null));
    }

    public Observable<ApiResponse> deleteGroup(int groupId) {
        return business().removeGroup(group(groupId, null, null));
    }

    public Observable<ApiResponse> addGroupItems(int groupId, List<?> items) {
        return business().addGroupMnq(group(groupId, null, items));
    }

    public Observable<ApiResponse> deleteGroupItem(int groupId, int msid, String mac) {
        // Removal names one player by msid and computer mac, wrapped as a one-item list.
        GroupingUpdateInfo info = new GroupingUpdateInfo();
        info.msid = msid;
        info.rcmac = mac;
        return business().removeGroupMnq(group(groupId, null, Collections.singletonList(info)));
    }

    public Observable<ApiResponse<List<GroupPlayerItemRsp>>> getGroupPlayers(String groupId) {
        Map<String, Object> map = params();
        // listtype selects the group's players; groupid goes as text here, unlike the int ids of
        // the other group calls.
        map.put("listtype", "groupmnq");
        map.put("groupid", groupId);
        return business().listGroup(map);
    }

    /** Shares the player with another account (by account name); isoperate 1 lets it control. */
    public Observable<ApiResponse<EumResp>> shareDevice(String sourceId, int msid, String account, boolean operate) {
        DeviceReq req = new DeviceReq();
        req.uid = uid;
        req.sourceid = sourceId;
        req.msid = msid;
        req.shareaccount = account;
        // true becomes 1 and false becomes 0 in isoperate.
        req.isoperate = operate ? 1 : 0;
        return business().share(req);
    }

    public Observable<ApiResponse> cancelShare(String sourceId, int msid, String shareUid) {
        DeleteShareMnqReq req = new DeleteShareMnqReq();
        req.uid = uid;
        req.sourceid = sourceId;
        req.msid = msid;
        req.shareuid = shareUid;
        return business().delShareMnq(req);
    }

    public Observable<ApiResponse<List<OpLogBean>>> getOpLogs(String sourceId, int msid) {
        OpLogReqBean req = new OpLogReqBean();
        req.uid = uid;
        req.sourceid = sourceId;
        req.msid = msid;
        return business().getMnqOpLog(req);
    }

    public Observable<ApiResponse<List<InviteBean>>> getInviteList() {
        return business().getMsgRoomInviteLists(params());
    }

    public Observable<ApiResponse<RoomItemBean>> getRoom(long roomId) {
        Map<String, Object> map = params();
        // wjroomid is the room key in the room calls; here it is a long.
        map.put("wjroomid", roomId);
        return business().getOneRoomDetailInfo(map);
    }

    public Observable<ApiResponse<RoomBean>> getRoomsAll() {
        return business().getUserRoomListHasDetail(params());
    }

    public Observable<ApiResponse> sendDyeMessage(int type, List<Integer> codes) {
        Map<String, Object> map = params();
        map.put("type", type);
        // The codes go as one list entry next to the numeric type.
        map.put("codes", codes);
        return log().reportDyeLogInfo(map);
    }

    // ---- rooms ----

    public Observable<ApiResponse<RoomItemBean>> createGroupRoom(String roomName) {
        Map<String, Object> map = params();
        map.put("roomname", roomName);
        return business().createRoom(map);
    }

    public Observable<ApiResponse> renameRoom(String roomId, String roomName) {
        Map<String, Object> map = params();
        map.put("wjroomid", roomId);
        // renameRoomNickname and setRoomDeviceName send to this same endpoint; only the keys in
        // the body differ.
        map.put("roomname", roomName);
        return business().modifyRoomName(map);
    }

    /** The local user's nickname in the room. */
    public Observable<ApiResponse> renameRoomNickname(String roomId, String uid, String nickname) {
        Map<String, Object> map = params();
        map.put("wjroomid", roomId);
        map.put("nickname", nickname);
        return business().modifyRoomName(map);
    }

    public Observable<ApiResponse> setRoomDeviceName(String roomId, String roomDeviceId, String name) {
        Map<String, Object> map = params();
        map.put("wjroomid", roomId);
        map.put("roomdeviceid", roomDeviceId);
        map.put("mnqname", name);
        return business().modifyRoomName(map);
    }

    /** Invites an account (by account name) into the room. */
    public Observable<ApiResponse> inviteToRoom(long roomId, String account) {
        Map<String, Object> map = params();
        map.put("wjroomid", roomId);
        map.put("account", account);
        return business().inviteInRoom(map);
    }

    public Observable<ApiResponse<RoomInvitationCodeBean>> getRoomInviteCode(long roomId) {
        Map<String, Object> map = params();
        map.put("wjroomid", roomId);
        return business().getRoomInvitationCode(map);
    }

    public Observable<ApiResponse> joinRoomByCode(String code) {
        Map<String, Object> map = params();
        map.put("code", code);
        return business().inRoomByCode(map);
    }

    public Observable<ApiResponse<RoomItemBean>> getRoomByCode(String code) {
        Map<String, Object> map = params();
        map.put("code", code);
        return business().getRoomInfoByCode(map);
    }

    /** One room setting: "model" (1 free, 2 manual), "m2_set" (members may add devices). */
    public Observable<ApiResponse> setRoomModel(long roomId, String key, int value) {
        // setRoomModel and setRoomOption both pass an empty outuid; setRoomOptionOutUid is the
        // form that names a member.
        return setRoomOptionOutUid(roomId, key, value, "");
    }

    public Observable<ApiResponse> setRoomOption(long roomId, String key, int value) {
        return setRoomOptionOutUid(roomId, key, value, "");
    }

    /** A setting for one member ("m2_userpower": 2 grants operate rights, 0 revokes them). */
    public Observable<ApiResponse> setRoomOptionOutUid(long roomId, String key, int value, String outUid) {
        Map<String, Object> map = params();
        map.put("wjroomid", roomId);
        map.put("key", key);
        map.put("value", value);
        // An empty outUid still puts the key in the body, with an empty value.
        map.put("outuid", outUid);
        return business().cutRoomSet(map);
    }

    /** Adds (add true) or removes the players in the room. */
    public Observable<ApiResponse> setRoomPlayers(long roomId, boolean add, Collection<Player> players) {
        List<Map<String, Object>> list = new ArrayList<>();
        // Each player becomes a map of sourceid (device id) and msid (player index); an empty
        // collection sends an empty list, while a null one throws NullPointerException.
        for (Player p : players) {
            Map<String, Object> m = new HashMap<>();
            m.put("sourceid", p.deviceId);
            m.put("msid", p.playerIndex);
            list.add(m);
        }
        Map<String, Object> map = params();
        map.put("wjroomid", roomId);
        // add true sends isadd 1, and false sends 0.
        map.put("isadd", add ? 1 : 0);
        map.put("players", list);
        return business().userDeviceInRoom(map);
    }

    /** Locks (members get operate rights automatically) or unlocks the room. */
    public Observable<ApiResponse> setRoomAuth(long roomId, boolean lock) {
        Map<String, Object> map = params();
        map.put("wjroomid", roomId);
        // lock true sends roomlock 1, and false sends 0.
        map.put("roomlock", lock ? 1 : 0);
        return business().onOffRoomLock(map);
    }

    public Observable<ApiResponse> setRoomDeviceAuth(long roomId, long roomDeviceId, boolean allow) {
        Map<String, Object> map = params();
        map.put("wjroomid", roomId);
        map.put("roomdeviceid", roomDeviceId);
        // allow true sends optionauth 1, and false sends 0.
        map.put("optionauth", allow ? 1 : 0);
        return business().updateRoomOption(map);
    }

    public Observable<ApiResponse> removeDeviceFromRoom(long roomId, long roomDeviceId) {
        Map<String, Object> map = params();
        map.put("wjroomid", roomId);
        map.put("roomdeviceid", roomDeviceId);
        return business().userDeviceOutRoom(map);
    }

    public Observable<ApiResponse> kickRoomUser(long roomId, String uid) {
        Map<String, Object> map = params();
        map.put("wjroomid", roomId);
        // The member to remove goes in outuid, the same key the per-member settings use.
        map.put("outuid", uid);
        return business().inviteOutRoom(map);
    }

    /** The owner disbands the room; a member quits it. */
    public Observable<ApiResponse> exitRoom(String roomId) {
        Map<String, Object> map = params();
        map.put("wjroomid", roomId);
        return business().dissolveRoom(map);
    }

    /** Online user counts by room tag. */
    public Observable<ApiResponse<Map<String, Integer>>> getRoomsStatus(List<String> roomTags) {
        Map<String, Object> map = params();
        // The tags go as one list in zgids; the reply maps each tag to a count.
        map.put("zgids", roomTags);
        return business().getRoomOnlineUserNum(map);
    }

    /** Tells the other members that the user entered the room. */
    public Observable<ApiResponse> pushRoomInvite(String roomId, String roomName, List<String> uids) {
        Map<String, Object> map = params();
        map.put("wjroomid", roomId);
        map.put("roomname", roomName);
        // The member uids go as one list next to the room id and name.
        map.put("uids", uids);
        return business().pushRonMsg(map);
    }

    /** Accepts or rejects an invitation; data is the room id. */
    public Observable<ApiResponse> handleRoomMessage(String msgId, boolean agree) {
        Map<String, Object> map = params();
        map.put("msgid", msgId);
        // agree true sends 1, and false sends 0.
        map.put("agree", agree ? 1 : 0);
        return business().handleRoomMsg(map);
    }

    /** Pending changes of the user's operate rights in the room. */
    public Observable<ApiResponse<List<RoomUserPermissionsBean>>> getRoomPermissions(long roomId) {
        Map<String, Object> map = params();
        map.put("wjroomid", roomId);
        return business().getMsgRoomIn2List(map);
    }

    public Observable<ApiResponse> sendRoomMessage(long roomId, int msgId) {
        Map<String, Object> map = params();
        map.put("wjroomid", roomId);
        // msgId goes under the key id, with the room id.
        map.put("id", msgId);
        return business().ackMsgRoomIn2(map);
    }

    // ---- dialogs, update, air control ----

    public Observable<ApiResponse<AppUpdateBean>> checkAppUpdate() {
        return business().isNewVersion(params());
    }

    public Observable<ApiResponse<AppUpdateBean>> checkAppUpdateExpected(int expectedVersion) {
        Map<String, Object> map = params();
        // Same endpoint as checkAppUpdate, with expectversion added.
        map.put("expectversion", expectedVersion);
        return business().isNewVersion(map);
    }

    public Observable<ApiResponse<FreezeTime>> getFreezeTime() {
        return business().getFreezeInfo(params());
    }

    public Observable<ApiResponse<VipRewardInfo>> getVipRewards() {
        // Only the session fields, as strings, are sent to request the reward.
        return business().adVideoAcquireTime(stringParams());
    }

    public Observable<ApiResponse> bindSerial(String serialNo) {
        Map<String, Object> map = params();
        map.put("serialno", serialNo);
        return business().reportDeviceSerialno(map);
    }

    public Observable<ApiResponse<com.ld.projectcore.entity.RiskItem>> getRiskItem(String deviceId) {
        Map<String, Object> map = params();
        map.put("deviceid", deviceId);
        // The deviceid argument replaces the session device id that params() put in.
        return business().assessDevice(map);
    }

    /** The auto-open keyword list (AutoOpenBean JSON) for type 1 dev options / 2 USB debugging; "" on failure. */
    public void queryAutoOpenList(int type, String brand, int sdkVer, app.account.ResultCallback callback) {
        Map<String, String> map = stringParams();
        // The numbers are turned to text for the string body; brand is sent as given.
        map.put("type", String.valueOf(type));
        map.put("brand", brand);
        map.put("sdkver", String.valueOf(sdkVer));
        rawText(business().getAutoOpenList(map), callback);
    }

    /** The accessibility lesson videos (AccessibilityBean JSON); "" on failure. */
    public void fetchVideoConf(app.account.ResultCallback callback) {
        rawText(business().getAccessibilityVideo(stringParams()), callback);
    }

    private static void rawText(Observable<okhttp3.ResponseBody> call, app.account.ResultCallback callback) {
        // Subscribes itself: the call runs on IoScheduler.io() and the callback runs on the main
        // thread with the body text, or with "" when the call fails. No Disposable is returned, so
        // the caller cannot cancel the request.
        call.subscribeOn(scheduler.IoScheduler.io()).observeOn(mainthread.MainScheduler.mainThread())
                .subscribe(body -> callback.callback(body.string()), e -> callback.callback(""));
    }

    // ---- stream ----

    public Observable<ApiResponse<com.prinono.cloud.core.server.entity.AuthResp>> authStreamServer() {
        com.prinono.cloud.core.server.entity.AuthReq req = new com.prinono.cloud.core.server.entity.AuthReq();
        // Sends the session uid and token in an AuthReq bean rather than a map.
        req.uid = uid;
        req.token = token;
        return business().auth(req);
    }

    public Observable<ApiResponse<java.util.List<String>>> getSfnumDevices(int type) {
        com.prinono.cloud.core.server.bean.IDReq req = new com.prinono.cloud.core.server.bean.IDReq();
        req.uid = uid;
        // type is sent as text in the id field.
        req.id = String.valueOf(type);
        return business().sfid(req);
    }

    public Observable<ApiResponse> reportFlow(int streamCount, int flowKb) {
        Map<String, Object> map = params();
        map.put("streamcount", streamCount);
        // Both counts go as numbers in the Object body.
        map.put("flow", flowKb);
        return business().reportStreamInfo(map);
    }

    public Observable<ApiResponse<List<UploadFileBean>>> getUploadFiles() {
        return business().uploadFileAll(params());
    }

    public Observable<ApiResponse<UploadFileBean>> addUploadFile(String md5, String name, long size, String url, int type) {
        Map<String, Object> map = params();
        // These keys are camel case (fileMd5, fileName), unlike the other bodies; type goes as
        // text in exdesc.
        map.put("fileMd5", md5);
        map.put("fileName", name);
        map.put("size", size);
        map.put("url", url);
        map.put("exdesc", String.valueOf(type));
        return business().uploadFileAdd(map);
    }

    public Observable<ApiResponse> deleteUploadFile(int id, String md5) {
        Map<String, Object> map = params();
        map.put("id", id);
        // The file is named by both its id and its fileMd5.
        map.put("fileMd5", md5);
        return business().uploadFileDel(map);
    }

    // ---- stream ----

    /** The key config archive descriptor (configKey: URL, configValue: MD5). */
    public Observable<ApiResponse<GameKeyFileBean>> getGameKeyFile() {
        // Only the session fields, as strings; the reply gives the archive's URL and MD5.
        return business().pcZipConf(stringParams());
    }

    public Observable<ApiResponse<List<GameKeyFileGlobalBean>>> getGlobalGameKeyFile() {
        return business().pcZipConfList(stringParams());
    }

    /** The key style (icon) archive descriptor. */
    public Observable<ApiResponse<GameKeyFileBean>> getGameKeyFileGlobal() {
        return business().gameIconZipConf(stringParams());
    }

    public Observable<ApiResponse> submitMedal(String medalType, String medalLanguage, String studyId) {
        Map<String, String> map = stringParams();
        map.put("medaltype", medalType);
        map.put("medallanguage", medalLanguage);
        map.put("studyid", studyId);
        // The map only casts each response to the raw ApiResponse type so that it fits this
        // method's return type.
        return business().reportMedaltProgress(map).map(r -> (ApiResponse) r);
    }

    /** The game's guide banner as JSON text, "" when there is none or the call fails. */
    public void fetchGameGuide(int gameId, app.account.ResultCallback callback) {
        Map<String, String> map = stringParams();
        map.put("gameid", String.valueOf(gameId));
        // The same pattern as rawText, written inline: the work runs on the io scheduler, the
        // callback on the main thread, and an error gives "".
        business().gameGuide(map).subscribeOn(scheduler.IoScheduler.io()).observeOn(mainthread.MainScheduler.mainThread())
                .subscribe(body -> callback.callback(body.string()), e -> callback.callback(""));
    }
}
