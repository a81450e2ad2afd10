/*
 * Maps on-screen key views to device key events and turns touches on them into key messages sent
 * to one player. setPlayer picks the target device and player index, and addKey registers views.
 * handleTouch hit-tests only the first touch of each gesture against the registered views, sending
 * action 0 on down and 1 on up or cancel. The pressed view is remembered between events, so the
 * release goes to the same key even if the finger moves off it. clearKeys releases any held key
 * before dropping the map.
 */
package com.prinono.cloud.core.control.keyboard;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import com.ld.cloud.core.LdMessage;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import app.input.KeyEventSender;

/**
 * The on-screen keys of the game layer: a touch on a key view presses its device key on the
 * player and lifting releases it. The listener hears the key/mouse layer's state.
 */
public class KeyboardController {
    /** State of the key/mouse layer; every callback is optional. */
    public interface KeyboardListener {
        default void onOpen() {}
        default void onClose() {}
        default void onReset() {}
        default void onShow() {}
        default void onHide() {}
        default void onAttach() {}
        default void onDetach() {}
        default void onStart() {}
        default void onStop() {}
        default void onCancel() {}
        default void onDismiss() {}
        default void onMouseStateChanged(int state) {}
        default void onLongPressChanged(boolean pressed) {}
        default void onDragStateChanged(boolean dragging) {}
        default void onOperateModeChanged(int mode) {}
        default void onCursorSpeedChanged(int speed) {}
        default void onKeyboardToggle(boolean shown) {}
        default void onKeyAction(int key) {}
        default void onKeyEvent(int keyType) {}
        default void onKey(int type) {}
        default void onKeyHold(int key) {}
        default void onKeyRelease(int keyCode) {}
        default void onKeyHint(int hintType) {}
        default void onCursorHint(int mode) {}
        default void onFocusChange(boolean hasFocus) {}
        default void onFocusChanged(boolean hasFocus) {}
        default void onCursorModeChanged(boolean cursorMode) {}
        default void onCursorLockChanged(boolean locked) {}
        default void onInputVisible(boolean visible) {}
        default void onVisibilityChanged(boolean show) {}
        default void onGestureEnd(boolean success) {}
        default void onGestureToggle(boolean on) {}
        default void onScroll(int level) {}
    }

    /**
     * Insertion order decides which key wins when views overlap, because hit returns the first
     * match.
     */
    public final Map<View, LdMessage.KeyEvent> keys = new LinkedHashMap<>();
    public String deviceId;
    public int playerIndex;
    public KeyboardListener listener;
    private View pressed;

    public void setPlayer(String deviceId, int playerIndex) {
        this.deviceId = deviceId;
        this.playerIndex = playerIndex;
    }

    public void addKey(View view, LdMessage.KeyEvent key) {
        keys.put(view, key);
    }

    public void clearKeys() {
        // Sends the release for a still-held key before the map is cleared, so the device is not
        // left with that key down.
        if (pressed != null) KeyEventSender.sendKeys(deviceId, playerIndex, Collections.singletonList(keys.get(pressed)), 1, 0, 0);
        keys.clear();
        pressed = null;
    }

    /** True when the touch belongs to a key view. */
    public boolean handleTouch(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // Only the down event picks the key; later events of the gesture reuse pressed, so
            // sliding off the view does not release it.
            pressed = hit(event.getRawX(), event.getRawY());
            if (pressed == null) return false;
            KeyEventSender.sendKeys(deviceId, playerIndex, Collections.singletonList(keys.get(pressed)), 0, 0, 0);
            if (listener != null) listener.onKeyAction(keys.get(pressed).getNumber());
            return true;
        }
        // Moves and other events of a gesture that began outside every key view are not consumed.
        if (pressed == null) return false;
        // Cancel is handled like up, so an interrupted gesture still releases the key.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            KeyEventSender.sendKeys(deviceId, playerIndex, Collections.singletonList(keys.get(pressed)), 1, 0, 0);
            pressed = null;
        }
        // Moves while a key is held are consumed but send nothing.
        return true;
    }

    private View hit(float rawX, float rawY) {
        Rect rect = new Rect();
        for (View v : keys.keySet()) {
            // Raw screen coordinates are compared with each view's global visible rect; hidden
            // views and views with no visible area are skipped.
            if (v.isShown() && v.getGlobalVisibleRect(rect) && rect.contains((int) rawX, (int) rawY)) return v;
        }
        return null;
    }
}
