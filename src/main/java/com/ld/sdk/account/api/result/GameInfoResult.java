/*
 * The game info reply parsed with Gson. parseJson never returns null: a failed or empty parse
 * yields a fresh object with code -1 and all other fields unset.
 */
package com.ld.sdk.account.api.result;

/** Reply of the game info query. */
public class GameInfoResult implements java.io.Serializable {
    public int code;
    public String info;
    public Object data;
    public String gameName;
    public String gameIconSlt;

    public static GameInfoResult parseJson(String json) {
        try {
            GameInfoResult r = new com.google.gson.Gson().fromJson(json, GameInfoResult.class);
            if (r != null) return r;
        } catch (Exception ignored) {
        }
        // code -1 marks the parse failure; gameName and gameIconSlt stay null.
        GameInfoResult r = new GameInfoResult();
        r.code = -1;
        return r;
    }
}
