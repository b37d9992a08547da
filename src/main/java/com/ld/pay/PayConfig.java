/*
 * Compile-time build constants for the pay module: debug off, release build type, package
 * identifiers, flavor name, and version code and name.
 */
package com.ld.pay;

public final class PayConfig {
  public static final boolean DEBUG = false;
  public static final String PACKAGE_NAME = "com.ld.pay";
  public static final String BUILD_TYPE = "release";
  @Deprecated
  public static final String APPLICATION_ID = "com.ld.pay";
  public static final String FLAVOR = "whole";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
}
