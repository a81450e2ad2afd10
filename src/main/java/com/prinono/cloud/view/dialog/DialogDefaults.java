package com.prinono.cloud.view.dialog;

/**
 * App-wide dialog defaults: a max width in px (0 = each dialog's own) and whether confirm closes.
 */
public final class DialogDefaults {
    public static int defaultMaxWidth = 0;
    public static boolean autoDismiss = true;

    private DialogDefaults() {
    }
}
