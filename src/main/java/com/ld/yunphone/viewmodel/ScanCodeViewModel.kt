/*
 * Handles a scanned login QR code through AccountApiImpl. The caller sets url first, then the user
 * either confirms with loginQrcodeVerify or refuses with cancelLogin. isAuthSuccess is set on
 * either path before finish runs.
 */
package com.ld.yunphone.viewmodel

import com.ld.lib_base.ui.BaseViewModel
import com.ld.lib_base.utils.ToastUtils2
import com.ld.sdk.account.AccountApiImpl
import com.ld.yunphone.model.ScanCodeModel
import com.ruffian.library.widget.RTextView

class ScanCodeViewModel : BaseViewModel<ScanCodeModel>() {
    var isAuthSuccess = false // 授权成功
    var url: String? = null
    fun loginQrcodeRefuse() {
        // The refusal result is ignored because the callback is empty.
        AccountApiImpl.getInstance().loginQRcodeRefuse(url) { _, _ -> }
    }

    fun cancelLogin(finish: () -> Unit) {
        loginQrcodeRefuse()
        isAuthSuccess = true
        finish()
    }

    fun loginQrcodeVerify(login: RTextView, finish: () -> Unit) {
        // The button text doubles as a busy flag, so repeat taps return early while a verify is in
        // progress.
        if (login.text.toString().contains("授权登录中")) {
            return
        }
        login.text = "授权登录中..."
        AccountApiImpl.getInstance().loginQRcodeVerify(url) { code, msg ->
            login.text = "授权登录"
            // Only 1000 counts as success. Any other code is joined directly to msg in the toast,
            // so 1001 with "x" shows "1001x".
            if (code == 1000) {
                isAuthSuccess = true
                ToastUtils2.showShort("登录成功")
                finish()
            } else {
                ToastUtils2.showShort("登录失败:$code$msg")
            }
        }
    }
}
