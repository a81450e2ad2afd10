/*
 * Logs to logcat when LDApi's debug flag is on. log2Local also appends timestamped lines to the
 * SDK log file regardless of that flag, and logThrowable2Local sends a stack trace through the
 * same path.
 */
package com.ld.smile.util;

import android.util.Log;

import com.ld.smile.LDApi;
import com.ld.smile.LDConst;
import com.ld.smile.LDSdk;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;

/** SDK log: logcat while LDConfig's debug log is on; log2Local also appends to LDSdk.getLogFile(). */
public final class LDLog {
    private LDLog() {
    }

    public static void e(String msg) {
        if (LDApi.getInstance().getDebugLogEnable()) {
            Log.e(LDConst.INSTANCE.getTAG(), String.valueOf(msg));
        }
    }

    public static void log2Local(String msg) {
        e(msg);
        // The file is null until the Application is known, and then only logcat is used.
        File file = LDSdk.getLogFile();
        if (file == null) return;
        file.getParentFile().mkdirs();
        // Opened in append mode; write errors are dropped, so this method does not throw from the
        // file write.
        try (FileWriter w = new FileWriter(file, true)) {
            // Each entry is prefixed with epoch milliseconds; a multi-line stack trace stays one
            // entry with one prefix.
            w.write(System.currentTimeMillis() + " " + msg + "\n");
        } catch (Exception ignored) {
        }
    }

    public static void logThrowable2Local(Throwable t) {
        // Renders the full stack trace, including causes, into a string before logging.
        StringWriter sw = new StringWriter();
        t.printStackTrace(new PrintWriter(sw));
        log2Local(sw.toString());
    }
}
