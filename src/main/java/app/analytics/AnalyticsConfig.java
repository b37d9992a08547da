/*
 * Fixed release-build settings: a build-type label, a disabled debug flag and a report package
 * name string.
 */
package app.analytics;

public final class AnalyticsConfig {
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG_ENABLED = false;
    public static final String REPORT_PACKAGE = "com.ld.cloud.sdk.report";
}
