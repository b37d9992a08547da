/*
 * Shows a read-only detail screen for a device renewal order. It reads an order id and a device-id
 * string from the launching intent, passes the string through QueryCallback.splitter.parse, and
 * writes both into the bound views. initView runs initConfig and then initListener, and the
 * observable and data hooks do nothing.
 */
package com.ld.yunphone.activity

import android.os.Bundle
import android.view.View
import com.ld.lib_base.ui.ViewBindingActivity
import com.ld.yunphone.R
import com.ld.yunphone.databinding.ActRechargeDeviceIdDetailBinding
import com.ld.yunphone.utils.QueryCallback
import com.ld.yunphone.viewmodel.RechargeDeviceIdDetailViewModel

class RechargeDeviceIdDetailActivity : ViewBindingActivity<RechargeDeviceIdDetailViewModel, ActRechargeDeviceIdDetailBinding>(
    ActRechargeDeviceIdDetailBinding::inflate
) {
    override fun getImmersionTitleBar(): View = mBinding.topBar

    override fun initView(savedInstanceState: Bundle?) {
        initConfig()
        initListener()
    }

    override fun initViewObservable() = Unit

    override fun initData() = Unit

    override fun initConfig() {
        mBinding.topBar.setTitle(getString(R.string.yun_phone_renew_device_id_title))
        // If the extra is missing it becomes an empty string, so the formatted order text never
        // shows null.
        val orderId = intent.getStringExtra(EXTRA_ORDER_ID).orEmpty()
        val deviceIds = QueryCallback.splitter.parse(
            intent.getStringExtra(EXTRA_DEVICE_IDS)
        )
        mBinding.tvOrderNumber.text = getString(R.string.yun_phone_order_id, orderId)
        // The parsed ids are joined with the ideographic comma "、", and an empty result leaves the
        // text blank.
        mBinding.tvDeviceIds.text = deviceIds.joinToString("、")
    }

    override fun initListener() {
        mBinding.topBar.addLeftBackImageButton().setOnClickListener {
            finish()
        }
    }

    companion object {
        /**
         * Callers must put their values under these keys when they build the launching intent.
         */
        const val EXTRA_ORDER_ID = "recharge_device_id_detail_order_id"
        const val EXTRA_DEVICE_IDS = "recharge_device_id_detail_device_ids"
    }
}
