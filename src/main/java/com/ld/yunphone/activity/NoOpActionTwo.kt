/*
 * A second stateless do-nothing singleton; invoking it only returns Unit.
 */
package com.ld.yunphone.activity

/** 重启设备时使用的另一个空回调。 */
private object NoOpActionTwo : () -> Unit {
    override fun invoke() = Unit
}
