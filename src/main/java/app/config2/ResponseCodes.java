package app.config2;

public class ResponseCodes {
    /**
     * Unboxes TRUE_FLAG, so this starts true; UrlConfig reads it to choose URLs.
     */
    public static boolean enabled = BuildConfig.TRUE_FLAG;

    /**
     * The default 100 matches none of the is* checks below until setCode changes it.
     */
    public static int code = 100;

    public static boolean isAvailable() {
        return true;
    }

    public static boolean isUnsupported() {
        return false;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static boolean isServerError() {
        return code == 500;
    }

    public static boolean isNoContent() {
        return code == 204;
    }

    public static boolean isCreated() {
        return code == 201;
    }

    public static boolean isNotImplemented() {
        return code == 501;
    }

    public static int getCode() {
        return code;
    }

    public static void setCode(int code) {
        ResponseCodes.code = code;
    }
}
