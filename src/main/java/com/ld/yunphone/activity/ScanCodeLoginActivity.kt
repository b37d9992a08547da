/*
 * Confirms or cancels a QR-code login whose url arrives in the "url" intent extra. initData stores
 * that url in the view model. The login button calls loginQrcodeVerify, while cancel and back call
 * cancelLogin, and each of them finishes the screen in its callback.
 */
package com.ld.yunphone.activity

import android.os.Bundle
import com.ld.lib_base.ui.ViewBindingActivity
import com.ld.yunphone.R
import com.ld.yunphone.databinding.ActScanCodeBinding
import com.ld.yunphone.viewmodel.ScanCodeViewModel

class ScanCodeLoginActivity :
    ViewBindingActivity<ScanCodeViewModel, ActScanCodeBinding>(ActScanCodeBinding::inflate) {
    override fun initView(savedInstanceState: Bundle?) {
        mBinding.apply {
            topBar.setTitle(getString(R.string.yun_phone_login))
            topBar.addLeftBackImageButton().setOnClickListener {
                mModel.cancelLogin {
                    finish()
                }
            }

            loginView.setOnClickListener {
                mModel.loginQrcodeVerify(loginView) { finish() }
            }

            cancelView.setOnClickListener {
                mModel.cancelLogin { finish() }
            }
        }
    }

    override fun initData() {
        // getStringExtra returns null when the extra is absent, so url may be null.
        mModel.url = intent.getStringExtra("url")
    }

    override fun initViewObservable() = Unit

    override fun finish() {
        // Any exit before isAuthSuccess is set, system back included, sends cancelLogin with an
        // empty callback, and super.finish runs without waiting for it.
        if (!mModel.isAuthSuccess) {
            mModel.cancelLogin {}
        }
        super.finish()
    }
}
