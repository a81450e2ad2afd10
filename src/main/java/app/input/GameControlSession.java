package app.input;

import android.app.Activity;
import android.view.MotionEvent;

/**
 * Input session of one streamed player: play mode, enabled state and the touch mapping that
 * KeyEventSender uses to reach the device.
 */
public class GameControlSession {
    public final String roomId;
    public final String streamId;
    public final String deviceId;
    public final int playerIndex;
    public Activity activity;
    public boolean started;
    public boolean enabled = true;
    public int playMode;
    public int hwWidth;
    public int hwHeight;
    public int rotation;

    public GameControlSession(String roomId, String streamId, String deviceId, int playerIndex) {
        this.roomId = roomId;
        this.streamId = streamId;
        this.deviceId = deviceId;
        this.playerIndex = playerIndex;
    }

    public void attach(Activity activity) {
        this.activity = activity;
    }

    public void start() {
        started = true;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setPlayMode(int playMode) {
        this.playMode = playMode;
    }

    public void setPlayModeIndex(int playMode) {
        setPlayMode(playMode);
    }

    public void setScreen(int hwWidth, int hwHeight, int rotation) {
        this.hwWidth = hwWidth;
        this.hwHeight = hwHeight;
        this.rotation = rotation;
    }

    /** A touch on a view of width x height showing the whole device screen. */
    public void onTouch(MotionEvent event, int width, int height) {
        if (!enabled) return;
        KeyEventSender.sendTouch(event, playerIndex, rotation, hwWidth > 0 ? hwWidth : width, hwHeight > 0 ? hwHeight : height,
                width, height, null, null, true, this);
    }
}
