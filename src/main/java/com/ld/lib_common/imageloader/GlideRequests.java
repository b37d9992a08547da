/*
 * Narrows Glide's RequestManager so that each request-building call returns GlideRequest or
 * GlideRequests instead of the base types. as() is the one method here that constructs a request:
 * it passes the inherited fields O000000o and O00000Oo, this manager and the target class. Every
 * other override calls the inherited method and casts the result. Those casts succeed only when
 * the inherited method returns an object built through as(), or this manager itself; any other
 * object fails with ClassCastException here.
 */
package com.ld.lib_common.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

public class GlideRequests extends RequestManager {

    /**
     * Arguments go to RequestManager unchanged, and this class adds no state of its own.
     */
    public GlideRequests(
            @NonNull com.bumptech.glide.Glide glide,
            @NonNull Lifecycle lifecycle,
            @NonNull RequestManagerTreeNode requestManagerTreeNode,
            @NonNull Context context) {
        super(glide, lifecycle, requestManagerTreeNode, context);
    }

    @NonNull
    @Override
    public <ResourceType> GlideRequest<ResourceType> as(
            @NonNull Class<ResourceType> resourceClass) {
        // ResourceType fixes the request's type argument, so as(Bitmap.class) yields a
        // GlideRequest<Bitmap>.
        return new GlideRequest<>(O000000o, this, resourceClass, O00000Oo);
    }

    @Override
    protected void O000000o(@NonNull RequestOptions requestOptions) {
        // Options that reach the inherited setter are always GlideRequestOptions. An instance
        // already of that type passes through as is; any other RequestOptions is applied onto a
        // fresh GlideRequestOptions, and that object is stored instead.
        if (requestOptions instanceof GlideRequestOptions) {
            super.O000000o(requestOptions);
        } else {
            super.O000000o(new GlideRequestOptions().apply(requestOptions));
        }
    }

    @NonNull
    @Override
    public synchronized GlideRequests O00000Oo(
            @NonNull RequestOptions options) {
        // Keeps the inherited synchronization and casts the result to GlideRequests. The cast
        // holds only if the inherited method returns this manager, and it lets chained calls keep
        // the subclass type.
        return (GlideRequests) super.O00000Oo(options);
    }

    @NonNull
    @Override
    public synchronized GlideRequests O00000o0(
            @NonNull RequestOptions options) {
        return (GlideRequests) super.O00000o0(options);
    }

    @NonNull
    @Override
    public GlideRequests addDefaultRequestListener(
            @Nullable RequestListener<Object> requestListener) {
        return (GlideRequests) super.addDefaultRequestListener(requestListener);
    }

    @NonNull
    @Override
    public GlideRequest<Bitmap> O0000OoO() {
        return (GlideRequest<Bitmap>) super.O0000OoO();
    }

    @NonNull
    @Override
    public GlideRequest<GifDrawable> O0000Ooo() {
        return (GlideRequest<GifDrawable>) super.O0000Ooo();
    }

    @NonNull
    @Override
    public GlideRequest<Drawable> O0000o00() {
        return (GlideRequest<Drawable>) super.O0000o00();
    }

    /**
     * Each load overload delegates to the inherited load for its model type and casts to
     * GlideRequest<Drawable>. Null models are passed straight through to the inherited code.
     */
    @NonNull
    @Override
    public GlideRequest<Drawable> load(@Nullable Bitmap bitmap) {
        return (GlideRequest<Drawable>) super.load(bitmap);
    }

    @NonNull
    @Override
    public GlideRequest<Drawable> load(@Nullable Drawable drawable) {
        return (GlideRequest<Drawable>) super.load(drawable);
    }

    @NonNull
    @Override
    public GlideRequest<Drawable> load(@Nullable String string) {
        return (GlideRequest<Drawable>) super.load(string);
    }

    @NonNull
    @Override
    public GlideRequest<Drawable> load(@Nullable Uri uri) {
        return (GlideRequest<Drawable>) super.load(uri);
    }

    @NonNull
    @Override
    public GlideRequest<Drawable> load(@Nullable File file) {
        return (GlideRequest<Drawable>) super.load(file);
    }

    @NonNull
    @Override
    public GlideRequest<Drawable> load(@RawRes @DrawableRes @Nullable Integer resourceId) {
        return (GlideRequest<Drawable>) super.load(resourceId);
    }

    @Deprecated
    @NonNull
    @Override
    public GlideRequest<Drawable> load(@Nullable URL url) {
        return (GlideRequest<Drawable>) super.load(url);
    }

    @NonNull
    @Override
    public GlideRequest<Drawable> load(@Nullable byte[] model) {
        return (GlideRequest<Drawable>) super.load(model);
    }

    @NonNull
    @Override
    public GlideRequest<Drawable> O00000Oo(@Nullable Object model) {
        return (GlideRequest<Drawable>) super.O00000Oo(model);
    }

    @NonNull
    @Override
    public GlideRequest<File> O0000o0() {
        return (GlideRequest<File>) super.O0000o0();
    }

    @NonNull
    @Override
    public GlideRequest<File> O00000o0(@Nullable Object model) {
        return (GlideRequest<File>) super.O00000o0(model);
    }

    @NonNull
    @Override
    public GlideRequest<File> O0000o0O() {
        return (GlideRequest<File>) super.O0000o0O();
    }
}
