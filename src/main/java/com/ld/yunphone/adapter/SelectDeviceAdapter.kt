/*
 * Switch-device list that stores its selection in each record's isSelected flag. selectPosition
 * and setSelectDeviceId both rewrite every flag and then refresh the whole list. convert only
 * reads the flag back.
 */
package com.ld.yunphone.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.lib_common.bean.PhoneRsp
import com.ld.lib_common.utils.CacheUtils
import com.ld.lib_common.utils.DeviceInfoUtils
import com.ld.yunphone.R
import com.ld.yunphone.databinding.YunPhoneSelectDeviceItemBinding

/**
 * 切换设备弹框的列表视图：机型图标、名称、ID、安卓版本，选中的一台打勾
 */
class SelectDeviceAdapter :
    BaseQuickAdapter<PhoneRsp.RecordsBean, BaseViewHolder>(R.layout.yun_phone_select_device_item) {

    /** Index of the checked row (the records' isSelected flag); 0 when none is checked. */
    var selectPosition: Int
        get() = data.indexOfFirst { it.isSelected }.coerceAtLeast(0)
        set(value) {
            // A valid index leaves exactly one row checked. An index outside the list clears every
            // row.
            data.forEachIndexed { index, item -> item.isSelected = index == value }
            notifyDataSetChanged()
        }

    /** Checks the row of deviceId; none is checked when no row has it. */
    fun setSelectDeviceId(deviceId: Int) {
        // If several records share the id, all of them end up checked.
        data.forEach { it.isSelected = it.deviceId == deviceId }
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: PhoneRsp.RecordsBean) {
        // The view binding is bound again on each convert, from the holder's item view.
        val binding = YunPhoneSelectDeviceItemBinding.bind(holder.itemView)
        CacheUtils.setDeviceTypeIcon(item, binding.ivType)
        binding.tvName.text = DeviceInfoUtils.getDeviceNote(item)
        binding.tvDeviceId.text = item.deviceId.toString()
        // cardType is converted to its string form before the Android version lookup.
        binding.tvAndroidVersion.text = CacheUtils.getAndroidVersion(item.cardType.toString())
        binding.checkBox.isChecked = item.isSelected
        binding.clDevice.isSelected = item.isSelected
    }
}
