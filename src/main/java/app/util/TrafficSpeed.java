/*
 * Estimates the download rate for a UID from the TrafficStats byte counters. It compares the
 * current count and time with the previous computeSpeed call, which are stored in instance fields.
 */
package app.util;

import android.net.TrafficStats;

public class TrafficSpeed {
    public static final String s_TrafficSpeedTAG = "e0";
    public long mLastRxBytes = 0;
    public long mLastTimeMillis = 0;

    public String computeSpeed(int _uid) {
        long mrxBytes = getRxKb(_uid);
        long curTimeMillis = System.currentTimeMillis();
        // KB received since the last call, scaled to per second; for example, 512 KB over 2000 ms
        // gives 256.
        long speed = (mrxBytes - mLastRxBytes) * 1000 / (curTimeMillis - mLastTimeMillis);
        mLastTimeMillis = curTimeMillis;
        mLastRxBytes = mrxBytes;
        return speed + " kb/s";
    }

    public long getRxKb(int _uid) {
        long dataCount = TrafficStats.getUidRxBytes(_uid);
        // An unsupported counter reads as 0 KB.
        if (dataCount == TrafficStats.UNSUPPORTED) {
            return 0;
        }
        return dataCount / 1024;//转为KB
    }
}
