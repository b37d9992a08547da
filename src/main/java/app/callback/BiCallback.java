/*
 * Callback that takes two values of independent types and returns nothing.
 */
package app.callback;

public interface BiCallback<T1, T2> {
    void accept(T1 first, T2 second);
}
