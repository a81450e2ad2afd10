package app.config3;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE = "com.lxj.xpopup";
  public static final String BUILD_TYPE = "release";
}
