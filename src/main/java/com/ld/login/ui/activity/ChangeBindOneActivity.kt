/*
 * Lets the user confirm the phone number currently bound to the account with an SMS code, as the
 * first step of changing that binding. initData tags the view model with the unbind code type and
 * hands it the session's mobile, showing only a masked form. initView sizes the code input and
 * wires three taps: sending a code, which starts a countdown only on success, verifying the typed
 * code, and closing. A successful check sends the user through relogin and closes this screen.
 */
package com.ld.login.ui.activity

import android.os.Bundle
import android.view.View
import app.route.PhoneOperationHelper
import com.app.login.R
import com.ld.login.databinding.LoginChangeBindOneBinding
import com.ld.login.viewmodel.LoginViewModel
import com.blankj.utilcode.util.ScreenUtils
import com.ld.lib_base.ui.ViewBindingActivity
import com.ld.lib_common.ui.view.verification.CommonVerificationCodeView
import com.ld.lib_common.utils.PhoneNumberUtils
import com.ld.sdk.account.AccountApiImpl
import com.ld.sdk.account.entry.VerifyCodeType
import me.jessyan.autosize.utils.AutoSizeUtils

class ChangeBindOneActivity :
    ViewBindingActivity<LoginViewModel, LoginChangeBindOneBinding>(LoginChangeBindOneBinding::inflate) {

    override fun initViewObservable() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolbar.setNavigationOnClickListener(this::finishOnClick)
        val screenWidth = ScreenUtils.getScreenWidth()
        // Four code cells share the screen width left after 136dp of margins and gaps
        val cellWidth =
            ((screenWidth - AutoSizeUtils.dp2px(this@ChangeBindOneActivity, 136f)) / 4f)
        // Each cell is 10dp taller than it is wide; for example, a 100px cell width gives 110px of
        // height.
        binding.verification.setWidthHeightInput(
            cellWidth,
            cellWidth + (AutoSizeUtils.dp2px(this@ChangeBindOneActivity, 10f))
        )
        binding.verification.setOnInputVerificationCodeListener(object :
            CommonVerificationCodeView.OnInputVerificationCodeListener {
            // The enabled gradient and isEnabled change together here and in the incomplete
            // callback, so the next button only works once every cell is filled.
            override fun onInputVerificationCodeComplete() {
                binding.btnNext.helper.setBackgroundColorNormalArray(
                    resources.getIntArray(
                        R.array.common_btn_start_to_end
                    )
                )
                binding.btnNext.isEnabled = true
            }

            override fun onInputVerificationCodeUnComplete() {
                binding.btnNext.helper.setBackgroundColorNormalArray(
                    resources.getIntArray(
                        R.array.common_btn_start_to_end_no_enable
                    )
                )
                binding.btnNext.isEnabled = false
            }
        })
        binding.tvGot.setOnClickListener { verifyOldPhone(binding, it) }
        binding.btnNext.setOnClickListener { submitCode(it) }
    }

    private fun finishOnClick(view: View) {
        finish()
    }

    private fun verifyOldPhone(
        binding: LoginChangeBindOneBinding,
        view: View
    ) {
        showLoading()
        // The send uses the code type and phone set in initData; if it fails, no countdown starts,
        // so tvGot stays tappable for a retry.
        viewModel.sendCode { result: Boolean ->
            dismissLoading()
            if (result) {
                binding.tvGot.startCountDown()
            }
        }
    }


    private fun submitCode(view: View) {
        showLoading()
        // The typed code goes to the view model as entered; on failure only the loading dialog
        // closes, and the screen stays open.
        viewModel.verifyCode(binding.verification.text.toString()) { success: Boolean ->
            dismissLoading()
            if (success) {
                PhoneOperationHelper.relogin()
                finish();
            }
        }
    }

    override fun initData() {
        viewModel.setCodeType(VerifyCodeType.TYPE_UNBIND_PHONE_CODE)
        val curSession = AccountApiImpl.getInstance().getCurSession(applicationContext)
        // With no session, the view model never gets a phone from this screen and tvPhone keeps
        // its layout text.
        if (curSession != null) {
            viewModel.setPhone(curSession.mobile)
            binding.tvPhone.text = PhoneNumberUtils.maskPhone(curSession.mobile)
        }
    }

}
