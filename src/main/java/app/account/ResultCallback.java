package app.account;

/** The raw JSON text of a reply ("" on failure). */
public interface ResultCallback {
    void callback(String json);

    default void onResult(String json) {
        callback(json);
    }
}
