package gamepad;

import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.ld.cloud.core.LdMessage;
import com.prinono.cloud.core.device.GamePlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.input.GameControlSession;
import app.input.KeyEventSender;

/** Gamepads, joysticks and a captured mouse: their input goes to the streamed player as keys. */
public class GameControllerManager {
    public static boolean isFromGamepad(KeyEvent event) {
        return event != null && (event.getSource() & InputDevice.SOURCE_GAMEPAD) == InputDevice.SOURCE_GAMEPAD;
    }

    public static boolean isFromJoystick(KeyEvent event) {
        return event != null && (event.getSource() & InputDevice.SOURCE_JOYSTICK) == InputDevice.SOURCE_JOYSTICK;
    }

    public static List<InputDevice> getConnectedControllers() {
        List<InputDevice> list = new ArrayList<>();
        for (int id : InputDevice.getDeviceIds()) {
            InputDevice device = InputDevice.getDevice(id);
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
        if (player == null || event == null || !handleMotionEvent(event)) return false;
        // The d-pad (hat) or, when it rests, the left stick.
        float x = event.getAxisValue(MotionEvent.AXIS_HAT_X);
        float y = event.getAxisValue(MotionEvent.AXIS_HAT_Y);
        if (Math.abs(x) < 0.5f && Math.abs(y) < 0.5f) {
            x = event.getAxisValue(MotionEvent.AXIS_X);
            y = event.getAxisValue(MotionEvent.AXIS_Y);
        }
        List<LdMessage.KeyEvent> keys = new ArrayList<>();
        if (x < -0.5f) keys.add(LdMessage.KeyEvent.LD_LEFT);
        if (x > 0.5f) keys.add(LdMessage.KeyEvent.LD_RIGHT);
        if (y < -0.5f) keys.add(LdMessage.KeyEvent.LD_UP);
        if (y > 0.5f) keys.add(LdMessage.KeyEvent.LD_DOWN);
        KeyEventSender.sendKeys(player.deviceId, player.playerIndex, keys, keys.isEmpty() ? 1 : 0, 0, 0);
        return true;
    }

    public static boolean handleCapturedPointer(MotionEvent event, GamePlayer player, View videoView, GameControlSession session, boolean relative) {
        if (player == null || event == null) return false;
        int action = event.getActionMasked();
        LdMessage.KeyEvent button = (event.getButtonState() & MotionEvent.BUTTON_SECONDARY) != 0 ? LdMessage.KeyEvent.LD_RBUTTON : LdMessage.KeyEvent.LD_LBUTTON;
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
        LdMessage.KeyEvent key = GameStatusHelper.toLdKey(event.getKeyCode());
        if (key == LdMessage.KeyEvent.LD_UNKNOWN) return false;
        KeyEventSender.sendKeys(player.deviceId, player.playerIndex, Arrays.asList(key), action, 0, 0);
        return true;
    }
}
