package com.ld.sdk.account.entry.info;

/** What a login sends: loginmode username/phone/auto/google/line/facebook, with auth the password, SMS code or token. */
public class LoginInfo implements java.io.Serializable {
    public String appid;
    public String auth;
    public String loginmode;
    public String nickname;
    public String outopenid;
    public String phone;
    public String portraiturl;
    public String token;
    public String uid;
    public String username;
    public String password;
    public String newpwd;

    @Override
    public String toString() {
        return "LoginInfo{loginmode=" + loginmode + ", username=" + username + ", phone=" + phone + ", uid=" + uid + "}";
    }
}
