/*
 * Callback receiving a ready player with its hardware info and index.
 */
package app.device;

import com.prinono.cloud.core.device.HardwareInfo;
import com.prinono.cloud.core.device.Player;

public interface OnPlayerInfoListener {
    void onPlayerReady(Player player, HardwareInfo hardwareInfo, int newIndex);
}
