/*
 * Turns a volume and its maximum into one float.
 */
package app.volume;

public interface RoomListener {
    float calculate(int volume, int maxVolume);
}
