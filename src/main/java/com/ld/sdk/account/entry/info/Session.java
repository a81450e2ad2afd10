/*
 * Serializable record of the signed-in account, with profile, login state, flags and counters as
 * public fields. getSession reads a saved copy back for a given user name through the account file
 * system.
 */
package com.ld.sdk.account.entry.info;

/** The signed-in account as the account SDK keeps it (uid in sessionId, token in loginInfo). */
public class Session implements java.io.Serializable {
    public String sessionId;
    public String userName;
    public String nickName;
    public String password;
    public String newPassword;
    public String email;
    public String oldId;
    public String mobile;
    public String loginInfo;
    public String sign;
    public String timestamp;
    public String realName;
    public String cardId;
    public String avatarUrl;
    public String ldbit;
    public String notice;
    public String vipLevel;
    public int money;
    public int autoLogin;
    public long lastLoginTime;
    public int hideBindPhone;
    public int loginWay;
    public int authstatus;
    public int isbindwxqq;
    public int gametimes;
    public boolean hasPhone;
    public boolean isAdult;
    public boolean isRegister;
    public boolean firstlogin;
    public boolean isLogin;
    public boolean isForceVerifyCardId;
    public boolean isShowNotice;

    /**
     * Delegates entirely to AccountFileSystem.getSession with the same context and name, so the
     * result, including for an unknown name, comes from there.
     */
    public static Session getSession(android.content.Context context, String userName) {
        return app.account.AccountFileSystem.getSession(context, userName);
    }
}
