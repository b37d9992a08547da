/*
 * Shows a transfer confirmation popup with a device-count line and a receiving-account line, each
 * a grey label followed by a value in the normal text color. The confirm button stays disabled
 * during a roughly five-second countdown started from init. When the countdown ends, the button is
 * enabled and gets its click handler, which dismisses the popup and then calls
 * transferWarnCallBack.clickRight. Dismissing the popup cancels the countdown.
 */
package com.ld.lib_common.ui.popup

import android.content.Context
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.ld.lib_base.ui.ViewBindingBasePopup
import com.ld.lib_base.utils.ResUtils
import com.ld.lib_common.R
import com.ld.lib_common.databinding.CommonPopTransferWarnBinding

class TransferWarnPopup(
    context: Context,
    val number: Int,
    val account: String,
    val transferWarnCallBack: TransferWarnCallBack
) :ViewBindingBasePopup<CommonPopTransferWarnBinding>(
    context, CommonPopTransferWarnBinding::bind
) {
    private var timer: CountDownTimer? = null
    private val mRightText=ResUtils.getString(R.string.common_confirm)
    init {
        setContentView(R.layout.common_pop_transfer_warn)
        //配置
        val deviceWarnText= "${ResUtils.getString(R.string.common_trans_transfer_device_warn)} "
        val deviceCountText="${number}台"
        val deviceSpan = SpannableString(deviceWarnText+deviceCountText)//需要处理的字段
        deviceSpan.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this.context,R.color.common_999999)),
            0,
            deviceWarnText.length -1,
            Spanned. SPAN_INCLUSIVE_INCLUSIVE
        )
        deviceSpan.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this.context,R.color.common_text_color_normal)),
            deviceWarnText.length ,
            deviceWarnText.length+deviceCountText.length - 1 ,
            Spanned. SPAN_INCLUSIVE_INCLUSIVE
        )
        binding.tvTransferNumber.text=deviceSpan

        val accountLabel="${ResUtils.getString(R.string.common_trans_receiving_account_or_phone_number)} "
        val accountSpan = SpannableString(accountLabel+account)//需要处理的字段
        accountSpan.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this.context,R.color.common_999999)),
            0,
            accountLabel.length -1,
            Spanned. SPAN_INCLUSIVE_INCLUSIVE
        )
        // Here the value span runs to the full end of the text. For example, a label of length 10
        // and an account of length 6 colors indices 10 to 15.
        accountSpan.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this.context,R.color.common_text_color_normal)),
            accountLabel.length ,
            accountLabel.length+account.length,
            Spanned. SPAN_INCLUSIVE_INCLUSIVE
        )
        binding.tvReceiveAccount.text=accountSpan

        //点击事件
        binding.btnLeft.setOnClickListener {
            onCloseClick(it)
        }
        //启动倒计时
        startTimer()
    }

    /**
     * 关闭
     */
    private fun onCloseClick(view: View) {
        dismiss()
    }

   private fun startTimer() {
        // The timer runs 5100 ms with 1000 ms ticks. The first tick comes with about 5100 ms left,
        // so integer division shows 5s, then about 4s, 3s and so on.
        timer = object : CountDownTimer(5100, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.btnRight.text = "$mRightText (${millisUntilFinished / 1000}s)"
                binding.btnRight.isEnabled = false
            }

            override fun onFinish() {
                binding.btnRight.isEnabled = true
                binding.btnRight.text = mRightText
                // The right button gets a click handler only once the countdown finishes.
                binding.btnRight.setOnClickListener {
                    dismiss()
                    transferWarnCallBack.clickRight()
                }
            }
        }
        timer?.start()
    }

    override fun dismiss() {
        super.dismiss()
        // Cancelling stops a pending onFinish from re-enabling the button after the popup is gone.
        if (timer != null) {
            timer!!.cancel()
        }
    }

    interface TransferWarnCallBack{
        fun clickRight()
    }
}
