/*
 * Fixed build constants for the verification library module, compiled in as static finals.
 */
package com.ld.verify.library;

public final class LibraryBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.ld.verify.library";
  public static final String BUILD_TYPE = "release";
}
