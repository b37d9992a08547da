package com.ld.yunphone.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.lib_common.utils.CacheUtils
import com.ld.yunphone.R
import com.ld.yunphone.bean.NewCardTypeBean

/** The grid of card types the devices can be changed to (ChangeDeviceAdapter's new-device row); one is picked. */
class NewCardTypeAdapter(data: MutableList<NewCardTypeBean>?) :
    BaseQuickAdapter<NewCardTypeBean, BaseViewHolder>(R.layout.adapter_new_card_type_item, data) {

    override fun convert(holder: BaseViewHolder, item: NewCardTypeBean) {
        CacheUtils.setCardTypeIcon(item.cardType?.toIntOrNull() ?: 0, holder.getView(R.id.iv_card_type))
        holder.setText(R.id.tv_new_card_type_android_os, item.name)
            .setVisible(R.id.iv_checked, item.isSelect)
        holder.getView<android.view.View>(R.id.fl_new_card_type).isSelected = item.isSelect
    }

    /** The picked card type, null while none is picked. */
    fun getSelectedCardType(): String? = data.firstOrNull { it.isSelect }?.cardType
}
