/*
 * Non-instantiable holder: its only member is a private constructor.
 */
package app.analytics;

public final class AnalyticsHelper {
    private AnalyticsHelper() {
    }
}
