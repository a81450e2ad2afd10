/*
 * Callback that receives a player with an integer status for an event.
 */
package app.device;

import com.prinono.cloud.core.device.Player;

public interface PlayerCallback {
    void onPlayerEvent(Player player, int status);
}
