package com.ld.commonlib.utils

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/**
 * The store's image loading (Glide): plain images, game icons/covers, GIF-or-still with rounded
 * corners. A view whose activity is gone is skipped.
 */
object GlideUtils {
    private fun usable(view: ImageView?): Boolean {
        val activity = view?.context as? android.app.Activity ?: return view != null
        return !activity.isFinishing && !activity.isDestroyed
    }

    @JvmStatic
    fun displayImage(url: String?, view: ImageView?) {
        if (!usable(view)) return
        Glide.with(view!!).load(url).into(view)
    }

    @JvmStatic
    fun displayGameImage(url: String?, view: ImageView?) {
        if (!usable(view)) return
        Glide.with(view!!).load(url).centerCrop().into(view)
    }

    /** A game's icon, rounded like the store's icons (12 dp). */
    @JvmStatic
    fun displayGameIcon(url: String?, view: ImageView?) = displayGifCompat(url, view, 12)

    /** An icon with rounded corners (radiusDp, the store's 12 dp by default). */
    @JvmStatic
    @JvmOverloads
    fun displayIcon(url: String?, view: ImageView?, radiusDp: Int = 12) = displayGifCompat(url, view, radiusDp)

    /** A round (avatar) image. */
    @JvmStatic
    fun displayRiOvalImage(url: String?, view: ImageView?) {
        if (!usable(view)) return
        Glide.with(view!!).load(url).circleCrop().into(view)
    }

    /** radiusDp: corner radius; GIFs play, stills show as is. */
    @JvmStatic
    fun displayGifCompat(url: String?, view: ImageView?, radiusDp: Int) {
        if (!usable(view)) return
        val radius = UIUtil.dip2px(view!!.context, radiusDp).coerceAtLeast(1)
        Glide.with(view).load(url).transform(RoundedCorners(radius)).into(view)
    }
}
