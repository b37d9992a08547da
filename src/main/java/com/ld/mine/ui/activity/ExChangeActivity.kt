/*
 * Screen where the user types a welfare code and redeems it. Typing enables the button only while
 * the field has text. A click hides the keyboard, shows loading and passes the text to the view
 * model. The result arrives through the view model's live data, which clears the loading state and
 * opens a popup; closing that popup ends the screen only after a successful redemption.
 */
package com.ld.mine.ui.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.ld.lib_base.ui.ViewBindingActivity
import com.ld.mine.R
import com.ld.mine.databinding.MineActExchangeBinding
import com.ld.mine.pop.ExchangeWelfarePopup
import com.ld.mine.viewmodel.ExchangeWelfareViewModel

/**
 * Describe:兑换福利码页面
 */
class ExChangeActivity : ViewBindingActivity<ExchangeWelfareViewModel,MineActExchangeBinding>(MineActExchangeBinding::inflate){

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.toolbar.setNavigationOnClickListener {
            finish()
        }
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.toolbar)

        mBinding.exchangeInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                // Keeps the button disabled while the field is null or empty, so exchange is only
                // reachable with some input.
                mBinding.exchangeButton.isEnabled = !p0.isNullOrEmpty()
            }
        })

        mBinding.exchangeButton.setOnClickListener {
            exchange()
        }
    }

    override fun initViewObservable() {
        viewModel.exchangeWelfareLiveData.observe(this) { exchangeWelfareBean ->
            dismissLoading()
            // The title depends on isSuccess; a null message becomes an empty body.
            ExchangeWelfarePopup(
                this,
                exchangeWelfareBean.isSuccess,
                if (exchangeWelfareBean.isSuccess) getString(R.string.common_congratulation_get) else getString(R.string.common_cannot_exchange),
                exchangeWelfareBean?.message ?: ""
            ) {
                if (exchangeWelfareBean.isSuccess) {
                    finish()
                }
            }.showPopupWindow()
        }
    }

    override fun initData() {

    }

    private fun exchange() {
        // Checks again before sending, so no request and no loading state start for empty input.
        if (!mBinding.exchangeInput.text.isNullOrEmpty()) {
            KeyboardUtils.hideSoftInput(this)
            // The loading shown here is cleared in the live data observer when the result arrives.
            showLoading()
            viewModel.exchange(mBinding.exchangeInput.text.toString())
        }
    }

    private val viewCache = mutableMapOf<Int, View>()

    /**
     * A missing id is not cached: the return leaves the function before getOrPut stores anything,
     * so a later call looks the id up again.
     */
    fun getCachedView(id: Int): View? {
        return viewCache.getOrPut(id) {
            findViewById(id) ?: return null
        }
    }

    fun clearViewCache() {
        viewCache.clear()
    }
}
