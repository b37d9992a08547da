/*
 * Compile-time constants for the drive module: a failure response code, an empty string, package
 * and build identifiers, a debug flag and a distribution channel.
 */
package com.ld.cloud.sdk.drive;

public final class DriveConfig {
    public static final int invalidCode= -1; //网络请求code标识失败的值
    public static final String emptyString= ""; //空串 ""

    public static final String packageName = "com.ld.cloud.sdk.drive";
    public static final String buildType = "debug";
    public static final boolean debugEnabled= Boolean.parseBoolean("true");
    @Deprecated
    public static final String legacyPackageName = "com.ld.cloud.sdk.drive";
//配置渠道
    public static final String channel = "guanwang";
}
