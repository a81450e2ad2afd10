/*
 * Defines the callbacks an observer gets for device list changes, connection and online state,
 * selection and clicks, player and game-player state, and failed game keys. Implementers must
 * supply every method except the display lock and unlock hooks.
 */
package app.device;

import com.ld.cloud.core.LdMessage;
import com.prinono.cloud.core.device.GamePlayer;
import com.prinono.cloud.core.device.Player;

public abstract interface DeviceEventListener {

    void onErrorCode(int code);

    void onRefresh();

    void onDeviceAdded(Device device);

    void onDeviceUpdated(Device device);

    void onDeviceRemoved(Device device);

    void onDeviceConnectChanged(Device device, boolean isConnect);

    void onDeviceLoaded(Device device);

    void onDeviceOffline(Device device);

    void onDeviceStatusChanged(int status, String deviceId, boolean isFromRoomCreate);

    void onGamePlayerReady(GamePlayer gamePlayer);

    void onGamePlayerChanged(GamePlayer gamePlayer, int state);

    void onPlayerConnected(Player player);

    void onDeviceSelected(Device device);

    void onDeviceClicked(Device device);

    void onPlayerStateChanged(Player player, boolean isSelf, int status, int reason);

    void onPlayerPositionChanged(Player player, boolean isSelf, int status, int newIndex, float x, float y);

    void onGamePlayerExit(GamePlayer gamePlayer);

    void onGameKeyFailed(GamePlayer player, LdMessage.GameKeyFailedNotify.Type type, boolean status, int code);

    void onDeviceChecked(Device device);

    /**
     * Empty default bodies let implementers override the display lock and unlock hooks only when
     * they need them.
     */
    default void onDisplayLock(Device device) {
    }

    default void onDisplayUnlock(Device device) {
    }
}
