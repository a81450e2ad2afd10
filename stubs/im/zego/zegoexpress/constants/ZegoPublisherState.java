// Stand-in for Zego's ZegoPublisherState constants (value() is the ordinal, as in the SDK).
package im.zego.zegoexpress.constants;

public enum ZegoPublisherState {
    NO_PUBLISH, PUBLISH_REQUESTING, PUBLISHING;

    public int value() { return ordinal(); }
}
