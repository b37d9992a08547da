/*
 * Shows a post-registration screen that counts down from five seconds and updates a label each
 * second. It closes itself when the timer finishes, when the toolbar navigation is tapped, or when
 * the immediate-login text is tapped. initView wires the clicks, sets the starting label and
 * starts the timer, and onDestroy cancels it. Screen scaling follows height rather than width.
 */
package com.ld.login.ui.activity

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import com.app.login.R
import com.ld.login.databinding.LoginActivityRegisterResultBinding
import com.ld.login.viewmodel.LoginViewModel
import com.ld.lib_base.ui.ViewBindingActivity
import me.jessyan.autosize.internal.CustomAdapt

class RegisterResultActivity :
    ViewBindingActivity<LoginViewModel, LoginActivityRegisterResultBinding>(LoginActivityRegisterResultBinding::inflate),
    CustomAdapt {

    private var mCountDownTimer: CountDownTimer? = null
    // 倒计时时间（毫秒）
    private var time: Int = 5_000

    override fun initView(savedInstanceState: Bundle?) {
        binding.apply {
            toolbar.setNavigationOnClickListener { onNavigationClick(it) }
            tvImmediatelyLogin.setOnClickListener { onReturnHomeClick(it) }
            // The label shows a hard-coded 5 until the first tick, which matches time only while
            // time stays at 5000 ms.
            tvReturnHome.text = String.format(getString(R.string.login_common_5_seconds_return_home), 5)
        }
        startCountDownTimer()
    }

    private fun onNavigationClick(view: View) {
        finish()
    }

    private fun onReturnHomeClick(view: View) {
        finish()
    }

    /**
     * Cancelling before super.onDestroy stops pending ticks and onFinish from touching binding or
     * calling finish after the Activity is gone.
     */
    override fun onDestroy() {
        //销毁计时器
        mCountDownTimer?.cancel()
        super.onDestroy()
    }

    private fun startCountDownTimer() {
        mCountDownTimer = object : CountDownTimer(time.toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division drops partial seconds, so 4000 ms left shows 4 and 3999 ms
                // shows 3.
                binding.tvReturnHome.text =
                    String.format(getString(R.string.login_common_5_seconds_return_home), millisUntilFinished / 1000)
            }

            override fun onFinish() {
                finish() // 倒计时结束后finish当前Activity
            }
        }
        mCountDownTimer?.start()
    }

    override fun initData() {
        // No data initialization needed
    }

    override fun initViewObservable() {
        // No view observables needed
    }

    /**
     * Because isBaseOnWidth returns false, AndroidAutoSize scales this screen as if its height
     * were 812 dp.
     */
    override fun getSizeInDp(): Float {
        return 812f
    }

    override fun isBaseOnWidth(): Boolean {
        return false
    }
}
