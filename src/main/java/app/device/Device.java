/*
 * Keeps one remote device's state: its identity, owner and link info, and two insertion-ordered
 * maps of players and game entries keyed by Player.getPlayerId(deviceId, index). The maps are
 * updated from protobuf replies wrapped in MsgWrapper. Player and GamePlayer objects come from
 * DeviceController when a key is not yet mapped here, and removals are forwarded to
 * DeviceController too. The parsers check MsgWrapper.isMsgSuccess first and write status codes
 * such as -3 while a player is installing and -4 when a requested player is not returned. Readers
 * such as getPlayers and getSortedPlayers return new lists, so reordering them leaves the maps
 * unchanged.
 */
package app.device;

import app.log.Logger2;
import prefs.PrefsUtils;
import app.util.AppContext;
import app.util.ResourceUtils;
import app.util.ToastUtils3;

import android.util.Log;

import com.ld.cloud.core.LdMessage;
import com.ld.cloud.core.LdMessage.CmdList3;
import com.ld.cloud.core.LdMessage.DeleteGameNotifyRsp;
import com.ld.cloud.core.LdMessage.Emulator;
import com.ld.cloud.core.LdMessage.ErrorCode;
import com.ld.cloud.core.LdMessage.GameInfoRsp;
import com.ld.cloud.core.LdMessage.GameLocalItem;
import com.ld.cloud.core.LdMessage.Msg;
import com.ld.cloud.core.LdMessage.StartGameRsp;
import com.ld.cloud.core.LdMessage.StopGameRsp;
import com.ld.playstream.R;
import com.prinono.cloud.core.channel.MsgWrapper;
import com.prinono.cloud.core.device.DeviceController;
import com.prinono.cloud.core.device.GamePlayer;
import com.prinono.cloud.core.device.LinkInfo;
import com.prinono.cloud.core.device.Player;
import com.prinono.cloud.core.device.RoomInfo;
import com.prinono.cloud.core.device.User;
import com.prinono.cloud.core.server.bean.GroupingRsp;
import com.prinono.cloud.core.server.bean.UserDeviceBean;
import com.prinono.cloud.core.server.entity.EumResp;
import com.prinono.cloud.core.server.entity.RoomInfoResp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class Device {
    public static final String USER_KEY = "user";
    public static final String GROUP_LIST_KEY = "grouplist";
    public static final String SHARE_DEVICE_ID = "share_device_id";

    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;
    public static final int MODE_THREE = 3;
    public static final int MODE_FOUR = 4;
    public static final int MODE_FIVE = 5;
    public static final int MODE_SIX = 6;

    public static final int STATUS_NONE = -1;
    public static final int INDEX_NONE = -1;

    /**
     * Grouping mode. isModeOne..isModeFour compare it with 1 to 4, and only mode 1 lets
     * markAllOffline act and getSortedPlayers reorder.
     */
    public int mode;
    public String deviceId;
    public String deviceName;
    /**
     * Player count. updateFromGroup sets it from the group's num, and parsePersonalPlayersData
     * sets it to the full emulator count, including Windows entries that its loop then skips.
     */
    public int size;
    public boolean isOnline;
    public boolean isLoaded;

    public final LinkInfo linkInfo = new LinkInfo();
    public final User user = new User();
    /**
     * The false accessOrder flag keeps insertion order, which getPlayers, indexOfPlayer and the
     * unsorted result of getSortedPlayers follow.
     */
    public LinkedHashMap<String, Player> players = new LinkedHashMap<>(10, 0.75F, false);

    /**
     * Filled only through getGamePlayer, so the keys follow its index remapping; insertion order
     * places the manual-add entry after the games.
     */
    public LinkedHashMap<String, GamePlayer> gamePlayers = new LinkedHashMap<>(10, 0.75F, false);

    public void parsePersonalGamePlayersData2(MsgWrapper msgWrapper) {
        if (!(msgWrapper.msg instanceof Msg)) {
            return;
        }
        Msg rsp = (Msg) msgWrapper.msg;
        if (!MsgWrapper.isMsgSuccess(msgWrapper.error, rsp)) {
            return;
        }
        // 完全替换
        gamePlayers.clear();
        // The map is already cleared at this point, so a missing GameInfoRsp leaves the game list
        // empty rather than stale.
        GameInfoRsp gameInfoRsp = rsp.getGameInfoRsp();
        if (gameInfoRsp == null) {
            Log.e("Device::", "parsePersonalGamePlayersData() getGameInfoRsp return null.");
            return;
        }

        for (GameLocalItem gameLocalItem : gameInfoRsp.getGameLocalItemList()) {
            int gameId = gameLocalItem.getInfo().getGameId();
            // After the clear, getGamePlayer fetches the instance from DeviceController and maps
            // it again; every field set below overwrites what that instance held.
            GamePlayer gamePlayer = getGamePlayer(msgWrapper.channelId, gameId);
            gamePlayer.channelId = msgWrapper.channelId;
            gamePlayer.user.copy(this.user);
            gamePlayer.link.copy(this.linkInfo);
            // 默认点击时，恒为ready状态
            gamePlayer.playerStatus = 1;

            // Hardware info comes from the DeviceController player at this entry's playerIndex;
            // when there is none, hwInfo keeps its earlier values.
            Player sourcePlayer = DeviceController.getPlayer(deviceId, gamePlayer.playerIndex);
            if (sourcePlayer != null) {
                gamePlayer.hwInfo.copy(sourcePlayer.hwInfo);
            }

            gamePlayer.gameId = gameLocalItem.getInfo().getGameId();
            gamePlayer.priority = gameLocalItem.getInfo().getPriority();
            gamePlayer.captureMode = gameLocalItem.getInfo().getCaptureMode();
            gamePlayer.name = gameLocalItem.getInfo().getName();
            gamePlayer.icon = gameLocalItem.getInfo().getIcon();
            gamePlayer.cmd = gameLocalItem.getInfo().getCmd();
            gamePlayer.windowName = gameLocalItem.getInfo().getWindowName();
            gamePlayer.runAsAdmin = gameLocalItem.getInfo().getRunAsAdmin();
            gamePlayer.gameKeySupport = gameLocalItem.getInfo().getGameKeySupportMode();
            gamePlayer.status = gameLocalItem.getStatus();
            gamePlayer.path = gameLocalItem.getPath();
            gamePlayer.version = gameLocalItem.getVersion();
            gamePlayer.isKnowGame = gameLocalItem.getInfo().getIsKnow();
        }

        // 添加“从游戏库添加游戏”
        GamePlayer gamePlayer = getGamePlayer(msgWrapper.channelId, 1711276032);
        gamePlayer.channelId = msgWrapper.channelId;
        gamePlayer.user.copy(this.user);
        gamePlayer.link.copy(this.linkInfo);
        gamePlayer.playerStatus = 1;
        gamePlayer.gameId = 1711276032;
        gamePlayer.priority = 0;
        gamePlayer.captureMode = 2;
        gamePlayer.name = AppContext.appContext.getString(R.string.add_game_manually);
        gamePlayer.icon = "";
        gamePlayer.cmd = "";
        gamePlayer.windowName = "";
        gamePlayer.runAsAdmin = false;
        gamePlayer.gameKeySupport = 3;
        gamePlayer.status = 0;
        gamePlayer.path = "";
        gamePlayer.version = "";
        gamePlayer.isKnowGame = false;

        // 复制电脑桌面的硬件信息
        String desktopId = Player.getPlayerId(this.deviceId, 99999);
        if (players.containsKey(desktopId)) {
            final Player player = players.get(desktopId);
            if (player != null) {
                gamePlayer.hwInfo.copy(player.hwInfo);
            }
        }
        gamePlayer.playerStatus = 1;
    }

    /**
     * Updates the players at the requested indexes from a command reply and returns them in
     * indexList order, found or not; duplicate indexes collapse to one entry. Each index is
     * registered through getOrCreatePlayer before the reply is checked, so even a failed reply
     * leaves these players in the map.
     */
    public List<Player> parseOtherPlayersData(MsgWrapper msgWrapper, String deviceId, List<Integer> indexList) {
        // 初始化所有请求的 players
        Map<Integer, Player> requested = new LinkedHashMap<>();
        for (Integer idx : indexList) {
            Player p = getOrCreatePlayer(deviceId, idx);
            requested.put(idx, p);
        }
        Map<Integer, Player> remaining = new LinkedHashMap<>(requested); // 用于追踪哪些没有返回

        // On failure nothing is parsed: statuses become -3 only for ERR_PlayerInstalling and
        // otherwise stay unchanged.
        if (!MsgWrapper.isMsgSuccess(msgWrapper.error, msgWrapper.msg instanceof Msg ? (Msg) msgWrapper.msg : null)) {
            // 错误处理：保留所有请求项，标记状态
            Msg msg = msgWrapper.msg instanceof Msg ? (Msg) msgWrapper.msg : null;
            if (msg != null && msg.getErrorCode() == ErrorCode.ERR_PlayerInstalling) {
                for (Player p : requested.values()) {
                    p.playerStatus = -3;
                    Logger2.formatAndLog("Device--", "parseOtherPlayersData error: %s getErrorCode: %s", msgWrapper.error, msgWrapper.getErrorCode());
                }
            } else {
                Logger2.formatAndLog("Device--", "parseOtherPlayersData error: %s getErrorCode: %s", msgWrapper.error, msgWrapper.getErrorCode());
            }
            return new ArrayList<>(requested.values());
        }

        Msg rsp = (Msg) msgWrapper.msg;
        CmdList3 list = rsp.getCommandRsp().getCmdList3();

        if (list != null && list.getEmulatorList() != null && !list.getEmulatorList().isEmpty()) {
            // 有返回模拟器列表
            for (Emulator e : list.getEmulatorList()) {
                int index = e.getUniIndexEmu();
                // Removing by index finds the requested player and leaves only unreturned ones in
                // remaining; emulators whose index was not requested are ignored.
                Player p = remaining.remove(index);
                if (p != null) {
                    // 从模拟器信息填充状态
                    p.playerStatus = Player.parseStatus(e);
                    p.playerName = e.getName();
                    p.hwInfo.rotation = e.getRotation();
                    p.hwInfo.width = e.getWidth();
                    p.hwInfo.height = e.getHeight();
                    p.hwInfo.dpi = e.getDpi();
                    p.link.lastActiveTime = System.currentTimeMillis();
                    p.apiLevel = e.getApilevel();
                    // Only the desktop index 99999 carries monitor data; syncing extra monitors
                    // needs at least two emulators and the link's multi-monitor flag.
                    if (p.playerIndex == 99999) {
                        List<Emulator> emulatorList = list.getEmulatorList();
                        // 只有一个就是默认电脑，不需要多显
                        boolean isAdaptMulMonitor = emulatorList.size() < 2 ? false : p.link.isAdaptMultiMonitor();
                        if (isAdaptMulMonitor) {
                            // A monitor count n gives extra indexes 99999+1 through 99999+n-1; for
                            // example n = 3 gives 100000 and 100001, while 1 or 0 empties the
                            // list.
                            int monitor = e.getMonitors();
                            if (monitor > 1) {
                                p.monitors.clear();
                                for (int i = 1; i < monitor; i++) {
                                    p.monitors.add(p.playerIndex + i);
                                }
                            } else {
                                p.monitors.clear();
                            }
                            // 添加新的多显同步
                            for (int i = 1; i < emulatorList.size(); i++) {
                                // Emulators from position 1 on are updated in DeviceController
                                // with the desktop's user and link, but they are not added to
                                // requested or this.players, so they are absent from the returned
                                // list.
                                Emulator emulator = list.getEmulator(i);
                                Player monitorPlayer = DeviceController.getOrCreatePlayer(msgWrapper.channelId, emulator.getUniIndexEmu());
                                monitorPlayer.playerStatus = Player.parseStatus(emulator);
                                monitorPlayer.playerName = emulator.getName();
                                monitorPlayer.hwInfo.rotation = emulator.getRotation();
                                monitorPlayer.hwInfo.width = emulator.getWidth();
                                monitorPlayer.hwInfo.height = emulator.getHeight();
                                monitorPlayer.hwInfo.dpi = emulator.getDpi();
                                monitorPlayer.user.copy(p.user);
                                monitorPlayer.link.copy(p.link);
                                monitorPlayer.apiLevel = emulator.getApilevel();
                            }
                        }
                    }
                }
            }
            // 对未返回的项标记为不存在
            for (Player p : remaining.values()) {
                // -4 is the status the log labels PLAYER_STATUS_NOT_EXIST.
                p.playerStatus = -4;
                Logger2.formatAndLog("Device--", "parseOtherPlayersData error: %s getErrorCode: %s PLAYER_STATUS_NOT_EXIST 1", msgWrapper.error, msgWrapper.getErrorCode());
            }
            return new ArrayList<>(requested.values());
        } else {
            // 未返回模拟器列表，全部标记为不存在
            for (Player p : requested.values()) {
                p.playerStatus = -4;
                Logger2.formatAndLog("Device--", "parseOtherPlayersData error: %s getErrorCode: %s PLAYER_STATUS_NOT_EXIST 2", msgWrapper.error, msgWrapper.getErrorCode());
            }
            return new ArrayList<>(requested.values());
        }
    }

    /**
     * Replaces this device's players with the emulators in a command reply. On failure the map is
     * kept, and only ERR_PlayerInstalling changes anything: every existing player is set to -3.
     */
    public void parsePersonalPlayersData(MsgWrapper msgWrapper) {
        Msg rsp = msgWrapper.msg instanceof Msg ? (Msg) msgWrapper.msg : null;

        if (!MsgWrapper.isMsgSuccess(msgWrapper.error, rsp)) {
            if (rsp != null){
                if (rsp.getErrorCode() == ErrorCode.ERR_PlayerInstalling){
                    for (Player item : this.players.values()){
                        item.playerStatus = -3;
                    }
                }
            }

            Log.d("Device--", "parsePersonalPlayersData msg:" + (rsp == null ? "null" : rsp.toString().replace("\n", " ")));
            return;
        }

        this.isOnline = true;
        // Cleared before the list check, so an empty emulator list leaves no players while size
        // keeps its previous value.
        this.players.clear();
        this.linkInfo.lastActiveTime = System.currentTimeMillis();
        CmdList3 list = rsp.getCommandRsp().getCmdList3();
        if (list.getEmulatorList() == null || list.getEmulatorList().isEmpty()){
            return;
        }
        this.size = list.getEmulatorList().size();
        List<Emulator> emulatorList = list.getEmulatorList();
        for (int i = 0; i < this.size; i++) {
            Emulator e = emulatorList.get(i);
            // Windows entries other than the desktop are kept only when the link adapts to
            // multiple monitors.
            if (Player.isWindows(e.getUniIndexEmu()) && e.getUniIndexEmu() != 99999 && !linkInfo.isAdaptMultiMonitor()) {
                continue; //多显同步配置关闭
            }
            Player player = getOrCreatePlayer(msgWrapper.channelId, e.getUniIndexEmu());
            player.channelId = msgWrapper.channelId;
            player.user.copy(this.user);
            player.link.copy(this.linkInfo);
            player.playerStatus = Player.parseStatus(e);
            player.playerName = e.getName();
            player.hwInfo.rotation = e.getRotation();
            player.hwInfo.width = e.getWidth();
            player.hwInfo.height = e.getHeight();
            player.hwInfo.dpi = e.getDpi();
            player.hwInfo.monitors = e.getMonitors();
            player.apiLevel = e.getApilevel();
            // Besides hwInfo.monitors, the desktop gets a list of extra indexes; for example 3
            // monitors give 100000 and 100001.
            if (player.playerIndex == 99999) {
                int monitor = e.getMonitors();
                if (monitor > 1) {
                    player.monitors.clear();
                    for (int j = 1; j < monitor; j++) {
                        player.monitors.add(player.playerIndex + j);
                    }
                } else {
                    player.monitors.clear();
                }
            }
        }
    }


    public static String getPlayerName(Player player) {
        return player.playerName;
    }

    /**
     * Returns players in map order unless the device is in mode 1, online, and the link does not
     * use PC sorting. In that case personal players are reordered by the list_sort preference
     * (default sort_by_version), and Windows players are appended last in map order.
     */
    public List<Player> getSortedPlayers() {
        if (!isModeOne() || !isOnline || linkInfo == null || linkInfo.isAdaptPCSort()) {
            return getPlayers();
        }
        // 排序逻辑
        List<Player> list = getPlayers();
        List<Player> computerList = new ArrayList<>();
        List<Player> personalList = new ArrayList<>();

        // 先把电脑和个人云分开
        for (Player player : list) {
            if (player.isWindows()) {
                computerList.add(player);
            } else {
                personalList.add(player);
            }
        }

        // sort_by_name orders by playerName. sort_by_version groups Android9_64, then Android7_32,
        // then Android7_64, then the rest, each group in map order. Any other value keeps map
        // order.
        String sortType = PrefsUtils.getString("list_sort", "sort_by_version");
        if ("sort_by_name".equals(sortType)) {
            Collections.sort(personalList, Comparator.comparing(Device::getPlayerName));
            list.clear();
            list.addAll(personalList);
        } else if ("sort_by_version".equals(sortType)) {
            List<Player> androidNineList = new ArrayList<>();
            List<Player> androidSevenList = new ArrayList<>();
            List<Player> androidSevenx86List = new ArrayList<>();
            List<Player> otherList = new ArrayList<>();

            for (Player player : personalList) {
                if (player.getPlayerType() == LdMessage.AppVersion.EmulatorType.Android9_64.getNumber()) {
                    androidNineList.add(player);
                } else if (player.getPlayerType() == LdMessage.AppVersion.EmulatorType.Android7_32.getNumber()) {
                    androidSevenx86List.add(player);
                } else if (player.getPlayerType() == LdMessage.AppVersion.EmulatorType.Android7_64.getNumber()) {
                    androidSevenList.add(player);
                } else {
                    otherList.add(player);
                }
            }

            list.clear();
            list.addAll(androidNineList);
            list.addAll(androidSevenx86List);
            list.addAll(androidSevenList);
            list.addAll(otherList);
        } else {
            list.clear();
            list.addAll(personalList);
        }
        list.addAll(computerList);
        return list;
    }

    /**
     * Removes the local entry if present and always asks DeviceController to remove it as well.
     */
    public void removePlayer(String deviceId, int playerIndex) {
        String playerId = Player.getPlayerId(deviceId, playerIndex);
        if (this.players.containsKey(playerId)) {
            players.remove(playerId);
        }
        DeviceController.removePlayer(deviceId, playerIndex);
    }

    /**
     * Drops the local game entry, then passes the same deviceId and index to
     * DeviceController.removePlayer.
     */
    public void removeGamePlayer(String deviceId, int playerIndex) {
        String playerId = Player.getPlayerId(deviceId, playerIndex);
        if (this.gamePlayers.containsKey(playerId)) {
            GamePlayer gamePlayer = gamePlayers.remove(playerId);
        }
        DeviceController.removePlayer(deviceId, playerIndex);
    }

    /**
     * Only a mode 1 device is marked offline; in other modes the call changes nothing.
     */
    public void markAllOffline() {
        if (this.mode == 1) {
            this.isOnline = false;
            for (Player player : this.players.values()) {
                player.playerStatus = STATUS_NONE;
            }
        }
    }

    /**
     * Compares channel with each player's deviceId and sets matches to STATUS_NONE; the device's
     * isOnline is left as it is.
     */
    public void markDeviceOffline(String channel) {
        for (Player player : this.players.values()) {
            if (player.deviceId.equals(channel)) {
                player.playerStatus = STATUS_NONE;
            }
        }
    }

    public String describe() {
        return "{deviceId='" + this.deviceId + "', name='" + this.deviceName + "', isOnline=" + this.isOnline + '}';
    }

    /**
     * A null group returns false with no change; otherwise the device is marked online and takes
     * its name and size from the group.
     */
    public boolean updateFromGroup(GroupingRsp group) {
        if (group == null) return false;
        this.isOnline = true;
        this.deviceName = group.groupname;
        this.size = group.num;
        return true;
    }

    /**
     * Copies identity, owner and link data from a user-device record, then pushes them into
     * players for each shared and each roomed emulator. User and link fields are filled first
     * because every player copies them. Always returns true.
     */
    public boolean updateFromUserDevices(UserDeviceBean userDevice, String userAvatar) {
        this.deviceId = userDevice.channel;
        this.deviceName = userDevice.devicename;
        this.user.name = userDevice.username;
        this.user.avatar = userAvatar;
        this.user.uid = userDevice.deviceUID;

        //Link info
        this.linkInfo.roomId = userDevice.roomId;
        this.linkInfo.smallStreamId = userDevice.smallStreamId;
        this.linkInfo.bigStreamId = userDevice.bigStreamId;
        // Prefixed with the device id; for example deviceId "dev" and controlStreamId 7 give
        // "dev-7".
        this.linkInfo.controlStreamId = this.deviceId + "-" + userDevice.controlStreamId;
        this.linkInfo.deviceMac = userDevice.rcmac;
        this.linkInfo.deviceName = userDevice.devicename;
        this.linkInfo.deviceServerId = userDevice.pcid;
        this.linkInfo.lastActiveTime = System.currentTimeMillis();

        this.user.isEnableOperate = true;

        //update user share list
        if (userDevice.mnqsharelist != null) {
            for (EumResp data : userDevice.mnqsharelist) {
                // 查找是否有Player对应的用户列表
                Player player = DeviceController.getOrCreatePlayer(this.deviceId, data.msid);

                // 更新Player的用户信息
                player.user.copy(this.user);

                // 更新Player的LinkInfo
                player.link.copy(this.linkInfo);

                // 更新Player 的ServerId
                player.serverId = data.mnqid;
                player.channelId = this.deviceId;

                // A null share list keeps the player's current shares; a non-null one, even an
                // empty one, replaces them.
                if (data.userShareList != null) {
                    player.shares.clear();
                    for (EumResp.userShareBean user : data.userShareList) {
                        User shareUser = User.createShareUser(user);
                        player.shares.add(shareUser);
                    }
                }
            }
        }
        // update room list
        if (userDevice.mnqroomlist != null) {
            for (RoomInfoResp data : userDevice.mnqroomlist) {
                Player player = DeviceController.getOrCreatePlayer(this.deviceId, data.msid);

                // 更新Player的用户信息
                player.user.copy(this.user);

                // 更新Player的LinkInfo
                player.link.copy(this.linkInfo);

                player.channelId = this.deviceId;

                List<Integer> wjroomids = data.wjroomids;
                if (wjroomids != null) {
                    for (long i : wjroomids) {
                        RoomInfo info = new RoomInfo(i);
                        // An existing RoomInfo for an id is kept; the new one is stored only when
                        // the id is absent.
                        RoomInfo update = player.putRoomInfoIfAbsent(i, info);
                        Logger2.formatAndLog("Room--RoomController:", "updateDeviceFromUserDevices info: %s roomInfoMap: %s", update, player.roomInfoMap);
                    }
                }
            }
        }
        return true;
    }

    public boolean hasDevice(String deviceId) {
        for (Player player : this.players.values()) {
            if (player.deviceId.equals(deviceId)) {
                return true;
            }
        }
        return false;
    }

    public boolean hasPlayer(String deviceId, int index) {
        String playerId = Player.getPlayerId(deviceId, index);
        if (players.containsKey(playerId)) {
            return true;
        }
        return false;
    }

    /**
     * Ensures the desktop player at index 99999 is in players, with this device's link and user
     * and the computer_desktop label.
     */
    public void addDesktopPlayer() {
        Player player = getOrCreatePlayer(this.deviceId, 99999);
        player.link.copy(this.linkInfo);
        player.user.copy(this.user);
        this.user.isEnableOperate = true;
        player.playerName = ResourceUtils.getString(R.string.computer_desktop);
    }

    public Player getPlayer(String playId) {
        return this.players.get(playId);
    }

    /**
     * Equality uses only deviceId, so two devices with null ids are equal; hashCode hashes the
     * same field.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Device device = (Device) o;
        return Objects.equals(deviceId, device.deviceId);
    }

    //获取所有的设备ID，包括非直控的设备
    public Set<String> getDeviceIds() {
        return getDeviceIdsFiltered(true);
    }

    //获取设备的列表
    public Set<String> getDeviceIdsFiltered(boolean p) {
        Set<String> list = new HashSet<>();
        for (Player player : this.players.values()) {
            if (p) {
                list.add(player.deviceId);
            } else {
                if (!player.isMyPlayer()) {
                    list.add(player.deviceId);
                }
            }
        }
        return list;
    }

    /**
     * Index 99999 is remapped to the manual-add id before the key is built, so the desktop and the
     * manual-add entry share one key. On a miss, the instance comes from
     * DeviceController.getOrCreateGamePlayer and is cached here.
     */
    public GamePlayer getGamePlayer(String channel, int index) {
        String playerId = "";
        if (index == 99999) {
            index = 1711276032;
        }
        playerId = Player.getPlayerId(channel, index);
        GamePlayer player;
        if (this.gamePlayers.containsKey(playerId)) {
            player = this.gamePlayers.get(playerId);
        } else {
            player = (GamePlayer) DeviceController.getOrCreateGamePlayer(channel, 99999, index);
            this.gamePlayers.put(playerId, player);
        }
        return player;
    }

    @Override
    public int hashCode() {
        return Objects.hash(deviceId);
    }

    public List<GamePlayer> getGamePlayers() {
        return new ArrayList<>(gamePlayers.values());
    }

    /**
     * Returns the cached player, or fetches one from DeviceController and caches it under the same
     * key.
     */
    public Player getOrCreatePlayer(String deviceId, int index) {
        String playerId = Player.getPlayerId(deviceId, index);
        Player player;
        if (this.players.containsKey(playerId)) {
            player = this.players.get(playerId);
        } else {
            player = DeviceController.getOrCreatePlayer(deviceId, index);
            this.players.put(playerId, player);
        }
        return player;
    }

    public List<Player> getPlayers() {
        return new ArrayList<>(this.players.values());
    }

    public List<Player> getPlayersOf(String deviceId, boolean includeMe) {
        List<Player> list = new ArrayList<>();
        for (Player player : this.players.values()) {
            if (player.deviceId.equals(deviceId)) {
                if (includeMe) {
                    list.add(player);
                } else {
                    if (!player.isMyPlayer()) {
                        list.add(player);
                    }
                }
            }
        }
        return list;
    }

    public Map<String, List<Player>> getPlayersByDevice() {
        Map<String, List<Player>> map = new HashMap<>();
        for (Player player : this.players.values()) {
            List<Player> list = map.get(player.deviceId);
            if (list == null) {
                list = new ArrayList<>();
                map.put(player.deviceId, list);
            }
            list.add(player);
        }
        return map;
    }

    /**
     * Position in the insertion-ordered copy from getPlayers, found with List.indexOf; -1 when
     * absent.
     */
    public int indexOfPlayer(Player device) {
        return getPlayers().indexOf(device);
    }

    public boolean isModeThree() {
        return this.mode == 3;
    }

    public boolean isModeOne() {
        return this.mode == 1;
    }

    public boolean isModeFour() {
        return this.mode == 4;
    }

    public boolean isModeTwo() {
        return this.mode == 2;
    }

    @Override
    public String toString() {
        return "{deviceId='" + this.deviceId + "', name='" + this.deviceName + "', size=" + this.size + ", isOnline=" + this.isOnline + ", link=" + this.linkInfo + ", user=" + this.user + ", player=" + this.players.values() + "}";
    }

    /**
     * A successful delete notice removes the reported game entry and shows the success toast; a
     * missing or unsuccessful notice shows the failure toast. A non-Msg or failed wrapper returns
     * silently.
     */
    public void handleDeleteGameNotify(MsgWrapper msgWrapper) {
        if (!(msgWrapper.msg instanceof Msg)) {
            return;
        }
        Msg rsp = (Msg) msgWrapper.msg;
        if (!MsgWrapper.isMsgSuccess(msgWrapper.error, rsp)) {
            return;
        }
        boolean ret = false;
        DeleteGameNotifyRsp deleteGameNotifyRsp = rsp.getDeleteGameNotifyRsp();
        if (deleteGameNotifyRsp == null) {
            Log.e("Device::", "parseGameStatusData() false.");
            ret = false;
        } else {
            ret = deleteGameNotifyRsp.getSuccess();
        }
        if (ret) {
            removeGamePlayer(deleteGameNotifyRsp.getDeviceId(), deleteGameNotifyRsp.getGameId());
            ToastUtils3.show(AppContext.appContext.getString(R.string.succeed));
        } else {
            ToastUtils3.show(AppContext.appContext.getString(R.string.del_game_fail));
        }
    }


    /**
     * Returns false only when StartGameRsp is missing or reports failure; a non-Msg or failed
     * wrapper returns true. getGamePlayer creates the entry if needed, and its status becomes 1 on
     * success and 0 on failure.
     */
    public boolean handleStartGame(MsgWrapper msgWrapper) {
        if (!(msgWrapper.msg instanceof Msg)) {
            return true;
        }
        Msg rsp = (Msg) msgWrapper.msg;
        if (!MsgWrapper.isMsgSuccess(msgWrapper.error, rsp)) {
            return true;
        }
        boolean ret = false;
        StartGameRsp gameRsp = rsp.getStartGameRsp();
        if (gameRsp == null) {
            Log.e("Device::", "parseGameStatusData() false.");
            return false;
        } else {
            ret = gameRsp.getSuccess();
        }
        int gameId = gameRsp.getGameId();
        GamePlayer player = getGamePlayer(msgWrapper.channelId, gameId);
        if (ret) {
            if (player != null) {
                player.status = 1;
            }
            return true;
        } else {
            if (player != null) {
                player.status = 0;
            }
            return false;
        }
    }

    /**
     * Success sets the game status to 0. Failure sets it back to 1 and shows the stop-failed
     * toast, which a missing StopGameRsp also shows.
     */
    public void handleStopGame(MsgWrapper msgWrapper) {
        if (!(msgWrapper.msg instanceof Msg)) {
            return;
        }
        Msg rsp = (Msg) msgWrapper.msg;
        if (!MsgWrapper.isMsgSuccess(msgWrapper.error, rsp)) {
            return;
        }
        boolean ret = false;
        StopGameRsp gameRsp = rsp.getStopGameRsp();
        if (gameRsp == null) {
            Log.e("Device::", "parseGameStatusData() false.");
            ToastUtils3.show(AppContext.appContext.getString(R.string.stop_game_fail));
            return;
        } else {
            ret = gameRsp.getSuccess();
        }
        int gameId = gameRsp.getGameId();
        GamePlayer player = getGamePlayer(msgWrapper.channelId, gameId);
        if (ret) {
            if (player != null) {
                player.status = 0;
            }
        } else {
            if (player != null) {
                player.status = 1;
            }
            ToastUtils3.show(AppContext.appContext.getString(R.string.stop_game_fail));
        }
    }
}
