// Stand-in for PictureSelector's LanguageConfig (PictureSelector v3, not served).
package com.luck.picture.lib.config;

public final class LanguageConfig {
    public static final int SYSTEM_LANGUAGE = -1;
}
