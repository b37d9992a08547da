/*
 * Binds backup records to list rows, with load-more support, and registers three child views so
 * that taps on them reach the adapter's child-click listener. convert fills in the name, device
 * label, time and size. It then uses status to pick which action buttons and which status icon
 * appear. Status 0 or 1 shows the waiting indicator and hides delete and clone. Status 2 hides the
 * indicator and offers both actions. Any other status offers only delete.
 */
package com.ld.yunphone.adapter

import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.lib_common.utils.CacheUtils
import com.ld.yunphone.R
import com.ld.yunphone.bean.BackupDataBean

/**
 * 备份数据列表适配器
 */
class BackupDataAdapter :
    BaseQuickAdapter<BackupDataBean, BaseViewHolder>(R.layout.yun_phone_item_backup,null), LoadMoreModule {
    init {
        // 点击事件
        addChildClickViewIds(R.id.iv_edit_name)
        addChildClickViewIds(R.id.tv_delete)
        addChildClickViewIds(R.id.tv_clone)
    }

    /**
     * 绑定备份数据项
     */
    override fun convert(holder: BaseViewHolder, item: BackupDataBean) {
        holder.setText(R.id.tv_backup_name, item.name)
        // The card type name is a prefix that becomes empty when cardType is null, so the label
        // shows just "name(id)".
        holder.setText(R.id.tv_device_name, "${item.cardType?.let { CacheUtils.getCardTypeName(it) } ?: ""}${item.deviceName}(${item.deviceId})")
        holder.setText(R.id.tv_backup_time, item.ctime)
        // 大小以 KB 为单位，转换为字节后格式化
        holder.setText(R.id.tv_data_size, item.sizeBytes?.let { ConvertUtils.byte2FitMemorySize(it.toLong() * 1024) })
        // 显示操作按钮
        when (item.status) {
            // Each branch sets all four views because holders are recycled, and a view left
            // untouched would keep its visibility from the row bound before.
            0, 1 -> {
                holder.setVisible(R.id.iv_status, true)
                holder.setVisible(R.id.tv_wait_for_backup, true)
                holder.setGone(R.id.tv_delete, true)
                holder.setGone(R.id.tv_clone, true)
            }

            2 -> {
                holder.setGone(R.id.iv_status, true)
                holder.setGone(R.id.tv_wait_for_backup, true)
                holder.setVisible(R.id.tv_delete, true)
                holder.setVisible(R.id.tv_clone, true)
            }

            else -> {
                holder.setGone(R.id.iv_status, true)
                holder.setGone(R.id.tv_wait_for_backup, true)
                holder.setVisible(R.id.tv_delete, true)
                holder.setGone(R.id.tv_clone, true)
            }
        }
        // The icon is set on every bind so that a recycled holder does not keep the previous row's
        // image.
        when(item.status){
            0,1,2->{
                holder.setImageResource(R.id.iv_status, R.mipmap.yun_phone_ic_backup_in_progress)
            }
            else->{
                holder.setImageResource(R.id.iv_status, R.mipmap.yun_phone_ic_backup_failed)

            }
        }
    }
}
