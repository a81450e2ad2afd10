/*
 * Builds signed account-service requests, sends them asynchronously through Retrofit, and hands
 * the results to caller callbacks. Most public operations fill a string map and call
 * buildRequestBody. That method merges in shared device and channel fields, adds a timestamp and
 * an uppercase MD5 sign over the sorted JSON, and posts the map as JSON. enqueueApi, enqueueLogin
 * or enqueueStringCallback then deliver the response. setChannelInfo should run before the first
 * request, because commonParams is filled only once from gameId, channelId and pChannelId. bindWx
 * and bindQq sign through signRequestParams instead, and the sync and reservation calls send a
 * url-encoded query signed by signQuery.
 */
package app.upload2;

import app.account.DeviceInfo2;
import app.account.ResultCallback;
import app.account.UrlConfig;
import app.account.api.AccountApi;
import app.account.api.ServiceFactory;
import app.userstore.CryptoUtil;
import app.userstore.DeviceIdUtil;
import app.userstore.ParamSigner;
import app.util.ResourceUtils;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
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
import com.ld.sdk.account.entry.info.AccountInfo;
import com.ld.sdk.account.entry.info.AccountMsgInfo;
import com.ld.sdk.account.entry.info.GameInfo;
import com.ld.sdk.account.entry.info.LoginInfo;
import com.ld.sdk.account.entry.info.VipInfo;
import com.ld.sdk.account.entry.vip.ActivityInfo;
import com.ld.sdk.account.entry.vip.LotteryActivity;
import com.ld.sdk.account.entry.vip.SpellGroupInfo;
import com.ld.sdk.account.entry.vip.UserSGCombine;
import com.ld.sdk.account.entry.vip.UserVipChangePopup;
import com.ld.sdk.account.listener.RequestCallback;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One shared object, reached through getInstance, keeps the services, the channel settings and the
 * signing scratch map. Every operation here returns immediately and reports its outcome only
 * through the callback it was given.
 */
public class LoginApi {
    public static final String TAG = "LoginApi";

    /**
     * Used to look up the device id, the platform code and the emulator flag that go into request
     * parameters.
     */
    public Context context;
    /**
     * Serves most endpoints. enqueueLogin reassigns it to the "login_ip_host" service on a connect
     * timeout and back to "login_host" on any other login or init failure, so later requests go to
     * whichever host was chosen last.
     */
    public AccountApi loginService;
    /**
     * Used only by getCoupons, getGiftPackages and getCouponHistory.
     */
    public AccountApi userDataService;
    /**
     * Stays null until the first loginByQrcode call creates it.
     */
    public AccountApi qrcodeLoginService;

    /**
     * Set by the first getInstance call. A Context passed to later calls is ignored.
     */
    public static LoginApi instance;

    /**
     * gameId, channelId and pChannelId are copied into commonParams when that map is first built.
     * After that, a later setChannelInfo call changes only the direct uses, such as bindWx,
     * bindQq, getReservedGames and syncUserInfo.
     */
    public String gameId;
    public String channelId;
    public String pChannelId;
    /**
     * Signing key. buildSignedJson and signRequestParams add it to the sorted map under "appkey",
     * and signQuery appends it as "key=". It is never put into the map that gets posted.
     */
    public String appKey;

    /**
     * These type strings are the keys for pendingCalls, used by enqueueLogin and accepted by
     * cancelRequest.
     */
    public static final String LOGIN_TYPE = "login";
    public static final String QRCODE_LOGIN_TYPE = "qrcode_login";
    public static final String INIT_TYPE = "init";
    public static final String BILL_TYPE = "ldbill";

    /**
     * Built lazily by buildRequestBody and rebuilt only while it is null or empty.
     */
    public Map<String, String> commonParams;
    /**
     * Holds only the most recent call for each type, because a new login or init call overwrites
     * the entry. Entries are not removed when a call finishes.
     */
    public Map<String, Call> pendingCalls = new HashMap<>();
    /**
     * Scratch map shared by buildSignedJson and signSortedParams and cleared at the start of each
     * use. Because a TreeMap keeps its keys in alphabetical order, the JSON that Gson produces
     * from it, and so the sign, does not depend on HashMap iteration order.
     */
    public SortedMap<String, String> sortedParams = new TreeMap<>();

    /**
     * Creates the two main services from their host keys. The QR-code service is created later, on
     * demand.
     */
    public LoginApi(Context context) {
        this.context = context;
        loginService = ServiceFactory.getInstance().createService("login_host");
        userDataService = ServiceFactory.getInstance().createService("user_data_host");
    }

    /**
     * Lazy creation: only the first call's context is kept.
     */
    public static LoginApi getInstance(Context context) {
        if (instance == null) {
            instance = new LoginApi(context);
        }
        return instance;
    }

    /**
     * Stores the channel identity and the signing key used by every later request. Call it before
     * the first buildRequestBody, since commonParams captures these values only once.
     */
    public void setChannelInfo(String gameId, String channelId, String pChannelId, String appKey) {
        this.gameId = gameId;
        this.channelId = channelId;
        this.pChannelId = pChannelId;
        this.appKey = appKey;
    }

    /**
     * Sends only the common fields to the getLoginQrcode endpoint. If building or enqueueing
     * throws, the stack trace is printed and the callback is never invoked, the same as in every
     * other try/catch operation below.
     */
    public void getServerConfig(RequestCallback<ApiResponse> callback) {
        try {
            Map<String, String> params = new HashMap<>();
            Call<ApiResponse> call = loginService.getLoginQrcode(buildRequestBody(params));
            enqueueApi(call, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 账号登陆
     */
    public void login(LoginInfo loginInfo, RequestCallback<LoginResultInfo> callback) {
        // A null field in loginInfo becomes a null map value. buildSignedJson signs it as an empty
        // string, and the JSON body serialisation decides how it is sent.
        Map<String, String> map = new HashMap<>();
        map.put("appid", loginInfo.appid);
        map.put("auth", loginInfo.auth);
        map.put("loginmode", loginInfo.loginmode);
        map.put("nickname", loginInfo.nickname);
        map.put("outopenid", loginInfo.outopenid);
        map.put("phone", loginInfo.phone);
        map.put("portraiturl", loginInfo.portraiturl);
        map.put("token", loginInfo.token);
        map.put("uid", loginInfo.uid);
        map.put("username", loginInfo.username);
        // loginInfo.loginmode must not be null, because equals is called on it. In "username" mode
        // the plain auth value put above is overwritten by the encrypted password, so this step
        // has to come after that put.
        if (loginInfo.loginmode.equals("username")) {
            map.put("auth", CryptoUtil.encryptPassword(loginInfo.password));
        }
        // newpwd is encrypted and sent in every mode, not only when a new password is being set.
        map.put("newpwd", CryptoUtil.encryptPassword(loginInfo.newpwd));
        // commonParams also carries clienttypeno "1", and buildRequestBody's putAll writes that
        // same value over this one.
        map.put("clienttypeno", "1");
        RequestBody requestBody = buildRequestBody(map);
        Call<LoginResultInfo> call = loginService.login(requestBody);
        // Passing loginInfo lets a connect-timeout retry in enqueueLogin call login again with the
        // same data. Registering under LOGIN_TYPE lets cancelRequest stop the call.
        enqueueLogin(call, callback, loginInfo, LOGIN_TYPE);
    }

    /**
     * 二维码登录账号登陆
     */
    public void loginByQrcode(LoginInfo loginInfo, RequestCallback<LoginResultInfo> callback) {
        // Only auth and loginmode are sent, plus the common fields; no password encryption happens
        // on this path.
        Map<String, String> map = new HashMap<>();
        map.put("auth", loginInfo.auth);
        map.put("loginmode", loginInfo.loginmode);
        RequestBody requestBody = buildRequestBody(map);
        // Lazy creation, so the QR-code host service is built only on first use and then reused.
        if (qrcodeLoginService == null) {
            qrcodeLoginService = ServiceFactory.getInstance().createService("qrcode_login_host");
        }
        Call<LoginResultInfo> call = qrcodeLoginService.login(requestBody);
        // Tracked under QRCODE_LOGIN_TYPE, so cancelling "login" does not affect this call.
        enqueueLogin(call, callback, loginInfo, QRCODE_LOGIN_TYPE);
    }

    /**
     * 获取验证码
     *
     * @param phone 手机号
     */
    public void sendSmsCode(String phone, String type, String uid, RequestCallback<ApiResponse> callback) {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("smstype", type);
            map.put("phone", phone);
            // When uid is null or empty the key is left out entirely rather than sent blank.
            if (!TextUtils.isEmpty(uid)) {
                map.put("uid", uid);
            }

            RequestBody requestBody = buildRequestBody(map);
            Call<ApiResponse> call = loginService.sendSms(requestBody);
            enqueueApi(call, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 验证验证码的有效性
     */
    public void verifySms(String phone, String code, String type, RequestCallback<ApiResponse> callback) {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("smstype", type);
            map.put("phone", phone);
            map.put("auth", code);

            RequestBody requestBody = buildRequestBody(map);
            Call<ApiResponse> call = loginService.verifySms(requestBody);
            enqueueApi(call, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts phone, uid, token and auth to the voidUser endpoint. The return value is always null;
     * the server's answer arrives only through the callback.
     */
    public String fetchPhoneInfo(String uid, String token, String phone, String auth, RequestCallback<ApiResponse> callback) {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("phone", phone);
            map.put("uid", uid);
            map.put("token", token);
            map.put("auth", auth);

            RequestBody requestBody = buildRequestBody(map);
            Call<ApiResponse> call = loginService.voidUser(requestBody);
            enqueueApi(call, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 修改手机号码
     */
    public void changePhone(String uid, String token, String changedPhone, String newPhone, String auth, RequestCallback<ApiResponse> callback) {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("uid", uid);
            // changedPhone is sent under "phone" and newPhone under "newphone"; auth is the
            // verification code for the change.
            map.put("phone", changedPhone);
            map.put("auth", auth);
            map.put("newphone", newPhone);
            map.put("token", token);

            RequestBody requestBody = buildRequestBody(map);
            Call<ApiResponse> call = loginService.modifyPhone(requestBody);
            enqueueApi(call, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 退出当前账号
     */
    public String unbindAccount(String uid, String token, RequestCallback<ApiResponse> callback) {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("uid", uid);
            map.put("token", token);

            RequestBody requestBody = buildRequestBody(map);
            // Posts to the logout endpoint. Like the other String-returning operations here, the
            // method itself returns null.
            Call<ApiResponse> call = loginService.logout(requestBody);
            enqueueApi(call, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 实名验证
     */
    public String verifyRealName(String uid, String cardid, String realname, RequestCallback<VerifyCardIdResultInfo> callback) {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("uid", uid);
            // Sent as given; no format check is done on cardid or realname before posting.
            map.put("cardid", cardid);
            map.put("realname", realname);

            RequestBody requestBody = buildRequestBody(map);
            Call<VerifyCardIdResultInfo> call = loginService.verifyIdCard(requestBody);
            enqueueApi(call, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 设置密码（找回密码）
     */
    public void resetPassword(String phone, String newpwd, String msgcode, RequestCallback<ApiResponse> callback) {
        //找回密码，密码需要加密
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("newpwd", CryptoUtil.encryptPassword(newpwd));
        map.put("auth", msgcode);

        RequestBody requestBody = buildRequestBody(map);

        Call<ApiResponse> call = loginService.forgetPassword(requestBody);
        enqueueApi(call, callback);
    }

    /**
     * 查询用户详细信息
     */
    public String checkRealName(String uid, String token, RequestCallback<ApiResponse> callback) {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("uid", uid);
            map.put("token", token);

            RequestBody requestBody = buildRequestBody(map);
            // Same voidUser endpoint as fetchPhoneInfo, but only uid and token are sent.
            Call<ApiResponse> call = loginService.voidUser(requestBody);
            enqueueApi(call, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 绑定微信
     */
    public String bindWx(String uid, String token, String auth, String appId, RequestCallback<ApiResponse> callback) {
        try {
            Map<String, String> map = new HashMap<>();
            // bindWx builds its own JSON body rather than using buildRequestBody. Only gameid and
            // deviceid are set here, and none of the other commonParams fields are added.
            map.put("gameid", gameId);
            map.put("uid", uid);
            map.put("token", token);
            map.put("bindtype", "WX");
            map.put("auth", auth);
            map.put("appid", appId);
            map.put("deviceid", DeviceIdUtil.getDeviceId(context));

            // signRequestParams puts timestamp and sign into this map. Anything added after this
            // line would be posted but not covered by the sign.
            signRequestParams(map);
            // HTML escaping is disabled to match the Gson settings computeSign uses, so characters
            // such as = and & are serialised literally. The posted JSON follows HashMap order, not
            // sorted order.
            String json = new GsonBuilder().disableHtmlEscaping().create().toJson(map);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

            Call<ApiResponse> call = loginService.bindWxQq(body);
            enqueueApi(call, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 绑定qq
     */
    public String bindQq(String uid, String token, String auth, String userName, String portraitUrl, RequestCallback<ApiResponse> callback) {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("gameid", gameId);
            map.put("uid", uid);
            map.put("token", token);
            map.put("bindtype", "QQ");
            // For QQ, the auth argument travels as "outopenid", with the user's nickname and
            // portrait alongside.
            map.put("outopenid", auth);
            map.put("nickname", userName);
            map.put("portraiturl", portraitUrl);
            map.put("deviceid", DeviceIdUtil.getDeviceId(context));

            signRequestParams(map);
            String json = new GsonBuilder().disableHtmlEscaping().create().toJson(map);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

            Call<ApiResponse> call = loginService.bindWxQq(body);
            enqueueApi(call, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 解绑第三方账号
     */
    public String unbindThirdParty(String uid, String token, String bindType, RequestCallback<ApiResponse> callback) {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("uid", uid);
            map.put("token", token);
            // bindType is passed through unchanged.
            map.put("bindtype", bindType);

            RequestBody requestBody = buildRequestBody(map);
            Call<ApiResponse> call = loginService.unbindQqWx(requestBody);
            enqueueApi(call, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Sends no token; the phone is bound using uid plus the verification code in auth.
     */
    public void bindPhone(String uid, String phone, String auth, RequestCallback<ApiResponse> callback) {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("uid", uid);
            map.put("phone", phone);
            map.put("auth", auth);

            RequestBody requestBody = buildRequestBody(map);
            Call<ApiResponse> call = loginService.bindPhone(requestBody);
            enqueueApi(call, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 绑定用户名
     */
    public void bindUsername(String uid, String token, String username, RequestCallback<ApiResponse> callback) {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("token", token);
            map.put("uid", uid);
            map.put("username", username);

            RequestBody requestBody = buildRequestBody(map);
            // Sends only the username change, posted to the editUserInfo endpoint.
            Call<ApiResponse> call = loginService.editUserInfo(requestBody);
            enqueueApi(call, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新用户信息
     */
    public void updateProfile(String portraiturl, String nickname, String uid, String token, RequestCallback<ApiResponse> callback) {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("token", token);
            map.put("uid", uid);
            map.put("portraiturl", portraiturl);
            map.put("nickname", nickname);

            RequestBody requestBody = buildRequestBody(map);
            // Both portraiturl and nickname are always sent, even when null.
            Call<ApiResponse> call = loginService.modifyUser(requestBody);
            enqueueApi(call, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 修改密码
     */
    public void changePassword(String uid, String token, String oldpwd, String newpwd, RequestCallback<ApiResponse> callback) {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("uid", uid);
            map.put("token", token);
            // Both passwords are encrypted with the same CryptoUtil routine before sending.
            map.put("newpwd", CryptoUtil.encryptPassword(newpwd));
            map.put("oldpwd", CryptoUtil.encryptPassword(oldpwd));

            RequestBody requestBody = buildRequestBody(map);
            Call<ApiResponse> call = loginService.modifyPassword(requestBody);
            enqueueApi(call, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 游戏上传用户信息
     */
    public void uploadGameInfo(String uid, String token, GameInfo gameInfo, RequestCallback<ApiResponse> callback) {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("uid", uid);
            map.put("token", token);
            map.put("level", gameInfo.level);
            map.put("roleid", gameInfo.roleId);
            map.put("rolename", gameInfo.roleName);
            map.put("partyname", gameInfo.partyName);
            map.put("serverid", gameInfo.serverId);
            map.put("money", gameInfo.money);
            map.put("servername", gameInfo.serverName);
            map.put("roletype", gameInfo.roleType);
            // String.valueOf converts these two fields because the map holds only strings.
            map.put("viplevel", String.valueOf(gameInfo.vipLevel));
            map.put("powernum", String.valueOf(gameInfo.powerNum));

            RequestBody requestBody = buildRequestBody(map);
            Call<ApiResponse> call = loginService.getRoleInfo(requestBody);
            enqueueApi(call, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 注册
     */
    public void register(AccountInfo accountInfo, RequestCallback<LoginResultInfo> callback) {
        // No try/catch here, so exceptions propagate. Sent through enqueueApi, so there is no
        // timeout retry and no pendingCalls entry, unlike login.
        Map<String, String> map = new HashMap<>();
        map.put("username", accountInfo.userName);
        map.put("auth", CryptoUtil.encryptPassword(accountInfo.password));

        RequestBody requestBody = buildRequestBody(map);
        Call<LoginResultInfo> call = loginService.register(requestBody);
        enqueueApi(call, callback);
    }

    /**
     * 验证token，（token）有效性
     */
    public void verifyToken(String uid, String token, RequestCallback<ApiResponse> callback) {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("token", token);
            map.put("uid", uid);

            RequestBody requestBody = buildRequestBody(map);
            Call<ApiResponse> call = loginService.verifyToken(requestBody);
            enqueueApi(call, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取用户信息接口
     */
    public void refreshLoginData(String uid, String token, RequestCallback<ApiResponse<LoginResultInfo.DataBean>> callback) {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("token", token);
            map.put("uid", uid);

            RequestBody requestBody = buildRequestBody(map);
            // Same parameters as getUserData but a different endpoint (getUserVipInfo).
            Call<ApiResponse<LoginResultInfo.DataBean>> call = loginService.getUserVipInfo(requestBody);
            enqueueApi(call, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取用户信息接口
     */
    public void getUserData(String uid, String token, RequestCallback<ApiResponse<LoginResultInfo.DataBean>> callback) {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("token", token);
            map.put("uid", uid);

            RequestBody requestBody = buildRequestBody(map);
            Call<ApiResponse<LoginResultInfo.DataBean>> call = loginService.getUserInfo(requestBody);
            enqueueApi(call, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 查询玩家消息列表
     */
    public void getMessages(String uid, String token, RequestCallback<ApiResponse<List<AccountMsgInfo>>> callback) {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("token", token);
            map.put("uid", uid);

            RequestBody requestBody = buildRequestBody(map);
            Call<ApiResponse<List<AccountMsgInfo>>> call = loginService.getMyMessages(requestBody);
            enqueueApi(call, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询玩家拼团卡，优惠劵
     */
    public void getCoupons(String uid, String token, RequestCallback<ApiResponse<CouponResultInfo>> callback) {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("token", token);
            map.put("uid", uid);

            RequestBody requestBody = buildRequestBody(map);
            // Goes to userDataService rather than loginService.
            Call<ApiResponse<CouponResultInfo>> call = userDataService.getMyCoupons(requestBody);
            enqueueApi(call, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询礼包列表
     */
    public String getGiftPackages(String uid, String token, RequestCallback<PackageResultInfo> callback) {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("uid", uid);
            map.put("token", token);

            RequestBody requestBody = buildRequestBody(map);

            // Also on userDataService. The method returns null; results come via the callback.
            Call<PackageResultInfo> call = userDataService.getMyPackage(requestBody);
            enqueueApi(call, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 查询玩家拼团卡，优惠劵
     */
    public void getCouponHistory(String uid, String token, RequestCallback<ApiResponse<CouponResultInfo>> callback) {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("token", token);
            map.put("uid", uid);

            RequestBody requestBody = buildRequestBody(map);
            // Same parameters as getCoupons; posts to getNotifyCoupon on userDataService.
            Call<ApiResponse<CouponResultInfo>> call = userDataService.getNotifyCoupon(requestBody);
            enqueueApi(call, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 领取礼包
     */
    public void receiveGiftCode(String appRcId, String userGameId, String packageGuid, String uid, String token, RequestCallback<ApiResponse<List<PackageResultInfo.DataBean.ReceivedlistBean>>> callback) {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("uid", uid);
            map.put("token", token);
            // packageGuid is sent as "code" and appRcId as "packageid".
            map.put("code", packageGuid);
            map.put("packageid", appRcId);

            // The two-argument buildRequestBody replaces the common gameid with userGameId; an
            // empty userGameId keeps the configured gameId.
            RequestBody requestBody = buildRequestBody(map, userGameId);
            Call<ApiResponse<List<PackageResultInfo.DataBean.ReceivedlistBean>>> call = loginService.receivePackage(requestBody);
            enqueueApi(call, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询玩家通知消息
     */
    public void getNotices(String uid, String token, RequestCallback<ApiResponse<List<AccountMsgInfo>>> callback) {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("token", token);
            map.put("uid", uid);

            RequestBody requestBody = buildRequestBody(map);
            Call<ApiResponse<List<AccountMsgInfo>>> call = loginService.getNotifyMessages(requestBody);
            enqueueApi(call, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取用户拼团信息
     */
    public void getUserSpellGroup(String uid, String token, RequestCallback<ApiResponse<UserSGCombine>> callback) {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("token", token);
            map.put("uid", uid);

            RequestBody requestBody = buildRequestBody(map);
            Call<ApiResponse<UserSGCombine>> call = loginService.getUserSgCombine(requestBody);
            enqueueApi(call, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 领取活动提示优惠券
     */
    public void receiveActivityReward(String uid, String token, String activityid, RequestCallback<ApiResponse> callback) {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("token", token);
            map.put("uid", uid);
            map.put("activityid", activityid);

            RequestBody requestBody = buildRequestBody(map);
            // Posts to getUserSgCoupon with the activity id, to claim that activity's coupon.
            Call<ApiResponse> call = loginService.getUserSgCoupon(requestBody);
            enqueueApi(call, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询拼团状态
     */
    public void getSpellGroup(String uid, String token, RequestCallback<ApiResponse<SpellGroupInfo>> callback) {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("token", token);
            map.put("uid", uid);

            RequestBody requestBody = buildRequestBody(map);
            Call<ApiResponse<SpellGroupInfo>> call = loginService.getSpellGroupInfo(requestBody);
            enqueueApi(call, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getVipChangePopups(String uid, String token, RequestCallback<ApiResponse<List<UserVipChangePopup>>> callback) {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("token", token);
            map.put("uid", uid);

            RequestBody requestBody = buildRequestBody(map);
            Call<ApiResponse<List<UserVipChangePopup>>> call = loginService.getVipChangePopups(requestBody);
            enqueueApi(call, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 标记弹窗已显示
     */
    public void markPopupShown(String uid, String token, int id, RequestCallback<ApiResponse> callback) {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("token", token);
            map.put("uid", uid);
            // The int id is turned into its decimal string by concatenation, for example 5 becomes
            // "5".
            map.put("popupid", "" + id);

            RequestBody requestBody = buildRequestBody(map);
            Call<ApiResponse> call = loginService.ackVipChangePopup(requestBody);
            enqueueApi(call, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加入拼团库
     */
    public void joinSpellGroup(String uid, String token, String code, RequestCallback<ApiResponse<SpellGroupInfo>> callback) {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("token", token);
            map.put("uid", uid);
            // The group code is sent under "groupcode".
            map.put("groupcode", code);

            RequestBody requestBody = buildRequestBody(map);
            Call<ApiResponse<SpellGroupInfo>> call = loginService.joinSpellGroup(requestBody);
            enqueueApi(call, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 减免优惠券
     */
    public void useCoupon(String uid, String token, long usercouponid, RequestCallback<ApiResponse<UserSGCombine>> callback) {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("token", token);
            map.put("uid", uid);
            // The long coupon id becomes a decimal string, for example 1234 becomes "1234". The
            // request goes to openSpellGroup.
            map.put("usercouponid", usercouponid + "");

            RequestBody requestBody = buildRequestBody(map);
            Call<ApiResponse<UserSGCombine>> call = loginService.openSpellGroup(requestBody);
            enqueueApi(call, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置push通知开关
     */
    public void updatePushSwitch(String uid, String token, boolean active, RequestCallback<ApiResponse<PushSwitchItem>> callback) {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("token", token);
            map.put("uid", uid);
            // The boolean maps to "1" or "0".
            map.put("pushswitch", active ? "1" : "0");

            RequestBody requestBody = buildRequestBody(map);
            Call<ApiResponse<PushSwitchItem>> call = loginService.editPushSwitch(requestBody);
            enqueueApi(call, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only common fields are sent. There is no try/catch. Tracked under INIT_TYPE with a null
     * loginInfo, and a timeout on a URL without "/login" re-runs initSdk.
     */
    public void initSdk(RequestCallback<ApiResponse<InitResult>> callback) {
        Map<String, String> map = new HashMap<>();
        RequestBody requestBody = buildRequestBody(map);
        Call<ApiResponse<InitResult>> call = loginService.initGame(requestBody);
        enqueueLogin(call, callback, null, INIT_TYPE);
    }

    /**
     * 设置存流量
     */
    public void updateFlowSwitch(String uid, String token, boolean active, RequestCallback<ApiResponse<FlowSwitchItem>> callback) {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("token", token);
            map.put("uid", uid);
            // The boolean maps to "1" or "0" under "saveflowswitch".
            map.put("saveflowswitch", active ? "1" : "0");

            RequestBody requestBody = buildRequestBody(map);
            Call<ApiResponse<FlowSwitchItem>> call = loginService.editFlowSwitch(requestBody);
            enqueueApi(call, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取已使用累计时间
     */
    public void getUsedLimitTime(String uid, String token, int usedtime, RequestCallback<ApiResponse<UsedLimitTimeItem>> callback) {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("token", token);
            map.put("uid", uid);
            // usedtime is sent as a decimal string under "duration"; the response carries a
            // UsedLimitTimeItem.
            map.put("duration", usedtime + "");

            RequestBody requestBody = buildRequestBody(map);
            Call<ApiResponse<UsedLimitTimeItem>> call = loginService.reportControlTime(requestBody);
            enqueueApi(call, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取有效VIP
     */
    public void getVipInfo(String uid, String token, RequestCallback<ApiResponse<VipInfo>> callback) {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("token", token);
            map.put("uid", uid);

            RequestBody requestBody = buildRequestBody(map);
            // Uses the same uid and token pattern as the other lookups.
            Call<ApiResponse<VipInfo>> call = loginService.getVipInfo(requestBody);
            enqueueApi(call, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 同步用户数据到中台
     */
    public void syncUserInfo(String uid, String name, String phoneNumber, String avatarJson, String token, ResultCallback callback) {
        // Sends a url-encoded signed query, not JSON, and delivers the raw response text through
        // ResultCallback.
        Map<String, String> map = new HashMap<>();
        map.put("channelid", channelId);
        // gameid is a fixed literal here rather than the configured gameId field.
        map.put("gameid", "8888");
        map.put("pchannelid", pChannelId);
        map.put("uid", uid);
        // name goes under "uname", phoneNumber under "nickname" and avatarJson under "portrait".
        map.put("uname", name);
        map.put("nickname", phoneNumber);
        map.put("portrait", avatarJson);
        map.put("token", token);
        // The emulator flag is stringified under "ismnq"; the same key is used by the reservation
        // calls.
        map.put("ismnq", String.valueOf(DeviceInfo2.getEmulatorFlag(context)));
        // buildSignedQuery drops null or empty values both from the query and from the signed
        // text, so an absent token simply disappears rather than being sent blank.
        String body = buildSignedQuery(map);
        // A fresh service is requested from ServiceFactory for each call.
        Call<ResponseBody> call = ServiceFactory.getInstance().createService("sync_host").saveUserRest(body);
        enqueueStringCallback(call, callback);
    }

    /**
     * 查询公共游戏预约列表
     */
    public void getReservedGames(String uid, String token, ResultCallback callback) {
        try {
            Map<String, String> map = new HashMap<>();
            // The action value picks the server operation on the shared queryAppMenu endpoint;
            // reserveGame uses the same endpoint with a different action.
            map.put("action", "app_reser_list_useruid");
            map.put("gameid", gameId);
            map.put("channelid", channelId);
            map.put("pchannelid", pChannelId);
            map.put("token", token);
            map.put("useruid", uid);
            map.put("ismnq", String.valueOf(DeviceInfo2.getEmulatorFlag(context)));
            String body = buildSignedQuery(map);
            Call<ResponseBody> call = ServiceFactory.getInstance().createService("data_host").queryAppMenu(body);
            enqueueStringCallback(call, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 预约游戏
     */
    public void reserveGame(String gId, String uid, String token, ResultCallback callback) {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("action", "app_reser_game");
            map.put("token", token);
            map.put("useruid", uid);
            // The game id to reserve comes from the gId argument, not the configured gameId field.
            map.put("gameid", gId);
            map.put("ismnq", String.valueOf(DeviceInfo2.getEmulatorFlag(context)));
            String body = buildSignedQuery(map);
            Call<ResponseBody> call = ServiceFactory.getInstance().createService("data_host").queryAppMenu(body);
            enqueueStringCallback(call, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询游戏信息
     */
    public void fetchGameInfo(int gId, ResultCallback callback) {
        // The int game id is appended directly to a fixed absolute URL; as a number it needs no
        // encoding. The request carries no sign and no common fields.
        String url = "http://appstore.vendor.example/menu_manager?action=game_info&gameid=" + gId;
        Call<ResponseBody> call = ServiceFactory.getInstance().createService("welfare_host").fetchUrl(url);
        enqueueStringCallback(call, callback);
    }

    public void fetchPhoneStore(ResultCallback callback) {
        // A fixed URL fetched without parameters or sign; the text arrives through
        // enqueueStringCallback.
        String url = "http://res.vendor.example/sdkres/phonestore";
        Call<ResponseBody> call = ServiceFactory.getInstance().createService("welfare_host").fetchUrl(url);
        enqueueStringCallback(call, callback);
    }

    /**
     * 查询余额
     */
    public void getLdBitBalance(String uid, String token, RequestCallback<LdBitResultInfo> callback) {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("token", token);
            map.put("uid", uid);

            RequestBody requestBody = buildRequestBody(map);
            // Response type is LdBitResultInfo rather than ApiResponse. enqueueApi maps a message
            // only when the body is an ApiResponse, so whether this one gets a mapped message
            // depends on that type.
            Call<LdBitResultInfo> call = loginService.getLdBitInfo(requestBody);
            enqueueApi(call, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询主页账户详情
     */
    public void getAccountDetails(String uid, String token, RequestCallback<DetailsResult> callback) {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("token", token);
            map.put("uid", uid);

            RequestBody requestBody = buildRequestBody(map);
            // Posts to the getLdBill endpoint and returns a DetailsResult.
            Call<DetailsResult> call = loginService.getLdBill(requestBody);
            enqueueApi(call, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取领取生日定级
     */
    public void getBirthday(String uid, String token, RequestCallback<ApiResponse> callback) {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("token", token);
            map.put("uid", uid);

            RequestBody requestBody = buildRequestBody(map);
            Call<ApiResponse> call = loginService.getBirthday(requestBody);
            enqueueApi(call, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取领取活动奖励
     */
    public void getActivityList(String uid, String token, RequestCallback<ApiResponse<List<ActivityInfo>>> callback) {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("token", token);
            map.put("uid", uid);

            RequestBody requestBody = buildRequestBody(map);
            Call<ApiResponse<List<ActivityInfo>>> call = loginService.getActivitiesByUser(requestBody);
            enqueueApi(call, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取领取抽奖活动信息
     */
    public void getLotteryActivity(String uid, String token, long activityid, RequestCallback<ApiResponse<LotteryActivity>> callback) {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("token", token);
            map.put("uid", uid);
            map.put("activityid", "" + activityid);

            RequestBody requestBody = buildRequestBody(map);
            // The long activity id is sent as a decimal string.
            Call<ApiResponse<LotteryActivity>> call = loginService.ackLotteryActivity(requestBody);
            enqueueApi(call, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 扫描二维码登录
     */
    public void scanLoginQrcode(String uid, String token, String qrcode, RequestCallback<ApiResponse> callback) {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("token", token);
            map.put("uid", uid);
            // The scanned qrcode value is sent as is. authorizeQrcode and confirmQrcodeLogin send
            // the same three fields to other endpoints.
            map.put("qrcode", qrcode);

            RequestBody requestBody = buildRequestBody(map);
            Call<ApiResponse> call = loginService.scanLoginQrcode(requestBody);
            enqueueApi(call, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 二维码认证
     */
    public void authorizeQrcode(String uid, String token, String qrcode, RequestCallback<ApiResponse> callback) {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("token", token);
            map.put("uid", uid);
            map.put("qrcode", qrcode);

            RequestBody requestBody = buildRequestBody(map);
            Call<ApiResponse> call = loginService.verifyLoginQrcode(requestBody);
            enqueueApi(call, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 二维码拒绝登录
     */
    public void confirmQrcodeLogin(String uid, String token, String qrcode, RequestCallback<ApiResponse> callback) {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("token", token);
            map.put("uid", uid);
            map.put("qrcode", qrcode);

            RequestBody requestBody = buildRequestBody(map);
            // Posts to the refuseLoginQrcode endpoint.
            Call<ApiResponse> call = loginService.refuseLoginQrcode(requestBody);
            enqueueApi(call, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An empty key keeps the configured gameId.
     */
    public RequestBody buildRequestBody(Map<String, String> params) {
        return buildRequestBody(params, "");
    }


    /**
     * Mutates the caller's map: it gains the common fields, timestamp and sign, then the whole map
     * is posted as JSON. Example: {uid:"7"} with key "" gets gameid from the gameId field, while
     * the key "42" sends gameid "42".
     */
    public final RequestBody buildRequestBody(Map<String, String> map, String key) {
        // The cache is also rebuilt when it is empty, so clearing commonParams forces fresh
        // channel values on the next request.
        if (this.commonParams == null || this.commonParams.size() == 0) {
            this.commonParams = new HashMap<>();
            String deviceId = DeviceIdUtil.getDeviceId(context);
            this.commonParams.put("deviceid", deviceId);
            this.commonParams.put("gameid", gameId);
            this.commonParams.put("channelid", channelId);
            this.commonParams.put("pchannelid", pChannelId);
            this.commonParams.put("openid", DeviceInfo2.getPlatformCode(context));
            this.commonParams.put("sv", "2440");
            this.commonParams.put("mnqver", DeviceInfo2.getOsVersion());
            this.commonParams.put("clientversion", "" + com.blankj.utilcode.util.AppUtils.getAppVersionName());
            this.commonParams.put("clienttypeno", "1");
        }
        // putAll comes after the caller's puts, so common keys such as gameid, deviceid and
        // clienttypeno override any caller value with the same name.
        map.putAll(commonParams);
        // a non-empty key overrides the game id
        if (key != null && !key.equals("")) {
            map.put("gameid", key);
        }
        // The sign must be computed after every other field is in place and before it is put, so
        // it covers all posted fields except itself. buildSignedJson also adds the timestamp to
        // map.
        String sign = buildSignedJson(map, "");
        map.put("sign", sign);
        // JSONObject does not keep sorted order; the server is given the fields plus the sign, and
        // the sorted order matters only for computing the sign.
        JSONObject object = new JSONObject(map);
        String postContent = object.toString();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), postContent);
        return body;
    }

    /**
     * Produces "k=v&...&sign=..." in HashMap iteration order, skipping null or empty values.
     * Example: {uid:"7", token:""} gives "uid=7&sign=" followed by the hash, because the empty
     * token is dropped.
     */
    public final String buildSignedQuery(Map<String, String> map) {
        StringBuilder builder = new StringBuilder();
        for (String key : map.keySet()) {
            String value = map.get(key);
            if (value != null && !value.isEmpty()) {
                // Uses the single-argument URLEncoder.encode, which encodes with the platform
                // default charset; spaces become "+".
                builder.append(key).append("=").append(URLEncoder.encode(value)).append("&");
            }
        }
        return builder.toString() + "sign=" + signQuery(map);
    }

    /**
     * Sorts the keys, joins the non-empty pairs with the same encoding as buildSignedQuery, then
     * appends "key=" plus appKey. Example: {b:"2", a:"1", c:""} gives "a=1&b=2&key=" followed by
     * appKey. The MD5 of that text is the sign.
     */
    public final String signQuery(Map<String, String> map) {
        Set<String> keySet = map.keySet();
        List<String> list = new ArrayList<>(keySet);
        Collections.sort(list);
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            String key = list.get(i);
            String value = map.get(key);
            if (value != null && !value.equals("")) {
                builder.append(key).append("=").append(URLEncoder.encode(value)).append("&");
            }
        }
        String content = builder.toString() + "key=" + appKey;
        // The hash is not upper-cased here, unlike computeSign and signMap; its case is whatever
        // CryptoUtil.md5 returns.
        return CryptoUtil.md5(content.getBytes());
    }

    /**
     * Non-2xx responses become an IOException carrying the response description. A network failure
     * passes its throwable through. Successful bodies go to the callback with a null error.
     */
    public final <T> void enqueueApi(Call<T> call, RequestCallback callback) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                if (!response.isSuccessful()) {
                    callback.callback(null, new IOException(response.toString()));
                    return;
                }
                // A null body fails instanceof and takes the else branch, so the callback receives
                // (null, null).
                if (response.body() instanceof ApiResponse) {
                    ApiResponse baseResponse = (ApiResponse) response.body();
                    // When ResourceUtils has a non-empty message for the response code, it
                    // replaces the server's message; otherwise the server text is kept.
                    String msg = ResourceUtils.getErrorMessage(baseResponse.code);
                    if (!TextUtils.isEmpty(msg)) {
                        baseResponse.message = msg;
                    }
                    callback.callback(baseResponse, null);
                } else {
                    callback.callback(response.body(), null);
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                callback.callback(null, t);
            }
        });
    }

    /**
     * Adds a millisecond timestamp to map, copies every entry into the shared sortedParams with
     * null turned into "", adds appkey, then hands off to signMap. Example: {uid:"7"} is signed as
     * JSON {"appkey":K,"timestamp":T,"uid":"7"} followed by key.
     */
    @NonNull
    public String buildSignedJson(Map<String, String> map, String key) {
        ParamSigner.prepareParams(map);
        map.put("timestamp", System.currentTimeMillis() + "");
        // Cleared first, because sortedParams is shared and would otherwise still hold keys from
        // the previous request.
        sortedParams.clear();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            String paramValue = (entry.getValue() == null ? "" : entry.getValue().toString());
            sortedParams.put(entry.getKey(), paramValue);
        }
        // appkey goes only into the sorted copy, so it affects the sign but never appears in the
        // posted body.
        sortedParams.put("appkey", appKey);
        String sign = signMap(sortedParams, key);
        return sign;
    }

    /**
     * Unlike enqueueApi, a successful body is passed on unchanged, with no error-message mapping.
     * loginInfo and loginType exist only so a timeout can retry and cancelRequest can find the
     * call.
     */
    public final <T> void enqueueLogin(Call<T> call, RequestCallback callback, LoginInfo loginInfo, String loginType) {
        // Registered before enqueue so cancelRequest can reach the call while it is in flight.
        pendingCalls.put(loginType, call);
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                if (response.isSuccessful()) {
                    callback.callback(response.body(), null);
                } else {
                    callback.callback(null, new IOException(response.toString()));
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                // The timeout is detected from the throwable's text, and both phrasings are
                // checked.
                if (t != null) {
                    String info = t.toString();
                    // on a connect timeout against the host, retry once over the IP host
                    if (info.contains("connect time out") || info.contains("connect timed out")) {
                        // The retry happens only when the failed request went to the configured
                        // host URL; otherwise the failure is reported below.
                        if (call.request().url().toString().contains(UrlConfig.getInstance().getHostUrl())) {
                            // loginService is switched before re-calling, so the retried login or
                            // initSdk builds its call on the IP host, and that new call replaces
                            // the pendingCalls entry.
                            loginService = ServiceFactory.getInstance().createService("login_ip_host");
                            // The URL path decides what to retry: one containing "/login" repeats
                            // login with the saved loginInfo, and anything else repeats initSdk.
                            if (call.request().url().toString().contains("/login")) {
                                login(loginInfo, callback);
                            } else {
                                initSdk(callback);
                            }
                            // The callback is not invoked for this failure; the retried call
                            // reports instead.
                            return;
                        }
                    }
                    // Any other failure resets loginService to the default host, so the next
                    // request leaves the IP host.
                    loginService = ServiceFactory.getInstance().createService("login_host");
                }
                // Also reached when t is null, in which case the callback receives (null, null).
                callback.callback(null, t);
            }
        });
    }


    /**
     * 签名。生成的签名大写
     */
    public final String computeSign(SortedMap<String, String> requestParams) {
        requestParams.remove("sign");

        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        String content = gson.toJson(requestParams);

        String sign = CryptoUtil.md5(content.getBytes());
        return sign != null ? sign.toUpperCase() : "";
    }

    /**
     * Removing "sign" first keeps a stale sign out of the signed text. key is appended after the
     * closing brace of the JSON, and buildRequestBody passes "", so nothing is appended there.
     */
    public final String signMap(SortedMap<String, String> map, String key) {
        map.remove("sign");
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        String content = gson.toJson(map);
        content += key;
        String sign = CryptoUtil.md5(content.getBytes());
        return sign != null ? sign.toUpperCase() : "";
    }

    /**
     * Used by bindWx and bindQq. Unlike buildSignedJson it sorts into a local TreeMap, and it
     * writes the sign back into map itself.
     */
    public final void signRequestParams(Map<String, String> map) {
        ParamSigner.prepareParams(map);
        map.put("timestamp", System.currentTimeMillis() + "");
        TreeMap<String, String> sortedParams = new TreeMap<>();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            String paramValue = (entry.getValue() == null ? "" : entry.getValue().toString());
            sortedParams.put(entry.getKey(), paramValue);
        }
        sortedParams.put("appkey", appKey);
        String sign = computeSign(sortedParams);
        map.put("sign", sign);
    }

    /**
     * An unknown type, or one whose call has already finished, has no effect beyond cancelling the
     * stored call. The entry stays in pendingCalls afterwards.
     */
    public void cancelRequest(String type) {
        Call call = pendingCalls.get(type);
        if (call != null) {
            call.cancel();
        }
    }

    /**
     * Like buildSignedJson, but with no prepareParams, timestamp or appkey step: it signs exactly
     * the given entries, with nulls turned into "", using the shared sortedParams.
     */
    @NonNull
    public String signSortedParams(Map<String, String> map, String key) {
        sortedParams.clear();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            String paramValue = (entry.getValue() == null ? "" : entry.getValue().toString());
            sortedParams.put(entry.getKey(), paramValue);
        }
        String sign = signMap(sortedParams, key);
        return sign;
    }

    /**
     * Reports text only: the body string on HTTP 200, and "" on any other status, a read error or
     * a network failure. Callers cannot tell an empty 200 body from a failure.
     */
    public final void enqueueStringCallback(Call<ResponseBody> call, ResultCallback callback) {
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200) {
                        // string() reads the whole body and closes it; an IOException while
                        // reading is caught below and reported as "".
                        callback.onResult(response.body().string());
                    } else {
                        callback.onResult("");
                    }
                } catch (IOException e) {
                    callback.onResult("");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                callback.onResult("");
            }
        });
    }
}
