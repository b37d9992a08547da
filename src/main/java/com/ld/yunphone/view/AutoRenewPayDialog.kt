/*
 * Shows a confirmation dialog for buying a plan on auto-renewal, filled in from the given price
 * bean. The tips line ends in a themed, tappable link to the agreement. Confirming closes the
 * dialog, then hands the same bean to the caller's callback.
 */
package com.ld.yunphone.view

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SpanUtils
import com.ld.lib_base.utils.StringResUtils
import com.ld.lib_common.bean.YunPhonePriceBean
import com.ld.yunphone.R
import com.ld.yunphone.databinding.DialogAutoRenewPayBinding
import constants.DurationLabels
import navigation.AgreementNavigator

class AutoRenewPayDialog(
    context: Context, private val yunPhonePriceBean: YunPhonePriceBean, private val autoRenewPayCallBack: AutoRenewPayCallBack
) : Dialog(context) {

    private lateinit var binding: DialogAutoRenewPayBinding

    // Opens the auto-renew service agreement when the link text is tapped
    private val clickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            AgreementNavigator.open(
                "", StringResUtils.getString(R.string.yun_phone_auto_renew_agreement_title)
            )
        }
    }

    init {
        // Colour 0 is fully transparent, so only the layout's own background shows instead of the
        // default dialog frame.
        window?.setBackgroundDrawable(ColorDrawable(0))
        // The binding must exist before initConfig and initListener run, because both read it.
        binding = DialogAutoRenewPayBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        initConfig()
        initListener()
    }

    @SuppressLint("SetTextI18n")
    private fun initConfig() {
        binding.apply {
            tvMealName.text = yunPhonePriceBean.name
            // Price is stored in hundredths, and whole amounts drop the decimals: 1500 shows "15",
            // while 1550 shows "15.5".
            tvPrice.text = (if (yunPhonePriceBean.price % 100 == 0.00f) {
                (yunPhonePriceBean.price / 100.0f).toInt()
            } else {
                yunPhonePriceBean.price / 100.0f
            }).toString()
            // The bean's duration code is the key into the label table that names the renewal
            // period in the tips text.
            val duration = DurationLabels.durationNames[yunPhonePriceBean.duration]
            // The styling calls after the second append apply only to that segment, so only the
            // agreement text is coloured and clickable.
            SpanUtils.with(tvTips).append(StringResUtils.getString(R.string.yun_phone_auto_renew_pay_tips, duration))
                .append(StringResUtils.getString(R.string.yun_phone_auto_renew_service_agreement))
                .setForegroundColor(ContextCompat.getColor(context, R.color.common_theme)).setClickSpan(clickableSpan)
                .create()
        }
    }

    private fun initListener() {
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        // The close button only dismisses, while confirming also passes the displayed bean on.
        binding.tvConfirm.setOnClickListener {
            dismiss()
            autoRenewPayCallBack.payConfirm(yunPhonePriceBean)
        }
    }

    interface AutoRenewPayCallBack {
        fun payConfirm(yunPhonePriceBean: YunPhonePriceBean)
    }
}
