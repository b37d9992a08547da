package callback

import app.callback2.ActivityCloser
import com.ld.lib_base.ui.BaseActivity
import com.ld.pay.api.PayExecption

/**
 * Result handler of a payment started from a screen: a paid order (no error) goes the way of
 * ActivityCloser (devices refreshed, screen closed); an unpaid one leaves the screen as it is,
 * the pay screen having told the user already. Subclasses add their own reporting and call super.
 */
open class PayCallback(private val activity: BaseActivity<*>?) : PayResultCallback {

    override fun onResult(payState: Int, resultCode: Int, orderId: String?, payExecption: PayExecption?) {
        onPayResult(payState, payExecption)
    }

    open fun onPayResult(order: Int?, throwable: Throwable?) {
        val host = activity ?: return
        ActivityCloser(host).onResult(order ?: -1, throwable)
    }
}
