package com.ld.phonestore.network.entry

/**
 * Outcome of a game-store request: the data, a business error the server answered (code and
 * message), or a failure before any answer (network, parsing).
 */
sealed class ApiResponse<out T> {
    class Success<out T>(val data: T, val msg: String? = null) : ApiResponse<T>()

    class BizError(val errorCode: Int, var errorMessage: String) : ApiResponse<Nothing>()

    class UnknownError(val throwable: Throwable) : ApiResponse<Nothing>()

    companion object {
        /** The store's success code is 0 (some services answer 200). */
        @JvmStatic
        fun isBizSuccess(code: Int?): Boolean = code == 0 || code == 200
    }
}
