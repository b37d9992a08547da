/*
 * Holds compile-time constants describing this SDK build: build type, debug flag, package name and
 * version.
 */
package com.heytap.mcssdk;

public final class SdkConstants {
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    @Deprecated
    public static final String LEGACY_PACKAGE_NAME = "com.heytap.mcssdk";
    public static final String PACKAGE_NAME = "com.heytap.mcssdk";
    public static final String EMPTY_STRING = "";
    /**
     * Change this together with VERSION_NAME below so the two describe the same release.
     */
    public static final int VERSION_CODE = 3908;
    public static final String VERSION_NAME = "3.9.8";
}
