package app.config2;

public final class BuildConfig {
    public static final String PACKAGE_NAME = "com.ld.projectcore";
    public static final String BUILD_TYPE = "release";
    public static final String VERSION_CODE = "11800";
    public static final String BUILD_NUMBER = "11801";
    public static final String FLAVOR = "pro";
    public static final boolean DEBUG = false;
    public static final boolean openAirControl = true;

    public static final Boolean FALSE_FLAG = false;
    public static final Boolean TRUE_FLAG = true;
    public static final Boolean DEFAULT_FLAG = BuildConfig.FALSE_FLAG;
}
