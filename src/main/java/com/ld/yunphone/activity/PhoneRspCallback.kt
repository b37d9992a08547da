/*
 * Function object that passes a PhoneRsp, which may be null, unchanged to the activity's
 * handleRsp.
 */
package com.ld.yunphone.activity

import com.ld.lib_common.bean.PhoneRsp

internal class PhoneRspCallback(private val activity: SelectChangeSystemDeviceActivity) : (PhoneRsp?) -> Unit {
    override fun invoke(p1: PhoneRsp?) {
        activity.handleRsp(p1)
    }
}
