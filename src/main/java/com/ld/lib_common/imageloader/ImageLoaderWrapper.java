/*
 * Wraps one Glide RequestManager and hands out two builders: Request for drawables shown in a view
 * or target, and Download for fetching the image file into Glide's cache. Each Request option
 * stores the builder Glide returns, so options chain in any order before into(), which starts the
 * load. The manager comes from Glide.with(context), so Glide ties its loads to that context's
 * lifecycle.
 */
package com.ld.lib_common.imageloader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.target.Target;

/**
 * Fluent front of Glide used by app.image.ImageLoader: with(context).asDrawable().load(..) then the
 * options, then into(..). animate(false) turns animations off; crossFade() fades the result in.
 */
public final class ImageLoaderWrapper {
    private final RequestManager manager;

    private ImageLoaderWrapper(RequestManager manager) {
        this.manager = manager;
    }

    public static ImageLoaderWrapper with(Context context) {
        return new ImageLoaderWrapper(Glide.with(context));
    }

    public Request asDrawable() {
        // Each call starts a fresh builder, so options set on one Request never carry into
        // another.
        return new Request(manager.asDrawable());
    }

    public void clear(ImageView view) {
        // Cancels any load into the view and releases what Glide held for it.
        manager.clear(view);
    }

    /** The picture at [model] downloaded to a cache file: load(url).size(w, h).get() (blocking). */
    public Download load(Object model) {
        return new Download(manager.downloadOnly().load(model));
    }

    public static final class Download {
        private final RequestBuilder<java.io.File> builder;

        Download(RequestBuilder<java.io.File> builder) {
            this.builder = builder;
        }

        public com.bumptech.glide.request.FutureTarget<java.io.File> size(int width, int height) {
            // submit starts the load at once and returns a future, whose get() blocks and must be
            // called off the main thread.
            return builder.submit(width, height);
        }
    }

    public static final class Request {
        private RequestBuilder<Drawable> builder;

        Request(RequestBuilder<Drawable> builder) {
            this.builder = builder;
        }

        public Request load(Object model) {
            // The result is kept because Glide's option methods return the builder to continue
            // with.
            builder = builder.load(model);
            return this;
        }

        @SafeVarargs
        public final Request transform(Transformation<android.graphics.Bitmap>... transformations) {
            // Several transformations are applied to the bitmap in the order given, one after the
            // other.
            builder = builder.transform(transformations);
            return this;
        }

        @SafeVarargs
        public final Request transforms(Transformation<android.graphics.Bitmap>... transformations) {
            // An alias of transform.
            return transform(transformations);
        }

        public Request animate(boolean animate) {
            // animate(true) changes nothing, so any transition already set stays; only false
            // switches animation off.
            if (!animate) builder = builder.dontAnimate();
            return this;
        }

        public Request crossFade() {
            // This sets the transition, so a later transition(..) call replaces the cross-fade,
            // and the reverse.
            builder = builder.transition(DrawableTransitionOptions.withCrossFade());
            return this;
        }

        public Request placeholder(int resId) {
            builder = builder.placeholder(resId);
            return this;
        }

        public Request error(int resId) {
            builder = builder.error(resId);
            return this;
        }

        public Request override(int width, int height) {
            // Loads at this exact pixel size instead of the view's measured size.
            builder = builder.override(width, height);
            return this;
        }

        public Request diskCacheStrategy(DiskCacheStrategy strategy) {
            builder = builder.diskCacheStrategy(strategy);
            return this;
        }

        public Request transition(TransitionOptions<?, ? super Drawable> options) {
            builder = builder.transition(options);
            return this;
        }

        public void into(ImageView view) {
            // Starts the load; Glide cancels any earlier load into the same view.
            builder.into(view);
        }

        public <Y extends Target<Drawable>> Y into(Y target) {
            // Returns the target so the caller can later clear or cancel it.
            return builder.into(target);
        }
    }
}
