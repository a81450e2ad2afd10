// Stand-in for Zego's ZegoPublishChannel constants (value() is the ordinal, as in the SDK).
package im.zego.zegoexpress.constants;

public enum ZegoPublishChannel {
    MAIN;

    public int value() { return ordinal(); }
}
