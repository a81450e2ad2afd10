// Stand-in for the Zego Express SDK engine (im.zego.zegoexpress), which can't be had: no media is
// sent or received. It accepts the calls and reports, on the main thread, the events the app waits
// for: room login, publish and play state, the first frame, quality, and any SEI a stand-in device
// registered for a stream in SEI. Its sound-level monitor, having no audio, reports silence.
package im.zego.zegoexpress;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.constants.*;
import im.zego.zegoexpress.entity.ZegoEngineProfile;
import im.zego.zegoexpress.entity.ZegoPlayStreamQuality;
import im.zego.zegoexpress.entity.ZegoUser;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ZegoExpressEngine {
    /** SEI payloads by stream id, filled by a stand-in device; delivered with a stream's first two frames. */
    public static final Map<String, byte[]> SEI = new ConcurrentHashMap<>();
    private static ZegoExpressEngine engine;
    private final IZegoEventHandler handler;
    private final Handler main = new Handler(Looper.getMainLooper());
    private String publishing;
    private final Set<String> playing = ConcurrentHashMap.newKeySet();
    private boolean monitoring;

    private ZegoExpressEngine(IZegoEventHandler handler) { this.handler = handler; }

    public static ZegoExpressEngine createEngine(ZegoEngineProfile profile, IZegoEventHandler handler) {
        engine = new ZegoExpressEngine(handler);
        return engine;
    }

    public static ZegoExpressEngine getEngine() { return engine; }

    public static void destroyEngine(Runnable callback) {
        engine = null;
        if (callback != null) callback.run();
    }

    private void post(Runnable r) { if (handler != null) main.post(r); }

    public void loginRoom(String roomID, ZegoUser user) {
        post(() -> handler.onRoomStateChanged(roomID, ZegoRoomStateChangedReason.LOGINING, 0, null));
        post(() -> handler.onRoomStateChanged(roomID, ZegoRoomStateChangedReason.LOGINED, 0, null));
    }

    public void logoutRoom(String roomID) {
        post(() -> handler.onRoomStateChanged(roomID, ZegoRoomStateChangedReason.LOGOUT, 0, null));
    }

    public void startPublishingStream(String streamID, ZegoPublishChannel channel) {
        publishing = streamID;
        post(() -> handler.onPublisherStateUpdate(streamID, ZegoPublisherState.PUBLISHING, 0, null));
    }

    public void stopPublishingStream(ZegoPublishChannel channel) {
        String id = publishing;
        publishing = null;
        if (id != null) post(() -> handler.onPublisherStateUpdate(id, ZegoPublisherState.NO_PUBLISH, 0, null));
    }

    public void startPlayingStream(String streamID) {
        playing.add(streamID);
        if (monitoring) reportSilence();
        post(() -> handler.onPlayerStateUpdate(streamID, ZegoPlayerState.PLAY_REQUESTING, 0, null));
        post(() -> handler.onPlayerStateUpdate(streamID, ZegoPlayerState.PLAYING, 0, null));
        post(() -> handler.onPlayerRecvVideoFirstFrame(streamID));
        post(() -> handler.onPlayerQualityUpdate(streamID, new ZegoPlayStreamQuality()));
        byte[] sei = SEI.get(streamID);
        if (sei == null) return;
        post(() -> handler.onPlayerRecvSEI(streamID, sei));
        if (handler != null) main.postDelayed(() -> handler.onPlayerRecvSEI(streamID, sei), 40);
    }

    public void stopPlayingStream(String streamID) {
        playing.remove(streamID);
        post(() -> handler.onPlayerStateUpdate(streamID, ZegoPlayerState.NO_PLAY, 0, null));
    }

    /** Reports the captured and the playing streams' levels as 0 now, and again as a stream starts playing. */
    public void startSoundLevelMonitor() {
        monitoring = true;
        reportSilence();
    }

    private void reportSilence() {
        HashMap<String, Float> levels = new HashMap<>();
        for (String id : playing) levels.put(id, 0f);
        post(() -> handler.onCapturedSoundLevelUpdate(0f));
        post(() -> handler.onRemoteSoundLevelUpdate(levels));
    }

    public void mutePlayStreamAudio(String streamID, boolean mute) { }

    public void mutePlayStreamVideo(String streamID, boolean mute) { }

    public void setPlayVolume(String streamID, int volume) { }

    public boolean isVideoDecoderSupported(ZegoVideoCodecID codecID) { return codecID == ZegoVideoCodecID.DEFAULT; }

    public String callExperimentalAPI(String params) { return ""; }

    public ZegoRealTimeSequentialDataManager createRealTimeSequentialDataManager(String roomID) {
        return new ZegoRealTimeSequentialDataManager(roomID);
    }

    public void destroyRealTimeSequentialDataManager(ZegoRealTimeSequentialDataManager manager) { }
}
