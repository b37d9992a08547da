package com.ld.game.view

import android.util.SparseArray
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * A page of MVPager2 (or a row of the store's own adapters): finds its views once and sets texts.
 */
open class CusBaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val views = SparseArray<View>()

    fun getView(id: Int): View? {
        return views.get(id) ?: itemView.findViewById<View>(id)?.also { views.put(id, it) }
    }

    fun setText(id: Int, text: CharSequence?): CusBaseViewHolder {
        (getView(id) as? TextView)?.text = text
        return this
    }
}
