/*
 * Compile-time build constants for the app: a release build of the whole flavor, version code 82
 * named 4.0.10.
 */
package com.ld.xdcloudphone;

public final class AppBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.ld.xdcloudphone";
  public static final String FLAVOR = "whole";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 82;
  public static final String VERSION_NAME = "4.0.10";
}
