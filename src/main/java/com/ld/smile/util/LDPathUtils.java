/*
 * Singleton with a single check: isFileExists is false for null or a missing path, and true for
 * files and directories alike.
 */
package com.ld.smile.util;

import java.io.File;

public final class LDPathUtils {
    public static final LDPathUtils INSTANCE = new LDPathUtils();

    private LDPathUtils() {
    }

    public boolean isFileExists(File file) {
        return file != null && file.exists();
    }
}
