/*
 * Fills a banner page whose view must be an ImageView: an Int is shown as a drawable resource, a
 * String is loaded by Glide, and other content is ignored.
 */
package com.ld.game.view

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.ld.gamemodel.R

class DefaultLoader : BaseLoader() {
    override fun display(targetView: View, content: Any, position: Int) {
        val view = targetView as ImageView
        if(content is Int){
            view.setImageResource(content)
        }else if(content is String){
            Glide.with(view.context)
                .load(content)
                .placeholder(R.drawable.default_cover_place_holder_1)  // 加载完成前显示占位图
                .into(view)
        }
    }

}
