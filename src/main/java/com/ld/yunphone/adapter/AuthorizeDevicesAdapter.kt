/*
 * Shows authorized devices as selectable rows with time and policy text, and answers batch
 * questions about the rows the user has ticked. Selection lives in each item's isSelect flag.
 * selectAll writes that flag, while the counting, id and minimum-time helpers read it from the
 * current data, so they reflect whatever was last toggled. Time strings are turned into
 * milliseconds with TimeUtils before any arithmetic.
 */
package com.ld.yunphone.adapter

import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.lib_common.bean.AuthorizeDetailsRsp
import com.ld.lib_common.utils.CacheUtils
import com.ld.lib_common.utils.DateUtils
import com.ld.lib_common.utils.DeviceInfoUtils
import com.ld.yunphone.R
import android.widget.CheckBox

class AuthorizeDevicesAdapter :
    BaseQuickAdapter<AuthorizeDetailsRsp, BaseViewHolder>(R.layout.item_authorize_device) {

    companion object {
        /**
         * Start value for the minimum searches, returned unchanged when no item is selected.
         */
        const val max_int = Int.MAX_VALUE
        const val CAN_REPLACE_SUPPORT = 1
    }

    override fun convert(holder: BaseViewHolder, item: AuthorizeDetailsRsp) {
        bindItem(holder, item)
    }

    private fun bindItem(holder: BaseViewHolder, item: AuthorizeDetailsRsp) {
        CacheUtils.loadDeviceIcon(
            item.cardType,
            item.deviceIcon,
            holder.getView(R.id.iv_auth_device_icon)
        )
        val checkbox = holder.getView<CheckBox>(R.id.cb_check)
        checkbox.isChecked = item.isSelect
        holder.setText(
            R.id.tv_auth_device_name, DeviceInfoUtils.getDeviceNoteOrDefault(
                item.note, item.alias, item.deviceId
            )
        )
        // Type 1 shows the uid; every other type shows the borrower's phone.
        if (item.type != 1) {
            holder.setText(
                R.id.tv_authorized_uid, item.borrowerPhone
            )
        } else {
            holder.setText(
                R.id.tv_authorized_uid, item.uid
            )
        }
        holder.setText(R.id.tv_auth_start_time, item.startTime)
        holder.setText(R.id.tv_auth_end_time, item.endTime)
        holder.setText(R.id.tv_auth_device_id, item.deviceId.toString())
        holder.setText(
            R.id.tv_auth_replace_policy, context.getString(
                if ((item.canReplace ?: CAN_REPLACE_SUPPORT) == CAN_REPLACE_SUPPORT) R.string.yun_phone_replace_policy_support else R.string.yun_phone_replace_policy_unsupported
            )
        )
        // The reset policy reuses the same constant and the same support or unsupported strings as
        // the replace policy.
        holder.setText(
            R.id.tv_auth_reset_policy, context.getString(
                if ((item.canReset ?: CAN_REPLACE_SUPPORT) == CAN_REPLACE_SUPPORT) R.string.yun_phone_replace_policy_support else R.string.yun_phone_replace_policy_unsupported
            )
        )
        holder.setText(
            R.id.tv_auth_total_time,
            calculateAuthorizeTotalMinutes(
                item.startTime, item.endTime
            )?.let { DateUtils.formatDuration(it, context) }
                ?: context.getString(R.string.yun_phone_authorize_total_time_unavailable)
        )
        holder.setText(R.id.tv_auth_remain_time, getAuthorizeRemainTime(item))
    }

    /**
     * 计算授权总时长的分钟数，时间缺失、解析失败或不为正时返回 null。
     */
    private fun calculateAuthorizeTotalMinutes(startTime: String?, endTime: String?): Long? {
        if (startTime.isNullOrEmpty() || endTime.isNullOrEmpty()) {
            return null
        }
        return runCatching {
            val startTimeStamp = TimeUtils.string2Millis(startTime)
            val endTimeStamp = TimeUtils.string2Millis(endTime)
            // Integer division drops partial minutes, so a span from 10:00:00 to 12:30:45 gives
            // 150.
            val totalMinutes = (endTimeStamp - startTimeStamp) / 60000
            totalMinutes.takeIf { it > 0 }
        }.getOrNull()
    }

    /**
     * 全选
     */
    fun selectAll(selectAll: Boolean) {
        data.forEach {
            it.isSelect = selectAll
        }
        // Passing the same list back makes the adapter rebind every row, so each checkbox shows
        // the new state.
        setList(data)
    }

    /**
     * 选中的条目数
     */
    fun getSelectNumber(): Int {
        var number = 0
        data.forEach {
            if (it.isSelect) {
                number++
            }
        }
        return number
    }

    /**
     * 获取选中的设备id
     */
    fun getSelectDeviceIds(): List<Int> {
        val deviceIds = mutableListOf<Int>()
        data.forEach {
            if (it.isSelect) {
                deviceIds.add(it.deviceId)
            }
        }
        return deviceIds
    }

    /**
     * 获取选中的设备
     */
    fun getSelectDevices(): List<AuthorizeDetailsRsp> {
        val devices = mutableListOf<AuthorizeDetailsRsp>()
        data.forEach {
            if (it.isSelect) {
                devices.add(it)
            }
        }
        return devices
    }

    /**
     * 选中设备从授权结束时间到到期时间的小时数的最小值
     */
    fun getMaxAddTime(): Int {
        var minAddTime = max_int
        data.forEach {
            if (it.isSelect) {
                val endTime = TimeUtils.string2Millis(it.endTime)
                val expireTime = TimeUtils.string2Millis(it.expireTime)
                // Despite the variable name, this is whole hours between the end time and the
                // expire time, truncated; an expire time 50.5 hours after the end time gives 50.
                val minutesLeft = ((expireTime - endTime) / 1000 / 60 / 60).toInt()
                if (minutesLeft < minAddTime) {
                    minAddTime = minutesLeft
                }
            }
        }
        return minAddTime
    }

    /**
     * 选中设备最小剩余时间（小时）
     */
    fun getMinRemainTime(): Int {
        var minRemainTime = max_int
        data.forEach {
            if (it.isSelect) {
                // Counts from now to expireTime, so an expiry in the past gives zero or a negative
                // value, and 30 minutes left truncates to 0 hours.
                val expireTime = TimeUtils.string2Millis(it.expireTime) - System.currentTimeMillis()
                val minutesLeft = (expireTime / 1000 / 60 / 60).toInt()
                if (minutesLeft < minRemainTime) {
                    minRemainTime = minutesLeft
                }
            }
        }
        return minRemainTime
    }

    /**
     * 是否全选
     */
    fun isSelectAll(): Boolean {
        // An empty list never counts as all selected, even though zero selected equals zero items.
        return data.isNotEmpty() && getSelectNumber() == data.size
    }

    /**
     * 计算授权设备可用剩余时间，不让倒计时变负数。
     */
    private fun getAuthorizeRemainTime(item: AuthorizeDetailsRsp): String {
        // Measured against endTime rather than expireTime; 59 seconds left becomes 0 minutes and
        // shows the expired text.
        val remainMinutes = (
            (TimeUtils.string2Millis(item.endTime) - System.currentTimeMillis()) / 1000 / 60
        ).coerceAtLeast(0L)
        return if (remainMinutes > 0) {
            DateUtils.formatDuration(remainMinutes, context)
        } else {
            context.getString(R.string.yun_phone_authorize_expired)
        }
    }
}
