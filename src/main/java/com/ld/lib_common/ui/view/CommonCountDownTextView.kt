/*
 * A button-like text view that counts down and blocks repeat taps until the count ends. The length
 * in milliseconds and a color are read from XML attributes when the view is built. startCountDown
 * disables the view and starts a timer that writes the remaining seconds each second. When the
 * timer finishes, reset re-enables the view and restores the prompt text. The timer is also
 * cancelled when the view leaves the window.
 */
package com.ld.lib_common.ui.view

import android.content.Context
import android.graphics.Color
import android.os.CountDownTimer
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.ld.lib_base.utils.ResUtils
import com.ld.lib_common.R

class CommonCountDownTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    private var mCountDownTimer: CountDownTimer? = null

    private var countColor: Int = Color.BLACK

    /**
     * Countdown length in milliseconds, 60000 by default, replaced by the count_time attribute
     * when set.
     */
    private var time = 60 * 1000

    init {
        val array =
            context.obtainStyledAttributes(attrs, R.styleable.CommonCountDownTextView)
        time = array.getInt(R.styleable.CommonCountDownTextView_count_time, 60 * 1000)
        countColor = array.getColor(R.styleable.CommonCountDownTextView_count_color, Color.BLACK)
        array.recycle()
    }
    /**
     * Each call builds and starts a new timer and stores it as the current one. The timer is
     * returned so callers can cancel it themselves.
     */
    fun startCountDown():CountDownTimer? {
        this.isEnabled = false
        mCountDownTimer = object : CountDownTimer(time.toLong(), 1000) {
            override fun onTick(l: Long) {
                // l is the remaining milliseconds, cut down to whole seconds, so 59800 shows as
                // "59s".
                this@CommonCountDownTextView.text = (l / 1000).toString() + "s"
            }

            override fun onFinish() {
                reset()
            }
        }
        mCountDownTimer?.start()
        return mCountDownTimer
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops ticks and onFinish from touching a view that is no longer shown.
        mCountDownTimer?.cancel()
    }


    /**
     * Runs both when the timer finishes and when called directly, so a countdown can be stopped
     * early.
     */
    fun reset() {
        isEnabled = true
        text = ResUtils.getString(R.string.common_again_get)
        mCountDownTimer?.cancel()
    }

}
