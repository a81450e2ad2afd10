/*
 * Plain serializable holder of the account form fields. Every field is a public String with no
 * checks, so any of them may be null.
 */
package com.ld.sdk.account.entry.info;

/** Account form fields (register, password, phone, profile). */
public class AccountInfo implements java.io.Serializable {
    public String userName;
    public String password;
    public String phone;
    public String verifyCode;
    public String newPhone;
    public String oldPassword;
    public String confirmNewPwd;
    public String nickName;
    public String realName;
    public String card;
}
