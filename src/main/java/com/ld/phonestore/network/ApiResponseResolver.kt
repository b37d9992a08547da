/*
 * Turns an ApiResponse result into callbacks or plain values, so callers need not write their own
 * type checks. Each helper checks the response's subtype with a safe cast or an is-test and acts
 * only on the subtypes it handles. A null response counts as a miss everywhere. The helpers share
 * no state and may be called in any order.
 */
package com.ld.phonestore.network

import com.ld.commonlib.utils.LibApplicationUtils
import com.ld.commonlib.utils.NetWorkUtil
import com.ld.phonestore.network.entry.ApiResponse
import com.ld.phonestore.network.entry.checkTokenErrorText
import com.ld.phonestore.network.entry.getOrNull

import java.io.IOException

object ApiResponseResolver {

    inline fun <T : Any> whenBizFailure(
        response: ApiResponse<T>?,
        block: (ApiResponse.BizError) -> Unit
    ) {
        (response as? ApiResponse.BizError)?.let {
            block.invoke(it)
        }
    }


    /**
     * BizError passes its own code and message, and UnknownError always passes code 1. Success,
     * null and any other subtype call nothing. For an IOException, NetWorkUtil decides the text:
     * offline gives the connection-error text; online falls back from the throwable's message to
     * its cause's message, then to the unknown-error text. LibApplicationUtils.sApplication must
     * be set before an IOException gets here, or the !! throws.
     */
    inline fun <T : Any> whenFailure(response: ApiResponse<T>?, block: (Int, String) -> Unit) {
        if (response is ApiResponse.BizError) {
            block.invoke(response.errorCode, response.errorMessage)
        } else if (response is ApiResponse.UnknownError) {
            val errorMsg = if (response.throwable is IOException) {
                if (NetWorkUtil.isNetworkAvailable(
                        LibApplicationUtils.sApplication!!.applicationContext
                    )
                ) response.throwable.message
                    ?: response.throwable.cause?.message
                    ?: "未知错误"
                else "网络连接异常"
            } else {
                response.throwable.message
                    ?: response.throwable.cause?.message
                    ?: "未知错误"
            }
            block.invoke(1, errorMsg)
        }
    }

    inline fun <T : Any> whenSuccess(
        response: ApiResponse<T>?,
        block: (ApiResponse.Success<T>) -> Unit
    ) {
        (response as? ApiResponse.Success<T>)?.let {
            block.invoke(it)
        }
    }


    inline fun <T : Any> getOrNull(response: ApiResponse<T>?): T? {
        if (response != null) {
            // Any non-null response is delegated to the ApiResponse extension of the same name.
            return response.getOrNull()
        }
        return null
    }


    inline fun <T : Any> getOrElse(
        response: ApiResponse<T>?,
        crossinline default: () -> T
    ): T
    {
        return if (response != null)
        {
            // A Success whose data is null also falls back to default.
            if (response is ApiResponse.Success<T>) response.data ?: run(default)
            else default.invoke()
        } else
        {
            default.invoke()
        }
    }


    // 检查token错误提示文本
    fun checkTokenErrorText(bizError: ApiResponse.BizError?)
    {
        bizError?.checkTokenErrorText()
    }

    // 检查是否成功
    inline fun <T : Any> isSuccess(response: ApiResponse<T>?): Boolean
    {
        return response != null && response is ApiResponse.Success<T>
    }
}
