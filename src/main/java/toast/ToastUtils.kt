package toast

import com.ld.lib_base.utils.ToastUtils2

/**
 * Short toasts for the network layer's error messages (shown through ToastUtils2).
 */
object ToastUtils {

    @JvmStatic
    fun show(message: CharSequence?) {
        if (!message.isNullOrEmpty()) {
            ToastUtils2.showShort(message.toString())
        }
    }
}

/** Shows this text as a short toast (empty text is skipped). */
fun CharSequence.showToast() = ToastUtils.show(this)
