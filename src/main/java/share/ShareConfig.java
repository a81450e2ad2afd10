package share;

/**
 * How sharing goes out. The WeChat and QQ share SDKs are not available in this build, so text is
 * handed to the system share sheet.
 */
public final class ShareConfig {
    private ShareConfig() {
    }

    public static boolean useSystemShare() {
        return true;
    }
}
