/*
 * Plays a shake animation on an image while the popup is shown and closes the popup when the
 * animation ends. The animation is loaded once per instance. onViewCreated attaches the listener
 * that dismisses the popup. showPopupWindow starts the animation after the window is shown, and
 * onDismiss resets it so the next show starts over.
 */
package com.ld.yunphone.pop

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import com.ld.lib_base.ui.ViewBindingBasePopup
import com.ld.yunphone.R
import com.ld.yunphone.databinding.YunPhonePopShakeBinding

/**
 * 摇一摇
 */
class ShakePopup(context: Context) :
    ViewBindingBasePopup<YunPhonePopShakeBinding>(context, YunPhonePopShakeBinding::bind) {
    /**
     * Created once in the constructor and reused on every show; the dismiss listener is attached
     * to this same object.
     */
    private val animation = AnimationUtils.loadAnimation(
        context, R.anim.anim_shake
    )

    init {
        setContentView(R.layout.yun_phone_pop_shake)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)

        setBackgroundColor(ContextCompat.getColor(context, R.color.common_transparent))

        // Close the popup once the shake animation has played
        animation?.run {
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationRepeat(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    dismiss()
                }
            })
        }
    }

    override fun showPopupWindow() {
        super.showPopupWindow()
        // When this animation finishes, the listener set in onViewCreated dismisses the popup.
        binding.ivShake.startAnimation(animation)
    }

    override fun onDismiss() {
        // Rewinds the animation so a later show does not resume from its end state.
        animation?.reset()
        binding.ivShake.clearAnimation()
        super.onDismiss()
    }
}
