/*
 * A stateless singleton function that does nothing and returns Unit.
 */
package com.ld.yunphone.activity

/** 重启设备时使用的空回调。 */
private object NoOpActionOne : () -> Unit {
    override fun invoke() = Unit
}
