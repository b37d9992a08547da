/*
 * Fixed build constants for the dialog library: a release build with debug off, no flavor, version
 * code 1 and version name 1.0.
 */
package com.ld.dialog;

public final class BuildInfo {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE = "com.ld.dialog";
    public static final String BUILD_TYPE = "release";
    @Deprecated
    public static final String APPLICATION_ID = "com.ld.dialog";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
}
