/*
 * Shows the result of a welfare exchange with a given title and hint. On success, the hint gets a
 * second line pointing to the My Coupons page, at 12 instead of 14. The confirm button dismisses
 * the dialog and then passes isSuccess back to callBack.
 */
package com.ld.mine.pop

import android.content.Context
import android.view.View
import com.ld.lib_base.ui.ViewBindingBasePopup
import com.ld.mine.R
import com.ld.mine.databinding.MineExchangeWelfarePopupBinding

/**
 * 兑换 福利彈窗
 */
class ExchangeWelfarePopup(
    context: Context,
    private val isSuccess: Boolean,
    val title: String,
    private val contentHint: String,
    val callBack: (isSuccess: Boolean) -> Unit
) :
    ViewBindingBasePopup<MineExchangeWelfarePopupBinding>(context, MineExchangeWelfarePopupBinding::bind) {
    init {
        setContentView(R.layout.mine_exchange_welfare_popup)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        getBinding().tvTitle.text = title
        if (isSuccess) {
            getBinding().tvContent.text = "$contentHint\n你可以在【我的优惠券】页面查看"
            getBinding().tvContent.textSize = 12F
        } else {
            getBinding().tvContent.text = contentHint
            getBinding().tvContent.textSize = 14F
        }
        getBinding().btnConfirm.setOnClickListener {
            dismiss()
            callBack(isSuccess)
        }
    }
}
