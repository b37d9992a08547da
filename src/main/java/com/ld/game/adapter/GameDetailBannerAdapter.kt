/*
 * Binds each banner entry of a game's detail page by loading its image as a bitmap through Glide,
 * then choosing one of three views from the bitmap's shape and the entry's video link. An entry
 * whose video link contains ".mp4" shows the video player with the bitmap as poster. Otherwise a
 * wider-than-tall bitmap fills the plain image view, and any other shape goes to a rounded, padded
 * long image view. The load callback runs later, so it first checks that the adapter is still
 * attached to a RecyclerView, using a flag kept by the attach and detach hooks, and that the
 * holder still shows the same entry.
 */
package com.ld.game.adapter

import android.graphics.Bitmap
import android.graphics.Outline
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.commonlib.utils.UIUtil
import com.ld.commonlib.view.JzVideoView
import com.ld.game.entry.GameDetailBannerBean
import com.ld.game.utils.NetworkUtils
import com.ld.game.utils.StringUtils
import com.ld.gamemodel.R

class GameDetailBannerAdapter : BaseQuickAdapter<GameDetailBannerBean, BaseViewHolder>(R.layout.game_detail_banner_item, null) {

    /**
     * Set true in onAttachedToRecyclerView and false in onDetachedFromRecyclerView; the Glide
     * callback reads it and drops any result that arrives while the adapter has no RecyclerView.
     */
    private var isAttached = false;

    override fun convert(holder: BaseViewHolder, item: GameDetailBannerBean) {
        val layImage = holder.getView<FrameLayout>(R.id.image_fl)
        val image = holder.getView<ImageView>(R.id.image)
        val longImage = holder.getView<ImageView>(R.id.long_image)
        val videoView = holder.getView<JzVideoView>(R.id.video_view)
        val params = layImage.layoutParams as ViewGroup.MarginLayoutParams
        // Tags the image view with the URL being loaded. Holders are reused, so a later convert on
        // the same holder overwrites the tag, and the comparison in the callback then discards
        // this load's bitmap.
        image.tag = item.image
        // Loads a Bitmap with no transformation or animation and bypasses the memory cache, so the
        // source's own pixel size reaches onResourceReady for the shape tests below.
        Glide.with(context).asBitmap().dontTransform().dontAnimate().skipMemoryCache(true).load(item.image).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                if (!isAttached) return
                if (item.image == image.tag) {
                    // Any exception while configuring the views is caught and ignored, which can
                    // leave the holder partly configured.
                    try {
                        val originWidth = resource.width
                        val originHeight = resource.height
                        // Records orientation on the entry itself: a 1080x1920 bitmap sets h to
                        // true, while a square bitmap gives false.
                        item.h = originHeight > originWidth
                        // The video branch is taken whatever the bitmap's shape, as long as the
                        // video string is non-empty and contains ".mp4".
                        if (!StringUtils.isEmpty(item.video) && item.video.contains(".mp4")) {
                            layImage.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                            layImage.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                            image.visibility = View.GONE
                            longImage.visibility = View.GONE
                            videoView.visibility = View.VISIBLE
                            videoView.setUp(item.video, "")
                            if (!resource.isRecycled) {
                                videoView.posterImageView.setImageBitmap(resource)
                            }
                            // Autoplay happens only on Wi-Fi and only once per entry, because
                            // isPlay is cleared after the simulated start click; a later rebind
                            // shows the poster without playing.
                            if (NetworkUtils.isWifi() && item.isPlay) {
                                videoView.startButton.performClick()
                                item.isPlay = false
                            }
                        } else {
                            videoView.visibility = View.GONE
                            // Only strictly wider-than-tall bitmaps go to the full-width image.
                            // Equal sides fall into the else branch, so a 500x500 bitmap is shown
                            // in the long image view.
                            if (originWidth > originHeight) {
                                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                                layImage.setPadding(0, 0, 0, 0)
                                image.visibility = View.VISIBLE
                                longImage.visibility = View.GONE
                                if (!resource.isRecycled) {
                                    image.setImageBitmap(resource)
                                }
                            } else {
                                params.width = ViewGroup.LayoutParams.WRAP_CONTENT
                                params.height = ViewGroup.LayoutParams.MATCH_PARENT
                                image.visibility = View.GONE
                                longImage.visibility = View.VISIBLE
                                // Clips the long image to a rectangle with 8dp rounded corners,
                                // computed from the view's current size each time the outline is
                                // requested.
                                longImage.clipToOutline = true
                                longImage.outlineProvider = object : ViewOutlineProvider() {
                                    override fun getOutline(view: View?, outline: Outline?) {
                                        view?.let {
                                            outline?.setRoundRect(0, 0, view.width, view.height, UIUtil.dip2px(context, 8).toFloat())
                                        }
                                    }
                                }
                                // Only the entry at the last list position gets 16dp of padding on
                                // the right as well; every other long-image entry gets 16dp on the
                                // left only.
                                if (getItemPosition(item) == data.size - 1) {
                                    layImage.setPadding(UIUtil.dip2px(context, 16), 0, UIUtil.dip2px(context, 16), 0)
                                } else {
                                    layImage.setPadding(UIUtil.dip2px(context, 16), 0, 0, 0)
                                }
                                if (!resource.isRecycled) {
                                    longImage.setImageBitmap(resource)
                                }
                            }
                        }
                    } catch (e: Exception) {
                    }
                }
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        isAttached = true;
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        isAttached = false;
    }

}
