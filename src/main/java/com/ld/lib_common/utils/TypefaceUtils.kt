/*
 * Holds one shared medium-weight sans-serif Typeface, created once on first use.
 */
package com.ld.lib_common.utils

import android.graphics.Typeface

object TypefaceUtils {
    val SANS_SERIF_MEDIUM: Typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
}
