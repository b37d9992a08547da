/*
 * Static helper that casts the error argument to Throwable, then forwards it.
 */
package app.callback;

public final class ErrorCallbackDefaults {
    public static void $default$accept(ErrorCallback errorCallback, Object value, Object error) {
        errorCallback.accept(value, (Throwable) error);
    }
}
