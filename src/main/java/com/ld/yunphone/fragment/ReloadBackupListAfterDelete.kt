/*
 * After a backup is deleted, reloads the fragment's list, passing true.
 */
package com.ld.yunphone.fragment

class ReloadBackupListAfterDelete(
        private val fragment: BackupDataFragment
) : () -> Unit {
    override fun invoke() {
        fragment.getBackupList(true)
    }
}
