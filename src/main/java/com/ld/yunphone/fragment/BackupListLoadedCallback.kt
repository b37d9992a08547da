/*
 * Applies one loaded page of backup records to the fragment's list, empty view and load-more
 * state, using the page fields on its view model.
 */
package com.ld.yunphone.fragment

import android.view.View

import com.ld.yunphone.bean.BackupDataList

class BackupListLoadedCallback(private val fragment: BackupDataFragment) : (BackupDataList?) -> Unit {
    override fun invoke(data: BackupDataList?) {
        if (data != null && data.records?.isNotEmpty() == true) {
            fragment.binding.emptyScrollView.visibility = View.GONE
            val totalPage = data.pages
            // A null page count keeps the earlier total.
            fragment.viewModel.backupDataTotalPages = (totalPage
                    ?: fragment.viewModel.backupDataTotalPages)
            // Page 1 replaces the rows, and later pages append.
            if (fragment.viewModel.backupCurrent == 1) {
                fragment.adapter.setList(data.records)
            } else {
                fragment.adapter.addData(data.records)
            }
            // With pages 3, page 2 completes loading and page 3 ends it; a null count ends it.
            if (fragment.viewModel.backupCurrent < (data.pages ?: 1)) {
                fragment.adapter.loadMoreModule.loadMoreComplete()
            } else {
                fragment.adapter.loadMoreModule.loadMoreEnd(true)
            }
            fragment.finishLoad()
        } else {
            // An empty later page keeps the rows already shown.
            if (fragment.viewModel.backupCurrent == 1) {
                fragment.adapter.setList(null)
                fragment.binding.emptyScrollView.visibility = View.VISIBLE
            }
            fragment.adapter.loadMoreModule.loadMoreEnd(true)
            fragment.finishLoad()
        }
    }
}
