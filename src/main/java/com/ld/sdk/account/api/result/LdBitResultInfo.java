/*
 * An envelope whose data is a DataBean. The balance figures arrive as strings; only vipdiscount is
 * an int.
 */
package com.ld.sdk.account.api.result;

/** Reply of the balance query. */
public class LdBitResultInfo extends ApiResponse<LdBitResultInfo.DataBean> {
    public static class DataBean implements java.io.Serializable {
        public String ldbitnum, ldscore, order_status, ldbitcharge;
        public int vipdiscount;
    }
}
