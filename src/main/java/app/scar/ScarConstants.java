/*
 * Fixed build flags and the adapter package name, as compile-time constants.
 */
package app.scar;

public final class ScarConstants {
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String PACKAGE_NAME = "com.unity3d.scar.adapter.common";
}
