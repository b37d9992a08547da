/*
 * On a created backup, logs under the fragment's tag and posts an event with codes 11 and 8.
 */
package com.ld.yunphone.fragment

import event.EventBuilder

import com.ld.lib_base.utils.LogUtils

class CreateBackupSuccessCallback(
        private val fragment: BackupDataFragment
) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        LogUtils.error(fragment.TAG, "create backup data success")
        EventBuilder.getInstance().post(11, 8)
    }
}
