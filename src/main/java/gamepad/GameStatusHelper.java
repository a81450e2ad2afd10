/*
 * Holds the game screen's input state in static fields, set through the setters and dropped by
 * clearStatus, and builds mouse, touch and key sends on it. Position sends scale a point on the
 * video view to the device's hardware size from the session before calling KeyEventSender, and
 * each send that uses the session does nothing while no session is set. toLdKey turns Android key
 * codes into device keys and is used by GameControllerManager for keys that do not come from a
 * pad.
 */
package gamepad;

import android.view.KeyEvent;
import android.view.View;

import com.ld.cloud.core.LdMessage;
import com.prinono.cloud.core.device.GamePlayer;
import com.prinono.cloud.view.game.GameKeyConfig;
import com.prinono.cloud.view.game.GamePreviewView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.input.GameControlSession;
import app.input.KeyEventSender;

/**
 * The game screen's shared input state (session, video view, mouse mode) and the mouse/touch
 * sends built on it; positions on the video view are scaled to the device screen.
 */
public class GameStatusHelper {
    public interface OffsetListener {
        void onChanged(boolean raised);
    }

    public interface VisibilityListener {
        void onChanged(boolean hidden);
    }

    /**
     * Read by GameKeyConfigProvider for the current game id; null means game 0 there.
     */
    public static GamePlayer currentPlayer;
    public static GameControlSession session;
    public static View videoView;
    public static int configMode;
    public static GamePreviewView.PLAY_MODE playMode = GamePreviewView.PLAY_MODE.WINDOWS_MODE;
    public static boolean rightButtonMode;
    public static boolean padMode;
    public static boolean mouseHeld;
    public static boolean cursorShown = true;
    public static OffsetListener offsetListener;
    public static VisibilityListener visibilityListener;

    /**
     * Consumes every touch while a session is set, passing the view's current size along; without
     * a session or view the touch falls through.
     */
    public static final View.OnTouchListener touchHandler = (v, event) -> {
        if (session == null || v == null) return false;
        session.onTouch(event, v.getWidth(), v.getHeight());
        return true;
    };

    public static void setControlSession(GameControlSession s) {
        session = s;
    }

    public static void setVideoView(View view) {
        videoView = view;
    }

    public static void setConfigMode(int mode) {
        configMode = mode;
    }

    public static void setPlayMode(GamePreviewView.PLAY_MODE mode) {
        playMode = mode;
    }

    public static void setRightButtonMode(boolean on) {
        rightButtonMode = on;
    }

    public static void setPadMode(boolean on) {
        padMode = on;
    }

    public static void setMouseHeld(boolean held) {
        mouseHeld = held;
    }

    public static void setCursorShown(boolean shown) {
        cursorShown = shown;
    }

    public static void setOffsetListener(OffsetListener listener) {
        offsetListener = listener;
    }

    public static void setVisibilityListener(VisibilityListener listener) {
        visibilityListener = listener;
    }

    public static boolean isRightButton() {
        return rightButtonMode;
    }

    /**
     * Reads the same flag as isRightButton.
     */
    public static boolean isMouseRightMode() {
        return rightButtonMode;
    }

    /** Pad mode moves the remote cursor by the finger's travel instead of to the finger. */
    public static boolean isRelativeMouseMode() {
        return padMode;
    }

    public static boolean isInputLocked() {
        // Input counts as locked both with no session and with a disabled session.
        return session == null || !session.enabled;
    }

    public static boolean isToolBarLocked() {
        return playMode == GamePreviewView.PLAY_MODE.FULL_SCREEN_MODE;
    }

    public static int getDisplayState() {
        // Depends on the PLAY_MODE declaration order: reordering the enum changes these numbers.
        return playMode.ordinal();
    }

    public static int getInputMode() {
        return configMode;
    }

    public static View.OnTouchListener getTouchHandler() {
        return touchHandler;
    }

    public static View.OnTouchListener getTouchListener() {
        // Same shared instance as getTouchHandler.
        return touchHandler;
    }

    /**
     * The mode flags (config mode, play mode, right button, pad mode, cursor shown) keep their
     * values; only the session, view, player, held flag and listeners are reset.
     */
    public static void clearStatus() {
        session = null;
        videoView = null;
        currentPlayer = null;
        mouseHeld = false;
        offsetListener = null;
        visibilityListener = null;
    }

    /** Presses (down) or releases the button at the view position x, y. */
    public static void sendMouseMove(LdMessage.KeyEvent key, float x, float y, boolean down) {
        // A null or LD_UNKNOWN key sends a null key list, so the position still goes out; action 0
        // presses and 1 releases.
        sendAt(key == null || key == LdMessage.KeyEvent.LD_UNKNOWN ? null : Collections.singletonList(key), down ? 0 : 1, x, y);
    }

    public static void sendMouseClickAt(LdMessage.KeyEvent key, float x, float y) {
        // Down then up at the same point make one click, both scaled in sendAt.
        sendMouseMove(key, x, y, true);
        sendMouseMove(key, x, y, false);
    }

    public static void clickMouseButton(LdMessage.KeyEvent key) {
        if (session == null) return;
        // Sends down then up with position 0, 0, which is not scaled.
        KeyEventSender.sendKeys(session.deviceId, session.playerIndex, Collections.singletonList(key), 0, 0, 0);
        KeyEventSender.sendKeys(session.deviceId, session.playerIndex, Collections.singletonList(key), 1, 0, 0);
    }

    public static void releaseMouseButton(LdMessage.KeyEvent key) {
        if (session == null) return;
        KeyEventSender.sendKeys(session.deviceId, session.playerIndex, key == null ? null : Collections.singletonList(key), 1, 0, 0);
    }

    /** Moves to the view position with the given keys held (none: a plain move). */
    public static void sendTouchMove(View view, float x, float y, List<Number> keys) {
        List<LdMessage.KeyEvent> list = new ArrayList<>();
        for (Number n : keys) list.add(LdMessage.KeyEvent.forNumber(n.intValue()));
        // Storing the view makes later sends scale against it too.
        if (view != null) videoView = view;
        sendAt(list, 2, x, y);
    }

    private static void sendAt(List<LdMessage.KeyEvent> keys, int action, float x, float y) {
        if (session == null) return;
        float dx = x, dy = y;
        // Scales only when both widths are known; e.g. x 540 on a 1080-wide view with a 1920-wide
        // device gives 960. Otherwise the view position is sent unchanged.
        if (videoView != null && videoView.getWidth() > 0 && session.hwWidth > 0) {
            dx = x * session.hwWidth / videoView.getWidth();
            dy = y * session.hwHeight / videoView.getHeight();
        }
        KeyEventSender.sendKeys(session.deviceId, session.playerIndex, keys, action, dx, dy);
    }

    /** A menu key's codes: its combination in order, or its single key. */
    public static List<Number> getComboKeys(GameKeyConfig.GameKey key) {
        List<Number> list = new ArrayList<>();
        if (key == null) return list;
        // A key with a combination sends only the combination; its own keyCode is used only when
        // the list is empty.
        if (key.combineKeyList.isEmpty()) list.add(key.keyCode);
        for (GameKeyConfig.GameKey.SingleKeyConfig single : key.combineKeyList) list.add(single.keyCode);
        return list;
    }

    /** Presses the combination, then releases everything. */
    public static void sendComboKeys(String deviceId, int playerIndex, List<LdMessage.KeyEvent> held, List<Number> keys, int action, float x, float y) {
        // Held keys go first so they are pressed together with the combination; the caller's list
        // is copied, not changed.
        List<LdMessage.KeyEvent> list = held != null ? new ArrayList<>(held) : new ArrayList<>();
        for (Number n : keys) {
            LdMessage.KeyEvent k = LdMessage.KeyEvent.forNumber(n.intValue());
            // Unknown codes are dropped before the press.
            if (k != null) list.add(k);
        }
        KeyEventSender.sendKeys(deviceId, playerIndex, list, 0, x, y);
        KeyEventSender.sendKeys(deviceId, playerIndex, null, 0, x, y);
    }

    /** The device key for an Android key code (letters, digits, arrows and the common keys). */
    public static LdMessage.KeyEvent toLdKey(int keyCode) {
        int n;
        // Letters and digits use their character code, e.g. KEYCODE_C gives 'A' + 2 = 67; F-keys
        // count up from 112, so F3 gives 114, the same code KeyItem gives its F3 key.
        if (keyCode >= KeyEvent.KEYCODE_A && keyCode <= KeyEvent.KEYCODE_Z) n = 'A' + keyCode - KeyEvent.KEYCODE_A;
        else if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) n = '0' + keyCode - KeyEvent.KEYCODE_0;
        else if (keyCode >= KeyEvent.KEYCODE_F1 && keyCode <= KeyEvent.KEYCODE_F12) n = 112 + keyCode - KeyEvent.KEYCODE_F1;
        else {
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_LEFT: n = 37; break;
                case KeyEvent.KEYCODE_DPAD_UP: n = 38; break;
                case KeyEvent.KEYCODE_DPAD_RIGHT: n = 39; break;
                case KeyEvent.KEYCODE_DPAD_DOWN: n = 40; break;
                // Enter and the d-pad centre send the same key.
                case KeyEvent.KEYCODE_ENTER: case KeyEvent.KEYCODE_DPAD_CENTER: n = 13; break;
                case KeyEvent.KEYCODE_SPACE: n = 32; break;
                case KeyEvent.KEYCODE_TAB: n = 9; break;
                case KeyEvent.KEYCODE_DEL: n = 8; break;
                case KeyEvent.KEYCODE_FORWARD_DEL: n = 46; break;
                case KeyEvent.KEYCODE_ESCAPE: n = 27; break;
                // Left and right modifiers collapse to one key each.
                case KeyEvent.KEYCODE_SHIFT_LEFT: case KeyEvent.KEYCODE_SHIFT_RIGHT: n = 16; break;
                case KeyEvent.KEYCODE_CTRL_LEFT: case KeyEvent.KEYCODE_CTRL_RIGHT: n = 17; break;
                case KeyEvent.KEYCODE_ALT_LEFT: case KeyEvent.KEYCODE_ALT_RIGHT: n = 18; break;
                default: n = 0;
            }
        }
        LdMessage.KeyEvent key = LdMessage.KeyEvent.forNumber(n);
        // Any code with no mapping, or a number forNumber does not know, ends as LD_UNKNOWN, never
        // null.
        return key != null ? key : LdMessage.KeyEvent.LD_UNKNOWN;
    }
}
