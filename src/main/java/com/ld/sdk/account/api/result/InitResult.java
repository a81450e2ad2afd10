package com.ld.sdk.account.api.result;

/** Reply of initGame: the app settings the account code reads. */
public class InitResult implements java.io.Serializable {
    public int appcode;
    public String appdownloadurl;
    public int ispaylimit;
    public int isrealauth;
    public int isupdate;
    public int ldstoregameid;
    public int quickReg;
    public String oneClickPhoneSecretAndroid;
}
