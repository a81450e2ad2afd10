package sdk.config;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.ld.mian";
  public static final String BUILD_TYPE = "release";
}
