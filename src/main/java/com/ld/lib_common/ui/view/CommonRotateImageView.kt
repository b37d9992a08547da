/*
 * Spins the view with an ObjectAnimator on ROTATION from 0 to 360, repeating forever at linear
 * speed. Starting and stopping depend on whether the animator field is set. Attaching to a window
 * starts the spin when attachStart allows it, and detaching always stops it and resets the angle.
 */
package com.ld.lib_common.ui.view

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image that turns round once per [setDuration] milliseconds between [startAnim] and [stopAnim];
 * unless setAttachStart(false) it starts turning when attached to a window.
 */
class CommonRotateImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatImageView(context, attrs) {
    private var duration = 1000L
    private var attachStart = true
    /**
     * Set only while spinning; startAnim and stopAnim use it to tell whether a spin is running.
     */
    private var animator: ObjectAnimator? = null

    fun setDuration(duration: Long) {
        this.duration = duration
        // Changes the speed of a spin already running as well as of later ones.
        animator?.duration = duration
    }

    fun setAttachStart(attachStart: Boolean) {
        this.attachStart = attachStart
    }

    fun startAnim() {
        // A second call while spinning does nothing, so two animators never drive the rotation
        // together.
        if (animator != null) return
        animator = ObjectAnimator.ofFloat(this, View.ROTATION, 0f, 360f).apply {
            duration = this@CommonRotateImageView.duration
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            start()
        }
    }

    fun stopAnim() {
        animator?.cancel()
        animator = null
        // The view returns upright instead of stopping at whatever angle the cancel caught it.
        rotation = 0f
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (attachStart) startAnim()
    }

    override fun onDetachedFromWindow() {
        // Stopping on detach means no animator keeps running for a view that is off screen.
        stopAnim()
        super.onDetachedFromWindow()
    }
}
