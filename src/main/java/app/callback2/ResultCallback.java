/*
 * Callback that receives one result through done.
 */
package app.callback2;

public interface ResultCallback<T> {
    void done(T t);
}
