/*
 * Compile-time constants: application id, release build type, debugging off.
 */
package app.config2;

public final class AppConfig {
  public static final String APPLICATION_ID = "com.ld.ui";

  public static final String BUILD_TYPE = "release";

  public static final boolean DEBUG = false;
}
