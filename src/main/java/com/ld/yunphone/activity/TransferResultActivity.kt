/*
 * Shows the outcome of a transfer passed in the intent under "key_transfer_result". A code of 0
 * selects the success icon and text, and any other code shows the failure icon with the bean's
 * msg. Every exit runs through the overridden finish(), which then sends events 11 and 44.
 */
package com.ld.yunphone.activity

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.ld.lib_base.application.BaseApplication
import com.ld.lib_base.ui.ViewBindingActivity
import com.ld.lib_common.bean.TransferResultBean
import com.ld.lib_common.utils.ContactUtils
import com.ld.yunphone.R
import com.ld.yunphone.databinding.ActTransferResultBinding
import com.ld.yunphone.viewmodel.TransferResultViewModel
import event.EventBuilder

/**
 * desc:  转机结果
 */
class TransferResultActivity : ViewBindingActivity<TransferResultViewModel, ActTransferResultBinding>
(ActTransferResultBinding::inflate) {

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.toHomeText.setOnClickListener { finish() }

        val spannable = SpannableString("如果您需要帮助，可随时咨询客服")
        // Indices 11 to 15 cover the last four characters, 咨询客服, which are tinted with the theme
        // colour.
        spannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(applicationContext, com.ld.lib_common.R.color.common_theme)), 11, 15, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        binding.helpText.text = spannable
        binding.helpText.setOnClickListener {
            // The whole help line is clickable, not only the tinted span.
            ContactUtils.joinQQGroup(this, BaseApplication.XD_QQ_GROUP)
        }

        val data = intent.getParcelableExtra<TransferResultBean>("key_transfer_result")

        // With no bean in the intent, the layout's default icon and texts stay as they are.
        if (data != null) {
            binding.iconImage.setImageDrawable(ContextCompat.getDrawable(this, if (data.code == 0) R.mipmap.ic_transfer_suc else R.mipmap.ic_transfer_error))
            binding.resultText.text = getString(if (data.code == 0) R.string.common_transfer_succeed else R.string.common_transfer_failed)
            // On success a leading space is added before the refresh hint; on failure the server's
            // msg is shown as is.
            binding.resultBottomHintText.text = if (data.code == 0) " " + getString(R.string.common_transfer_back_home_refresh) else data.msg
            binding.toHomeText.setOnClickListener {  finish() }
        }
    }

    override fun finish() {
        super.finish()
        // Sent after super.finish(), so it fires for both the toolbar and toHomeText exits.
        EventBuilder.getInstance().sendEvent(11, 0)
        EventBuilder.getInstance().sendEvent(44, 0)
    }

    override fun initData() {

    }

    override fun initViewObservable() {

    }
}
