/*
 * Shows the auto-renew agreement page in a WebView popup. Cancel only closes it. Confirm closes it
 * and opens AutoRenewExplainPopup, passing on the same price bean and pay callback unchanged.
 */
package com.ld.purchase.pop

import android.content.Context
import com.ld.lib_base.ui.ViewBindingBasePopup
import com.ld.lib_common.bean.YunPhonePriceBean
import com.ld.purchase.R
import com.ld.purchase.databinding.PurchasePopAutoRenewAgreementBinding
import com.ld.purchase.view.AutoRenewPayDialog

/**
 * 自动续费协议弹窗
 */
class AutoRenewAgreementPopup(
    context: Context,
    private val yunPhonePriceBean: YunPhonePriceBean,
    private val autoRenewPayCallBack: AutoRenewPayDialog.AutoRenewPayCallBack
) : ViewBindingBasePopup<PurchasePopAutoRenewAgreementBinding>(
    context,
    PurchasePopAutoRenewAgreementBinding::bind
) {
    // 自动续费说明弹窗
    private var autoRenewExplainPopup: AutoRenewExplainPopup? = null

    /**
     * Setup runs from the constructor, so the page load and button wiring are done before the
     * caller shows the popup.
     */
    init {
        initConfig()
        initListener()
    }

    /**
     * 初始化配置
     */
    private fun initConfig() {
        setContentView(R.layout.purchase_pop_auto_renew_agreement)
        // WebView配置
        mBinding.wvAutoRenewAgreement.settings.apply {
            // JavaScript is switched on so the agreement page's scripts can run, and textZoom 80
            // draws its text at 80% of the default size.
            javaScriptEnabled = true
            textZoom = 80
        }
        mBinding.wvAutoRenewAgreement.loadUrl("https://www.cloudphone.example/cloudpages/agreement/continuous-buy.html")
    }

    /**
     * 初始化监听
     */
    private fun initListener() {
        mBinding.cancelButton.setOnClickListener {
            dismiss()
        }
        mBinding.confirmButton.setOnClickListener {
            // The popup closes before the next step opens, so only one step is on screen at a
            // time.
            dismiss()
            autoRenewExplainPopup =
                AutoRenewExplainPopup(context, yunPhonePriceBean, autoRenewPayCallBack)
            autoRenewExplainPopup?.showPopupWindow()
        }
    }
}
