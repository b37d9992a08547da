/*
 * Screen where the user types a code and submits it to ExchangeWelfareViewModel for exchange. The
 * button is enabled only while the field has text, and exchange() checks the field again before
 * hiding the keyboard, showing a loading indicator and calling the view model. The result arrives
 * through exchangeResult, which ends the loading and shows ExchangeWelfarePopup; on success the
 * popup's callback closes the activity.
 */
package com.ld.yunphone.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.BarUtils
import com.ld.lib_base.ui.ViewBindingActivity
import com.ld.yunphone.databinding.YunPhoneActExchangeBinding
import com.ld.yunphone.pop.ExchangeWelfarePopup
import com.ld.yunphone.viewmodel.ExchangeWelfareViewModel

class ExChangeActivity : ViewBindingActivity<ExchangeWelfareViewModel, YunPhoneActExchangeBinding>(YunPhoneActExchangeBinding::inflate) {
    override fun initData() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.toolbar.setNavigationOnClickListener {
            finish()
        }
        // Moves the toolbar down by the status bar height so it is not drawn underneath it.
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.toolbar)

        mBinding.edExchange.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Runs after every edit, so clearing the field disables the button again.
                mBinding.exchangeButton.isEnabled = (!s.isNullOrEmpty())
            }
        })

        mBinding.exchangeButton.setOnClickListener {
            exchange()
        }
    }

    private fun exchange() {
        // Repeats the enabled-state check so an empty field never reaches the view model.
        if (mBinding.edExchange.text.isNullOrEmpty()) return
        KeyboardUtils.hideSoftInput(this)
        showLoading()
        mViewModel.exchange(mBinding.edExchange.text.toString())
    }

    override fun initViewObservable() {

        // The loading shown in exchange() is only dismissed here, when a result is emitted.
        mViewModel.exchangeResult.observe(this) { bean ->
            dismissLoading()
            // A null message falls back to an empty string.
            ExchangeWelfarePopup(this, bean.isSuccess, if (bean.isSuccess) "" else "", bean?.message ?: "") {
                if (bean.isSuccess) {
                    finish()
                }
            }.showPopupWindow()
        }
    }
}
