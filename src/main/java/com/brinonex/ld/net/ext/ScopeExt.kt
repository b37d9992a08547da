/*
 * Runs the callback as a coroutine in GlobalScope under the given context and returns its Job.
 */
package com.brinonex.ld.net.ext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * @param context CoroutineContext
 * @param callback suspend CoroutineScope.() -> Unit
 * @return Job
 */
fun launch(
    context: CoroutineContext = EmptyCoroutineContext,
    callback: suspend CoroutineScope.() -> Unit = {}
): Job {
    // Nothing cancels this coroutine unless a caller cancels the returned Job.
    return GlobalScope.launch(context) {
        callback()
    }
}
