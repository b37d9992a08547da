/*
 * Routes the card-buy popup's two choices to the shared PhoneOperationHelper instance: buying a
 * new phone or renewing one.
 */
package com.ld.yunphone.fragment

import app.route.PhoneOperationHelper
import com.ld.yunphone.pop.CardBuyPopup

class CardBuyCallback : CardBuyPopup.CardBuyPopCallBack {

    override fun buyNewYunPhone() {

        PhoneOperationHelper.instance.showPurchase(1, null, false, false, null, null)
    }

    override fun renew() {

        PhoneOperationHelper.instance.renewPhone()
    }
}
