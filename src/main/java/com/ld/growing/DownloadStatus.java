/*
 * Five int status codes, 0 through 4, are held as constants, and the private constructor leaves
 * INSTANCE as the only object.
 */
package com.ld.growing;

public final class DownloadStatus {
    public static final int UNINSTALL = 0;
    public static final int INSTALLED = 1;
    public static final int LAUNCHED = 2;
    public static final int RECEIVED = 3;
    public static final int REFUSE = 4;

    public static final DownloadStatus INSTANCE = new DownloadStatus();

    private DownloadStatus() {
    }
}
