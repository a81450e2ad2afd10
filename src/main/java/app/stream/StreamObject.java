/*
 * Plays one stream, named by roomId and streamId, on a StreamClient and passes that client's play
 * callbacks on to one StreamListener. Callers fill the ids before start(), which registers this
 * object with the client as its PlayerListener; stop() and release() undo that. The playing flag
 * records whether the client accepted the play, and it follows onPlayStopped and onPlayResumed;
 * stop() calls the client only while the flag is set. Every callback that forwards is dropped
 * while no listener is set, so after release() nothing more reaches the old listener.
 */
package app.stream;

import com.ld.cloud.core.LdMessage;

import java.util.List;

import app.log.Logger2;
import app.render.MediaRequest;
import app.video.YuvFrame;
import im.zego.zegoexpress.constants.ZegoStreamQualityLevel;
import im.zego.zegoexpress.entity.ZegoPlayStreamQuality;

/** One pulled stream (a content of a device) and the events of its play. */
public class StreamObject implements StreamEventHandler.PlayerListener {
    public interface StreamListener {
        void onVideoFrame(StreamObject stream, YuvFrame frame);

        void onDebugInfo(StreamObject stream, DebugInfoData info);

        void onConnected(StreamObject stream);

        void onFirstFrame(StreamObject stream);

        void onConnecting(StreamObject stream);

        void onError(StreamObject stream, int code);

        void onMessage(StreamObject stream, int type, LdMessage.Msg msg);

        void onQualityUpdate(StreamObject stream, String userId, ZegoStreamQualityLevel quality, ZegoStreamQualityLevel avgQuality);

        void onSeiMessage(StreamObject stream, LdMessage.Msg msg);
    }

    public final StreamClient client;
    public StreamListener listener;
    public MediaRequest request;
    public long contentId;
    /**
     * Not read or changed here; owners of this object keep it.
     */
    public int retryCount;
    public String roomId;
    public String streamId;
    public String controlStreamId;
    public String broadcastStreamId;
    public boolean layoutReady;
    public int seiCount;
    public boolean logFirstFrame;
    public boolean audioMuted;
    public boolean videoMuted;
    public boolean playing;
    public boolean firstFrame;
    public List<LdMessage.Layout> layoutList;
    /**
     * Last stats from the client, kept even while no listener is set.
     */
    public ZegoPlayStreamQuality quality;

    public StreamObject(StreamClient client) {
        this.client = client;
    }

    public void setListener(StreamListener listener) {
        this.listener = listener;
    }

    public void start() {
        // Cleared so that onStreamStarted reports the first frame once for each start.
        firstFrame = false;
        // A client whose SDK isn't up yet plays nothing; StreamManager's pull timeout starts it again.
        playing = client.startPlay(roomId, streamId, this);
    }

    public void stop() {
        // Skips the client when it never accepted the play, or when onPlayStopped has already
        // cleared the flag.
        if (playing) client.stopPlay(roomId, streamId, this);
        playing = false;
    }

    public void release() {
        stop();
        // Stops first, so that callbacks arriving later find no listener.
        listener = null;
    }

    public void prepareRender() {
        videoMuted = false;
        client.mutePlayVideo(streamId, false);
    }

    public void setAudioMuted(boolean mute) {
        audioMuted = mute;
        client.mutePlayAudio(streamId, mute);
    }

    public void setVideoMuted(boolean mute) {
        videoMuted = mute;
        client.mutePlayVideo(streamId, mute);
    }

    @Override
    public void onStreamStarted(String streamId) {
        if (listener == null) return;
        // Without a listener the flag stays false, so a listener set later still gets onFirstFrame
        // on the next start event.
        if (!firstFrame) {
            firstFrame = true;
            listener.onFirstFrame(this);
        }
    }

    @Override
    public void onConnect() {
        if (listener != null) listener.onConnected(this);
    }

    @Override
    public void onConnecting() {
        if (listener != null) listener.onConnecting(this);
    }

    @Override
    public void onPlayError(int errCode) {
        if (listener != null) listener.onError(this, errCode);
    }

    @Override
    public void onPlayStatsUpdate(ZegoPlayStreamQuality stats) {
        quality = stats;
        if (listener != null) listener.onDebugInfo(this, new DebugInfoData(streamId, roomId, stats));
    }

    @Override
    public void onPlayQualityChanged(String streamId, ZegoStreamQualityLevel qualityLevel, ZegoStreamQualityLevel lastQualityLevel) {
        // The user id is always null from this path.
        if (listener != null) listener.onQualityUpdate(this, null, qualityLevel, lastQualityLevel);
    }

    @Override
    public void onPlayStopped() {
        playing = false;
    }

    @Override
    public void onPlayResumed() {
        playing = true;
    }

    @Override
    public void onSeiReceived(byte[] bytes) {
        if (listener == null) return;
        try {
            listener.onSeiMessage(this, LdMessage.Msg.parseFrom(bytes));
        } catch (Exception e) {
            Logger2.formatAndLog("Stream--StreamObject:", "bad SEI on %s", streamId);
        }
    }

    @Override
    public void onFrameReceived(YuvFrame yuvFrame) {
        if (listener != null) listener.onVideoFrame(this, yuvFrame);
    }

    @Override
    public String toString() {
        return "StreamObject{room=" + roomId + ", stream=" + streamId + ", content=" + contentId + ", ready=" + layoutReady + "}";
    }
}
