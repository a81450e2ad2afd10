/*
 * Declares the Retrofit endpoint contract for the app's backend calls. Each method maps one HTTP
 * call to a path or URL and a result type, with an optional JSON body, path parameter or query
 * parameters. ApiServiceManager turns the interface into one proxy per service key, and the base
 * URL picked there decides which host a relative path reaches, so this one interface serves
 * several hosts. Methods returning Observable are adapted by the RxJava2 call adapter and send the
 * request when subscribed. Methods returning Call must be executed or enqueued by the caller. Gson
 * converts bodies and results, except where a raw ResponseBody is returned.
 */
package app.network;

import com.ld.projectcore.entity.AppUpdateBean;
import com.ld.projectcore.entity.MedalAwardListResult;
import com.ld.projectcore.entity.MedalPopupImgInfo;
import com.ld.projectcore.entity.NetGatewayReq;
import com.ld.projectcore.entity.NetGatewayResp;
import com.ld.projectcore.entity.RiskItem;
import com.ld.projectcore.entity.UserDeviceListReq;
import com.ld.projectcore.entity.UserInfo;
import com.ld.projectcore.entity.UserMedalInfo;
import com.ld.projectcore.entity.UserMedalResInfo;
import com.ld.projectcore.entity.UserMedalResQuestionInfo;
import com.ld.projectcore.entity.UserMedalResStudyInfo;
import com.ld.projectcore.entity.VipRewardInfo;
import com.ld.sdk.account.api.result.ApiResponse;
import com.ld.sdk.account.entry.account.UsedLimitTimeItem;
import com.ld.sdk.account.entry.vip.ActivityItemInfo;
import com.ld.sdk.account.entry.vip.CouponItemInfo;
import com.ld.sdk.account.entry.vip.UserVipChangePopup;
import com.prinono.cloud.core.AppConfig;
import com.prinono.cloud.core.room.entry.InviteBean;
import com.prinono.cloud.core.room.entry.RoomBean;
import com.prinono.cloud.core.room.entry.RoomInvitationCodeBean;
import com.prinono.cloud.core.room.entry.RoomItemBean;
import com.prinono.cloud.core.room.entry.RoomUserPermissionsBean;
import com.prinono.cloud.core.server.bean.DeviceListResult;
import com.prinono.cloud.core.server.bean.FreezeTime;
import com.prinono.cloud.core.server.bean.GameKeyFileBean;
import com.prinono.cloud.core.server.bean.GameKeyFileGlobalBean;
import com.prinono.cloud.core.server.bean.GroupPlayerItemRsp;
import com.prinono.cloud.core.server.bean.GroupingReq;
import com.prinono.cloud.core.server.bean.GroupingRsp;
import com.prinono.cloud.core.server.bean.HandleShareMsgReq;
import com.prinono.cloud.core.server.bean.IDReq;
import com.prinono.cloud.core.server.bean.ModifyDeviceNameBean;
import com.prinono.cloud.core.server.bean.NoticeDetail;
import com.prinono.cloud.core.server.bean.OpLogBean;
import com.prinono.cloud.core.server.bean.OpLogReqBean;
import com.prinono.cloud.core.server.bean.RegisterDeviceBean;
import com.prinono.cloud.core.server.bean.ShareMsgBean;
import com.prinono.cloud.core.server.bean.UploadFileBean;
import com.prinono.cloud.core.server.bean.UserDeviceBean;
import com.prinono.cloud.core.server.bean.VipEventInfo;
import com.prinono.cloud.core.server.entity.AuthReq;
import com.prinono.cloud.core.server.entity.AuthResp;
import com.prinono.cloud.core.server.entity.DeleteComputerReq;
import com.prinono.cloud.core.server.entity.DeleteShareMnqReq;
import com.prinono.cloud.core.server.entity.DeviceReq;
import com.prinono.cloud.core.server.entity.EumResp;
import com.prinono.cloud.core.server.entity.RecycleEumReq;
import com.bralavan.connect.pay.entry.H5PayResult;
import com.bralavan.connect.pay.entry.Order;
import com.bralavan.connect.pay.entry.PayAreaSelect;
import com.bralavan.connect.pay.entry.PayRecord;
import com.bralavan.connect.pay.entry.PayStatus;
import com.bralavan.connect.pay.entry.Product;
import com.bralavan.connect.pay.entry.ProductResult;
import com.bralavan.connect.pay.entry.UnifiedOrder;
import com.bralavan.connect.pay.entry.WXPayResult;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Most methods post a loosely typed Map as the JSON body, so the keys each endpoint needs are set
 * by the caller and are not checked here. Only the path in the annotation picks the endpoint,
 * never the method name.
 */
public interface ApiService {

    /**
     * Returns the same RoomBean type as getUserRoomList but posts to the detail variant of the
     * room list path.
     */
    @POST("rcmnqRoom/getUserRoomListInfoHasDetail2")
    Observable<ApiResponse<RoomBean>> getUserRoomListHasDetail(@Body Map<String, Object> params);

    @POST("rcmnqRoom/getUserRoomListInfo")
    Observable<ApiResponse<RoomBean>> getUserRoomList(@Body Map<String, Object> params);

    @POST("rcmnqRoom/getOneRoomDetailInfo2")
    Observable<ApiResponse<RoomItemBean>> getOneRoomDetailInfo(@Body Map<String, Object> params);

    @POST("rcmnqRoom/getRoomInvitationCode")
    Observable<ApiResponse<RoomInvitationCodeBean>> getRoomInvitationCode(@Body Map<String, Object> params);

    @POST("rcmnqRoom/getRoomInfoByCode")
    Observable<ApiResponse<RoomItemBean>> getRoomInfoByCode(@Body Map<String, Object> params);

    @POST("rcmnqRoom/createRoom")
    Observable<ApiResponse<RoomItemBean>> createRoom(@Body Map<String, Object> params);

    /**
     * The raw ApiResponse type leaves any payload untyped. The join, leave, invite, lock, option,
     * dissolve and rename calls that follow declare no result type.
     */
    @POST("rcmnqRoom/inRoomByCode")
    Observable<ApiResponse> inRoomByCode(@Body Map<String, Object> params);

    @POST("rcmnqRoom/userDeviceInRoom")
    Observable<ApiResponse> userDeviceInRoom(@Body Map<String, Object> params);

    @POST("rcmnqRoom/inviteInRoom")
    Observable<ApiResponse> inviteInRoom(@Body Map<String, Object> params);

    @POST("rcmnqRoom/cutRoomSet")
    Observable<ApiResponse> cutRoomSet(@Body Map<String, Object> params);

    @POST("rcmnqRoom/inviteOutRoom")
    Observable<ApiResponse> inviteOutRoom(@Body Map<String, Object> params);

    @POST("rcmnqRoom/userDeviceOutRoom")
    Observable<ApiResponse> userDeviceOutRoom(@Body Map<String, Object> params);

    @POST("rcmnqRoom/onOffRoomLock")
    Observable<ApiResponse> onOffRoomLock(@Body Map<String, Object> params);

    /**
     * The method name and the path differ here; the annotation path is the one sent.
     */
    @POST("rcmnqRoom/modifyOptionauth2")
    Observable<ApiResponse> updateRoomOption(@Body Map<String, Object> params);

    @POST("rcmnqRoom/dissolveRoom")
    Observable<ApiResponse> dissolveRoom(@Body Map<String, Object> params);

    @POST("rcmnqRoom/modifyName")
    Observable<ApiResponse> modifyRoomName(@Body Map<String, Object> params);

    /**
     * The leading slash makes Retrofit resolve this path against the host root, so any path
     * segment in the base URL is dropped. Gson reads the result as a map of string keys to
     * integers.
     */
    @POST("/rcmnqRoom/getRoomOnlineUserNum")
    Observable<ApiResponse<Map<String, Integer>>> getRoomOnlineUserNum(@Body Map<String, Object> params);

    /**
     * With a Map<String, String> body every value is serialized as a JSON string, so numbers must
     * be passed as text.
     */
    @POST("user/reportControlTime")
    Observable<ApiResponse<UsedLimitTimeItem>> reportControlTime(@Body Map<String, String> params);

    @POST("rcmnqRoom/getMsgRoomIn2List")
    Observable<ApiResponse<List<RoomUserPermissionsBean>>> getMsgRoomIn2List(
            @Body Map<String, Object> params);

    @POST("rcmnqRoom/getMsgRoomInviteLists")
    Observable<ApiResponse<List<InviteBean>>> getMsgRoomInviteLists(
            @Body Map<String, Object> params);

    @POST("rcmnqRoom/ackMsgRoomIn2")
    Observable<ApiResponse> ackMsgRoomIn2(@Body Map<String, Object> params);

    @POST("rcmnqRoom/handleRoomMsg")
    Observable<ApiResponse> handleRoomMsg(@Body Map<String, Object> params);

    /**
     * Three product-list versions sit side by side. getVipProductInfo posts to V11, and only V12
     * returns ProductResult instead of Product.
     */
    @POST("userVip/getVipProductInfoV2")
    Observable<ApiResponse<List<Product>>> getVipProductInfoV2(@Body Map<String, String> params);

    @POST("userVip/getVipProductInfoV11")
    Observable<ApiResponse<List<Product>>> getVipProductInfo(@Body Map<String, String> params);

    @POST("userVip/getVipProductInfoV12")
    Observable<ApiResponse<List<ProductResult>>> getVipProductInfoV12(@Body Map<String, String> params);

    @POST("userVip/createVipOrder")
    Observable<ApiResponse<Order>> createOrder(@Body Map<String, String> params);

    @POST("userVip/createCouponVipOrder")
    Observable<ApiResponse<Order>> createCouponVipOrder(@Body Map<String, String> params);

    @POST("userVip/getUsableCouponList")
    Observable<ApiResponse<List<CouponItemInfo>>> getUsableCouponList(@Body Map<String, String> params);

    @POST("userVip/querySuccVipOrder")
    Observable<ApiResponse<List<PayRecord>>> querySuccVipOrder(@Body Map<String, String> params);

    @POST("userVip/getPayActivityInfo")
    Observable<ApiResponse<ActivityItemInfo>> getPayActivityInfo(@Body Map<String, String> params);

    @POST("userVip/payActivityLottery")
    Observable<ApiResponse<CouponItemInfo>> payActivityLottery(@Body Map<String, String> params);

    @POST("userVip/payActivityShut")
    Observable<ApiResponse> payActivityShut(@Body Map<String, String> params);

    /**
     * The result map holds integers. Gson fails to parse it if the server sends a non-numeric
     * value under a key.
     */
    @POST("user/verifyIDcard")
    Observable<ApiResponse<Map<String, Integer>>> idVerify(@Body Map<String, String> params);

    /**
     * Under an Object value type, Gson's default handling turns JSON numbers into Double, so
     * callers must cast them.
     */
    @POST("user/getUserIDcardInfo")
    Observable<ApiResponse<Map<String, Object>>> userGetIDcardInfo(@Body Map<String, String> params);

    @POST("user/editUserRonPushwitch")
    Observable<ApiResponse> editUserRonPushwitch(@Body Map<String, String> params);

    @POST("rcmnqMPush/pushRonMsg")
    Observable<ApiResponse> pushRonMsg(@Body Map<String, Object> params);

    @POST("rcmnqMPush/updatePushAliasOrTag")
    Observable<ApiResponse> updatePushAliasOrTag(@Body Map<String, Object> params);

    @POST("rcmnqMPush/uploadPushDevicetoken")
    Observable<ApiResponse> uploadPushDeviceToken(@Body Map<String, Object> params);

    @POST("user/reportMSLook")
    Observable<ApiResponse> reportMSLook(@Body Map<String, String> params);

    @POST("pay/wechat/newcreate")
    Observable<ApiResponse<WXPayResult>> createWechatNewOrder(@Body Map<String, String> params);

    @POST("pay/alipay/create")
    Observable<ApiResponse<String>> createAlipayOrder(@Body Map<String, String> params);

    @POST("pay/unified/create")
    Observable<ApiResponse<UnifiedOrder>> createUnifiedOrder(@Body Map<String, String> params);

    /**
     * An absolute URL in the annotation overrides the base URL, so this call reaches the same host
     * whichever service key built the proxy.
     */
    @POST("https://paysdk.payments.example/pay/unified/newCreate")
    Observable<ApiResponse<UnifiedOrder>> createOppoOrder(@Body Map<String, String> params);

    @POST("pay/unified/query")
    Observable<ApiResponse<PayStatus>> payTransactionsQuery(@Body Map<String, String> params);

    @POST("userVip/getHwSDKPayHtmlUrl")
    Observable<ApiResponse<H5PayResult>> getHwSDKPayHtmlUrl(@Body Map<String, String> params);

    @POST("userVip/getWjHwPayChannelInfo")
    Observable<ApiResponse<Map<String, List<PayAreaSelect>>>> getHwPayChannelInfo(@Body Map<String, String> params);

    /**
     * rcmnq/list is declared six times in this interface, each with a different result type. Gson
     * parses the response into whatever the chosen method declares, so the caller must pick the
     * declaration that matches what its request makes the server return.
     */
    @POST("rcmnq/list")
    Observable<ApiResponse<EumResp>> eumList(@Body UserDeviceListReq userDeviceListReq);

    @POST("rcmnq/list")
    Observable<ApiResponse<List<UserDeviceBean>>> getUserDeviceList(@Body UserDeviceListReq userDeviceListReq);

    @POST("rcmnq/list")
    Observable<ApiResponse<List<EumResp>>> eumListV2(@Body UserDeviceListReq userDeviceListReq);

    @POST("rcmnq/checkVersion")
    Observable<ApiResponse<AppUpdateBean>> isNewVersion(@Body Map<String, Object> params);

    /**
     * An absolute GET whose result is not wrapped in ApiResponse. Declaring LinkedHashMap makes
     * Gson keep the keys in the order they appear in the JSON.
     */
    @GET("https://ad.advert.example/getIpCountryJsonFile")
    Observable<LinkedHashMap<String, String>> getIpCountryJsonFile();

    @POST("rcmnq/regDevice")
    Observable<ApiResponse<RegisterDeviceBean>> register(@Body Map<String, Object> params);

    @POST("rcmnq/assessDevice")
    Observable<ApiResponse<RiskItem>> assessDevice(@Body Map<String, Object> params);

    /**
     * A raw ResponseBody skips Gson conversion. Whoever consumes it must read and close it, or the
     * connection is not released.
     */
    @POST("rcmnq/getAutoOpenList")
    Observable<ResponseBody> getAutoOpenList(@Body Map<String, String> params);

    @POST("rcmnq/getAccessibilityVideo")
    Observable<ResponseBody> getAccessibilityVideo(@Body Map<String, String> params);

    @POST("rcmnq/selectRcmnqNetGateway")
    Observable<ApiResponse<NetGatewayResp>> selectRcmnqNetGateway(@Body NetGatewayReq params);

    @POST("userRelat/cdkey")
    Observable<ApiResponse<VipRewardInfo>> cdkey(@Body Map<String, Object> map);

    @POST("userRelat/promocode")
    Observable<ApiResponse<Boolean>> promocode(@Body Map<String, Object> map);

    @POST("userRelat/getAllUserVipInfo")
    Observable<ApiResponse<List<UserInfo>>> getAllUserVipInfo(@Body Map<String, Object> map);

    @POST("userVip/getTimeLimitInfo")
    Observable<ApiResponse<VipEventInfo>> getTimeLimitInfo(@Body Map<String, String> params);

    @POST("rcmnq/recovery")
    Observable<ApiResponse<EumResp>> recovery(@Body RecycleEumReq params);

    @POST("rcmnq/share")
    Observable<ApiResponse<EumResp>> share(@Body DeviceReq params);

    @POST("rcmnq/recoveryAll")
    Observable<ApiResponse> recoveryAll(@Body RecycleEumReq params);

    /**
     * The IDReq body is sent as JSON and the result is parsed as a list of strings.
     */
    @POST("rcmnq/sfid")
    Observable<ApiResponse<List<String>>> sfid(@Body IDReq params);

    @POST("rcmnq/auth")
    Observable<ApiResponse<AuthResp>> auth(@Body AuthReq params);

    @POST("rcmnq/delShareMnq")
    Observable<ApiResponse> delShareMnq(@Body DeleteShareMnqReq params);

    @POST("rcmnq/delDevice")
    Observable<ApiResponse> delDevice(@Body DeleteComputerReq params);

    /**
     * Both modify overloads post to the same path. Java picks one by the static type of the
     * argument: ModifyDeviceNameBean gives an untyped result, and DeviceReq gives a String
     * payload.
     */
    @POST("rcmnq/modify")
    Observable<ApiResponse> modify(@Body ModifyDeviceNameBean params);

    @POST("rcmnq/modify")
    Observable<ApiResponse<String>> modify(@Body DeviceReq params);

    @POST("rcmnq/getNoticeList")
    Observable<ApiResponse<List<NoticeDetail>>> getNoticeList(@Body Map<String, Object> map);

    @POST("rcmnq/removeGroup")
    Observable<ApiResponse> removeGroup(@Body GroupingReq req);

    @POST("rcmnq/createGroup")
    Observable<ApiResponse<GroupingRsp>> createGroup(@Body GroupingReq req);

    @POST("rcmnq/modifyGroup")
    Observable<ApiResponse> modifyGroup(@Body GroupingReq req);

    @POST("rcmnq/addGroupMnq")
    Observable<ApiResponse> addGroupMnq(@Body GroupingReq req);

    @POST("rcmnq/removeGroupMnq")
    Observable<ApiResponse> removeGroupMnq(@Body GroupingReq req);

    @POST("rcmnq/feedbacklog")
    Observable<ApiResponse<Object>> feedbacklog(@Body Map<String, String> params);

    @POST("rcmnq/reportDeviceSerialno")
    Observable<ApiResponse> reportDeviceSerialno(@Body Map<String, Object> params);

    /**
     * One more rcmnq/list variant, this time with a Map body. The keys the caller puts in decide
     * which list the server answers with.
     */
    @POST("rcmnq/list")
    Observable<ApiResponse<List<GroupPlayerItemRsp>>> listGroup(@Body Map<String, Object> params);

    @POST("rcmnq/alllist")
    Observable<ApiResponse<DeviceListResult>> allList(@Body Map<String, Object> params);

    @POST("rcmnq/list")
    Observable<ApiResponse<List<GroupingRsp>>> listGroups(@Body UserDeviceListReq request);

    @POST("rcmnq/list")
    Observable<ApiResponse<List<ShareMsgBean>>> getShareMsgList(@Body UserDeviceListReq request);

    @POST("rcmnq/handleShareMsg")
    Observable<ApiResponse> handleShareMsg(@Body HandleShareMsgReq request);

    @POST("rcmnq/getFreezeInfo")
    Observable<ApiResponse<FreezeTime>> getFreezeInfo(@Body Map<String, Object> params);

    /**
     * The result type is a nested class of AppConfig, parsed by Gson like any other bean.
     */
    @POST("rcmnq/init")
    Observable<ApiResponse<AppConfig.AppConfigInfo>> init(@Body Map<String, Object> map);

    @POST("loglow/ra/reportStreamInfo")
    Observable<ApiResponse> reportStreamInfo(@Body Map<String, Object> map);

    @POST("rcmnq/getMnqOpLog")
    Observable<ApiResponse<List<OpLogBean>>> getMnqOpLog(@Body OpLogReqBean request);

    @POST()
    Call<ResponseBody> postUrl(@Url String url);

    @GET()
    Call<ResponseBody> get(@Url String url);

    /**
     * Takes no parameters, so the GET carries only the fixed path.
     */
    @GET("rcmnq/medal/medalList")
    Observable<ApiResponse<List<UserMedalResInfo>>> getMedalList();

    /**
     * The id is URL-encoded into the path segment. getStudyMedalList uses the same template with a
     * different element type, so the id sent must match the method chosen.
     */
    @GET("rcmnq/medal/{id}")
    Observable<ApiResponse<List<UserMedalResQuestionInfo>>> getQuestionMedalList(@Path("id") String id);

    /**
     * Map<String, String> here too, so progress values are sent as JSON strings.
     */
    @POST("user/reportMedaltProgress")
    Observable<ApiResponse<UserMedalInfo>> reportMedaltProgress(@Body Map<String, String> map);

    @POST("user/getMedalAwardList")
    Observable<ApiResponse<MedalAwardListResult>> getMedalAwardList(@Body Map<String, String> map);

    @POST("user/getMedalPopupImg")
    Observable<ApiResponse<MedalPopupImgInfo>> getMedalPopupImg(@Body Map<String, String> map);

    @POST("user/reportMedalPopup")
    Observable<ApiResponse<Boolean>> reportMedalPopup(@Body Map<String, String> map);

    @POST("user/applyMedalAward")
    Observable<ApiResponse<UserVipChangePopup>> applyMedalAward(@Body Map<String, String> map);

    /**
     * A plain Map result with no ApiResponse wrapper, resolved against the base URL of whichever
     * service built the proxy.
     */
    @GET("rc/appTempParam.data")
    Observable<Map<String, String>> getAppTemporaryData();

    /**
     * Another absolute URL that bypasses the base URL, with an untyped ApiResponse result.
     */
    @POST("https://paysdk.payments.example/pay/googlePay/notify")
    Observable<ApiResponse> oppoGooglePayNotify(@Body Map<String, String> map);

    /**
     * Shares the path template of getQuestionMedalList but parses the list as
     * UserMedalResStudyInfo.
     */
    @GET("rcmnq/medal/{id}")
    Observable<ApiResponse<List<UserMedalResStudyInfo>>> getStudyMedalList(@Path("id") String id);

    @POST("userRelat/adGameAcquireTime")
    Observable<ApiResponse<VipRewardInfo>> adGameAcquireTime(@Body Map<String, String> map);

    /**
     * Like init, the result type is a nested AppConfig class.
     */
    @POST("userRelat/getAdJoinInfoV2")
    Observable<ApiResponse<AppConfig.AdInfo>> getAdJoinInfoV2(@Body Map<String, String> map);

    @POST("userRelat/adVideoAcquireTime")
    Observable<ApiResponse<VipRewardInfo>> adVideoAcquireTime(@Body Map<String, String> map);

    @POST("rcmnq/gameIconZipConf")
    Observable<ApiResponse<GameKeyFileBean>> gameIconZipConf(@Body Map<String, String> map);

    @POST("rcmnq/pcZipConfList")
    Observable<ApiResponse<List<GameKeyFileGlobalBean>>> pcZipConfList(@Body Map<String, String> map);

    @POST("rcmnq/pcZipConf")
    Observable<ApiResponse<GameKeyFileBean>> pcZipConf(@Body Map<String, String> map);

    /**
     * The Observable, Map-body form of the file/add call. uploadUserFileAdd below hits the same
     * path with query parameters instead.
     */
    @POST("file/add")
    Observable<ApiResponse<UploadFileBean>> uploadFileAdd(@Body Map<String, Object> params);

    @POST("file/del")
    Observable<ApiResponse> uploadFileDel(@Body Map<String, Object> params);

    @POST("file/add")
    Call<ApiResponse<UploadFileBean>> uploadUserFileAdd(@Query("uid") String uid,
                                                        @Query("fileMd5") String fileCode,
                                                        @Query("fileName") String fileName,
                                                        @Query("size") long size,
                                                        @Query("url") String url,
                                                        @Query("exdesc") String exdesc);


    /**
     * A blocking-capable Call form of file/get. uploadFileGet below is the Observable form of the
     * same endpoint and body.
     */
    @POST("file/get")
    Call<ApiResponse<UploadFileBean>> uploadUserFileGet(@Body Map<String, Object> params);


    @POST("file/get")
    Observable<ApiResponse<UploadFileBean>> uploadFileGet(@Body Map<String, Object> params);

    /**
     * Returns every file record as a list, parsed by Gson into UploadFileBean entries.
     */
    @POST("file/all_file")
    Observable<ApiResponse<List<UploadFileBean>>> uploadFileAll(@Body Map<String, Object> params);

    @POST("log/report/reportVipActivLog")
    Observable<ApiResponse> reportVipActivLog(@Body Map<String, Object> params);

    @POST("log/report/reportDyeLogInfo")
    Observable<ApiResponse> reportDyeLogInfo(@Body Map<String, Object> params);

    /**
     * The method name and the path differ; the request is a POST to log/qc/getIp with an untyped
     * result.
     */
    @POST("log/qc/getIp")
    Observable<ApiResponse> reportPartitionIp(@Body Map<String, Object> params);

    // ---- stream ----
    @POST("rcmnq/gameGuide")
    Observable<ResponseBody> gameGuide(@Body Map<String, String> map);
}
