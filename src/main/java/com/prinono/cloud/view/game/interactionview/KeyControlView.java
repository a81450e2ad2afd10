/*
 * Lays the chosen key config's keys over the stream as text views placed by fractional positions,
 * and sends each key's touches either to dragging (edit mode) or to pressing the mapped device key
 * on the game player. applyKeyConfig sets the config and mode and opens the editor header, which
 * calls back into addKey and exitEdit. Every change ends in layoutKeys, which rebuilds all key
 * views from config.keyList. The config object is shared with the editor header, so renames and
 * added keys land in the same instance that exitEdit hands to GameConfigManager. Joypad configs
 * (configModel 1) keep their keyboard letter in the first combined key, which keyOf reads.
 */
package com.prinono.cloud.view.game.interactionview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ld.cloud.core.LdMessage;
import com.ld.playstream.databinding.GameKeyConfigViewBinding;
import com.prinono.cloud.core.device.GamePlayer;
import com.prinono.cloud.view.game.GameConfigManager;
import com.prinono.cloud.view.game.GameKeyConfig;

import java.util.Collections;

import app.input.KeyEventSender;

/**
 * The keys of the chosen config over the stream. A touch on a key presses its device key on the
 * player; in edit mode keys are dragged instead and the editor header edits the config.
 */
public class KeyControlView extends FrameLayout {
    /** The pad items a joypad config's Add key adds, in turn. */
    private static final String[] PAD_ITEMS = {"joystick_lb", "joystick_rb", "joystick_lt", "joystick_rt", "joystick_l_press",
            "joystick_r_press", "joystick_direction", "joystick_x", "joystick_y", "joystick_a", "joystick_b"};
    public final GameKeyConfigViewBinding binding;
    public GameKeyConfig config;
    /**
     * Each key's touch listener reads this at touch time, so a mode change takes effect on the
     * next touch.
     */
    public boolean editMode;
    public boolean keysShown = true;
    /**
     * True only while the latest edit-mode event on a key was a move; any other action resets it
     * to false.
     */
    public boolean dragging;

    public KeyControlView(Context context) {
        this(context, null);
    }

    public KeyControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = GameKeyConfigViewBinding.inflate(LayoutInflater.from(context), this, true);
        binding.editView.setVisibility(GONE);
        binding.mouseModeTitle.setVisibility(GONE);
    }

    /** Shows config's keys; edit opens the editor on it (isNew: a config not saved yet). */
    public boolean applyKeyConfig(GameKeyConfig config, boolean edit, boolean isNew, boolean notify) {
        // A null config leaves the current config, mode and views unchanged.
        if (config == null) return false;
        this.config = config;
        editMode = edit;
        binding.editView.setVisibility(edit ? VISIBLE : GONE);
        if (edit) binding.editView.startEdit(this, config, isNew);
        layoutKeys();
        return true;
    }

    public boolean isEditMode() {
        return editMode;
    }

    public GameKeyConfig getEditGameKeyConfig() {
        return editMode ? config : null;
    }

    /** Leaves the editor; save makes the edited config the chosen one and stores it. */
    public void exitEdit(boolean save) {
        // Outside edit mode this does nothing, so a second call is ignored.
        if (!editMode) return;
        editMode = false;
        binding.editView.setVisibility(GONE);
        if (save && config != null) GameConfigManager.getInstance().setCurrentConfig(config);
        // Rebuilds the key views so keys added, moved or removed while editing show as stored.
        layoutKeys();
    }

    public boolean isKeysShown() {
        return keysShown;
    }

    public void setKeysShown(boolean shown) {
        keysShown = shown;
        // Only the key container is hidden; the editor header and the mode title keep their own
        // visibility.
        binding.gameConfigViewContainer.setVisibility(shown ? VISIBLE : GONE);
    }

    public void toggleKeyVisibility() {
        setKeysShown(!keysShown);
    }

    public void showModeTitle() {
        binding.mouseModeTitle.setVisibility(VISIBLE);
        // The title hides itself 3000 ms later; each call posts its own hide.
        postDelayed(() -> binding.mouseModeTitle.setVisibility(GONE), 3000);
    }

    /**
     * Adds a key (the next letter not used yet) in the middle of the screen; a joypad config's key
     * is the next of its pad items not used yet (InteractionItem.joystickItems), pressing that letter.
     */
    public GameKeyConfig.GameKey addKey() {
        GameKeyConfig.GameKey key = new GameKeyConfig.GameKey();
        int code = LdMessage.KeyEvent.LD_A.getNumber();
        // Takes one past the highest letter already used, starting at LD_A: with keys on LD_A and
        // LD_C the new key gets LD_C + 1. A key with no letter (keyOf gives -1) doesn't raise it.
        for (GameKeyConfig.GameKey k : config.keyList) code = Math.max(code, keyOf(k) + 1);
        // Capped at LD_Z, so once Z is in use every further key gets Z again.
        key.keyCode = Math.min(code, LdMessage.KeyEvent.LD_Z.getNumber());
        // The label is the character whose code equals the key number.
        key.keyName = String.valueOf((char) key.keyCode);
        if (config.configModel == 1) {
            InteractionItem pad = null;
            // Picks the first pad item whose keyCode no key in the config has; if all are taken,
            // the loop ends on the last item and that one is used.
            for (String tag : PAD_ITEMS) {
                pad = InteractionItem.joystickItems.get(tag);
                boolean used = false;
                for (GameKeyConfig.GameKey k : config.keyList) used |= k.keyCode == pad.keyCode;
                if (!used) break;
            }
            // The letter chosen above moves into the combined list, where keyOf reads it back, and
            // the key itself takes the pad item's code and label.
            key.combineKeyList.add(new GameKeyConfig.GameKey.SingleKeyConfig(key.keyCode));
            key.describe = key.keyName;
            key.keyCode = pad.keyCode;
            key.keyName = pad.label;
        }
        // Positions are fractions of this view's width and height, so 0.5, 0.5 is its centre.
        key.position.posX = 0.5f;
        key.position.posY = 0.5f;
        config.keyList.add(key);
        layoutKeys();
        return key;
    }

    public void layoutKeys() {
        // Clearing first keeps repeated calls from stacking duplicate key views.
        binding.gameConfigViewContainer.removeAllViews();
        if (config == null) return;
        for (GameKeyConfig.GameKey key : config.keyList) binding.gameConfigViewContainer.addView(keyView(key), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @SuppressLint("ClickableViewAccessibility")
    private View keyView(GameKeyConfig.GameKey key) {
        TextView view = new TextView(getContext());
        // The description replaces the name only when showKeyDescOnly is set and the description
        // is non-empty.
        view.setText(key.showKeyDescOnly && key.describe != null && !key.describe.isEmpty() ? key.describe : key.keyName);
        view.setPadding(24, 12, 24, 12);
        // Posted so that both views have been measured. The stored fraction is the key's centre:
        // posX 0.5 in a 1000 px wide view with an 80 px key puts its left edge at 460.
        view.post(() -> {
            view.setX(key.position.posX * getWidth() - view.getWidth() / 2f);
            view.setY(key.position.posY * getHeight() - view.getHeight() / 2f);
        });
        view.setOnTouchListener((v, event) -> editMode ? drag(v, event, key) : press(event, key));
        return view;
    }

    private boolean drag(View v, MotionEvent event, GameKeyConfig.GameKey key) {
        int action = event.getActionMasked();
        dragging = action == MotionEvent.ACTION_MOVE;
        // Skipped until this view has a size, which keeps the divisions below away from zero.
        if (action == MotionEvent.ACTION_MOVE && getWidth() > 0 && getHeight() > 0) {
            // event.getX is relative to the key view, so this moves the key's centre under the
            // finger.
            float x = v.getX() + event.getX() - v.getWidth() / 2f;
            float y = v.getY() + event.getY() - v.getHeight() / 2f;
            v.setX(x);
            v.setY(y);
            // Stored back as the centre's fraction of this view: a 100 px key at x 400 in a 1000
            // px view gives posX 0.45.
            key.position.posX = (x + v.getWidth() / 2f) / getWidth();
            key.position.posY = (y + v.getHeight() / 2f) / getHeight();
        }
        // Every edit-mode event is consumed, so a dragged key never also presses.
        return true;
    }

    private boolean press(MotionEvent event, GameKeyConfig.GameKey key) {
        GamePlayer player = GameConfigManager.getInstance().getGamePlayer();
        LdMessage.KeyEvent k = LdMessage.KeyEvent.forNumber(keyOf(key));
        // With no player, or a number with no KeyEvent, the touch is left unconsumed.
        if (player == null || k == null) return false;
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // Down sends action 0 and up or cancel sends 1 for the single key; moves are consumed
            // without sending.
            KeyEventSender.sendKeys(player.deviceId, player.playerIndex, Collections.singletonList(k), 0, 0, 0);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            KeyEventSender.sendKeys(player.deviceId, player.playerIndex, Collections.singletonList(k), 1, 0, 0);
        }
        return true;
    }

    /** The keyboard key a key presses: its own, or a joypad config's pad item's first combined key (-1: none). */
    private int keyOf(GameKeyConfig.GameKey key) {
        if (config.configModel != 1) return key.keyCode;
        return key.combineKeyList.isEmpty() ? -1 : key.combineKeyList.get(0).keyCode;
    }
}
