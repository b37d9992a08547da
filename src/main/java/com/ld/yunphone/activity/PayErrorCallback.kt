/*
 * Routes an order error to the activity as either a pending-order tip or a failure toast carrying
 * the message.
 */
package com.ld.yunphone.activity

import kotlin.jvm.internal.Lambda

// 下单失败回调：2103 表示上一笔订单未结束
internal class PayErrorCallback(
    private val activity: WebViewActivity
) : Lambda<Unit>(2), (Int?, String?) -> Unit {

    override fun invoke(code: Int?, message: String?) {
        // The code is compared as text, so a null code becomes "null" and gets the generic toast.
        if (code.toString() == "2103") {
            activity.showOrderPendingTip("上一笔订单未结束，请到订单记录页面操作取消后再进行购买")
        } else {
            activity.showToast("购买失败:" + message)
        }
    }
}
