package payment

import android.app.Activity
import android.os.Bundle
import app.account.UserManager
import app.callback2.ErrorCallback
import callback.PayResultCallback
import com.ld.lib_base.utils.ChannelUtils2
import com.ld.pay.PayApiImpl

/**
 * Entry the screens use to pay an order the backend has created: fills the user and channel
 * fields and starts the pay screen through a new PayApiImpl, which the caller releases with its
 * page. The result reaches the callback given (a PayResultCallback such as callback.PayCallback,
 * or an ErrorCallback told done(payState, error)).
 */
class PayManager private constructor() {

    fun startPay(
        activity: Activity, productName: String?, amount: String?, orderId: String?,
        bundle: Bundle?, gameId: String, callback: PayResultCallback?
    ): PayApiImpl = startPay(activity, productName, amount, orderId, bundle, gameId, 0, 0, 1, false, callback)

    fun pay(
        activity: Activity, productName: String?, amount: String?, orderId: String?,
        bundle: Bundle?, gameId: String, autoPay: Int, aliPayDays: Int, callback: PayResultCallback?
    ): PayApiImpl = startPay(activity, productName, amount, orderId, bundle, gameId, autoPay, aliPayDays, 1, false, callback)

    fun startPay(
        activity: Activity, productName: String?, amount: String?, orderId: String?,
        bundle: Bundle?, gameId: String, autoPay: Int, aliPayDays: Int, payMethod: Int,
        isBilibiliChannel: Boolean, callback: ErrorCallback<*>?
    ): PayApiImpl {
        @Suppress("UNCHECKED_CAST")
        val errorCallback = callback as ErrorCallback<Any?>?
        val resultCallback = PayResultCallback { payState, _, _, error -> errorCallback?.done(payState, error) }
        return startPay(activity, productName, amount, orderId, bundle, gameId, autoPay, aliPayDays, payMethod, isBilibiliChannel, resultCallback)
    }

    fun startPay(
        activity: Activity, productName: String?, amount: String?, orderId: String?,
        bundle: Bundle?, gameId: String, autoPay: Int, aliPayDays: Int, payMethod: Int,
        isBilibiliChannel: Boolean, callback: PayResultCallback?
    ): PayApiImpl {
        val user = UserManager.getInstance()
        val payApi = PayApiImpl()
        payApi.startPay(
            activity,
            user.userId?.toString().orEmpty(),
            user.getUserName()?.toString().orEmpty(),
            ChannelUtils2.getChannelId().toString(),
            ChannelUtils2.getSubChannelId().toString(),
            productName, amount, orderId, bundle, gameId,
            autoPay, aliPayDays, payMethod, callback
        )
        return payApi
    }

    companion object {
        private val INSTANCE = PayManager()

        @JvmStatic
        fun getInstance(): PayManager = INSTANCE
    }
}
