package home;

/**
 * All fields are compile-time constants, so callers must be rebuilt after a change.
 */
public final class HomeConfig {

    public static final boolean DEBUG = false;

    public static final String HOME_PACKAGE = "com.ld.home";

    public static final String BUILD_TYPE = "release";
}
