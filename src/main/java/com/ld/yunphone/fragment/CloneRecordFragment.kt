/*
 * Shows a paged list of clone records with pull-to-refresh, load-more and a per-row delete, all
 * through DataCloneViewModel. Before each query the fragment writes the page number into
 * cloneCurrent on the view model, and it reads cloneRecordsTotalPages to stop paging early. The
 * list observer then uses cloneCurrent to choose between replacing and appending rows. A delete
 * confirmed in the dialog calls deleteDeviceCloneRecord, and the list reloads from page one
 * whatever the result. Load-more is switched off while a refresh runs and switched back on when
 * any query finishes, so the two never overlap.
 */
package com.ld.yunphone.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ld.lib_base.ui.ViewBindingFragment
import com.ld.lib_base.utils.LogUtils
import com.ld.lib_common.ui.view.SelectDialog
import com.ld.progress.progressactivity.callback.ProgressLayoutCallBack
import com.ld.yunphone.R
import com.ld.yunphone.adapter.CloneRecordAdapter
import com.ld.yunphone.databinding.YunPhoneFragDeviceCloneBinding
import com.ld.yunphone.viewmodel.DataCloneViewModel
import com.ld.lib_base.utils.ToastUtils2 as ToastUtils

/**
 * 描述：云机迁移-迁移记录fragment
 */
class CloneRecordFragment :
    ViewBindingFragment<DataCloneViewModel, YunPhoneFragDeviceCloneBinding>(
        YunPhoneFragDeviceCloneBinding::inflate, true
    ), ProgressLayoutCallBack {

    //克隆记录
    private val cloneRecordAdapter = CloneRecordAdapter()

    //删除弹窗
    private var cloneRecordDeleteDialog: SelectDialog? = null

    override fun initView(savedInstanceState: Bundle?) {
        initConfig()
        initListener()
    }

    override fun initData() {
        requestCloneRecords(true)
    }

    override fun initViewObservable() {
        //获取克隆记录列表结果
        viewModel.queryCloneRecordListLiveData
            .observeState(this) {
                onSuccess {
                    if (it?.records?.isNotEmpty() == true) {
                        // Keeps the previous page count when the response has no pages value, so
                        // requestCloneRecords still has a limit to stop at.
                        viewModel.cloneRecordsTotalPages = it.pages ?: viewModel.cloneRecordsTotalPages
                        // Page 1 means a fresh load, so its rows replace the list; any later page
                        // is appended.
                        if (viewModel.cloneCurrent == 1) {
                            cloneRecordAdapter.setList(it.records)
                        } else {
                            cloneRecordAdapter.addData(it.records)
                        }
                        //是否有更多
                        if (viewModel.cloneCurrent < (it.pages ?: 1)) {
                            // The page count defaults to 1 when absent. For example, page 2 of 3
                            // keeps load-more open, while page 3 of 3 ends it.
                            cloneRecordAdapter.loadMoreModule.loadMoreComplete()
                        } else {
                            cloneRecordAdapter.loadMoreModule.loadMoreEnd(true)
                        }
                        showContent()
                    } else {
                        // An empty first page shows the empty state, but an empty later page only
                        // ends paging and keeps the rows already loaded.
                        if (viewModel.cloneCurrent == 1) {
                            cloneRecordAdapter.setList(null)
                            showEmpty()
                        } else {
                            cloneRecordAdapter.loadMoreModule.loadMoreEnd(true)
                        }
                    }
                }
                onError { code, message ->
                    if (cloneRecordAdapter.loadMoreModule.isLoading) {
                        // The failed page is asked for again on retry, not skipped.
                        if (viewModel.cloneCurrent > 1) viewModel.cloneCurrent--
                        cloneRecordAdapter.loadMoreModule.loadMoreFail()
                    }
                    showError(message)
                }
                onEmpty {
                    showEmpty()
                }
                onFinally {
                    // This runs after every outcome, so the refresh indicator stops and load-more,
                    // which the refresh listener disabled, is turned back on.
                    binding.rfRefresh.finishRefresh()
                    cloneRecordAdapter.loadMoreModule.isEnableLoadMore = true
                }
            }

        //删除设备克隆记录
        viewModel.deleteDeviceCloneRecordLiveData
            .observeState(this) {
                onSuccess {
                    "delete clone record success".apply {
                        LogUtils.error(pageTag, this)
                    }
                }
                onError { _, message ->
                    message?.let { msg -> ToastUtils.showShort(msg) }
                }
                onFinally {
                    // The list reloads from page one after both success and failure, so it matches
                    // the server either way.
                    requestCloneRecords(true)
                }
            }
    }

    /**
     * This is called by the retry button of the progress layout bound in initConfig.
     */
    override fun onRetryBtnClick() {
        showLoading()
        requestCloneRecords(true)
    }

    /**
     * 初始化UI控件
     */
    private fun initConfig() {
        //加载中
        binding.pgLayout.bindProgressLayout(this)

        //刷新
        binding.rfRefresh.setEnableLoadMore(false)

        //适配器
        cloneRecordAdapter.setEmptyView(createEmptyView(com.ld.lib_common.R.mipmap.common_ic_empty_device, getString(R.string.yun_phone_no_clone_record)))
        binding.rcyList.adapter = cloneRecordAdapter
        binding.rcyList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    }

    /**
     * 初始化监听
     */
    private fun initListener() {
        //刷新、加载更多
        binding.rfRefresh.setOnRefreshListener {
            // Disables adapter load-more so no next-page request can start while page 1 reloads;
            // onFinally enables it again.
            cloneRecordAdapter.loadMoreModule.isEnableLoadMore = false
            requestCloneRecords(true)
        }

        //删除
        cloneRecordAdapter.setOnItemChildClickListener { _, view, position ->
            val itemData = cloneRecordAdapter.data.getOrNull(position)
            // A click position may no longer match a row after the list changes, so a missing row
            // is ignored.
            if (itemData == null) {
                return@setOnItemChildClickListener
            }
            when (view.id) {
                R.id.tv_delete -> {
                    // The dialog is built once and then reused for later deletes.
                    if (cloneRecordDeleteDialog == null) {
                        cloneRecordDeleteDialog = SelectDialog(true, true)
                        cloneRecordDeleteDialog?.setTitle(getString(R.string.common_tip))
                            ?.setMessage(getString(R.string.yun_phone_tip_delete_backup))
                            ?.setCancelText(getString(R.string.common_cancel))
                            ?.setConfirmText(getString(R.string.common_confirm))
                            ?.setConfirmColor(R.color.common_F96140)
                    }
                    // The confirm listener is replaced on every tap so it targets the row just
                    // clicked; a row whose id is null deletes nothing.
                    cloneRecordDeleteDialog?.setConfirmListener {
                        itemData.id?.let {
                            viewModel.deleteDeviceCloneRecord(it)
                        }
                    }
                    // The dialog is shown only while the fragment is attached to an activity.
                    activity?.supportFragmentManager?.let {
                        cloneRecordDeleteDialog?.show(it, null)
                    }
                }
            }
        }

        //加载更多
        cloneRecordAdapter.loadMoreModule.setOnLoadMoreListener {
            requestCloneRecords(false)
        }
    }

    /**
     * 请求获取云机克隆记录列表
     */
    private fun requestCloneRecords(isRefresh: Boolean) {
        // The check runs before the increment. For example, with cloneCurrent at 3 and 3 total
        // pages, paging ends without a request.
        if (!isRefresh && viewModel.cloneCurrent >= viewModel.cloneRecordsTotalPages) {
            cloneRecordAdapter.loadMoreModule.loadMoreEnd(true)
            return
        }
        // queryDeviceCloneList takes no page argument, so the page is set here first; the observer
        // reads the same value to decide whether to replace or append.
        if (isRefresh) {
            viewModel.cloneCurrent = 1
        } else {
            viewModel.cloneCurrent++
        }
        viewModel.queryDeviceCloneList()
    }
}
