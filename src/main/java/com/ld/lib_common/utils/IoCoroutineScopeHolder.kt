/*
 * Supplies a fresh IO-dispatched scope on each call, and its SupervisorJob keeps one failed child
 * from cancelling its siblings.
 */
package com.ld.lib_common.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object IoCoroutineScopeHolder : () -> CoroutineScope {
    override fun invoke(): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
}
