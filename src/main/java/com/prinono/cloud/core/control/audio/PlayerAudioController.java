package com.prinono.cloud.core.control.audio;

import com.ld.cloud.core.LdMessage;

import app.stream.StreamClient;
import audio.AudioViewCallback;

/**
 * Room audio of the streamed device: which room it is on, whether its sound is enabled and
 * whether the user's mic is open; the mic float window hears the changes.
 */
public class PlayerAudioController {
    public String roomId;
    public String userId;
    public boolean audioEnabled;
    public boolean micOpen;
    public AudioViewCallback callback;
    public StreamClient streamClient;

    public void setStreamClient(StreamClient client) {
        streamClient = client;
    }

    /** The device reports its sound: the float window shows it as the level. */
    public void onAudioNotify(LdMessage.Msg msg) {
        if (callback != null) callback.onVolumeChanged(audioEnabled ? 1f : 0f);
    }

    public void startAudio(String roomId, String userId) {
        this.roomId = roomId;
        this.userId = userId;
        audioEnabled = true;
    }

    public void stopAudio() {
        roomId = null;
        audioEnabled = false;
        setMicOpen(false);
    }

    public void setAudioViewCallback(AudioViewCallback callback) {
        this.callback = callback;
    }

    public void setAudioEnable(boolean enable) {
        audioEnabled = enable;
        if (callback != null) callback.onMicStateChanged(enable && micOpen);
    }

    public boolean isMicOpen() {
        return micOpen;
    }

    public void setMicOpen(boolean open) {
        micOpen = open;
        if (callback != null) callback.onMicStateChanged(audioEnabled && open);
    }
}
