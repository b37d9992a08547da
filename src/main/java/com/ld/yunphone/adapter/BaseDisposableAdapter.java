/*
 * Base for list adapters that show live device screenshots. showPreview requests a capture through
 * HWFactory. The result callback does one of three things: it shows and caches the new bytes, sets
 * the device's status to 3 and refreshes its row, or redraws the bytes last stored on the bean.
 * displayRotatedImage picks a loader call from the image's orientation and a flip flag. Every
 * subscription goes into one lazily created CompositeDisposable, which releaseDisposables
 * disposes.
 */
package com.ld.yunphone.adapter;

import app.image.ImageLoader;
import app.image.LoadCallback;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ld.cloudsdk.entity.Size;
import com.ld.lib_base.utils.SendAdbUtils;
import com.ld.lib_common.bean.PhoneRsp;
import com.ld.lib_common.net.SmileException;
import com.ld.yunphone.R;
import com.ld.yunphone.service.HWFactory;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.ByteArrayInputStream;

/**
 * RxJava Disposable 管理、截图分辨率适配等工具方法。
 */
public abstract class BaseDisposableAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    /**
     * Created on first addDisposable and nulled after disposal, because a disposed
     * CompositeDisposable disposes anything added later at once; the next subscription gets a
     * fresh container.
     */
    private CompositeDisposable compositeDisposable;

    /**
     * Construction time on the elapsedRealtime clock, in milliseconds; showPreview measures its
     * delay from this value.
     */
    private long lastCapTime;

    public BaseDisposableAdapter(int layoutResId) {
        super(layoutResId);
        // Field initializers run before this constructor body, so requestOptions already holds a
        // new RequestOptions. The chained calls return the options, which are stored back. Disk
        // caching is off, and the error image also serves as placeholder.
        requestOptions = requestOptions.error(R.drawable.bg_phone_error)
                .placeholder(R.drawable.bg_phone_error)
                .skipMemoryCache(false)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        lastCapTime = SystemClock.elapsedRealtime();
    }

    public void releaseDisposables() {
        releaseDisposablesAbove(0);
    }

    public void releaseDisposablesAbove(int index) {
        // Disposes only when at least index subscriptions are held, and then cancels all of them
        // together; with index 0 any existing container qualifies.
        if (compositeDisposable != null && compositeDisposable.size() >= index) {
            compositeDisposable.dispose();
            compositeDisposable = null;
        }
    }

    public void addDisposable(Disposable disposable) {
        // Lazily built, so a release followed by a new subscription starts a fresh container.
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    /**
     * 显示设备投屏预览：截图 → 区分静态背景 / 实时截屏 → 加载并缓存。
     */
    public void showPreview(PhoneRsp.RecordsBean device, int picSize, Size maxSize,
                            ImageView imageView, boolean isLandscape, int drawableRef,
                            int height, float radius, boolean flag) {
        // For internal builds with live, non-cached data, SendAdbUtils.createFile is called first
        // with the device id, public IP and port; cached entries and other builds capture straight
        // away.
        if (SendAdbUtils.isInternalBuild() && !device.isCacheData) {
            SendAdbUtils.createFile(String.valueOf(device.deviceId), device.publicIp, device.accessPort);
            // 内部包：适配器创建 2 秒后才请求截图
            long now = SystemClock.elapsedRealtime();
            // A row bound 1500 ms after construction skips the capture and leaves its ImageView
            // unchanged; one bound at 2500 ms captures.
            if (now - lastCapTime > 2000) {
                requestScreenCap(device, picSize, maxSize, imageView, isLandscape,
                        drawableRef, height, radius, flag);
            }
        } else {
            requestScreenCap(device, picSize, maxSize, imageView, isLandscape,
                    drawableRef, height, radius, flag);
        }
    }

    private void requestScreenCap(PhoneRsp.RecordsBean device, int picSize, Size maxSize,
                                   ImageView imageView, boolean isLandscape,
                                   int drawableRef, int height, float radius, boolean flag) {
        // The capture joins the shared container, so releaseDisposables cancels it. The callback
        // gets the bytes and a Throwable, which onScreenCapResult treats as null on success.
        addDisposable(HWFactory.getInstance().screenCap("YOUR_APP_ID",
                String.valueOf(device.deviceId), picSize, maxSize, true,
                (data, ex) -> onScreenCapResult(device, imageView, isLandscape,
                        drawableRef, height, radius, flag, data, ex)));
    }

    private void onScreenCapResult(PhoneRsp.RecordsBean device, ImageView imageView,
                                    boolean isLandscape, int drawableRef, int height,
                                    float radius, boolean flag,
                                    byte[] capturedImage, Throwable throwable) {
        // On success the new bytes are shown, then written to HWFactory's preview cache, and that
        // write is also tracked for disposal.
        if (throwable == null) {
            setPreviewImage(capturedImage, device, imageView, isLandscape,
                    drawableRef, height, radius, flag);
            addDisposable(HWFactory.getInstance().cachePreviewImage(
                    capturedImage, String.valueOf(device.deviceId)));
        } else if (throwable instanceof SmileException) {
            String code = ((SmileException) throwable).getCode();
            // The exception code is a string, so the numeric reset code is converted before
            // comparing. A match sets deviceStatus to 3 and redraws the row instead of showing an
            // image.
            if (!TextUtils.isEmpty(code) &&
                    code.equals(String.valueOf(HWFactory.PREVIEW_RESET_ERROR_CODE))) {
                device.deviceStatus = 3;
                // Guards against a position from an older list: with 4 items, a stored position of
                // 4 or -1 skips the notify.
                if (device.position >= 0 && device.position < getData().size()) {
                    notifyItemChanged(device.position);
                }
            } else {
                // Any other failure redraws device.bg, which holds the bytes last passed to
                // displayRotatedImage.
                setPreviewImage(device.bg, device, imageView, isLandscape,
                        drawableRef, height, radius, flag);
            }
        } else {
            setPreviewImage(device.bg, device, imageView, isLandscape,
                    drawableRef, height, radius, flag);
        }
    }

    /**
     * 根据图片方向（横屏/竖屏）和 flag 自动做旋转处理后显示到 ImageView。
     */
    public void setPreviewImage(byte[] imgData, PhoneRsp.RecordsBean device,
                                 ImageView imageView, boolean isLandscape,
                                 int drawableRef, int height,
                                 float radius, boolean flag) {
        // Delegates with no load callback, passing the remaining arguments on in order.
        displayRotatedImage(imgData, device, imageView, isLandscape, null,
                drawableRef, height, radius, flag);
    }

    /**
     * 自动判断旋转方向（横屏图片 vs 竖屏图片）并旋转后加载到 ImageView。
     * 跳过重置中的设备。
     */
    public void displayRotatedImage(byte[] bytes, PhoneRsp.RecordsBean device,
                                     ImageView imageView, boolean flag,
                                     LoadCallback callback, int rotateDegree,
                                     int radius, float offset, boolean flip) {
        // The bytes are stored before the reset check, so a resetting device still keeps the
        // latest image as its fallback.
        device.bg = bytes;
        if (device.isResetting()) {
            return;
        }

        // The ImageView may be showing another row by the time the capture returns. Loading
        // happens only when its tags still name this position and device id and the guide flag is
        // false. The row binding must have set all three tags first, because the casts expect an
        // Integer, a Boolean and an Integer.
        if ((Integer) imageView.getTag(R.id.glide_key_id) == device.position
                && !(Boolean) imageView.getTag(R.id.glide_key_is_guide_id)
                && (Integer) imageView.getTag(R.id.glide_key_device_id) == device.deviceId) {
            boolean landscape = isLandscape(bytes);
            // There are four cases. With flip, a landscape image uses loadBytesConditionally and a
            // portrait one uses loadBytesWithOptions with 270.0f. Without flip, landscape gets
            // 90.0f and portrait uses loadBytesConditionally. A 1920x1080 capture with flip false
            // takes the 90.0f call.
            if (flip) {
                if (landscape) {
                    ImageLoader.loadBytesConditionally(getContext(), bytes, imageView, flag, rotateDegree, radius, offset, callback);
                } else {
                    ImageLoader.loadBytesWithOptions(getContext(), bytes, imageView, flag, rotateDegree, radius, offset, 270.0f, callback);
                }
            } else if (landscape) {
                ImageLoader.loadBytesWithOptions(getContext(), bytes, imageView, flag, rotateDegree, radius, offset, 90.0f, callback);
            } else {
                ImageLoader.loadBytesConditionally(getContext(), bytes, imageView, flag, rotateDegree, radius, offset, callback);
            }
        }
    }

    /**
     * Initialized before the constructor body runs; the constructor then adds the error image and
     * cache settings.
     */
    private RequestOptions requestOptions = new RequestOptions();

    public void loadImageWithGlide(byte[] imageData, ImageView imageView) {
        // Crops to fill, rounds corners by 10 px and cross-fades over 500 ms; the custom target
        // sets the drawable on the view itself.
        Glide.with(getContext())
                .asDrawable()
                .apply(requestOptions)
                .load(imageData)
                .transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new RoundedCorners(10))
                .transition(DrawableTransitionOptions.withCrossFade(500))
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
                        // Tags the view with the loaded byte array under glide_key_id once the
                        // drawable is ready.
                        imageView.setTag(R.id.glide_key_id, imageData);
                        imageView.setImageDrawable(drawable);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }
                });
    }

    /**
     * 下采样加载：根据 ImageView 实际尺寸计算合适的采样率。
     */
    public void setSampledImage(byte[] imageData, ImageView imageView) {
        try {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            // The first pass reads only the dimensions and allocates no pixels.
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(imageData, 0, imageData.length, opts);

            int reqWidth = imageView.getMeasuredWidth();
            int reqHeight = imageView.getMeasuredHeight();
            int rawHeight = opts.outHeight;
            int rawWidth = opts.outWidth;
            int sampling = 1;

            // Sampling stays 1 when the view is not measured yet (width or height 0) or the image
            // already fits. Example: 1080x1920 into a 400x600 view gives width ratio floor(2.7)=2
            // and height ratio floor(3.2)=3, so sampling is 3.
            if (reqWidth > 0 && reqHeight > 0 && (rawHeight > reqHeight || rawWidth > reqWidth)) {
                int heightRatio = (int) Math.floor((float) rawHeight / (float) reqHeight);
                int widthRatio = (int) Math.floor((float) rawWidth / (float) reqWidth);
                sampling = Math.max(heightRatio, widthRatio);
            }
            opts.inSampleSize = sampling;
            opts.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeByteArray(imageData, 0, imageData.length, opts);
            imageView.setImageBitmap(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
            imageView.setImageResource(R.drawable.bg_phone_error);
        }
    }

    /**
     * 判断图片是否为横屏（宽 > 高）。
     */
    public static boolean isLandscape(byte[] imageBytes) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        try {
            // Bounds-only decode. If the bytes cannot be decoded, the width and height are not set
            // from image data and the result here is false; a null array throws and returns false.
            // Square images count as portrait.
            BitmapFactory.decodeStream(new ByteArrayInputStream(imageBytes), null, opts);
            return opts.outWidth > opts.outHeight;
        } catch (Exception e) {
            return false;
        }
    }
}
