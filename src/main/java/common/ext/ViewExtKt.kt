package common.ext

import android.view.View
import android.widget.TextView

/** Visibility helpers the game store's pages call. */
fun View.show() {
    visibility = View.VISIBLE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/** Draws the text bold with the current typeface (prices, counts). */
fun TextView.setFakeBold() {
    paint.isFakeBoldText = true
    invalidate()
}
