package com.ld.sdk.account.entry.info;

/** A saved account of the old account file: name, password and how often it signed in. */
public class UserInfo implements java.io.Serializable {
    private String userName;
    private String password;
    private long loginTimes;

    public UserInfo(String userName, String password) {
        this.userName = userName;
        this.password = password;
    }

    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }
    public String getPassword() { return password; }
    public void setPassword(String password) { this.password = password; }
    public long getLoginTimes() { return loginTimes; }
    public void setLoginTimes(long loginTimes) { this.loginTimes = loginTimes; }
}
