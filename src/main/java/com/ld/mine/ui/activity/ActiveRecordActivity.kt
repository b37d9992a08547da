/*
 * Shows a paged list of activity records with pull-to-refresh and scroll-triggered load-more. The
 * refresh listener, the load-more listener and initData each set viewModel.pageNum and then call
 * getActiveRecords. The observer in initViewObservable uses bean.current and bean.pages to decide
 * whether to replace or append the list and whether more pages remain.
 */
package com.ld.mine.ui.activity

import com.ld.mine.R
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.ld.lib_base.ui.ViewBindingActivity
import com.ld.lib_common.R as CommonR
import com.ld.mine.adapter.ActiveRecordAdapter
import com.ld.mine.databinding.MineActivityActiveRecordBinding
import com.ld.mine.viewmodel.ActiveRecordViewModel
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader

class ActiveRecordActivity :
    ViewBindingActivity<ActiveRecordViewModel, MineActivityActiveRecordBinding>(
        MineActivityActiveRecordBinding::inflate
    ) {

    private lateinit var activeRecordAdapter: ActiveRecordAdapter

    /**
     * initConfig must run first because it creates activeRecordAdapter, which initListener reads;
     * reversing the order would hit the uninitialized lateinit property.
     */
    override fun initView(savedInstanceState: Bundle?) {
        initConfig()
        initListener()
    }

    override fun initViewObservable() {
        viewModel.activeRecordBeanStateLiveData.observeState(this) {
            onSuccess { bean ->
                binding.refreshLayout.finishRefresh(true)
                if (bean == null) {
                    activeRecordAdapter.loadMoreModule.loadMoreEnd()
                    activeRecordAdapter.setEmptyView(createEmptyView(CommonR.mipmap.common_ic_empty_record))
                    return@onSuccess
                }
                // No records on the last page: stop loading and show the empty view
                if (bean.records.isNullOrEmpty() && (bean.current ?: 1) >= (bean.pages ?: 0)) {
                    activeRecordAdapter.loadMoreModule.loadMoreEnd()
                    // When current is below 1 (for example 0 with pages 0), loading stops but no
                    // empty view is set.
                    if ((bean.current ?: 1) < 1) return@onSuccess
                    activeRecordAdapter.setEmptyView(createEmptyView(CommonR.mipmap.common_ic_empty_record))
                    return@onSuccess
                }
                // A missing current counts as page 1, so the first page replaces the list (as
                // after a refresh) and later pages are appended.
                if ((bean.current ?: 1) == 1) {
                    activeRecordAdapter.setList(bean.records)
                } else {
                    bean.records?.let { activeRecordAdapter.addData(it) }
                }
                // For example, current 3 with pages 3 ends load-more, while current 2 with pages 3
                // allows another request; a missing pages value counts as 0, so any page then ends
                // it.
                if ((bean.current ?: 1) >= (bean.pages ?: 0)) {
                    activeRecordAdapter.loadMoreModule.loadMoreEnd()
                } else {
                    activeRecordAdapter.loadMoreModule.loadMoreComplete()
                }
            }
            onComplete {
                binding.refreshLayout.finishRefresh(true)
                activeRecordAdapter.setEmptyView(createEmptyView(CommonR.mipmap.common_ic_empty_record))
                activeRecordAdapter.loadMoreModule.loadMoreEnd()
            }
            // Passing false to finishRefresh marks the refresh as failed, unlike the success and
            // complete paths.
            onFailed { _, message ->
                binding.refreshLayout.finishRefresh(false)
                activeRecordAdapter.setEmptyView(createEmptyView(CommonR.mipmap.common_ic_empty_record))
                activeRecordAdapter.loadMoreModule.loadMoreEnd()
                showErrorMessage(message)
            }
            onEmpty { showEmpty() }
        }
    }

    override fun initData() {
        showLoading()
        viewModel.pageNum = 1
        viewModel.getActiveRecords()
    }

    override fun initConfig() {
        binding.refreshLayout.setRefreshHeader(ClassicsHeader(this))
        binding.refreshLayout.setRefreshFooter(ClassicsFooter(this))
        binding.refreshLayout.setOnRefreshListener {
            // Turning off load-more keeps a next-page request from running while pageNum is reset
            // to 1.
            activeRecordAdapter.loadMoreModule.isEnableLoadMore = false
            viewModel.pageNum = 1
            viewModel.getActiveRecords()
        }
        activeRecordAdapter = ActiveRecordAdapter()
        activeRecordAdapter.loadMoreModule.isAutoLoadMore = true
        // Lets load-more fire even when the first page does not fill the screen.
        activeRecordAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = true
        binding.recordList.adapter = activeRecordAdapter
        binding.recordList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
    }

    override fun initListener() {
        binding.toolbar.setNavigationOnClickListener { finish() }
        activeRecordAdapter.loadMoreModule.setOnLoadMoreListener {
            viewModel.pageNum = viewModel.pageNum + 1
            viewModel.getActiveRecords()
        }
    }
}
