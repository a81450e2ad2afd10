/*
 * Turns callbacks from a DeviceController into LiveData updates that home-screen views can
 * observe. The constructor registers deviceListener with the controller. Each handled callback
 * logs through Logger2 and calls setValue on one matching field, while several callbacks are left
 * empty. The listener reads the fields when an event arrives, so after reset() replaces them,
 * later events go to the new instances. LiveData.setValue must run on the main thread, so the
 * controller has to deliver these callbacks there.
 */
package com.prinono.cloud.view.home;

import androidx.lifecycle.MutableLiveData;

import com.ld.cloud.core.LdMessage;
import com.prinono.cloud.core.device.DeviceController;
import com.prinono.cloud.core.device.GamePlayer;
import com.prinono.cloud.core.device.Player;
import com.prinono.cloud.core.utils.SingleLiveEvent;

import java.util.Map;

import app.device.Device;
import app.device.DeviceEventListener;

import app.log.Logger2;

import home2.HomePageView;

public class DeviceHandler {

    public static final String TAG = "Device--Handler:";
    /**
     * The listener is declared before the LiveData fields, but it only reads them when a callback
     * fires, after field initialisation has finished.
     */
    public DeviceEventListener deviceListener = new DeviceEventListener() {
        @Override
        public void onDeviceAdded(Device device) {
            Logger2.formatAndLog(TAG,"onDeviceAdd: " + device);
            // The LiveData fields are public and non-final, so every forward checks for a null
            // assignment before publishing.
            if (addLiveData != null) {
                addLiveData.setValue(device);
            }
        }

        @Override
        public void onDeviceUpdated(Device device) {
            Logger2.formatAndLog(TAG,"onDeviceChange: " + device);
            if (changeLiveData != null) {
                changeLiveData.setValue(device);
            }
        }

        @Override
        public void onDeviceRemoved(Device device) {
            Logger2.formatAndLog(TAG,"onDeviceRemove: " + device);
            if (removeLiveData != null) {
                removeLiveData.setValue(device);
            }
        }

        @Override
        public void onDeviceSelected(Device device) {
            Logger2.formatAndLog(TAG,"onDeviceSelect: " + device);
            if (selectLiveData != null) {
                selectLiveData.setValue(device);
            }
        }

        // Loaded, game-key, game-player, device-status and clicked events are accepted but nothing
        // is published for them.
        @Override
        public void onDeviceLoaded(Device device) {

        }



        @Override
        public void onGameKeyFailed(GamePlayer player, LdMessage.GameKeyFailedNotify.Type type, boolean visibility, int lastKeyTime) {
        }

        // Player position and state changes are only logged; no LiveData is updated.
        @Override
        public void onPlayerPositionChanged(Player player, boolean color, int screenColor, int screenSize, float lastX, float lastY) {
            Logger2.formatAndLog(TAG,"onComputerImeNotify: " + player.toString());
        }

        @Override
        public void onPlayerStateChanged(Player player, boolean isOpenedIme, int etSel, int rotation) {
            Logger2.formatAndLog(TAG,"onPlayerImeNotify: " + player.toString());
        }

        @Override
        public void onGamePlayerChanged(GamePlayer player, int source) {
        }

        @Override
        public void onGamePlayerExit(GamePlayer player) {

        }

        @Override
        public void onGamePlayerReady(GamePlayer player) {
        }

        @Override
        public void onDeviceStatusChanged(int index, String version, boolean isReady) {
        }

        // Unlike the other forwards, a player connection is published without a log line.
        @Override
        public void onPlayerConnected(Player player) {
            if (playerLiveData != null) {
                playerLiveData.setValue(player);
            }
        }

        // Checked devices are published to offlineLiveData.
        @Override
        public void onDeviceChecked(Device device) {
            Logger2.formatAndLog(TAG,"onDeviceOffline: " + device);
            if (offlineLiveData != null) {
                offlineLiveData.setValue(device);
            }
        }

        // Offline devices are published to onlineLiveData.
        @Override
        public void onDeviceOffline(Device device) {
            Logger2.formatAndLog(TAG,"onDeviceOnline: " + device);
            if (onlineLiveData != null) {
                onlineLiveData.setValue(device);
            }
        }

        @Override
        public void onDeviceClicked(Device device) {

        }

        // Publishes true every time; LiveData notifies active observers on each setValue even when
        // the value is unchanged, so every refresh reaches them.
        @Override
        public void onRefresh() {
            Logger2.formatAndLog(TAG,"onDeviceGameChange");
            if (gameChangeLiveData != null) {
                gameChangeLiveData.setValue(true);
            }
        }

        // The disconnect flag is not forwarded; observers receive only the device.
        @Override
        public void onDeviceConnectChanged(Device device, boolean disconnect) {
            Logger2.formatAndLog(TAG,"onWindowNotInForegroundNotify: " + device);
            if (windowStateLiveData != null) {
                windowStateLiveData.setValue(device);
            }
        }

        @Override
        public void onErrorCode(int code) {
            Logger2.formatAndLog(TAG,"onError: " + " code: " + code);
            if (errorLiveData != null) {
                errorLiveData.setValue(code);
            }
        }

    };

    /**
     * Add and remove use SingleLiveEvent and the rest use plain MutableLiveData; settingLiveData
     * is declared as MutableLiveData but holds a SingleLiveEvent, so SingleLiveEvent must extend
     * MutableLiveData.
     */
    public SingleLiveEvent<Device> addLiveData = new SingleLiveEvent<>();
    public SingleLiveEvent<Device> removeLiveData = new SingleLiveEvent<>();
    public MutableLiveData<Device> selectLiveData = new MutableLiveData<>();
    public MutableLiveData<Device> offlineLiveData = new MutableLiveData<>();
    public MutableLiveData<Device> onlineLiveData = new MutableLiveData<>();
    public MutableLiveData<Player> playerLiveData = new MutableLiveData<>();
    public MutableLiveData<Map> mapLiveData = new MutableLiveData<>();
    public MutableLiveData<GamePlayer> gamePlayerLiveData = new MutableLiveData<>();
    public MutableLiveData<Player> primaryPlayerLiveData = new MutableLiveData<>();
    public MutableLiveData<Player> secondaryPlayerLiveData = new MutableLiveData<>();
    public MutableLiveData<Device> changeLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> gameChangeLiveData = new MutableLiveData<>();
    public MutableLiveData<Device> windowStateLiveData = new MutableLiveData<>();
    public MutableLiveData<Integer> errorLiveData = new MutableLiveData<>();

    public MutableLiveData<DeviceSettingFragment.SettingResult> settingLiveData = new SingleLiveEvent<>();

    /**
     * The handler keeps no reference to the controller, so any later unregistering must go through
     * the caller's own controller reference.
     */
    public DeviceHandler(DeviceController deviceController) {
        deviceController.removeListener(deviceListener);
        deviceController.addListener(deviceListener);
    }

    /**
     * Replaces every LiveData field with a fresh, empty instance rather than clearing its value,
     * so observers attached to the old instances stop receiving events and the last values are
     * dropped. Callers must observe the new fields again. It also clears the static
     * HomePageView.devices collection.
     */
    public void reset() {
        addLiveData = new SingleLiveEvent<>();
        removeLiveData = new SingleLiveEvent<>();
        offlineLiveData = new MutableLiveData<>();
        onlineLiveData = new MutableLiveData<>();
        playerLiveData = new MutableLiveData<>();
        mapLiveData = new MutableLiveData<>();
        gamePlayerLiveData = new MutableLiveData<>();
        primaryPlayerLiveData = new MutableLiveData<>();
        secondaryPlayerLiveData = new MutableLiveData<>();
        changeLiveData = new MutableLiveData<>();
        selectLiveData = new MutableLiveData<>();
        gameChangeLiveData = new MutableLiveData<>();
        windowStateLiveData = new MutableLiveData<>();
        errorLiveData = new MutableLiveData<>();

        settingLiveData = new SingleLiveEvent<>();
        HomePageView.devices.clear();
    }
}
