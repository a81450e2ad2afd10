// Stand-in for Zego's ZegoPlayerState constants (value() is the ordinal, as in the SDK).
package im.zego.zegoexpress.constants;

public enum ZegoPlayerState {
    NO_PLAY, PLAY_REQUESTING, PLAYING;

    public int value() { return ordinal(); }
}
