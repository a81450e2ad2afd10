/*
 * Builds the lists of key configs a game can use: a fixed default joystick config, configs parsed
 * from the JSON files in the game's config directory, and the user's saved configs read from prefs
 * under a key made of user id, game id and config kind. Methods that take no game id use the
 * current player's game, or 0 when there is no player.
 */
package gamekey;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prinono.cloud.view.game.GameConfigManager;
import com.prinono.cloud.view.game.GameKeyConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import files.FileUtils2;
import gamepad.GameStatusHelper;
import prefs.PrefsUtils;
import session.UserSession;

/**
 * Where key configs come from: the default joystick config, the game's configs unpacked from the
 * server archive (CONFIG_DIR_PATH/<gameId>/, one JSON file each) and the user's own (prefs).
 */
public class GameKeyConfigProvider {
    public static final String DEFAULT_ID = "default";

    public static GameKeyConfig getDefaultConfig() {
        GameKeyConfig config = new GameKeyConfig();
        config.keyConfigId = DEFAULT_ID;
        config.configName = "Default";
        config.configModel = 1;
        return config;
    }

    public static GameKeyConfig getPresetConfig() {
        List<GameKeyConfig> list = getGameConfigs(gameId());
        // The first config in the list stands as the preset; null when the directory yields none.
        return list.isEmpty() ? null : list.get(0);
    }

    public static List<GameKeyConfig> getGameConfigs(int gameID) {
        List<GameKeyConfig> list = new ArrayList<>();
        for (File file : FileUtils2.listFilesInDir(GameConfigManager.CONFIG_DIR_PATH + gameID)) {
            try {
                // A file Gson cannot parse throws and is skipped by the catch below; an empty file
                // parses to null and is skipped too, so one bad file never empties the list.
                GameKeyConfig config = new Gson().fromJson(FileUtils2.readFile(file.getPath()), GameKeyConfig.class);
                if (config == null) continue;
                // A file without its own id gets gameID_fileName, e.g. 12_a.json for game 12, so
                // ids stay distinct across the files.
                if (config.keyConfigId == null) config.keyConfigId = gameID + "_" + file.getName();
                if (config.configName == null) config.configName = file.getName();
                config.gameID = gameID;
                config.isServerConfig = true;
                list.add(config);
            } catch (RuntimeException ignored) {
            }
        }
        return list;
    }

    public static List<GameKeyConfig> getUserConfigs(int gameID) {
        // Key-mouse configs come first, then joystick configs, each in saved order because both
        // maps are LinkedHashMaps.
        List<GameKeyConfig> list = new ArrayList<>(readMap(gameID, false).values());
        list.addAll(readMap(gameID, true).values());
        return list;
    }

    public static Map<String, GameKeyConfig> getCustomConfigMap(boolean joystick) {
        return readMap(gameId(), joystick);
    }

    private static int gameId() {
        return GameStatusHelper.currentPlayer != null ? GameStatusHelper.currentPlayer.gameId : 0;
    }

    private static Map<String, GameKeyConfig> readMap(int gameID, boolean joystick) {
        String key = UserSession.getCurrentUser().userId + "_" + gameID + (joystick ? "_customJoystickConfigs" : "_customKeyMouseConfigs");
        String json = PrefsUtils.getString(key, "");
        Map<String, GameKeyConfig> map = null;
        try {
            map = new Gson().fromJson(json, new TypeToken<LinkedHashMap<String, GameKeyConfig>>() {}.getType());
        } catch (RuntimeException ignored) {
        }
        // Missing prefs (the empty default), unparsable JSON or a null result all give an empty
        // map, so callers never get null.
        return map != null ? map : new LinkedHashMap<>();
    }
}
