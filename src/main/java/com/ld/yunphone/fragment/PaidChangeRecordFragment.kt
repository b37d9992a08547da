/*
 * Shows a paged list of paid device-change records with pull-to-refresh, load-more, copying a
 * record id and opening a record's detail screen. initData and onRetryBtnClick request page one
 * through requestRecords, which asks the view model for data. The result comes back through
 * paidRecordsLiveData, and its success, error, empty and complete branches set the adapter list,
 * the load-more footer and the shown page state. The fragment reads mModel.currentPage and writes
 * mModel.totalPages from each successful response.
 */
package com.ld.yunphone.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import callback.ProgressLayoutCallBack
import com.ld.lib_base.ui.ViewBindingFragment
import com.ld.lib_common.utils.ClipboardUtils
import com.ld.yunphone.R
import com.ld.yunphone.adapter.PaidChangeRecordAdapter
import com.ld.yunphone.databinding.FragChangeRecordListBinding
import com.ld.yunphone.viewmodel.ChangeDeviceRecordViewModel
import router.Router

class PaidChangeRecordFragment :
    ViewBindingFragment<ChangeDeviceRecordViewModel, FragChangeRecordListBinding>(
        FragChangeRecordListBinding::inflate
    ), ProgressLayoutCallBack {

    private val recordAdapter = PaidChangeRecordAdapter()

    override fun initView(savedInstanceState: Bundle?) {
        setupRecyclerView()
        initListener()
    }

    private fun setupRecyclerView() {
        bindProgressLayout(binding.progressLayout, this)
        binding.recordsView.layoutManager = LinearLayoutManager(requireContext())
        binding.recordsView.adapter = recordAdapter
    }

    private fun initListener() {
        binding.refreshLayout.setOnRefreshListener {
            // Load-more is switched off during a refresh so a footer request cannot overlap the
            // page-one reload; onSuccess and onComplete switch it back on.
            recordAdapter.loadMoreModule.isEnableLoadMore = false
            requestRecords(true)
        }
        recordAdapter.loadMoreModule.setOnLoadMoreListener { requestRecords(false) }
        recordAdapter.setOnItemChildClickListener { _, view, position ->
            val item = recordAdapter.data.getOrNull(position) ?: return@setOnItemChildClickListener
            if (view.id == R.id.iv_copy) {
                // A record with a null id copies an empty string.
                ClipboardUtils.copyText(requireContext(), item.id ?: "")
            } else if (view.id == R.id.ll_detail) {
                val orderId = item.id
                // A record without an order id has no detail screen to open, so the click is
                // ignored.
                if (orderId.isNullOrEmpty()) return@setOnItemChildClickListener

                Router.getInstance().build("/module_yun_phone/change_device_detail")
                    .withString("change_device_detail_order_id", orderId)
                    .withInt("change_device_detail_replace_num", item.num)
                    .navigation(requireContext())
            }
        }
    }

    override fun initViewObservable() {
        mModel.paidRecordsLiveData.observeState(this) {
            onSuccess { response ->
                val data = response?.records ?: emptyList()
                // A missing response counts as one page, so the next load-more stops in
                // requestRecords without a request.
                mModel.totalPages = response?.pages ?: 1

                // Page one replaces the list, and later pages are appended to it.
                if (mModel.currentPage == 1) {
                    recordAdapter.setList(data)
                } else if (data.isNotEmpty()) {
                    recordAdapter.addData(data)
                }

                // 更新 LoadMore 状态
                if (data.isEmpty()) {
                    if (mModel.currentPage == 1) {
                        showEmpty()
                    } else {
                        recordAdapter.loadMoreModule.loadMoreEnd(true)
                    }
                } else {
                    // Example: with totalPages 3, page 2 completes normally so the footer can ask
                    // again, while page 3 ends the list.
                    if (mModel.currentPage < mModel.totalPages) {
                        recordAdapter.loadMoreModule.loadMoreComplete()
                    } else {
                        recordAdapter.loadMoreModule.loadMoreEnd(true)
                    }
                }

                if (data.isNotEmpty()) {
                    showContent()
                }

                recordAdapter.loadMoreModule.isEnableLoadMore = true
            }

            onError { _, errorMsg ->
                if (recordAdapter.loadMoreModule.isLoading) {
                    // The failed page is asked for again on retry, not skipped.
                    if (mModel.currentPage > 1) mModel.currentPage--
                    recordAdapter.loadMoreModule.loadMoreFail()
                }
                // This runs for both refresh and load-more failures, and the counter goes back
                // only for a load-more.
                showError(errorMsg)
            }

            onEmpty {
                // An empty first page clears any old rows, while an empty later page keeps the
                // rows already shown.
                if (mModel.currentPage == 1) {
                    recordAdapter.setList(null)
                    showEmpty()
                } else {
                    recordAdapter.loadMoreModule.loadMoreEnd(true)
                    showContent()
                }
            }

            onComplete {
                // The refresh spinner stops whatever the outcome.
                binding.refreshLayout.finishRefresh()
                recordAdapter.loadMoreModule.isEnableLoadMore = true
            }
        }
    }

    override fun initData() {
        showLoading()
        requestRecords(true)
    }

    /**
     * Example: with currentPage 3 and totalPages 3, a load-more ends the footer and sends no
     * request, but a refresh always requests.
     */
    private fun requestRecords(isRefresh: Boolean) {
        // Loading more past the last page only closes the load-more footer
        if (!isRefresh && mModel.currentPage >= mModel.totalPages) {
            recordAdapter.loadMoreModule.loadMoreEnd(true)
            return
        }
        mModel.getPaidRecords(isRefresh)
    }

    override fun onRetryBtnClick() {
        // Retry always reloads from page one, whatever page failed.
        showLoading()
        requestRecords(true)
    }
}
