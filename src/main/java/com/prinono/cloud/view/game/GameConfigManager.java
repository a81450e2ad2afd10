/*
 * Tracks which key-mapping configuration is active for the current game and stores the ones the
 * user made. Call setGamePlayer before loadConfigs, because loadConfigs does not store its
 * argument while setCurrentConfig calls saveAll, which reads the gamePlayer field. loadConfigs
 * fills the built-in key-mouse and joystick lists, loads the custom maps and picks the active
 * config through setCurrentConfig. saveAll writes the custom maps, mode and selected ids to
 * preferences keyed by user id and game id, then writes the custom configs out as JSON files.
 * fetchRemoteConfig separately downloads a zipped config package, checks its MD5 and unpacks it
 * into CONFIG_DIR_PATH.
 */
package com.prinono.cloud.view.game;

import app.util.AppContext;

import android.os.Environment;

import androidx.annotation.NonNull;

import app.player.util.ZipFileUtil;

import com.google.gson.Gson;
import com.ld.playstream.R;
import com.ld.projectcore.base.application.BaseApplication;
import com.ld.sdk.account.api.result.ApiResponse;
import com.prinono.cloud.core.device.GamePlayer;
import com.prinono.cloud.core.server.bean.GameKeyFileBean;
import com.prinono.cloud.core.server.bean.GameKeyFileGlobalBean;

import files.FileUtils2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import session.UserSession;

import app.network.ApiClient;
import app.network.ApiObserver;
import app.network.ApiServiceManager;
import app.config2.ResponseCodes;
import app.log.Logger2;
import scheduler.IoScheduler;
import gamepad.GameStatusHelper;
import gamekey.GameKeyConfigProvider;
import app.util.LocaleUtils;
import prefs.PrefsUtils;

import okhttp3.Request;
import okhttp3.Response;

public class GameConfigManager {
    public static final String TAG = "Game--GameConfigManager:";

    /**
     * Shared instance that getInstance returns; the field is public and not final, so callers can
     * reassign it.
     */
    public static GameConfigManager INSTANCE = new GameConfigManager();
    /**
     * These paths are built once, when the class is initialised, so BaseApplication.getInstance()
     * must already be available at that point.
     */
    public static final String CONFIG_FILE_PATH = BaseApplication.getInstance().getExternalFilesDir(null) + "/pc_game_config.data";
    public static final String CONFIG_DIR_PATH = BaseApplication.getInstance().getExternalFilesDir(null) + "/pc_game_config/";
    public static final String CONFIG_EX_DIR_PATH = BaseApplication.getInstance().getExternalFilesDir(null) + "/pc_game_config_ex/";
    public static final String CONFIG_EX_PUBLIC_DIR_PATH = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).toString()+"/bralavan/pc_game_config_ex/";

    public enum ScreenClickToMouseMode {
        None, Click, LongPress
    }

    /**
     * Puts user configs ahead of game configs and does not remove duplicates.
     */
    public static List<GameKeyConfig> getGameConfigs(int gameID) {
        List<GameKeyConfig> configList = new ArrayList<>();
        configList.addAll(GameKeyConfigProvider.getUserConfigs(gameID));
        configList.addAll(GameKeyConfigProvider.getGameConfigs(gameID));
        return configList;
    }

    /**
     * The default config comes first; generateUniqueName uses this list as the set of names
     * already taken, and getSupportFlags counts it.
     */
    public static List<GameKeyConfig> getConfigsWithDefault(int gameID) {
        List<GameKeyConfig> configList = new ArrayList<>();
        configList.add(GameKeyConfigProvider.getDefaultConfig());
        configList.addAll(GameKeyConfigProvider.getUserConfigs(gameID));
        configList.addAll(GameKeyConfigProvider.getGameConfigs(gameID));
        return configList;
    }

    /**
     * Writes one JSON file per config into a folder named after gameID, either in app storage or,
     * when toPublic is set, in the public Documents folder.
     */
    public static boolean writeConfigFiles(int gameID, List<GameKeyConfig> configList, boolean toPublic) {
        String path = CONFIG_EX_DIR_PATH + gameID;
        if (toPublic) {
            path = CONFIG_EX_PUBLIC_DIR_PATH + gameID;
        }
        if (!FileUtils2.createOrExistsDir(path)) {
            //create failed;
            return false;
        }
        // The folder is emptied first so that configs removed from the list also disappear from
        // disk.
        FileUtils2.deleteFilesInDir(path);
        try {
            for (GameKeyConfig config : configList) {
                String configJson = new Gson().toJson(config);
                // The file name is configName, so two configs with the same name share one file
                // and the later one wins.
                String configFilePath = path + "/" + config.configName;
                try (FileOutputStream fileOutputStream = new FileOutputStream(configFilePath)) {
                    fileOutputStream.write(configJson.getBytes());
                }
            }
        } catch (Exception e) {
            // Any failure stops the loop, so the files written before it stay on disk with the
            // rest missing.
            return false;
        }
        if (!configList.isEmpty()) {
            Logger2.info(TAG, AppContext.appContext.getString(R.string.game_config_tips, gameID + "", path));
        }
        return true;
    }

    /**
     * Always writes to app storage, and the success flag from writeConfigFiles is dropped.
     */
    public static void saveConfigsToFiles(int gameID, List<GameKeyConfig> configs) {
        writeConfigFiles(gameID, configs, false);
    }

    public static GameConfigManager getInstance() {
        return INSTANCE;
    }

    /**
     * 1 selects the joystick config and any other value the key-mouse config in getCurrentConfig.
     */
    public int configMode;
    public GameKeyConfig currentKeyMouseConfig;
    public GameKeyConfig currentJoyStickConfig;
    public List<GameKeyConfig> keyMouseConfigList;
    public List<GameKeyConfig> joyStickConfigList;
    public Map<String, GameKeyConfig> customKeyMouseConfigs;
    public Map<String, GameKeyConfig> customJoyStickConfigs;
    public GameKeyConfig defaultConfig;
    public GameKeyConfig presetConfig;
    /**
     * Last non-null config passed to setCurrentConfig; the mouse and click getters read this field
     * rather than the mode-based getCurrentConfig.
     */
    public GameKeyConfig currentConfig;
    public GamePlayer gamePlayer;
    /**
     * Captured when the object is built; loadConfigs reads it again from the session.
     */
    public String userId = UserSession.getCurrentUser().userId;

    public GameConfigManager() {
        keyMouseConfigList = new ArrayList<>();
        joyStickConfigList = new ArrayList<>();
        customKeyMouseConfigs = new LinkedHashMap<>();
        customJoyStickConfigs = new LinkedHashMap<>();
        configMode = 0;
    }

    /**
     * Adds or raises a trailing "-N" until the name is not among existing names, for example
     * "Config" gives "Config-1" and, if that is taken, "Config-2". A name that already ends in a
     * number, such as "Config-3", is tried as it stands and then becomes "Config-4".
     */
    public String generateUniqueName(GameKeyConfig config) {
        String customConfigName = config.configName;
        List<GameKeyConfig> existedConfigs = getConfigsWithDefault(config.gameID);
        List<String> existedConfigNames = new ArrayList<>();
        for (GameKeyConfig c : existedConfigs) {
            existedConfigNames.add(c.configName);
        }
        int index = customConfigName.lastIndexOf("-");
        int number = -1;
        if (index != -1) {
            String num = customConfigName.substring(index + 1);
            try {
                // A suffix that is not a number leaves number at -1, so the name is treated as
                // having no suffix.
                number = Integer.parseInt(num);
            } catch (Exception e) {
            }
        }
        String uniqueName = customConfigName + "-1";
        if (number != -1) {
            uniqueName = customConfigName.substring(0, index) + "-" + number;
        } else {
            number = 1;
        }
        boolean reach = existedConfigNames.contains(uniqueName);
        while (reach) {
            number++;
            if (index != -1) {
                uniqueName = customConfigName.substring(0, index) + "-" + number;
            } else {
                uniqueName = customConfigName + "-" + number;
            }
            reach = existedConfigNames.contains(uniqueName);
        }
        return uniqueName;
    }

    /**
     * If the removed id is the selected key-mouse config, selection falls back to the first
     * built-in key-mouse config, or null when there is none. In every other case the joystick
     * selection is reset to defaultConfig.
     */
    public void removeConfig(String keyConfigId) {
        if (currentKeyMouseConfig != null && currentKeyMouseConfig.keyConfigId.equals(keyConfigId)) {
            currentKeyMouseConfig = null;
            if (!keyMouseConfigList.isEmpty()) {
                currentKeyMouseConfig = keyMouseConfigList.get(0);
            }
        } else {
            currentJoyStickConfig = defaultConfig;

        }
        // The id is dropped from both custom maps, since the caller does not say which mode it
        // belongs to.
        if (customKeyMouseConfigs.containsKey(keyConfigId)) {
            customKeyMouseConfigs.remove(keyConfigId);
        }
        if (customJoyStickConfigs.containsKey(keyConfigId)) {
            customJoyStickConfigs.remove(keyConfigId);
        }
        // Saving rewrites the file folder, which is emptied first, so the removed config's file is
        // deleted as well.
        saveAll();
    }

    /**
     * Needs gamePlayer to be set, because every key includes its gameId.
     */
    public void saveAll() {
        PrefsUtils.putMap(userId + "_" + gamePlayer.gameId + "_customKeyMouseConfigs", customKeyMouseConfigs);
        PrefsUtils.putMap(userId + "_" + gamePlayer.gameId + "_customJoystickConfigs", customJoyStickConfigs);
        PrefsUtils.putInt(userId + "_" + gamePlayer.gameId + "_currentConfigMode", configMode);
        // A null selection skips the write, so the id saved earlier stays in preferences.
        if (currentKeyMouseConfig != null)
            PrefsUtils.putString(userId + "_" + gamePlayer.gameId + "_currentKeyMouseConfig", currentKeyMouseConfig.keyConfigId);
        if (currentJoyStickConfig != null)
            PrefsUtils.putString(userId + "_" + gamePlayer.gameId + "_currentJoyStickConfig", currentJoyStickConfig.keyConfigId);

        List<GameKeyConfig> customConfigs = new ArrayList<>();
        customConfigs.addAll(customJoyStickConfigs.values());
        customConfigs.addAll(customKeyMouseConfigs.values());

        // Joystick configs are written before key-mouse ones.
        saveConfigsToFiles(gamePlayer.gameId, customConfigs);
    }

    public void setAllowZoom(boolean allow) {
        PrefsUtils.putBoolean(userId + "_isAllowZoom", allow);
    }

    /**
     * A null argument only clears the key-mouse slot and sets mode 0; it keeps currentConfig and
     * saves nothing.
     */
    public void setCurrentConfig(GameKeyConfig currentConfig) {
        if (currentConfig == null) {
            this.currentKeyMouseConfig = null;
            configMode = 0;
        } else {
            this.currentConfig = currentConfig;
            // The config's own configModel overrides whatever mode was set before.
            this.configMode = currentConfig.configModel;
            if (configMode == 1) {
                this.currentJoyStickConfig = currentConfig;
            } else {
                this.currentKeyMouseConfig = currentConfig;
            }
            // A config whose id starts with the session user's id is also added to the matching
            // custom map, so the next saveAll stores it.
            if (isUserConfig(currentConfig)) {
                if (currentConfig.configModel == 1) {
                    customJoyStickConfigs.put(currentConfig.keyConfigId, currentConfig);
                } else {
                    customKeyMouseConfigs.put(currentConfig.keyConfigId, currentConfig);
                }
            }
        }
        if (currentConfig != null) {
            GameStatusHelper.setConfigMode(configMode);
            saveAll();
        }
    }

    public void setGameMute(boolean isGameMute) {
        PrefsUtils.putBoolean(userId + "_isGameMute", isGameMute);
    }

    public void setGamePlayer(GamePlayer gamePlayer) {
        this.gamePlayer = gamePlayer;
        GameStatusHelper.currentPlayer = gamePlayer;
    }

    /**
     * Stores the enum ordinal; getLeftClickMode turns it back into an enum by index. Like the
     * other mouse setters, this only changes the object in memory.
     */
    public void setLeftClickMode(ScreenClickToMouseMode leftClickMode) {
        if (currentConfig != null) {
            currentConfig.mouseLClickModel = leftClickMode.ordinal();
        }
    }

    public void setSensitivity(int sensitivity) {
        if (currentConfig != null) {
            currentConfig.sensitivity = sensitivity;
        }
    }

    public void setMouseMoveModel(boolean capture) {
        if (currentConfig != null) {
            currentConfig.mouseMoveModel = capture ? 1 : 0;
        }
    }

    public void setShowNetDelay(boolean show) {
        PrefsUtils.putBoolean(userId + "_showNetDelay", show);
    }

    public void setRightClickMode(ScreenClickToMouseMode rightClickMode) {
        if (currentConfig != null) {
            this.currentConfig.mouseRClickModel = rightClickMode.ordinal();
        }
    }

    public void setShowKeyDesc(boolean isKeyDesc) {
        PrefsUtils.putBoolean(userId + "_show_key_desc", isKeyDesc);
    }

    public void setShowVirtualMouse(boolean showVirtualMouse) {
        PrefsUtils.putBoolean(userId + "_isShowVirtualMouse", showVirtualMouse);
    }

    public boolean isShowNetDelay() {
        return PrefsUtils.getBoolean(userId + "_showNetDelay", true);
    }

    /**
     * Returns a bit set: 1 when a show-mouse key is set, 2 when a switch-mouse key is set and
     * shown, 4 when the game has more than one config. For example, a show-mouse key with no
     * switch key and three configs gives 1 + 4 = 5.
     */
    public int getSupportFlags(GameKeyConfig config) {
        int res = 0;
        if (config.showMouseKey != null) {
            res += 1;
        }
        if (config.switchMouseKey != null && config.showSwitchMouseKey) {
            res += 2;
        }
        int total = getConfigsWithDefault(config.gameID).size();
        if (total > 1) {
            res += 4;
        }
        return res;
    }

    /**
     * The unique name is worked out from the source config before it is copied. The copy gets a
     * new id and is not added to any list or map.
     */
    public GameKeyConfig copyConfig(GameKeyConfig gameConfig) {
        String names = generateUniqueName(gameConfig);
        GameKeyConfig copied = gameConfig.copy();
        copied.configName = names;
        copied.keyConfigId = copied.makeConfigID();
        copied.isServerConfig = gameConfig.isServerConfig;
        return copied;
    }

    /**
     * Key-mouse customs come first, then joystick customs, each in its map's iteration order.
     */
    public List<GameKeyConfig> getCustomConfigs() {
        List<GameKeyConfig> allCustoms = new ArrayList<>();
        allCustoms.addAll(customKeyMouseConfigs.values());
        allCustoms.addAll(customJoyStickConfigs.values());
        return allCustoms;
    }

    /**
     * Built-in joystick configs, which begin with defaultConfig after loadConfigs, are followed by
     * the custom ones.
     */
    public List<GameKeyConfig> getJoyStickConfigs() {
        List<GameKeyConfig> allJoySticks = new ArrayList<>();
        allJoySticks.addAll(joyStickConfigList);
        allJoySticks.addAll(customJoyStickConfigs.values());
        return allJoySticks;
    }

    public List<GameKeyConfig> getKeyMouseConfigs() {
        List<GameKeyConfig> allKeyMouses = new ArrayList<>();
        allKeyMouses.addAll(keyMouseConfigList);
        allKeyMouses.addAll(customKeyMouseConfigs.values());
        return allKeyMouses;
    }

    /**
     * Picks a slot by configMode, so it can differ from currentConfig after removeConfig changes a
     * slot.
     */
    public GameKeyConfig getCurrentConfig() {
        if (configMode == 1) {
            return currentJoyStickConfig;
        } else {
            return currentKeyMouseConfig;
        }
    }

    public GameKeyConfig getPresetConfig() {
        return presetConfig;
    }

    public GamePlayer getGamePlayer() {
        return gamePlayer;
    }

    /**
     * Capture is on when no config is selected.
     */
    public boolean isUseCaptureCursor() {
        GameKeyConfig config = getCurrentConfig();
        if (config != null) {
            return config.useCaptureCursor;
        }
        return true;
    }

    public GameKeyConfig getDefaultConfig() {
        return defaultConfig;
    }

    public List<GameKeyConfig> getKeyMouseConfigList() {
        return keyMouseConfigList;
    }

    /**
     * With no config the default is Click, and for the right button it is LongPress.
     */
    public ScreenClickToMouseMode getLeftClickMode() {
        if (currentConfig == null) {
            return ScreenClickToMouseMode.Click;
        }
        return ScreenClickToMouseMode.values()[currentConfig.mouseLClickModel];
    }

    /**
     * With no config the default is 50 on both axes.
     */
    public int getMoveSensitivity(boolean vertical) {
        if (currentConfig != null) {
            if (vertical) {
                return currentConfig.moveYSensitivity;
            }
            return currentConfig.moveXSensitivity;
        }
        return 50;
    }

    public ScreenClickToMouseMode getRightClickMode() {
        if (currentConfig == null) {
            return ScreenClickToMouseMode.LongPress;
        }
        return ScreenClickToMouseMode.values()[currentConfig.mouseRClickModel];
    }

    /**
     * Chooses between two endpoints using ResponseCodes.isEnabled(): one returns a list of
     * packages by language, the other a single package. Both subscribe on IoScheduler and then
     * follow the same download, verify and unzip steps.
     */
    public void fetchRemoteConfig() {
        if (!FileUtils2.createOrExistsDir(CONFIG_DIR_PATH)) {
            Logger2.error(TAG, "create config dir failed.");
        }
        if (ResponseCodes.isEnabled()) {
            ApiClient.getInstance()
                    .getGlobalGameKeyFile()
                    .subscribeOn(IoScheduler.get())
                    .subscribe(new ApiObserver<ApiResponse<List<GameKeyFileGlobalBean>>>() {
                        @Override
                        public void onError(@NonNull Throwable t) {
                            Logger2.info(TAG, "failure pcGameConfig error: " + t);
                        }

                        @Override
                        public void onNext(@NonNull ApiResponse<List<GameKeyFileGlobalBean>> pcConfigBeanBaseResult) {
                            Logger2.info(TAG, "global success pcGameConfig: " + pcConfigBeanBaseResult);
                            if (!pcConfigBeanBaseResult.isSuccess()) {
                                return;
                            }
                            // The country code comes from the system locale and is replaced by the
                            // app locale's country when one is set.
                            String languageCode = LocaleUtils.getSystemLocale().getCountry();

                            Locale locale = LocaleUtils.getAppLocale();
                            if (locale != null) {
                                languageCode = locale.getCountry();
                            }
                            GameKeyFileGlobalBean defaultConfig = null;
                            GameKeyFileGlobalBean bean = null;
                            // the first entry matching the country wins; an entry without language is the fallback
                            for (GameKeyFileGlobalBean global : pcConfigBeanBaseResult.data) {
                                // language must not be null. If several entries have an empty
                                // language, the fallback is the last one seen before the loop ends
                                // or breaks.
                                if (global.language.isEmpty()) {
                                    defaultConfig = global;
                                }
                                if (languageCode.equals("TW") && global.language.equals("zh_TW")) {
                                    bean = global;
                                    break;
                                } else if (languageCode.equals("KR") && global.language.equals("ko_KR")) {
                                    bean = global;
                                    break;
                                } else if (languageCode.equals("VN") && global.language.equals("vi_VN")) {
                                    bean = global;
                                    break;
                                } else if (languageCode.equals("TH") && global.language.equals("th_TH")) {
                                    bean = global;
                                    break;
                                } else if (languageCode.equals("JP") && global.language.equals("ja_JP")) {
                                    bean = global;
                                    break;
                                }
                            }
                            if (bean == null) {
                                bean = defaultConfig;
                            }
                            String configMd5 = "";
                            if (bean == null) {
                                Logger2.error(TAG, "query global config error.");
                                return;
                            }
                            if (FileUtils2.isFileExists(CONFIG_FILE_PATH)) {
                                configMd5 = FileUtils2.getFileMd5(CONFIG_FILE_PATH).toString();
                            }
                            // configValue holds the expected MD5 of the package, compared without
                            // regard to case. A match means the local copy is current, so nothing
                            // is downloaded.
                            if (configMd5.equalsIgnoreCase(bean.configValue)) {
                                return;
                            }
                            // configKey is used as the download URL.
                            Request request = new Request.Builder().url(bean.configKey).build();
                            try {
                                // A blocking call; any failure, including one from the stream,
                                // ends in the catch below and leaves the unpacked directory
                                // untouched.
                                try (Response response = ApiServiceManager.createHttpClient().newCall(request).execute()) {
                                    if (response.isSuccessful()) {
                                        InputStream inputStream = response.body().byteStream();
                                        File file = new File(CONFIG_FILE_PATH);
                                        if (file.exists()) {
                                            file.delete();
                                        }
                                        FileOutputStream outputStream = new FileOutputStream(file);
                                        try {
                                            byte[] bytes = new byte[2048];
                                            int amount = 0;
                                            // Copies in 2048-byte chunks until read returns -1.
                                            while (true) {
                                                if ((amount = inputStream.read(bytes)) != -1) {
                                                    outputStream.write(bytes, 0, amount);
                                                } else {
                                                    break;
                                                }
                                            }
                                            outputStream.flush();
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                        outputStream.close();
                                        String downloadedMd5 = FileUtils2.getFileMd5(CONFIG_FILE_PATH).toString();
                                        // A mismatched download is deleted, so the next fetch
                                        // downloads it again instead of skipping it as current.
                                        if (!downloadedMd5.equalsIgnoreCase(bean.configValue)) {
                                            Logger2.error(TAG, "config file md5 mismatch.");
                                            file.delete();
                                            return;
                                        }
                                        // The old unpacked directory is removed before unzipping
                                        // so that files from an earlier package do not remain.
                                        if (FileUtils2.isFileExists(CONFIG_DIR_PATH)) {
                                            FileUtils2.deleteDir(CONFIG_DIR_PATH);
                                        }
                                        ZipFileUtil.unzipFile(new File(CONFIG_FILE_PATH), CONFIG_DIR_PATH);
                                    }
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } else {
            // Works like the branch above but has no language selection; data must not be null
            // when the response succeeds.
            ApiClient.getInstance()
                    .getGameKeyFile()
                    .subscribeOn(IoScheduler.get())
                    .subscribe(new ApiObserver<ApiResponse<GameKeyFileBean>>() {
                        @Override
                        public void onError(@NonNull Throwable t) {
                            Logger2.info(TAG, "failure pcGameConfig error: " + t);
                        }

                        @Override
                        public void onNext(@NonNull ApiResponse<GameKeyFileBean> pcConfigBeanBaseResult) {
                            Logger2.info(TAG, "success pcGameConfig: " + pcConfigBeanBaseResult);
                            if (pcConfigBeanBaseResult.isSuccess()) {
                                String configMd5 = "";
                                if (FileUtils2.isFileExists(CONFIG_FILE_PATH)) {
                                    configMd5 = FileUtils2.getFileMd5(CONFIG_FILE_PATH).toString();
                                }
                                if (configMd5.equalsIgnoreCase(pcConfigBeanBaseResult.data.configValue)) {
                                    return;
                                }
                                Request request = new Request.Builder().url(pcConfigBeanBaseResult.data.configKey).build();
                                try {
                                    try (Response response = ApiServiceManager.createHttpClient().newCall(request).execute()) {
                                        if (response.isSuccessful()) {
                                            InputStream inputStream = response.body().byteStream();
                                            File file = new File(CONFIG_FILE_PATH);
                                            if (file.exists()) {
                                                file.delete();
                                            }
                                            FileOutputStream outputStream = new FileOutputStream(file);
                                            try {
                                                byte[] bytes = new byte[2048];
                                                int amount = 0;
                                                while (true) {
                                                    if ((amount = inputStream.read(bytes)) != -1) {
                                                        outputStream.write(bytes, 0, amount);
                                                    } else {
                                                        break;
                                                    }
                                                }
                                                outputStream.flush();
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                            }
                                            outputStream.close();
                                            String downloadedMd5 = FileUtils2.getFileMd5(CONFIG_FILE_PATH).toString();
                                            if (!downloadedMd5.equalsIgnoreCase(pcConfigBeanBaseResult.data.configValue)) {
                                                Logger2.error(TAG, "config file md5 mismatch.");
                                                file.delete();
                                                return;
                                            }
                                            if (FileUtils2.isFileExists(CONFIG_DIR_PATH)) {
                                                FileUtils2.deleteDir(CONFIG_DIR_PATH);
                                            }
                                            ZipFileUtil.unzipFile(new File(CONFIG_FILE_PATH), CONFIG_DIR_PATH);
                                        }
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
        }
    }

    public boolean isAllowZoom() {
        return PrefsUtils.getBoolean(userId + "_isAllowZoom", true);
    }

    /**
     * Also true when no config is selected.
     */
    public boolean isKeyMouseMode() {
        return getCurrentConfig() == null || getCurrentConfig().configModel == 0;
    }

    /**
     * Reads the session user on each call instead of the userId field.
     */
    public boolean isUserConfig(GameKeyConfig config) {
        return config.keyConfigId.startsWith(UserSession.getCurrentUser().userId);
    }

    public boolean isGameMute() {
        return PrefsUtils.getBoolean(userId + "_isGameMute", false);
    }

    /**
     * Defaults to true when no config is selected.
     */
    public boolean isMouseMoveModel() {
        if (currentConfig == null) {
            return true;
        }
        return currentConfig.mouseMoveModel == 1;
    }

    public boolean isShowKeyDesc() {
        return PrefsUtils.getBoolean(userId + "_show_key_desc", true);
    }

    public boolean isShowVirtualMouse() {
        return PrefsUtils.getBoolean(userId + "_isShowVirtualMouse", false);
    }

    /**
     * Rebuilds all state for a game and then picks the active config. The order tried is: saved
     * custom key-mouse, saved custom joystick, saved built-in key-mouse, saved default joystick,
     * first built-in key-mouse, default joystick. Bit 1 of gameKeySupport enables the key-mouse
     * steps and bit 2 the joystick ones.
     */
    public void loadConfigs(GamePlayer gamePlayer) {
        userId = UserSession.getCurrentUser().userId;
        currentConfig = null;
        defaultConfig = new GameKeyConfigProvider().getDefaultConfig();
        keyMouseConfigList.clear();
        joyStickConfigList.clear();
        // The default config is always the first joystick entry.
        joyStickConfigList.add(defaultConfig);
        List<GameKeyConfig> configs = new GameKeyConfigProvider().getGameConfigs(gamePlayer.gameId);
        // A configModel other than 0 or 1 is left out of both lists.
        for (GameKeyConfig config : configs) {
            if (config.configModel == 0) {
                keyMouseConfigList.add(config);
            } else if (config.configModel == 1) {
                joyStickConfigList.add(config);
            }
        }
        presetConfig = new GameKeyConfigProvider().getPresetConfig();
        customKeyMouseConfigs = new GameKeyConfigProvider().getCustomConfigMap(false);
        customJoyStickConfigs = new GameKeyConfigProvider().getCustomConfigMap(true);
        String savedCurrentKeyMouse = PrefsUtils.getString(userId + "_" + gamePlayer.gameId + "_currentKeyMouseConfig", "");
        String savedCurrentJoyStick = PrefsUtils.getString(userId + "_" + gamePlayer.gameId + "_currentJoyStickConfig", "");
        configMode = PrefsUtils.getInt(userId + "_" + gamePlayer.gameId + "_currentConfigMode", -1);
        if (configMode == -1) {
            if (gamePlayer.gameKeySupport == 1 || gamePlayer.gameKeySupport == 3) {
                configMode = 0;
            } else {
                configMode = 1;
            }
        }
        if ((gamePlayer.gameKeySupport & 1) != 0) {//support key mouse mode
            for (GameKeyConfig config : customKeyMouseConfigs.values()) {
                if (config.keyConfigId.equals(savedCurrentKeyMouse)) {
                    setCurrentConfig(config);
                    break;
                }
            }
        }
        if (currentConfig == null && (gamePlayer.gameKeySupport & 2) != 0) {//support joy stick mode
            for (GameKeyConfig config : customJoyStickConfigs.values()) {
                if (config.keyConfigId.equals(savedCurrentJoyStick)) {
                    setCurrentConfig(config);
                    break;
                }
            }
        }
        if (currentConfig == null && (gamePlayer.gameKeySupport & 1) != 0) {//support key mouse mode
            for (GameKeyConfig config : keyMouseConfigList) {
                if (config.keyConfigId.equals(savedCurrentKeyMouse)) {
                    setCurrentConfig(config);
                    break;
                }
            }
        }

        if (currentConfig == null && (gamePlayer.gameKeySupport & 2) != 0) {//support joy stick mode
            if (defaultConfig.keyConfigId.equals(savedCurrentJoyStick)) {
                setCurrentConfig(defaultConfig);
            }
        }

        // Game id 1711276032 gets no automatic fallback here or in the joystick step below.
        if (currentConfig == null && ((gamePlayer.gameKeySupport & 1) != 0)) {//support key mouse mode
            if (gamePlayer.gameId != 1711276032) {
                for (GameKeyConfig config : keyMouseConfigList) {
                    setCurrentConfig(config);
                    break;
                }
            }
        }

        if (currentConfig == null && ((gamePlayer.gameKeySupport & 2) != 0)) {//support joy stick mode
            if (gamePlayer.gameId != 1711276032) {
                setCurrentConfig(defaultConfig);
            }
        }

        // Reached when nothing matched. A joystick-only game (gameKeySupport 2) still gets
        // defaultConfig; otherwise selection is cleared, and that path saves nothing.
        if (currentConfig == null) {
            if (gamePlayer.gameKeySupport == 2) {
                setCurrentConfig(defaultConfig);
            } else {
                setCurrentConfig(null);
            }
        }
    }

}
