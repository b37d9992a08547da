package com.ld.xdcloudphone.ui.activity

import android.content.Intent
import android.os.Bundle
import com.ld.lib_base.ui.ViewBindingActivity
import com.ld.login.ui.popup.PrivacyPopup
import com.ld.xdcloudphone.databinding.AppActivitySplashBinding
import com.ld.xdcloudphone.viewmodel.SplashViewModel

/**
 * The launcher: shows the privacy agreement until it has been accepted once, then opens the main
 * screen. A final refusal closes the app.
 */
class SplashActivity :
    ViewBindingActivity<SplashViewModel, AppActivitySplashBinding>(AppActivitySplashBinding::inflate) {

    override fun initView(bundle: Bundle?) {
        mBinding.skipText.setOnClickListener { toHome() }
        if (viewModel.needsAgreement()) {
            // The popup needs the window token, so it is shown once the content is attached.
            mBinding.root.post {
                PrivacyPopup(this) { agreed -> if (agreed) toHome() else finish() }.showPopupWindow()
            }
        } else {
            toHome()
        }
    }

    override fun initViewObservable() {
    }

    override fun initData() {
    }

    private fun toHome() {
        if (isFinishing) return
        startActivity(Intent().setClassName(this, HOME_ACTIVITY))
        finish()
    }

    companion object {
        /** The main screen, named so the launcher builds without it. */
        const val HOME_ACTIVITY = "com.ld.xdcloudphone.ui.activity.HomeActivity"
    }
}
