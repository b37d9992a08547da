/*
 * Shows a bottom popup with two choices, buying a new cloud phone or renewing, and reports each
 * choice through CardBuyPopCallBack. The popup slides up from the bottom to show and slides back
 * down to dismiss, each over 200 ms.
 */
package com.ld.yunphone.pop

import android.content.Context
import android.view.View
import android.view.animation.Animation

import com.ld.lib_base.ui.ViewBindingBasePopup
import com.ld.yunphone.R
import com.ld.yunphone.databinding.YunPhoneCardBuyPopupBinding

import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class CardBuyPopup(context: Context,private  val  cardBuyPopCallBack: CardBuyPopCallBack) :
    ViewBindingBasePopup<YunPhoneCardBuyPopupBinding>(context, YunPhoneCardBuyPopupBinding::bind){

    init {
        setContentView(R.layout.yun_phone_card_buy_popup)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        // The callback runs before dismiss, so it is called while the popup is still open, and the
        // renew button keeps the same order.
        binding.clNewAdd.setOnClickListener {
            cardBuyPopCallBack.buyNewYunPhone()
            dismiss(false)
        }
        binding.clRenew.setOnClickListener {
            cardBuyPopCallBack.renew()
            dismiss(false)
        }
    }

    override fun onCreateShowAnimation(): Animation? {
        // The 200L duration is in milliseconds, the same as the dismiss animation below.
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM.duration(200L)).toShow()
    }

    override fun onCreateDismissAnimation(): Animation? {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM.duration(200L)).toDismiss()
    }


    interface CardBuyPopCallBack {
        fun buyNewYunPhone()

        fun renew()

    }
}
