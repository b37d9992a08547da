/*
 * Compile-time build constants for the network module: debug flag off, release build type, package
 * identifiers, and version code and name.
 */
package com.ld.network;

public final class NetworkConfig {
  public static final boolean DEBUG = false;
  public static final String PACKAGE_NAME = "com.ld.network";
  public static final String BUILD_TYPE = "release";
  @Deprecated
  public static final String APPLICATION_ID = "com.ld.network";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 82;
  public static final String VERSION_NAME = "4.0.10";
}
