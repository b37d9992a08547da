package com.ld.yunphone.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.yunphone.R
import com.ld.yunphone.bean.CloudMessageAppBean

/**
 * Apps found on the chosen cloud phones: name (or the package when the device gave no name),
 * package and a check mark.
 */
class CloudMessageAppAdapter :
    BaseQuickAdapter<CloudMessageAppBean, BaseViewHolder>(R.layout.item_cloud_message_app) {

    override fun convert(holder: BaseViewHolder, item: CloudMessageAppBean) {
        holder.setText(R.id.app_name, item.appName?.takeIf { it.isNotBlank() } ?: item.packageName)
        holder.setText(R.id.package_name, item.packageName)
        holder.getView<ImageView>(R.id.app_check).isSelected = item.selected
    }
}
