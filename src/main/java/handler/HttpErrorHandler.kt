package handler

import com.ld.network.entity.handleApiErrors
import com.ld.network.entity.handleExceptions

/**
 * Error handling of com.ld.network.base.BaseRepository: the same rules as the network layer's
 * ErrorHandling (token-invalid action, toasts).
 */
fun Throwable.handleError(isShowToast: Boolean) = handleExceptions(this, isShowToast)

fun handlerApiError(code: Int?, msg: String?, isShowToast: Boolean) = handleApiErrors(code, msg, isShowToast)
