/*
 * Explains the auto-renewal terms using partly coloured text, then opens the pay dialog with the
 * price bean and callback received from the agreement popup. All text is styled once, in init. The
 * popup keeps no state apart from the dialog it opens, so each confirm tap builds and shows a new
 * dialog.
 */
package com.ld.yunphone.pop

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.SizeUtils
import com.ld.lib_base.ui.ViewBindingBasePopup
import com.ld.lib_base.utils.StringResUtils
import com.ld.lib_common.bean.YunPhonePriceBean
import com.ld.lib_common.utils.TimeFormatUtils
import com.ld.yunphone.R
import com.ld.yunphone.databinding.PopAutoRenewExplainBinding
import com.ld.yunphone.view.AutoRenewPayDialog

/**
 *   @func   : 说明弹窗
 */
class AutoRenewExplainPopup(
    context: Context,
    private val yunPhonePriceBean: YunPhonePriceBean,
    private val autoRenewPayCallBack: AutoRenewPayDialog.AutoRenewPayCallBack
) : ViewBindingBasePopup<PopAutoRenewExplainBinding>(context, PopAutoRenewExplainBinding::bind) {
    private var autoRenewPayDialog: AutoRenewPayDialog? = null

    init {
        initConfig()
        initListener()
    }

    private fun initConfig() {
        setContentView(R.layout.pop_auto_renew_explain)
        // This is the current time, formatted as yyyy-MM-dd, and it becomes the argument of the
        // first explanation string.
        val expireTimeDay = TimeFormatUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd")
        val tvName = "【${yunPhonePriceBean.name}】"
        // In SpanUtils, each setter styles only the most recent append. Here only the bracketed
        // plan name gets the theme colour, and the explanation string keeps the default.
        SpanUtils.with(mBinding.tvExplain1)
            .append(StringResUtils.getString(R.string.yun_phone_auto_renew_explain1, expireTimeDay))
            .append(tvName)
            .setForegroundColor(ContextCompat.getColor(context, R.color.common_theme))
            .create()

        // Following the same rule, only the middle segment, the hour count, is coloured; the text
        // before and after it stays plain.
        SpanUtils.with(mBinding.tvExplain3)
            .append("・套餐到期前")
            .append("72小时")
            .setForegroundColor(ContextCompat.getColor(context, R.color.common_theme))
            .append("进行自动续费扣款")
            .create()

        // Colour and size both apply only to the second segment. sp2px converts 14 sp to pixels
        // for the current screen density.
        SpanUtils.with(mBinding.tvNotSupportTitle).append("开通自动续费的设备")
            .append("不支持以下功能:")
            .setForegroundColor(ContextCompat.getColor(context, R.color.common_F96140))
            .setFontSize(SizeUtils.sp2px(14.0f))
            .create()

    }

    private fun initListener() {
        mBinding.ivCancel.setOnClickListener { onCloseClicked(it) }
        mBinding.tvConfirm.setOnClickListener { showPayDialog(it) }
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun showPayDialog(view: View) {
        dismiss()
        autoRenewPayDialog =
            AutoRenewPayDialog(context, yunPhonePriceBean, autoRenewPayCallBack);
        // The last step is a dialog, shown with show() instead of showPopupWindow() like the popup
        // steps before it.
        autoRenewPayDialog?.show()
    }


}
