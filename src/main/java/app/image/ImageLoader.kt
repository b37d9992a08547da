/*
 * Loads a URL into the ImageView with Glide, skipping destroyed activities. A value of -1 means no
 * placeholder or error drawable, and a null URL shows the fallback resource.
 */
package app.image

import android.app.Activity
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.ld.lib_common.R

fun ImageView.loadImage(
    url: String?,
    placeholder: Int=-1,
    error: Int=-1,
    fallback: Int=R.color.common_white
) {
    context?.let {
        if(it is Activity){
            // Glide.with throws for a destroyed Activity, so the load is abandoned instead.
            if(it.isDestroyed){
                return
            }
        }

        val requestBuilder: RequestBuilder<Drawable> = Glide.with(it)
            .load(url)
            .fallback(fallback)
        if (placeholder != -1){
            requestBuilder.placeholder(placeholder)
        }
        if (error != -1){
            requestBuilder.error(error)
        }
        requestBuilder.into(this)
    }
}
