/*
 * Shows the About screen. It has links that open the user agreement and privacy pages in a web
 * view, a toolbar back action and a check-update button. The button calls
 * LoginViewModel.checkUpdate, and initViewObservable listens to updateState so that the update
 * dialog appears when the result arrives.
 */
package com.ld.login.ui.activity

import android.os.Bundle
import android.text.TextUtils
import app.route.PhoneOperationHelper
import com.ld.lib_base.application.BaseApplication
import com.ld.lib_base.ui.ViewBindingActivity
import com.ld.lib_base.utils.AgreementUrls
import com.ld.lib_base.utils.LogUtils
import com.app.login.R
import com.ld.login.databinding.LoginAboutUsBinding
import com.ld.login.viewmodel.LoginViewModel
import com.ld.login.viewmodel.showUpdateDialog
import com.meituan.android.walle.ChannelInfo
import com.meituan.android.walle.WalleChannelReader

class AboutUsActivity : ViewBindingActivity<LoginViewModel, LoginAboutUsBinding>(LoginAboutUsBinding::inflate) {
    override fun initView(savedInstanceState: Bundle?) {

        binding.userAgreementText.setOnClickListener { userAgreement() }
        binding.phonePrivacyText.setOnClickListener { privacy() }
        binding.checkUpdateButton.setOnClickListener { onEmptyClick() }

        binding.toolbar.setNavigationOnClickListener { closeActivity() }
        // Replaces the listener set above, since a view keeps only its last click listener, so
        // taps call onCheckUpdateClick.
        binding.checkUpdateButton.setOnClickListener { onCheckUpdateClick() }

        setCurrentVersion()
    }

    private fun userAgreement() {
        PhoneOperationHelper.openWebView(AgreementUrls.getAgreement(), getString(R.string.login_web_user_agreement))
    }

    private fun privacy() {
        PhoneOperationHelper.openWebView(AgreementUrls.getPrivacy(), getString(R.string.login_web_privacy))
    }

    override fun initData() {

    }

    private fun closeActivity() {
        finish()
    }

    private fun onCheckUpdateClick() {
        viewModel.checkUpdate()
    }

    private fun onEmptyClick() {

    }

    private fun setCurrentVersion() {
        // Reads the Walle channel info from the installed package.
        var channel: ChannelInfo? = WalleChannelReader.getChannelInfo(BaseApplication.getApplication())
        if (channel != null && !TextUtils.isEmpty(channel.channel)) {

        }
        // The label is a fixed literal, not read from package info or the channel.
        binding.currentVersionText.text = "当前版本：4.0.10"

    }

    override fun initViewObservable() {

        // On success the received update info goes to the dialog. On completion the dialog is
        // shown with null, and a debug line notes that the update info was empty.
        viewModel.updateState().observeState(this@AboutUsActivity) {
            onSuccess {
                viewModel.showUpdateDialog(supportFragmentManager, it, true)
            }
            onComplete {
                viewModel.showUpdateDialog(supportFragmentManager, null, true)
                LogUtils.debug("版本更新信息为空")
            }
            // Failures are only logged, so no dialog or message appears to the user.
            onFailed { code, msg ->
                LogUtils.debug("code: $code, msg: $msg")
            }
        }

    }


}
