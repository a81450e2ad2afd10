/*
 * Keeps one shared account state (init reply, logged-in Session, cached packages, reservations and
 * messages) and turns caller requests into ApiClient calls whose replies come back as numeric
 * codes on listener callbacks. initSdk must succeed, or be marked auto-init, before login and many
 * queries. It resolves the game and channel ids from InitInfo, manifest metadata and two channel
 * override sources, and it queues listeners until the server replies. handleLoginResult is the
 * common end of the login paths: it fills a Session, saves it through AccountFileSystem and
 * refreshes the reservation and package caches. Many later calls read session.sessionId and
 * session.loginInfo, and isResponseOk folds failed replies into code 1001.
 */
package app.account;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.google.gson.Gson;
import com.ld.sdk.account.api.result.ApiResponse;
import com.ld.sdk.account.api.result.BespeakResult;
import com.ld.sdk.account.api.result.CouponResultInfo;
import com.ld.sdk.account.api.result.DetailsResult;
import com.ld.sdk.account.api.result.GameInfoResult;
import com.ld.sdk.account.api.result.InitResult;
import com.ld.sdk.account.api.result.LDQInfoResult;
import com.ld.sdk.account.api.result.LdBitResultInfo;
import com.ld.sdk.account.api.result.LoginResultInfo;
import com.ld.sdk.account.api.result.PackageResultInfo;
import com.ld.sdk.account.api.result.SyncUserInfoResult;
import com.ld.sdk.account.api.result.VerifyCardIdResultInfo;
import com.ld.sdk.account.entry.VerifyCodeType;
import com.ld.sdk.account.entry.info.AccountInfo;
import com.ld.sdk.account.entry.info.AccountMsgInfo;
import com.ld.sdk.account.entry.info.GameInfo;
import com.ld.sdk.account.entry.info.InitInfo;
import com.ld.sdk.account.entry.info.LoginInfo;
import com.ld.sdk.account.entry.info.Session;
import com.ld.sdk.account.entry.info.VipInfo;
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
import com.ld.sdk.account.listener.RequestCallback;
import com.ld.sdk.account.listener.RequestListener;
import com.ld.sdk.account.listener.UploadImageListListener;
import com.ld.sdk.account.listener.UploadImageListener;
import com.ld.sdk.account.listener.VerifyCodeCallback;
import com.ld.sdk.account.listener.VipInfoListener;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import app.session.SessionStore;
import app.userstore.ChannelUtils;
import app.userstore.ExternalMapStore;
import app.log.Logger2;

public class AccountManager2 {
  public static final String TAG = "AccountMgr";
  /**
   * Copied from initResult.quickReg on a successful init reply; 0 until then.
   */
  public int quickReg;
  /**
   * Checked by login and many requests. It is set by a successful init reply, or early by initSdk
   * when InitInfo.isAutoInit is true, and this class never sets it back to false.
   */
  public boolean initialized = false;
  /**
   * Listeners waiting for the init reply; notifyInitListeners calls each one once and then drops
   * it.
   */
  public List<RequestListener> initListeners = new ArrayList<>();
  /**
   * True while an init request is in flight, so repeated initSdk calls only queue their listener
   * instead of sending another request.
   */
  public boolean initializing = false;
  /**
   * The active session; isLoggedIn needs it non-null with isLogin set. logout keeps the object but
   * clears isLogin.
   */
  public Session session;
  /**
   * Cached packages from the server's receivedlist, with local additions inserted at the front;
   * hasPackage and getPackageCodeById read it.
   */
  public List<PackageResultInfo.DataBean.ReceivedlistBean> packageList;
  /**
   * Holds the server's unreceivedlist as stored by queryPackages; addReceivedPackage reuses a bean
   * from it when the id matches.
   */
  public List<PackageResultInfo.DataBean.ReceivedlistBean> receivedList;
  public InitResult initResult;
  public Context context;
  public LoginListener loginListener;
  /**
   * Reserved game ids as strings. queryUploadedImages replaces the list and bespeakGame extends
   * it.
   */
  public List<String> bespeakIds;
  /**
   * Callers waiting on one shared details request; a non-empty list means a request is in flight.
   */
  public List<LdBitDetailsListener> detailsListeners;
  /**
   * Message cache; queryMessages hands it to a listener without a request when it is non-empty.
   */
  public List<AccountMsgInfo> msgList;
  public static AccountManager2 instance;
  /**
   * Current user id, kept apart from session.sessionId: loginByUserName sets only this field, and
   * sendVerifyCode, bindPhone and verifyRealName read it.
   */
  public String sessionId;
  /**
   * Resolved by initSdk together with the two channel fields below; the empty string means not yet
   * resolved.
   */
  public String gameId = "";
  public String channelId = "";
  public String sunChannelId = "";
  /**
   * Boolean manifest flag read in initSdk; false when the key is absent.
   */
  public boolean baiduClosed;

  /**
   * Default passed to Bundle.getInt, so a missing int metadata key can be told apart from a real
   * value.
   */
  public static final int NO_VALUE = -1;

  /**
   * Creates the shared instance on first use; synchronized so two threads calling it first cannot
   * both construct one.
   */
  public static synchronized AccountManager2 getInstance() {
    if (instance == null) {
      instance = new AccountManager2();
    }
    return instance;
  }

  /**
   * Maps a verification type to the key sent with the SMS request. Both login types share "login",
   * and unmapped types give "". type must not be null, since switching on a null enum throws
   * NullPointerException.
   */
  public static String getVerifyTypeKey(VerifyCodeType type) {
    String key = "";
    switch (type) {
      case TYPE_FIND_PASSWORD_CODE:
        key = "pwd";
        break;
      case TYPE_BANG_PHONE_CODE:
        key = "bindphone";
        break;
      case TYPE_UNBIND_PHONE_CODE:
        key = "modifyphone";
        break;
      case TYPE_USER_GET_VERIFY_SMS_PHONE:
      case TYPE_USER_GET_PHONE_LOGIN_VERIFY_SMS:
        key = "login";
        break;
      case TYPE_RECEIVE_PACKAGE:
        key = "package";
        break;
      case TYPE_LOGOFF_ACCOUNT:
        key = "cancel";
        break;
      default:
        break;
    }
    return key;
  }

  /**
   * Handles the init reply. Success stores initResult and quickReg and reports 1000 with the
   * server message; a failed or missing reply reports 1001. In every case the waiting listeners
   * are notified and cleared.
   */
  public final void onInitResponse(ApiResponse<InitResult> response) {
    // Cleared first so that, after a failure, another initSdk call sends a fresh request instead
    // of waiting forever.
    initializing = false;
    if (response == null) {
      notifyInitListeners(1001, "网络异常！");
      return;
    }
    if (response.isSuccess()) {
      initialized = true;
      initResult = response.data;
      quickReg = initResult.quickReg;
      notifyInitListeners(1000, response.message);
    } else {
      notifyInitListeners(1001, response.message);
    }
  }

  /**
   * Resolves the game and channel ids, configures ApiClient and sends one init request. Listeners
   * queue in initListeners: the first call with valid InitInfo sends the request, later calls wait
   * for the same reply, and once initialized a call answers 1000 at once without touching the
   * network.
   */
  public void initSdk(Context context, InitInfo initInfo, RequestListener listener) {

    // An already initialized SDK answers synchronously, and the listener is not queued.
    if (isInitialized()) {
      listener.callback(1000, "初始化成功");
      return;
    }

    // Queued before the checks below, so a 1004 or configuration error also reaches every listener
    // already waiting.
    initListeners.add(listener);

    if (initializing) {
      return;
    }

    // A missing or empty appSecret fails every queued listener with 1004 and leaves initializing
    // false, so a corrected call can retry.
    if (initInfo == null
        || initInfo.appSecret == null
        || initInfo.appSecret.equals("")) {
      notifyInitListeners(1004, "参数错误！");
      return;
    }

    // Stored before any request, since ApiClient and the callbacks below read this context.
    this.context = context;

    SessionStore.getInstance(context);
    UrlConfig.getInstance().applyInitInfo(initInfo);

    // Ids given in InitInfo win; manifest metadata is read only when InitInfo.gameId is null or
    // empty.
    if (initInfo.gameId != null && !initInfo.gameId.equals("")) {
      gameId = initInfo.gameId;
      channelId = initInfo.channel;
      sunChannelId = initInfo.sunChannel;
    } else {
      PackageManager packageManager;
      try {
        packageManager = context.getPackageManager();
        if (packageManager != null) {
          ApplicationInfo applicationInfo =
              packageManager.getApplicationInfo(
                  context.getPackageName(), PackageManager.GET_META_DATA);
          if (applicationInfo != null && applicationInfo.metaData != null) {
            // Integer metadata is tried first, with the second game-id key as fallback.
            // Bundle.getInt returns NO_VALUE when a key is absent or holds a non-int value.
            int gId = applicationInfo.metaData.getInt("LD_GAME_ID", NO_VALUE);
            if (gId == NO_VALUE) {
              gId = applicationInfo.metaData.getInt("GAME_ID", NO_VALUE);
            }

            int cId = applicationInfo.metaData.getInt("CHANNEL_ID", NO_VALUE);
            int sunId = applicationInfo.metaData.getInt("SUN_CHANNEL_ID", NO_VALUE);
            // The int values are used only when all three are present; otherwise all three are
            // reread as strings. Example: an int game id with string channel values takes the
            // string path, where the int-typed game key reads as "", so init fails with 2000
            // unless GAME_ID holds a string.
            if (gId != NO_VALUE && cId != NO_VALUE && sunId != NO_VALUE) {
              gameId = String.valueOf(gId);
              channelId = String.valueOf(cId);
              sunChannelId = String.valueOf(sunId);
            } else {
              gameId = applicationInfo.metaData.getString("LD_GAME_ID", "");
              if (gameId.equals("")) {
                gameId = applicationInfo.metaData.getString("GAME_ID", "");
              }
              channelId = applicationInfo.metaData.getString("CHANNEL_ID", "");
              sunChannelId = applicationInfo.metaData.getString("SUN_CHANNEL_ID", "");
            }

            baiduClosed = applicationInfo.metaData.getBoolean("LD_CLOSE_BAIDU", false);

            // Any id still empty after the metadata read is a configuration error, reported to all
            // queued listeners as 2000.
            if (gameId.equals("") || channelId.equals("") || sunChannelId.equals("")) {
              notifyInitListeners(2000, "游戏渠道配置错误！");
              return;
            }
          }
        }
      } catch (Exception e) {
        // Any exception while reading metadata, such as NameNotFoundException from
        // getApplicationInfo, is reported as 2001 and stops init.
        e.printStackTrace();
        notifyInitListeners(2001, "游戏渠道配置异常！");
        return;
      }
    }

    // Two override sources follow, the later one winning: a stored value keyed by package name
    // beats ChannelUtils, and both beat InitInfo and metadata. Each value has the form
    // "channel-subchannel": "12-34" gives channelId "12" and sunChannelId "34", extra parts are
    // ignored, and a value with no '-' is skipped.
    String infoStr = ChannelUtils.getChannelInfo(context);
    if (infoStr != null && !infoStr.equals("")) {
      String[] info = infoStr.split("-");
      if (info.length >= 2) {
        channelId = info[0];
        sunChannelId = info[1];
      }
    }
    // Same split rules as above; these sources override only the channel ids, never gameId.
    String key = context.getPackageName();
    infoStr = ExternalMapStore.getStoredValue(context, key);
    if (infoStr != null && !infoStr.equals("")) {
      String[] info = infoStr.split("-");
      if (info.length >= 2) {
        channelId = info[0];
        sunChannelId = info[1];
      }
    }

    Logger2.log(TAG, "gameId:" + this.gameId);
    Logger2.log(TAG, "channelId:" + this.channelId);
    Logger2.log(TAG, "sunChannelId:" + this.sunChannelId);

    // ApiClient gets the final ids and the appSecret before initSdk sends the request.
    ApiClient.getInstance(context).configure(this.gameId, this.channelId, this.sunChannelId, initInfo.appSecret);

    // With isAutoInit the SDK counts as initialized before the reply arrives, so login and other
    // gated calls proceed at once and later initSdk calls answer 1000 immediately; the reply still
    // fills initResult.
    if (initInfo.isAutoInit) initialized = true;
    initializing = true;
    ApiClient.getInstance(context).initSdk(new RequestCallback<ApiResponse<InitResult>>() {
      @Override
      public void callback(ApiResponse<InitResult> initResultApiResponse,
                           Throwable throwable) {
        // The "init" request tag is cancelled when the reply arrives, before the response is
        // handled.
        ApiClient.getInstance(AccountManager2.this.context).cancelRequest("init");

        onInitResponse(initResultApiResponse);
      }
    });
  }

  /**
   * Returns initResult.isrealauth, or 0 before any successful init reply.
   */
  public int getRealAuth(){
    return initResult != null ? initResult.isrealauth : 0;
  }

  /**
   * Calls every queued listener with the same code and message, then empties the queue, so each
   * listener hears about one init attempt only.
   */
  public final void notifyInitListeners(int result, String info) {
    if (initListeners == null || initListeners.size() <= 0) return;

    for (RequestListener l : initListeners) {
      l.callback(result, info);
    }
    initListeners.clear();
  }

  /**
   * Parses a login reply supplied as JSON with Gson and runs it through handleLoginResult with an
   * empty username. Gson gives null for empty input, which is reported as 1001; malformed JSON
   * throws JsonSyntaxException to the caller.
   */
  public void loginWithJson(String json, LoginListener callback) {
    LoginResultInfo info = new Gson().fromJson(json, LoginResultInfo.class);

    handleLoginResult(info, "", callback);
  }

  /**
   * Requires init, else 2002. When InputValidator rejects loginInfo the method returns without
   * calling the callback here. The reply cancels the "login" tag and goes to handleLoginResult
   * with loginInfo.username.
   */
  public void login(LoginInfo loginInfo, LoginListener callback) {

    if (!isInitialized()) {
      callback.callback(2002, "用户未初始化！", null);
      return;
    }
    if (!InputValidator.validateLoginInfo(loginInfo, callback)) {
      return;
    }

    ApiClient.getInstance(context).login(loginInfo, new RequestCallback<LoginResultInfo>() {
      @Override
      public void callback(LoginResultInfo loginResultInfo, Throwable throwable) {
        ApiClient.getInstance(context).cancelRequest("login");

        handleLoginResult(loginResultInfo, loginInfo.username, callback);
      }
    });
  }

  /**
   * Only cancels any pending request tagged "login".
   */
  public void recordLoginEvent() {
    ApiClient.getInstance(context).cancelRequest("login");
  }


  /**
   * Tells the server the session ends; the reply is ignored, so the local logout does not wait for
   * it.
   */
  public final void notifyLogout() {
    if (session == null) return;

    ApiClient.getInstance(context).logout(session.sessionId, session.loginInfo, new RequestCallback<ApiResponse>() {
      @Override
      public void callback(ApiResponse apiResponse, Throwable throwable) {

      }
    });
  }

  /**
   * Ends the local login. Code 88 turns into 2 and 89 stays; both skip the autoLogin reset. Any
   * other code sets autoLogin to 0 and saves the session when it has a token. loginListener then
   * hears every code except 89. Example: logout(88) reports 2; logout(5) resets autoLogin, saves
   * and reports 5.
   */
  public void logout(int code) {
    if (!isLoggedIn()) return;

    try {
      notifyLogout();

      // The session object is kept with isLogin false, so getSession still returns it.
      session.isLogin = false;
      // Clears all four caches so the next account starts empty; the later clearCachedLists call
      // covers only part of this.
      msgList = null;
      packageList = null;
      receivedList = null;
      bespeakIds = null;

      // For game ids 58 and 12345 a logout broadcast is sent, delivered only within this app's
      // package because of setPackage.
      if (gameId != null && (gameId.equals("58") || gameId.equals("12345")) && context != null) {
        Intent intent = new Intent();
        intent.setAction("com.ld.sdk.USER_LOGOUT");
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
      }

      clearCachedLists();

      if (code == 88 || code == 89) {
        if (code != 89) code = 2;
      } else {
        session.autoLogin = 0;
        if (session.loginInfo != null && !session.loginInfo.equals("")) {
          AccountFileSystem.getInstance().saveSessionAsync(context, session);
        }
      }

      if (loginListener != null && code != 89) {
        if (code == 3) {
          loginListener.callback(code, "注销账号", session);
        } else {
          loginListener.callback(code, code == 2 ? "退出登录" : "退出游戏", session);
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public Context getContext() {
    return context;
  }

  /**
   * Adopts a session only when none is logged in, returning false otherwise. It marks the session
   * logged in and copies its id into sessionId, without saving it to storage.
   */
  public boolean setSession(Session session) {
    if (isLoggedIn()) return false;

    this.session = session;
    sessionId = session.sessionId;
    session.isLogin = true;
    return true;
  }

  public String getGameId() {
    return gameId;
  }

  public String getChannelId() {
    return channelId;
  }

  public String getSunChannelId() {
    return sunChannelId;
  }

  public boolean isInitialized() {
    return initialized;
  }

  public boolean isLoggedIn() {
    return session != null && session.isLogin;
  }

  public boolean isPayLimited() {
    return initResult != null && initResult.ispaylimit == 1;
  }

  public boolean isBaiduClosed() {
    return baiduClosed;
  }

  /**
   * False when logged out or when no package list is cached; otherwise a linear scan by id.
   */
  public boolean hasPackage(int packageId) {
    if (!isLoggedIn() || packageList == null) return false;

    for (PackageResultInfo.DataBean.ReceivedlistBean bean : packageList) {
      if (bean.id == packageId) {
        return true;
      }
    }

    return false;
  }

  /**
   * Ids are compared as text, so 7 matches "7" but not "07".
   */
  public boolean isBespeaked(int gameId) {
    if (bespeakIds == null) return false;

    for (String id : bespeakIds) {
      if (id.equals("" + gameId)) {
        return true;
      }
    }

    return false;
  }

  /**
   * Returns the code of the first entry whose id text equals packageId, or "" when none matches;
   * because addReceivedPackage inserts at the front, the newest entry wins.
   */
  public String getPackageCodeById(String packageId) {
    String code = "";
    if (packageList != null) {
      for (PackageResultInfo.DataBean.ReceivedlistBean bean : packageList) {
        if (packageId.equals("" + bean.id)) {
          code = bean.packageCode;
          break;
        }
      }
    }
    return code;
  }

  /**
   * Records a package as received at the front of packageList. A matching bean from receivedList
   * that is not yet in packageList is moved in unchanged and the method returns; otherwise a new
   * bean is built from the arguments. Exceptions are printed and swallowed.
   */
  public void addReceivedPackage(int id, String gameName, String packageCode, String packageDesc) {
    try {
      if (packageList == null) {
        packageList = new ArrayList<>();
      }

      if (receivedList != null && receivedList.size() > 0) {
        for (PackageResultInfo.DataBean.ReceivedlistBean bean : receivedList) {
          if (bean.id == id && !packageList.contains(bean)) {
            packageList.add(0, bean);
            return;
          }
        }
      }

      PackageResultInfo.DataBean.ReceivedlistBean bean = new PackageResultInfo.DataBean.ReceivedlistBean();
      bean.id = id;
      bean.gameName = gameName;
      bean.packageCode = packageCode;
      bean.packageDesc = packageDesc;
      packageList.add(0, bean);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public boolean isUpdateRequired() {
    return initResult != null && initResult.isupdate == 1;
  }

  public String getAppDownloadUrl() {
    return initResult != null ? initResult.appdownloadurl : null;
  }

  public InitResult getInitResult() {
    return initResult;
  }

  /**
   * Falls back to the first session held by SessionStore without adopting it, so isLoggedIn does
   * not change; returns null when nothing is stored.
   */
  public Session getSession() {
    if (session != null) {
      return session;
    } else {
      Session[] sessions = SessionStore.getInstance(context).getAllSessions();

      if (sessions == null || sessions.length < 1) {
        return null;
      }
      return sessions[0];
    }
  }


  /**
   * Checks the token with the server. It needs only a non-null session, not isLogin, and reports
   * 1000 with the server message once isResponseOk passes.
   */
  public void refreshUserState(RequestListener listener) {
    if (session == null) {
      listener.callback(1001, "未登录");
      return;
    }
    ApiClient.getInstance(context).checkToken(session.sessionId, session.loginInfo, new RequestCallback<ApiResponse>() {
      @Override
      public void callback(ApiResponse apiResponse, Throwable throwable) {
        if (!isResponseOk(apiResponse, listener)) return;
        listener.callback(1000, apiResponse.message);
      }
    });
  }

  /**
   * Sends an SMS code after the init and phone checks. InputValidator.validatePhone returns "" for
   * a valid number, and any other text is passed back with 1004. Only reply code 200 counts as
   * sent.
   */
  public void sendVerifyCode(String phone, VerifyCodeType t, RequestListener listener) {
    if (!isInitialized()) {
      listener.callback(1001, "用户未初始化！");
      return;
    }

    String info = InputValidator.validatePhone(phone);
    if (!info.equals("")) {
      listener.callback(1004, info);
      return;
    }

    String type = getVerifyTypeKey(t);
    ApiClient.getInstance(context).sendSmsCode(phone, type, sessionId, new RequestCallback<ApiResponse>() {
      @Override
      public void callback(ApiResponse apiResponse, Throwable throwable) {
        if (apiResponse != null && apiResponse.code == 200) {
          listener.callback(1000, apiResponse.message);
        } else {
          listener.callback(1001, apiResponse == null ? "网络异常！" : apiResponse.message);
        }
      }
    });
  }

  /**
   * Same flow as sendVerifyCode, but it also passes the reply data as text: a String as is, a
   * Double through String.valueOf (60.0 becomes "60.0"), and anything else as "".
   */
  public void sendVerifyCodeWithData(String phone, VerifyCodeType t, VerifyCodeCallback listener) {
    if (!isInitialized()) {
      listener.callback(1001, "用户未初始化！", "");
      return;
    }

    String info = InputValidator.validatePhone(phone);
    if (!info.equals("")) {
      listener.callback(1004, info, "");
      return;
    }

    String type = getVerifyTypeKey(t);
    ApiClient.getInstance(context).sendSmsCode(phone, type, sessionId, new RequestCallback<ApiResponse>() {
      @Override
      public void callback(ApiResponse apiResponse, Throwable throwable) {
        if (apiResponse != null && apiResponse.code == 200) {
          if (apiResponse.data instanceof String) {
            listener.callback(1000, apiResponse.message, (String) apiResponse.data);
          } else if (apiResponse.data instanceof Double) {
            listener.callback(1000, apiResponse.message, String.valueOf(apiResponse.data));
          } else {
            listener.callback(1000, apiResponse.message, "");
          }

        } else {
          listener.callback(1001, apiResponse == null ? "网络异常！" : apiResponse.message, "");
        }
      }
    });
  }

  public int getQuickReg() {
    return quickReg;
  }

  /**
   * Validates phone, password and code, then sends them through ApiClient.resetPasswordByPhone;
   * saveLoginInfo handles the reply and stores a returned token when a user is logged in.
   */
  public void registerAccount(AccountInfo info, RequestListener listener) {
    if (!isInitialized()) {
      listener.callback(2002, "用户未初始化！");
      return;
    }
    String msg = InputValidator.validateRegister(info.phone, info.password, info.verifyCode);
    if (!msg.equals("")) {
      listener.callback(1004, msg);
      return;
    }
    ApiClient.getInstance(context).resetPasswordByPhone(info.phone, info.password, info.verifyCode, new RequestCallback<ApiResponse>() {
      @Override
      public void callback(ApiResponse apiResponse, Throwable throwable) {
        saveLoginInfo(apiResponse, listener);
      }
    });

  }

  /**
   * id 0 means the store game id from the init reply. The listener gets null when the SDK is not
   * initialized or no init reply exists; otherwise it gets the result of GameInfoResult.parseJson.
   */
  public void queryGameInfo(int id, final GameInfoListener listener) {
    if (!isInitialized()) {
      listener.listener(null);
      return;
    }
    if (id == 0) {
      if (initResult == null) {
        listener.listener(null);
        return;
      }
      id = initResult.ldstoregameid;
    }

    ApiClient.getInstance(context).getGameInfo(id, new ResultCallback() {
      @Override
      public void callback(String json) {
        GameInfoResult result = GameInfoResult.parseJson(json);
        listener.listener(result);
      }
    });
  }

  /**
   * Reserves a game with the current session. On code 0, and only when a listener is given, the id
   * is added to bespeakIds once, so isBespeaked reflects it without a refetch.
   */
  public void bespeakGame(final String id, final RequestListener listener) {
    ApiClient.getInstance(context).reserveGame(id, session.sessionId, session.loginInfo, new ResultCallback() {
      @Override
      public void callback(String json) {
        BespeakResult result = BespeakResult.parse(json);
        if (listener != null) {
          if (result.code == 0) {
            if (bespeakIds == null) bespeakIds = new ArrayList<>();
            if (!bespeakIds.contains(id)) {
              bespeakIds.add(id);
            }
          }
          listener.callback(result.code, result.info);
        }
      }
    });
  }

  /**
   * Fetches the reservation list through ApiClient.getReservationList, and on code 0 replaces
   * bespeakIds with it. A null listener is allowed; handleLoginResult uses it that way to fill the
   * cache.
   */
  public void queryUploadedImages(final UploadImageListListener listener) {
    ApiClient.getInstance(context).getReservationList(session.sessionId,
        session.loginInfo, new ResultCallback() {
          @Override
          public void callback(String json) {
            BespeakResult result = BespeakResult.parse(json);
            if (result.code == 0) {
              bespeakIds = result.list;
            }
            if (listener != null) {
              listener.callBack(result.code, result.info, result.list);
            }

          }
        });
  }

  /**
   * A listener is served a non-empty cache without a request, while a null listener always
   * triggers a fetch that only refreshes msgList.
   */
  public void queryMessages(final MsgListener listener) {
    // 没有回调时即使未登录也会发起请求
    if ((!isInitialized() || !isLoggedIn()) && listener != null) {
      listener.callback(null);
      return;
    }
    if (msgList != null && msgList.size() > 0) {
      if (listener != null) {
        listener.callback(msgList);
        return;
      }
    }
    ApiClient.getInstance(context).getMessages(session.sessionId,
        session.loginInfo, new RequestCallback<ApiResponse<List<AccountMsgInfo>>>() {
          @Override
          public void callback(ApiResponse<List<AccountMsgInfo>> listApiResponse, Throwable throwable) {

            if (listApiResponse != null && listApiResponse.isSuccess()) {
              msgList = listApiResponse.data;
              if (msgList != null && msgList.size() > 0) {
                // 移除第一条 msgType 为 4 的消息
                for (AccountMsgInfo info : msgList) {
                  // The break right after remove is required: continuing a for-each after a
                  // structural change throws ConcurrentModificationException.
                  if (info.msgType == 4) {
                    msgList.remove(info);
                    break;
                  }
                }
              }

              if (listener != null) {
                listener.callback(msgList);
              }
            } else {
              if (listener != null) {
                listener.callback(null);
              }
            }
          }
        });
  }

  /**
   * Fetches message history without touching msgList; null means logged out or a failed reply.
   */
  public void queryMessageHistory(final MsgListener listener) {
    if (!isLoggedIn()) {
      listener.callback(null);
      return;
    }

    ApiClient.getInstance(context).getMessageList(session.sessionId,
        session.loginInfo, new RequestCallback<ApiResponse<List<AccountMsgInfo>>>() {
          @Override
          public void callback(ApiResponse<List<AccountMsgInfo>> listApiResponse, Throwable throwable) {
            if (listApiResponse != null && listApiResponse.isSuccess()) {
              if (listener != null) {
                listener.callback(listApiResponse.data);
              }
            } else {
              if (listener != null) {
                listener.callback(null);
              }
            }
          }
        });
  }

  /**
   * Fetches config through ApiClient.getConfig and passes its data, cast to String, as the message
   * with code 1000.
   */
  public void getQrCode(RequestListener listener) {
    ApiClient.getInstance(context).getConfig(new RequestCallback<ApiResponse>() {
      @Override
      public void callback(ApiResponse apiResponse, Throwable throwable) {
        if (apiResponse != null && apiResponse.isSuccess()) {
          listener.callback(1000, (String) apiResponse.data);
        } else {
          listener.callback(1001, apiResponse == null ? "获取二维码失败" : apiResponse.message);
        }
      }
    });
  }

  /**
   * The "qrcode_login" tag is cancelled on reply. Only a code-200 reply with data reaches
   * handleLoginResult; other replies report their own code, or 1001 when the reply is missing.
   */
  public void loginByQrCode(LoginInfo loginInfo, LoginListener listener) {
    ApiClient.getInstance(context).qrcodeLogin(loginInfo, new RequestCallback<LoginResultInfo>() {
      @Override
      public void callback(LoginResultInfo loginResultInfo, Throwable throwable) {
        ApiClient.getInstance(context).cancelRequest("qrcode_login");

        if (loginResultInfo != null && loginResultInfo.code == 200 && loginResultInfo.data != null) {
          handleLoginResult(loginResultInfo, "", listener);
        } else {
          if (loginResultInfo != null) {
            listener.callback(loginResultInfo.code, loginResultInfo.message, null);
          } else {
            listener.callback(1001, "网络异常", null);
          }
        }
      }
    });
  }

  /**
   * Pushes user name, nickname, avatar and sign to the server; the parsed reply is discarded.
   */
  public final void syncUserInfo(Session session) {
    ApiClient.getInstance(context).syncUser(session.sessionId, session.userName, session.nickName,
        session.avatarUrl, session.sign, new ResultCallback() {
          @Override
          public void callback(String json) {
            SyncUserInfoResult.parseJson(json);
          }
        });
  }

  /**
   * Forwards a name/value pair with the session id and store game id, each "" when unavailable.
   * The listener gets code 0 and the raw reply JSON whatever it contains.
   */
  public void requestGameData(String name, String value, RequestListener listener) {
    String sid = session != null ? session.sessionId : "";
    String gid = initResult != null ? "" + initResult.ldstoregameid : "";
    ApiClient.getInstance(context).requestGameData(name, value, sid, gid, new ResultCallback() {
      @Override
      public void callback(String json) {
        listener.callback(0, json);
      }
    });
  }

  /**
   * Feedback images upload with article id 0 under the "appimg/feedback/" prefix; the next method
   * uses the given article id under "appimg/article/".
   */
  public void uploadFeedbackImages(List<String> paths, OSSProgressCallback<PutObjectRequest> listener,
                                   UploadImageListListener requestListener) {
    ImageUploader.getInstance().uploadImageList(paths, 0, "appimg/feedback/", listener, requestListener);
  }

  public void uploadArticleImages(List<String> paths, int articleId, OSSProgressCallback<PutObjectRequest> listener,
                                  UploadImageListListener requestListener) {
    ImageUploader.getInstance().uploadImageList(paths, articleId, "appimg/article/", listener, requestListener);
  }

  public void uploadAvatarImage(String path, OSSProgressCallback<PutObjectRequest> listener,
                                UploadImageListener requestListener) {
    // Delegates to ImageUploader.uploadFeedbackImage with the single path.
    ImageUploader.getInstance().uploadFeedbackImage(path, listener, requestListener);
  }

  public void uploadIdImage(String path, OSSProgressCallback<PutObjectRequest> listener,
                            UploadImageListener requestListener) {
    // Delegates to ImageUploader.uploadVideo with the single path.
    ImageUploader.getInstance().uploadVideo(path, listener, requestListener);
  }

  public void uploadIndexedImage(String path, int index, OSSProgressCallback<PutObjectRequest> listener,
                                 UploadImageListener requestListener) {
    // Delegates to ImageUploader.uploadArticleImage, passing index through.
    ImageUploader.getInstance().uploadArticleImage(path, index, listener, requestListener);
  }

  public void uploadGameImage(String path, OSSProgressCallback<PutObjectRequest> listener,
                              UploadImageListener requestListener) {
    // Delegates to ImageUploader.uploadAvatar with the single path.
    ImageUploader.getInstance().uploadAvatar(path, listener, requestListener);
  }

  /**
   * Hands the cached packageList, possibly null, to the callback synchronously, without a request.
   */
  public void getPackages(PackageCallback packageCallback) {
    packageCallback.callback(packageList);
  }

  /**
   * The callback gets a copy of the server's unreceived list, also stored in receivedList, while
   * the received list goes to packageList. The callback runs before packageList is replaced, so
   * during it packageList still holds the previous value.
   */
  public void queryPackages(PackageCallback callback) {
    if (!isLoggedIn()) {
      callback.callback(null);
      return;
    }
    ApiClient.getInstance(context).getPackageList(session.sessionId, session.loginInfo,
        new RequestCallback<PackageResultInfo>() {
          @Override
          public void callback(PackageResultInfo packageResultInfo, Throwable throwable) {
            if (packageResultInfo == null) {
              if (callback != null) {
                callback.callback(null);
              }
              return;
            }

            if (packageResultInfo.isSuccess()) {
              List<PackageResultInfo.DataBean.ReceivedlistBean> list = new ArrayList<>();
              List<PackageResultInfo.DataBean.ReceivedlistBean> unreceivedList =
                  packageResultInfo.data.unreceivedlist;
              if (unreceivedList != null) {
                list.addAll(unreceivedList);
              }
              receivedList = list;

              if (callback != null) {
                callback.callback(list);
              }
            } else {
              if (callback != null) {
                callback.callback(null);
              }
            }

            // Entries for the store game id move to the front with add(0), which reverses their
            // order: [A(5), B(9), C(5)] with id 5 becomes [C, A, B]. Without an init reply the
            // server order is kept.
            if (packageResultInfo.isSuccess() && packageResultInfo.data.receivedlist != null) {
              if (initResult != null) {
                List<PackageResultInfo.DataBean.ReceivedlistBean> list = new ArrayList<>();
                for (PackageResultInfo.DataBean.ReceivedlistBean bean : packageResultInfo.data.receivedlist) {
                  if (bean.gameid == initResult.ldstoregameid) {
                    list.add(0, bean);
                  } else {
                    list.add(bean);
                  }
                }
                packageList = list;
              } else {
                packageList = packageResultInfo.data.receivedlist;
              }
            }
          }
        });
  }

  /**
   * Needs init and login; null covers a logged-out user and a failed reply alike.
   */
  public void queryVipInfo(final VipInfoListener listener) {
    if (!isInitialized() || !isLoggedIn()) {
      listener.callback(null);
      return;
    }

    ApiClient.getInstance(context).getVipInfo(session.sessionId, session.loginInfo,
        new RequestCallback<ApiResponse<VipInfo>>() {
          @Override
          public void callback(ApiResponse<VipInfo> vipInfoApiResponse, Throwable throwable) {

            if (listener == null) return;

            if (vipInfoApiResponse != null && vipInfoApiResponse.isSuccess()) {
              listener.callback(vipInfoApiResponse.data);
            } else {
              listener.callback(null);
            }
          }
        });
  }

  /**
   * Coupons and used coupons follow one pattern: data on success, null when logged out or when the
   * reply fails.
   */
  public void queryCoupons(final CouponCallback callback) {
    if (!isLoggedIn()) {
      callback.callback(null);
      return;
    }

    ApiClient.getInstance(context).getCoupons(session.sessionId, session.loginInfo, new RequestCallback<ApiResponse<CouponResultInfo>>() {
      @Override
      public void callback(ApiResponse<CouponResultInfo> response, Throwable throwable) {
        if (response != null && response.isSuccess()) {
          if (callback != null) callback.callback(response.data);
        } else {
          if (callback != null) callback.callback(null);
        }
      }
    });
  }

  public void queryUsedCoupons(CouponCallback callback) {
    if (!isLoggedIn()) {
      callback.callback(null);
      return;
    }

    ApiClient.getInstance(context).getCouponHistory(session.sessionId, session.loginInfo, new RequestCallback<ApiResponse<CouponResultInfo>>() {
      @Override
      public void callback(ApiResponse<CouponResultInfo> response, Throwable throwable) {
        if (response != null && response.isSuccess()) {
          if (callback != null) callback.callback(response.data);
        } else {
          if (callback != null) callback.callback(null);
        }
      }
    });
  }

  /**
   * Uploads role info; success is reported with code 0 rather than 1000.
   */
  public void uploadGameInfo(GameInfo info, final RequestListener listener) {
    ApiClient.getInstance(context).uploadRoleInfo(session.sessionId, session.loginInfo, info,
        new RequestCallback<ApiResponse>() {
          @Override
          public void callback(ApiResponse apiResponse, Throwable throwable) {

            if (!isResponseOk(apiResponse, listener)) {
              return;
            }

            if (listener != null) {
              listener.callback(0, apiResponse.message);
            }

          }
        });
  }

  /**
   * Claims a package. The third callback argument is the packageCode of the first returned entry,
   * or "" when none; a missing reply gives -2.
   */
  public void receiveGift(String type, String game, String msg,
                          final ReceiveGiftCallback receiveGiftCallback) {
    ApiClient.getInstance(context).receivePackage(type, game, msg, session.sessionId, session.loginInfo,
        new RequestCallback<ApiResponse<List<PackageResultInfo.DataBean.ReceivedlistBean>>>() {
          @Override
          public void callback(ApiResponse<List<PackageResultInfo.DataBean.ReceivedlistBean>>
                                   apiResponse, Throwable throwable) {

            if (apiResponse != null) {
              String code = "";
              if (apiResponse.data != null && apiResponse.data.size() > 0){
                code = apiResponse.data.get(0).packageCode;
              }
              receiveGiftCallback.callback(apiResponse.code, apiResponse.message, code);
            } else {
              receiveGiftCallback.callback(-2, "网络错误", "");
            }

          }
        });
  }

  /**
   * Password login that only records the returned uid in sessionId. No Session is built, so
   * isLoggedIn does not change, but calls reading sessionId, such as bindPhone or verifyRealName,
   * work after it.
   */
  public void loginByUserName(final AccountInfo info, final RequestListener listener) {
    if (!initialized) {
      listener.callback(2002, "用户未初始化！");
      return;
    }
    String msg = InputValidator.validateUserNameLogin(info.userName, info.password, info.confirmNewPwd);
    if (!msg.equals("")) {
      listener.callback(1004, msg);
      return;
    }

    ApiClient.getInstance(context).loginByPassword(info, new RequestCallback<LoginResultInfo>() {
      @Override
      public void callback(LoginResultInfo loginResultInfo, Throwable throwable) {
        if (loginResultInfo != null && loginResultInfo.code == 200 && loginResultInfo.data != null) {
          sessionId = loginResultInfo.data.uid;
          listener.callback(1000, loginResultInfo.message);
        } else {
          listener.callback(1001, loginResultInfo == null ? "网络异常！" : loginResultInfo.message);
        }
      }
    });
  }

  /**
   * Sends pwd through ApiClient.cancelQrcodeLogin with the session token; success gives 1000,
   * failures come from isResponseOk.
   */
  public void setPayPassword(String pwd, final RequestListener listener) {
    if (!isLoggedIn()) {
      listener.callback(1001, "未登录");
      return;
    }

    ApiClient.getInstance(context).cancelQrcodeLogin(session.sessionId, session.loginInfo, pwd,
        new RequestCallback<ApiResponse>() {
          @Override
          public void callback(ApiResponse apiResponse, Throwable throwable) {
            if (!isResponseOk(apiResponse, listener)) {
              return;
            }

            listener.callback(1000, apiResponse.message);
          }
        });
  }

  /**
   * Same shape as setPayPassword, but through ApiClient.confirmQrcodeLogin.
   */
  public void setPassword(String pwd, final RequestListener listener) {
    if (!isLoggedIn()) {
      listener.callback(1001, "未登录");
      return;
    }

    ApiClient.getInstance(context).confirmQrcodeLogin(session.sessionId, session.loginInfo, pwd,
        new RequestCallback<ApiResponse>() {
          @Override
          public void callback(ApiResponse apiResponse, Throwable throwable) {
            if (!isResponseOk(apiResponse, listener)) {
              return;
            }

            listener.callback(1000, apiResponse.message);
          }
        });
  }

  /**
   * Success here is reply code 21, not 200, so isResponseOk is not used; any other code gives
   * 1001.
   */
  public void checkRealNameStatus(String appid, final RequestListener listener) {
    if (!isLoggedIn()) {
      listener.callback(1001, "未登录");
      return;
    }

    ApiClient.getInstance(context).verifyQrcode(session.sessionId, session.loginInfo, appid,
        new RequestCallback<ApiResponse>() {
          @Override
          public void callback(ApiResponse apiResponse, Throwable throwable) {

            if (apiResponse != null && apiResponse.code == 21){
              listener.callback(1000, apiResponse.message);
            }else {
              listener.callback(1001, apiResponse == null ? "网络异常！" : apiResponse.message);
            }

          }
        });
  }

  /**
   * On success the bind flag is rewritten. From 3, the first checked type gives 2 and the second
   * gives 1; from any other value either type gives 0; other types leave it unchanged. Example: 3
   * with "WX" gives 2, and 1 with "WX" gives 0.
   */
  public void bindThirdParty(final String type, final RequestListener listener) {
    ApiClient.getInstance(context).bindAccount(session.sessionId, session.loginInfo, type,
        new RequestCallback<ApiResponse>() {
          @Override
          public void callback(ApiResponse apiResponse, Throwable throwable) {

            if (!isResponseOk(apiResponse, listener)) return;

            if (type.equals("WX")) {
              session.isbindwxqq = session.isbindwxqq == 3 ? 2 : 0;
            } else if (type.equals("QQ")) {
              session.isbindwxqq = session.isbindwxqq == 3 ? 1 : 0;
            }
            listener.callback(1000, apiResponse.message);
          }
        });
  }

  /**
   * Uses the sessionId field rather than session, so it works after loginByUserName;
   * handlePhoneBound records the phone only when a session exists.
   */
  public void bindPhone(final AccountInfo info, final RequestListener listener) {
    String msg = InputValidator.validatePhoneCode(info.phone, info.verifyCode);
    if (!msg.equals("")) {
      listener.callback(1004, msg);
      return;
    }

    ApiClient.getInstance(context).bindPhone(sessionId, info.phone, info.verifyCode, new RequestCallback<ApiResponse>() {
      @Override
      public void callback(ApiResponse apiResponse, Throwable throwable) {
        handlePhoneBound(apiResponse, info.phone, listener);
      }
    });

  }

  /**
   * Validates the new phone with the code; on success handlePhoneBound records the new number.
   */
  public void changePhoneNumber(final AccountInfo info, final RequestListener listener) {
    String msg = InputValidator.validatePhoneCode(info.newPhone, info.verifyCode);

    if (!msg.equals("")) {
      listener.callback(1004, msg);
      return;
    }

    ApiClient.getInstance(context).changePhone(session.sessionId, session.loginInfo,
        info.phone, info.newPhone, info.verifyCode,
        new RequestCallback<ApiResponse>() {
          @Override
          public void callback(ApiResponse apiResponse, Throwable throwable) {
            handlePhoneBound(apiResponse, info.newPhone, listener);
          }
        });
  }

  /**
   * Verifies the code with the "modifyphone" key; on success the session is marked as having
   * info.phone.
   */
  public void verifyPhone(final AccountInfo info, final RequestListener listener) {
    if (!isLoggedIn()) {
      listener.callback(2002, "用户未登录！");
      return;
    }
    String msg = InputValidator.validatePhoneCode(info.phone, info.verifyCode);
    if (!msg.equals("")) {
      listener.callback(1004, msg);
      return;
    }

    ApiClient.getInstance(context).verifySmsCode(info.phone, info.verifyCode, "modifyphone",
        new RequestCallback<ApiResponse>() {
          @Override
          public void callback(ApiResponse apiResponse, Throwable throwable) {
            handlePhoneBound(apiResponse, info.phone, listener);
          }
        });
  }

  /**
   * Needs init and login plus a nickname accepted by InputValidator, which returns here without a
   * callback on rejection. The current avatar is resent with the new nickname; on success the
   * session is updated first, then syncUserInfo pushes it.
   */
  public void updateNickname(final AccountInfo info, final RequestListener listener) {
    if (!checkSdkReady(listener)) return;

    if (!InputValidator.validateNickname(context, info.nickName)) {
      return;
    }
    ApiClient.getInstance(context).updateProfile(session.avatarUrl, info.nickName, session.sessionId,
        session.loginInfo, new RequestCallback<ApiResponse>() {
          @Override
          public void callback(ApiResponse apiResponse, Throwable throwable) {
            if (!isResponseOk(apiResponse, listener)) {
              return;
            }

            session.nickName = info.nickName;
            syncUserInfo(session);

            listener.callback(1000, apiResponse.message);
          }
        });
  }

  /**
   * Mirror of updateNickname for the avatar, keeping the nickname. It checks only login and
   * reports 3000 when logged out.
   */
  public void updateAvatar(final String avatarUrl, final RequestListener listener) {
    if (!isLoggedIn()) {
      listener.callback(3000, "用户未登录！");
      return;
    }
    ApiClient.getInstance(context).updateProfile(avatarUrl, session.nickName, session.sessionId,
        session.loginInfo, new RequestCallback<ApiResponse>() {
          @Override
          public void callback(ApiResponse apiResponse, Throwable throwable) {
            if (!isResponseOk(apiResponse, listener)) {
              return;
            }

            session.avatarUrl = avatarUrl;
            syncUserInfo(session);

            listener.callback(1000, apiResponse.message);
          }
        });
  }

  /**
   * Sends sign and nickname with the session token; the session is not updated locally.
   */
  public void updateUserInfo(String sign, String nickname, final RequestListener listener) {
    ApiClient.getInstance(context).bindWxAccount(session.sessionId, session.loginInfo, sign, nickname,
        new RequestCallback<ApiResponse>() {
          @Override
          public void callback(ApiResponse apiResponse, Throwable throwable) {
            if (!isResponseOk(apiResponse, listener)) {
              return;
            }

            listener.callback(1000, apiResponse.message);
          }
        });
  }

  /**
   * Checks the sessionId field rather than session. On code 200 the listener gets the server's
   * authstatus as its code, not 1000, and the session's identity fields change only when a session
   * exists and isSuccess holds.
   */
  public void verifyRealName(AccountInfo info, final RequestListener listener) {
    if (!initialized) {
      listener.callback(2002, "用户未初始化！");
      return;
    }
    if (sessionId == null || sessionId.equals("")) {
      listener.callback(3000, "用户未登录！");
      return;
    }
    String msg = InputValidator.validateIdCard(info.card, info.realName);
    if (!msg.equals("")) {
      listener.callback(1004, msg);
      return;
    }
    ApiClient.getInstance(context).verifyIdCard(sessionId, info.card, info.realName,
        new RequestCallback<VerifyCardIdResultInfo>() {
          @Override
          public void callback(VerifyCardIdResultInfo verifyCardIdResultInfo, Throwable throwable) {
            if (verifyCardIdResultInfo != null && verifyCardIdResultInfo.code == 200) {
              if (session != null && verifyCardIdResultInfo.isSuccess()) {
                session.cardId = info.card;
                session.realName = info.realName;
                session.isAdult = verifyCardIdResultInfo.data.isadult == 1;
                session.authstatus = verifyCardIdResultInfo.data.authstatus;
              }
              listener.callback(verifyCardIdResultInfo.data.authstatus, verifyCardIdResultInfo.message);
            } else {
              listener.callback(1001, verifyCardIdResultInfo == null ? "网络异常！" : verifyCardIdResultInfo.message);
            }
          }
        });
  }

  /**
   * Needs init and login; when InputValidator rejects the passwords the method returns without a
   * callback here. saveLoginInfo stores a returned token.
   */
  public void changePassword(AccountInfo info, final RequestListener listener) {
    if (!checkSdkReady(listener)) return;

    if (!InputValidator.validatePasswordChange(context, info.oldPassword,
        info.password, info.confirmNewPwd)) {
      return;
    }

    ApiClient.getInstance(context).changePassword(session.sessionId, session.loginInfo,
        info.oldPassword, info.password, new RequestCallback<ApiResponse>() {
          @Override
          public void callback(ApiResponse apiResponse, Throwable throwable) {
            saveLoginInfo(apiResponse, listener);
          }
        });
  }

  /**
   * Only verifies the SMS code with the "cancel" key; no local logout happens here.
   */
  public void requestLogoff(String phone, String code, final RequestListener listener) {
    ApiClient.getInstance(context).verifySmsCode(phone, code, "cancel",
        new RequestCallback<ApiResponse>() {
          @Override
          public void callback(ApiResponse apiResponse, Throwable throwable) {
            if (!isResponseOk(apiResponse, listener)) {
              return;
            }

            listener.callback(1000, apiResponse.message);
          }
        });
  }

  /**
   * Sends user name, password and sign with the session token; success gives 1000.
   */
  public void setUserPassword(String userName, String password, String sign,
                              final RequestListener listener) {
    ApiClient.getInstance(context).bindQqAccount(session.sessionId, session.loginInfo, userName, password, sign,
        new RequestCallback<ApiResponse>() {
          @Override
          public void callback(ApiResponse apiResponse, Throwable throwable) {
            if (!isResponseOk(apiResponse, listener)) {
              return;
            }

            listener.callback(1000, apiResponse.message);
          }
        });
  }

  /**
   * Uses the reply of ApiClient.deleteAccount. On success its data must be numeric text such as
   * "3", passed on as 3, since Integer.parseInt throws on anything else.
   */
  public void queryBirthdayCard(final BirthdayCardListener listener) {
    if (!isLoggedIn()) {
      listener.callback("未登录", 0);
      return;
    }

    ApiClient.getInstance(context).
        deleteAccount(session.sessionId,
            session.loginInfo,
            new RequestCallback<ApiResponse>() {
              @Override
              public void callback(ApiResponse apiResponse, Throwable throwable) {
                if (apiResponse != null && apiResponse.isSuccess()) {
                  listener.callback(apiResponse.message, Integer.parseInt((String) apiResponse.data));
                } else {
                  listener.callback(apiResponse == null ? "网络异常！" : apiResponse.message, 0);
                }
              }
            });
  }

  /**
   * Returns without calling the listener when logged out. A failure passes empty strings and 0 in
   * place of the balance fields.
   */
  public void queryLdBit(final LdBitListener listener) {
    if (!isLoggedIn()) return;
    ApiClient.getInstance(context).getLdBitBalance(session.sessionId, session.loginInfo,
        new RequestCallback<LdBitResultInfo>() {
          @Override
          public void callback(LdBitResultInfo ldBitResultInfo, Throwable throwable) {
            if (listener != null) {
              if (ldBitResultInfo != null && ldBitResultInfo.code == 200
                  && ldBitResultInfo.data != null) {
                listener.ldBit(1000, ldBitResultInfo.message, ldBitResultInfo.data.ldbitnum,
                    ldBitResultInfo.data.ldscore,
                    ldBitResultInfo.data.order_status,
                    ldBitResultInfo.data.vipdiscount, ldBitResultInfo.data.ldbitcharge);
              } else {
                listener.ldBit(1001, ldBitResultInfo == null ? "网络异常！" : ldBitResultInfo.message,
                    "", "", "", 0, "");
              }
            }
          }
        });
  }

  /**
   * Coalesces concurrent calls: the first listener sends one request and later ones only join the
   * list until notifyDetailsListeners answers all of them. Example: three calls before the reply
   * give one request and three callbacks.
   */
  public void queryLdBitDetails(final LdBitDetailsListener listener) {
    if (detailsListeners == null) detailsListeners = new ArrayList<>();

    // 已有请求在进行时只登记回调
    if (detailsListeners.size() > 0) {
      detailsListeners.add(listener);
    } else {
      detailsListeners.add(listener);
      ApiClient.getInstance(context).getAccountDetails(session.sessionId, session.loginInfo,
          new RequestCallback<DetailsResult>() {
            @Override
            public void callback(DetailsResult detailsResult, Throwable throwable) {
              notifyDetailsListeners(detailsResult);
            }
          });

    }
  }

  /**
   * Fetches store info via ApiClient.getPhoneStore with no init or login check; the parsed result
   * goes to the listener.
   */
  public void queryLdqInfo(final LDQInfoListener listener) {

    ApiClient.getInstance(context).getPhoneStore(new ResultCallback() {
      @Override
      public void callback(String json) {
        LDQInfoResult result = LDQInfoResult.parse(json);
        if (listener != null) listener.callback(result);
      }
    });
  }

  /**
   * Common end of the login paths: it fills a Session from the reply, adopts it, saves it on
   * success and refreshes caches. Reply code 12 asks for SMS verification (3004) with the session
   * or an empty one; 27 and 31 count as 200 with a flag set; 200 reports 1000 with the session;
   * anything else reports 1001.
   */
  public void handleLoginResult(LoginResultInfo info, String username, LoginListener callback) {
    if (callback == null) return;
    if (info == null) {
      callback.callback(1001, "网络错误", null);
      return;
    }

    // loginListener, which later hears about logouts, is replaced except for game ids 8888 and 58.
    if (!gameId.equals("8888") && !gameId.equals("58")) {
      loginListener = callback;
    }

    // Session.getSession supplies the object to fill for this username; it becomes this.session
    // only when the reply carries data.
    Session session = Session.getSession(context, username);
    LoginResultInfo.DataBean data = info.data;

    // A different uid means another account, so cached messages and packages are dropped. The test
    // compares the whole id: a previous id of 1234 and a new uid of 23 count as different
    // accounts.
    if (sessionId != null && data != null && !sessionId.equals(data.uid)) {
      clearCachedLists();
    }

    if (data != null) {
      sessionId = data.uid;
      session.sessionId = sessionId;
      session.hasPhone = data.isbindphone == 1;
      session.sign = data.sign;
      session.userName = data.username;
      session.loginInfo = data.token;
      session.realName = data.realname;
      session.timestamp = data.timestamp;
      session.cardId = data.cardID;
      session.isAdult = (data.isadult == 1);
      session.isRegister = data.isreg == 1;
      session.firstlogin = data.firstlogin == 1;

      try {
        if (data.nickname != null) {
          // The nickname arrives URL-encoded; a decoding error keeps the previous nickname and the
          // login continues.
          session.nickName = URLDecoder.decode(data.nickname, "UTF-8");
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
      session.avatarUrl = data.portraiturl;
      session.ldbit = "" + data.ldbit;
      session.mobile = data.phone;
      session.notice = data.msglist;
      session.isbindwxqq = data.isbindwxqq;
      session.gametimes = data.gametimes;

      this.session = session;

      session.vipLevel = "" + data.viplevel;
    }

    // With code 12 the login stops here: isLogin is not set and nothing is saved.
    if (info.code == 12) {
      if (this.session == null) {
        Session emptySession = new Session();
        emptySession.mobile = "";
        callback.callback(3004, "需要验证手机短信", emptySession);
      } else {
        callback.callback(3004, "需要验证手机短信", this.session);
      }
      return;
    } else if (info.code == 27) {
      // Codes 27 and 31 are rewritten to 200 so the success path below runs, after flagging forced
      // ID verification or a notice on the session.
      info.code = 200;
      this.session.isForceVerifyCardId = true;
    } else if (info.code == 31) {
      info.code = 200;
      this.session.isShowNotice = true;
    }

    // autoLogin 1 is saved with the session; logout sets it back to 0 for ordinary codes.
    if (info.code == 200) {
      this.session.isLogin = true;
      this.session.autoLogin = 1;
      AccountFileSystem.getInstance().saveSessionAsync(context, this.session);

      // Profile sync and the login broadcast each run only for their listed game ids.
      if (gameId.equals("8888") || gameId.equals("58") || gameId.equals("6666")) {
        syncUserInfo(this.session);
      }

      if (gameId != null && (gameId.equals("58") || gameId.equals("12345")) && context != null) {
        Intent intent = new Intent();
        intent.setAction("com.ld.sdk.USER_LOGIN");
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
      }

      // 取得预约列表
      queryUploadedImages(null);

      // 初始化图片上传
      ImageUploader.getInstance().init(context, this.session.sessionId);

      // 取得礼包信息
      queryPackages(null);

      callback.callback(1000, info.message, this.session);
    } else {
      // Message choice: a nonzero code uses the server message or a parse-failure text; code 0
      // uses the server message or a network-error text.
      String msg = "数据解析异常";
      if (info.code != 0) {
        msg = info.message != null && !info.message.equals("") ? info.message : msg;
      } else {
        msg = info.message != null && !info.message.equals("") ? info.message : "网络异常！";
      }

      callback.callback(1001, msg, null);
    }
  }

  /**
   * On a 200 reply, String data replaces the session token and is saved, but only while logged in;
   * the listener gets 1000 in both cases.
   */
  public final void saveLoginInfo(ApiResponse apiResponse, RequestListener listener) {
    if (!isResponseOk(apiResponse, listener)) return;
    if (isLoggedIn()) {
      if (apiResponse.data instanceof String) {
        session.loginInfo = (String) apiResponse.data;

        AccountFileSystem.getInstance().saveSessionAsync(context, session);
      }
    }
    listener.callback(1000, apiResponse.message);
  }

  /**
   * Returns false without any callback when listener is null, so a caller passing null gets no
   * action at all.
   */
  public final boolean checkSdkReady(RequestListener listener) {
    if (listener == null) return false;

    if (!isInitialized()) {
      listener.callback(2002, "用户未初始化！");
      return false;
    }

    if (!isLoggedIn()) {
      listener.callback(3000, "用户未登录！");
      return false;
    }

    return true;
  }

  /**
   * Only code 200 passes. A missing reply becomes 1001 with a network-error text, and any other
   * code becomes 1001 with the server message.
   */
  public final boolean isResponseOk(ApiResponse apiResponse, RequestListener listener) {
    if (apiResponse == null || apiResponse.code != 200) {
      if (listener != null) {
        listener.callback(1001, apiResponse == null ? "网络异常！" : apiResponse.message);
      }
      return false;
    }

    return true;
  }

  /**
   * After a successful reply, marks the session, if any, as having the given phone, then reports
   * 1000.
   */
  public final void handlePhoneBound(ApiResponse apiResponse, String phone, RequestListener listener) {
    if (!isResponseOk(apiResponse, listener)) return;

    if (session != null) {
      session.hasPhone = true;
      session.mobile = phone;
    }
    listener.callback(1000, apiResponse.message);
  }

  public int getAppCode() {
    return initResult != null ? initResult.appcode : 0;
  }

  /**
   * Delivers one result to every waiting listener, skipping null ones, then clears the list so the
   * next queryLdBitDetails starts a new request.
   */
  public final void notifyDetailsListeners(DetailsResult result) {
    if (detailsListeners != null) {
      for (LdBitDetailsListener listener : detailsListeners) {
        if (listener != null) {
          listener.detailsInfo(result);
        }
      }

      detailsListeners.clear();
    }
  }

  /**
   * Never null: returns "" when there is no session or no id.
   */
  public String getSessionId() {
    return session != null && session.sessionId != null
        ? session.sessionId
        : "";
  }

  public String getSign() {
    return session != null && session.sign != null
        ? session.sign
        : "";
  }

  /**
   * Clears only messages and packages; receivedList and bespeakIds survive a change of uid in
   * handleLoginResult.
   */
  public final void clearCachedLists() {
    msgList = null;
    packageList = null;
  }
}
