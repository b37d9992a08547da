/*
 * Binds each selected device to one row of the detail list. The icon comes from CacheUtils and the
 * note from DeviceInfoUtils, and the id and end time go straight into the row's text views.
 */
package com.ld.lib_common.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.lib_common.R
import com.ld.lib_common.bean.PhoneRsp
import com.ld.lib_common.utils.CacheUtils
import com.ld.lib_common.utils.DeviceInfoUtils

/**
 * Rows of the selected-devices detail popup: icon, note, id and remaining time of each device.
 */
class DeviceDetailsAdapter :
    BaseQuickAdapter<PhoneRsp.RecordsBean, BaseViewHolder>(R.layout.item_device_details) {

    override fun convert(holder: BaseViewHolder, item: PhoneRsp.RecordsBean) {
        CacheUtils.setDeviceIcon(item, holder.getView<ImageView>(R.id.iv_device_type))
        holder.setText(R.id.tv_device_alias, DeviceInfoUtils.getDeviceNote(item))
        // The device id is shown through toString().
        holder.setText(R.id.tv_device_id, item.deviceId.toString())
        // When formatDeviceEndTime is null, the row shows empty text instead of "null".
        holder.setText(R.id.tv_remain_time, item.formatDeviceEndTime ?: "")
    }
}
