/*
 * Holds a snapshot of display-metric values and writes them back over a Context's metrics or the
 * system Resources metrics. init must run before either apply, because until then every stored
 * field is zero. apply(context) only lowers a higher density back to the saved one.
 * apply(savedMetrics) writes the system metrics at once and again after DELAY_TIME on the main
 * looper.
 */
package com.ld.commonlib.fix

import android.content.Context
import android.content.res.Resources
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics

object DensityFixer {

    const val DELAY_TIME = 200L

    @JvmField
    var density: Float = 0f
    @JvmField
    var scaledDensity: Float = 0f
    @JvmField
    var densityDpi: Int = 0
    @JvmField
    var xdpi: Float = 0f
    @JvmField
    var ydpi: Float = 0f

    fun init(displayMetrics: DisplayMetrics) {
        density = displayMetrics.density
        scaledDensity = displayMetrics.scaledDensity
        densityDpi = displayMetrics.densityDpi
        xdpi = displayMetrics.xdpi
        ydpi = displayMetrics.ydpi
    }

    @JvmStatic
    fun apply(context: Context) {
        val curDensity = context.resources.displayMetrics.density
        // Example: saved 2.0 and context 2.75 means the context is overwritten; a context at 2.0
        // or 1.5 is left unchanged.
        if (curDensity <= density) {
            return
        }
        context.resources.displayMetrics.apply {
            this.density = DensityFixer.density
            this.scaledDensity = DensityFixer.scaledDensity
            this.densityDpi = DensityFixer.densityDpi
            this.xdpi = DensityFixer.xdpi
            this.ydpi = DensityFixer.ydpi
        }
    }

    @JvmStatic
    fun apply(savedMetrics: DisplayMetrics) {
        val systemMetrics = Resources.getSystem().displayMetrics
        systemMetrics.apply {
            this.density = savedMetrics.density
            this.densityDpi = savedMetrics.densityDpi
            this.scaledDensity = savedMetrics.scaledDensity
            this.xdpi = savedMetrics.xdpi
            this.ydpi = savedMetrics.ydpi
        }
        // 延迟后再次设置，防止被系统覆盖
        Handler(Looper.getMainLooper()).postDelayed({
            systemMetrics.apply {
                this.density = savedMetrics.density
                this.densityDpi = savedMetrics.densityDpi
                this.scaledDensity = savedMetrics.scaledDensity
                this.xdpi = savedMetrics.xdpi
                this.ydpi = savedMetrics.ydpi
            }
        }, DELAY_TIME)
    }
}
