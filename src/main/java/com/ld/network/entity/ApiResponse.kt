package com.ld.network.entity

import com.google.gson.annotations.SerializedName
import com.ld.network.NetworkErrorHandler
import java.io.Serializable

/**
 * The backend's answer envelope {code, msg, data}, as Retrofit's Gson converter reads it, and the
 * base of the four results a repository hands to the screens: [ApiSuccessResponse] (data
 * present), [ApiEmptyResponse] (success without data), [ApiFailedResponse] (the server answered
 * an error code) and [ApiErrorResponse] (no answer: network, HTTP status or parsing failure).
 */
open class ApiResponse<out T>(
    @field:SerializedName("data") open val data: T? = null,
    @field:SerializedName("code") open val code: Int? = null,
    @field:SerializedName(value = "msg", alternate = ["message"]) open val msg: String? = null,
    @field:SerializedName("error") open val error: String? = null,
) : Serializable {

    /** True when the server answered the success code. */
    open val isSuccess: Boolean
        get() = code != null && code == successCode()

    override fun toString(): String = "${javaClass.simpleName}(code=$code, msg=$msg, data=$data)"

    companion object {
        /** The code the configured backend uses for success (0 unless configured otherwise). */
        @JvmStatic
        fun successCode(): Int = NetworkErrorHandler.getConfig()?.succeedCode ?: 0
    }
}

/** A success answer that carries data. */
class ApiSuccessResponse<out T>(val response: T) : ApiResponse<T>(response, successCode()) {
    override val isSuccess: Boolean
        get() = true
}

/** A success answer without data (null or an empty list). */
class ApiEmptyResponse<out T>(code: Int?, msg: String?, error: String?) : ApiResponse<T>(null, code, msg, error) {
    override val isSuccess: Boolean
        get() = true
}

/** The server answered with an error code; msg is its message. */
class ApiFailedResponse<out T>(code: Int?, msg: String?, data: T?) : ApiResponse<T>(data, code, msg) {
    override val isSuccess: Boolean
        get() = false
}

/** No usable answer: the request failed (network, timeout, HTTP status or parsing). */
class ApiErrorResponse<out T>(val throwable: Throwable) :
    ApiResponse<T>(null, NetworkErrorHandler.exceptionCode(), throwable.message) {
    override val isSuccess: Boolean
        get() = false
}
