package report;

import com.prinono.cloud.core.device.Player;

import app.log.Logger2;

/** Notes an operation on a player (reboot of its PC) in the app log. */
public final class PlayerReporter {
    private PlayerReporter() {
    }

    public static void report(Player player) {
        Logger2.formatAndLog("Device--Report:", "reboot pc of %s (%s)", player.getPlayerId(), player.playerName);
    }
}
