// Stand-in for PictureSelector's SelectModeConfig (PictureSelector v3, not served).
package com.luck.picture.lib.config;

public final class SelectModeConfig {
    public static final int SINGLE = 1;
}
