package dialog.config;

/**
 * <p>Description: 编译输出的信息 </p>
 */
public final class BuildInfo {
    /**
     * Compile-time constants are copied into calling code, so changing them needs recompiling
     * those callers.
     */
    public static final String BUILD_NUMBER = "8564994";
    public static final String BUILD_TIME = "2023-08-01 08:24";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String PACKAGE_NAME = "com.github.gzuliyujiang.dialog";
    public static final String COMMIT_ID = "unknown";
}
