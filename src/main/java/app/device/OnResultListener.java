/*
 * Callback delivering a Device together with its request code.
 */
package app.device;

public interface OnResultListener {
    void onResult(Device device, int requestCode);
}
