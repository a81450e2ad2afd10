/*
 * Sends every line to logcat and, once init has set the folder, appends it to one file per day,
 * switching files when the date changes. All file work happens in the synchronized write and
 * flush, which share the open writer, its day and the folder. The level methods only pick a
 * priority and format the text.
 */
package logging;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.IllegalFormatException;
import java.util.Locale;

import app.util.AppContext;

/**
 * The app's log: each line goes to logcat and, once init has run, to a daily file
 * &lt;external files&gt;/log/app_yyyyMMdd.xlog (the folder the log upload reads). Messages with
 * arguments are formatted with String.format; a format that doesn't fit is logged raw.
 */
public class AppLogger {
    /**
     * Both formatters are used only inside synchronized methods, so only one thread at a time
     * touches them.
     */
    private static final SimpleDateFormat DAY = new SimpleDateFormat("yyyyMMdd", Locale.US);
    private static final SimpleDateFormat TIME = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.US);
    private static File dir;
    private static Writer writer;
    /**
     * The day the open writer belongs to; a different day on the next write closes the writer and
     * opens that day's file.
     */
    private static String writerDay;

    public static synchronized void init(Context context) {
        File base = context.getExternalFilesDir(null);
        // Falls back to internal storage when external storage is not available; the folder is
        // created if it is missing.
        dir = new File(base != null ? base : context.getFilesDir(), "log");
        dir.mkdirs();
    }

    public static void init() {
        if (AppContext.appContext != null) {
            init(AppContext.appContext);
        }
    }

    private static String format(String message, Object... args) {
        // With no arguments the message is not formatted, so a lone percent sign is kept as it is;
        // a null message becomes "null".
        if (args == null || args.length == 0) {
            return String.valueOf(message);
        }
        try {
            return String.format(message, args);
        } catch (IllegalFormatException e) {
            // For example "%d users" with the argument "x" fails the conversion and is logged as
            // "%d users args: [x]".
            return message + " args: " + Arrays.toString(args);
        }
    }

    private static synchronized void write(int priority, String tag, String message) {
        Log.println(priority, tag, message);
        // Before init only logcat gets the line.
        if (dir == null) {
            return;
        }
        try {
            Date now = new Date();
            String day = DAY.format(now);
            if (writer == null || !day.equals(writerDay)) {
                if (writer != null) {
                    writer.close();
                }
                writer = new FileWriter(new File(dir, "app_" + day + ".xlog"), true);
                writerDay = day;
            }
            // The letter is indexed by priority minus VERBOSE: INFO is 4, minus 2 gives index 2,
            // which is 'I'.
            writer.write(TIME.format(now) + " " + "VDIWEA".charAt(Math.max(0, priority - Log.VERBOSE)) + "/" + tag + ": " + message + "\n");
        } catch (IOException e) {
            // A failed open or write drops the writer, so the next line tries to open the file
            // again.
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException ignored) {
                }
            }
            writer = null;
        }
    }

    public static void log(String tag, String message, Object... args) {
        write(Log.INFO, tag, format(message, args));
    }

    public static void logFormat(String tag, String format, Object... args) {
        write(Log.INFO, tag, format(format, args));
    }

    public static void trace(String tag, String message) {
        write(Log.VERBOSE, tag, message);
    }

    public static void debug(String tag, String message, Object... args) {
        write(Log.DEBUG, tag, format(message, args));
    }

    public static void info(String tag, String message, Object... args) {
        write(Log.INFO, tag, format(message, args));
    }

    public static void warn(String tag, String message, Object... args) {
        write(Log.WARN, tag, format(message, args));
    }

    public static void error(String tag, String message, Object... args) {
        write(Log.ERROR, tag, format(message, args));
    }

    public static void wtf(String tag, String message, Object... args) {
        write(Log.ASSERT, tag, format(message, args));
    }

    /** Writes what is buffered to the file, e.g. before the logs are uploaded. */
    public static synchronized void flush() {
        try {
            if (writer != null) {
                writer.flush();
            }
        } catch (IOException e) {
            // The writer is dropped without being closed; the next write opens a new one.
            writer = null;
        }
    }

    public static void flushLogs() {
        flush();
    }
}
