package app.callback;

public final class ErrorCallbackDefaults {
    /**
     * Forwards to accept, casting the second argument to Throwable; any other type throws
     * ClassCastException.
     */
    public static void $default$accept(ErrorCallback errorCallback, Object obj, Object obj2) {
        errorCallback.accept(obj, (Throwable) obj2);
    }
}
