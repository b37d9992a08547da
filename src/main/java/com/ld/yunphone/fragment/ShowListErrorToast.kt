package com.ld.yunphone.fragment

import android.view.View

import toast.showToast

class ShowListErrorToast(
        private val fragment: BackupDataFragment
) : (Int?, String?) -> Unit {
    /**
     * Any list error shows the empty view. A null message skips the toast.
     */
    override fun invoke(code: Int?, msg: String?) {
        fragment.binding.emptyScrollView.visibility = View.VISIBLE
        msg?.showToast()
    }
}
