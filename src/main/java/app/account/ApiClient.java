/*
 * Wraps the account, login, reporting and store HTTP endpoints behind one singleton client that
 * uses Retrofit services from ServiceFactory. Most account calls put their arguments in a map and
 * pass it to toRequestBody or buildRequestBody. That step merges cached device and channel values,
 * adds a timestamp and an uppercase digest, and posts the result as JSON. Report and store calls
 * instead build a signed query string with buildQuery. Results arrive only asynchronously, through
 * enqueueCallback as result-or-error, through enqueueStringCallback as a raw string, or through
 * enqueueLogin, which also registers the call for cancelRequest and can move loginService to
 * another host after a connect timeout. configure must run before the first signed request,
 * because its values feed the cached common parameters and every digest.
 */
package app.account;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ld.sdk.account.api.result.ApiResponse;
import com.ld.sdk.account.api.result.CouponResultInfo;
import com.ld.sdk.account.entry.account.PushSwitchItem;
import com.ld.sdk.account.api.result.DetailsResult;
import com.ld.sdk.account.api.result.InitResult;
import com.ld.sdk.account.api.result.LdBitResultInfo;
import com.ld.sdk.account.api.result.LoginResultInfo;
import com.ld.sdk.account.api.result.PackageResultInfo;
import com.ld.sdk.account.api.result.VerifyCardIdResultInfo;
import com.ld.sdk.account.entry.info.AccountInfo;
import com.ld.sdk.account.entry.info.AccountMsgInfo;
import com.ld.sdk.account.entry.info.GameInfo;
import com.ld.sdk.account.entry.info.LoginInfo;
import com.ld.sdk.account.entry.info.VipInfo;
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

import app.account.api.AccountApi;
import app.account.api.ServiceFactory;
import app.userstore.CryptoUtil;
import app.userstore.DeviceIdUtil;
import app.userstore.ParamSigner;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds the mutable state that the request methods share: the current loginService, the cached
 * commonParams, the scratch sortedParams map and the calls registry.
 */
public class ApiClient {

    public static final String TAG = "ApiClient";
    public Context context;
    /**
     * loginService starts on the login_host service and may be replaced by enqueueLogin; every
     * account method reads it at call time, so a swap affects all later requests, not just logins.
     */
    public AccountApi userService;
    public AccountApi loginService;
    public AccountApi qrcodeService;

    public static final String BILL_MODULE = "ldbill";
    public static final String LOGIN_MODULE = "login";
    public static final String QRCODE_LOGIN_MODULE = "qrcode_login";
    public static final String INIT_MODULE = "init";
    /**
     * Set by configure and null until then; buildQuery drops null values, while buildRequestBody
     * copies whatever is present into the commonParams cache.
     */
    public String gameId;
    public String channelId;
    public String pChannelId;

    /**
     * Filled on the first buildRequestBody call and reused while non-empty, so later configure
     * calls do not change the deviceid, gameid, channelid or pchannelid values it sends.
     */
    public Map<String, String> commonParams;

    /**
     * Written only by enqueueLogin, keyed by its tag; each new call replaces the previous one
     * under the same tag, and the code here never removes entries.
     */
    public Map<String, Call> calls = new HashMap<>();
    /**
     * Never sent as a request parameter; it goes only into the signing copy as appkey, or is
     * appended as key= in buildSign, so it takes part in the digest.
     */
    public String appKey;

    /**
     * Creates the login and user-data services up front; qrcodeService stays null until
     * qrcodeLogin first needs it.
     */
    public ApiClient(Context context) {

        this.context = context;

        loginService = ServiceFactory.getInstance().createService("login_host");
        userService = ServiceFactory.getInstance().createService("user_data_host");
    }

    /**
     * Static setter that the anonymous callback in enqueueLogin uses to point the given client at
     * a different login service.
     */
    public static void setLoginService(ApiClient apiClient, AccountApi retrofitService) {

        apiClient.loginService = retrofitService;
    }

    public static ApiClient instance;

    /**
     * Lazy singleton: the context of the first caller is kept, and context arguments on later
     * calls are ignored.
     */
    public static ApiClient getInstance(Context context) {

        if (instance == null) {

            instance = new ApiClient(context);
        }

        return instance;
    }


    /**
     * Sends a query string to a fresh data_host service. If an exception is thrown before the call
     * is enqueued, it is only printed, and callback is then never invoked.
     */
    public void getReservationList(String uid, String token, ResultCallback callback) {

        try {

            Map<String, String> params = new HashMap<String, String>();

            params.put("action", "app_reser_list_useruid");

            params.put("gameid", gameId);
            params.put("channelid", channelId);
            params.put("pchannelid", pChannelId);

            params.put("token", token);
            params.put("useruid", uid);
            params.put("ismnq", String.valueOf(DeviceInfo2.getEmulatorFlag(context)));

            // A new service is fetched from ServiceFactory on each call rather than kept in a
            // field.
            AccountApi service = ServiceFactory.getInstance().createService("data_host");

            String query = this.buildQuery(params);

            Call<ResponseBody> call = service.queryAppMenu(query);

            this.enqueueStringCallback(call, callback);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reduces every outcome to one string: the body text on HTTP 200, and an empty string on any
     * other status, on a failure to read the body, or on a transport failure. Callers therefore
     * cannot tell an empty body from an error. Example: a 204 and a 500 both give "".
     */
    public final void enqueueStringCallback(Call<ResponseBody> call, final ResultCallback callback) {
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                try {

                    if (response.code() == 200) {

                        // string() reads and closes the body; its IOException is caught below and
                        // reported as an empty result.
                        String body = response.body().string();

                        callback.onResult(body);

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

    /**
     * Goes through the JSON body path; the VipInfo response reaches results as result-or-error
     * from enqueueCallback.
     */
    public void getVipInfo(String uid, String token, RequestCallback<ApiResponse<VipInfo>> results) {

        try {

            Map<String, String> params = new HashMap<String, String>();

            params.put("token", token);
            params.put("uid", uid);

            RequestBody body = toRequestBody(params);

            Call<ApiResponse<VipInfo>> call = loginService.getVipInfo(body);

            this.enqueueCallback(call, results);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The tempId argument is sent as uid.
     */
    public void sendSmsCode(String phone, String type, String tempId, RequestCallback<ApiResponse> results) {

        try {

            Map<String, String> params = new HashMap<String, String>();

            params.put("smstype", type);
            params.put("phone", phone);
            params.put("uid", tempId);

            RequestBody body = toRequestBody(params);

            Call<ApiResponse> call = loginService.sendSms(body);

            this.enqueueCallback(call, results);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The caller map is empty, so only the common values, the timestamp and the sign are sent. The
     * call is registered under INIT_MODULE so cancelRequest can stop it, and a connect timeout on
     * the configured host replays this method on the IP host service.
     */
    public void initSdk(RequestCallback<ApiResponse<InitResult>> results) {

        Map<String, String> params = new HashMap<String, String>();

        RequestBody body = toRequestBody(params);
        this.enqueueLogin(loginService.initGame(body), results, null, INIT_MODULE);
    }

    /**
     * Copies every LoginInfo field. loginmode must not be null, because equals is called on it.
     * The request goes through enqueueLogin so that the same loginInfo can be replayed after a
     * timeout.
     */
    public void login(final LoginInfo loginInfo, RequestCallback<LoginResultInfo> results) {

        Map<String, String> params = new HashMap<String, String>();

        params.put("appid", loginInfo.appid);
        params.put("auth", loginInfo.auth);
        params.put("loginmode", loginInfo.loginmode);
        params.put("nickname", loginInfo.nickname);
        params.put("outopenid", loginInfo.outopenid);
        params.put("phone", loginInfo.phone);
        params.put("portraiturl", loginInfo.portraiturl);
        params.put("token", loginInfo.token);
        params.put("uid", loginInfo.uid);
        params.put("username", loginInfo.username);


        // Example: with loginmode "username", auth is replaced by the encoded password; with any
        // other mode, auth is sent as given.
        if (loginInfo.loginmode.equals("username")) {

            String mPassword = CryptoUtil.encodePassword(loginInfo.password);

            params.put("auth", mPassword);
        }

        // newpwd is encoded in every mode, not only for username logins.
        String npwd = CryptoUtil.encodePassword(loginInfo.newpwd);
        params.put("newpwd", npwd);

        RequestBody body = toRequestBody(params);

        Call<LoginResultInfo> call = loginService.login(body);

        this.enqueueLogin(call, results, loginInfo, LOGIN_MODULE);
    }

    /**
     * 撤销扫码
     *
     * @param uid
     * @param token
     * @param auth
     * @param results
     */
    public void confirmQrcodeLogin(String uid, String token, String auth, RequestCallback<ApiResponse> results) {

        try {

            Map<String, String> params = new HashMap<String, String>();

            params.put("token", token);
            params.put("uid", uid);
            params.put("qrcode", auth);

            RequestBody body = toRequestBody(params);

            // Posts through refuseLoginQrcode, with the auth argument sent as qrcode.
            Call<ApiResponse> call = loginService.refuseLoginQrcode(body);

            this.enqueueCallback(call, results);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 扫码确认
     *
     * @param uid
     * @param token
     * @param auth
     */
    public void cancelQrcodeLogin(String uid, String token, String auth, RequestCallback<ApiResponse> results) {

        try {

            Map<String, String> params = new HashMap<String, String>();

            params.put("token", token);
            params.put("uid", uid);
            params.put("qrcode", auth);

            RequestBody body = toRequestBody(params);

            // Posts through scanLoginQrcode, with the auth argument sent as qrcode.
            Call<ApiResponse> call = loginService.scanLoginQrcode(body);

            this.enqueueCallback(call, results);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void verifyQrcode(String uid, String token, String auth, RequestCallback<ApiResponse> results) {

        try {

            Map<String, String> params = new HashMap<String, String>();

            params.put("token", token);
            params.put("uid", uid);
            params.put("qrcode", auth);

            RequestBody body = toRequestBody(params);

            // Posts through verifyLoginQrcode, with the auth argument sent as qrcode.
            Call<ApiResponse> call = loginService.verifyLoginQrcode(body);

            this.enqueueCallback(call, results);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Always returns null; the outcome is delivered only through results.
     */
    public String logout(String uid, String token, RequestCallback<ApiResponse> results) {

        try {

            Map<String, String> params = new HashMap<String, String>();

            params.put("uid", uid);
            params.put("token", token);

            RequestBody body = toRequestBody(params);

            Call<ApiResponse> call = loginService.logout(body);

            this.enqueueCallback(call, results);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 拼接参数，签名生成
     *
     * @param params
     * @return
     */
    public final String buildQuery(Map<String, String> params) {

        StringBuilder sb = new StringBuilder();
        for (String key : params.keySet()) {

            String value = params.get(key);

            //剔除空字符串
            if (value == null || value.isEmpty()) {

                continue;
            }

            sb.append(key);
            sb.append("=");
            sb.append(URLEncoder.encode(value));
            sb.append("&");
        }

        String query = sb.toString();
        String str = "sign=" + this.buildSign(params);
        query += str;

        return query;
    }

    /**
     * Signs the hand-built JSON bodies. After ParamSigner.prepareParams, it adds a millisecond
     * timestamp, copies params into a key-sorted map with null values turned into "", adds appkey
     * to that copy only, and stores the signWithKey digest back into params as sign. The caller's
     * map is changed in place. The timestamp must be added before the copy so that it is covered
     * by the digest.
     */
    public final void signParams(Map<String, String> params) {

        ParamSigner.prepareParams(params);

        params.put("timestamp", "" + System.currentTimeMillis());

        TreeMap<String, String> treeMap = new TreeMap<>();
        for (Map.Entry<String, String> it : params.entrySet()) {

            treeMap.put(it.getKey(), it.getValue() == null ? "" : it.getValue().toString());
        }

        treeMap.put("appkey", this.appKey);

        String sign = this.signWithKey(treeMap);
        params.put("sign", sign);
    }

    /**
     * 强制修改手机
     *
     * @param uid
     * @param token
     * @param phone
     * @param auth
     */
    public void changePhone(String uid, String token, String phone, String auth, String verify, RequestCallback<ApiResponse> results) {

        try {

            Map<String, String> params = new HashMap<String, String>();

            params.put("uid", uid);
            params.put("phone", phone);
            params.put("auth", verify);
            params.put("newphone", auth);
            params.put("token", token);

            RequestBody body = toRequestBody(params);

            Call<ApiResponse> call = loginService.modifyPhone(body);

            this.enqueueCallback(call, results);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 礼包
     *
     * @param uid
     * @param token
     * @param results
     */
    public String getPackageList(String uid, String token, RequestCallback<PackageResultInfo> results) {

        try {

            Map<String, String> params = new HashMap<String, String>();

            params.put("uid", uid);
            params.put("token", token);

            RequestBody body = toRequestBody(params);

            Call<PackageResultInfo> call = userService.getMyPackage(body);

            this.enqueueCallback(call, results);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;

    }

    /**
     * res预约
     *
     * @param gameId
     * @param uid
     * @param token
     * @param callback
     */
    public void reserveGame(String gameId, String uid, String token, ResultCallback callback) {

        try {

            Map<String, String> params = new HashMap<String, String>();

            params.put("action", "app_reser_game");
            params.put("token", token);
            params.put("useruid", uid);
            params.put("gameid", gameId);
            params.put("ismnq", String.valueOf(DeviceInfo2.getEmulatorFlag(context)));

            AccountApi service = ServiceFactory.getInstance().createService("data_host");

            String query = this.buildQuery(params);

            Call<ResponseBody> call = service.queryAppMenu(query);

            this.enqueueStringCallback(call, callback);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 激活/拉活上报
     *
     * @param appVersion
     * @param mac
     * @param event
     * @param callback
     */
    public void reportEvent(String appVersion, String event, String mac,
                            String serviceAction, ResultCallback callback) {

        String imei = DeviceInfo2.getDeviceId2(context);
        String androidVersion = DeviceInfo2.getDeviceVersion(context);
        String openId = DeviceInfo2.getPlatformCode(context);
        String androidId = DeviceInfo2.getMachineId(context);
        String mnqIndex = DeviceInfo2.getDeviceIndex(context);

        Map<String, String> params = new HashMap<String, String>();

        params.put("openid", openId);
        params.put("mac", mac);

        params.put("mindex", appVersion);
        params.put("version", androidVersion);
        params.put("imei", imei);
        params.put("appversion", "2440");
        params.put("mnqindex", mnqIndex);
        params.put("sign", "" + 1010);
        // Empty values such as oaid, useragent and androidmac are dropped by both buildQuery and
        // buildSign, so they are neither sent nor signed.
        params.put("oaid", "");
        params.put("useragent", "");
        params.put("androidmac", "");
        params.put("androidid", androidId);

        params.put("pkaname", serviceAction);
        params.put("label", "ldsdk");
        params.put("event", event);

        String query = this.buildQuery(params);

        AccountApi service = ServiceFactory.getInstance().createService("funnel_host");

        Call<ResponseBody> call = service.uploadAdLog(query);

        this.enqueueStringCallback(call, callback);

    }

    /**
     * 二维码登录发号
     *
     * @param loginInfo
     * @param results
     */
    public void qrcodeLogin(final LoginInfo loginInfo, RequestCallback<LoginResultInfo> results) {

        Map<String, String> params = new HashMap<String, String>();

        params.put("auth", loginInfo.auth);
        params.put("loginmode", loginInfo.loginmode);

        if (qrcodeService == null) {
            qrcodeService = ServiceFactory.getInstance().createService("qrcode_login_host");
        }

        RequestBody body = toRequestBody(params);
        Call<LoginResultInfo> call = qrcodeService.login(body);

        this.enqueueLogin(call, results, loginInfo, QRCODE_LOGIN_MODULE);
    }


    /**
     * 领取礼包
     *
     * @param packId
     * @param gameId
     * @param uid
     * @param token
     */
    public void receivePackage(String packId, String gameId, String code, String uid, String token, RequestCallback<ApiResponse<List<PackageResultInfo.DataBean.ReceivedlistBean>>> results) {

        try {

            Map<String, String> params = new HashMap<String, String>();

            params.put("uid", uid);
            params.put("token", token);
            params.put("code", code);
            params.put("packageid", packId);

            RequestBody body = buildRequestBody(params, gameId);

            Call<ApiResponse<List<PackageResultInfo.DataBean.ReceivedlistBean>>> call = loginService.receivePackage(body);

            this.enqueueCallback(call, results);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 配置基础信息
     *
     * @param gameId
     * @param channelId
     * @param pChannelId
     */
    public void configure(String gameId, String channelId, String pChannelId, String appKey) {

        this.gameId = gameId;
        this.channelId = channelId;
        this.pChannelId = pChannelId;
        this.appKey = appKey;
    }

    /**
     * Sends a fixed gameid instead of the configured one, as a query on a new sync_host service.
     * Exceptions are not caught here.
     */
    public void syncUser(String uid, String uname, String nickname, String portrait, String token, ResultCallback callback) {

        Map<String, String> params = new HashMap<String, String>();

        params.put("channelid", channelId);
        params.put("gameid", "8888");
        params.put("pchannelid", pChannelId);
        params.put("uid", uid);
        params.put("uname", uname);
        params.put("nickname", nickname);
        params.put("portrait", portrait);
        params.put("token", token);
        params.put("ismnq", String.valueOf(DeviceInfo2.getEmulatorFlag(context)));

        String query = this.buildQuery(params);
        AccountApi service = ServiceFactory.getInstance().createService("sync_host");
        Call<ResponseBody> call = service.saveUserRest(query);

        this.enqueueStringCallback(call, callback);

    }


    /**
     * Raw types let any typed call feed any RequestCallback. Each outcome calls back once: (body,
     * null) for a 2xx, possibly with a null body; (null, IOException carrying the response
     * summary) for other statuses; and (null, throwable) for transport failures or cancellation.
     */
    public final <T> void enqueueCallback(Call call, final RequestCallback requestCallback) {

        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {

                if (!response.isSuccessful()) {
                    requestCallback.callback(null, new IOException(response.toString()));
                    return;
                }
                T result = response.body();
                requestCallback.callback(result, null);
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {

                requestCallback.callback(null, t);
            }
        });
    }


    /**
     * Records the call under tag before enqueueing, so cancelRequest can reach it while it is in
     * flight. Besides delivering the result, the failure path may switch loginService between
     * hosts.
     */
    public final <T> void enqueueLogin(Call call, final RequestCallback
            callback, final LoginInfo loginInfo, final String tag) {

        calls.put(tag, call);
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {

                // Retrofit gives a null body for non-2xx responses, so those are reported as an
                // error.
                if (response != null && !response.isSuccessful()) {
                    callback.callback(null, new IOException(response.toString()));
                } else if (response != null) {

                    T result = response.body();
                    callback.callback(result, null);

                } else {

                    Exception e = new IOException("Response null");
                    callback.callback(null, e);
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {

                if (t != null) {

                    String msg = t.toString();

                    // A timeout counts only when the failed URL contains the configured host URL.
                    // loginService is then switched to login_ip_host and the request is replayed:
                    // URLs containing /login rerun login with the same loginInfo, and any other
                    // URL reruns initSdk. The callback is not called here, because the replay
                    // reports to that same callback.
                    if ((msg.contains("connect time out") || msg.contains("connect timed out"))
                            && call.request().url().toString().contains(UrlConfig.getInstance().getHostUrl())) {

                        setLoginService(ApiClient.this, ServiceFactory.getInstance().createService("login_ip_host"));

                        if (call.request().url().toString().contains("/login")) {

                            ApiClient.this.login(loginInfo, callback);

                        } else {

                            ApiClient.this.initSdk(callback);
                        }

                        return;

                    } else {

                        // Any other failure points loginService back at login_host before the
                        // error is reported, so later requests use the primary host again.
                        setLoginService(ApiClient.this, ServiceFactory.getInstance().createService("login_host"));
                    }
                }

                // Also reached when the throwable is null, in which case the callback receives
                // (null, null).
                callback.callback(null, t);
            }
        });
    }


    /**
     * 校验token
     *
     * @param uid
     * @param token
     */
    public String checkToken(String uid, String token, RequestCallback<ApiResponse> results) {

        try {


            Map<String, String> params = new HashMap<String, String>();

            params.put("uid", uid);
            params.put("token", token);

            RequestBody body = toRequestBody(params);

            Call<ApiResponse> call = loginService.voidUser(body);
            this.enqueueCallback(call, results);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }


    /**
     * Posts bindtype through unbindQqWx. Always returns null.
     */
    public String bindAccount(String uid, String token, String bindType, RequestCallback<ApiResponse> results) {

        try {

            Map<String, String> params = new HashMap<String, String>();

            params.put("uid", uid);
            params.put("token", token);
            params.put("bindtype", bindType);

            RequestBody body = toRequestBody(params);

            Call<ApiResponse> call = loginService.unbindQqWx(body);
            this.enqueueCallback(call, results);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 修改头像
     *
     * @param portraiturl
     * @param nickname
     * @param uid
     * @param token
     * @param results
     */
    public void updateProfile(String portraiturl, String nickname, String uid, String token, RequestCallback<ApiResponse> results) {

        try {

            Map<String, String> params = new HashMap<String, String>();

            params.put("token", token);
            params.put("uid", uid);
            params.put("portraiturl", portraiturl);
            params.put("nickname", nickname);

            RequestBody body = toRequestBody(params);

            Call<ApiResponse> call = loginService.editUserInfo(body);

            this.enqueueCallback(call, results);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Sends no token, only uid, card number and real name plus the common values. Always returns
     * null.
     */
    public String verifyIdCard(String uid, String cardid, String realName, RequestCallback<VerifyCardIdResultInfo> result) {

        try {

            Map<String, String> params = new HashMap<String, String>();

            params.put("uid", uid);
            params.put("cardid", cardid);
            params.put("realname", realName);

            RequestBody body = toRequestBody(params);

            Call<VerifyCardIdResultInfo> call = loginService.verifyIdCard(body);

            this.enqueueCallback(call, result);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * The verifycode argument is sent as auth, together with the smstype and phone.
     */
    public void verifySmsCode(String phone, String verifycode, String type, RequestCallback<ApiResponse> results) {

        try {

            Map<String, String> params = new HashMap<String, String>();

            params.put("smstype", type);
            params.put("phone", phone);
            params.put("auth", verifycode);

            RequestBody body = toRequestBody(params);

            Call<ApiResponse> call = loginService.verifySms(body);

            this.enqueueCallback(call, results);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Unlike login, this uses enqueueCallback, so it is not registered for cancelRequest and gets
     * no timeout host fallback. The password is always encoded before sending.
     */
    public void loginByPassword(final AccountInfo accountInfo, RequestCallback<LoginResultInfo> results) {

        Map<String, String> params = new HashMap<String, String>();

        params.put("username", accountInfo.userName);

        String password = CryptoUtil.encodePassword(accountInfo.password);

        params.put("auth", password);

        RequestBody body = toRequestBody(params);

        Call<LoginResultInfo> call = loginService.login(body);

        this.enqueueCallback(call, results);
    }

    /**
     * Builds its JSON body by hand instead of using buildRequestBody, so gameid and deviceid are
     * the only common values sent. signParams adds the timestamp and sign, and the body is
     * serialized with the same non-escaping Gson settings that signWithKey hashes with.
     */
    public String bindQqAccount(String uid, String token, String outopenid, String nickname, String portraiturl, RequestCallback<ApiResponse> result) {

        try {

            Map<String, String> params = new HashMap<String, String>();

            params.put("gameid", gameId);
            params.put("uid", uid);
            params.put("token", token);
            params.put("bindtype", "QQ");
            params.put("outopenid", outopenid);
            params.put("nickname", nickname);
            params.put("portraiturl", portraiturl);

            String deviceId = DeviceIdUtil.getDeviceId(context);
            params.put("deviceid", deviceId);

            this.signParams(params);

            Gson gson = new GsonBuilder().disableHtmlEscaping().create();
            String json = gson.toJson(params);

            MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
            RequestBody body = RequestBody.create(mediaType, json);

            Call<ApiResponse> call = loginService.bindWxQq(body);

            this.enqueueCallback(call, result);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Sends loginMode as appid and fixes bindtype to WX; otherwise it builds the same hand-made
     * signed body as bindQqAccount.
     */
    public String bindWxAccount(String uid, String token, String auth, String loginMode, RequestCallback<ApiResponse> results) {

        try {

            Map<String, String> params = new HashMap<String, String>();
            params.put("gameid", gameId);
            params.put("uid", uid);
            params.put("token", token);
            params.put("bindtype", "WX");
            params.put("auth", auth);
            params.put("appid", loginMode);

            String deviceId = DeviceIdUtil.getDeviceId(context);
            params.put("deviceid", deviceId);

            this.signParams(params);

            Gson gson = new GsonBuilder().disableHtmlEscaping().create();
            String json = gson.toJson(params);

            MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
            RequestBody body = RequestBody.create(mediaType, json);

            Call<ApiResponse> call = loginService.bindWxQq(body);
            this.enqueueCallback(call, results);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }


    /**
     * The verifycode argument is sent as auth; no token is included.
     */
    public void bindPhone(String uid, String phone, String verifycode, RequestCallback<ApiResponse> results) {

        try {

            Map<String, String> params = new HashMap<String, String>();

            params.put("uid", uid);
            params.put("phone", phone);
            params.put("auth", verifycode);

            RequestBody body = toRequestBody(params);

            Call<ApiResponse> call = loginService.bindPhone(body);

            this.enqueueCallback(call, results);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Both the old and the new password are encoded with CryptoUtil.encodePassword before they go
     * into the body.
     */
    public void changePassword(String uid, String token, String oldpwd, String newpwd, RequestCallback<ApiResponse> results) {

        try {

            Map<String, String> params = new HashMap<String, String>();
            params.put("uid", uid);
            params.put("token", token);
            String aNewpwd = CryptoUtil.encodePassword(newpwd);
            params.put("newpwd", aNewpwd);
            String aOldpwd = CryptoUtil.encodePassword(oldpwd);
            params.put("oldpwd", aOldpwd);
            RequestBody body = toRequestBody(params);
            Call<ApiResponse> call = loginService.modifyPassword(body);

            this.enqueueCallback(call, results);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 取消登录请求
     *
     * @param tag
     */
    public void cancelRequest(String tag) {

        Call call = calls.get(tag);
        if (call != null) {
            call.cancel();
        }
    }

    public void setPushSwitch(String uid, String token, boolean pushState, RequestCallback<ApiResponse> result) {

        try {

            Map<String, String> params = new HashMap<String, String>();
            params.put("token", token);
            params.put("uid", uid);

            // Example: pushState true sends pushswitch="1", and false sends "0".
            String state = (pushState) ? "1" : "0";

            params.put("pushswitch", state);

            RequestBody body = toRequestBody(params);

            // The call is typed ApiResponse<PushSwitchItem> but goes to a
            // RequestCallback<ApiResponse> through the raw-typed enqueueCallback.
            Call<ApiResponse<PushSwitchItem>> call = loginService.editPushSwitch(body);
            this.enqueueCallback(call, result);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * gameInfo must be non-null; otherwise the NullPointerException is caught and printed, and
     * result is never called.
     */
    public void uploadRoleInfo(String uid, String token, GameInfo gameInfo, RequestCallback<ApiResponse> result) {

        try {

            Map<String, String> params = new HashMap<String, String>();
            params.put("uid", uid);
            params.put("token", token);
            params.put("level", gameInfo.level);
            params.put("roleid", gameInfo.roleId);
            params.put("rolename", gameInfo.roleName);
            params.put("partyname", gameInfo.partyName);
            params.put("serverid", gameInfo.serverId);
            params.put("money", gameInfo.money);
            params.put("servername", gameInfo.serverName);
            params.put("roletype", gameInfo.roleType);
            // vipLevel and powerNum are turned into strings by concatenation with "".
            params.put("viplevel", gameInfo.vipLevel + "");
            params.put("powernum", gameInfo.powerNum + "");

            RequestBody body = toRequestBody(params);

            Call<ApiResponse> call = loginService.getRoleInfo(body);
            this.enqueueCallback(call, result);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 忘记密码
     *
     * @param phone    手机
     * @param newPwd   新密码
     * @param verifyid 短信验证码
     * @param results
     */
    public void resetPasswordByPhone(String phone, String newPwd, String verifyid,
                                     RequestCallback<ApiResponse> results) {

        Map<String, String> params = new HashMap<String, String>();
        params.put("phone", phone);
        String mNewPwd = CryptoUtil.encodePassword(newPwd);
        params.put("newpwd", mNewPwd);
        params.put("auth", verifyid);
        RequestBody body = toRequestBody(params);
        Call<ApiResponse> call = loginService.forgetPassword(body);

        this.enqueueCallback(call, results);
    }


    /**
     * Posts uid and token through loginService.getBirthday.
     */
    public void deleteAccount(String uid, String token, RequestCallback<ApiResponse> results) {

        try {

            Map<String, String> params = new HashMap<String, String>();
            params.put("token", token);
            params.put("uid", uid);
            RequestBody body = toRequestBody(params);
            Call<ApiResponse> call = loginService.getBirthday(body);

            this.enqueueCallback(call, results);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds the full request address itself and hands it to fetchUrl on a welfare_host service.
     * No signing, common values or timestamp are added.
     */
    public void getGameInfo(int gameId, ResultCallback callback) {

        String url = "http://appstore.vendor.example/menu_manager?action=game_info&gameid=" + gameId;
        AccountApi service = ServiceFactory.getInstance().createService("welfare_host");
        Call<ResponseBody> call = service.fetchUrl(url);
        this.enqueueStringCallback(call, callback);
    }

    /** Reports one funnel step (name=value) of the user and game to the log host. */
    public void requestGameData(String name, String value, String uid, String gameId, ResultCallback callback) {
        // uid and gameid are put after the caller's pair, so a name of "uid" or "gameid" is
        // overwritten by those arguments.
        Map<String, String> params = new HashMap<String, String>();
        params.put(name, value);
        params.put("uid", uid);
        params.put("gameid", gameId);
        AccountApi service = ServiceFactory.getInstance().createService(ServiceFactory.FUNNEL_HOST);
        // buildQuery drops empty values from both the query and its signature, so an empty value
        // sends nothing for that name.
        this.enqueueStringCallback(service.uploadAdLog(this.buildQuery(params)), callback);
    }

    /**
     * Fetches a fixed address on welfare_host and returns the raw string through
     * enqueueStringCallback, with failures turned into "".
     */
    public void getPhoneStore(ResultCallback stringCallback) {

        String url = "http://res.vendor.example/sdkres/phonestore";
        AccountApi service = ServiceFactory.getInstance().createService("welfare_host");
        Call<ResponseBody> call = service.fetchUrl(url);
        this.enqueueStringCallback(call, stringCallback);

    }

    /**
     * Posts uid and token through loginService.getLdBill and delivers a DetailsResult.
     */
    public void getAccountDetails(String uid, String token, RequestCallback<DetailsResult> callback) {

        try {

            Map<String, String> params = new HashMap<String, String>();
            params.put("token", token);
            params.put("uid", uid);
            RequestBody body = toRequestBody(params);
            Call<DetailsResult> call = loginService.getLdBill(body);

            this.enqueueCallback(call, callback);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 获取双币数量
     *
     * @param uid
     * @param token
     * @param callback
     */
    public void getLdBitBalance(String uid, String token, RequestCallback<LdBitResultInfo> callback) {

        try {

            Map<String, String> params = new HashMap<String, String>();
            params.put("token", token);
            params.put("uid", uid);
            RequestBody body = toRequestBody(params);
            Call<LdBitResultInfo> call = loginService.getLdBitInfo(body);

            this.enqueueCallback(call, callback);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * The map is empty, so only the common values go out, through loginService.getLoginQrcode.
     */
    public void getConfig(RequestCallback<ApiResponse> callback) {

        try {

            Map<String, String> params = new HashMap<String, String>();
            RequestBody body = toRequestBody(params);
            Call<ApiResponse> call = loginService.getLoginQrcode(body);

            this.enqueueCallback(call, callback);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getMessages(String uid, String token, RequestCallback<ApiResponse<List<AccountMsgInfo>>> callback) {

        try {

            Map<String, String> params = new HashMap<String, String>();
            params.put("token", token);
            params.put("uid", uid);
            RequestBody body = toRequestBody(params);
            Call<ApiResponse<List<AccountMsgInfo>>> call = loginService.getMyMessages(body);

            this.enqueueCallback(call, callback);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Uses userService, as getCouponHistory and getPackageList do, so it is not affected by the
     * login host swap.
     */
    public void getCoupons(String uid, String token, RequestCallback<ApiResponse<CouponResultInfo>> callback) {

        try {

            Map<String, String> params = new HashMap<String, String>();
            params.put("token", token);
            params.put("uid", uid);
            RequestBody body = toRequestBody(params);
            Call<ApiResponse<CouponResultInfo>> call = userService.getMyCoupons(body);

            this.enqueueCallback(call, callback);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 使用记录
     *
     * @param uid
     * @param token
     * @param callback
     */
    public void getCouponHistory(String uid, String token, RequestCallback<ApiResponse<CouponResultInfo>> callback) {

        try {

            Map<String, String> params = new HashMap<String, String>();
            params.put("token", token);
            params.put("uid", uid);
            RequestBody body = toRequestBody(params);
            Call<ApiResponse<CouponResultInfo>> call = userService.getNotifyCoupon(body);

            this.enqueueCallback(call, callback);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 查询消息列表
     *
     * @param uid
     * @param token
     * @param callback
     */
    public void getMessageList(String uid, String token, RequestCallback<ApiResponse<List<AccountMsgInfo>>> callback) {

        try {

            Map<String, String> params = new HashMap<String, String>();
            params.put("token", token);
            params.put("uid", uid);
            RequestBody body = toRequestBody(params);
            Call<ApiResponse<List<AccountMsgInfo>>> call = loginService.getNotifyMessages(body);

            this.enqueueCallback(call, callback);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 按JSON计算签名，结果转大写
     *
     * @param params
     * @return
     */
    public final String signGson(SortedMap<String, String> params) {

        // Removing sign first keeps a previously stored sign out of the digest; note that the map
        // passed in is modified.
        params.remove("sign");
        Gson gson = new Gson();
        String json = gson.toJson(params);
        byte[] jsonBytes = json.getBytes();

        String sign = CryptoUtil.digestHex(jsonBytes);

        if (null != sign) {

            sign = sign.toUpperCase();
            return sign;

        } else {

            return "";
        }
    }

    /**
     * Same steps as signGson but with HTML escaping disabled, so "a=b" is hashed literally. The
     * two methods give different signs for values containing characters such as <, >, &, = or '.
     */
    public final String signWithKey(SortedMap<String, String> params) {

        params.remove("sign");

        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        String json = gson.toJson(params);
        byte[] jsonBytes = json.getBytes();
        String sign = CryptoUtil.digestHex(jsonBytes);

        if (null != sign) {

            sign = sign.toUpperCase();
            return sign;

        } else {

            return "";
        }
    }

    /**
     * 请求拼接
     *
     * @param params
     * @return
     */
    public RequestBody toRequestBody(Map<String, String> params) {

        RequestBody body = buildRequestBody(params, "");
        return body;
    }


    /**
     * Scratch map reused by each buildRequestBody call. It is cleared before filling, so it holds
     * only the latest request's entries plus appkey.
     */
    public SortedMap<String, String> sortedParams = new TreeMap<>();

    /**
     * 合并公共参数并签名，生成JSON请求体
     *
     * @param params
     * @return
     */
    public final RequestBody buildRequestBody(Map<String, String> params, String overrideGameId) {

        // The cache is rebuilt only while it is null or empty, so the values captured on the first
        // call persist.
        if (commonParams == null || commonParams.size() == 0) {

            commonParams = new HashMap<>();

            String deviceId = DeviceIdUtil.getDeviceId(context);
            commonParams.put("deviceid", deviceId);
            commonParams.put("gameid", gameId);
            commonParams.put("channelid", channelId);
            commonParams.put("pchannelid", pChannelId);
            commonParams.put("openid", DeviceInfo2.getPlatformCode(context));
            commonParams.put("ismnq", String.valueOf(DeviceInfo2.getEmulatorFlag(context)));
            commonParams.put("sv", "2440");
            commonParams.put("mnqver", DeviceInfo2.getOsVersion());
        }

        // putAll runs before the override so that the override wins over the cached gameid; any
        // gameid, deviceid or channel entry from the caller is replaced by the cached value.
        params.putAll(commonParams);
        if (overrideGameId != null && !overrideGameId.equals("")) {
            params.put("gameid", overrideGameId);
        }

        ParamSigner.prepareParams(params);

        //添加当前时间戳
        params.put("timestamp", "" + System.currentTimeMillis());

        // Null values become "" in the signing copy, while the JSON body is built from params as
        // they are.
        sortedParams.clear();
        for (Map.Entry<String, String> it : params.entrySet()) {

            String key = it.getKey();
            String value = it.getValue() == null ? "" : it.getValue().toString();
            sortedParams.put(key, value);
        }
        //统一参数
        sortedParams.put("appkey", this.appKey);
        // Computed after appkey is added, so the key is part of the digest without being sent.
        String sign = this.signGson(sortedParams);
        params.put("sign", sign);

        JSONObject object = new JSONObject(params);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(mediaType, object.toString());

        return body;
    }

    /**
     * 计算sign
     * 关键是请求参数的key ascii码从小到大
     *
     * @param params
     * @return
     */
    public final String buildSign(Map<String, String> params) {

        Set<String> sortSet = params.keySet();
        List<String> sortList = new ArrayList<String>(sortSet);

        Collections.sort(sortList); // 按key的字符顺序排序。

        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < sortList.size(); i++) {

            String key = sortList.get(i);
            String value = params.get(key);
            //剔除空字符串
            if (value == null || value.equals("")) {

                continue;
            }

            sb.append(key);
            sb.append("=");
            sb.append(URLEncoder.encode(value));
            sb.append("&");
        }
        String str = sb.toString();
        str += "key=" + appKey;
        String sign = CryptoUtil.digestHex(str.getBytes());

        return sign;
    }
}
