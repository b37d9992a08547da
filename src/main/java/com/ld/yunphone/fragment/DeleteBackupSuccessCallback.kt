/*
 * On a deleted backup, logs under the fragment's tag and ignores the result data.
 */
package com.ld.yunphone.fragment

import com.ld.lib_base.utils.LogUtils

class DeleteBackupSuccessCallback(
        private val fragment: BackupDataFragment
) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        LogUtils.error(fragment.TAG, "delete backup success")
    }
}
