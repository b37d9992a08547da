/*
 * Narrows the two-value callback so its second value is a Throwable.
 */
package app.callback2;

public interface ErrorCallback<T> extends BiCallback<T, Throwable> {
    void done(T t, Throwable throwable);
}
