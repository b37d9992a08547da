package com.ld.yunphone.fragment

import android.view.View

import toast.showToast

class ShowListErrorToast(
        private val fragment: BackupDataFragment
) : (Int?, String?) -> Unit {
    /**
     * A failed later page keeps the rows and marks load-more failed, so a tap asks for that page
     * again; any other list error shows the empty view. A null message skips the toast.
     */
    override fun invoke(code: Int?, msg: String?) {
        if (fragment.adapter.loadMoreModule.isLoading) {
            if (fragment.viewModel.backupCurrent > 1) fragment.viewModel.backupCurrent--
            fragment.adapter.loadMoreModule.loadMoreFail()
        } else {
            fragment.binding.emptyScrollView.visibility = View.VISIBLE
        }
        msg?.showToast()
    }
}
