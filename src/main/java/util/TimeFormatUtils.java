package util;

/**
 * Durations as text for notices, largest units first: 93784000 ms gives "1d 2h 3m 4s".
 */
public final class TimeFormatUtils {
    private TimeFormatUtils() {
    }

    public static String formatDuration(long millis) {
        long s = Math.max(0, millis / 1000);
        long d = s / 86400, h = s / 3600 % 24, m = s / 60 % 60;
        StringBuilder sb = new StringBuilder();
        if (d > 0) sb.append(d).append("d ");
        if (d > 0 || h > 0) sb.append(h).append("h ");
        if (d > 0 || h > 0 || m > 0) sb.append(m).append("m ");
        return sb.append(s % 60).append('s').toString();
    }
}
