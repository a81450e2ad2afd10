package com.prinono.cloud.view.game.interactionview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.ld.playstream.databinding.GameKeyConfigEditViewBinding;
import com.prinono.cloud.view.game.GameConfigManager;
import com.prinono.cloud.view.game.GameKeyConfig;
import com.prinono.cloud.view.preview.menu.EditMenuItem;

/**
 * The editor header of a key config: its name, add a key, delete the config, and close (which
 * saves it as the chosen config).
 */
public class KeyControlEditView extends FrameLayout {
    public final GameKeyConfigEditViewBinding binding;
    public KeyControlView owner;
    public GameKeyConfig config;

    public KeyControlEditView(Context context) {
        this(context, null);
    }

    public KeyControlEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = GameKeyConfigEditViewBinding.inflate(LayoutInflater.from(context), this, true);
        binding.addKey.setOnClickListener(v -> owner.addKey());
        binding.del.setOnClickListener(v -> {
            GameConfigManager.getInstance().removeConfig(config.keyConfigId);
            owner.exitEdit(false);
        });
        binding.close.setOnClickListener(v -> save());
        binding.inputSave.setOnClickListener(v -> save());
    }

    public void startEdit(KeyControlView owner, GameKeyConfig config, boolean isNew) {
        this.owner = owner;
        this.config = config;
        binding.editConfigName.setText(config.configName);
    }

    /** Takes the typed name (a unique one when it clashes) and saves the config as chosen. */
    public void save() {
        String name = binding.editConfigName.getText().toString().trim();
        if (!name.isEmpty() && !name.equals(config.configName)) {
            boolean used = false;
            for (GameKeyConfig c : GameConfigManager.getConfigsWithDefault(config.gameID)) {
                used |= name.equals(c.configName) && !c.keyConfigId.equals(config.keyConfigId);
            }
            config.configName = name;
            if (used) config.configName = GameConfigManager.getInstance().generateUniqueName(config);
        }
        owner.exitEdit(true);
    }

    /** The menu item's keys as the game key: one key, or a combination in order. */
    public static void fillGameKey(GameKeyConfig.GameKey gameKey, EditMenuItem item) {
        gameKey.combineKeyList.clear();
        int[] keys = item.keyEvents;
        if (keys == null || keys.length == 0) return;
        if (keys.length == 1) {
            gameKey.keyCode = keys[0];
            return;
        }
        for (int code : keys) gameKey.combineKeyList.add(new GameKeyConfig.GameKey.SingleKeyConfig(code));
    }
}
