// Stand-in for Zego's engine event handler (the callbacks the stand-in engine reports).
package im.zego.zegoexpress.callback;

import im.zego.zegoexpress.constants.*;
import im.zego.zegoexpress.entity.ZegoPlayStreamQuality;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * Holds only a few of the SDK's engine callbacks; each does nothing unless overridden, as in the
 * SDK.
 */
public abstract class IZegoEventHandler {
    public void onRoomStateChanged(String roomID, ZegoRoomStateChangedReason reason, int errorCode, JSONObject extendedData) { }

    public void onPublisherStateUpdate(String streamID, ZegoPublisherState state, int errorCode, JSONObject extendedData) { }

    public void onPlayerStateUpdate(String streamID, ZegoPlayerState state, int errorCode, JSONObject extendedData) { }

    public void onPlayerRecvVideoFirstFrame(String streamID) { }

    public void onPlayerRecvSEI(String streamID, byte[] data) { }

    public void onPlayerQualityUpdate(String streamID, ZegoPlayStreamQuality quality) { }

    public void onCapturedSoundLevelUpdate(float soundLevel) { }

    public void onRemoteSoundLevelUpdate(HashMap<String, Float> soundLevels) { }
}
