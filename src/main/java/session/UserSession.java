package session;

import android.text.TextUtils;

import com.ld.cloud.core.LdMessage;
import com.ld.projectcore.entity.UserInfo;

import app.cloud.holder.LinkCoreManager;
import app.userstore.DeviceIdUtil;
import app.util.AppContext;

/**
 * Static view of the signed-in user kept by AccountManager. Every user getter returns the same
 * UserInfo (empty when nobody is signed in).
 */
public class UserSession {

    public static UserInfo getUserInfo() {
        UserInfo info = LinkCoreManager.getInstance().getAccountManager().getUserInfo();
        return info == null ? new UserInfo() : info;
    }

    public static UserInfo getCurrentUser() { return getUserInfo(); }

    public static UserInfo getUser() { return getUserInfo(); }

    public static UserInfo get() { return getUserInfo(); }

    public static UserInfo getInstance() { return getUserInfo(); }

    public static UserInfo getAccount() { return getUserInfo(); }

    public static UserInfo getUserConfig() { return getUserInfo(); }

    /** The VIP fields (viptype, cutofftime, residuetime in seconds) live on the UserInfo. */
    public static UserInfo getVipInfo() { return getUserInfo(); }

    public static String getUid() { return getUserInfo().userId; }

    public static String getUserId() { return getUid(); }

    public static String userId() { return getUid(); }

    public static String getAccountId() { return getUid(); }

    public static String getSessionId() { return getUid(); }

    public static String getSessionParam() { return getUid(); }

    public static String getAudioStreamId() { return "audio_" + getUid(); }

    public static String getUserName() { return getUserInfo().userName; }

    public static String getUsername() { return getUserName(); }

    public static String getNickname() { return getUserInfo().nikeName; }

    public static String getAvatarUrl() { return getUserInfo().portrait; }

    public static String getDeviceId() {
        String id = getUserInfo().deviceId;
        return TextUtils.isEmpty(id) ? DeviceIdUtil.getDeviceId(AppContext.appContext) : id;
    }

    public static String currentDeviceId() { return getDeviceId(); }

    public static boolean isLoggedIn() {
        return LinkCoreManager.getInstance().getAccountManager().isLoggedIn();
    }

    public static boolean isGuest() { return !isLoggedIn(); }

    public static boolean isVip() {
        UserInfo info = getUserInfo();
        return info.viptype > 0 && info.residuetime > 0;
    }

    public static boolean isProVip() { return isVip() && getUserInfo().viptype >= 2; }

    /** Whether a VIP type is the pro tier (the rule isProVip() applies to the user). */
    public static boolean isProVip(int viptype) { return viptype >= 2; }

    /** Had VIP once and it ran out. */
    public static boolean isExpiredVip() {
        UserInfo info = getUserInfo();
        return info.cutofftime > 0 && info.residuetime <= 0;
    }

    public static boolean isRealNameVerified() { return getUserInfo().isrealname == 1; }

    /** Registered less than a day ago (server times, seconds). */
    public static boolean isNewUser() {
        UserInfo info = getUserInfo();
        return info.nowtime - info.regtime < 86400;
    }

    public static long getVipCountdownSeconds() { return isVip() ? getUserInfo().residuetime : 0; }

    /** VIP won by watching ads; the stand-in grants none. */
    public static long getAdCountdownSeconds() { return 0; }

    public static LdMessage.MemberInfo getMemberInfo() {
        UserInfo info = getUserInfo();
        return LdMessage.MemberInfo.newBuilder().setViptype(info.viptype).setAstrict(info.astrict)
                .setCutofftime(info.cutofftime).setResiduetime(info.residuetime).build();
    }

    /** Nothing is cached here; AccountManager has already dropped the user. */
    public static void clear() {
    }
}
