/*
 * Holds an optional CpiThemeStyle. The getter never returns null: while none is set, it builds a
 * fresh default on each call without saving it.
 */
package com.ld.growing;

public final class LDGrowingStyle {

    private CpiThemeStyle cpiThemeStyle;

    public final CpiThemeStyle getCpiThemeStyle() {
        CpiThemeStyle localCpiThemeStyle = cpiThemeStyle;
        if (localCpiThemeStyle == null) {
            localCpiThemeStyle = new CpiThemeStyle();
        }
        return localCpiThemeStyle;
    }

    public final void setCpiThemeStyle(CpiThemeStyle cpiThemeStyle) {
        this.cpiThemeStyle = cpiThemeStyle;
    }
}
