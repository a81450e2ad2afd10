/*
 * Holds a build version string as a constant, alongside a single INSTANCE.
 */
package com.ld.growing;

public final class LDGrowingVersion {
    public static final String BUILD = "1.0.3";
    public static final LDGrowingVersion INSTANCE = new LDGrowingVersion();

    private LDGrowingVersion() {
    }
}
