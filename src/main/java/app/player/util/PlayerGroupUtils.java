/*
 * Provides helpers over Player lists and devices: splitting players into fixed-size pages and
 * finding the first page or device with a player in a given status. It also builds display names
 * and desktop or monitor labels, and decides whether a player sits beyond the non-VIP limit in its
 * device's sorted order. Labels use string resources, the link device name or the owner's user
 * name, and a playerIndex counted from 99999.
 */
package app.player.util;

import com.ld.playstream.R;
import com.prinono.cloud.core.AppConfig;
import com.prinono.cloud.core.device.Player;

import java.util.ArrayList;
import java.util.List;

import app.cloud.holder.LinkCoreManager;
import app.device.Device;
import app.log.Logger2;
import app.util.ResourceUtils;

import display.DisplayUtils;

/**
 * 播放器分组工具类
 *
 */
public class PlayerGroupUtils {
    /**
     * 将玩家列表按指定大小分组
     */
    public static List<List<Player>> splitIntoChunks(List<Player> playerList, int chunkSize) {
        // An empty list gives an empty result rather than one empty page.
        if (playerList.isEmpty()) {
            return new ArrayList<>(0);
        }

        List<List<Player>> result = new ArrayList<>();
        // The page count is size divided by chunkSize, rounded up, and chunkSize must be at least
        // 1 or the modulo throws. Example: 7 players with chunkSize 3 give 3 pages, [0..2], [3..5]
        // and [6]; 2 players give a single page.
        int maxGroupSize = playerList.size() < chunkSize ? 1 : (playerList.size() % chunkSize == 0 ? playerList.size() / chunkSize : 1 + playerList.size() / chunkSize);

        for (int group = 0; group < maxGroupSize; group++) {
            List<Player> groupList = new ArrayList<>(chunkSize);
            for (int i = 0; i < chunkSize; i++) {
                int playerIndex = chunkSize * group + i;
                // The last page may be short; missing slots are skipped, not padded.
                if (playerIndex < playerList.size()) {
                    groupList.add(playerList.get(playerIndex));
                }
            }
            result.add(groupList);
        }

        return result;
    }

    /**
     * 查找包含状态为3的玩家的组索引
     */
    public static int findGroupWithStatus3(List<List<Player>> groupList, int defaultPageId) {
        // Scans pages in order and returns the index of the first one holding a player with
        // playerStatus 3. It falls back to defaultPageId when none does, including for an empty
        // list.
        int size = groupList.size();

        for (int i = 0; i < size; i++) {
            List<Player> playerList = groupList.get(i);

            for (Player player : playerList) {
                if (player.playerStatus == 3) {
                    return i;
                }
            }
        }

        return defaultPageId;
    }

    /**
     * 查找包含状态为4的玩家的组索引
     */
    public static int findGroupWithStatus4(List<List<Player>> groupList, int defaultPageId) {
        // Same scan as findGroupWithStatus3, matching playerStatus 4.
        int size = groupList.size();

        for (int i = 0; i < size; i++) {
            List<Player> playerList = groupList.get(i);

            for (Player player : playerList) {
                if (player.playerStatus == 4) {
                    return i;
                }
            }
        }

        return defaultPageId;
    }

    /**
     * 获取玩家显示名称
     */
    public static String buildPlayerDisplayName(Player player, boolean isDot) {
        // 如果玩家不属于自己的设备，显示名称和用户名
        if (!player.isMyPlayer()) {
            return player.disPlayName() + " - " + player.user.name;
        }

        // 需要时附加设备名
        if (isDot) {
            return player.disPlayName() + " - " + player.link.deviceName;
        }

        // 单一情况下直接返回名称
        return player.disPlayName();
    }

    /**
     * 获取玩家显示名称
     */
    public static String getPlayerDisplayName(Player player) {
        // Never appends the device name, so own players show the bare display name.
        return buildPlayerDisplayName(player, false);
    }

    public static String getPlayerNameForDisplay(Player player) {
        // Without a current device the result is empty. In single-open mode the bare name is
        // shown. Otherwise, getPlayerNameWithDevice adds the device name for own players and the
        // user name for other players.
        Device device = LinkCoreManager.getInstance().getDeviceController().getCurrentDevice();
        if (device == null) {
            return "";
        }
        //单开模式
        if (device.isModeOne()) {
            return player.disPlayName();
        } else {
            //多开模式
            return getPlayerNameWithDevice(player);
        }
    }

    public static String getPlayerNameWithDevice(Player player) {
        return PlayerGroupUtils.buildPlayerDisplayName(player, true);

    }

    /**
     * 根据宽高和 rotation 计算出的方向值返回 0 或 1
     */
    public static int getOrientationFlag(Player player) {
        int orientation = DisplayUtils.computeOrientation(player.hwInfo.width, player.hwInfo.height, player.hwInfo.rotation);

        // Orientation values 1, 3, 6 and 8 map to 0; any other value maps to 1.
        if (orientation == 1 ||
                orientation == 3 ||
                orientation == 6 ||
                orientation == 8) {

            return 0;
        } else {
            return 1;
        }
    }

    public static String buildDesktopName(Player player, boolean isDot) {
        // 如果玩家不属于自己的设备，显示名称和用户名
        if (!player.isMyPlayer()) {
            // Only the first two branches fall back to the computer_desktop string when
            // disPlayName is null. The own-player, non-dot branch returns disPlayName unchanged,
            // so null passes through.
            String str = (player.disPlayName() == null ? ResourceUtils.getString(R.string.computer_desktop) : player.disPlayName());
            return str + " - " + player.user.name;
        }

        // 需要时附加设备名
        if (isDot) {
            String str = (player.disPlayName() == null ? ResourceUtils.getString(R.string.computer_desktop) : player.disPlayName());
            return str + " - " + player.link.deviceName;
        }

        // 单一情况下直接返回名称
        return player.disPlayName();
    }

    /**
     * 获取玩家标签
     */
    public static String buildPlayerLabel(Player player, boolean isDot) {
        String name;
        if (!player.isMyPlayer()) {
            name = player.user.name;
        } else {
            name = player.disPlayName();
        }

        String password = ResourceUtils.getString(R.string.computer_desktop);
        String nickname = ResourceUtils.getString(R.string.computer_monitor);
        String number = password;

        // number starts as the desktop string. At playerIndex 99999 with no monitors, it stays
        // that way for other users' players. For own players it becomes the link device name when
        // isDot is set, or null otherwise. With monitors it becomes the monitor string plus 1. Any
        // other index is numbered from 99999, e.g. 100001 gives the monitor string plus 3.
        if (player.playerIndex == 99999) {
            if (player.monitors.isEmpty()) {
                if (player.isMyPlayer()) {
                    if (isDot) {
                        number = player.link.deviceName;
                    } else {
                        number = null;
                    }
                }
            } else {
                number = nickname + "1";
            }
        } else {
            String str = nickname;
            int num = player.playerIndex - 99999 + 1;

            number = str + String.valueOf(num);
        }

        // A null number leaves just the name, and a null name leaves just the number. So own
        // non-dot players at 99999 with no monitors show only their display name.
        if (number != null) {
            if (name != null) {
                return name + " - " + number;
            } else {
                return number;
            }
        } else {
            return name;
        }
    }

    /**
     * 构建显示器标签
     */
    public static String buildMonitorLabel(Player player) {
        String deviceName;

        // 自己的玩家使用设备名（link 为空时为空字符串），否则使用用户名
        if (player.isMyPlayer()) {
            if (player.link != null) {
                deviceName = player.link.deviceName;
            } else {
                deviceName = "";
            }
        } else {
            deviceName = player.user.name;
        }

        String monitorPrefix = ResourceUtils.getString(R.string.computer_monitor);

        // 构建播放器索引显示
        if (player.playerIndex == 99999) {
            if (!player.monitors.isEmpty()) {
                deviceName += " - " + monitorPrefix + "1";
            }
        } else {
            int index = player.playerIndex - 99999 + 1;
            deviceName += " - " + monitorPrefix + String.valueOf(index);
        }

        return deviceName;
    }

    /**
     * 构建桌面和显示器标签
     */
    public static String buildDesktopAndMonitorLabel(Player player) {
        String desktopName = ResourceUtils.getString(R.string.computer_desktop);
        String monitorName = ResourceUtils.getString(R.string.computer_monitor);

        // Same numbering as buildMonitorLabel, but built on the desktop string, so the result does
        // not depend on who owns the player.
        if (player.playerIndex == 99999) {
            if (!player.monitors.isEmpty()) {
                desktopName = desktopName + " - " + monitorName + "1";
            }
        } else {
            desktopName = desktopName + " - " + monitorName + String.valueOf(player.playerIndex - 99999 + 1);
        }

        return desktopName;
    }

    /**
     * 检查设备是否有状态为3的玩家
     */
    public static boolean hasStatus3Player(Device device) {
        // A null device counts as having none. Otherwise the players in the device's map are
        // checked until one has playerStatus 3.
        if (device == null) {
            return false;
        }

        for (Player player : device.players.values()) {
            if (player.playerStatus == 3) {
                return true;
            }
        }

        return false;
    }

    /**
     * 检查设备是否有状态为4的玩家
     */
    public static boolean hasStatus4Player(Device device) {
        // Same check as hasStatus3Player, for playerStatus 4.
        if (device == null) {
            return false;
        }

        for (Player player : device.players.values()) {
            if (player.playerStatus == 4) {
                return true;
            }
        }

        return false;
    }

    /*
     * 判断是否为全局的VIP限制玩家
     */
    public static boolean isGlobalVipLimitPlayer(Player player) {
        // Only own, non-Windows players can be limited. Their position in the device's sorted
        // player list is compared with the non-VIP count: with a count of 2, positions 0 and 1
        // pass and 2 onwards are limited. A missing device or a player absent from the list is
        // never limited.
        if (player != null && !(player.isWindows())) {
            if (!(!player.isMyPlayer())) {
                Device device = LinkCoreManager.getInstance().getDeviceController().getDeviceById(player.deviceId);
                if (device != null) {
                    int indexOf = device.getSortedPlayers().indexOf(player);
                    Logger2.formatAndLog("Preview---" + "PreviewPageView:", "isGlobalVIPLimitPlayer index ==> " + indexOf);
                    if (indexOf != -1 && indexOf >= AppConfig.configInfo.getNonVipLimitPlayerNum()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /*
     * 判断是否为VIP限制玩家
     */

    public static boolean isLimitPlayer(Player player) {
        // Same test as isGlobalVipLimitPlayer; only the log line differs.
        if (player != null && !(player.isWindows())) {
            if (!(!player.isMyPlayer())) {
                Device device = LinkCoreManager.getInstance().getDeviceController().getDeviceById(player.deviceId);
                if (device != null) {
                    int index = device.getSortedPlayers().indexOf(player);
                    Logger2.formatAndLog("Preview---" + "PreviewPageView:", "isLimitPlayer index: %s limit: %s", index, AppConfig.configInfo.getNonVipLimitPlayerNum());
                    if (index != -1 && index >= AppConfig.configInfo.getNonVipLimitPlayerNum()) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /*
     * 判断玩家是否排在设备的第二位
     */
    public static boolean isSecondPlayerLimited(Player player) {
        // Same preconditions as isLimitPlayer, but true only for the player at position 1 of the
        // sorted list, whatever the non-VIP count.
        if (player != null && !(player.isWindows())) {
            if (!(!player.isMyPlayer())) {
                Device device = LinkCoreManager.getInstance().getDeviceController().getDeviceById(player.deviceId);
                if (device != null) {
                    int index = device.getSortedPlayers().indexOf(player);
                    Logger2.formatAndLog("Preview---" + "PreviewPageView:", "isLimitPlayer index: %s limit: %s", index, AppConfig.configInfo.getNonVipLimitPlayerNum());
                    if (index != -1 && index == 1) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
