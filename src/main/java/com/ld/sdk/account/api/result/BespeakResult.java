/*
 * The reservation reply parsed with Gson.
 */
package com.ld.sdk.account.api.result;

/** Reply of the game reservation calls. */
public class BespeakResult implements java.io.Serializable {
    public int code;
    public String info;
    public java.util.List<String> list;

    public static BespeakResult parse(String json) {
        try {
            BespeakResult r = new com.google.gson.Gson().fromJson(json, BespeakResult.class);
            if (r != null) return r;
        } catch (Exception ignored) {
        }
        // parse never returns null. When Gson throws or yields null, it returns a placeholder with
        // code -1, so callers just check the code.
        BespeakResult r = new BespeakResult();
        r.code = -1;
        return r;
    }
}
