package util;

/**
 * Durations as text: "2d 3h 4m 5s", leaving out leading zero units (at least the seconds).
 */
public class DurationUtils {
    public static String formatDuration(long ms) {
        long s = Math.max(0, ms) / 1000;
        long d = s / 86400, h = s / 3600 % 24, m = s / 60 % 60;
        StringBuilder sb = new StringBuilder();
        if (d > 0) {
            sb.append(d).append("d ");
        }
        if (d > 0 || h > 0) {
            sb.append(h).append("h ");
        }
        if (d > 0 || h > 0 || m > 0) {
            sb.append(m).append("m ");
        }
        return sb.append(s % 60).append('s').toString();
    }
}
