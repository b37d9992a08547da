/*
 * Null-tolerant emptiness checks for strings, arrays and maps, plus a close that swallows
 * IOException.
 */
package app.http2;

import java.io.Closeable;
import java.io.IOException;
import java.util.Map;

public class StringUtils2 {
    public static boolean isEmpty(final CharSequence cs) {
        return cs == null || cs.length() == 0;
    }

    public static <V> boolean isEmptyArray(final V[] array) {
        return array == null || array.length == 0;
    }

    public static <K, V> boolean isEmptyMap(final Map<K, V> map) {
        return map == null || map.size() == 0;
    }

    /**
     * Used in finally blocks, so a close failure cannot replace the method's result or its
     * original exception.
     */
    public static void closeQuietly(final Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException ignored) {
        }
    }

    /**
     * Same test as isEmpty.
     */
    public static boolean isNullOrEmpty(final CharSequence string) {
        return string == null || string.length() == 0;
    }
}
