/*
 * Models one edit-menu shortcut and stores whole lists of them as a Gson JSON string under a prefs
 * key. load, save and delete work together: delete reads the list with load, drops matching ids
 * and writes the result back with save. getResId maps an item's id to its icon, and createRandomId
 * makes ids for new user-added items.
 */
package com.prinono.cloud.view.preview.menu;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ld.playstream.R;
import com.prinono.cloud.view.game.GameKeyConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import prefs.PrefsUtils;

/** One shortcut of the edit menu: its id (picks the icon), label, description and key codes. Lists are kept as JSON in prefs. */
public class EditMenuItem {
    /**
     * The key that getResId turns into an icon and that delete matches on; an item with a null id
     * is never removed by delete.
     */
    public String editMenuId;
    public String name;
    public String des;
    public int[] keyEvents;
    /**
     * transient, so Gson neither writes nor reads it: every item returned by load has key null.
     */
    public transient GameKeyConfig.GameKey key;
    public boolean isGameMode;
    public boolean isCheck;
    /** 1 = added by the user (can be deleted). */
    public int shortCutType;

    /**
     * Passes a null GameKey to the full constructor.
     */
    public EditMenuItem(String editMenuId, String name, String des, int[] keyEvents, boolean isGameMode) {
        this(editMenuId, name, des, keyEvents, null, isGameMode);
    }

    public EditMenuItem(String editMenuId, String name, String des, int[] keyEvents, GameKeyConfig.GameKey key, boolean isGameMode) {
        this.editMenuId = editMenuId;
        this.name = name;
        this.des = des;
        // A null key list is stored as an empty array, so callers can read keyEvents.length
        // without a null check.
        this.keyEvents = keyEvents == null ? new int[0] : keyEvents;
        this.key = key;
        this.isGameMode = isGameMode;
    }

    /**
     * "u" plus the 32 hex digits of a random UUID with its dashes removed, 33 characters in all.
     */
    public static String createRandomId() {
        return "u" + UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * A null id gives the task icon. An id outside the listed cases depends on small: for example
     * "4" with small true gives the task icon, and with false the esc icon.
     */
    public static int getResId(String id, boolean small) {
        if (id == null) return R.mipmap.ic_win_too_task;
        switch (id) {
            case "0": return R.mipmap.ic_win_too_cut;
            case "1": return R.mipmap.ic_win_too_copy;
            case "2": return R.mipmap.ic_win_too_paste;
            case "3": return R.mipmap.ic_win_too_select;
            case "5": return R.mipmap.ic_win_back_space;
            case "23": return R.mipmap.ic_soft_keyboard_win;
            default: return small ? R.mipmap.ic_win_too_task : R.mipmap.ic_win_too_esc;
        }
    }

    public static List<EditMenuItem> load(Context context, String key) {
        String json = PrefsUtils.getString(context, key);
        // A missing or empty value returns null, not an empty list, and so does JSON that fails to
        // parse; callers cannot tell the two cases apart.
        if (json == null || json.isEmpty()) return null;
        try {
            return new Gson().fromJson(json, new TypeToken<ArrayList<EditMenuItem>>() {}.getType());
        } catch (Exception e) {
            return null;
        }
    }

    public static void save(Context context, String key, List<EditMenuItem> items) {
        // A null list is written as "[]", so a later load returns an empty list, not null.
        PrefsUtils.putString(context, key, new Gson().toJson(items == null ? new ArrayList<>() : items));
    }

    public static void delete(Context context, String key, EditMenuItem item) {
        List<EditMenuItem> items = load(context, key);
        // When nothing is stored or the JSON does not parse, nothing is written back.
        if (items == null || item == null) return;
        // Walks backwards so that removing index i does not shift items still to be checked; every
        // item with a matching id is removed, not just the first.
        for (int i = items.size() - 1; i >= 0; i--) {
            if (items.get(i).editMenuId != null && items.get(i).editMenuId.equals(item.editMenuId)) items.remove(i);
        }
        save(context, key, items);
    }
}
