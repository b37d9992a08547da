/*
 * Routes payment failure callbacks to MealActivity's UI. Code 2103 opens showOrderNonPaymentDialog
 * with a fixed message; every other code shows a failure toast that includes the message.
 */
package com.ld.purchase.ui.activity

import com.shop.purchase.R

internal class PayErrorHandler(
    private val mealActivity: MealActivity
) : (Int?, String?) -> Unit {
    override fun invoke(code: Int?, message: String?) {
        when {
            // The comparison is on the string form, so a null code becomes "null" and falls
            // through to the toast.
            code.toString() == "2103" -> {
                mealActivity.showOrderNonPaymentDialog(
                    "上一笔订单未结束，请到订单记录页面操作取消后再进行购买"
                )
            }
            else -> mealActivity.showToast(
                mealActivity.getString(R.string.purchase_buy_failed1, message)
            )
        }
    }
}
