package audio;

/**
 * Receives the room audio state for the mic float window: the input level (0..1) and mic on/off.
 */
public interface AudioViewCallback {
    void onVolumeChanged(float size);

    void onMicStateChanged(boolean isEnableAudio);
}
