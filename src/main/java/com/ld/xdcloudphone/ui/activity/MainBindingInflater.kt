/*
 * Inflates the main activity's view binding from the given LayoutInflater, as a single function
 * object for wherever a binding factory is expected.
 */
package com.ld.xdcloudphone.ui.activity

import android.view.LayoutInflater
import com.ld.xdcloudphone.databinding.AppActivityMainBinding

internal object MainBindingInflater : (LayoutInflater) -> AppActivityMainBinding {
    override fun invoke(p0: LayoutInflater): AppActivityMainBinding {
        return AppActivityMainBinding.inflate(p0)
    }
}
