package com.ld.yunphone.pop

import android.content.Context
import android.view.View
import android.view.animation.Animation

import com.ld.lib_base.ui.ViewBindingBasePopup
import com.ld.yunphone.R
import com.ld.yunphone.databinding.YunPhoneCardBuyPopupBinding

import razerdp.util.animation.O00000o0_2
import razerdp.util.animation.O0000Oo_2

class CardBuyPopup(context: Context,private  val  cardBuyPopCallBack: CardBuyPopCallBack) :
    ViewBindingBasePopup<YunPhoneCardBuyPopupBinding>(context, YunPhoneCardBuyPopupBinding::bind){

    init {
        setContentView(R.layout.yun_phone_card_buy_popup)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        // Each button invokes its callback first and then dismisses, so the callback runs while
        // the popup is still showing.
        binding.renewCard.setOnClickListener {
            cardBuyPopCallBack.buyNewYunPhone()
            dismiss(false)
        }
        binding.newAddCard.setOnClickListener {
            cardBuyPopCallBack.renew()
            dismiss(false)
        }
    }

    override fun onCreateShowAnimation(): Animation? {
        return O00000o0_2.O000000o().O000000o(O0000Oo_2.O0000ooo.O000000o(200L)).O000000o()
    }

    override fun onCreateDismissAnimation(): Animation? {
        return O00000o0_2.O000000o().O000000o(O0000Oo_2.O000O0OO.O000000o(200L)).O00000Oo()
    }


    /**
     * Each method is called at most once per tap, just before the popup closes.
     */
    interface CardBuyPopCallBack {
        fun buyNewYunPhone()

        fun renew()

    }
}
