/*
 * Glide target that puts the loaded drawable, or the error drawable on failure, into the wrapped
 * ImageView itself. It then reports the outcome to an optional LoadCallback: onLoadSuccess after
 * an image is shown, onLoadFinished after the error drawable is shown.
 */
package app.image;

import com.bumptech.glide.request.target.CustomViewTarget;

import com.bumptech.glide.request.transition.Transition;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class DrawableImageTarget extends CustomViewTarget<ImageView, Drawable> {
    private final LoadCallback loadCallback;

    public DrawableImageTarget(ImageView view, LoadCallback callback) {
        super(view);
        loadCallback = callback;
    }

    @Override
    protected void onResourceCleared(Drawable resource) {
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        view.setImageDrawable(errorDrawable);
        // The callback may be null; loadBytesRotated passes null, so this check keeps failures
        // from throwing.
        if (loadCallback != null) {
            loadCallback.onLoadFinished();
        }
    }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        view.setImageDrawable(resource);
        if (loadCallback != null) {
            loadCallback.onLoadSuccess();
        }
    }
}
