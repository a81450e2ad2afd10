/*
 * Implements IAccountApi by forwarding every call to the AccountManager2 singleton. The singleton
 * is fetched again with getInstance() on each call, so this class holds no state of its own and
 * any required call order is decided by the manager. Arguments pass through unchanged, except that
 * getGiftData supplies a fixed index. Getters return the manager's value directly, while the void
 * operations report only through the listener or callback passed in. Many interface methods map
 * onto manager methods with different names, so read the manager method in each body to know what
 * a call really does.
 */
package account;

import android.content.Context;

import app.account.AccountManager2;

import com.ld.sdk.account.IAccountApi;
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

public class AccountApiImpl implements IAccountApi {

    /**
     * Registration is carried out by the manager's user-name login routine; the account info and
     * listener go on as given, and nothing is returned here.
     */
    @Override
    public void accountReg(AccountInfo accountInfo, RequestListener requestListener) {
        AccountManager2.getInstance().loginByUserName(accountInfo,requestListener);
    }

    /**
     * The int and three strings are handed over in the same order; the method is void and takes no
     * listener, so the caller gets no confirmation from this call.
     */
    @Override
    public void addReceivePackage(int i, String s1, String s2, String s3) {
        AccountManager2.getInstance().addReceivedPackage(i,s1,s2,s3);
    }

    /**
     * Returns exactly the boolean that setSession yields; this class adds no check of its own on
     * the session, null included.
     */
    @Override
    public boolean autoLogin(Session session) {
        return AccountManager2.getInstance().setSession(session);
    }

    @Override
    public void bindPhone(AccountInfo accountInfo, RequestListener requestListener) {
        AccountManager2.getInstance().bindPhone(accountInfo, requestListener);
    }

    /**
     * Binding QQ is done by setUserPassword with the three strings in the same order, so the
     * meaning of each string is set by that method.
     */
    @Override
    public void bindQQ(String s1, String s2, String s3, RequestListener requestListener) {
        AccountManager2.getInstance().setUserPassword(s1, s2, s3, requestListener);
    }

    /**
     * Binding WeChat goes through updateUserInfo with both strings unchanged.
     */
    @Override
    public void bindWX(String s1, String s2, RequestListener requestListener) {
        AccountManager2.getInstance().updateUserInfo(s1, s2, requestListener);
    }

    /**
     * Verifying account cancellation is served by requestLogoff with the same two strings and
     * listener.
     */
    @Override
    public void cancelAccountVerify(String s1, String s2, RequestListener requestListener) {
        AccountManager2.getInstance().requestLogoff(s1, s2, requestListener);
    }

    /**
     * Cancelling a login does nothing here except ask the manager to record a login event; no
     * session is cleared and no listener is called in this class.
     */
    @Override
    public void cancelLogin() {
        AccountManager2.getInstance().recordLoginEvent();
    }

    @Override
    public void entry_game(GameInfo gameInfo, RequestListener requestListener) {
        AccountManager2.getInstance().submitGameInfo(gameInfo, requestListener);
    }

    /**
     * Password recovery is served by registerAccount, so the listener receives that method's
     * outcome.
     */
    @Override
    public void findPassword(AccountInfo accountInfo, RequestListener requestListener) {
        AccountManager2.getInstance().registerAccount(accountInfo, requestListener);
    }

    @Override
    public void getActiveDetails(LdBitDetailsListener ldBitDetailsListener) {
        AccountManager2.getInstance().queryLdBitDetails(ldBitDetailsListener);
    }

    /**
     * Bespeak data comes from queryUploadedImages, which is why the listener is the image-list
     * listener type.
     */
    @Override
    public void getBespeakData(UploadImageListListener uploadImageListListener) {
        AccountManager2.getInstance().queryUploadedImages(uploadImageListListener);
    }

    @Override
    public void getBirthday(BirthdayCardListener birthdayCardListener) {
        AccountManager2.getInstance().queryBirthdayCard(birthdayCardListener);
    }

    @Override
    public String getChannelId() {
        return AccountManager2.getInstance().getChannelId();
    }

    @Override
    public Session getCurSession() {
        return AccountManager2.getInstance().getSession();
    }

    @Override
    public String getGameId() {
        return AccountManager2.getInstance().getGameId();
    }

    @Override
    public void getGameInfo(int i, GameInfoListener gameInfoListener) {
        AccountManager2.getInstance().queryGameInfo(i, gameInfoListener);
    }

    /**
     * Identical to getGameInfo(0, listener): gift data is the game-info query with a fixed index
     * of 0, so any change to how queryGameInfo treats 0 changes this method too.
     */
    @Override
    public void getGiftData(GameInfoListener gameInfoListener) {
        AccountManager2.getInstance().queryGameInfo(0, gameInfoListener);
    }

    @Override
    public InitResult getInitResult() {
        return AccountManager2.getInstance().getInitResult();
    }

    @Override
    public void getLDQVersionInfo(LDQInfoListener ldqInfoListener) {
        AccountManager2.getInstance().queryLdqInfo(ldqInfoListener);
    }

    @Override
    public void getLdBitNum(LdBitListener ldBitListener) {
        AccountManager2.getInstance().queryLdBit(ldBitListener);
    }

    @Override
    public void getLoginQRCode(RequestListener requestListener) {
        AccountManager2.getInstance().getQrCode(requestListener);
    }

    @Override
    public void getMsgList(MsgListener msgListener) {
        AccountManager2.getInstance().queryMessages(msgListener);
    }

    @Override
    public void getMyCoupon(CouponCallback couponCallback) {
        AccountManager2.getInstance().queryCoupons(couponCallback);
    }

    @Override
    public void getMyPackage(PackageCallback packageCallback) {
        AccountManager2.getInstance().queryMyPackages(packageCallback);
    }

    @Override
    public void getNotifyCoupon(CouponCallback couponCallback) {
        AccountManager2.getInstance().queryUsedCoupons(couponCallback);
    }

    @Override
    public void getNotifyMsg(MsgListener msgListener) {
        AccountManager2.getInstance().queryMessageList(msgListener);
    }

    @Override
    public void getPackageData(PackageCallback packageCallback) {
        AccountManager2.getInstance().queryPackages(packageCallback);
    }

    @Override
    public int getRealAuth() {
        return AccountManager2.getInstance().getRealAuth();
    }

    /**
     * The registration type is the manager's quick-registration value.
     */
    @Override
    public int getRegType() {
        return AccountManager2.getInstance().getQuickReg();
    }

    @Override
    public String getSunChannelId() {
        return AccountManager2.getInstance().getSunChannelId();
    }

    @Override
    public String getUpdateDownloadUrl() {
        return AccountManager2.getInstance().getAppDownloadUrl();
    }

    @Override
    public int getUpdateVersionCode() {
        return AccountManager2.getInstance().getAppCode();
    }

    /**
     * The user id is the manager's session id, not a separate field.
     */
    @Override
    public String getUserId() {
        return AccountManager2.getInstance().getSessionId();
    }

    /**
     * The user token is the manager's sign value.
     */
    @Override
    public String getUserToken() {
        return AccountManager2.getInstance().getSign();
    }

    @Override
    public void getVipInfo(VipInfoListener vipInfoListener) {
        AccountManager2.getInstance().queryVipInfo(vipInfoListener);
    }

    /**
     * Initialisation is passed wholly to initSdk; whether the context is kept, and for how long,
     * depends on the manager.
     */
    @Override
    public void init(Context context, InitInfo initInfo, RequestListener requestListener) {
        AccountManager2.getInstance().initSdk(context, initInfo, requestListener);
    }


    @Override
    public boolean isBespeak(int i) {
        return AccountManager2.getInstance().isBespeaked(i);
    }

    @Override
    public boolean isCloseBaidu() {
        return AccountManager2.getInstance().isBaiduClosed();
    }

    @Override
    public boolean isInit() {
        return AccountManager2.getInstance().isInitialized();
    }

    @Override
    public boolean isLogin() {
        return AccountManager2.getInstance().isLoggedIn();
    }

    @Override
    public boolean isPayVerifyCard() {
        return AccountManager2.getInstance().isPayLimited();
    }

    @Override
    public boolean isReceivePackage(int i) {
        return AccountManager2.getInstance().hasPackage(i);
    }

    @Override
    public boolean isUpdate() {
        return AccountManager2.getInstance().isUpdateRequired();
    }

    @Override
    public void login(LoginInfo loginInfo, LoginListener loginListener) {
        AccountManager2.getInstance().login(loginInfo, loginListener);
    }

    /**
     * Refusing a QR login is served by setPassword with the single string.
     */
    @Override
    public void loginQRcodeRefuse(String s, RequestListener requestListener) {
        AccountManager2.getInstance().setPassword(s, requestListener);
    }

    /**
     * Scanning a QR login code is served by setPayPassword with the single string.
     */
    @Override
    public void loginQRcodeScan(String s, RequestListener requestListener) {
        AccountManager2.getInstance().setPayPassword(s, requestListener);
    }

    /**
     * Verifying a QR login is served by checkRealNameStatus with the single string.
     */
    @Override
    public void loginQRcodeVerify(String s, RequestListener requestListener) {
        AccountManager2.getInstance().checkRealNameStatus(s, requestListener);
    }

    /**
     * The int goes straight to logout; no session or state is cleared in this class.
     */
    @Override
    public void logoutPage(int i) {
        AccountManager2.getInstance().logout(i);
    }

    @Override
    public void modifyPhone(AccountInfo accountInfo, RequestListener requestListener) {
        AccountManager2.getInstance().changePhoneNumber(accountInfo, requestListener);
    }

    @Override
    public void modifyPwdByOldPwd(AccountInfo accountInfo, RequestListener requestListener) {
        AccountManager2.getInstance().changePassword(accountInfo, requestListener);
    }

    /**
     * Single-path overload: the path and int go to uploadIndexedImage, with the progress callback
     * and the result listener handed over as separate objects.
     */
    @Override
    public void onArticleImageUpload(String s, int i, OSSProgressCallback<PutObjectRequest> oSSProgressCallback, UploadImageListener uploadImageListener) {
        AccountManager2.getInstance().uploadIndexedImage(s, i, oSSProgressCallback, uploadImageListener);
    }

    /**
     * List overload, chosen at compile time by the argument type: the whole list and the int go to
     * uploadArticleImages with a list listener.
     */
    @Override
    public void onArticleImageUpload(List<String> list, int i, OSSProgressCallback<PutObjectRequest> oSSProgressCallback, UploadImageListListener uploadImageListListener) {
        AccountManager2.getInstance().uploadArticleImages(list, i, oSSProgressCallback, uploadImageListListener);
    }

    /**
     * Avatar upload is served by uploadGameImage.
     */
    @Override
    public void onAvatarImageUpload(String s, OSSProgressCallback<PutObjectRequest> oSSProgressCallback, UploadImageListener uploadImageListener) {
        AccountManager2.getInstance().uploadGameImage(s, oSSProgressCallback, uploadImageListener);
    }

    @Override
    public void onBespeak(String s, RequestListener requestListener) {
        AccountManager2.getInstance().bespeakGame(s, requestListener);
    }

    /**
     * A single feedback image goes to uploadAvatarImage, while the list overload below uses
     * uploadFeedbackImages, so the two overloads reach different manager routines.
     */
    @Override
    public void onFeedbackImageUpload(String s, OSSProgressCallback<PutObjectRequest> oSSProgressCallback, UploadImageListener uploadImageListener) {
        AccountManager2.getInstance().uploadAvatarImage(s, oSSProgressCallback, uploadImageListener);
    }

    @Override
    public void onFeedbackImageUpload(List<String> list, OSSProgressCallback<PutObjectRequest> oSSProgressCallback, UploadImageListListener uploadImageListListener) {
        AccountManager2.getInstance().uploadFeedbackImages(list, oSSProgressCallback, uploadImageListListener);
    }

    /**
     * Video upload uses the same callback types as image upload and is served by uploadIdImage.
     */
    @Override
    public void onFeedbackVideoUpload(String s, OSSProgressCallback<PutObjectRequest> oSSProgressCallback, UploadImageListener uploadImageListener) {
        AccountManager2.getInstance().uploadIdImage(s, oSSProgressCallback, uploadImageListener);
    }

    /**
     * Funnel events are sent through submitFeedback with both strings in order.
     */
    @Override
    public void onFunnel(String s1, String s2, RequestListener requestListener) {
        AccountManager2.getInstance().submitFeedback(s1, s2, requestListener);
    }

    @Override
    public void qrCodeLoginQRCode(LoginInfo loginInfo, LoginListener loginListener) {
        AccountManager2.getInstance().loginByQrCode(loginInfo, loginListener);
    }

    /**
     * The gift code comes back synchronously from getPackageCodeById, with no listener involved.
     */
    @Override
    public String querGiftCode(String s) {
        return AccountManager2.getInstance().getPackageCodeById(s);
    }

    @Override
    public void receiveGift(String s1, String s2, String s3, ReceiveGiftCallback receiveGiftCallback) {
        AccountManager2.getInstance().receiveGift(s1, s2, s3, receiveGiftCallback);
    }

    /**
     * The string is handed to loginWithJson, and the login listener receives the outcome.
     */
    @Override
    public void setLoginResult(String s, LoginListener loginListener) {
        AccountManager2.getInstance().loginWithJson(s, loginListener);
    }

    /**
     * Served by refreshUserState with the listener unchanged.
     */
    @Override
    public void tovoidUser(RequestListener requestListener) {
        AccountManager2.getInstance().refreshUserState(requestListener);
    }

    @Override
    public void unBindPhone(AccountInfo accountInfo, RequestListener requestListener) {
        AccountManager2.getInstance().unbindPhone(accountInfo, requestListener);
    }

    /**
     * Unbinding QQ or WeChat goes through bindThirdParty with the single string.
     */
    @Override
    public void unBindQQWX(String s, RequestListener requestListener) {
        AccountManager2.getInstance().bindThirdParty(s, requestListener);
    }

    @Override
    public void updateNickName(AccountInfo accountInfo, RequestListener requestListener) {
        AccountManager2.getInstance().updateNickname(accountInfo, requestListener);
    }

    @Override
    public void verifyIdCard(AccountInfo accountInfo, RequestListener requestListener) {
        AccountManager2.getInstance().verifyRealName(accountInfo, requestListener);
    }

    /**
     * The overload with a RequestListener uses sendVerifyCode, while the VerifyCodeCallback
     * overload below uses sendVerifyCodeWithData; the callback's static type picks the manager
     * routine.
     */
    @Override
    public void waitCode(String s, VerifyCodeType verifyCodeType, RequestListener requestListener) {
        AccountManager2.getInstance().sendVerifyCode(s, verifyCodeType, requestListener);
    }

    @Override
    public void waitCode(String s, VerifyCodeType verifyCodeType, VerifyCodeCallback verifyCodeCallback) {
        AccountManager2.getInstance().sendVerifyCodeWithData(s, verifyCodeType, verifyCodeCallback);
    }
}
