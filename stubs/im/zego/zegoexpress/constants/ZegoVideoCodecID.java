// Stand-in for Zego's ZegoVideoCodecID constants.
package im.zego.zegoexpress.constants;

public enum ZegoVideoCodecID {
    DEFAULT, H265
}
