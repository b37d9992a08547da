/*
 * Fixed release settings read as static constants: debug flag off, release build type, package
 * identity, version numbers, service base hosts, an app key and a target channel.
 */
package com.ld.lib_base;

/**
 * 编译配置
 */
public final class LibBuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "com.ld.lib_base";

  public static final String BUILD_TYPE = "release";

  @Deprecated
  public static final String APPLICATION_ID = "com.ld.lib_base";

  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 82;
  public static final String VERSION_NAME = "4.0.10";

  public static final String CPH_HOST = "https://phone.example/";

  /**
   * The spare values hold the four-letter text "null", not a null reference, so a null check on
   * them is false.
   */
  public static final String SPARE_URL_A = "null";

  public static final String CPH_PRO_HOST = "https://phone-pro.example/";

  public static final String SPARE_URL_B = "null";

  public static final String AUX_HOST = "https://aux.example/";

  public static final String APP_KEY = "YOUR_APP_KEY";

  public static final String PAY_PRO_HOST = "https://pay-pro.example/";

  public static final String PAY_HOST = "https://pay.example/";

  public static final String TARGET_CHANNEL = "all";
  public static final String SPARE_VALUE_C = "null";
}
