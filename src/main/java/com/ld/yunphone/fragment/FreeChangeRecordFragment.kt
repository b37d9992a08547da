/*
 * Shows a paged list of free change records, with pull-to-refresh and load-more. Both gestures and
 * the retry button go through requestRecords, which asks the view model for a page. The view
 * model's currentPage and totalPages are shared state: this fragment reads them before each
 * request and sets or rolls them back in the observer. The observer then either replaces or
 * appends adapter rows and sets the load-more footer to complete, end or fail.
 */
package com.ld.yunphone.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.ld.lib_base.ui.ViewBindingFragment
import com.ld.progress.progressactivity.callback.ProgressLayoutCallBack
import com.ld.yunphone.adapter.FreeChangeRecordAdapter
import com.ld.yunphone.databinding.FragChangeRecordListBinding
import com.ld.yunphone.viewmodel.ChangeDeviceRecordViewModel

class FreeChangeRecordFragment :
    ViewBindingFragment<ChangeDeviceRecordViewModel, FragChangeRecordListBinding>(
        FragChangeRecordListBinding::inflate
    ),
    ProgressLayoutCallBack {

    private val recordAdapter = FreeChangeRecordAdapter()

    override fun initView(savedInstanceState: Bundle?) {
        initConfig()
        initListener()
    }

    private fun initConfig() {
        bindProgressLayout(binding.progressLayout, this)
        binding.recordsView.layoutManager = LinearLayoutManager(requireContext())
        binding.recordsView.adapter = recordAdapter
    }

    private fun initListener() {
        binding.refreshLayout.setOnRefreshListener {
            // Load-more is switched off while a refresh runs so both requests don't overlap; the
            // observer switches it back on.
            recordAdapter.loadMoreModule.isEnableLoadMore = false
            requestRecords(isRefresh = true)
        }
        recordAdapter.loadMoreModule.setOnLoadMoreListener {
            requestRecords(isRefresh = false)
        }
    }

    override fun initViewObservable() {
        mModel.freeRecordsLiveData.observeState(this) {
            onSuccess { page ->
                val list = page?.records ?: emptyList()
                // Missing page info counts as one page, so a later load-more stops at once.
                mModel.totalPages = page?.pages ?: 1
                if (mModel.currentPage == 1) {
                    recordAdapter.setList(list)
                } else {
                    if (list.isNotEmpty()) recordAdapter.addData(list)
                }

                when {
                    list.isEmpty() -> {
                        if (mModel.currentPage == 1) {
                            showEmpty()
                        } else {
                            recordAdapter.loadMoreModule.loadMoreEnd(true)
                        }
                    }

                    // Example: at page 2 of 3, load-more stays open; at page 3 of 3, the footer
                    // shows the end.
                    mModel.currentPage < mModel.totalPages -> recordAdapter.loadMoreModule.loadMoreComplete()
                    else -> recordAdapter.loadMoreModule.loadMoreEnd(true)
                }

                // The loading view is hidden only when rows arrived, so an empty first page keeps
                // the state set by showEmpty.
                if (list.isNotEmpty()) hideLoading()
                recordAdapter.loadMoreModule.isEnableLoadMore = true
            }
            onFailure { _, msg ->
                showErrorMessage(msg)
                // The failed page is asked for again on retry, not skipped.
                if (mModel.currentPage > 1) {
                    // Only load-more failures roll back, so a failed first page leaves currentPage
                    // at 1.
                    mModel.currentPage--
                    recordAdapter.loadMoreModule.loadMoreFail()
                }
            }
            onEmpty {
                if (mModel.currentPage == 1) {
                    recordAdapter.setList(null)
                    showEmpty()
                } else {
                    recordAdapter.loadMoreModule.loadMoreEnd(true)
                    hideLoading()
                }
            }
            // This ends the pull-to-refresh spinner and re-enables the load-more that was switched
            // off when the refresh started.
            onFinally {
                binding.refreshLayout.finishRefresh()
                recordAdapter.loadMoreModule.isEnableLoadMore = true
            }
        }
    }

    override fun initData() {
        showLoading()
        requestRecords(isRefresh = true)
    }

    private fun requestRecords(isRefresh: Boolean) {
        // A load-more past the last page is ended here without a request, while a refresh always
        // goes through.
        if (!isRefresh && mModel.currentPage >= mModel.totalPages) {
            recordAdapter.loadMoreModule.loadMoreEnd(true)
            return
        }
        mModel.getFreeRecords(isRefresh)
    }

    override fun onRetryBtnClick() {
        showLoading()
        requestRecords(isRefresh = true)
    }
}
