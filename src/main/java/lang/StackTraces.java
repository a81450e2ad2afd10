/*
 * Renders a throwable's printed stack trace into a String through an in-memory writer; null gives
 * an empty string.
 */
package lang;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * A throwable's stack trace as text.
 */
public class StackTraces {
    public static String toStackTraceString(Throwable error) {
        if (error == null) {
            return "";
        }
        StringWriter out = new StringWriter();
        error.printStackTrace(new PrintWriter(out));
        return out.toString();
    }
}
