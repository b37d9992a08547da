/*
 * Stores a successful device list response on the activity and derives two global counts from its
 * records: all devices, and those with active rentals.
 */
package com.ld.xdcloudphone.ui.activity

import com.ld.lib_base.application.BaseApplication
import com.ld.lib_base.utils.LogUtils
import com.ld.lib_common.bean.PhoneRsp
import com.ld.lib_common.utils.RentTimeUtils
import event.EventBuilder

internal class PhoneListSuccessHandler(private val activity: HomeActivity) : (PhoneRsp?) -> Unit {
    override fun invoke(payload: PhoneRsp?) {
        val phones = payload?.records
        LogUtils.error(activity.logTag(), "所有设备总数量为: " + phones?.size)
        // Stored before the null check, so a response without records still replaces the previous
        // one.
        activity.setPhoneRsp(payload)
        // A null records list zeroes both counters and returns without posting the event.
        if (phones == null) {
            BaseApplication.totalPhoneNumber = 0
            BaseApplication.totalOwnPhoneNumber = 0
            return
        }

        BaseApplication.totalPhoneNumber = phones.size
        // Devices whose rental has not yet expired
        BaseApplication.totalOwnPhoneNumber = phones.count { !RentTimeUtils.isExpired(it.borrowEndTime) }
        // Posted only when records exist; for example 5 devices with 2 expired give total 5 and
        // own 3, and the event carries 5.
        EventBuilder.instance().post(81, BaseApplication.totalPhoneNumber)
    }
}
