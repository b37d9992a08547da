/*
 * Shows the auto-renewal agreement page in a WebView. On confirm, it closes and passes the same
 * price bean and pay callback to the explain popup, which is the first step of a chained flow.
 * Neither value is read here; they are only handed on until the pay dialog uses them.
 */
package com.ld.yunphone.pop

import android.content.Context
import android.view.View
import com.ld.lib_base.ui.ViewBindingBasePopup
import com.ld.lib_common.bean.YunPhonePriceBean
import com.ld.yunphone.R
import com.ld.yunphone.databinding.PopAutoRenewAgreementBinding
import com.ld.yunphone.view.AutoRenewPayDialog

/**
 *   @func   : 协议弹窗
 */
class AutoRenewAgreementPopup(
    context: Context, private val yunPhonePriceBean: YunPhonePriceBean,
    private val autoRenewPayCallBack: AutoRenewPayDialog.AutoRenewPayCallBack
) : ViewBindingBasePopup<PopAutoRenewAgreementBinding>(context, PopAutoRenewAgreementBinding::bind) {
    private var autoRenewExplainPopup: AutoRenewExplainPopup? = null

    init {
        // This runs in init, so the layout, web settings and listeners are in place before the
        // popup can first be shown.
        initConfig()
        initListener()
    }

    private fun initConfig() {
        setContentView(R.layout.pop_auto_renew_agreement)
        val settings = mBinding.wvAutoRenewAgreement.settings
        settings.javaScriptEnabled = true
        // textZoom is a percentage, so 80 draws the page's text at four fifths of its default
        // size.
        settings.textZoom = 80
        mBinding.wvAutoRenewAgreement.loadUrl("https://www.cloudphone.example/agreement/continuous-buy.html")
    }

    private fun initListener() {
        mBinding.ivCancel.setOnClickListener { onCloseClicked(it) }
        mBinding.tvConfirm.setOnClickListener { showExplainPopup(it) }
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun showExplainPopup(view: View) {
        // The popup dismisses itself before opening the next one, so only one step of the flow is
        // on screen at a time.
        dismiss()
        autoRenewExplainPopup =
            AutoRenewExplainPopup(context, yunPhonePriceBean, autoRenewPayCallBack);
        autoRenewExplainPopup?.showPopupWindow()
    }


}
