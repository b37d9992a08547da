/*
 * Shows the user's orders with pull-to-refresh, and lets an order be cancelled or its devices
 * opened. BuyRecordViewModel loads the records through getConsumeRecords(true). The
 * consumeRecordsLivaData result fills RecordAdapter and switches the page between content, empty
 * and error; each of these paths ends the loading indicators. A cancel goes through
 * cancelPayOrder, and its cancelOrderLd result loads the list again, so the cancelled state is
 * read back from the server rather than edited in place. Row taps reach the activity through the
 * child click ids registered in initView.
 */
package com.ld.yunphone.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.lib_base.ui.ViewBindingActivity
import com.ld.lib_common.bean.OrderItemThis
import com.ld.yunphone.R
import com.ld.yunphone.databinding.ActBuyRecordLayoutBinding
import com.ld.yunphone.utils.ChangeDeviceRecordFormatter
import com.ld.yunphone.viewmodel.BuyRecordViewModel

/**
 * The order records (RouterHelper.toOrderRecord: the buy page's "earlier order not finished"
 * dialog). Lists the user's orders; an unpaid one can be cancelled, and an order's devices open
 * RechargeDeviceIdDetailActivity.
 */
class BuyRecordActivity : ViewBindingActivity<BuyRecordViewModel, ActBuyRecordLayoutBinding>(
    ActBuyRecordLayoutBinding::inflate
) {
    /**
     * One adapter serves the whole activity, and each load replaces its full list with setList.
     */
    private val recordAdapter = RecordAdapter()

    override fun getImmersionTitleBar(): View = mBinding.topBar

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.topBar.setTitle(getString(R.string.yun_phone_buy_record))
        mBinding.topBar.addLeftBackImageButton().setOnClickListener { finish() }
        setProgressLayout(mBinding.progressLayout)
        mBinding.rvBuyRecord.layoutManager = LinearLayoutManager(this)
        mBinding.rvBuyRecord.adapter = recordAdapter
        // Load-more is off. Each refresh asks for the list again with getConsumeRecords(true).
        mBinding.refresh.setEnableLoadMore(false)
        mBinding.refresh.setOnRefreshListener { mViewModel.getConsumeRecords(true) }
        // Only these two child views report clicks. Without this registration the listener below
        // would never fire for them.
        recordAdapter.addChildClickViewIds(R.id.btn_cancel_order, R.id.ll_device_detail)
        // getOrNull ignores a position that is no longer in the list.
        recordAdapter.setOnItemChildClickListener { _, view, position ->
            val item = recordAdapter.data.getOrNull(position) ?: return@setOnItemChildClickListener
            if (view.id == R.id.btn_cancel_order) {
                // A tap on an order without an id is ignored.
                item.id?.let { mViewModel.cancelPayOrder(it) }
            } else if (view.id == R.id.ll_device_detail) {
                // The detail page gets the order id and the order's raw deviceIds string. The row
                // only shows this link when deviceIds is non-empty.
                startActivity(Intent(this, RechargeDeviceIdDetailActivity::class.java)
                    .putExtra(RechargeDeviceIdDetailActivity.EXTRA_ORDER_ID, item.id)
                    .putExtra(RechargeDeviceIdDetailActivity.EXTRA_DEVICE_IDS, item.deviceIds))
            }
        }
    }

    override fun initData() {
        // The full-page loading view is shown only for the first load. Later reloads use the
        // pull-to-refresh indicator.
        showLoading()
        mViewModel.getConsumeRecords(true)
    }

    /**
     * Ends both indicators, whichever one started the load, so any result path can call it.
     */
    private fun loaded() {
        hideLoading()
        mBinding.refresh.finishRefresh()
    }

    override fun initViewObservable() {
        // StateLiveData's onComplete follows only a result without data (onSuccess and onFailed
        // take the delivery), so each result ends the loading itself.
        mViewModel.consumeRecordsLivaData.observeState(this) {
            onSuccess {
                loaded()
                recordAdapter.setList(it.records)
                // A null or empty records list leaves the adapter empty, and then the empty state
                // shows instead of a blank list.
                if (recordAdapter.data.isEmpty()) showEmpty() else showContent()
            }
            onEmpty {
                // Clears rows from an earlier load so they don't stay behind the empty view. The
                // loading ends in onComplete.
                recordAdapter.setList(null)
                showEmpty()
            }
            onFailed { _, msg ->
                loaded()
                showError(msg)
            }
            onComplete { loaded() }
        }
        // A cancel answers without data: the list is loaded again to show the order cancelled.
        mViewModel.cancelOrderLd.observeState(this) {
            onSuccess { onViewObservableEvent() }
            onEmpty(BuyRecordObservableAction(this@BuyRecordActivity))
            onFailed { _, msg -> showToast(msg) }
        }
    }

    /**
     * Public, so the same reload can be triggered from outside the class.
     */
    fun onViewObservableEvent() {
        mViewModel.getConsumeRecords(true)
    }

    /**
     * The error view's retry loads the list again from scratch.
     */
    override fun onRetryBtnClick() {
        mViewModel.getConsumeRecords(true)
    }

    /** Rows of yun_phone_recharge_adapter_item: the cancel button on unpaid orders only. */
    private class RecordAdapter : BaseQuickAdapter<OrderItemThis, BaseViewHolder>(R.layout.yun_phone_recharge_adapter_item) {
        /**
         * Binds one order row. Null text fields show as empty strings, and the device-id line and
         * the detail link are hidden when deviceIds is null or empty.
         */
        override fun convert(holder: BaseViewHolder, item: OrderItemThis) {
            val context = holder.itemView.context
            holder.setText(R.id.tv_order_number, context.getString(R.string.yun_phone_order_id, item.id.orEmpty()))
                .setText(R.id.tv_date, item.ctime.orEmpty())
                .setText(R.id.tv_pay_name, item.priceName.orEmpty())
                .setText(R.id.tv_num, context.getString(R.string.yun_phone_order_num, item.num))
                .setText(R.id.tv_amount, ChangeDeviceRecordFormatter.formatAmount(item.payAmount.toInt()))
                .setText(R.id.tv_device_id, item.deviceIds.orEmpty())
                .setGone(R.id.ll_device_id, item.deviceIds.isNullOrEmpty())
                .setGone(R.id.ll_device_detail, item.deviceIds.isNullOrEmpty())
                .setGone(R.id.btn_cancel_order, item.status == 1)
                .setText(R.id.btn_cancel_order, context.getString(
                    if (item.status == 0) R.string.yun_phone_order_cancel else R.string.yun_phone_order_cancelled))
            // Status 1 hides the button. Status 0 shows it enabled with the cancel text. Any other
            // status shows it disabled with the cancelled text, so only status-0 rows can start a
            // cancel.
            holder.getView<View>(R.id.btn_cancel_order).isEnabled = item.status == 0
        }
    }
}
