/*
 * Receives a volume as a float whenever it changes.
 */
package app.volume;

public interface StringCallback {
    void onVolumeChanged(float volume);
}
