/*
 * Shows a popup asking the user to accept the VIP agreement before paying. The layout is set in
 * init, then onViewCreated fills in the agreement sentence and wires the buttons. Cancel only
 * dismisses, while agree dismisses and then calls agreeAndPay on the caller's callback.
 */
package com.ld.purchase.pop

import android.content.Context
import android.text.style.ClickableSpan
import android.view.View

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.SpanUtils
import com.ld.lib_base.ui.ViewBindingBasePopup
import com.ld.lib_base.utils.AgreementUrls
import com.ld.lib_base.utils.ResUtils
import app.route.PhoneOperationHelper
import com.shop.purchase.R
import com.ld.purchase.databinding.PurchasePopConfirmVipAgreementBinding

/**
 * 确认VIP协议Popup
 *
 */
class ConfirmVIPAgreementPopup(
    context: Context,
    private val confirmVIPAgreementPopupCallBack: ConfirmVIPAgreementPopupCallBack,
) : ViewBindingBasePopup<PurchasePopConfirmVipAgreementBinding>(
    context,
    PurchasePopConfirmVipAgreementBinding::bind
){

    /**
     * Tapping the agreement name opens the VIP agreement page in a web view with its title.
     */
    private val clickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            PhoneOperationHelper.openWebView(
                AgreementUrls.getVipAgreement(),
                ResUtils.getString(R.string.string_ld_vip_agreement_title),
                false,
            )
        }
    }

    init {
        setContentView(R.layout.purchase_pop_confirm_vip_agreement)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        setupAgreementText()
        setupListeners()
    }

    private fun setupAgreementText() {
        // The color and click span apply to the last appended segment, so only the agreement name
        // is highlighted and tappable.
        SpanUtils.with(binding.tvContent)
            .append(ResUtils.getString(R.string.purchase_already_read))
            .append(ResUtils.getString(R.string.string_ld_vip_agreement))
            .setForegroundColor(ContextCompat.getColor(context, R.color.common_theme))
            .setClickSpan(clickableSpan)
            .create()
    }

    private fun setupListeners() {
        binding.run {
            tvCancel.setOnClickListener { this@ConfirmVIPAgreementPopup.onCloseClick(it) }
            tvAgreeAndPay.setOnClickListener { this@ConfirmVIPAgreementPopup.onAgreeClick(it) }
        }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onAgreeClick(view: View) {
        // The popup closes before the callback runs, and cancel never reaches the callback.
        dismiss()
        confirmVIPAgreementPopupCallBack.agreeAndPay()
    }

    /**
     * Implemented by the caller and invoked once per agree tap.
     */
    interface ConfirmVIPAgreementPopupCallBack {
        /**
         * 同意并支付
         */
        fun agreeAndPay()
    }

}
