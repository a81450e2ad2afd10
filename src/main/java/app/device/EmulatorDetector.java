package app.device;

import android.content.Context;
import android.os.Build;

/** Whether this app runs in an emulator, from the build fingerprint and model. */
public final class EmulatorDetector {
    private EmulatorDetector() {
    }

    public static boolean isEmulator(Context context) {
        String f = Build.FINGERPRINT == null ? "" : Build.FINGERPRINT;
        String m = Build.MODEL == null ? "" : Build.MODEL;
        return f.startsWith("generic") || f.contains("emulator") || m.contains("Emulator") || m.contains("Android SDK built for")
                || "goldfish".equals(Build.HARDWARE) || "ranchu".equals(Build.HARDWARE);
    }
}
