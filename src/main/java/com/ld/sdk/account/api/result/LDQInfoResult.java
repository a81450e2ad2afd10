/*
 * The store version reply parsed with Gson. parse never returns null: when Gson throws or yields
 * null, the result is a new instance with code -1.
 */
package com.ld.sdk.account.api.result;

/** Reply of the store version query. */
public class LDQInfoResult implements java.io.Serializable {
    public int code;
    public String info;
    public Object data;

    public static LDQInfoResult parse(String json) {
        try {
            LDQInfoResult r = new com.google.gson.Gson().fromJson(json, LDQInfoResult.class);
            if (r != null) return r;
        } catch (Exception ignored) {
        }
        // Callers tell this failure apart from a real reply only by code -1.
        LDQInfoResult r = new LDQInfoResult();
        r.code = -1;
        return r;
    }
}
