/*
 * Callback reporting progress as a current value out of a maximum.
 */
package app.device;

public interface OnProgressListener {
    void onProgress(int current, int max);
}
