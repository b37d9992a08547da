/*
 * Two-argument callback whose second argument is always a Throwable error.
 */
package app.callback;

public interface ErrorCallback<T> extends BiCallback<T, Throwable> {
    @Override
    void accept(T value, Throwable error);
}
