/*
 * After a backup is renamed, reloads the fragment's list, passing true.
 */
package com.ld.yunphone.fragment

class ReloadBackupListAfterRename(
        private val fragment: BackupDataFragment
) : () -> Unit {
    override fun invoke() {
        fragment.getBackupList(true)
    }
}
