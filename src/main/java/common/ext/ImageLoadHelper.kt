/*
 * Collects image loading options through chainable setters, each returning the same Helper, and
 * applies them all to one Glide request in into. Nothing is loaded until into is called. The
 * options stay on the instance, so a reused Helper keeps its earlier settings. The load is skipped
 * entirely when the view's context fails checkContextSafe.
 */
package common.ext

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import imagetransition.CrossFadeFactory

/**
 * 轻量 Glide 加载封装，常用效果一次组合，避免重复样板。
 */
class Helper constructor(var url: String?) {
    private var mIsCircle = false
    private var mIsAnim = true
    private var mRadius = 0
    private var mSkipMemoryCache = false
    private var mDefaultImage = 0
    private var mWidth = 0
    private var mHeight = 0
    private var mDiskCacheStrategy: DiskCacheStrategy = DiskCacheStrategy.O00000o

    /**
     * 圆形
     */
    fun isCircle(): Helper {
        mIsCircle = true
        return this
    }

    /**
     * 圆角
     */
    fun radius(radius: Int): Helper {
        mRadius = radius
        return this
    }

    /**
     * 跳过内存缓存
     */
    fun skipMemoryCache(skipCache: Boolean): Helper {
        mSkipMemoryCache = skipCache
        return this
    }

    /**
     * 设置默认图片
     */
    fun defauleImage(res: Int): Helper {
        mDefaultImage = res
        return this
    }

    /**
     * 关闭加载动画
     */
    fun stopLoadAnim(): Helper {
        mIsAnim = false
        return this
    }

    /**
     * 指定加载尺寸
     */
    fun override(width: Int, height: Int): Helper {
        mWidth = width
        mHeight = height
        return this
    }

    /**
     * 设置硬盘缓存策略
     */
    fun diskCacheStrategy(strategy: DiskCacheStrategy): Helper {
        mDiskCacheStrategy = strategy
        return this
    }

    /**
     * 加载
     */
    fun into(view: ImageView) {
        if (view.context != null && view.context.checkContextSafe()) {
            // A null url becomes the text "null" through toString rather than a null model.
            val build = Glide.with(view).load(url.toString()).skipMemoryCache(mSkipMemoryCache)
            // Zero means unset, so no default image is applied.
            if (mDefaultImage != 0) {
                //预览图
                build.O000000o(mDefaultImage).O00000o0(mDefaultImage)
            }
            //切圆
            if (mIsCircle) {
                // Circle takes priority over radius: with radius(8).isCircle() only CircleCrop is
                // applied and the radius is ignored.
                build.transform(CircleCrop())
            } else if (mRadius > 0) {
                //切圆角
                build.transform(CenterCrop(), RoundedCorners(mRadius))
            }
            // Both sizes must be nonzero, so override(100, 0) leaves the size unchanged.
            if (mWidth != 0 && mHeight != 0) {
                build.override(mWidth, mHeight)
            }
            //硬盘缓存策略
            build.diskCacheStrategy(mDiskCacheStrategy)
            // Cross-fade is on by default, and only stopLoadAnim turns it off.
            if (mIsAnim) {
                //加载动画
                build.transition(CrossFadeFactory.withCrossFade(ImageLoadConfig.crossFadeFactory()))
            }
            build.into(view)
        }
    }
}
