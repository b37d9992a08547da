/*
 * Millisecond counts for common time units as ints, plus a source-only annotation for marking
 * time-unit values.
 */
package app.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class TimeConstants {
    /**
     * int products overflow past 24 days: 25 * MILLIS_PER_DAY is 2,160,000,000, above
     * Integer.MAX_VALUE, so multiply in long.
     */
    public static final int MILLIS_PER_DAY = 86400000;
    public static final int MILLIS_PER_HOUR = 3600000;
    public static final int MILLIS_PER_MILLI = 1;
    public static final int MILLIS_PER_MINUTE = 60000;
    public static final int MILLIS_PER_SECOND = 1000;

    @Retention(RetentionPolicy.SOURCE)
    public @interface TimeUnit {
    }
}
