/*
 * Drives a screen where the user sets or changes a security password, confirmed with a
 * verification code sent to the bound phone. initView wires the three inputs so that every focus
 * change or edit reruns checkIfBtnDisable, which recolours the confirm button. It also forwards
 * the code request and the final submission to SecurityPwdViewModel. initViewObservable reacts to
 * that view model's LiveData. The code result starts a countdown, a successful save updates the
 * cached password flag, posts an event and closes the screen, and the trade-password flag picks
 * the title.
 */
package com.ld.yunphone.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import app.helper.PhoneBindHelper
import com.ld.lib_base.ui.ViewBindingActivity
import com.ld.lib_common.utils.PhoneNumberUtils
import com.ld.yunphone.R
import com.ld.yunphone.databinding.YunPhoneSecurityPwdBinding
import com.ld.yunphone.viewmodel.SecurityPwdViewModel
import event.EventBuilder

//设置或修改安全密码
class SecurityPwdActivity :
    ViewBindingActivity<SecurityPwdViewModel, YunPhoneSecurityPwdBinding>(YunPhoneSecurityPwdBinding::inflate) {

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        // The phone is read and masked once here, so a later change to viewModel.phone does not
        // update this text.
        binding.tvBindPhone.text = PhoneNumberUtils.maskPhone(viewModel.phone)
        binding.tvGetVerification.setOnClickListener {
            // Loading is shown before the request, and the sendCodeLiveData observer hides it on
            // success, failure or empty.
            showLoading()
            viewModel.sendCode()
        }
        binding.toDetermine.setOnClickListener {
            //确定修改
            viewModel.setSecurityPwd(
                binding.etSecurityPassword.text.toString(),
                binding.etVerifySecurityPassword.text.toString(),
                binding.etCode.text.toString()
            ) {
                // This lambda is handed to setSecurityPwd, so loading appears only if the view
                // model invokes it. The three texts are passed raw, in password, confirmation,
                // code order.
                showLoading()
            }
        }
        // While the field has focus its surrounding rfCode view is selected, and the button state
        // is checked again; both password fields below follow the same pattern.
        binding.etCode.setOnFocusChangeListener { _, hasFocus ->
            binding.rfCode.isSelected = hasFocus
            checkIfBtnDisable()
        }
        binding.etCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Only afterTextChanged does any work, so the button colour follows every edit.
            override fun afterTextChanged(s: Editable?) {
                checkIfBtnDisable()
            }
        })

        binding.etSecurityPassword.setMaxLines(6)
        binding.etVerifySecurityPassword.setMaxLines(6)

        binding.etSecurityPassword.setOnFocusChangeListener { _, hasFocus ->
            binding.rfSecurityPassword.isSelected = hasFocus
            checkIfBtnDisable()
        }
        binding.etSecurityPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                checkIfBtnDisable()
            }
        })


        binding.etVerifySecurityPassword.setOnFocusChangeListener { _, hasFocus ->
            binding.rfVerifySecurityPassword.isSelected = hasFocus
            checkIfBtnDisable()
        }
        binding.etVerifySecurityPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                checkIfBtnDisable()
            }
        })
        // A non-empty "skip_key_string" extra becomes the title and skips getGlobalData(), so the
        // observer of hasTradePwdLiveData does not set the title.
        val type = intent?.getStringExtra("skip_key_string")
        if (!type.isNullOrEmpty()) {
            binding.tvTitle.text = type
        } else {
            viewModel.getGlobalData()
        }
        // All fields start empty, so this first call leaves the button grey.
        checkIfBtnDisable()
    }


    private fun checkIfBtnDisable() {
        // Grey when the code is empty or either password is shorter than 6 characters. For
        // example, a code "1234" with "12345" and "123456" gives true, because 5 < 6. Elvis binds
        // tighter than <, so a null text counts as length 0.
        val tempPwd = binding.etCode.text.isNullOrEmpty()
                || binding.etSecurityPassword.text.isNullOrEmpty()
                || binding.etSecurityPassword.text?.length ?: 0 < 6
                || binding.etVerifySecurityPassword.text.isNullOrEmpty()
                || binding.etVerifySecurityPassword.text?.length ?: 0 < 6
        val helper = binding.toDetermine.helper
        // Only the background is switched here, between flat grey and the start-to-end colour
        // array.
        if (tempPwd) {
            helper.setBackgroundColorNormal(ContextCompat.getColor(applicationContext, R.color.common_E1E1E1))
        } else {
            helper.setBackgroundColorNormalArray(resources.getIntArray(R.array.common_btn_start_to_end))
        }
    }

    override fun initViewObservable() {
        viewModel.sendCodeLiveData.observeState(this) {
            onSuccess {
                hideLoading()
                showMessage("验证码发送成功，请注意查收")
                binding.tvGetVerification.startCountDown()
            }
            // Same message and countdown as onSuccess, but loading is not hidden in this branch.
            onComplete {
                showMessage("验证码发送成功，请注意查收")
                binding.tvGetVerification.startCountDown()
            }
            onFailed { _, errMsg ->
                hideLoading()
                showMessage(errMsg)
            }
            // Loading is also hidden in this branch.
            onEmpty {
                hideLoading()
            }
        }
        viewModel.setSecurityPwdLiveData.observeState(this) {
            onSuccess {
                //更改用户的安全密码状态缓存
                PhoneBindHelper.getInstance().setHasTradePassword(1)
                showMessage("安全密码设置成功！")
                EventBuilder.getInstance().post(76, 0)
                finish()
            }
            // Mirrors onSuccess, so either state marks the password as set and closes the screen.
            onComplete {
                PhoneBindHelper.getInstance().setHasTradePassword(1)
                showMessage("安全密码设置成功！")
                EventBuilder.getInstance().post(76, 0)
                finish()
            }
            onFailed { _, errMsg ->
                hideLoading()
                showMessage(errMsg)
            }
            onEmpty {
                hideLoading()
            }
        }
        // This observer is registered even when the extra supplied the title, so any emission
        // replaces that title with the change or set string.
        viewModel.hasTradePwdLiveData.observe(this) { hasTradePassword ->
            binding.tvTitle.text = getString(
                if (hasTradePassword) R.string.common_security_change_pwd else R.string.common_security_set_pwd
            )
        }

    }

    /**
     * Empty; the initial fetch is started in initView through getGlobalData.
     */
    override fun initData() {

    }
}
