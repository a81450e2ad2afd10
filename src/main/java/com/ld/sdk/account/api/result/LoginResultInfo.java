/*
 * The login and register reply: an ApiResponse whose data carries the user's account, VIP and
 * limit fields.
 */
package com.ld.sdk.account.api.result;

/** Reply of login/register: code 200 with the user's data. */
public class LoginResultInfo extends ApiResponse<LoginResultInfo.DataBean> {
    /**
     * A success code alone is not enough; without the user data there is nothing to log in with.
     */
    public boolean isOK() {
        return isSuccess() && data != null;
    }

    public static class DataBean implements java.io.Serializable {
        public String uid, username, nickname, token, portraiturl, phone, realname, cardID, sign, msglist, viplist, medallist;
        public String timestamp;
        /**
         * The boxed types stay null when the reply omits them, unlike the primitive fields below,
         * which default to 0.
         */
        public Integer isbindphone, viptype, astrict, pushswitch, saveflowswitch, othercontroltime, isrealname, ronpushwitch;
        public Long cutofftime, residuetime, regtime, nowtime;
        public int isadult, isreg, firstlogin, isbindwxqq, gametimes, viplevel;
        public long ldbit;

        @Override
        public String toString() {
            return "DataBean{uid=" + uid + ", username=" + username + ", phone=" + phone + ", viptype=" + viptype + "}";
        }
    }
}
