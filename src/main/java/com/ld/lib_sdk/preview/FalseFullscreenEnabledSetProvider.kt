/*
 * Constant Boolean supplier whose invoke always yields false.
 */
package com.ld.lib_sdk.preview

internal object FalseFullscreenEnabledSetProvider : () -> Boolean {
    override fun invoke(): Boolean = false
}
