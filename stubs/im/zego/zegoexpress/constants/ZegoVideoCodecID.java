// Stand-in for Zego's ZegoVideoCodecID constants (value() is the ordinal, as in the SDK).
package im.zego.zegoexpress.constants;

public enum ZegoVideoCodecID {
    DEFAULT, SVC, VP8, H265, UNKNOWN;

    public int value() { return ordinal(); }
}
