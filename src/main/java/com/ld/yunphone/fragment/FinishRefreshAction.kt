/*
 * Stops the pull-to-refresh indicator on the fragment's refresh layout.
 */
package com.ld.yunphone.fragment

class FinishRefreshAction(
        private val fragment: BackupDataFragment
) : () -> Unit {
    override fun invoke() {
        fragment.binding.rfRefresh.finishRefresh()
    }
}
