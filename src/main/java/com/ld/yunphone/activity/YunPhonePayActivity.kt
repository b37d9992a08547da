/*
 * Runs the cloud phone purchase screen. Picking a category in the radio group sets the card type
 * on the view model, reloads that category's price list and checks which devices of that type are
 * already owned. Choosing a plan and a quantity updates the price and the total count in the
 * bottom bar. The buy button then places an order, whose result either starts payment through
 * PayManager or posts an event and closes the page. The view model holds the shared state: the
 * card type, the current price bean and the buy count. After every change the screen calls
 * showAddView, then showPriceView, then resetTotalNumbers, because the last two read the count and
 * bean that showAddView sets.
 */
package com.ld.yunphone.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.KeyboardUtils
import com.ld.lib_base.application.BaseApplication
import com.ld.lib_base.ui.ViewBindingActivity
import callback.PayCallback
import com.ld.lib_common.bean.CardTypeOrder
import com.ld.lib_common.bean.YunPhonePriceBean
import com.ld.lib_common.ui.view.CircleRadioGroup
import com.ld.lib_common.ui.view.SelectDialog
import com.ld.pay.PayApiImpl
import com.ld.pay.util.AmountFormatter
import com.ld.yunphone.R
import com.ld.yunphone.adapter.PriceListAdapter
import com.ld.yunphone.databinding.MergePhonePayBottomContainerBinding
import com.ld.yunphone.databinding.YunPhonePayActivityBinding
import com.ld.yunphone.viewmodel.YunPhonePayViewModel
import com.ruffian.library.widget.RTextView
import event.EventBuilder
import payment.PayManager
import router.RouterHelper
import com.ld.lib_common.utils.DateUtils

/**
 * 云手机购买页
 *
 */
@Route(path = "/module_yun_phone/yun_phone_pay")
class YunPhonePayActivity :
    ViewBindingActivity<YunPhonePayViewModel, YunPhonePayActivityBinding>(YunPhonePayActivityBinding::inflate) {
    /**
     * Holds the handle returned by PayManager.startPay so onDestroy can release it; it stays null
     * until pay runs.
     */
    var payApi: PayApiImpl? = null

    override fun initData() {
    }

    /**
     * The bottom price bar is merged into the activity layout, so it is bound from binding.root
     * rather than inflated on its own.
     */
    private val priceBinding: MergePhonePayBottomContainerBinding by lazy {
        MergePhonePayBottomContainerBinding.bind(
            binding.root
        )
    }
    private var tvDescription: RTextView? = null

    /**
     * Created with null data; the price observer fills it later through setList.
     */
    private val priceListAdapter: PriceListAdapter by lazy {
        PriceListAdapter(
            null,
            viewModel.priceSymbolSize,
            viewModel.borderWidth
        )
    }
    /**
     * Inflated with the list's parent for layout params but not attached (false), then added as
     * the adapter header; its description text changes with each category.
     */
    private val yunPhonePayHead by lazy {
        LayoutInflater.from(this)
            .inflate(R.layout.yun_phone_price_head, binding.rvPriceList.parent as ViewGroup, false)
    }
    private var callback: PayCallback? = null

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.rvPriceList.let {
            it.adapter = priceListAdapter
            tvDescription = yunPhonePayHead.findViewById(R.id.tv_description)
            priceListAdapter.addHeaderView(yunPhonePayHead)
            // Marks the item, stores its bean and resets the count to its minimum, then redraws
            // the price and total from that reset count.
            priceListAdapter.setOnItemClickListener { adapter, view, position ->
                priceListAdapter.selectPosition(position)
                val item = priceListAdapter.data[position]
                showAddView(item)
                showPriceView(item.price)
                resetTotalNumbers()
            }
            it.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        }
        //云机品类
        binding.rgType.let {
            it.setOnCheckedCallback(object : CircleRadioGroup.onCheckedCallback {
                // Falls back to -1 when the family has no types, reloads prices for the new type,
                // then refreshes the renew button once the owned-device query returns.
                override fun onChecked(cardTypeOrder: CardTypeOrder, oldCardType: String?) {
                    // The family's chosen type (TYPE_SELECTED), else its first.
                    val types = cardTypeOrder.types.orEmpty()
                    val type = types.firstOrNull { t -> t.selected == CardTypeOrder.TypesBean.TYPE_SELECTED } ?: types.firstOrNull()
                    viewModel.setCardType(type?.cardType ?: -1)
                    tvDescription?.text = viewModel.getYunPhonePriceHeadDescription()
                    getBuyInfo()
                    viewModel.queryOwnedDeviceWithType {
                        //查询
                        setRenewLayerStatus()
                    }
                }
            })
            it.initRadioGroup(null, false, true)
        }
        priceBinding.btnBuy.setOnClickListener {
            btnPay()
        }
        priceBinding.rtvRenewNow.setOnClickListener {
            startRenew()
        }
        priceBinding.let {
            // Writes the new count to the view model first so the price and total are recomputed
            // from it; the selected bean stays the same.
            it.adderView.setOnValueChangeListener { value ->
                viewModel.setBuyNum(value)
                val mealPriceBean = viewModel.getCurrentPriceBean()
                showPriceView(mealPriceBean?.price)
                resetTotalNumbers()
            }
        }
        // A keyboard height of 0 means the soft input closed, so the stepper loses focus and
        // editing ends.
        KeyboardUtils.registerSoftInputChangedListener(this) {
            if (it == 0) {
                priceBinding.adderView.clearFocus()
            }
        }
    }

    override fun initViewObservable() {
        // StateLiveData's onComplete follows only a result without data (onSuccess and onFailed
        // take the delivery), so those two close the loading dialog themselves.
        viewModel.getYunAppPriceData().observeState(this) {
            // The first item becomes the default plan; an empty list gives a null bean, so the
            // count resets to 1, the price shows 0 and the total text stays as it was.
            onSuccess {
                hideLoading()
                priceListAdapter.setList(it)
                showAddView(it.getOrNull(0))
                showPriceView(it.getOrNull(0)?.price)
                resetTotalNumbers()
            }
            onFailed { code, msg ->
                hideLoading()
                showToast("$msg")
                priceListAdapter.setList(null)
            }
            onComplete {
                hideLoading()
            }
        }
        // Handles the order request started in btnPay, which showed the loading dialog.
        viewModel.getPhoneBuyLiveData.observeState(this) {
            onSuccess {
                hideLoading()
                if (it != null) {
                    // A nonzero amount opens payment for the returned order id; a zero amount
                    // needs no payment, so the page posts an event and finishes.
                    if (it.payAmount != 0) {
                        //调起支付
                        pay(
                            it.payAmount.toString(),
                            it.id,
                            it.couponFlag
                        )
                    } else {
                        EventBuilder.getInstance().post(11, 2)
                        finish()
                    }
                } else {
                    showToast("购买失败,响应数据为空")
                }
            }
            onFailed { code, msg ->
                hideLoading()
                // Compares the code as text; 2103 opens a dialog that points to the order records
                // instead of showing a toast.
                if ("$code" == "2103") {
                    showOrderNonPaymentDialog("上一笔订单未结束，请到订单记录页面操作取消后再进行购买")
                } else {
                    showToast("购买失败:$msg")
                }
            }
            onComplete {
                hideLoading()
            }
        }
    }

    /**
     * Sets the stepper minimum and the count from the bean's minNum, or 1 without one; for
     * example, minNum 5 gives a minimum of 5 and a count of 5.
     */
    private fun showAddView(bean: YunPhonePriceBean?) {
        viewModel.setCurrentPriceBean(bean)
        priceBinding.adderView.setMinValue(bean?.minNum ?: 1)
        viewModel.setBuyNum(bean?.minNum ?: 1)
        priceBinding.adderView.setValue(viewModel.getBuyNum())
    }

    /**
     * Example: count 3 and price 1500f give 4500 / 100 = 45, which is passed to AmountFormatter; a
     * null price shows 0.
     */
    private fun showPriceView(price: Float?) {
        priceBinding.tvMinPrice.text = "数量:  "
        priceBinding.tvNumber.setFirst("价格:  ")
        priceBinding.tvNumber.setSecond("¥ ")
        priceBinding.tvNumber.setThird(
            "${
                AmountFormatter.format((viewModel.getBuyNum() * (price ?: 0f)) / 100)
            }"
        )
    }

    /**
     * A count of 0 or less only shows a toast; with no selected item nothing happens; otherwise
     * the selected bean becomes current before the request.
     */
    private fun btnPay() {
        if (viewModel.getBuyNum() <= 0) {
            showToast("请检查购买数目")
            return
        }
        priceListAdapter.getSelectItem()?.let {
            showLoading()
            viewModel.setCurrentPriceBean(it)
            viewModel.getPhoneBuy(it.id, viewModel.getBuyNum(), it.couponFlag)
        }
    }

    /**
     * Clears the count, price and list before the new category's prices load; the loading dialog
     * is closed by the price observer.
     */
    private fun getBuyInfo() {
        showLoading("")
        showAddView(null)
        showPriceView(null)
        resetTotalNumbers()
        priceListAdapter.setList(null)
        //云机品类
        viewModel.getYunPP(viewModel.getCardType())
    }

    /**
     * 设置价格总数
     */
    private fun resetTotalNumbers() {
        // Example: 2 bought with extraNum 1 gives 2 + 2 * 1 = 4, shown as "总计:  4台"; without a
        // current bean the old text stays.
        val mealPriceBean = viewModel.getCurrentPriceBean()
        if (mealPriceBean != null) {
            priceBinding.tvDiscounts.text =
                "总计:  ${viewModel.getBuyNum() + (viewModel.getBuyNum() * mealPriceBean.extraNum)}台"
        }
    }

    /**
     * 设置续费的展示状态
     */
    private fun setRenewLayerStatus() {
        // The cache is keyed by card type and filled by queryOwnedDeviceWithType; the button shows
        // only when the current type has at least one device.
        val mineDeviceList = viewModel.getCacheTypeMap()[viewModel.getCardType()]
        priceBinding.rtvRenewNow.visibility =
            if (mineDeviceList != null && mineDeviceList.isNotEmpty()) View.VISIBLE else View.GONE
    }

    private fun startRenew() {
        // With no cached list for the type nothing happens.
        val mineDeviceList = viewModel.getCacheTypeMap()[viewModel.getCardType()]
        if (mineDeviceList != null) {
            // A single device goes straight to renewal, using either its formatted remaining time
            // or the expired text; that text is also written back onto the cached item. Any other
            // size, including an empty list, opens the device list instead.
            if (mineDeviceList.size == 1) {
                val cardInfo = mineDeviceList[0] ?: return
                val formatDeviceEndTime =
                    if (cardInfo.remainTime > 0) DateUtils.formatRemainTime(
                        cardInfo.remainTime, BaseApplication.getInstance().application
                    ) else "该设备已过期"
                cardInfo.formatDeviceEndTime = formatDeviceEndTime
                RouterHelper.toRenew(
                    cardInfo.cardType,
                    cardInfo.alias,
                    cardInfo.deviceId,
                    cardInfo.note,
                    formatDeviceEndTime,
                    cardInfo.deviceId.toString(),
                    1
                )
            } else {
                RouterHelper.toRenewDeviceList(3, viewModel.getCardType().toString(), false)
            }
        }
    }

    private fun showOrderNonPaymentDialog(text: String) {
        val selectDialog = SelectDialog(false, true)
        // Auto dismiss is off, so the confirm handler dismisses the dialog itself before routing
        // to the order records.
        selectDialog.setAutoDismiss(false)
        selectDialog.setTitle(getString(R.string.common_tip))
        selectDialog.setConfirmText(getString(R.string.common_determine))
        selectDialog.setMessage(text)
        selectDialog.setConfirmListener {
            selectDialog.dismiss()
            //跳转订单记录
            RouterHelper.toOrderRecord()
        }
        selectDialog.show(supportFragmentManager, javaClass.simpleName)
    }

    fun pay(payAmount: String?, orderId: Int, couponFlag: Int) {
        // Does nothing without a current bean; the bundle carries the plan type, price, name,
        // count and coupon flag to the payment flow.
        viewModel.getCurrentPriceBean()?.let { bean ->
            val bundle = Bundle()
            bundle.putInt("meal_type", bean.cardType)
            bundle.putFloat("meal_price", bean.price)
            bundle.putString("meal_name", bean.name)
            bundle.putInt("meal_num", viewModel.getBuyNum())
            bundle.putInt("coupon_flag", couponFlag)
            // Kept in a field so onDestroy can drop the reference.
            callback = PayCallback(this)
            payApi = PayManager.getInstance().startPay(
                this,
                bean.name,
                payAmount,
                orderId.toString(),
                bundle,
                "ld_pay",
                callback
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (callback != null) {
            callback = null
        }
        // Releases the payment handle if pay ever ran, and removes the keyboard listener that
        // initView registered.
        payApi?.release()
        if (window != null) {
            KeyboardUtils.unregisterSoftInputChangedListener(window)
        }
    }
}
