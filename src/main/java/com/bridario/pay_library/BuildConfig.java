package com.bridario.pay_library;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.bridario.pay_library";
  public static final String BUILD_TYPE = "debug";
  /** @deprecated Use {@link #APPLICATION_ID} instead */
  @Deprecated
  public static final String LIBRARY_PACKAGE_NAME = "com.bridario.pay_library";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
}
