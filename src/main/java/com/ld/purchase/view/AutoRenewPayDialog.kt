/*
 * Shows a confirmation dialog for an auto-renewing plan, with the plan name, the price converted
 * from cents, and a tips line whose agreement text opens a web page when tapped. The constructor
 * inflates the layout first, then fills the views and wires the buttons, so binding must be set
 * before initConfig and initListener run. Confirming dismisses the dialog and hands the same price
 * bean back through AutoRenewPayCallBack; closing only dismisses it.
 */
package com.ld.purchase.view

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SpanUtils
import com.ld.lib_base.utils.ResourceUtils
import com.ld.lib_common.bean.YunPhonePriceBean
import com.ld.purchase.R
import com.ld.purchase.databinding.PurchaseDialogAutoRenewPayBinding
import config.PriceBuy
import router.WebRouter

class AutoRenewPayDialog(
    context: Context,
    private val yunPhonePriceBean: YunPhonePriceBean,
    private val autoRenewPayCallBack: AutoRenewPayCallBack,
) : Dialog(context) {
    private lateinit var binding: PurchaseDialogAutoRenewPayBinding

    private val clickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            WebRouter.open(
                "",
                ResourceUtils.getString(R.string.purchase_auto_renew_agreement_title)
            )
        }
    }

    init {
        // Clears the default window background so only the inflated layout's own drawing shows.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = PurchaseDialogAutoRenewPayBinding.inflate(LayoutInflater.from(context))

        setContentView(binding.root)

        initConfig()
        initListener()
    }

    private fun initConfig() {
        binding.mealName.text = yunPhonePriceBean.name

        // The price is stored in cents; whole amounts are shown without decimals
        binding.price.text = (yunPhonePriceBean.actualPrice / 100f).let {
            // For example, 1990 gives 19.9 and is shown as "19.9", while 2000 gives 20.0 and is
            // shown as "20".
            if (yunPhonePriceBean.actualPrice % 100f == 0f) it.toInt().toString()
            else it.toString()
        }

        // The unit found for the plan's duration is passed into the tips string, and the agreement
        // text that follows gets clickableSpan attached.
        val timeUnit = PriceBuy.durationUnits[yunPhonePriceBean.duration]
        SpanUtils.with(binding.tips)
            .a(ResourceUtils.getString(R.string.purchase_auto_renew_pay_tips, timeUnit))
            .a(ResourceUtils.getString(R.string.purchase_auto_renew_service_agreement))
            .b(ContextCompat.getColor(context, R.color.common_theme))
            .setClickSpan(clickableSpan)
            .j()
    }

    private fun initListener() {
        binding.closeButton.setOnClickListener {
            dismiss()
        }
        binding.confirmButton.setOnClickListener {
            // The dialog is closed before the callback runs, so the caller's payment flow starts
            // with the dialog already gone.
            dismiss()
            autoRenewPayCallBack.payConfirm(yunPhonePriceBean)
        }
    }

    /**
     * Implemented by the caller to receive the plan the user confirmed; payConfirm is only called
     * from the confirm button.
     */
    interface AutoRenewPayCallBack {
        fun payConfirm(yunPhonePriceBean: YunPhonePriceBean)
    }
}
