/*
 * Defines the catalog of input actions a game overlay can offer: mouse buttons, movement schemes,
 * gamepad buttons, keyboard keys and setting toggles, each one an InteractionItem carrying a key
 * code, a label, an icon resource and an integer type. A static initializer fills shared static
 * lists and maps when the class is first used. reloadItems later clears and rebuilds every
 * collection whose labels come from ResourceUtils.getString. createEmpty and isUnset together mark
 * a placeholder item with the key code -9999. All collections and item fields are public and
 * mutable, so callers read and change the same instances.
 */
package com.prinono.cloud.view.game.interactionview;

import app.util.ResourceUtils;

import com.ld.cloud.core.LdMessage.KeyEvent;
import com.ld.cloud.core.LdMessage.PadButtonsValue;
import com.ld.playstream.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One entry in the catalog. keyCode is not unique across entries: several items share LD_LBUTTON
 * and differ only in label, icon and type. Code that tells items apart by keyCode alone would
 * treat them as one.
 */
public class InteractionItem {
    /**
     * Every collection below is a plain ArrayList or HashMap with no synchronization. A reader on
     * another thread while reloadItems runs can see a list that clear() has emptied and that is
     * not yet refilled.
     */
    public static final List<InteractionItem> basicActions = new ArrayList<>();
    public static final List<InteractionItem> moveItems = new ArrayList<>();
    public static final List<InteractionItem> mobaItems = new ArrayList<>();
    public static final List<InteractionItem> mouseItems = new ArrayList<>();
    public static final List<InteractionItem> mouseButtonItems = new ArrayList<>();
    public static final List<InteractionItem> settingItems = new ArrayList<>();
    /**
     * Six keyboard rows, from top to bottom, with 13, 14, 14, 13, 12 and 6 keys. The rows are
     * ragged, so grid code has to size each row on its own. reloadItems never touches this list,
     * so its items and labels stay as the static initializer built them.
     */
    public static final List<List<InteractionItem>> keyboardRows = new ArrayList<>();
    /**
     * Keyed by string tags such as "joystick_a". As a HashMap it does not keep insertion order, so
     * iterating it gives no stable button order. Look entries up by key.
     */
    public static final Map<String, InteractionItem> joystickItems = new HashMap<>();
    /**
     * Keyed by tags such as "home_tag" and "num_5". The arrow keys are also filed under "num_"
     * tags ("num_u", "num_l", "num_d", "num_r"). reloadItems never rebuilds this map.
     */
    public static final Map<String, InteractionItem> specialKeyItems = new HashMap<>();

    /**
     * Holds a KeyEvent or PadButtonsValue number for most items, the plain values 0, 1 and 2 in
     * basicActions, a bitwise OR of several pad bits for the d-pad entry, and -9999 for a
     * placeholder built by createEmpty.
     */
    public int keyCode;
    public String label;
    /**
     * Defaults to "" so the 3- and 4-argument constructors leave a non-null description. The
     * no-argument constructor leaves label null, however, so a placeholder from createEmpty has a
     * null label.
     */
    public String description = "";
    public int iconRes;
    /**
     * A small integer chosen per item and passed through unchanged. Items with the same keyCode,
     * such as the two LD_LBUTTON entries in moveItems (types 17 and 18), differ here.
     */
    public int type;
    /**
     * No constructor or method in this class sets this field, so every catalog item starts at 0
     * and only outside assignment changes it.
     */
    public int position;
    /**
     * Every item starts at 40, and no constructor sets it. Changing this default changes every
     * entry in every collection.
     */
    public int size = 40;

    static {
        // These three use the 3-argument constructor with keyCode 0, 1 and 2 in list order and
        // type 0. They leave iconRes 0 and description "".
        basicActions.add(new InteractionItem(0, ResourceUtils.getString(R.string.click), 0));
        basicActions.add(new InteractionItem(1, ResourceUtils.getString(R.string.long_press), 0));
        basicActions.add(new InteractionItem(2, ResourceUtils.getString(R.string.upspring), 0));

        // Runs during class initialization. The first touch of InteractionItem therefore performs
        // every ResourceUtils.getString lookup below, and a lookup that throws makes class
        // initialization fail.
        moveItems.add(new InteractionItem(KeyEvent.LD_WSAD_WHEEL.getNumber(), ResourceUtils.getString(R.string.wasd), ResourceUtils.getString(R.string.character_move), R.drawable.game_item_wads, 5));
        moveItems.add(new InteractionItem(KeyEvent.LD_DIRECT_ARROW.getNumber(), ResourceUtils.getString(R.string.direction_move), ResourceUtils.getString(R.string.direction_move), R.drawable.game_item_ltrb, 4));
        // This item and the next share LD_LBUTTON as their keyCode. Only label, icon and type (17
        // versus 18) distinguish them.
        moveItems.add(new InteractionItem(KeyEvent.LD_LBUTTON.getNumber(), ResourceUtils.getString(R.string.mouse_move), ResourceUtils.getString(R.string.mouse_move), R.drawable.game_item_mouse, 17));
        moveItems.add(new InteractionItem(KeyEvent.LD_LBUTTON.getNumber(), ResourceUtils.getString(R.string.left_right_move), ResourceUtils.getString(R.string.left_right_move), R.drawable.game_item_movebar, 18));

        // Joystick
        joystickItems.put("joystick_l", new InteractionItem(0x00040000, ResourceUtils.getString(R.string.left_rocker), 4));
        // The left and right sticks, LT and RT, use hard-coded bit values (0x00040000, 0x00080000,
        // 0x00010000, 0x00020000) instead of PadButtonsValue numbers. Each is a single distinct
        // bit, so they stay separable when OR-ed into one mask.
        joystickItems.put("joystick_r", new InteractionItem(0x00080000, ResourceUtils.getString(R.string.right_rocker), 4));
        joystickItems.put("joystick_lt", new InteractionItem(0x00010000, "LT", 0));
        joystickItems.put("joystick_lb", new InteractionItem(PadButtonsValue.XINPUT_GAMEPAD_LEFT_SHOULDER.getNumber(), "LB", 0));
        joystickItems.put("joystick_rt", new InteractionItem(0x00020000, "RT", 0));
        joystickItems.put("joystick_rb", new InteractionItem(PadButtonsValue.XINPUT_GAMEPAD_RIGHT_SHOULDER.getNumber(), "RB", 0));
        joystickItems.put("joystick_l_press", new InteractionItem(PadButtonsValue.XINPUT_GAMEPAD_LEFT_THUMB.getNumber(), "LS", 0));
        joystickItems.put("joystick_r_press", new InteractionItem(PadButtonsValue.XINPUT_GAMEPAD_RIGHT_THUMB.getNumber(), "RS", 0));
        // These two gamepad entries are the only ones with an empty label.
        joystickItems.put("joystick_window", new InteractionItem(PadButtonsValue.XINPUT_GAMEPAD_BACK.getNumber(), "", 0));
        joystickItems.put("joystick_menu", new InteractionItem(PadButtonsValue.XINPUT_GAMEPAD_START.getNumber(), "", 0));
        // One item stands for the whole d-pad. Its keyCode ORs the up, down, left and right bits
        // into one mask, so a test for any single direction bit against it is true. It is also the
        // one joystick entry with type 11.
        joystickItems.put("joystick_direction", new InteractionItem(PadButtonsValue.XINPUT_GAMEPAD_DPAD_UP.getNumber() | PadButtonsValue.XINPUT_GAMEPAD_DPAD_DOWN.getNumber() | PadButtonsValue.XINPUT_GAMEPAD_DPAD_LEFT.getNumber() | PadButtonsValue.XINPUT_GAMEPAD_DPAD_RIGHT.getNumber(), ResourceUtils.getString(R.string.up_down_left_right), 11));
        joystickItems.put("joystick_x", new InteractionItem(PadButtonsValue.XINPUT_GAMEPAD_X.getNumber(), "X", 0));
        joystickItems.put("joystick_y", new InteractionItem(PadButtonsValue.XINPUT_GAMEPAD_Y.getNumber(), "Y", 0));
        joystickItems.put("joystick_a", new InteractionItem(PadButtonsValue.XINPUT_GAMEPAD_A.getNumber(), "A", 0));
        joystickItems.put("joystick_b", new InteractionItem(PadButtonsValue.XINPUT_GAMEPAD_B.getNumber(), "B", 0));


        // Special keys
        specialKeyItems.put("insert_tag", new InteractionItem(KeyEvent.LD_INSERT.getNumber(), "Insert", 0));
        // Every special key uses the 3-argument constructor with type 0 and a literal English
        // label, so nothing here depends on ResourceUtils.
        specialKeyItems.put("home_tag", new InteractionItem(KeyEvent.LD_HOME.getNumber(), "Home", 0));
        specialKeyItems.put("page_up", new InteractionItem(KeyEvent.LD_PRIOR.getNumber(), "PgUp", 0));
        specialKeyItems.put("dele_tag", new InteractionItem(KeyEvent.LD_DELETE.getNumber(), "Delete", 0));
        specialKeyItems.put("end_tag", new InteractionItem(KeyEvent.LD_END.getNumber(), "End", 0));
        specialKeyItems.put("page_down", new InteractionItem(KeyEvent.LD_NEXT.getNumber(), "PgDn", 0));

        // The numpad digits reuse the same labels "0" to "9" as the number row, but with LD_NUMPAD
        // key codes, so the label alone cannot tell the two apart.
        specialKeyItems.put("num_0", new InteractionItem(KeyEvent.LD_NUMPAD0.getNumber(), "0", 0));
        specialKeyItems.put("num_1", new InteractionItem(KeyEvent.LD_NUMPAD1.getNumber(), "1", 0));
        specialKeyItems.put("num_2", new InteractionItem(KeyEvent.LD_NUMPAD2.getNumber(), "2", 0));
        specialKeyItems.put("num_3", new InteractionItem(KeyEvent.LD_NUMPAD3.getNumber(), "3", 0));
        specialKeyItems.put("num_4", new InteractionItem(KeyEvent.LD_NUMPAD4.getNumber(), "4", 0));
        specialKeyItems.put("num_5", new InteractionItem(KeyEvent.LD_NUMPAD5.getNumber(), "5", 0));
        specialKeyItems.put("num_6", new InteractionItem(KeyEvent.LD_NUMPAD6.getNumber(), "6", 0));
        specialKeyItems.put("num_7", new InteractionItem(KeyEvent.LD_NUMPAD7.getNumber(), "7", 0));
        specialKeyItems.put("num_8", new InteractionItem(KeyEvent.LD_NUMPAD8.getNumber(), "8", 0));
        specialKeyItems.put("num_9", new InteractionItem(KeyEvent.LD_NUMPAD9.getNumber(), "9", 0));
        specialKeyItems.put("num_+", new InteractionItem(KeyEvent.LD_ADD.getNumber(), "+", 0));
        specialKeyItems.put("num_-", new InteractionItem(KeyEvent.LD_SUBTRACT.getNumber(), "-", 0));
        // Arrow keys carry the "num_" prefix in their map keys even though their codes are LD_UP,
        // LD_LEFT, LD_DOWN and LD_RIGHT, not numpad codes.
        specialKeyItems.put("num_u", new InteractionItem(KeyEvent.LD_UP.getNumber(), "Up", 0));
        specialKeyItems.put("num_l", new InteractionItem(KeyEvent.LD_LEFT.getNumber(), "Left", 0));
        specialKeyItems.put("num_d", new InteractionItem(KeyEvent.LD_DOWN.getNumber(), "Down", 0));
        specialKeyItems.put("num_r", new InteractionItem(KeyEvent.LD_RIGHT.getNumber(), "Right", 0));

        // moba
        mobaItems.add(new InteractionItem(KeyEvent.LD_MOBA_MOVE_WHEEL.getNumber(), ResourceUtils.getString(R.string.move_person), ResourceUtils.getString(R.string.cotrol_walk_direction), R.drawable.game_item_move_wheel, 7));
        // The four skill items after this one share the description string and type 6 and differ
        // only in keyCode, label and icon.
        mobaItems.add(new InteractionItem(KeyEvent.LD_MOBA_VIEW_WHEEL.getNumber(), ResourceUtils.getString(R.string.move_views), ResourceUtils.getString(R.string.simulate_mouse_move_views), R.drawable.game_item_move_view, 8));
        mobaItems.add(new InteractionItem(KeyEvent.LD_MOBA_SKILL_Q.getNumber(), "Q", ResourceUtils.getString(R.string.use_for_lol), R.drawable.game_item_q, 6));
        mobaItems.add(new InteractionItem(KeyEvent.LD_MOBA_SKILL_W.getNumber(), "W", ResourceUtils.getString(R.string.use_for_lol), R.drawable.game_item_w, 6));
        mobaItems.add(new InteractionItem(KeyEvent.LD_MOBA_SKILL_E.getNumber(), "E", ResourceUtils.getString(R.string.use_for_lol), R.drawable.game_item_e, 6));
        mobaItems.add(new InteractionItem(KeyEvent.LD_MOBA_SKILL_R.getNumber(), "R", ResourceUtils.getString(R.string.use_for_lol), R.drawable.game_item_r, 6));

        // Mouse
        mouseItems.add(new InteractionItem(KeyEvent.LD_LBUTTON.getNumber(), ResourceUtils.getString(R.string.move_left_button), "", R.drawable.game_item_move_mouse_left, 2));
        // mouseItems lists LD_LBUTTON twice, first with type 2 and then with type 1. Their
        // descriptions are "" because the 5-argument constructor is given an empty string.
        mouseItems.add(new InteractionItem(KeyEvent.LD_LBUTTON.getNumber(), ResourceUtils.getString(R.string.left_button), "", R.drawable.game_item_mouse_left, 1));
        mouseItems.add(new InteractionItem(KeyEvent.LD_MBUTTON.getNumber(), ResourceUtils.getString(R.string.middle_button), "", R.drawable.game_item_mouse_mid, 1));
        mouseItems.add(new InteractionItem(KeyEvent.LD_RBUTTON.getNumber(), ResourceUtils.getString(R.string.right_buton), "", R.drawable.game_item_mouse_right, 1));
        mouseItems.add(new InteractionItem(KeyEvent.LD_SCROLL_UP.getNumber(), ResourceUtils.getString(R.string.wheel_up), "", R.drawable.game_item_mouse_scroll_up, 9));
        mouseItems.add(new InteractionItem(KeyEvent.LD_SCROLL_DOWN.getNumber(), ResourceUtils.getString(R.string.wheel_down), "", R.drawable.game_item_mouse_scroll_down, 10));
        // The last mouse entry uses LD_UNKNOWN as its keyCode and a mipmap icon instead of a
        // drawable. Type 22 is what sets it apart from the other entries.
        mouseItems.add(new InteractionItem(KeyEvent.LD_UNKNOWN.getNumber(), ResourceUtils.getString(R.string.mouse_mid_combine), "", R.mipmap.ic_gamemidscrool, 22));

        // The same three buttons as in mouseItems, but here the label is repeated as the
        // description instead of "". These are separate instances, so changing one list's items
        // does not affect the other's.
        mouseButtonItems.add(new InteractionItem(KeyEvent.LD_LBUTTON.getNumber(), ResourceUtils.getString(R.string.left_button), ResourceUtils.getString(R.string.left_button), R.drawable.game_item_mouse_left, 1));
        mouseButtonItems.add(new InteractionItem(KeyEvent.LD_MBUTTON.getNumber(), ResourceUtils.getString(R.string.middle_button), ResourceUtils.getString(R.string.middle_button), R.drawable.game_item_mouse_mid, 1));
        mouseButtonItems.add(new InteractionItem(KeyEvent.LD_RBUTTON.getNumber(), ResourceUtils.getString(R.string.right_buton), ResourceUtils.getString(R.string.right_buton), R.drawable.game_item_mouse_right, 1));

        // The setting toggles each pair a dedicated KeyEvent number with a description string and
        // types 13, 14, 15, 19 and 20.
        settingItems.add(new InteractionItem(KeyEvent.LD_SWITCH_MOUSE.getNumber(), ResourceUtils.getString(R.string.switch_mouse_key), ResourceUtils.getString(R.string.view_control_nodelay_drag_tips), R.drawable.game_item_mouse_switch, 13));
        settingItems.add(new InteractionItem(KeyEvent.LD_SHOW_INPUT_KEYBOARD.getNumber(), ResourceUtils.getString(R.string.input_chat), ResourceUtils.getString(R.string.show_input_tips), R.drawable.game_item_talk, 14));
        settingItems.add(new InteractionItem(KeyEvent.LD_CTRL.getNumber(), ResourceUtils.getString(R.string.move_views), ResourceUtils.getString(R.string.applicable_for_viewing), R.drawable.game_item_move_view, 15));
        settingItems.add(new InteractionItem(KeyEvent.LD_ATTRIBUTE_KEY.getNumber(), ResourceUtils.getString(R.string.mouse_move_key_name), ResourceUtils.getString(R.string.mouse_move_key_desc), R.drawable.game_item_attribute_key, 19));
        settingItems.add(new InteractionItem(KeyEvent.LD_HIDE_KEY.getNumber(), ResourceUtils.getString(R.string.game_key_hide_name), ResourceUtils.getString(R.string.game_key_hide_desc), R.drawable.game_item_hide_key, 20));

        // 1. 功能键行（Esc, F1-F12）
        List<InteractionItem> functionRow = new ArrayList<>();
        // The six row lists are added to keyboardRows before they are filled. This works because
        // keyboardRows holds references to the same list objects, so keys added afterwards appear
        // through keyboardRows too.
        List<InteractionItem> numberRow = new ArrayList<>();
        List<InteractionItem> qRow = new ArrayList<>();
        List<InteractionItem> aRow = new ArrayList<>();
        List<InteractionItem> zRow = new ArrayList<>();
        List<InteractionItem> modifierRow = new ArrayList<>();

        // The add order here fixes the row index: 0 for the function keys, 1 for the number row, 2
        // for the Q row, 3 for the A row, 4 for the Z row and 5 for the modifier row.
        keyboardRows.add(functionRow);
        keyboardRows.add(numberRow);
        keyboardRows.add(qRow);
        keyboardRows.add(aRow);
        keyboardRows.add(zRow);
        keyboardRows.add(modifierRow);

        // Esc plus F1 to F12 gives 13 entries in this row.
        functionRow.add(new InteractionItem(KeyEvent.LD_ESC.getNumber(), "Esc", 0));
        functionRow.add(new InteractionItem(KeyEvent.LD_F1.getNumber(), "F1", 0));
        functionRow.add(new InteractionItem(KeyEvent.LD_F2.getNumber(), "F2", 0));
        functionRow.add(new InteractionItem(KeyEvent.LD_F3.getNumber(), "F3", 0));
        functionRow.add(new InteractionItem(KeyEvent.LD_F4.getNumber(), "F4", 0));
        functionRow.add(new InteractionItem(KeyEvent.LD_F5.getNumber(), "F5", 0));
        functionRow.add(new InteractionItem(KeyEvent.LD_F6.getNumber(), "F6", 0));
        functionRow.add(new InteractionItem(KeyEvent.LD_F7.getNumber(), "F7", 0));
        functionRow.add(new InteractionItem(KeyEvent.LD_F8.getNumber(), "F8", 0));
        functionRow.add(new InteractionItem(KeyEvent.LD_F9.getNumber(), "F9", 0));
        functionRow.add(new InteractionItem(KeyEvent.LD_F10.getNumber(), "F10", 0));
        functionRow.add(new InteractionItem(KeyEvent.LD_F11.getNumber(), "F11", 0));
        functionRow.add(new InteractionItem(KeyEvent.LD_F12.getNumber(), "F12", 0));

        // 2. 数字行（~ 到 Backspace）
        numberRow.add(new InteractionItem(KeyEvent.LD_OEM_3.getNumber(), "`", 0));
        // The row runs from the OEM_3 key to Back, 14 entries, with digits 1 to 9 followed by 0 as
        // on a physical keyboard.
        numberRow.add(new InteractionItem(KeyEvent.LD_1.getNumber(), "1", 0));
        numberRow.add(new InteractionItem(KeyEvent.LD_2.getNumber(), "2", 0));
        numberRow.add(new InteractionItem(KeyEvent.LD_3.getNumber(), "3", 0));
        numberRow.add(new InteractionItem(KeyEvent.LD_4.getNumber(), "4", 0));
        numberRow.add(new InteractionItem(KeyEvent.LD_5.getNumber(), "5", 0));
        numberRow.add(new InteractionItem(KeyEvent.LD_6.getNumber(), "6", 0));
        numberRow.add(new InteractionItem(KeyEvent.LD_7.getNumber(), "7", 0));
        numberRow.add(new InteractionItem(KeyEvent.LD_8.getNumber(), "8", 0));
        numberRow.add(new InteractionItem(KeyEvent.LD_9.getNumber(), "9", 0));
        numberRow.add(new InteractionItem(KeyEvent.LD_0.getNumber(), "0", 0));
        numberRow.add(new InteractionItem(KeyEvent.LD_OEM_MINUS.getNumber(), "_", 0));
        numberRow.add(new InteractionItem(KeyEvent.LD_OEM_PLUS.getNumber(), "=", 0));
        numberRow.add(new InteractionItem(KeyEvent.LD_BACK.getNumber(), "Back", 0));

// 3. QWERTY 行（TAB 到 \）
        qRow.add(new InteractionItem(KeyEvent.LD_TAB.getNumber(), "TAB", 0));
        // TAB, ten letters and three OEM bracket or slash keys make 14 entries.
        qRow.add(new InteractionItem(KeyEvent.LD_Q.getNumber(), "Q", 0));
        qRow.add(new InteractionItem(KeyEvent.LD_W.getNumber(), "W", 0));
        qRow.add(new InteractionItem(KeyEvent.LD_E.getNumber(), "E", 0));
        qRow.add(new InteractionItem(KeyEvent.LD_R.getNumber(), "R", 0));
        qRow.add(new InteractionItem(KeyEvent.LD_T.getNumber(), "T", 0));
        qRow.add(new InteractionItem(KeyEvent.LD_Y.getNumber(), "Y", 0));
        qRow.add(new InteractionItem(KeyEvent.LD_U.getNumber(), "U", 0));
        qRow.add(new InteractionItem(KeyEvent.LD_I.getNumber(), "I", 0));
        qRow.add(new InteractionItem(KeyEvent.LD_O.getNumber(), "O", 0));
        qRow.add(new InteractionItem(KeyEvent.LD_P.getNumber(), "P", 0));
        qRow.add(new InteractionItem(KeyEvent.LD_OEM_4.getNumber(), "[", 0));
        qRow.add(new InteractionItem(KeyEvent.LD_OEM_6.getNumber(), "]", 0));
        qRow.add(new InteractionItem(KeyEvent.LD_OEM_5.getNumber(), "\\", 0));

// 4. ASDF 行（Caps 到 Enter）
        aRow.add(new InteractionItem(KeyEvent.LD_CAPITAL.getNumber(), "Caps", 0));
        // Caps, nine letters, two OEM keys and Enter make 13 entries.
        aRow.add(new InteractionItem(KeyEvent.LD_A.getNumber(), "A", 0));
        aRow.add(new InteractionItem(KeyEvent.LD_S.getNumber(), "S", 0));
        aRow.add(new InteractionItem(KeyEvent.LD_D.getNumber(), "D", 0));
        aRow.add(new InteractionItem(KeyEvent.LD_F.getNumber(), "F", 0));
        aRow.add(new InteractionItem(KeyEvent.LD_G.getNumber(), "G", 0));
        aRow.add(new InteractionItem(KeyEvent.LD_H.getNumber(), "H", 0));
        aRow.add(new InteractionItem(KeyEvent.LD_J.getNumber(), "J", 0));
        aRow.add(new InteractionItem(KeyEvent.LD_K.getNumber(), "K", 0));
        aRow.add(new InteractionItem(KeyEvent.LD_L.getNumber(), "L", 0));
        aRow.add(new InteractionItem(KeyEvent.LD_OEM_1.getNumber(), ";", 0));
        aRow.add(new InteractionItem(KeyEvent.LD_OEM_7.getNumber(), "'", 0));
        aRow.add(new InteractionItem(KeyEvent.LD_ENTER.getNumber(), "Enter", 0));

// 5. ZXCV 行（Shift 到 Shift）
        zRow.add(new InteractionItem(KeyEvent.LD_LSHIFT.getNumber(), "Shift", 0));
        // Z to M, three OEM keys and a Shift at each end make 12 entries. Both ends carry the
        // label "Shift" and differ only in LD_LSHIFT versus LD_RSHIFT.
        zRow.add(new InteractionItem(KeyEvent.LD_Z.getNumber(), "Z", 0));
        zRow.add(new InteractionItem(KeyEvent.LD_X.getNumber(), "X", 0));
        zRow.add(new InteractionItem(KeyEvent.LD_C.getNumber(), "C", 0));
        zRow.add(new InteractionItem(KeyEvent.LD_V.getNumber(), "V", 0));
        zRow.add(new InteractionItem(KeyEvent.LD_B.getNumber(), "B", 0));
        zRow.add(new InteractionItem(KeyEvent.LD_N.getNumber(), "N", 0));
        zRow.add(new InteractionItem(KeyEvent.LD_M.getNumber(), "M", 0));
        zRow.add(new InteractionItem(KeyEvent.LD_OEM_COMMA.getNumber(), ",", 0));
        zRow.add(new InteractionItem(KeyEvent.LD_OEM_PERIOD.getNumber(), ".", 0));
        zRow.add(new InteractionItem(KeyEvent.LD_OEM_2.getNumber(), "/", 0));
        // This entry shares its label with the first key of the row, so use keyCode to tell the
        // two apart.
        zRow.add(new InteractionItem(KeyEvent.LD_RSHIFT.getNumber(), "Shift", 0));

// 6. 修饰键行（Ctrl 到 Ctrl）
        modifierRow.add(new InteractionItem(KeyEvent.LD_LCONTROL.getNumber(), "Ctrl", 0));
        // The row mirrors around Space: Ctrl, Win, Alt, Space, Alt, Ctrl. The repeated labels
        // differ only in their left or right key codes, and there is no right Win key.
        modifierRow.add(new InteractionItem(KeyEvent.LD_LWIN.getNumber(), "Win", 0));
        modifierRow.add(new InteractionItem(KeyEvent.LD_LMENU.getNumber(), "Alt", 0));
        modifierRow.add(new InteractionItem(KeyEvent.LD_SPACE.getNumber(), "Space", 0));
        modifierRow.add(new InteractionItem(KeyEvent.LD_RMENU.getNumber(), "Alt", 0));
        modifierRow.add(new InteractionItem(KeyEvent.LD_RCONTROL.getNumber(), "Ctrl", 0));
    }

    /**
     * Leaves keyCode, iconRes, type and position at 0, label null, description "" and size 40.
     * createEmpty builds on this constructor, and InteractionItemVariant can only use it.
     */
    public InteractionItem() {
    }

    /**
     * The only constructor that sets the description. Every catalog item with an icon or a
     * description string is built through it.
     */
    public InteractionItem(int keyCode, String label, String description, int iconRes, int type) {
        this.keyCode = keyCode;
        this.label = label;
        this.description = description;
        this.iconRes = iconRes;
        this.type = type;
    }

    /**
     * Like the 5-argument form, but the description keeps its "" default.
     */
    public InteractionItem(int keyCode, String label, int iconRes, int type) {
        this.keyCode = keyCode;
        this.label = label;
        this.iconRes = iconRes;
        this.type = type;
    }

    /**
     * Used for the keyboard, special-key, joystick and basic-action entries. It leaves iconRes 0
     * and description "".
     */
    public InteractionItem(int keyCode, String label, int type) {
        this.keyCode = keyCode;
        this.label = label;
        this.type = type;
    }

    // Placeholder item, marked by the key code -9999
    public static InteractionItem createEmpty() {
        // Only keyCode is changed from the no-argument defaults, so the placeholder's label stays
        // null, and code that shows it must allow for that.
        InteractionItem item = new InteractionItem();
        item.keyCode = -9999;
        return item;
    }

    /**
     * Clears and refills basicActions, moveItems, joystickItems, mobaItems, mouseItems,
     * mouseButtonItems and settingItems with fresh instances, repeating the same entries as the
     * static initializer. keyboardRows and specialKeyItems hold only literal labels and are left
     * as built. Any reference a caller kept to an old item keeps the old object and any changes
     * made to it.
     */
    public static void reloadItems() {
        // Each collection is cleared before it is refilled. Without the clear(), every call would
        // append a second copy of each entry. For maps, put would only replace entries with the
        // same key.
        basicActions.clear();
        basicActions.add(new InteractionItem(0, ResourceUtils.getString(R.string.click), 0));
        basicActions.add(new InteractionItem(1, ResourceUtils.getString(R.string.long_press), 0));
        basicActions.add(new InteractionItem(2, ResourceUtils.getString(R.string.upspring), 0));

        // 移动模式
        moveItems.clear();
        // The entries here must stay in step with the static initializer by hand. An item added in
        // only one place appears or disappears depending on whether reloadItems has run.
        moveItems.add(new InteractionItem(KeyEvent.LD_WSAD_WHEEL.getNumber(), ResourceUtils.getString(R.string.wasd), ResourceUtils.getString(R.string.character_move), R.drawable.game_item_wads, 5));
        moveItems.add(new InteractionItem(KeyEvent.LD_DIRECT_ARROW.getNumber(), ResourceUtils.getString(R.string.direction_move), ResourceUtils.getString(R.string.direction_move), R.drawable.game_item_ltrb, 4));
        moveItems.add(new InteractionItem(KeyEvent.LD_LBUTTON.getNumber(), ResourceUtils.getString(R.string.mouse_move), ResourceUtils.getString(R.string.mouse_move), R.drawable.game_item_mouse, 17));
        moveItems.add(new InteractionItem(KeyEvent.LD_LBUTTON.getNumber(), ResourceUtils.getString(R.string.left_right_move), ResourceUtils.getString(R.string.left_right_move), R.drawable.game_item_movebar, 18));


        // Joystick
        joystickItems.clear();
        // The same hard-coded stick and trigger bits as in the initializer are repeated here.
        // Changing one set without the other makes the map differ before and after a reload.
        joystickItems.put("joystick_l", new InteractionItem(0x00040000, ResourceUtils.getString(R.string.left_rocker), 4));
        joystickItems.put("joystick_r", new InteractionItem(0x00080000, ResourceUtils.getString(R.string.right_rocker), 4));
        joystickItems.put("joystick_lt", new InteractionItem(0x00010000, "LT", 0));
        joystickItems.put("joystick_lb", new InteractionItem(PadButtonsValue.XINPUT_GAMEPAD_LEFT_SHOULDER.getNumber(), "LB", 0));
        joystickItems.put("joystick_rt", new InteractionItem(0x00020000, "RT", 0));
        joystickItems.put("joystick_rb", new InteractionItem(PadButtonsValue.XINPUT_GAMEPAD_RIGHT_SHOULDER.getNumber(), "RB", 0));
        joystickItems.put("joystick_l_press", new InteractionItem(PadButtonsValue.XINPUT_GAMEPAD_LEFT_THUMB.getNumber(), "LS", 0));
        joystickItems.put("joystick_r_press", new InteractionItem(PadButtonsValue.XINPUT_GAMEPAD_RIGHT_THUMB.getNumber(), "RS", 0));
        joystickItems.put("joystick_window", new InteractionItem(PadButtonsValue.XINPUT_GAMEPAD_BACK.getNumber(), "", 0));
        joystickItems.put("joystick_menu", new InteractionItem(PadButtonsValue.XINPUT_GAMEPAD_START.getNumber(), "", 0));
        joystickItems.put("joystick_direction", new InteractionItem(PadButtonsValue.XINPUT_GAMEPAD_DPAD_UP.getNumber() | PadButtonsValue.XINPUT_GAMEPAD_DPAD_DOWN.getNumber() | PadButtonsValue.XINPUT_GAMEPAD_DPAD_LEFT.getNumber() | PadButtonsValue.XINPUT_GAMEPAD_DPAD_RIGHT.getNumber(), ResourceUtils.getString(R.string.up_down_left_right), 11));
        joystickItems.put("joystick_x", new InteractionItem(PadButtonsValue.XINPUT_GAMEPAD_X.getNumber(), "X", 0));
        joystickItems.put("joystick_y", new InteractionItem(PadButtonsValue.XINPUT_GAMEPAD_Y.getNumber(), "Y", 0));
        joystickItems.put("joystick_a", new InteractionItem(PadButtonsValue.XINPUT_GAMEPAD_A.getNumber(), "A", 0));
        joystickItems.put("joystick_b", new InteractionItem(PadButtonsValue.XINPUT_GAMEPAD_B.getNumber(), "B", 0));


        // MOBA游戏移动
        mobaItems.clear();
        // Same order and types as the initializer's moba block, so list positions stay the same
        // across a reload.
        mobaItems.add(new InteractionItem(KeyEvent.LD_MOBA_MOVE_WHEEL.getNumber(), ResourceUtils.getString(R.string.move_person), ResourceUtils.getString(R.string.cotrol_walk_direction), R.drawable.game_item_move_wheel, 7));
        mobaItems.add(new InteractionItem(KeyEvent.LD_MOBA_VIEW_WHEEL.getNumber(), ResourceUtils.getString(R.string.move_views), ResourceUtils.getString(R.string.simulate_mouse_move_views), R.drawable.game_item_move_view, 8));
        mobaItems.add(new InteractionItem(KeyEvent.LD_MOBA_SKILL_Q.getNumber(), "Q", ResourceUtils.getString(R.string.use_for_lol), R.drawable.game_item_q, 6));
        mobaItems.add(new InteractionItem(KeyEvent.LD_MOBA_SKILL_W.getNumber(), "W", ResourceUtils.getString(R.string.use_for_lol), R.drawable.game_item_w, 6));
        mobaItems.add(new InteractionItem(KeyEvent.LD_MOBA_SKILL_E.getNumber(), "E", ResourceUtils.getString(R.string.use_for_lol), R.drawable.game_item_e, 6));
        mobaItems.add(new InteractionItem(KeyEvent.LD_MOBA_SKILL_R.getNumber(), "R", ResourceUtils.getString(R.string.use_for_lol), R.drawable.game_item_r, 6));

        // 鼠标操作
        mouseItems.clear();
        // Rebuilt with the same duplicate LD_LBUTTON pair (types 2 and 1), in the same order.
        mouseItems.add(new InteractionItem(KeyEvent.LD_LBUTTON.getNumber(), ResourceUtils.getString(R.string.move_left_button), "", R.drawable.game_item_move_mouse_left, 2));
        mouseItems.add(new InteractionItem(KeyEvent.LD_LBUTTON.getNumber(), ResourceUtils.getString(R.string.left_button), "", R.drawable.game_item_mouse_left, 1));
        mouseItems.add(new InteractionItem(KeyEvent.LD_MBUTTON.getNumber(), ResourceUtils.getString(R.string.middle_button), "", R.drawable.game_item_mouse_mid, 1));
        mouseItems.add(new InteractionItem(KeyEvent.LD_RBUTTON.getNumber(), ResourceUtils.getString(R.string.right_buton), "", R.drawable.game_item_mouse_right, 1));
        mouseItems.add(new InteractionItem(KeyEvent.LD_SCROLL_UP.getNumber(), ResourceUtils.getString(R.string.wheel_up), "", R.drawable.game_item_mouse_scroll_up, 9));
        mouseItems.add(new InteractionItem(KeyEvent.LD_SCROLL_DOWN.getNumber(), ResourceUtils.getString(R.string.wheel_down), "", R.drawable.game_item_mouse_scroll_down, 10));
        mouseItems.add(new InteractionItem(KeyEvent.LD_UNKNOWN.getNumber(), ResourceUtils.getString(R.string.mouse_mid_combine), "", R.mipmap.ic_gamemidscrool, 22));

        // Mouse
        mouseButtonItems.clear();
        // Rebuilt as a separate set of instances from mouseItems, as in the initializer.
        mouseButtonItems.add(new InteractionItem(KeyEvent.LD_LBUTTON.getNumber(), ResourceUtils.getString(R.string.left_button), ResourceUtils.getString(R.string.left_button), R.drawable.game_item_mouse_left, 1));
        mouseButtonItems.add(new InteractionItem(KeyEvent.LD_MBUTTON.getNumber(), ResourceUtils.getString(R.string.middle_button), ResourceUtils.getString(R.string.middle_button), R.drawable.game_item_mouse_mid, 1));
        mouseButtonItems.add(new InteractionItem(KeyEvent.LD_RBUTTON.getNumber(), ResourceUtils.getString(R.string.right_buton), ResourceUtils.getString(R.string.right_buton), R.drawable.game_item_mouse_right, 1));


        // 设置项
        settingItems.clear();
        // Same five settings, in the same order and with the same types as at class
        // initialization.
        settingItems.add(new InteractionItem(KeyEvent.LD_SWITCH_MOUSE.getNumber(), ResourceUtils.getString(R.string.switch_mouse_key), ResourceUtils.getString(R.string.view_control_nodelay_drag_tips), R.drawable.game_item_mouse_switch, 13));
        settingItems.add(new InteractionItem(KeyEvent.LD_SHOW_INPUT_KEYBOARD.getNumber(), ResourceUtils.getString(R.string.input_chat), ResourceUtils.getString(R.string.show_input_tips), R.drawable.game_item_talk, 14));
        settingItems.add(new InteractionItem(KeyEvent.LD_CTRL.getNumber(), ResourceUtils.getString(R.string.move_views), ResourceUtils.getString(R.string.applicable_for_viewing), R.drawable.game_item_move_view, 15));
        settingItems.add(new InteractionItem(KeyEvent.LD_ATTRIBUTE_KEY.getNumber(), ResourceUtils.getString(R.string.mouse_move_key_name), ResourceUtils.getString(R.string.mouse_move_key_desc), R.drawable.game_item_attribute_key, 19));
        settingItems.add(new InteractionItem(KeyEvent.LD_HIDE_KEY.getNumber(), ResourceUtils.getString(R.string.game_key_hide_name), ResourceUtils.getString(R.string.game_key_hide_desc), R.drawable.game_item_hide_key, 20));
    }

    /**
     * True only for a keyCode of exactly -9999. Any other value, including 0, counts as set, and
     * code that changes keyCode afterwards also changes this answer.
     */
    public boolean isUnset() {
        return keyCode == -9999;
    }

    /**
     * Declares no members. It has only the implicit no-argument constructor, so instances start
     * with the same defaults as new InteractionItem() and need their fields assigned afterwards.
     */
    public static class InteractionItemVariant extends InteractionItem {

    }
}
