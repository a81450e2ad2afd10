/*
 * Gives the group screens a narrow view of the device list and group edits. Each query and change
 * is forwarded to the DeviceController that LinkCoreManager holds at the moment of the call, so
 * this class keeps no device state of its own.
 */
package app.game;

import com.prinono.cloud.core.channel.IChannel;
import com.prinono.cloud.core.channel.MsgWrapper;
import com.prinono.cloud.core.channel.OnChannelListener;
import com.prinono.cloud.core.device.DeviceController;
import com.prinono.cloud.core.device.Player;

import java.util.List;

import app.cloud.holder.LinkCoreManager;
import app.device.Device;
import app.room.RoomController;
import device.OnGroupResultListener;

/** The group screens' view of the device list: the selected group and its players. */
public class GameController implements OnChannelListener {
    public final IChannel channel;

    public GameController(IChannel channel) {
        this.channel = channel;
    }

    /**
     * Looked up on every call rather than cached, so a controller replaced inside LinkCoreManager
     * is seen at once.
     */
    private DeviceController devices() {
        return LinkCoreManager.getInstance().getDeviceController();
    }

    /** The selected device when it is a group, else null. */
    public Device getCurrentGroup() {
        Device d = devices().getSelectDevice();
        // Only a device whose isModeThree() is true counts as a group; no selection, or any other
        // selected device, gives null.
        return d != null && d.isModeThree() ? d : null;
    }

    public Device getGroupDevice() {
        // Same result as getCurrentGroup, under a second name.
        return getCurrentGroup();
    }

    /** Every player the user can put in a group. */
    public List<Player> getPlayerList() {
        return devices().getPlayersExceptGroups();
    }

    public void setGroupPlayers(int groupId, List<Player> players, OnGroupResultListener listener) {
        // Pass-through: groupId, players and listener go unchanged to the device controller.
        devices().addGroupItems(groupId, players, listener);
    }

    public void removeGroupPlayer(int groupId, Player player, OnGroupResultListener listener) {
        devices().deleteGroupItem(groupId, player, listener);
    }

    public RoomController getRoomController() {
        // The room controller comes from the same device controller, looked up anew each call.
        return devices().getRoomManager();
    }

    public void release() {
    }

    @Override
    public void onConnect() {
    }

    @Override
    public void onConnecting() {
    }

    @Override
    public void onDisConnect(int code) {
    }

    @Override
    public void onReceive(MsgWrapper msgWrapper) {
    }
}
