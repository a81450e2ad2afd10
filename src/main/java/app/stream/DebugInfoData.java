/*
 * Holds one stream's ids and its latest play-quality snapshot, and formats them as a one-line
 * summary or a multi-line report.
 */
package app.stream;

import im.zego.zegoexpress.entity.ZegoPlayStreamQuality;

/** A stream's latest statistics, as shown by the debug popup. */
public class DebugInfoData {
    public String streamId;
    public String roomId;
    public ZegoPlayStreamQuality stats;

    public DebugInfoData() {
    }

    public DebugInfoData(String streamId, String roomId, ZegoPlayStreamQuality stats) {
        this.streamId = streamId;
        this.roomId = roomId;
        this.stats = stats;
    }

    public String getShortInfo() {
        // With no stats yet the short line is empty; otherwise fps and kbps are rounded to whole
        // numbers, so 29.6 render fps prints as "30fps".
        if (stats == null) return "";
        return String.format("%.0ffps %.0fkbps %dms", stats.videoRenderFPS, stats.videoKBPS, stats.rtt);
    }

    public String getFullInfo() {
        // Without stats only the stream id is reported; with stats the report adds room, fps,
        // bitrates, round-trip time, delay and loss.
        if (stats == null) return "stream: " + streamId;
        return "stream: " + streamId + "\nroom: " + roomId
                + String.format("\nrecv/decode/render fps: %.0f/%.0f/%.0f", stats.videoRecvFPS, stats.videoDecodeFPS, stats.videoRenderFPS)
                + String.format("\nvideo/audio kbps: %.0f/%.0f", stats.videoKBPS, stats.audioKBPS)
                + "\nrtt: " + stats.rtt + "ms  delay: " + stats.delay + "ms"
                + String.format("\nloss: %.2f  quality: %s", stats.packetLostRate, stats.level);
    }
}
