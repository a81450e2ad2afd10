/*
 * An envelope whose data carries the authentication status and the adult flag as ints.
 */
package com.ld.sdk.account.api.result;

/** Reply of the real-name check. */
public class VerifyCardIdResultInfo extends ApiResponse<VerifyCardIdResultInfo.DataBean> {
    public static class DataBean implements java.io.Serializable {
        public int authstatus, isadult;
    }
}
