/*
 * Fixed build constants for this module, giving a release, non-debug build of the "whole" flavor
 * with its application id, version code and version names. Code can read them at run time without
 * consulting any other configuration.
 */
package com.ld.lib_common;

/**
 * Build configuration constants of this module.
 */
public final class LibCommonBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.ld.lib_common";
  public static final String BUILD_TYPE = "release";
  @Deprecated
  public static final String LIBRARY_PACKAGE_NAME = "com.ld.lib_common";
  public static final String FLAVOR = "whole";
  public static final int VERSION_CODE = 82;
  public static final String VERSION_NAME = "4.0.10";
  public static final String FULL_VERSION_NAME = "base-4.0.10";
}
