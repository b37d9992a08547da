/*
 * Static helper that casts an untyped error to Throwable before calling done.
 */
package app.callback2;

public final class ErrorCallbackDefaults {
    public static void done(ErrorCallback errorCallback, Object value, Object error) {
        errorCallback.done(value, (Throwable) error);
    }
}
