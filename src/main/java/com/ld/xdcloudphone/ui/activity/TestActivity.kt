/*
 * Shows a plain-text field with a top margin and opens the soft keyboard on it a second after
 * setup.
 */
package com.ld.xdcloudphone.ui.activity

import android.os.Bundle
import android.text.InputType
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.KeyboardUtils
import com.ld.lib_base.ui.ViewBindingActivity
import com.ld.xdcloudphone.databinding.AppActivityTestBinding
import com.ld.xdcloudphone.viewmodel.SplashViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TestActivity :
    ViewBindingActivity<SplashViewModel, AppActivityTestBinding>(AppActivityTestBinding::inflate) {
    override fun initView(bundle: Bundle?) {
        mBinding.edit.inputType = InputType.TYPE_CLASS_TEXT
        // Assumes the parent supplies margin params; setting them back applies the new margin.
        val params = mBinding.edit.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = 100
        mBinding.edit.layoutParams = params
        // Tied to lifecycleScope, so the delayed keyboard request is dropped if the activity is
        // destroyed first.
        lifecycleScope.launch {
            delay(1000)
            KeyboardUtils.showSoftInput(mBinding.edit)
        }
    }

    override fun initViewObservable() {

    }

    override fun initData() {

    }

}
