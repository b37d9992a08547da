/*
 * Runs a suspending request block and turns the outcome into an ApiResponse subtype. A thrown
 * exception goes to handleError, a returned response goes to handleResponse, and both paths use
 * the shared toast helpers. A successful response with null data or an empty List becomes an
 * ApiEmptyResponse.
 */
package com.ld.network.base

import com.ld.network.entity.ApiEmptyResponse
import com.ld.network.entity.ApiErrorResponse
import com.ld.network.entity.ApiFailedResponse
import com.ld.network.entity.ApiResponse
import com.ld.network.entity.ApiSuccessResponse
import com.ld.network.entity.handleApiErrors
import com.ld.network.entity.handleExceptions

/**
 * 数据仓库基类
 */
open class HttpRequestRepository {
    /**
     * @param isShowToast 是否显示 Toast
     * @param block 具体的网络请求处理逻辑回调
     */
    suspend fun <T> executeHttp(
        isShowToast: Boolean = true,
        block: suspend () -> ApiResponse<T>
    ): ApiResponse<T> {
        // Both onSuccess and onFailure return straight out of executeHttp, so the caller gets
        // whatever handleResponse or handleError builds.
        return runCatching { block() }
            .onSuccess { return handleResponse(it, isShowToast) }
            .onFailure { return handleError(it, isShowToast) }
            .let { ApiEmptyResponse(-1, "", null) }
    }

    /**
     * 异常处理逻辑
     */
    private fun <T> handleError(throwable: Throwable, isShowToast: Boolean): ApiErrorResponse<T> {
        handleExceptions(throwable, isShowToast)
        return ApiErrorResponse(throwable)
    }

    /**
     * 响应数据处理逻辑
     */
    private fun <T> handleResponse(response: ApiResponse<T>, isShowToast: Boolean): ApiResponse<T> {
        return when {
            // 响应成功
            response.isSuccess -> response.toSuccessResponse()
            // 响应失败
            else -> {
                // The toast and token-expiry handling run first; the code, msg and data are then
                // kept in the failed response for the caller.
                handleApiErrors(response.code, response.msg, isShowToast)
                ApiFailedResponse(response.code, response.msg, response.data)
            }
        }
    }

    /**
     * 转化为成功响应
     */
    private fun <T> ApiResponse<T>.toSuccessResponse() = data?.let {
        // For example, data = emptyList() gives an empty response and listOf(1) gives a success,
        // while null data falls to the elvis branch below.
        if (it is List<*> && it.isEmpty()) {
            ApiEmptyResponse(code, msg, error)
        } else {
            ApiSuccessResponse(it)
        }
    } ?: ApiEmptyResponse(code, msg, error)

}
