/*
 * Opens images full screen in a dialog that holds a ViewPager2. It has one page per URL, and
 * tapping any page closes the dialog. Pages are plain ImageViews filled by Glide.
 */
package com.ld.game.widget.draggrally

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide

/**
 * Shows images full screen over the page (a dialog with one page per image); a tap closes it.
 */
object ImageViewerHelper {
    /** One image; thumbnail/from are the small image and the view it was opened from. */
    @JvmStatic
    @JvmOverloads
    fun showSimpleImage(activity: Activity, url: String, thumbnail: String, from: View?, showDownload: Boolean = false) {
        // Opens the list viewer with only this URL, at page 0.
        showImages(activity, listOf(url), 0)
    }

    @JvmStatic
    fun showImages(activity: Activity, urls: List<String?>, position: Int) {
        // The empty-list check also keeps the coerceIn below valid, because its upper bound
        // urls.size - 1 would otherwise be -1.
        if (activity.isFinishing || urls.isEmpty()) return
        val dialog = Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        val pager = ViewPager2(activity)
        pager.setBackgroundColor(Color.BLACK)
        pager.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val image = ImageView(parent.context)
                image.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                image.scaleType = ImageView.ScaleType.FIT_CENTER
                // Each page closes the shared dialog on a tap.
                image.setOnClickListener { dialog.dismiss() }
                return object : RecyclerView.ViewHolder(image) {}
            }

            override fun getItemCount() = urls.size

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                // The Glide request is tied to the page's view, so it follows that view's
                // lifecycle.
                Glide.with(holder.itemView).load(urls[position]).into(holder.itemView as ImageView)
            }
        }
        // The adapter is already set, so the item count is known. Out-of-range positions are
        // clamped: 5 with three URLs gives 2, and -1 gives 0. false jumps without animation.
        pager.setCurrentItem(position.coerceIn(0, urls.size - 1), false)
        dialog.setContentView(pager)
        dialog.show()
    }
}
