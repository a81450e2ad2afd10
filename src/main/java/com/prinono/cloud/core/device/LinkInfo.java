/*
 * Describes how to reach a device's remote side and what that side supports. initVersion stores
 * the remote protocol version and the OS string and decides whether this app is too old. The
 * isAdapt checks and isWin7OrOlder read those stored values, so they answer false until
 * initVersion or copy has set a parsed version. VersionInfo turns dotted text into numbers for
 * these comparisons.
 */
package com.prinono.cloud.core.device;

import java.io.Serializable;
import java.util.LinkedHashSet;
import java.util.Set;

/** How a device is reached (stream ids, mac, server id) and the remote app's version. */
public class LinkInfo implements Serializable {
    public String deviceName = "";
    public String deviceMac = "";
    public int deviceServerId;
    public String roomId = "";
    public String smallStreamId = "";
    public String bigStreamId = "";
    public String controlStreamId = "";
    public long lastActiveTime;
    public long lastErrorTime;
    /** 0 none, 1 requested, 2 updating, 3 done, 4 failed. */
    public int remoteUpdateStatus;
    public int updateProgress;
    public int currentProgress;
    public int updateErrorCode;
    public boolean isAppNeedUpdate;
    public String osVersion = "";
    /**
     * Starts as an empty version with major 0, so every isAdapt check is false until a real
     * version is set.
     */
    public VersionInfo protoVersionRemote = new VersionInfo("");
    public final Set<Integer> playerVersions = new LinkedHashSet<>();

    /** Remote version against this app: the app must update when it is older than the remote's minimum. */
    public void initVersion(VersionInfo local, VersionInfo remote, String minVersion, String osVersion) {
        protoVersionRemote = remote;
        // Null becomes empty, which isWin7OrOlder reads as unknown.
        this.osVersion = osVersion == null ? "" : osVersion;
        // With no local version the app is never flagged. A null minVersion parses as 0.0.0; local
        // 2.3.0 against a minimum of 2.4 compares as -1 and sets the flag.
        isAppNeedUpdate = local != null && local.compareTo(new VersionInfo(minVersion)) < 0;
    }

    private boolean remoteKnown() {
        // A major of 0, as produced by empty or unparsable text, counts as unknown.
        return protoVersionRemote != null && protoVersionRemote.major > 0;
    }

    /**
     * Each of these checks gives the same answer: true for any known remote version.
     */
    public boolean isAdaptMultiMonitor() { return remoteKnown(); }
    public boolean isAdaptPCSort() { return remoteKnown(); }
    public boolean isAdaptRoomVersion() { return remoteKnown(); }
    public boolean isAdaptPCGameVer() { return remoteKnown(); }
    public boolean isAdaptChannelId() { return remoteKnown(); }
    public boolean isAdaptCaptureChannelId() { return remoteKnown(); }
    public boolean isAdaptEnablePlaySeiEmulationPrevent() { return remoteKnown(); }
    public boolean isAdapt16Item() { return remoteKnown(); }
    public boolean isAdaptRegionVersion() { return remoteKnown(); }
    public boolean isAdaptTouchMode() { return remoteKnown(); }

    public boolean isWin7OrOlder() {
        VersionInfo os = new VersionInfo(osVersion);
        // Windows 7 reports version 6.1, so 6.1, 6.0 and any major below 6 count as old. 10.0 does
        // not, and an unknown major 0 never does.
        return os.major > 0 && (os.major < 6 || (os.major == 6 && os.minor <= 1));
    }

    public void copy(LinkInfo o) {
        deviceName = o.deviceName;
        deviceMac = o.deviceMac;
        deviceServerId = o.deviceServerId;
        roomId = o.roomId;
        smallStreamId = o.smallStreamId;
        bigStreamId = o.bigStreamId;
        controlStreamId = o.controlStreamId;
        lastActiveTime = o.lastActiveTime;
        lastErrorTime = o.lastErrorTime;
        remoteUpdateStatus = o.remoteUpdateStatus;
        updateProgress = o.updateProgress;
        currentProgress = o.currentProgress;
        updateErrorCode = o.updateErrorCode;
        isAppNeedUpdate = o.isAppNeedUpdate;
        osVersion = o.osVersion;
        // The version object is shared between the two instances, not copied.
        protoVersionRemote = o.protoVersionRemote;
        // The final set is cleared and refilled in place rather than replaced.
        playerVersions.clear();
        playerVersions.addAll(o.playerVersions);
    }

    @Override
    public String toString() {
        return "{name=" + deviceName + ", version=" + protoVersionRemote + ", lastActive=" + lastActiveTime + "}";
    }

    /** "major.minor.patch…"; version is major * 10000 + minor * 100 + patch, as the update check takes it. */
    public static class VersionInfo implements Serializable, Comparable<VersionInfo> {
        public final String text;
        public int version;
        public int major;
        public int minor;
        public int patch;

        public VersionInfo(String text) {
            // Null text is stored as empty, so split and toString never see null.
            this.text = text == null ? "" : text;
            // Splitting on dots turns "2.10.3-beta" into 2, 10 and 3 once non-digits are stripped;
            // missing parts become 0.
            String[] parts = this.text.split("\\.");
            major = part(parts, 0);
            minor = part(parts, 1);
            patch = part(parts, 2);
            // The packed value keeps order only while minor and patch stay below 100; for example,
            // 1.2.3 gives 10203.
            version = major * 10000 + minor * 100 + patch;
        }

        private static int part(String[] parts, int i) {
            try {
                // A part with no digits becomes an empty string and fails parseInt, giving 0; a
                // number too large for int also gives 0.
                return i < parts.length ? Integer.parseInt(parts[i].replaceAll("\\D", "")) : 0;
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        @Override
        public int compareTo(VersionInfo o) {
            // Compares part by part rather than using the packed value, and ignores the text, so
            // 1.2.3 and 1.2.3-beta compare equal.
            if (major != o.major) return Integer.compare(major, o.major);
            if (minor != o.minor) return Integer.compare(minor, o.minor);
            return Integer.compare(patch, o.patch);
        }

        @Override
        public String toString() {
            return text;
        }
    }
}
