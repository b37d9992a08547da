/*
 * Receives load outcomes from DrawableImageTarget, which calls onLoadFinished only on failure.
 */
package app.image;

public interface LoadCallback {
    void onLoadSuccess();

    void onLoadFinished();
}
