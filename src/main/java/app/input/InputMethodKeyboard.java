/*
 * Bridges the phone's soft keyboard to a streamed player. When the hidden edit field is a
 * SimulatorEditText it calls back into this class: committed or finished composing text goes out
 * as one URL-encoded text command, and deletes and key presses go out as key codes, all to the
 * player set through setPlayer. show opens or closes the keyboard, and the adjust methods shift a
 * content view up by the keyboard height and back again. While no player is set, the input
 * callbacks send nothing.
 */
package app.input;

import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.prinono.cloud.core.device.GamePlayer;
import com.prinono.cloud.core.device.Player;
import com.prinono.cloud.view.preview.SimulatorEditText;
import com.prinono.cloud.view.preview.SimulatorInputConnection;

import java.util.Collections;

import app.util.InputMethodUtils;
import gamepad.GameStatusHelper;

/**
 * The phone's soft keyboard for a streamed player: text committed in the hidden edit field goes
 * to the device as text, deletes and keys as key codes; the content is lifted above the keyboard.
 */
public class InputMethodKeyboard implements SimulatorInputConnection.SimulatorInputListener {
    public final FragmentActivity activity;
    public final EditText editText;
    public Player player;
    public boolean keyboardShown;

    public InputMethodKeyboard(FragmentActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
        // Only a SimulatorEditText reports input here; with any other EditText the keyboard still
        // opens and closes, but its input reaches no device.
        if (editText instanceof SimulatorEditText) ((SimulatorEditText) editText).setInputListener(this);
    }

    public void setPlayer(Player player) {
        this.player = player;
    }

    public void setGamePlayer(GamePlayer player) {
        setPlayer(player);
    }

    public void setTextWatcher(TextWatcher watcher) {
        // Adds to the field's watchers, so calling it twice leaves both watchers attached.
        editText.addTextChangedListener(watcher);
    }

    public void show(boolean show) {
        if (show) {
            editText.setVisibility(View.VISIBLE);
            // The field is made visible and focused first so the soft input opens on it.
            editText.requestFocus();
            InputMethodUtils.showSoftInput(editText);
        } else {
            // Hiding leaves the edit field visible; only the keyboard goes away.
            InputMethodUtils.hideSoftInput(activity);
        }
        // Set for both branches right away, not when the keyboard actually appears;
        // onKeyboardClosed resets it when the keyboard is dismissed.
        keyboardShown = show;
    }

    public void onKeyboardClosed() {
        keyboardShown = false;
    }

    public void setKeyboardShown(boolean shown) {
        keyboardShown = shown;
    }

    public void sendTouch(String deviceId, int playerIndex, boolean press, int x, int y) {
        // Action 0 is a press and 1 a release, the values of MotionEvent ACTION_DOWN and
        // ACTION_UP; the pointer id here is 0 on every call, so this sends one-finger touches
        // only.
        KeyEventSender.send(deviceId, playerIndex, "touch --index " + playerIndex + " --action " + (press ? 0 : 1) + " --id 0 --x " + x + " --y " + y);
    }

    /** Lifts the content so that height pixels at the bottom stay free. */
    public void adjustOnShow(View content, int height, int mode) {
        // A negative translation moves the view up: a 700 px keyboard gives translationY -700. A
        // null view is ignored.
        if (content != null) content.setTranslationY(-height);
    }

    public void adjustOnHide(View content, int height, int mode) {
        // Puts translationY back to 0, whatever height was used to lift the view.
        if (content != null) content.setTranslationY(0);
    }

    public void adjustForKeyboard(View anchor, int height, int state) {
        adjustOnShow(anchor, height, state);
    }

    public void restoreLayout(View anchor, int height, int state) {
        adjustOnHide(anchor, height, state);
    }

    @Override
    public void sendKeyEvent(KeyEvent event) {
        // Only the down action is sent, so one key press gives one keycode command and the key's
        // release is not forwarded.
        if (player != null && event.getAction() == KeyEvent.ACTION_DOWN) KeyEventSender.sendKeyCode(player.deviceId, player.playerIndex, event.getKeyCode());
    }

    @Override
    public void delete() {
        // Players whose isWindows() is true get DEL as a combo key from GameStatusHelper, with no
        // other keys and position 0, 0; other players get KEYCODE_DEL as a plain keycode command.
        if (player != null && player.isWindows()) GameStatusHelper.sendComboKeys(player.deviceId, player.playerIndex, null,
                Collections.singletonList(GameStatusHelper.toLdKey(KeyEvent.KEYCODE_DEL).getNumber()), 0, 0, 0);
        else if (player != null) KeyEventSender.sendKeyCode(player.deviceId, player.playerIndex, KeyEvent.KEYCODE_DEL);
    }

    @Override
    public void setComposingRegion(int start, int end) {
    }

    @Override
    public void deleteSurroundingText(int beforeLength, int afterLength) {
        // One DEL per character before the cursor, for example beforeLength 3 sends three
        // commands; text after the cursor is not touched.
        for (int i = 0; i < beforeLength; i++) delete();
    }

    @Override
    public void onComposingText(String s) {
    }

    @Override
    public void onFinishComposing(String s) {
        // Composing text is not sent while it changes, since onComposingText does nothing; it goes
        // out once, here, as if it had been committed.
        if (s != null) onCommitText(s);
    }

    @Override
    public void onCommitText(String text) {
        // Null or empty text sends nothing; anything else goes out in one text command.
        if (player != null && text != null && !text.isEmpty()) KeyEventSender.sendText(player.deviceId, player.playerIndex, text);
    }
}
