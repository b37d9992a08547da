/*
 * Binds clone records to list rows, with load-more support, and registers only the delete view for
 * child-click dispatch. convert builds a title by inserting the target device's "name(id)" into a
 * string resource. It also sets a source-device label, the creation time and the size, then picks
 * the status icon from status.
 */
package com.ld.yunphone.adapter

import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.lib_base.utils.ResUtils
import com.ld.lib_common.utils.CacheUtils
import com.ld.yunphone.R
import com.ld.yunphone.bean.CloneRecordBean

/**
 * 克隆记录适配器
 */
class CloneRecordAdapter :
    BaseQuickAdapter<CloneRecordBean, BaseViewHolder>(R.layout.yun_phone_item_clone_record,null), LoadMoreModule {
    init {
        // 点击事件
        addChildClickViewIds(R.id.tv_delete)
    }

    /**
     * 绑定克隆记录项
     */
    override fun convert(holder: BaseViewHolder, item: CloneRecordBean) {
        // For a target named A with id 7, the resource receives "A(7)" as its argument.
        holder.setText(R.id.tv_clone_name, ResUtils.getString(R.string.yun_phone_clone_record_name,"${item.targetDeviceName}(${item.targetDeviceId})"))
        // The prefix is empty when cardType is null.
        holder.setText(R.id.tv_device_name, "${item.cardType?.let { CacheUtils.getCardTypeName(it) } ?: ""}${item.deviceName}(${item.deviceId})")
        holder.setText(R.id.tv_clone_time, item.ctime)
        // 大小以 KB 为单位，转换为字节后格式化
        holder.setText(R.id.tv_data_size, item.sizeBytes?.let { ConvertUtils.byte2FitMemorySize(it.toLong() * 1024) })

        // status   0、1 进行中 2 成功 其他 失败
        when(item.status){
            // Every branch sets an image, so a recycled holder never shows a stale status icon.
            0,1->{
                holder.setImageResource(R.id.iv_status, R.mipmap.yun_phone_ic_clone_in_progress)
            }
            2->{
                holder.setImageResource(R.id.iv_status, R.mipmap.yun_phone_ic_clone_succeeded)
            }
            else->{
                holder.setImageResource(R.id.iv_status, R.mipmap.yun_phone_ic_clone_failed)

            }
        }
    }
}
