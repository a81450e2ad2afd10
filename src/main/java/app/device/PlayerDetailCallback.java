/*
 * Callback that receives a player, a status code and a detail string.
 */
package app.device;

import com.prinono.cloud.core.device.Player;

public interface PlayerDetailCallback {
    void onPlayerDetail(Player player, int status, String detail);
}
