/*
 * Shows a renewal page for the devices passed in through the intent. It lists ordinary price plans
 * and auto-renew plans, and it creates an order and starts payment for the plan the user picks.
 * Device info enters the view model from the intent or from event 56. requestData then fetches
 * prices by the first device's card type, and the observers fill the two adapters and pick a plan.
 * Two view-model fields carry state between steps: mealDeviceInfoBean and selectPriceBean. A renew
 * click creates an order, either directly or after the auto-renew popup calls payConfirm. A
 * successful order result then reaches pay.
 */
package com.ld.yunphone.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ld.lib_base.ui.ViewBindingActivity
import com.ld.lib_common.bean.MealDeviceInfoBean
import com.ld.lib_common.bean.YunPhonePriceBean
import com.ld.lib_common.ui.view.SelectDialog
import com.ld.lib_common.utils.DeviceInfoFormatter
import com.ld.lib_common.utils.CardTypeUtils
import com.ld.pay.PayApiImpl
import com.ld.yunphone.R
import com.ld.yunphone.adapter.AutoRenewMealsAdapter
import com.ld.yunphone.adapter.PriceListAdapter
import com.ld.yunphone.databinding.YunPhoneMealActivityBinding
import com.ld.yunphone.pop.AutoRenewAgreementPopup
import com.ld.yunphone.view.AndroidVersionView
import com.ld.yunphone.view.AutoRenewPayDialog
import com.ld.yunphone.viewmodel.MealViewModel
import com.ruffian.library.widget.RTextView

import constants.IntentKeys

import router.AgreementNavigator

import event.EventBuilder

import callback.PayCallback

import analytics.Analytics

import payment.PayManager

/**
 * Implements AutoRenewPayCallBack so the agreement popup opened in onRenewClick can return the
 * confirmed plan through payConfirm.
 */
class MealActivity :
    ViewBindingActivity<MealViewModel, YunPhoneMealActivityBinding>(YunPhoneMealActivityBinding::inflate),
    AutoRenewPayDialog.AutoRenewPayCallBack {
    /**
     * These three views live in the inflated price header, not in the activity binding, so they
     * stay null until initViews looks them up.
     */
    private var tvDescription: RTextView? = null
    private var systemVersion: AndroidVersionView? = null
    private var rcyAutoRenew: RecyclerView? = null

    /**
     * Inflated lazily with the price list's parent for layout params but not attached to it. It is
     * attached later as the price adapter's header, so it scrolls with the list and takes adapter
     * position 0.
     */
    private val yunPhonePayHead by lazy {
        LayoutInflater.from(this@MealActivity).inflate(
            R.layout.yun_phone_price_head, binding.rcyPrice.parent as ViewGroup, false
        )
    }
    /**
     * Both adapters are built from the same viewModel.selectedMeal, so they share that object.
     */
    private val autoRenewMealsAdapter by lazy { AutoRenewMealsAdapter(selectedMeal = viewModel.selectedMeal) }
    private val priceListAdapter by lazy {
        PriceListAdapter(mealConfig = viewModel.mealConfig, selectedMeal = viewModel.selectedMeal)
    }

    private var autoRenewAgreementPopup: AutoRenewAgreementPopup? = null
    private var payApi: PayApiImpl? = null
    private var callback: PayCallback? = null

    override fun initView(savedInstanceState: Bundle?) {
        // initViews must run first: it copies the device info from the intent into the view model,
        // which showDeviceView and later requestData read.
        initViews()
        initListener()
        Analytics.onEvent("renewalPage_exposure")
    }

    private fun initViews() {
        tvDescription = yunPhonePayHead.findViewById(R.id.tv_description)
        systemVersion = yunPhonePayHead.findViewById(R.id.systemVersion)
        rcyAutoRenew = yunPhonePayHead.findViewById(R.id.rcy_auto_renew)
        tvDescription?.visibility = View.GONE
        systemVersion?.visibility = View.GONE

        // If the extra is absent, the view model keeps whatever device info it already held.
        intent?.let {
            val mealDeviceInfoBean = it.getParcelableExtra<MealDeviceInfoBean>(IntentKeys.MEAL_DEVICE_INFO)
            mealDeviceInfoBean?.run {
                viewModel.mealDeviceInfoBean = this
            }
        }

        showDeviceView()

        rcyAutoRenew?.adapter = autoRenewMealsAdapter
        rcyAutoRenew?.layoutManager = GridLayoutManager(this, 3)
        binding.rcyPrice.adapter = priceListAdapter
        // The header is added after the adapter is set. Because it occupies position 0, every plan
        // sits one position lower, which is why updateAutoMeal scrolls to getItemPosition + 1.
        priceListAdapter.addHeaderView(yunPhonePayHead)
        binding.rcyPrice.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
    }

    private fun initListener() {
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.tvSelectDevice.setOnClickListener {
            // The card type is passed as a string, or as null when there is no device info.
            val cardType = if (viewModel.mealDeviceInfoBean != null)
                viewModel.mealDeviceInfoBean?.firstDeviceCardType.toString()
            else
                null
            AgreementNavigator.initiate(3, cardType, true, false)
            // The page closes right after navigating away.
            finish()
        }

        // A pick in one list clears the selection in the other, so only one plan is highlighted
        // across both lists. The picked bean becomes viewModel.selectPriceBean, which onRenewClick
        // reads.
        autoRenewMealsAdapter.setOnItemClickListener { adapter, view, position ->
            priceListAdapter.clearSelect()
            autoRenewMealsAdapter.selectPosition(position)
            val priceBean = autoRenewMealsAdapter.data[position]
            viewModel.selectPriceBean = priceBean
            showPriceView(priceBean)
        }

        // Same flow as the auto-renew list, with the two roles swapped.
        priceListAdapter.setOnItemClickListener { adapter, view, position ->
            autoRenewMealsAdapter.clearSelect()
            priceListAdapter.selectPosition(position)
            val priceBean = priceListAdapter.data[position]
            viewModel.selectPriceBean = priceBean
            showPriceView(priceBean)
        }
        binding.btnRenew.setOnClickListener {
            onRenewClick()
            Analytics.onEvent("renewalPageTwoRenewal_click")
        }
    }

    override fun initData() {
        requestData()
    }

    private fun requestData() {
        // Cleared on every request so that mealListData results from a new card type are not
        // appended to those of the old one.
        viewModel.allPriceList.clear()
        // Without a card type no price list is requested, and no loading dialog is shown.
        viewModel.mealDeviceInfoBean?.firstDeviceCardType?.let {
            showLoadingDialog()
            viewModel.requestPriceList(it)
        }
    }

    override fun initViewObservable() {
        // Each observer dismisses the loading dialog in onFinish, whichever request finishes.
        viewModel.autoRenewMealsData.observeState(this) {
            onSuccess { list ->
                autoRenewMealsAdapter.setList(list)
                // A null or empty list hides the auto-renew grid.
                rcyAutoRenew?.visibility = if (list.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
            onEmpty {
                rcyAutoRenew?.visibility = View.GONE
            }
            onFail { _, errMsg ->
                showToast(errMsg)
            }
            onFinish {
                disMissLoadingDialog()
            }
        }
        viewModel.mealListData.observeState(this) {
            onSuccess { list ->
                viewModel.allPriceList.addAll(list)
            }
            onFinish {
                disMissLoadingDialog()
            }
        }
        viewModel.priceListData.observeState(this) {
            onSuccess { list ->
                priceListAdapter.setList(list)
                // The adapter's current selection may be null, in which case selectPrice hides the
                // price total.
                selectPrice(priceListAdapter.getSelectItem())
            }
            onEmpty {
                // No plans means no total to show.
                showPriceView(null)
            }
            onFail { _, errMsg ->
                showToast(errMsg)
            }
            onFinish {
                disMissLoadingDialog()
            }
        }
        viewModel.payData.observeState(this) {
            onSuccess { payBean ->
                pay(payBean.money, payBean.orderId, payBean.couponFlag, payBean.autoPay, payBean.alipayDays)
            }
            onFail { _, errMsg ->
                showOrderNonPaymentDialog(errMsg)
            }
            onFinish {
                disMissLoadingDialog()
            }
        }

        // a MealDeviceInfoBean posted on event 56 replaces the current devices
        observeEvent(EventBuilder.newBuilder(56).setConsumer { event ->
            if (event is MealDeviceInfoBean) {
                viewModel.mealDeviceInfoBean = event
                // requestData runs before showDeviceView: it clears the old price data and fetches
                // again for the new first device's card type.
                requestData()
                showDeviceView()
            }
        }.create())
    }

    private fun showOrderNonPaymentDialog(errMsg: String?) {
        val dialog = SelectDialog(false, true)
        dialog.setTitle(getString(R.string.common_tip))
        dialog.setConfirmText(getString(R.string.common_determine))
        dialog.setContent(errMsg)
        dialog.setConfirmListener {
            dialog.dismiss()
            AgreementNavigator.goMeOrder()
        }
        dialog.show(supportFragmentManager, TAG)
    }

    /**
     * Auto-renew plans (autoRenew == 1) go through the agreement popup, and their order is created
     * later in payConfirm. Other plans create the order at once, but only when both a selected
     * plan and device ids exist. Otherwise nothing happens and no loading dialog appears.
     */
    private fun onRenewClick() {
        val autoRenewPriceBean =
            viewModel.selectPriceBean
        if (autoRenewPriceBean?.autoRenew == 1) {
            autoRenewAgreementPopup =
                AutoRenewAgreementPopup(this, autoRenewPriceBean, this).apply {
                    showPopupWindow()
                }
        } else {
            autoRenewPriceBean?.run {
                viewModel.mealDeviceInfoBean?.ids?.let {
                    showLoadingDialog()
                    viewModel.createOrder(id, it, couponFlag)
                }
            }
        }
    }

    /**
     * The popup's plan is stored as selectPriceBean before the order is created, so pay reads this
     * plan's card type, price and name once payData succeeds.
     */
    override fun payConfirm(yunPhonePriceBean: YunPhonePriceBean) {
        viewModel.mealDeviceInfoBean?.ids?.let {
            showLoadingDialog()
            viewModel.selectPriceBean = yunPhonePriceBean
            viewModel.createOrder(yunPhonePriceBean.id, it, yunPhonePriceBean.couponFlag)
        }
    }

    /**
     * Three layouts depending on the count. Below 1, both device views are hidden. At exactly 1,
     * the single-device card shows icon, name, ID, end time and label. Above 1, one summary line
     * is built from the first device's label, name and device name, followed by the total count.
     */
    private fun showDeviceView() {
        viewModel.mealDeviceInfoBean?.let { mealDeviceInfoBean ->

            if (mealDeviceInfoBean.number < 1) {
                binding.clSingleDevice.visibility = View.GONE
                binding.tvMultiDevice.visibility = View.GONE
            } else if (mealDeviceInfoBean.number == 1) {
                CardTypeUtils.loadCardTypeIcon(
                    mealDeviceInfoBean.firstDeviceCardType, binding.ivCardType
                )
                var info = CardTypeUtils.getCardTypeName(
                    mealDeviceInfoBean.firstDeviceCardType
                )
                info += " "
                info += DeviceInfoFormatter.getDeviceName(mealDeviceInfoBean.firstDeviceNote,             mealDeviceInfoBean.firstDeviceAlias,             mealDeviceInfoBean.firstDeviceId)
                binding.tvDeviceName.text = info
                var devId = "ID "
                devId += mealDeviceInfoBean.firstDeviceId
                binding.tvDeviceId.text = devId

                // A null or empty end time is shown as an empty string.
                binding.tvEndTime.text = if (TextUtils.isEmpty(mealDeviceInfoBean.firstFormatDeviceEndTime))
                    ""
                else
                    mealDeviceInfoBean.firstFormatDeviceEndTime
                binding.clSingleDevice.visibility = View.VISIBLE
                binding.tvMultiDevice.visibility = View.GONE
                binding.tvCardType.text = CardTypeUtils.getCardTypeLabel(
                    mealDeviceInfoBean.firstDeviceCardType.toString()
                )
            } else {
                var info = CardTypeUtils.getCardTypeLabel(
                    mealDeviceInfoBean.firstDeviceCardType.toString()
                )
                info += " "
                info += CardTypeUtils.getCardTypeName(
                    mealDeviceInfoBean.firstDeviceCardType
                )
                info += " "
                info += DeviceInfoFormatter.getDeviceName(mealDeviceInfoBean.firstDeviceNote,             mealDeviceInfoBean.firstDeviceAlias,             mealDeviceInfoBean.firstDeviceId)

                CardTypeUtils.loadCardTypeIcon(
                    mealDeviceInfoBean.firstDeviceCardType, binding.ivCardType
                )
                binding.tvMultiDevice.text = info + "等" + mealDeviceInfoBean.number + "台"

                binding.clSingleDevice.visibility = View.GONE
                binding.tvMultiDevice.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The selection is stored first because updateAutoMeal reads it and may replace it. The price
     * shown afterwards is the one passed in.
     */
    private fun selectPrice(yunPhonePriceBean: YunPhonePriceBean?) {
        viewModel.selectPriceBean = yunPhonePriceBean
        updateAutoMeal()
        showPriceView(yunPhonePriceBean)
    }

    /**
     * With one device, the auto-renew grid is shown when it has items. An auto-renew selection
     * clears the price list and scrolls to the header; any other selection clears the grid and
     * scrolls to its own row. With several devices, the grid is hidden and an auto-renew selection
     * is swapped for the first price item.
     */
    private fun updateAutoMeal() {
        viewModel.mealDeviceInfoBean?.let {
            if (it.number == 1) {
                if (autoRenewMealsAdapter.data.isNotEmpty())
                    rcyAutoRenew?.visibility = View.VISIBLE
                if (viewModel.selectPriceBean?.autoRenew == 1) {
                    priceListAdapter.clearSelect()
                    binding.rcyPrice.smoothScrollToPosition(0)
                } else {
                    autoRenewMealsAdapter.clearSelect()
                    binding.rcyPrice.smoothScrollToPosition(
                        priceListAdapter.getItemPosition(
                            viewModel.selectPriceBean
                        ) + 1
                    )
                }
            } else {
                rcyAutoRenew?.visibility = View.GONE
                if (viewModel.selectPriceBean?.autoRenew == 1) {
                    priceListAdapter.selectPosition(0)
                    viewModel.selectPriceBean = priceListAdapter.getSelectItem()
                }
                autoRenewMealsAdapter.clearSelect()
                binding.rcyPrice.smoothScrollToPosition(
                    priceListAdapter.getItemPosition(
                        viewModel.selectPriceBean
                    ) + 1
                )
            }
        }
    }

    private fun showPriceView(yunPhonePriceBean: YunPhonePriceBean?) {
        yunPhonePriceBean?.let {
            binding.tvActualPay.visibility = View.VISIBLE
            binding.tvRmb.visibility = View.VISIBLE
            binding.tvPrice.visibility = View.VISIBLE
            binding.tvActualPay.text = getString(R.string.common_text_actual_pay)
            binding.tvRmb.text = getString(R.string.yun_phone_rmb)
            // With no device info, the total is computed for one device.
            val num = viewModel.mealDeviceInfoBean?.number ?: 1
            // Worked example: a unit price of 1990 for 2 devices gives 3980 / 100 = 39.8, shown as
            // "39.8". A unit price of 1000 for 3 devices gives 30.0, shown as "30". The decimal
            // check looks at the unit price only, so 1050 for 2 devices gives 21.0, shown as
            // "21.0".
            val price = (it.price * num) / 100
            // shown without decimals when the unit price is a whole multiple of 100
            val text =
                if (it.price % 100 == 0f) price.toInt().toString() else price.toString()
            binding.tvPrice.text = text
        } ?: let {
            binding.tvActualPay.visibility = View.GONE
            binding.tvRmb.visibility = View.GONE
            binding.tvPrice.visibility = View.GONE
        }
    }

    /**
     * Does nothing when no plan is selected. The bundle carries the plan's card type, price and
     * name, plus the coupon flag. meal_num and device_num both hold the device count and are left
     * out when there is no device info.
     */
    fun pay(money: String?, orderId: Int, couponFlag: Int, autoPay: Int, alipayDays: Int) {
        viewModel.selectPriceBean?.let {
            val bundle = Bundle()
            val meal = viewModel.mealDeviceInfoBean?.number
            bundle.putInt("meal_type", it.cardType)
            bundle.putFloat("meal_price", it.price)
            bundle.putString("meal_name", it.name)
            meal?.let { num ->
                bundle.putInt("meal_num", num)
            }
            bundle.putInt("coupon_flag", couponFlag)
            meal?.let { num ->
                bundle.putInt("device_num", num)
            }
            // Both the callback and the returned pay API are kept in fields so onDestroy can drop
            // and release them.
            callback = PayCallback(this)

            payApi = PayManager.getInstance().pay(
                this,
                it.name, money, orderId.toString(),
                bundle, "ld_pay",
                autoPay, alipayDays, callback
            )
        }
    }

    /**
     * Drops the pay callback reference and releases the pay API once the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        callback?.let { callback = null }
        payApi?.let { it.release() }
    }
}
