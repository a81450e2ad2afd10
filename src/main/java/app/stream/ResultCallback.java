/*
 * Callback that delivers a result as an integer method code and an info string.
 */
package app.stream;

public interface ResultCallback {
    /***
     * 返回结果
     */
    void callback(int method, String info);
}
