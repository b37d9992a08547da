/*
 * Build constants of the base SDK library; this release build sets version code -1 and leaves the
 * version name and flavor empty.
 */
package com.ld.cloud.sdk.base;

public final class SdkBuildConfig {
  public static final boolean DEBUG = false;
  @Deprecated
  public static final String APPLICATION_ID = "com.ld.cloud.sdk.base";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = -1;
  public static final String VERSION_NAME = "";
  public static final String LIBRARY_PACKAGE_NAME = "com.ld.cloud.sdk.base";
}
