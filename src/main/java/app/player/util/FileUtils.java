/*
 * Writes a string to a path, replacing any existing content, and reports success as a boolean
 * instead of throwing.
 */
package app.player.util;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;

public class FileUtils {

    public static boolean writeTextFile(String filename, String text) {
        BufferedWriter writer = null;
        try {
            writer = new BufferedWriter(new FileWriter(filename));
            writer.write(text);
            writer.flush();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (writer != null) {
                    writer.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Reached only when opening or writing failed, because a failure while closing after a
        // good write still returns true.
        return false;
    }

}
