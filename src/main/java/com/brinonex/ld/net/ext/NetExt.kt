/*
 * Converts flows of wrapped network responses into their payloads, turning failed or empty
 * responses into NetException. The map-based operators are lazy and run upstream work on
 * Dispatchers.IO. request then collects a flow in a scope, while the submit functions suspend and
 * read only the first emission. Error text uses message and falls back to msg when message is
 * empty.
 */
package com.brinonex.ld.net.ext

import android.text.TextUtils
import com.brinonex.ld.net.NetException
import com.brinonex.ld.net.bean.BasePage
import com.brinonex.ld.net.bean.NetListResponse
import com.brinonex.ld.net.bean.NetResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map

/**
 * Success is judged by code 0, not by isSuccess; code 0 with null data still throws.
 */
fun <T> Flow<NetResponse<T>>.responseLd(): Flow<T> = map {
    if (it.code == 0) {
        it.data ?: throw NetException(it.code, it.message)
    } else {
        throw NetException(it.code, if (TextUtils.isEmpty(it.message)) it.msg else it.message)
    }
}.flowOn(Dispatchers.IO)

fun <T> Flow<NetResponse<T>>.response(): Flow<T> = map {
    if (it.isSuccess) {
        it.data ?: throw NetException(it.code, it.message)
    } else {
        throw NetException(it.code, if (TextUtils.isEmpty(it.message)) it.msg else it.message)
    }
}.flowOn(Dispatchers.IO)

fun <T> Flow<NetListResponse<T>>.responseList(): Flow<BasePage<T>> = map {
    if (it.isSuccess) {
        it.data ?: throw NetException(it.code, it.message)
    } else {
        throw NetException(it.code, if (TextUtils.isEmpty(it.message)) it.msg else it.message)
    }
}.flowOn(Dispatchers.IO)

/**
 * Any upstream exception is swallowed and the flow completes without emitting further items.
 */
fun <T> Flow<T>.catchError(): Flow<T> = catch { }

fun <T> Flow<NetResponse<T?>>.responseOrNull(): Flow<T?> = map {
    if (it.isSuccess) {
        it.data
    } else {
        throw NetException(it.code, if (TextUtils.isEmpty(it.message)) it.msg else it.message)
    }
}.flowOn(Dispatchers.IO)

/** The same as [Flow.responseOrNull], called as a function (the store's pages call it so). */
@JvmName("responseOrNullOf")
fun <T> responseOrNull(flow: Flow<NetResponse<T?>>): Flow<T?> = flow.responseOrNull()

/**
 * Each response passes through unchanged; only upstream work moves to IO.
 */
fun <T> Flow<NetResponse<T>>.responseData(): Flow<NetResponse<T>> = map {
    it
}.flowOn(Dispatchers.IO)

/**
 * 执行请求
 */
fun <T> Flow<T>.request(scope: CoroutineScope?) = scope?.let {
    // A null scope starts nothing and returns null; otherwise the returned Job can cancel
    // collection.
    flowOn(Dispatchers.Main).launchIn(it)
}

/** The same as [Flow.request], called as a function (the store's pages call it so). */
@JvmName("requestIn")
fun <T> request(flow: Flow<T>, scope: CoroutineScope?) = flow.request(scope)

/**
 * 【执行请求】仅在成功时返回，失败时抛出异常
 */
suspend fun <T> Flow<NetResponse<T>>.submit(): T {
    // firstOrNull stops the flow after one item; an empty flow gives null, which throws with code
    // 0 and empty text.
    val response = firstOrNull()
    if (response != null && response.isSuccess) {
        return response.data ?: throw NetException()
    }
    throw NetException(
        response?.code ?: 0,
        (if (TextUtils.isEmpty(response?.message)) response?.msg else response?.message) ?: ""
    )
}

/**
 * 【执行请求】不校验数据是否为空，直接返回，失败时抛出异常
 */
suspend fun <T> Flow<NetResponse<T?>>.submitOrNull(): T? {
    val response = firstOrNull()
    if (response != null && response.isSuccess) {
        return response.data
    }
    throw NetException(
        response?.code ?: 0,
        (if (TextUtils.isEmpty(response?.message)) response?.msg else response?.message) ?: ""
    )
}

/**
 * 【执行请求】不校验数据是否为空，直接返回，失败时返回 null
 */
suspend fun <T> Flow<NetResponse<T?>>.submitOrNullCatch(): T? = firstOrNull()?.let {
    // A failed response or an empty flow gives null, but exceptions thrown by the flow itself
    // still propagate.
    if (it.isSuccess) {
        it.data
    } else null
}

/**
 * 【执行请求】将 Result 解包为数据，失败时抛出异常
 */
fun <T> Flow<Result<T>>.result(): Flow<T> = map {
    if (it.isSuccess) {
        // A successful Result holding null has no exception, so a bare NetException is thrown.
        it.getOrNull() ?: throw (it.exceptionOrNull() ?: NetException())
    } else {
        throw (it.exceptionOrNull() ?: NetException())
    }
}
