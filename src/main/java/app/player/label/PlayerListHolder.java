/*
 * Plain mutable holder pairing a room id with its list of players.
 */
package app.player.label;

import com.prinono.cloud.core.device.Player;

import java.util.List;

public class PlayerListHolder {
    public String roomId;
    public List<Player> players;
    public PlayerListHolder() {

    }
}
