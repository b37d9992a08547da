/*
 * Confirmation popup for account deletion. On view creation it builds the warning text with a
 * highlighted part and starts a countdown of startTime milliseconds. While the countdown runs, the
 * confirm button looks disabled and ignores taps. After the countdown, a tap is accepted only if
 * the checkbox is ticked, and then the callback runs. The close and cancel buttons only dismiss,
 * and onDestroy cancels the timer.
 */
package com.ld.yunphone.pop

import android.content.Context
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.ld.lib_base.ui.ViewBindingBasePopup
import com.ld.lib_base.utils.ResUtils
import com.ld.lib_base.utils.ToastUtils2
import com.ld.yunphone.R
import com.ld.yunphone.databinding.YunPhoneDeleteAccountPopupBinding

class YunPhoneDeleteAccountPopup(
    context: Context,
    private val startTime: Long,
    private val deleteAccountCallBack: DeleteAccountCallBack? = null,
) : ViewBindingBasePopup<YunPhoneDeleteAccountPopupBinding>(
    context, YunPhoneDeleteAccountPopupBinding::bind
) {

    private var timer: CountDownTimer? = null
    private var isClickable = true

    init {
        setContentView(R.layout.yun_phone_delete_account_popup)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        initConfig()
        initListener()
    }

    private fun initConfig() {
        val prefix = "注销账号，将删除该账号所有数据与个人信息。账号注销过程不可逆，请谨慎使用该功能。\n\n"
        val suffix = "无法恢复，手机号无法再次注册使用"
        // The span start skips the prefix and the 8-character lead-in, and the end adds the
        // 16-character suffix. Only the suffix turns red; the closing full stop stays plain.
        val description = SpannableString(prefix + "请知悉账号注销后" + suffix + "。")
        // Highlight the warning part of the description
        description.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.common_FF003D)),
            prefix.length + "请知悉账号注销后".length,
            prefix.length + "请知悉账号注销后".length + suffix.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        binding.tvContent.text = description
        initTimer(startTime)
    }

    // The confirm button stays disabled until the countdown has finished
    private fun initTimer(leftTime: Long) {
        // The light theme colour marks the waiting state, and onFinish restores the normal colour.
        binding.btnRight.helper.setBackgroundColorNormal(ContextCompat.getColor(context, R.color.common_theme_light))
        // The timer ticks every 1000 ms. The label shows whole seconds by integer division, so
        // 4999 ms remaining displays as 4.
        timer = object : CountDownTimer(leftTime, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // isClickable starts as true and becomes false only on the first tick, so a tap
                // before that tick passes the guard.
                isClickable = false
                binding.btnRight.text =
                        "${ResUtils.getLanguageString(R.string.common_confirm_delete)}(${millisUntilFinished / 1000})"
            }

            override fun onFinish() {
                isClickable = true
                binding.apply {
                    btnRight.helper.setBackgroundColorNormal(ContextCompat.getColor(context, R.color.common_theme))
                    btnRight.text = ResUtils.getLanguageString(R.string.common_confirm_delete)
                }
            }
        }
        timer.let {
            it?.start()
        }
    }

    private fun initListener() {
        binding.apply {
            igClose.setOnClickListener { dismiss() }

            btnLeft.setOnClickListener { dismiss() }

            btnRight.setOnClickListener {
                if (isClickable.not()) {
                    return@setOnClickListener
                }
                if (checkBox.isChecked.not()) {
                    ToastUtils2.showShort("请勾选${ResUtils.getLanguageString(R.string.yun_phone_agree_delete_account)}")
                    return@setOnClickListener
                }
                // The popup stays open after this call. If no callback was given, the tap does
                // nothing.
                deleteAccountCallBack?.deleteAccount()
            }
        }
    }

    interface DeleteAccountCallBack {
        fun deleteAccount()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops onTick and onFinish from writing to the binding after the popup is
        // destroyed.
        timer?.cancel()
        timer = null
    }
}
