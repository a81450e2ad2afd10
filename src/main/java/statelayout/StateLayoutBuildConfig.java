/*
 * Compile-time constants marking a release build with debugging off and naming the library
 * package.
 */
package statelayout;

public final class StateLayoutBuildConfig {
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE = "com.drake.statelayout";
}
