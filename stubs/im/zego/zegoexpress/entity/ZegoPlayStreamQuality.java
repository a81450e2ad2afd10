// Stand-in for Zego's play-stream quality report (the stand-in reports a steady, perfect stream).
package im.zego.zegoexpress.entity;

import im.zego.zegoexpress.constants.ZegoStreamQualityLevel;

public class ZegoPlayStreamQuality {
    public double videoRecvFPS = 60, videoDecodeFPS = 60, videoRenderFPS = 60, videoKBPS;
    public double audioKBPS, packetLostRate;
    public int rtt, delay;
    public ZegoStreamQualityLevel level = ZegoStreamQualityLevel.EXCELLENT;
}
