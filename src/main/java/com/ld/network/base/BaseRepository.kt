/*
 * Turns a suspending request into an ApiResponse outcome instead of a thrown error. executeHttp
 * runs the block under runCatching. A thrown error is reported through handleError and wrapped in
 * ApiErrorResponse. A response whose isSuccess is false is reported through handlerApiError and
 * becomes ApiFailedResponse. A successful one goes to handleHttpOk, which separates empty results
 * from real data.
 */
package com.ld.network.base

import com.ld.network.entity.ApiEmptyResponse
import com.ld.network.entity.ApiErrorResponse
import com.ld.network.entity.ApiFailedResponse
import com.ld.network.entity.ApiResponse
import com.ld.network.entity.ApiSuccessResponse
import handler.handleError
import handler.handlerApiError

open class BaseRepository {
    /**
     * 执行请求并统一处理成功、失败、为空的结果
     * @param isShowToast Boolean 是否显示错误msg信息
     * @param block 返回json对象的Response
     * @return ApiResponse<T>
     */

    suspend fun <T> executeHttp(
        isShowToast: Boolean = true,
        block: suspend () -> ApiResponse<T>
    ): ApiResponse<T> {
        val result = runCatching { block() }
        if (result.isSuccess) {
            return getHttpSuccessResponse(result.getOrThrow(), isShowToast)
        }
        // A failed Result always carries its exception, so this elvis fallback exists only to
        // satisfy the nullable type.
        val e = result.exceptionOrNull() ?: return ApiEmptyResponse(-1, "", null)
        return handleHttpError(e, isShowToast)
    }

    /**
     * 请求异常的处理
     */
    private fun <T> handleHttpError(e: Throwable, isShowToast: Boolean): ApiErrorResponse<T> {
        e.handleError(isShowToast)
        return ApiErrorResponse(e)
    }

    /**
     * 请求成功的HTTP数据处理
     * @param response ApiResponse<T>
     * @return ApiResponse<T>
     */
    private fun <T> getHttpSuccessResponse(
        response: ApiResponse<T>,
        isShowToast: Boolean
    ): ApiResponse<T> {
        return if (response.isSuccess) {
            handleHttpOk(response)
        } else {
            handlerApiError(response.code, response.msg, isShowToast)
            ApiFailedResponse(response.code, response.msg, response.data)
        }
    }

    /**
     * HTTP请求正常数据，判空处理
     * @param response ApiResponse<T>
     * @return ApiResponse<T>
     */
    private fun <T> handleHttpOk(response: ApiResponse<T>): ApiResponse<T> {
        // Null data or an empty List counts as empty: an empty list gives ApiEmptyResponse, while
        // a one-item list, an empty map or an empty string gives ApiSuccessResponse.
        return if (response.data == null || response.data is List<*> && (response.data as List<*>).isEmpty()) {
            ApiEmptyResponse(response.code, response.msg, response.error)
        } else {
            ApiSuccessResponse(response.data!!)
        }
    }
}
