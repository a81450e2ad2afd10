package com.prinono.cloud.view.game;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import session.UserSession;

/**
 * One key mapping of a game: its keys on screen and its mouse settings. Stored as JSON (gson) in
 * prefs and in the config files; configModel 0 is key/mouse, 1 joystick.
 */
public class GameKeyConfig {
    public String keyConfigId;
    public String configName;
    public int configModel;
    public int gameID;
    public String linkToConfigId;
    public boolean isServerConfig;
    public List<GameKey> keyList = new ArrayList<>();
    public List<GameKey> menuKeyList = new ArrayList<>();
    public int mouseControlType;
    public MouseDragModel mouseDragModel = new MouseDragModel();
    public int mouseMoveModel = 1;
    public int mouseLClickModel = 1;
    public int mouseRClickModel = 2;
    public int sensitivity = 50;
    public int moveXSensitivity = 50;
    public int moveYSensitivity = 50;
    public boolean mouseShowKeyHide;
    public boolean useCaptureCursor = true;
    public boolean padTouchMode;
    public boolean showCrossHair;
    public boolean rightViewModeEnableLeftClick;
    public boolean isClickScreenToLeftClick;
    public int renderMode;
    public GameKey showMouseKey;
    public GameKey switchMouseKey;
    public boolean showSwitchMouseKey;

    /** A new id: the user id (isUserConfig checks the prefix) and the time. */
    public String makeConfigID() {
        return UserSession.getCurrentUser().userId + "_" + gameID + "_" + System.nanoTime();
    }

    public GameKeyConfig copy() {
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(this), GameKeyConfig.class);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GameKeyConfig && Objects.equals(keyConfigId, ((GameKeyConfig) o).keyConfigId);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(keyConfigId);
    }

    /** How a mouse drag is made from a touch: with which button, and after a hold or at once. */
    public static class MouseDragModel {
        public boolean enableDrag;
        public boolean isDelay;
        public int keycode;
    }

    /** The "add a config" row of the config lists. */
    public static class AddGameKeyConfigPlaceHolder extends GameKeyConfig {
    }

    /** One key on screen (or a menu key): what it sends and where it sits. */
    public static class GameKey {
        public int keyCode;
        public String keyName = "";
        public String describe = "";
        public int style;
        public String keyViewStyleName;
        public float highPercent;
        public float ratio;
        public int halfScreenMode;
        public int sensitivity = 50;
        public boolean showKeyDescOnly;
        public Position position = new Position();
        public List<SingleKeyConfig> combineKeyList = new ArrayList<>();

        public static class Position {
            public float posX;
            public float posY;
        }

        /** One key of a combination. */
        public static class SingleKeyConfig {
            public int keyCode;
            public int delay;

            public SingleKeyConfig() {
            }

            public SingleKeyConfig(int keyCode) {
                this.keyCode = keyCode;
            }
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof GameKey)) return false;
            GameKey k = (GameKey) o;
            if (keyCode != k.keyCode || !Objects.equals(keyName, k.keyName) || combineKeyList.size() != k.combineKeyList.size()) return false;
            for (int i = 0; i < combineKeyList.size(); i++) {
                if (combineKeyList.get(i).keyCode != k.combineKeyList.get(i).keyCode) return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return Objects.hash(keyCode, keyName);
        }
    }
}
