/*
 * Callback that carries a numeric result code and a detail string.
 */
package app.device;

public interface ResultCallback {
    void callback(int code, String detail);
}
