/*
 * Extension helpers that read data out of ApiResponse's Success, BizError and UnknownError cases,
 * or run a callback for them. whenFailure folds business and thrown errors into one (code,
 * message) callback.
 */
package com.ld.phonestore.network.entry

import com.ld.commonlib.utils.LibApplicationUtils
import com.ld.commonlib.utils.NetWorkUtil
import java.io.IOException

val ApiResponse<*>.isSuccess get() = this is ApiResponse.Success<*>

// 获取成功数据，失败返回 null
fun <T> ApiResponse<T>.getOrNull(): T? {
    return when (this) {
        is ApiResponse.Success -> this.data
        is ApiResponse.BizError -> null
        is ApiResponse.UnknownError -> null
    }
}

// 获取成功数据，失败执行回调
inline fun <T> ApiResponse<T>.getOrElse(default: () -> T): T {
    // default() runs only when this is not a Success. Being inline, it may also return from the
    // caller.
    return if (this is ApiResponse.Success) this.data else default()
}


// success 成功回调
inline fun <T> ApiResponse<T>.whenSuccess(block: (ApiResponse.Success<T>) -> Unit) {
    if (this is ApiResponse.Success) block(this)
}

// 只处理业务错误
inline fun <T> ApiResponse<T>.whenBizFailure(block: (ApiResponse.BizError) -> Unit) {
    if (this is ApiResponse.BizError) block(this)
}

// 处理所有错误（业务和网络）
inline fun <T> ApiResponse<T>.whenFailure(block: (code: Int, message: String) -> Unit) {
    when (this) {
        is ApiResponse.BizError -> block(errorCode, errorMessage)
        is ApiResponse.UnknownError -> {
            val msg = when {
                // For an IOException with no network, the message is fixed; otherwise it is the
                // throwable's message, then the cause's, then a fixed fallback. sApplication must
                // be set, or !! throws.
                throwable is IOException && !NetWorkUtil.isNetworkAvailable(LibApplicationUtils.sApplication!!.applicationContext) -> "网络连接异常"
                throwable.message != null -> throwable.message!!
                throwable.cause?.message != null -> throwable.cause?.message!!
                else -> "未知错误"
            }
            // Thrown errors are always reported with code 1, whatever the throwable.
            block(1, msg)
        }

        else -> {} // Success 不处理
    }
}

// token 失效时的判断
fun ApiResponse.BizError.checkTokenErrorText() {
    // Only code 401 is rewritten. errorMessage changes in place, so every holder of this BizError
    // sees the new text.
    if (this.errorCode == 401) {
        this.errorMessage = "登录已过期，请重新登录"
    }
}
