/*
 * Static helpers that start Glide image loads into ImageViews from resource ids, URLs or byte
 * arrays, each with its own placeholder, error image, disk cache strategy and transformations.
 * Every method that starts a load first checks ActivityUtils.isDestroyed and returns without
 * loading for a destroyed context. Byte-array and rounded-resource loads go through
 * ImageLoaderWrapper, while URL loads and loadRotatedResource call Glide directly. The byte-array
 * entry points with a boolean pick between a callback variant, which renders through
 * DrawableImageTarget, and a plain variant that loads straight into the view. RotateTransformation
 * supplies rotation plus the cache identity Glide compares.
 */
package app.image;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.ld.lib_common.R;
import com.ld.lib_common.imageloader.ImageLoaderWrapper;
import com.ld.lib_common.utils.ActivityUtils;

import java.security.MessageDigest;

public class ImageLoader {
    /**
     * A color resource, used by loadUrl as the error image so a failed load shows the same white
     * as its placeholder.
     */
    public static final int DEFAULT_BG_COLOR = R.color.common_white;

    public static <T> RequestBuilder<T> applyDefaults(RequestBuilder<T> requestBuilder) {
        // default_icon serves as both placeholder and error, so a failure looks the same as a load
        // in progress.
        return applyPlaceholderAndError(requestBuilder, R.drawable.default_icon,
            R.drawable.default_icon);
    }

    public static <T> RequestBuilder<T> applyPlaceholder(RequestBuilder<T> requestBuilder,
                                                         int placeholderRes) {
        // The error image falls back to the logo drawable, not to the caller's placeholder.
        return applyPlaceholderAndError(requestBuilder, placeholderRes, R.drawable.logo);
    }

    public static <T> RequestBuilder<T> applyPlaceholderAndError(RequestBuilder<T> requestBuilder,
                                                                 int placeholderRes,
                                                                 int errorRes) {
        // DiskCacheStrategy.RESOURCE stores the decoded, transformed result on disk rather than
        // the source data, and fitCenter scales the whole image to fit inside the view without
        // cropping.
        return requestBuilder.apply(
            new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(placeholderRes)
                .error(errorRes).fitCenter());
    }



    /**
     * 加载并旋转图片
     */
    public static void loadRotatedResource(Context context, final ImageView img, int resId,
                                           float angle) {
        // Glide.with rejects a destroyed Activity, so the load is skipped here instead; the same
        // guard opens the other load methods.
        if (ActivityUtils.isDestroyed(context)) {
            return;
        }

        // The memory cache stays in use while nothing is written to disk, so
        // RotateTransformation's equals and hashCode decide whether an earlier rotated result can
        // be reused.
        Glide.with(context).asDrawable().load(resId)
            .transform(new RotateTransformation(angle)).skipMemoryCache(false).dontAnimate()
            .diskCacheStrategy(DiskCacheStrategy.NONE).transition(DrawableTransitionOptions.withCrossFade(500))
            .into(img);
    }

    public static void loadUrl(Context context, String url, ImageView view) {
        if (ActivityUtils.isDestroyed(context)) {
            return;
        }

        // DiskCacheStrategy.DATA caches the original downloaded bytes, and centerCrop fills the
        // view and trims whatever overflows.
        RequestOptions options = new RequestOptions().centerCrop()
            .error(DEFAULT_BG_COLOR)
            .placeholder(R.color.common_white)
            .diskCacheStrategy(DiskCacheStrategy.DATA);

        com.bumptech.glide.Glide.with(context).load(url).apply(options).into(view);
    }




    public static void loadUrlWithPlaceholder(Context context, String url, int placeholder, ImageView view) {
        if (ActivityUtils.isDestroyed(context)) {
            return;
        }

        // The caller's drawable serves as both placeholder and error image.
        RequestOptions options = new RequestOptions()
            .centerCrop()
            .error(placeholder)
            .placeholder(placeholder)
            .diskCacheStrategy(DiskCacheStrategy.DATA);

        Glide.with(context)
            .load(url)
            .apply(options)
            .into(view);
    }

    /**
     * Load using res id and ImageView.
     *
     * @param resourceId Resource id.
     * @param img        ImageView.
     * @param radius     rotation angle in degrees.
     */
    public static void loadResource(Context context, int resourceId,
                                    final ImageView img, int size, float radius) {
        if (ActivityUtils.isDestroyed(context)) {
            return;
        }

        // size is the rounded-corner radius in pixels; rotation is listed last, after crop and
        // rounding, whereas loadBytesRotated lists it first.
        RoundedCorners transformation = new RoundedCorners(size);
        ImageLoaderWrapper.with(context).asDrawable().load(resourceId)
            .transform(new CenterCrop(), transformation,
                new RotateTransformation(radius))
            .animate(false)
            .crossFade()
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .transition(DrawableTransitionOptions.withCrossFade(500))
            .into(img);
    }

    public static void loadBytesRotated(Context context, byte[] data, ImageView imageView, int size,
        float angle) {
        if (ActivityUtils.isDestroyed(context)) {
            return;
        }

        RoundedCorners transformation = new RoundedCorners(size);
        // The DrawableImageTarget gets a null callback, so the view shows the image or
        // bg_phone_error but no one is notified.
        ImageLoaderWrapper.with(context).asDrawable()
            .load(data)
            .transforms(new RotateTransformation(angle),new CenterCrop(), transformation)
            .animate(false)
            .crossFade()
            .placeholder(R.drawable.bg_phone_error)
            .error(R.drawable.bg_phone_error)
            .into(new DrawableImageTarget(imageView, null));
    }

    /**
     * The boolean only chooses between the callback variant and the plain sized variant.
     * size is truncated to int, e.g. 12.7f becomes 12.
     */
    public static void loadBytesConditionally(Context context, byte[] data, ImageView imageView,
                                              boolean withCallback, int width, int height, float size,
                                              LoadCallback loadCallback) {
        // The callee takes size before width and height. The callback branch shows bg_phone_error
        // while loading and on failure; the plain branch sets neither and uses a 500 ms cross-fade
        // instead.
        if(withCallback){
            loadBytesWithCallback(context, data, imageView, (int) size,  width, height, loadCallback);
        }else {
            loadBytesSized(context, data, imageView, (int) size, width, height);
        }
    }


    /**
     * Load the file from datas.
     *
     * @param data Image byte datas.
     */
    public static void loadBytesWithCallback(Context context, byte[] data, ImageView imageView, int size,
                                             int width, int height, LoadCallback loadCallback) {
        if (ActivityUtils.isDestroyed(context)) {
            return;
        }

        // size is the corner radius in pixels, and no crop is applied before rounding here.
        RoundedCorners transformation = new RoundedCorners(size);
        // The result goes to a DrawableImageTarget, so loadCallback hears onLoadSuccess on success
        // and onLoadFinished on failure.
        ImageLoaderWrapper.with(context).asDrawable()
            .load(data)
            .transform(transformation)
            .animate(false)
            .crossFade()
            .placeholder(R.drawable.bg_phone_error)
            .error(R.drawable.bg_phone_error)
            .override(width, height)
            .into(new DrawableImageTarget(imageView, loadCallback));
    }

    /**
     * Load the file from datas.
     * @param data Image byte datas.
     */
    public static void loadBytesSized(Context context, byte[] data, ImageView imageView, int size,
                                      int width, int height) {
        if (ActivityUtils.isDestroyed(context)) {
            return;
        }

        RoundedCorners transformation = new RoundedCorners(size);
        // With no DrawableImageTarget, no callback runs, and no placeholder or error drawable is
        // set for this load.
        ImageLoaderWrapper.with(context).asDrawable()
            .load(data)
            .transform(transformation)
            .animate(false)
            .crossFade()
            .transition(DrawableTransitionOptions.withCrossFade(500))
            .override(width, height)
            .into(imageView);
    }



    /**
     * Load the file from datas.
     *
     * @param data Image byte datas.
     */
    public static void loadBytesWithOptions(Context context, byte[] data, ImageView imageView,
                                            boolean withCallback,
                                            int width, int  height, float size, float angle,
                                            LoadCallback loadCallback) {
        // size is truncated to int, while angle is the rotation. For
        // example, 8.9f and 90f give size 8 and a 90 degree rotation.
        if(withCallback){
            // The callback branch lists rotation, center crop, then rounding, while the plain
            // branch lists fit center, rounding, then rotation, so the two branches can scale and
            // crop the same bytes differently.
            loadBytesRotatedWithCallback(context, data, imageView, (int) size, width,height, angle, loadCallback);
        }else{
            loadBytesRotatedSized(context, data, imageView, (int) size, width,height, angle);
        }
    }


    public static void loadBytesRotatedWithCallback(Context context, byte[] data, ImageView imageView, int size,
                                                    int width, int height,float angle, LoadCallback loadCallback) {
        if (ActivityUtils.isDestroyed(context)) {
            return;
        }

        RoundedCorners transformation = new RoundedCorners(size);
        // Same transformation list and placeholders as loadBytesRotated, plus the override size
        // and the caller's loadCallback.
        ImageLoaderWrapper.with(context).asDrawable()
            .load(data)
            .transforms(new RotateTransformation(angle),new CenterCrop(), transformation)
            .animate(false)
            .crossFade()
            .placeholder(R.drawable.bg_phone_error)
            .error(R.drawable.bg_phone_error)
            .override(width, height)
            .into(new DrawableImageTarget(imageView, loadCallback));
    }

    public static void loadBytesRotatedSized(Context context, byte[] data, ImageView imageView, int size,
                                             int width, int height,float angle) {
        if (ActivityUtils.isDestroyed(context)) {
            return;
        }

        RoundedCorners transformation = new RoundedCorners(size);
        // Fit center comes first here, so the whole image is kept and not cropped before rounding
        // and rotation.
        ImageLoaderWrapper.with(context).asDrawable()
            .load(data)
            .transforms(new FitCenter(),transformation,new RotateTransformation(angle))
            .animate(false)
            .crossFade()
            .placeholder(R.drawable.bg_phone_error)
            .error(R.drawable.bg_phone_error)
            .transition(DrawableTransitionOptions.withCrossFade(500))
            .override(width, height)
            .into(imageView);
    }

    public static void clearImage(Context context, ImageView imageView) {
        // A null view returns before the context check, so no request is made.
        if (imageView == null) {
            return;
        }
        if (ActivityUtils.isDestroyed(context)) {
            return;
        }

        ImageLoaderWrapper.with(context).clear(imageView);
    }

    /**
     * Bitmap transformation that rotates by a fixed angle; equals, hashCode and updateDiskCacheKey
     * together give equal angles the same cache identity.
     */
    public static class RotateTransformation extends BitmapTransformation {

        /**
         * Prefix of the disk cache key; updateDiskCacheKey appends the angle to it.
         */
        private static final String TRANSFORM_KEY = "com.ld.projectcore.img.RotateTransformation";
        private float degrees = 0.f;

        public RotateTransformation(float degrees) {
            this.degrees = degrees;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // The pool and outWidth/outHeight are unused: createBitmap sizes the result to the
            // rotated bounds, e.g. a 200x100 bitmap at 90 degrees becomes 100x200, and filter=true
            // smooths non-right angles.
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            return Bitmap
                .createBitmap(toTransform, 0, 0, toTransform.getWidth(), toTransform.getHeight(),
                    matrix, true);
        }

        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) {
            // Float concatenation gives, e.g., the key plus "90.0" for 90f, so different angles
            // write different disk keys; CHARSET comes from Glide's Key interface.
            messageDigest.update((TRANSFORM_KEY + degrees).getBytes(CHARSET));
        }

        @Override
        public boolean equals(Object o) {
            if (o instanceof RotateTransformation) {
                RotateTransformation that = (RotateTransformation) o;
                // Exact float comparison: 90f and 90.0001f are not equal.
                return that.degrees == degrees;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Degrees are truncated, so 90.2f and 90.7f both hash to -372639630 while staying
            // unequal; equal angles always share a hash, as the equals contract requires.
            return -372640530 + ((int) degrees) * 10;
        }
    }

}
