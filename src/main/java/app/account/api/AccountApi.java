/*
 * Declares the account service's HTTP endpoints for Retrofit, which turns each method into a Call
 * whose path is resolved against the base URL that ServiceFactory.createService picks. Most
 * methods POST a caller-built RequestBody, and the Gson converter decodes the JSON reply into
 * either a standalone result class or the generic ApiResponse wrapper. The last group instead
 * passes a single value as the strFlag query parameter and returns the raw ResponseBody for the
 * caller to parse. Nothing is sent until the caller enqueues or executes the returned Call.
 */
package app.account.api;

import com.ld.sdk.account.api.result.ApiResponse;
import com.ld.sdk.account.api.result.CouponResultInfo;
import com.ld.sdk.account.api.result.DetailsResult;
import com.ld.sdk.account.api.result.InitResult;
import com.ld.sdk.account.api.result.LdBitResultInfo;
import com.ld.sdk.account.api.result.LoginResultInfo;
import com.ld.sdk.account.api.result.PackageResultInfo;
import com.ld.sdk.account.api.result.VerifyCardIdResultInfo;
import com.ld.sdk.account.entry.account.FlowSwitchItem;
import com.ld.sdk.account.entry.account.PushSwitchItem;
import com.ld.sdk.account.entry.account.UsedLimitTimeItem;
import com.ld.sdk.account.entry.info.AccountMsgInfo;
import com.ld.sdk.account.entry.info.VipInfo;
import com.ld.sdk.account.entry.vip.ActivityInfo;
import com.ld.sdk.account.entry.vip.LotteryActivity;
import com.ld.sdk.account.entry.vip.SpellGroupInfo;
import com.ld.sdk.account.entry.vip.UserSGCombine;
import com.ld.sdk.account.entry.vip.UserVipChangePopup;

import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface AccountApi {

    /**
     * Each user/ endpoint takes its fields only through the body, and these declarations add no
     * headers or parameters of their own, so the caller must encode the whole payload the server
     * expects.
     */
    @POST("user/verifySms")
    Call<ApiResponse> verifySms(@Body RequestBody body);

    @POST("user/sendSms")
    Call<ApiResponse> sendSms(@Body RequestBody body);

    @POST("user/bindPhone")
    Call<ApiResponse> bindPhone(@Body RequestBody body);

    @POST("user/modifyPhone")
    Call<ApiResponse> modifyPhone(@Body RequestBody body);

    @POST("user/editUserInfo")
    Call<ApiResponse> editUserInfo(@Body RequestBody body);

    @POST("user/modifyPwd")
    Call<ApiResponse> modifyPassword(@Body RequestBody body);

    @POST("user/forgetPwd")
    Call<ApiResponse> forgetPassword(@Body RequestBody body);

    /**
     * Login and registration decode straight into LoginResultInfo rather than an ApiResponse
     * wrapper, so the whole reply is mapped onto that class.
     */
    @POST("user/login")
    Call<LoginResultInfo> login(@Body RequestBody body);

    @POST("user/verifyToken")
    Call<ApiResponse> verifyToken(@Body RequestBody body);

    @POST("user/loginout")
    Call<ApiResponse> logout(@Body RequestBody body);

    @POST("user/getBirthday")
    Call<ApiResponse> getBirthday(@Body RequestBody body);

    /**
     * Reuses the nested LoginResultInfo.DataBean type as the payload, as getUserVipInfo does, so
     * both calls yield the same user shape.
     */
    @POST("user/getUserInfo")
    Call<ApiResponse<LoginResultInfo.DataBean>> getUserInfo(@Body RequestBody body);

    @POST("user/verifyIDcard")
    Call<VerifyCardIdResultInfo> verifyIdCard(@Body RequestBody body);

    @POST("user/regUser")
    Call<LoginResultInfo> register(@Body RequestBody body);

    @POST("user/tovoidUser")
    Call<ApiResponse> voidUser(@Body RequestBody body);

    @POST("user/roleinfo")
    Call<ApiResponse> getRoleInfo(@Body RequestBody body);

    @POST("user/ldbill")
    Call<DetailsResult> getLdBill(@Body RequestBody body);

    @POST("user/ldbitInfo")
    Call<LdBitResultInfo> getLdBitInfo(@Body RequestBody body);

    @POST("user/bindWxQq")
    Call<ApiResponse> bindWxQq(@Body RequestBody body);

    @POST("user/unBindQqWx")
    Call<ApiResponse> unbindQqWx(@Body RequestBody body);

    @POST("user/modifyUser")
    Call<ApiResponse> modifyUser(@Body RequestBody body);

    /**
     * Each of these three settings calls returns its own item type inside ApiResponse rather than
     * a bare status.
     */
    @POST("user/editUserFlowswitch")
    Call<ApiResponse<FlowSwitchItem>> editFlowSwitch(@Body RequestBody body);

    @POST("user/editUserPushswitch")
    Call<ApiResponse<PushSwitchItem>> editPushSwitch(@Body RequestBody body);

    @POST("user/reportControlTime")
    Call<ApiResponse<UsedLimitTimeItem>> reportControlTime(@Body RequestBody body);

    @POST("user/initGame")
    Call<ApiResponse<InitResult>> initGame(@Body RequestBody body);

    @POST("userRelat/getUserVipInfo")
    Call<ApiResponse<LoginResultInfo.DataBean>> getUserVipInfo(@Body RequestBody body);

    @POST("coupon/myCoupon")
    Call<ApiResponse<CouponResultInfo>> getMyCoupons(@Body RequestBody body);

    @POST("coupon/notifyCoupon")
    Call<ApiResponse<CouponResultInfo>> getNotifyCoupon(@Body RequestBody body);

    @POST("user/getVipInfo")
    Call<ApiResponse<VipInfo>> getVipInfo(@Body RequestBody body);

    /**
     * The payload is a List, and Retrofit hands Gson the full generic return type declared here so
     * that it can build AccountMsgInfo elements.
     */
    @POST("msg/myMsg")
    Call<ApiResponse<List<AccountMsgInfo>>> getMyMessages(@Body RequestBody body);

    @POST("msg/notifyMsg")
    Call<ApiResponse<List<AccountMsgInfo>>> getNotifyMessages(@Body RequestBody body);

    /**
     * When the service is built through ServiceFactory with QRCODE_LOGIN_HOST, these QR-code login
     * calls get a 5-second timeout instead of 10.
     */
    @POST("user/loginQRcode")
    Call<ApiResponse> getLoginQrcode(@Body RequestBody body);

    @POST("user/loginQRcodeVerify")
    Call<ApiResponse> verifyLoginQrcode(@Body RequestBody body);

    @POST("user/loginQRcodeRefuse")
    Call<ApiResponse> refuseLoginQrcode(@Body RequestBody body);

    @POST("user/loginQRcodeScan")
    Call<ApiResponse> scanLoginQrcode(@Body RequestBody body);

    /**
     * The payload is the list type nested inside PackageResultInfo, while getMyPackage below
     * decodes the whole PackageResultInfo without a wrapper.
     */
    @POST("package/receivePackage")
    Call<ApiResponse<List<PackageResultInfo.DataBean.ReceivedlistBean>>> receivePackage(@Body RequestBody body);

    @POST("package/myPackage")
    Call<PackageResultInfo> getMyPackage(@Body RequestBody body);

    /**
     * Declared with a raw ApiResponse, so the converter receives no payload type, unlike the typed
     * spell-group calls after it.
     */
    @POST("userRelat/getUserSGCoupon")
    Call<ApiResponse> getUserSgCoupon(@Body RequestBody body);

    @POST("userRelat/getUserSGCombine")
    Call<ApiResponse<UserSGCombine>> getUserSgCombine(@Body RequestBody body);

    @POST("userRelat/getuserSGInfo")
    Call<ApiResponse<SpellGroupInfo>> getSpellGroupInfo(@Body RequestBody body);

    @POST("userRelat/joinSG")
    Call<ApiResponse<SpellGroupInfo>> joinSpellGroup(@Body RequestBody body);

    @POST("userRelat/openSG")
    Call<ApiResponse<UserSGCombine>> openSpellGroup(@Body RequestBody body);

    @POST("userRelat/getUsableCouponList")
    Call<ApiResponse> getUsableCouponList(@Body RequestBody body);

    @POST("userRelat/getActivityByUser")
    Call<ApiResponse<List<ActivityInfo>>> getActivitiesByUser(@Body RequestBody body);

    @POST("userRelat/lotteryActivityAck")
    Call<ApiResponse<LotteryActivity>> ackLotteryActivity(@Body RequestBody body);

    @POST("userRelat/getUserVipChangePopup")
    Call<ApiResponse<List<UserVipChangePopup>>> getVipChangePopups(@Body RequestBody body);

    @POST("userRelat/userVipChangePopupAck")
    Call<ApiResponse> ackVipChangePopup(@Body RequestBody body);

    /**
     * No body is sent: the single value goes in the strFlag query string, and the undecoded
     * ResponseBody comes back for the caller to read and close.
     */
    @POST("package_manager")
    Call<ResponseBody> queryPackageManager(@Query("strFlag") String param);

    @POST("app_menu_manager")
    Call<ResponseBody> queryAppMenu(@Query("strFlag") String param);

    /**
     * These two declare a form-urlencoded content type and no-cache through static headers, even
     * though the data still travels in the strFlag query parameter.
     */
    @POST("api/rest/user/save")
    @Headers({"content-type:application/x-www-form-urlencoded", "Cache-Control:no-cache"})
    Call<ResponseBody> saveUserRest(@Query("strFlag") String param);

    @POST("mnqadlog")
    @Headers({"content-type:application/x-www-form-urlencoded", "Cache-Control:no-cache"})
    Call<ResponseBody> uploadAdLog(@Query("strFlag") String param);

    @GET
    Call<ResponseBody> fetchUrl(@Url String url);
}
