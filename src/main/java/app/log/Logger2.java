/*
 * Static front for AppLogger: tagged variants pass the caller's tag, the rest use the fixed TAG.
 * The format helpers build text with String.format and always log at trace level under TAG,
 * keeping the caller's tag only as a text prefix. DebugTimer logs elapsed times between laps.
 */
package app.log;

import com.ld.projectcore.base.application.BaseApplication;

import java.util.Arrays;
import java.util.IllegalFormatException;

import logging.AppLogger;

public class Logger2 {
    public final static String TAG = "BRALAVAN";

    public final static String STREAM_TAG = "Stream--";
    public final static String CLOUD_TAG = "CloudSdk--";
    public final static String PREVIEW_TAG = "Preview--";
    public final static String HOME_TAG = "Home--";
    public final static String APP_UPDATE_TAG = "AppUpdate--";
    public final static String GAME_KEY_TAG = "GameKey--";

    public static void debugTagged(String tag, String message, Object... args) {
        AppLogger.debug(tag, message, args);
    }

    public static void debug(String message, Object... args) {
        AppLogger.debug(TAG, message, args);
    }

    public static void infoTagged(String tag, String message, Object... args) {
        AppLogger.info(tag, message, args);
    }

    public static void info(String message, Object... args) {
        AppLogger.info(TAG, message, args);
    }

    public static void warnTagged(String tag, String message, Object... args) {
        AppLogger.warn(tag, message, args);
    }

    public static void warn(String message, Object... args) {
        AppLogger.warn(TAG, message, args);
    }

    public static void trace(String message) {
        AppLogger.trace(TAG, message);
    }

    // 格式化失败时输出原始文本和参数
    public static void formatAndLog(String tag,String format, Object... args) {
        String message;
        try {
            // The tag joins the format string, so a percent sign in it is parsed as a specifier.
            // formatAndLog("X:", "id %s", 5) gives X:id 5.
            message = String.format(tag + format, args);
        } catch (IllegalFormatException e) {
            // Bad or missing arguments raise IllegalFormatException subclasses; "%d" given "a"
            // yields X:%d args: [a] instead of throwing.
            message = tag + format + " args: " + Arrays.toString(args);
        }
        AppLogger.trace(TAG, message);
    }

    /**
     * Delegates, so despite the name this logs at trace level like formatAndLog.
     */
    public static void formatInfo(String tag, String format, Object... args) {
        formatAndLog(tag, format, args);
    }

    public static void logWithFormat(String tag, String format, Object... args) {
        formatAndLog(tag, format, args);
    }

    public static void log(String tag, String message) {
        AppLogger.info(tag, message);
    }

    public static void log(String message) {
        AppLogger.info(TAG, message);
    }

    public static void logError(String tag, String message) {
        AppLogger.error(tag, message);
    }

    public static String getLogDirectory() {
        // The File's string form is its path; this only builds the text and does not create the
        // directory.
        String logLocalFilesDir = BaseApplication.getInstance().getExternalFilesDir(null) + "/log";
        return logLocalFilesDir;
    }

    public static void logStreamRenderer(String message) {
        // The prefix marks renderer messages inside the shared TAG trace stream.
        AppLogger.trace(TAG, "StreamRenderer:" + message);
    }

    public static void errorTagged(String tag, String message, Object... args) {
        AppLogger.error(tag, message, args);
    }

    public static void error(String message, Object... args) {
        AppLogger.error(TAG, message, args);
    }

    public static void wtfTagged(String tag, String message, Object... args) {
        AppLogger.wtf(tag, message, args);
    }

    public static void wtf(String message, Object... args) {
        AppLogger.wtf(TAG, message, args);
    }

    public static class DebugTimer {
        public String tag;
        public long totalElapsed;
        public long startTime = 0;
        public long lastTime = 0;

        public DebugTimer(String tag) {
            this.tag = tag;
            // Start and last lap share one timestamp, so the first lap's time equals its total.
            this.startTime = this.lastTime = System.currentTimeMillis();
        }

        public void logLap(String str) {
            long t = System.currentTimeMillis();
            // Lap time counts from the previous lap, total from construction: created at 1000,
            // laps at 1250 and 1400 log time=250 totalTime=250, then time=150 totalTime=400.
            long dt = t - this.lastTime;
            this.totalElapsed = t - this.startTime;
            this.lastTime = t;
            Logger2.trace("DebugTime--" + this.tag + " " + str + " time=" + dt + " totalTime=" + this.totalElapsed);
        }
    }


}
