/*
 * Empties the fragment adapter's list by passing null to setList.
 */
package com.ld.yunphone.fragment

/**
 * 備份資料 - 清空列表
 */
class BackupDataClearAction(private val fragment: BackupDataFragment) : () -> Unit {
    override fun invoke() {
        fragment.adapter.setList(null)
    }
}
