/*
 * When device cloning starts, shows a toast with how many devices are cloning, posts an event with
 * codes 44 and 0, then closes the hosting activity.
 */
package com.ld.yunphone.fragment

import event.EventBuilder

import com.ld.lib_base.utils.ToastUtils2
import com.ld.yunphone.R
import com.ld.yunphone.bean.DeviceCloneBean

class DeviceCloneStartedCallback(
        private val fragment: BackupDataFragment
) : (List<DeviceCloneBean>?) -> Unit {
    override fun invoke(data: List<DeviceCloneBean>?) {
        ToastUtils2.showShort(fragment.getString(R.string.yun_phone_toast_device_cloning, data?.size))
        EventBuilder.getInstance().post(44, 0)
        fragment.requireActivity().finish()
    }
}
