/*
 * Shows toasts to the user for failed requests and runs the token-expiry callback. handleApiErrors
 * reacts to a failure code and message returned by the server. handleExceptions reacts to a thrown
 * exception and shows a toast only for HTTP errors and data-parsing errors. Both read their
 * context and callback from NetworkErrorHandler, and either may be null.
 */
package com.ld.network.entity

import toast.ToastUtils
import com.ld.network.NetworkErrorHandler
import com.ld.network.R

import android.net.ParseException

import com.google.gson.JsonParseException

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

import org.json.JSONException

import retrofit2.HttpException

internal fun handleApiErrors(code: Int?, msg: String?, isShowToast: Boolean) =
    if (code == HttpError.TOKEN_EXPIRE.code) {
        // A token-expired code always shows the toast when msg is present, even when isShowToast
        // is false.
        msg?.let { ToastUtils.show(it) }
        // Because of the safe calls, nothing runs if no handler instance or no tokenInvalidAction
        // has been set.
        NetworkErrorHandler.instance?.tokenInvalidAction?.invoke()
    } else msg?.let {
        if (isShowToast) {
            ToastUtils.show(msg)
        }
    }

internal fun handleExceptions(throwable: Throwable, isShowToast: Boolean) {
    when (throwable) {
        is HttpException -> {
            if (isShowToast) {
                // Falls back to an English message when NetworkErrorHandler holds no context.
                ToastUtils.show(
                    NetworkErrorHandler.context?.getString(R.string.network_server_error)
                        ?: "Server Error"
                )
            }
        }
        else -> {
            val isNotNetworkError = throwable !is SocketTimeoutException
                    && throwable !is UnknownHostException
                    && throwable !is CancellationException
                    && throwable !is ConnectException

            val isParsingError =
                throwable is JsonParseException
                        || throwable is ParseException
                        || throwable is JSONException

            // Only a JSON or parse failure shows a toast here; timeouts, unknown hosts,
            // cancellations, connection failures and every other exception stay silent.
            if (isNotNetworkError && isParsingError && isShowToast) {
                ToastUtils.show(
                    NetworkErrorHandler.context?.getString(R.string.network_server_data_error)
                        ?: "Server Data Error"
                )
            }
        }
    }
}
