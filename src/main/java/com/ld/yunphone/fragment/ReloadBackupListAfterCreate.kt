/*
 * After a backup is created, reloads the fragment's list, passing true.
 */
package com.ld.yunphone.fragment

class ReloadBackupListAfterCreate(
        private val fragment: BackupDataFragment
) : () -> Unit {
    override fun invoke() {
        fragment.getBackupList(true)
    }
}
