package com.aliyun.ams.ipdetector;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.aliyun.ams.ipdetector";
  public static final String BUILD_TYPE = "release";
}
