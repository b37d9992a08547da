/*
 * Stateless callback that toasts the given text and ignores the id.
 */
package com.ld.yunphone.fragment

import toast.ToastUtils as ToastHelper

/**
 * 備份資料 - Toast 提示（無狀態，用 object）
 */
object BackupDataToastAction : (Int?, String?) -> Unit {
    override fun invoke(id: Int?, value: String?) {
        // A null value shows nothing.
        if (value != null) {
            ToastHelper.show(value)
        }
    }
}
