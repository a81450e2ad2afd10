/*
 * The user-info sync reply parsed with Gson. parseJson never returns null: when Gson throws or
 * yields null, it returns a new instance with code -1.
 */
package com.ld.sdk.account.api.result;

/** Reply of the user-info sync. */
public class SyncUserInfoResult implements java.io.Serializable {
    public int code;
    public String info;

    public static SyncUserInfoResult parseJson(String json) {
        try {
            SyncUserInfoResult r = new com.google.gson.Gson().fromJson(json, SyncUserInfoResult.class);
            if (r != null) return r;
        } catch (Exception ignored) {
        }
        // Failure is reported through code -1; info stays null.
        SyncUserInfoResult r = new SyncUserInfoResult();
        r.code = -1;
        return r;
    }
}
