/*
 * Holds an ordered list of virtual key types that can be rearranged. Each row shows the text and
 * icon for its type and gives haptic feedback when touched. Callers change the order with moveItem
 * or replaceItems, which both edit the adapter's data list in place. They use setDragging to
 * highlight the row being held and getCurrentItems to read the resulting order.
 */
package com.ld.yunphone.adapter

import android.graphics.Color
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.yunphone.R
import com.ld.yunphone.adapter.VirtualKeyTypeKt.getIconRes
import com.ld.yunphone.adapter.VirtualKeyTypeKt.getTextRes
import com.ld.yunphone.bean.VirtualKeyType
import com.ruffian.library.widget.RTextView

class VirtualKeyOrderAdapter(items: MutableList<VirtualKeyType>) :
    BaseQuickAdapter<VirtualKeyType, BaseViewHolder>(R.layout.item_virtual_key_order, items) {

    override fun convert(holder: BaseViewHolder, item: VirtualKeyType) {
        bindItem(holder, item)
    }

    /**
     * Returns a copy, so later moves do not change a list that was already returned.
     */
    fun getCurrentItems(): List<VirtualKeyType> = data.toList()

    protected fun bindItem(holder: BaseViewHolder, item: VirtualKeyType) {
        holder.getView<RTextView>(R.id.tv_virtual_key_order).apply {
            text = context.getString(getTextRes(item))
            helper.setIconNormal(AppCompatResources.getDrawable(context, getIconRes(item)))
            setBackgroundColor(Color.TRANSPARENT)
            // The listener is set again on every bind, and it never consumes the event.
            setOnTouchListener { view, event -> performTouchFeedback(view, event) }
        }
    }

    private fun performTouchFeedback(view: View, event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
        }
        // Returning false passes the touch on to the view's normal handling, so clicks and long
        // presses still work.
        return false
    }

    fun moveItem(fromPosition: Int, toPosition: Int) {
        // If either index is out of range, the call does nothing; for example, with 3 items,
        // moving 1 to 3 is ignored.
        if (fromPosition !in data.indices || toPosition !in data.indices) return
        // The item is removed and then inserted at toPosition, so moving 0 to 2 in [A,B,C] gives
        // [B,C,A]. That matches what notifyItemMoved reports.
        val item = data.removeAt(fromPosition)
        data.add(toPosition, item)
        notifyItemMoved(fromPosition, toPosition)
    }

    fun replaceItems(order: List<VirtualKeyType>) {
        data.clear()
        data.addAll(order)
        notifyDataSetChanged()
    }

    /**
     * The selected row gets a light grey background, and deselecting it restores a transparent
     * one.
     */
    fun setDragging(holder: BaseViewHolder, selected: Boolean) {
        holder.getView<RTextView>(R.id.tv_virtual_key_order)
            .helper
            .setBackgroundColorNormal(if (selected) Color.parseColor("#F8F8F8") else Color.TRANSPARENT)
    }
}
