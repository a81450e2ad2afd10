// Stand-in for Zego's ZegoStreamQualityLevel constants (value() is the ordinal, as in the SDK).
package im.zego.zegoexpress.constants;

public enum ZegoStreamQualityLevel {
    EXCELLENT, GOOD, MEDIUM, BAD, DIE;

    public int value() { return ordinal(); }
}
