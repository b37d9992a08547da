package com.ld.mine.ui.activity

import android.os.Bundle
import com.blankj.utilcode.util.KeyboardUtils
import com.ld.lib_base.ui.ViewBindingActivity
import com.ld.mine.R
import com.ld.mine.databinding.MineActivityActiveCodeBinding
import com.ld.mine.pop.ConfirmActivePopup
import com.ld.mine.viewmodel.ActiveCodeViewModel

/**
 * Describe: 激活码页面 — the code is checked first; a valid one is shown in ConfirmActivePopup and
 * confirmed from there (performAction).
 */
class ActiveCodeActivity :
    ViewBindingActivity<ActiveCodeViewModel, MineActivityActiveCodeBinding>(MineActivityActiveCodeBinding::inflate) {

    private var confirmPopup: ConfirmActivePopup? = null

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.toolbar.setNavigationOnClickListener {
            finish()
        }
        mBinding.confirm.setOnClickListener {
            checkCode()
        }
    }

    override fun initViewObservable() {
        viewModel.checkActiveCodeInfo.observeState(this) {
            onSuccess { info ->
                dismissLoading()
                confirmPopup = ConfirmActivePopup(
                    this@ActiveCodeActivity, false, info,
                    ActiveCodeActivityInitViewObservableLambda3(this@ActiveCodeActivity)
                ).also { it.showPopupWindow() }
            }
            onEmpty {
                dismissLoading()
                showMessage(getString(R.string.mine_active_code_invalid))
            }
            onFailed { code, msg ->
                dismissLoading()
                ActiveCodeActivityInitViewObservableLambda2(this@ActiveCodeActivity).invoke(code, msg)
            }
        }
        viewModel.confirmActiveCodeInfo.observeState(this) {
            onSuccess {
                dismissLoading()
                ActiveCodeActivityInitViewObservableLambda1(this@ActiveCodeActivity).invoke()
            }
            onEmpty {
                dismissLoading()
                ActiveCodeActivityInitViewObservableLambda1(this@ActiveCodeActivity).invoke()
            }
            onFailed { code, msg ->
                dismissLoading()
                ActiveCodeActivityInitViewObservableLambda2(this@ActiveCodeActivity).invoke(code, msg)
            }
        }
    }

    /** The code in the field, trimmed; empty when nothing was typed. */
    fun inputCode(): String = mBinding.input.text?.toString()?.trim().orEmpty()

    private fun checkCode() {
        val code = inputCode()
        if (code.isEmpty()) {
            showMessage(getString(R.string.mine_input_active_code))
            return
        }
        KeyboardUtils.hideSoftInput(this)
        showLoading()
        viewModel.checkActiveCode(code)
    }

    /** Confirms the checked code (the confirm popup's action). */
    fun performAction() {
        val code = inputCode()
        if (code.isEmpty()) return
        showLoading()
        viewModel.confirmActiveCode(code)
    }
}
