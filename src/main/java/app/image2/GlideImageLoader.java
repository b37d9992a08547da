/*
 * Adapts Glide to the UnicornImageLoader interface so that library can load images as bitmaps.
 * Glide is bound to the application context rather than the caller's context. loadImageSync blocks
 * the calling thread until the bitmap is ready, and returns null when loading fails. loadImage
 * starts an asynchronous load and passes only a successful bitmap to the listener.
 */
package app.image2;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.qiyukf.unicorn.api.ImageLoaderListener;
import com.qiyukf.unicorn.api.UnicornImageLoader;

import java.util.concurrent.ExecutionException;

public class GlideImageLoader implements UnicornImageLoader {
    private Context appContext;

    public GlideImageLoader(Context context) {
        this.appContext = context.getApplicationContext();
    }

    @Override
    public Bitmap loadImageSync(String uri, int width, int height) {
        try {
            return (Bitmap) Glide.with(appContext)
                    .asBitmap()
                    .load(uri)
                    .submit(width > 0 ? width : Integer.MIN_VALUE, height > 0 ? height : Integer.MIN_VALUE)
                    .get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
            // Restores the interrupt flag cleared by get, so that code further up the stack can
            // still see the interruption.
            Thread.currentThread().interrupt();
        }

        // Reached only after an exception, so callers must handle a null bitmap.
        return null;
    }

    @Override
    public void loadImage(String uri, int width, int height, final ImageLoaderListener imageListener) {

        // 未指定尺寸时按原图尺寸加载
        if (width <= 0) {
            width = Integer.MIN_VALUE;
        }
        if (height <= 0) {
            height = Integer.MIN_VALUE;
        }

        Glide.with(appContext)
                .asBitmap()
                .load(uri)
                .into(new SimpleTarget<Bitmap>(width, height) {
                    @Override
                    public void onLoadStarted(Drawable drawable) {

                    }

                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                        // Failures and clears are ignored, so the listener hears only about
                        // success.
                        if (imageListener != null) {
                            imageListener.onLoadComplete(resource);
                        }
                    }

                    @Override
                    public void onLoadFailed(Drawable drawable) {

                    }

                    @Override
                    public void onLoadCleared(Drawable drawable) {

                    }
                });
    }
}
