/*
 * Shows a delete error message as a toast, ignoring the code; a null message shows nothing.
 */
package com.ld.yunphone.fragment

import toast.showToast

object ShowDeleteErrorToast : (Int?, String?) -> Unit {
    override fun invoke(code: Int?, msg: String?) {
        msg?.showToast()
    }
}
