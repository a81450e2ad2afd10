/*
 * Translates Android key codes into another numeric key-code scheme, with an optional per-device
 * remap applied first. toVirtualKey looks the device id up in deviceStates and swaps in that
 * device's nonzero mapping. It then converts contiguous ranges (digits, letters, keypad digits, F1
 * to F12) by offset and other keys through a switch; unknown codes yield 0. As an input device
 * listener, the class drops a device's stored map when that device changes or is removed.
 */
package input;

import android.annotation.TargetApi;
import android.hardware.input.InputManager;
import android.os.Build;
import android.util.SparseArray;
import android.view.InputDevice;
import android.view.KeyEvent;

import java.util.Arrays;

public class KeyMapper implements InputManager.InputDeviceListener {

    public static final int VK_SPECIAL_154 = 154;

    public static final int VK_TAB = 9;
    public static final int VK_LEFT = 37;
    public static final int VK_RIGHT = 39;
    public static final int VK_UP = 38;
    public static final int VK_DOWN = 40;
    public static final int VK_BACKQUOTE = 192;
    public static final int VK_QUOTE = 222;
    public static final int VK_PAUSE = 19;
    public static final short VK_FUNCTION_BASE = 0x80;
    public static final int VK_0 = 0x30;
    public static final int VK_9 = 0x39;
    public static final int VK_A = 65;
    public static final int VK_Z = 90;
    public static final int VK_NUMPAD0 = 96;
    public static final int VK_META_LEFT = 92;
    public static final int VK_CAPS_LOCK = 20;
    public static final int VK_CLEAR = 12;
    public static final int VK_PRINT_SCREEN = 44;
    public static final int VK_BACKSPACE = 8;
    public static final int VK_EQUALS = 61;
    public static final int VK_ESCAPE = 27;
    public static final int VK_F1 = 112;
    public static final int VK_END = 35;
    public static final int VK_HOME = 36;
    public static final int VK_NUMLOCK = 144;             // 数字键盘上的 Num Lock 键
    public static final int VK_PAGE_UP = 33;
    public static final int VK_PAGE_DOWN = 34;
    public static final int VK_SPECIAL_521 = 521;
    public static final int VK_MENU = 93;
    public static final int VK_SCROLL_LOCK = 145;         // 常量：Scroll Lock 键的虚拟键码
    public static final int VK_SEMICOLON = 59;
    public static final int VK_SLASH = 47;
    public static final int VK_SPACE = 32;


    /**
     * The result is 0 whenever no mapping exists, so callers must read 0 as "no key". A negative
     * deviceId skips the per-device lookup entirely.
     */
    public short toVirtualKey(int keyCode, int deviceId) {

        if (deviceId >= 0) {
            DeviceKeyMap map = deviceStates.get(deviceId);
            if (map != null) {
                int vk = map.getVirtualKey(keyCode);
                // A stored 0 means "not remapped", so the original code is kept. A nonzero value
                // replaces keyCode and then runs through the same ranges and switch below, so
                // device tables hold Android key codes, not final values.
                if (vk != 0) {
                    keyCode = vk;
                }
            }
        }
        int virtualKey;

        // Each range depends on the Android codes being consecutive. Example: KEYCODE_5 gives 5 +
        // VK_0 = 0x35, the third letter key gives 2 + VK_A = 67, and F3 gives 2 + VK_F1 = 114.
        if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
            // 0-9
            virtualKey = keyCode - KeyEvent.KEYCODE_0 + VK_0;
        } else if (keyCode >= KeyEvent.KEYCODE_A && keyCode <= KeyEvent.KEYCODE_Z) {
            // a-z
            virtualKey = keyCode - KeyEvent.KEYCODE_A + VK_A;
        } else if (keyCode >= KeyEvent.KEYCODE_NUMPAD_0 && keyCode <= KeyEvent.KEYCODE_NUMPAD_9) {
            // 数字小键盘 0-9
            virtualKey = keyCode - KeyEvent.KEYCODE_NUMPAD_0 + VK_NUMPAD0;
        } else if (keyCode >= KeyEvent.KEYCODE_F1 && keyCode <= KeyEvent.KEYCODE_F12) {
            // F1 - F12
            virtualKey = keyCode - KeyEvent.KEYCODE_F1 + VK_F1;
        } else {
            // Keys outside the four ranges are matched one by one. EQUALS and PLUS both produce
            // 187, and STAR, POUND and AT produce 56, 51 and 50, the same values that digits 8, 3
            // and 2 produce above.
            switch (keyCode) {
                case KeyEvent.KEYCODE_CLEAR:
                    virtualKey = VK_CLEAR;
                    break;
                case KeyEvent.KEYCODE_ENTER:
                    virtualKey = 13;
                    break;
                case KeyEvent.KEYCODE_SYSRQ:
                    virtualKey = VK_PRINT_SCREEN;
                    break;
                case KeyEvent.KEYCODE_BREAK:
                    virtualKey = VK_PAUSE;
                    break;
                case KeyEvent.KEYCODE_TAB:
                    virtualKey = VK_TAB;
                    break;
                case KeyEvent.KEYCODE_INSERT:
                    virtualKey = 45;
                    break;
                case KeyEvent.KEYCODE_FORWARD_DEL:
                    virtualKey = 46;
                    break;
                case KeyEvent.KEYCODE_DEL:
                    virtualKey = VK_BACKSPACE;
                    break;
                case KeyEvent.KEYCODE_EQUALS:
                case KeyEvent.KEYCODE_PLUS:
                    virtualKey = 187;
                    break;
                case KeyEvent.KEYCODE_SPACE:
                    virtualKey = VK_SPACE;
                    break;
                case KeyEvent.KEYCODE_GRAVE:
                    virtualKey = VK_BACKQUOTE;
                    break;
                case KeyEvent.KEYCODE_ESCAPE:
                    virtualKey = VK_ESCAPE;
                    break;
                case KeyEvent.KEYCODE_MOVE_HOME:
                    virtualKey = VK_HOME;
                    break;
                case KeyEvent.KEYCODE_MOVE_END:
                    virtualKey = VK_END;
                    break;
                case KeyEvent.KEYCODE_PAGE_UP:
                    virtualKey = VK_PAGE_UP;
                    break;
                case KeyEvent.KEYCODE_PAGE_DOWN:
                    virtualKey = VK_PAGE_DOWN;
                    break;
                case KeyEvent.KEYCODE_CAPS_LOCK:
                    virtualKey = VK_CAPS_LOCK;
                    break;
                case KeyEvent.KEYCODE_SCROLL_LOCK:
                    virtualKey = VK_SCROLL_LOCK;
                    break;
                case KeyEvent.KEYCODE_META_LEFT:
                    virtualKey = 91;
                    break;
                case KeyEvent.KEYCODE_META_RIGHT:
                    virtualKey = 92;
                    break;
                case KeyEvent.KEYCODE_STAR:
                    virtualKey = 56;
                    break;
                case KeyEvent.KEYCODE_POUND:
                    virtualKey = 51;
                    break;
                case KeyEvent.KEYCODE_AT:
                    virtualKey = 50;
                    break;
                case KeyEvent.KEYCODE_MINUS:
                    virtualKey = 0xBD;
                    break;
                case KeyEvent.KEYCODE_LEFT_BRACKET:
                    virtualKey = 0xDB;
                    break;
                case KeyEvent.KEYCODE_RIGHT_BRACKET:
                    virtualKey = 0xDD;
                    break;
                case KeyEvent.KEYCODE_BACKSLASH:
                    virtualKey = 0xDC;
                    break;
                case KeyEvent.KEYCODE_SEMICOLON:
                    virtualKey = 0xBA;
                    break;
                case KeyEvent.KEYCODE_APOSTROPHE:
                    virtualKey = VK_QUOTE;
                    break;
                case KeyEvent.KEYCODE_SLASH:
                    virtualKey = 0xBF;
                    break;
                case KeyEvent.KEYCODE_NUM_LOCK:
                    virtualKey = VK_NUMLOCK;
                    break;
                case KeyEvent.KEYCODE_NUMPAD_DIVIDE:
                    virtualKey = 0x6F;
                    break;
                case KeyEvent.KEYCODE_NUMPAD_MULTIPLY:
                    virtualKey = 0x6A;
                    break;
                case KeyEvent.KEYCODE_NUMPAD_SUBTRACT:
                    virtualKey = 0x6D;
                    break;
                case KeyEvent.KEYCODE_NUMPAD_ADD:
                    virtualKey = 0x6B;
                    break;
                case KeyEvent.KEYCODE_NUMPAD_DOT:
                    virtualKey = 0x6E;
                    break;
                case KeyEvent.KEYCODE_COMMA:
                    virtualKey = 188;
                    break;
                case KeyEvent.KEYCODE_PERIOD:
                    virtualKey = 190;
                    break;
                case KeyEvent.KEYCODE_ALT_LEFT:
                    virtualKey = 0xA4;
                    break;
                case KeyEvent.KEYCODE_ALT_RIGHT:
                    virtualKey = 0xA5;
                    break;
                case KeyEvent.KEYCODE_SHIFT_LEFT:
                    virtualKey = 0xA0;
                    break;
                case KeyEvent.KEYCODE_SHIFT_RIGHT:
                    virtualKey = 0xA1;
                    break;
                case KeyEvent.KEYCODE_CTRL_LEFT:
                    virtualKey = 0xA2;
                    break;
                case KeyEvent.KEYCODE_CTRL_RIGHT:
                    virtualKey = 0xA3;
                    break;
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    virtualKey = VK_LEFT;
                    break;
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    virtualKey = VK_RIGHT;
                    break;
                case KeyEvent.KEYCODE_DPAD_UP:
                    virtualKey = VK_UP;
                    break;
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    virtualKey = VK_DOWN;
                    break;
                default:
                    // Unmatched codes are printed to standard output and returned as 0 without
                    // reaching the cast below.
                    System.out.println("No key for " + keyCode);
                    return 0;
            }
        }

        // The cast cannot lose bits because every value produced above lies between 8 and 222.
        return (short) virtualKey;
    }

    /**
     * Keyed by input device id. Entries are removed in onInputDeviceChanged and
     * onInputDeviceRemoved.
     */
    public final SparseArray<DeviceKeyMap> deviceStates = new SparseArray<>();

    /**
     * Per-device lookup table indexed directly by Android key code.
     */
    public static class DeviceKeyMap {
        public final InputDevice device;

        @TargetApi(Build.VERSION_CODES.TIRAMISU)
        public DeviceKeyMap(InputDevice device) {
            // The array gets maxCode + 1 entries so that every code from 0 to maxCode is a valid
            // index; for example, a max of 300 gives 301 slots.
            int maxCode = KeyEvent.getMaxKeyCode();
            this.device = device;
            keyCodes = new int[maxCode + 1];
            Arrays.fill(keyCodes, 0);
            for (int i = 0; i <= maxCode; i++) {
            }
        }

        /**
         * Entry i is the replacement code for Android key code i, and 0 means no replacement.
         */
        public final int[] keyCodes;

        @TargetApi(Build.VERSION_CODES.TIRAMISU)
        public int getSource(int keyCode) {
            return 0;
        }

        public int getVirtualKey(int keyCode) {
            // Codes above the maximum return 0 instead of indexing past the end of keyCodes.
            if (keyCode > KeyEvent.getMaxKeyCode())
                return 0;
            return this.keyCodes[keyCode];
        }
    }

    /**
     * Returns true only for the star, pound, at and plus key codes, whose translated values
     * coincide with those of digits 8, 3 and 2 and of equals.
     */
    public static boolean isModifierKey(int keycode) {
        switch (keycode) {
            case KeyEvent.KEYCODE_STAR:
            case KeyEvent.KEYCODE_POUND:
            case KeyEvent.KEYCODE_AT:
            case KeyEvent.KEYCODE_PLUS:
                return true;
            default:
                return false;
        }
    }


    @Override
    public void onInputDeviceAdded(int i) {

    }

    @Override
    public void onInputDeviceChanged(int i) {
        // A changed device loses its stored table. Removing an id that has no entry leaves the
        // SparseArray unchanged.
        deviceStates.remove(i);
    }

    @Override
    public void onInputDeviceRemoved(int i) {
        // Drops the table of a disconnected device so its id no longer remaps keys.
        deviceStates.remove(i);
    }


}
