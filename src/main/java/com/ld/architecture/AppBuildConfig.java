/*
 * Compile-time build flags for the release build of this library package.
 */
package com.ld.architecture;

public final class AppBuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.ld.architecture";
  public static final String BUILD_TYPE = "release";
}
