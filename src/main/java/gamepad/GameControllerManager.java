/*
 * Turns gamepad, joystick and captured-mouse input into key sends for the streamed player through
 * KeyEventSender. Pad buttons (via padButton) and d-pad or stick directions (via axis thresholds)
 * first become an XInput button bit, which mapped turns into keyboard keys through the game's
 * joystick config; other key events go through GameStatusHelper.toLdKey. Captured pointer events
 * send mouse buttons with positions, and the pressed button is remembered across calls in a static
 * field.
 */
package gamepad;

import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.ld.cloud.core.LdMessage;
import com.prinono.cloud.core.device.GamePlayer;
import com.prinono.cloud.view.game.GameConfigManager;
import com.prinono.cloud.view.game.GameKeyConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.input.GameControlSession;
import app.input.KeyEventSender;

/** Gamepads, joysticks and a captured mouse: their input goes to the streamed player as keys (a gamepad's as its joystick config maps it). */
public class GameControllerManager {
    public static boolean isFromGamepad(KeyEvent event) {
        // Compares against the whole SOURCE_GAMEPAD value, so every one of its bits must be set.
        return event != null && (event.getSource() & InputDevice.SOURCE_GAMEPAD) == InputDevice.SOURCE_GAMEPAD;
    }

    public static boolean isFromJoystick(KeyEvent event) {
        return event != null && (event.getSource() & InputDevice.SOURCE_JOYSTICK) == InputDevice.SOURCE_JOYSTICK;
    }

    public static List<InputDevice> getConnectedControllers() {
        List<InputDevice> list = new ArrayList<>();
        for (int id : InputDevice.getDeviceIds()) {
            InputDevice device = InputDevice.getDevice(id);
            // Ids whose device is gone by now give null from getDevice and are skipped.
            if (device != null && (device.getSources() & (InputDevice.SOURCE_GAMEPAD | InputDevice.SOURCE_JOYSTICK)) != 0) list.add(device);
        }
        return list;
    }

    public static boolean isGamepadConnected() {
        return !getConnectedControllers().isEmpty();
    }

    /** True when the event comes from a gamepad or joystick, which the touch gestures leave alone. */
    public static boolean handleMotionEvent(MotionEvent event) {
        return event != null && (event.getSource() & (InputDevice.SOURCE_GAMEPAD | InputDevice.SOURCE_JOYSTICK)) != 0;
    }

    public static boolean handleGenericMotion(MotionEvent event, GamePlayer player, View videoView, GameControlSession session, boolean capture) {
        // Events from any other source send nothing and return false, leaving them to the touch
        // handling.
        if (player == null || event == null || !handleMotionEvent(event)) return false;
        // The d-pad (hat) or, when it rests, the left stick.
        float x = event.getAxisValue(MotionEvent.AXIS_HAT_X);
        float y = event.getAxisValue(MotionEvent.AXIS_HAT_Y);
        // The hat axes read 0 while the d-pad rests, so below half a unit on both the left stick
        // is read instead; e.g. hat (0, 0) with stick (-0.8, 0.1) sends the d-pad left mapping
        // only.
        if (Math.abs(x) < 0.5f && Math.abs(y) < 0.5f) {
            x = event.getAxisValue(MotionEvent.AXIS_X);
            y = event.getAxisValue(MotionEvent.AXIS_Y);
        }
        List<LdMessage.KeyEvent> keys = new ArrayList<>();
        if (x < -0.5f) keys.addAll(mapped(LdMessage.PadButtonsValue.XINPUT_GAMEPAD_DPAD_LEFT_VALUE));
        if (x > 0.5f) keys.addAll(mapped(LdMessage.PadButtonsValue.XINPUT_GAMEPAD_DPAD_RIGHT_VALUE));
        if (y < -0.5f) keys.addAll(mapped(LdMessage.PadButtonsValue.XINPUT_GAMEPAD_DPAD_UP_VALUE));
        if (y > 0.5f) keys.addAll(mapped(LdMessage.PadButtonsValue.XINPUT_GAMEPAD_DPAD_DOWN_VALUE));
        // With no direction past 0.5 the list is empty and action 1 (up) is sent; otherwise action
        // 0 presses the mapped keys, and a diagonal presses both directions' keys.
        KeyEventSender.sendKeys(player.deviceId, player.playerIndex, keys, keys.isEmpty() ? 1 : 0, 0, 0);
        return true;
    }

    /** The mouse button that the last captured-pointer down pressed; its up releases the same one. */
    private static LdMessage.KeyEvent pressedButton = LdMessage.KeyEvent.LD_LBUTTON;

    /**
     * Returns false only for a null player or event; any action other than down or up, such as a
     * move, is sent as action 2.
     */
    public static boolean handleCapturedPointer(MotionEvent event, GamePlayer player, View videoView, GameControlSession session, boolean relative) {
        if (player == null || event == null) return false;
        int action = event.getActionMasked();
        // An up releases the button its down pressed, since the button state no longer shows it
        // after release; a down or move picks the right button while the secondary button is held,
        // else the left.
        LdMessage.KeyEvent button = action == MotionEvent.ACTION_UP ? pressedButton
                : (event.getButtonState() & MotionEvent.BUTTON_SECONDARY) != 0 ? LdMessage.KeyEvent.LD_RBUTTON : LdMessage.KeyEvent.LD_LBUTTON;
        if (action == MotionEvent.ACTION_DOWN) pressedButton = button;
        // Action codes here as elsewhere: 0 down, 1 up, 2 move, and a move sends no keys, only the
        // position.
        int sendAction = action == MotionEvent.ACTION_DOWN ? 0 : action == MotionEvent.ACTION_UP ? 1 : 2;
        KeyEventSender.sendKeys(player.deviceId, player.playerIndex, sendAction == 2 ? null : Arrays.asList(button), sendAction, event.getX(), event.getY());
        return true;
    }

    public static boolean handleKeyDown(KeyEvent event, GamePlayer player, View videoView, GameControlSession session, boolean capture) {
        return sendKey(event, player, 0);
    }

    public static boolean handleKeyUp(KeyEvent event, GamePlayer player, View videoView, GameControlSession session, boolean capture) {
        return sendKey(event, player, 1);
    }

    private static boolean sendKey(KeyEvent event, GamePlayer player, int action) {
        if (player == null || event == null) return false;
        if (isFromGamepad(event) || isFromJoystick(event)) {
            // A key code padButton does not know, or a button no config key holds, gives an empty
            // list, so nothing is sent and false is returned.
            List<LdMessage.KeyEvent> keys = mapped(padButton(event.getKeyCode()));
            if (keys.isEmpty()) return false;
            KeyEventSender.sendKeys(player.deviceId, player.playerIndex, keys, action, 0, 0);
            return true;
        }
        LdMessage.KeyEvent key = GameStatusHelper.toLdKey(event.getKeyCode());
        // Key codes outside toLdKey's table come back as LD_UNKNOWN and are left unhandled.
        if (key == LdMessage.KeyEvent.LD_UNKNOWN) return false;
        KeyEventSender.sendKeys(player.deviceId, player.playerIndex, Arrays.asList(key), action, 0, 0);
        return true;
    }

    /**
     * What the game's joystick config (the current one, else the first of GameConfigManager's
     * configMode 1 configs: the default) maps a pad button to: each of its keys that holds the
     * button's bit sends its combination (keyboard keys; a pad bit is never sent as a key).
     */
    private static List<LdMessage.KeyEvent> mapped(int button) {
        GameConfigManager configs = GameConfigManager.getInstance();
        GameKeyConfig config = configs.currentJoyStickConfig;
        if (config == null && !configs.getJoyStickConfigs().isEmpty()) config = configs.getJoyStickConfigs().get(0);
        List<LdMessage.KeyEvent> keys = new ArrayList<>();
        // Button 0 means no pad button; the early return also covers a game with no joystick
        // config at all.
        if (config == null || button == 0) return keys;
        for (GameKeyConfig.GameKey key : config.keyList) {
            // A config key matches by AND with its keyCode, so a key holding several button bits
            // fires for any of them; e.g. keyCode A|B matches both an A and a B press.
            if ((key.keyCode & button) == 0) continue;
            for (GameKeyConfig.GameKey.SingleKeyConfig single : key.combineKeyList) {
                LdMessage.KeyEvent k = LdMessage.KeyEvent.forNumber(single.keyCode);
                // Codes that forNumber does not know are dropped.
                if (k != null) keys.add(k);
            }
        }
        return keys;
    }

    /** The pad button (its XInput bit) of an Android gamepad key code; 0 for none. */
    private static int padButton(int keyCode) {
        // Only these fourteen key codes map; triggers and every other key give 0, which mapped
        // turns into an empty list.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BUTTON_A: return LdMessage.PadButtonsValue.XINPUT_GAMEPAD_A_VALUE;
            case KeyEvent.KEYCODE_BUTTON_B: return LdMessage.PadButtonsValue.XINPUT_GAMEPAD_B_VALUE;
            case KeyEvent.KEYCODE_BUTTON_X: return LdMessage.PadButtonsValue.XINPUT_GAMEPAD_X_VALUE;
            case KeyEvent.KEYCODE_BUTTON_Y: return LdMessage.PadButtonsValue.XINPUT_GAMEPAD_Y_VALUE;
            case KeyEvent.KEYCODE_BUTTON_L1: return LdMessage.PadButtonsValue.XINPUT_GAMEPAD_LEFT_SHOULDER_VALUE;
            case KeyEvent.KEYCODE_BUTTON_R1: return LdMessage.PadButtonsValue.XINPUT_GAMEPAD_RIGHT_SHOULDER_VALUE;
            case KeyEvent.KEYCODE_BUTTON_THUMBL: return LdMessage.PadButtonsValue.XINPUT_GAMEPAD_LEFT_THUMB_VALUE;
            case KeyEvent.KEYCODE_BUTTON_THUMBR: return LdMessage.PadButtonsValue.XINPUT_GAMEPAD_RIGHT_THUMB_VALUE;
            case KeyEvent.KEYCODE_BUTTON_START: return LdMessage.PadButtonsValue.XINPUT_GAMEPAD_START_VALUE;
            case KeyEvent.KEYCODE_BUTTON_SELECT: return LdMessage.PadButtonsValue.XINPUT_GAMEPAD_BACK_VALUE;
            case KeyEvent.KEYCODE_DPAD_UP: return LdMessage.PadButtonsValue.XINPUT_GAMEPAD_DPAD_UP_VALUE;
            case KeyEvent.KEYCODE_DPAD_DOWN: return LdMessage.PadButtonsValue.XINPUT_GAMEPAD_DPAD_DOWN_VALUE;
            case KeyEvent.KEYCODE_DPAD_LEFT: return LdMessage.PadButtonsValue.XINPUT_GAMEPAD_DPAD_LEFT_VALUE;
            case KeyEvent.KEYCODE_DPAD_RIGHT: return LdMessage.PadButtonsValue.XINPUT_GAMEPAD_DPAD_RIGHT_VALUE;
            default: return 0;
        }
    }
}
