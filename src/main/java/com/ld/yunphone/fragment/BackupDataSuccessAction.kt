/*
 * Shows a short toast with a string resource that is looked up through the held fragment each time
 * this is invoked.
 */
package com.ld.yunphone.fragment

import com.ld.lib_base.utils.ToastUtils2
import com.ld.yunphone.R

/**
 * 備份資料 - 成功 Toast（需持有 fragment 做 getString）
 */
class BackupDataSuccessAction(private val fragment: BackupDataFragment) : () -> Unit {
    override fun invoke() {
        ToastUtils2.showShort(fragment.getString(R.string.yun_phone_no_device_cloning_succeeded))
    }
}
