/*
 * Holds the SDK build string "1.0.2" as a constant, along with a single shared instance.
 */
package com.ld.smile;

import org.jetbrains.annotations.NotNull;

public final class BaseSdkVersion {

    @NotNull
    public static final BaseSdkVersion INSTANCE = new BaseSdkVersion();

    @NotNull
    public static final String BUILD = "1.0.2";

    private BaseSdkVersion() {
    }
}
