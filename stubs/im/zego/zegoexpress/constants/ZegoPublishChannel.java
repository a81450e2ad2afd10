// Stand-in for Zego's ZegoPublishChannel constants.
package im.zego.zegoexpress.constants;

public enum ZegoPublishChannel {
    MAIN
}
