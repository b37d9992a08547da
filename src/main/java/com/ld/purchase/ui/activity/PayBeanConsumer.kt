/*
 * Adapts MealActivity.pay to a function type by forwarding each YunPhonePayBean unchanged.
 */
package com.ld.purchase.ui.activity

import com.ld.lib_common.bean.YunPhonePayBean

internal class PayBeanConsumer(
    private val mealActivity: MealActivity
) : (YunPhonePayBean) -> Unit {
    override fun invoke(it: YunPhonePayBean) {
        mealActivity.pay(it)
    }
}
