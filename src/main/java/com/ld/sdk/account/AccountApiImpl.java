/*
 * Front for account, login, gift, message, coupon and upload calls that forwards every call
 * unchanged to one IAccountApi backed by AccountApiClient. getInstance creates the shared instance
 * lazily. The delegate lives in a static field that the constructor sets, so building any instance
 * replaces the delegate seen by all instances. Return values and listener callbacks come straight
 * from the delegate; this class adds no checks, caching or threading of its own.
 */
package com.ld.sdk.account;

import android.content.Context;

import com.ld.sdk.account.api.result.InitResult;
import com.ld.sdk.account.entry.VerifyCodeType;
import com.ld.sdk.account.entry.info.AccountInfo;
import com.ld.sdk.account.entry.info.GameInfo;
import com.ld.sdk.account.entry.info.InitInfo;
import com.ld.sdk.account.entry.info.LoginInfo;
import com.ld.sdk.account.entry.info.Session;
import com.ld.sdk.account.imagecompress.oss.callback.OSSProgressCallback;
import com.ld.sdk.account.imagecompress.oss.model.PutObjectRequest;
import com.ld.sdk.account.listener.BirthdayCardListener;
import com.ld.sdk.account.listener.CouponCallback;
import com.ld.sdk.account.listener.GameInfoListener;
import com.ld.sdk.account.listener.LDQInfoListener;
import com.ld.sdk.account.listener.LdBitDetailsListener;
import com.ld.sdk.account.listener.LdBitListener;
import com.ld.sdk.account.listener.LoginListener;
import com.ld.sdk.account.listener.MsgListener;
import com.ld.sdk.account.listener.PackageCallback;
import com.ld.sdk.account.listener.ReceiveGiftCallback;
import com.ld.sdk.account.listener.RequestListener;
import com.ld.sdk.account.listener.UploadImageListListener;
import com.ld.sdk.account.listener.UploadImageListener;
import com.ld.sdk.account.listener.VerifyCodeCallback;
import com.ld.sdk.account.listener.VipInfoListener;

import java.util.List;

import account.AccountApiClient;

public class AccountApiImpl {
    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static AccountApiImpl instance;
    /**
     * Static, so it is shared by every AccountApiImpl; the most recently constructed instance
     * decides which client it holds.
     */
    private static IAccountApi iAccountApi;

    /**
     * Public, so callers can bypass getInstance; doing so still swaps the shared delegate.
     */
    public AccountApiImpl() {
        iAccountApi = new AccountApiClient();
    }

    /**
     * Synchronized, so concurrent first calls create just one instance.
     */
    public static synchronized AccountApiImpl getInstance() {
        if (instance == null) {
            instance = new AccountApiImpl();
        }
        return instance;
    }

    /**
     * The AccountInfo is passed through as is; the outcome reaches the caller only through the
     * listener.
     */
    public void accountReg(AccountInfo baseInfo, RequestListener listener) {
        iAccountApi.accountReg(baseInfo, listener);
    }

    public void addReceivePackage(int userGiftCodeId, String packageName, String packageState, String nextImg) {
        iAccountApi.addReceivePackage(userGiftCodeId, packageName, packageState, nextImg);
    }

    /**
     * Returns the delegate's boolean directly, without a listener.
     */
    public boolean autoLogin(Session session) {
        return iAccountApi.autoLogin(session);
    }

    public void bindPhone(AccountInfo baseInfo, RequestListener listener) {
        iAccountApi.bindPhone(baseInfo, listener);
    }

    public void bindQQ(String qqcode, String qqtoken, String appid, RequestListener listener) {
        iAccountApi.bindQQ(qqcode, qqtoken, appid, listener);
    }

    public void bindWX(String wxcode, String wxtoken, RequestListener listener) {
        iAccountApi.bindWX(wxcode, wxtoken, listener);
    }

    public void cancelAccountVerify(String userId, String token, RequestListener listener) {
        iAccountApi.cancelAccountVerify(userId, token, listener);
    }

    public void cancelLogin() {
        iAccountApi.cancelLogin();
    }

    /**
     * Forwards the GameInfo (named initInfo here) unchanged.
     */
    public void entry_game(GameInfo initInfo, RequestListener listener) {
        iAccountApi.entry_game(initInfo, listener);
    }

    public void findPassword(AccountInfo baseInfo, RequestListener listener) {
        iAccountApi.findPassword(baseInfo, listener);
    }

    public void getActiveDetails(LdBitDetailsListener listener) {
        iAccountApi.getActiveDetails(listener);
    }

    public void getBespeakData(UploadImageListListener listener) {
        iAccountApi.getBespeakData(listener);
    }

    public void getBirthday(BirthdayCardListener listener) {
        iAccountApi.getBirthday(listener);
    }

    /**
     * Getters like this read the delegate each time, so values reflect whatever state the delegate
     * holds at the moment of the call.
     */
    public String getChannelId() {
        return iAccountApi.getChannelId();
    }

    public Session getCurSession() {
        return iAccountApi.getCurSession();
    }

    public String getGameId() {
        return iAccountApi.getGameId();
    }

    public void getGameInfo(int versionCode, GameInfoListener listener) {
        iAccountApi.getGameInfo(versionCode, listener);
    }

    public void getGiftData(GameInfoListener listener) {
        iAccountApi.getGiftData(listener);
    }

    /**
     * Whatever the delegate holds is returned as is, including null.
     */
    public InitResult getInitResult() {
        return iAccountApi.getInitResult();
    }

    public void getLDQVersionInfo(LDQInfoListener listener) {
        iAccountApi.getLDQVersionInfo(listener);
    }

    public void getLdBitNum(LdBitListener listener) {
        iAccountApi.getLdBitNum(listener);
    }

    public void getLoginQRCode(RequestListener listener) {
        iAccountApi.getLoginQRCode(listener);
    }

    public void getMsgList(MsgListener listener) {
        iAccountApi.getMsgList(listener);
    }

    public void getMyCoupon(CouponCallback callback) {
        iAccountApi.getMyCoupon(callback);
    }

    public void getMyPackage(PackageCallback callback) {
        iAccountApi.getMyPackage(callback);
    }

    public void getNotifyCoupon(CouponCallback callback) {
        iAccountApi.getNotifyCoupon(callback);
    }

    public void getNotifyMsg(MsgListener listener) {
        iAccountApi.getNotifyMsg(listener);
    }

    public void getPackageData(PackageCallback callback) {
        iAccountApi.getPackageData(callback);
    }

    public int getRealAuth() {
        return iAccountApi.getRealAuth();
    }

    public int getRegType() {
        return iAccountApi.getRegType();
    }

    public String getSunChannelId() {
        return iAccountApi.getSunChannelId();
    }

    public String getUpdateDownloadUrl() {
        return iAccountApi.getUpdateDownloadUrl();
    }

    public int getUpdateVersionCode() {
        return iAccountApi.getUpdateVersionCode();
    }

    public String getUserId() {
        return iAccountApi.getUserId();
    }

    public String getUserToken() {
        return iAccountApi.getUserToken();
    }

    public void getVipInfo(VipInfoListener listener) {
        iAccountApi.getVipInfo(listener);
    }

    /**
     * The Context and InitInfo go straight to the delegate; isInit reports the delegate's own view
     * of whether this has happened.
     */
    public void init(Context context, InitInfo initInfo, RequestListener listener) {
        iAccountApi.init(context, initInfo, listener);
    }

    public boolean isBespeak(int gameID) {
        return iAccountApi.isBespeak(gameID);
    }

    public boolean isCloseBaidu() {
        return iAccountApi.isCloseBaidu();
    }

    public boolean isInit() {
        return iAccountApi.isInit();
    }

    public boolean isLogin() {
        return iAccountApi.isLogin();
    }

    public boolean isPayVerifyCard() {
        return iAccountApi.isPayVerifyCard();
    }

    public boolean isReceivePackage(int userGiftCodeId) {
        return iAccountApi.isReceivePackage(userGiftCodeId);
    }

    public boolean isUpdate() {
        return iAccountApi.isUpdate();
    }

    /**
     * Login results arrive through LoginListener rather than RequestListener, like
     * qrCodeLoginQRCode and setLoginResult below.
     */
    public void login(LoginInfo loginInfo, LoginListener listener) {
        iAccountApi.login(loginInfo, listener);
    }

    public void loginQRcodeRefuse(String qrcode, RequestListener listener) {
        iAccountApi.loginQRcodeRefuse(qrcode, listener);
    }

    public void loginQRcodeScan(String qrcode, RequestListener listener) {
        iAccountApi.loginQRcodeScan(qrcode, listener);
    }

    public void loginQRcodeVerify(String qrcode, RequestListener listener) {
        iAccountApi.loginQRcodeVerify(qrcode, listener);
    }

    public void logoutPage(int pageCode) {
        iAccountApi.logoutPage(pageCode);
    }

    public void modifyPhone(AccountInfo baseInfo, RequestListener listener) {
        iAccountApi.modifyPhone(baseInfo, listener);
    }

    public void modifyPwdByOldPwd(AccountInfo baseInfo, RequestListener listener) {
        iAccountApi.modifyPwdByOldPwd(baseInfo, listener);
    }

    /**
     * This overload takes one path and reports through UploadImageListener; the next takes a list
     * of paths and reports through UploadImageListListener. Java picks the overload from the
     * argument types at compile time.
     */
    public void onArticleImageUpload(String path, int saiid, OSSProgressCallback<PutObjectRequest> progressCallback, UploadImageListener listener) {
        iAccountApi.onArticleImageUpload(path, saiid, progressCallback, listener);
    }

    public void onArticleImageUpload(List<String> filePath, int saiid, OSSProgressCallback<PutObjectRequest> progressCallback, UploadImageListListener listener) {
        iAccountApi.onArticleImageUpload(filePath, saiid, progressCallback, listener);
    }

    /**
     * Same progress callback type as the other uploads, typed on PutObjectRequest.
     */
    public void onAvatarImageUpload(String path, OSSProgressCallback<PutObjectRequest> progressCallback, UploadImageListener listener) {
        iAccountApi.onAvatarImageUpload(path, progressCallback, listener);
    }

    /**
     * Forwards the id as a String, whereas isBespeak takes an int game id.
     */
    public void onBespeak(String giftId, RequestListener listener) {
        iAccountApi.onBespeak(giftId, listener);
    }

    public void onFeedbackImageUpload(String imageUrl, OSSProgressCallback<PutObjectRequest> progressCallback, UploadImageListener listener) {
        iAccountApi.onFeedbackImageUpload(imageUrl, progressCallback, listener);
    }

    /**
     * List form of the feedback image upload; the single-path form above reports through
     * UploadImageListener instead.
     */
    public void onFeedbackImageUpload(List<String> imgPath, OSSProgressCallback<PutObjectRequest> progressCallback, UploadImageListListener listener) {
        iAccountApi.onFeedbackImageUpload(imgPath, progressCallback, listener);
    }

    public void onFeedbackVideoUpload(String videoPath, OSSProgressCallback<PutObjectRequest> progressCallback, UploadImageListener listener) {
        iAccountApi.onFeedbackVideoUpload(videoPath, progressCallback, listener);
    }

    /**
     * Both strings are passed through without validation.
     */
    public void onFunnel(String eventId, String tagValue, RequestListener listener) {
        iAccountApi.onFunnel(eventId, tagValue, listener);
    }

    public void qrCodeLoginQRCode(LoginInfo loginInfo, LoginListener listener) {
        iAccountApi.qrCodeLoginQRCode(loginInfo, listener);
    }

    /**
     * Returns the delegate's string synchronously, with no callback.
     */
    public String querGiftCode(String giftTitle) {
        return iAccountApi.querGiftCode(giftTitle);
    }

    public void receiveGift(String gameId, String giftCodeId, String code, ReceiveGiftCallback callback) {
        iAccountApi.receiveGift(gameId, giftCodeId, code, callback);
    }

    /**
     * The raw data string goes to the delegate unparsed; the result arrives on the listener.
     */
    public void setLoginResult(String data, LoginListener listener) {
        iAccountApi.setLoginResult(data, listener);
    }

    public void tovoidUser(RequestListener listener) {
        iAccountApi.tovoidUser(listener);
    }

    public void unBindPhone(AccountInfo baseInfo, RequestListener listener) {
        iAccountApi.unBindPhone(baseInfo, listener);
    }

    public void unBindQQWX(String token, RequestListener listener) {
        iAccountApi.unBindQQWX(token, listener);
    }

    public void updateNickName(AccountInfo baseInfo, RequestListener listener) {
        iAccountApi.updateNickName(baseInfo, listener);
    }

    public void verifyIdCard(AccountInfo baseInfo, RequestListener listener) {
        iAccountApi.verifyIdCard(baseInfo, listener);
    }

    /**
     * The two waitCode overloads differ only in callback type (RequestListener or
     * VerifyCodeCallback), and the compiler chooses between them from the argument.
     */
    public void waitCode(String phone, VerifyCodeType type, RequestListener listener) {
        iAccountApi.waitCode(phone, type, listener);
    }

    public void waitCode(String phone, VerifyCodeType type, VerifyCodeCallback callback) {
        iAccountApi.waitCode(phone, type, callback);
    }
}
