/*
 * Callback that reports a player together with its player-status value.
 */
package app.device;

import com.prinono.cloud.core.device.Player;

public interface PlayerStatusCallback {
    void onPlayerStatus(Player player, int playerStatus);
}
