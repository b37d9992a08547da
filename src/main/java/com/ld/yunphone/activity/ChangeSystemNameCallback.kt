/*
 * Two-argument callback bound to one activity: it ignores the Int and passes the String to
 * ChangeSystemActivity.showName.
 */
package com.ld.yunphone.activity

import functions.BinaryFunction
import kotlin.jvm.internal.Lambda

internal class ChangeSystemNameCallback(private val activity: ChangeSystemActivity) : BinaryFunction<Int?, String?, Unit>, Lambda<Unit>(2) {
    override operator fun invoke(p1: Int?, p2: String?) {
        ChangeSystemActivity.showName(activity, p2)
    }
}
