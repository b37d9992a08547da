/*
 * Boolean supplier that returns the flag fixed at construction.
 */
package com.ld.lib_sdk.preview

internal class FullscreenEdgeEnabledValue(
    private val enabled: Boolean
) : () -> Boolean {
    override fun invoke(): Boolean = enabled
}
