package com.ld.purchase.pop

import android.content.Context
import android.view.View
import com.ld.lib_base.ui.ViewBindingBasePopup
import com.ld.lib_base.utils.ResUtils
import com.ld.pay.util.AmountFormatter
import com.ld.purchase.databinding.PurchasePopLargeOrderConfirmBinding
import com.shop.purchase.R
import storage.MmkvStore

/**
 * Asked before an order of 100 devices or more is placed: shows plan, quantity and amount;
 * "pay" confirms, "cancel" only closes. Ticking "no more tip" stores large_order_no_more_tip,
 * which OrderPopup reads before asking again.
 */
class LargeOrderConfirmPopup(
    context: Context,
    private var mealName: String?,
    private var mealNum: Int,
    private var payAmount: Float,
    private val largeOrderConfirmCallBack: LargeOrderConfirmCallBack,
) : ViewBindingBasePopup<PurchasePopLargeOrderConfirmBinding>(
    context,
    PurchasePopLargeOrderConfirmBinding::bind
) {

    companion object {
        const val KEY_NO_MORE_TIP = "large_order_no_more_tip"
    }

    init {
        setContentView(R.layout.purchase_pop_large_order_confirm)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        showData()
        binding.tvCancel.setOnClickListener { dismiss() }
        binding.tvPay.setOnClickListener {
            if (binding.cbNoMoreTip.isChecked) {
                MmkvStore.getInstance().putBoolean(KEY_NO_MORE_TIP, true)
            }
            dismiss()
            largeOrderConfirmCallBack.confirmOrder()
        }
    }

    /** The popup is kept and reused; a new quantity or amount replaces the shown one. */
    fun updateData(mealName: String?, mealNum: Int, payAmount: Float) {
        this.mealName = mealName
        this.mealNum = mealNum
        this.payAmount = payAmount
        showData()
    }

    private fun showData() {
        val b = mBindingOrNull() ?: return
        b.tvMealName.text = mealName.orEmpty()
        b.tvMealNum.text = mealNum.toString()
        b.tvAmount.text = ResUtils.getString(R.string.purchase_rmb) + AmountFormatter.format(payAmount)
    }

    private fun mBindingOrNull(): PurchasePopLargeOrderConfirmBinding? =
        try {
            binding
        } catch (e: RuntimeException) {
            null
        }

    interface LargeOrderConfirmCallBack {
        /** 确认下单 */
        fun confirmOrder()
    }
}
