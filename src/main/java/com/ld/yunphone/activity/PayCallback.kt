/*
 * Handles a successful order response by starting payment on the owning activity or showing a
 * failure toast.
 */
package com.ld.yunphone.activity

import com.ld.lib_common.bean.YunPhonePayBean
import kotlin.jvm.internal.Lambda

// 下单成功回调：金额有效时发起支付，否则提示失败
internal class PayCallback(
    private val activity: WebViewActivity
) : Lambda<Unit>(1), (YunPhonePayBean?) -> Unit {

    override fun invoke(yunPhonePayBean: YunPhonePayBean?) {
        // A null bean and a payAmount of 0 are both treated as an empty response, so neither
        // reaches startPay.
        if (yunPhonePayBean == null || yunPhonePayBean.payAmount == 0) {
            activity.showToast("购买失败,响应数据为空")
        } else {
            activity.startPay(yunPhonePayBean)
        }
    }
}
