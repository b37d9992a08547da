/*
 * Shows the auto-renew explanation popup, the step after AutoRenewAgreementPopup. At construction
 * it fills three text views with span chains built from today's date, the package name from the
 * price bean, and fixed phrases. Confirm closes it and opens AutoRenewPayDialog with the same bean
 * and callback. Cancel only closes it.
 */
package com.ld.purchase.pop

import android.content.Context
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SpanUtils
import com.ld.lib_base.ui.ViewBindingBasePopup
import com.ld.lib_base.utils.ResUtils
import com.ld.lib_common.bean.YunPhonePriceBean
import com.ld.lib_common.utils.TimeFormatUtils
import com.ld.purchase.R
import com.ld.purchase.databinding.PurchasePopAutoRenewExplainBinding
import com.ld.purchase.view.AutoRenewPayDialog
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * 自动续费说明弹窗
 */
class AutoRenewExplainPopup(
    context: Context,
    private val yunPhonePriceBean: YunPhonePriceBean,
    private val autoRenewPayCallBack: AutoRenewPayDialog.AutoRenewPayCallBack
) : ViewBindingBasePopup<PurchasePopAutoRenewExplainBinding>(
    context,
    PurchasePopAutoRenewExplainBinding::bind
) {
    // 自动续费支付弹窗
    private var autoRenewPayDialog: AutoRenewPayDialog? = null

    init {
        initConfig()
        initListener()
    }

    /**
     * 初始化配置
     */
    private fun initConfig() {
        setContentView(R.layout.purchase_pop_auto_renew_explain)
        // 内容初始化
        val currentDate = TimeFormatUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd")
        // The package name is wrapped in full-width brackets before it is added after the date
        // text.
        val name = "【${yunPhonePriceBean.name}】"
        // Each colour passed into these chains is resolved from resources with ContextCompat at
        // build time.
        SpanUtils.with(mBinding.explain1Text)
            .a(ResUtils.getString(R.string.purchase_auto_renew_explain1, currentDate))
            .a(name).b(ContextCompat.getColor(context, R.color.common_theme))
            .j()
        SpanUtils.with(mBinding.explain3Text)
            .a("・套餐到期前")
            .a("72小时").b(ContextCompat.getColor(context, R.color.common_theme))
            .a("进行自动续费扣款")
            .j()
        SpanUtils.with(mBinding.notSupportTitle)
            .a("开通自动续费的设备")
            .a("不支持以下功能:").b(ContextCompat.getColor(context, R.color.common_F96140))
            .g(AutoSizeUtils.sp2px(context, 14F)).j()
    }

    /**
     * 初始化监听
     */
    private fun initListener() {
        mBinding.cancelButton.setOnClickListener {
            dismiss()
        }
        mBinding.confirmButton.setOnClickListener {
            // The callback passed in at the agreement step reaches the pay dialog unchanged, so
            // that callback gets the result.
            dismiss()
            autoRenewPayDialog = AutoRenewPayDialog(context, yunPhonePriceBean, autoRenewPayCallBack)
            autoRenewPayDialog?.show()
        }
    }

}
