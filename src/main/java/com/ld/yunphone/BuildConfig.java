package com.ld.yunphone;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.ld.yunphone";
  public static final String BUILD_TYPE = "release";
  @Deprecated
  public static final String LIBRARY_PACKAGE_NAME = "com.ld.yunphone";
  public static final String FLAVOR = "whole";
  public static final int VERSION_CODE = 82;
  public static final String VERSION_NAME = "4.0.10";
}
