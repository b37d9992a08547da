/*
 * Constant build settings: release build type with debug off, the whole flavor, the application
 * id, version code 82 and version name 4.0.10.
 */
package com.shop.purchase;

public final class BuildInfo {
  public static final boolean debug = false;
  public static final String applicationId = "com.ld.purchase";
  public static final String buildType = "release";
  @Deprecated
  public static final String deprecatedApplicationId = "com.ld.purchase";
  public static final String flavor = "whole";
  public static final int versionCode = 82;
  public static final String versionName = "4.0.10";
}
