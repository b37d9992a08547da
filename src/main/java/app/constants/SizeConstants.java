/*
 * Byte-size multipliers as int powers of 1024, plus a source-only annotation for marking size-unit
 * values.
 */
package app.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class SizeConstants {
    public static final int BYTE = 1;
    /**
     * 2^30 fits in an int, but 2 * GB overflows; multiply in long.
     */
    public static final int GB = 1073741824;
    public static final int KB = 1024;
    public static final int MB = 1048576;

    @Retention(RetentionPolicy.SOURCE)
    public @interface SizeUnit {
    }
}
