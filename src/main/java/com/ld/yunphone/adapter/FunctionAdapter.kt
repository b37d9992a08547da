package com.ld.yunphone.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.yunphone.R
import com.ld.yunphone.bean.FunctionBean

/**
 * Grid of batch operations: each cell is one text view with the operation's icon above its label.
 */
class FunctionAdapter(data: MutableList<FunctionBean>) :
    BaseQuickAdapter<FunctionBean, BaseViewHolder>(R.layout.yun_phone_function_adapter, data) {

    override fun convert(holder: BaseViewHolder, item: FunctionBean) {
        val textView = holder.getView<TextView>(R.id.tv_function)
        textView.text = item.title
        item.drawable?.let { it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight) }
        textView.setCompoundDrawables(null, item.drawable, null, null)
    }
}
