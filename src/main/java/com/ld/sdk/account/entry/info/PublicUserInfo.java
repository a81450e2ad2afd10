package com.ld.sdk.account.entry.info;

/** A saved account in the shared account file (field names are the file's JSON keys). */
public class PublicUserInfo implements java.io.Serializable {
    public String username;
    public String userid;
    public String password;
    public int login_way;
    public String login_info;
    public String portrait_url;
}
