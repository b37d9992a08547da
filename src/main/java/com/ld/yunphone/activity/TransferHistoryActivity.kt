/*
 * Shows the list of transfer records in a pull-to-refresh list. Loading runs through a single
 * path: the initial data load and every refresh show the loading indicator and call the view
 * model's transferHistory(). The results come back through transferHistoryLiveData. Success fills
 * the adapter with records whose status is 2. Completion hides the loading indicator and ends the
 * refresh. An empty result shows a placeholder and stretches the list to fill the parent.
 */
package com.ld.yunphone.activity

import android.os.Bundle
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ld.lib_base.ui.ViewBindingActivity
import com.ld.yunphone.R
import com.ld.yunphone.adapter.TransferHistoryAdapter
import com.ld.yunphone.databinding.YunPhoneTransferHistoryBinding
import com.ld.yunphone.viewmodel.TransferHistoryViewModel

/**
 * desc:  转机历史
 */
class TransferHistoryActivity : ViewBindingActivity<TransferHistoryViewModel, YunPhoneTransferHistoryBinding>
(YunPhoneTransferHistoryBinding::inflate) {

    /**
     * Created with the activity so initConfig can attach it before any data arrives.
     */
    private val transferHistoryAdapter = TransferHistoryAdapter()

    override fun initView(savedInstanceState: Bundle?) {
        initConfig()
    }

    override fun initData() {
        showLoading()
        mModel.transferHistory()
    }

    override fun initViewObservable() {
        with(mModel.transferHistoryLiveData) {
            observeState(this@TransferHistoryActivity){
                onSuccess {
                    val data = it.records
                    // Height and empty view follow the unfiltered records, so a non-empty response
                    // keeps wrap-content even if the filter leaves nothing.
                    setRvHeight(data.isNullOrEmpty())
                    // only records with status 2 are listed
                    val filterData = data?.filter { item ->
                        item.status == 2
                    }
                    // A null filterData (null records) is passed straight to setList.
                    transferHistoryAdapter.setList(filterData)
                    if (data.isNullOrEmpty()) {
                        transferHistoryAdapter.setEmptyView(getEmptyView(R.mipmap.common_ic_empty_record, getString(R.string.yun_phone_no_transfer_record)))
                    }
                }
                // Runs after the outcome handlers so both the loading indicator and the pull-down
                // spinner are cleared.
                onComplete {
                    hideLoading()
                    binding.refresh.finishRefresh()
                }
                onEmpty {
                    transferHistoryAdapter.setEmptyView(getEmptyView(R.mipmap.common_ic_empty_record, getString(R.string.yun_phone_no_transfer_record)))
                    setRvHeight(true)
                }
                onFailed { _, errorMsg ->
                    showErrorMessage(errorMsg ?: "")
                }
            }

        }
    }

    /**
     * 初始化View
     */
    override fun initConfig() {
        binding.rcyHistory.layoutManager = LinearLayoutManager(this,
                RecyclerView.VERTICAL, false)
        binding.rcyHistory.adapter = transferHistoryAdapter
        // Only pull-to-refresh is used, since the whole history is fetched in one call.
        binding.refresh.setEnableLoadMore(false)
    }

    /**
     * 设置监听
     */
    override fun initListener() {
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.refresh.setOnRefreshListener {
            showLoading()
            mModel.transferHistory()
        }
    }

    /**
     * Only changes the height when the list sits in a LinearLayout; with any other parent layout
     * params nothing happens.
     */
    private fun setRvHeight(isMatchParent: Boolean){
        if (binding.rcyHistory.layoutParams is LinearLayout.LayoutParams) {
            val params: LinearLayout.LayoutParams = binding.rcyHistory.layoutParams as LinearLayout.LayoutParams
            params.height = if (isMatchParent) LinearLayout.LayoutParams.MATCH_PARENT else
                LinearLayout.LayoutParams.WRAP_CONTENT
            binding.rcyHistory.layoutParams = params
        }
    }
}
