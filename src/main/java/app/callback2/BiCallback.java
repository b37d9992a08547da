/*
 * Generic callback that hands two values to a single done method.
 */
package app.callback2;

public interface BiCallback<T1, T2> {
    void done(T1 t1, T2 t2);
}
