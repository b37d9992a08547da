package com.ld.yunphone.activity

import android.view.LayoutInflater
import com.ld.yunphone.databinding.ActSelectChangeSystemDeviceBinding

// Inflates the view binding of the device selection screen.
internal object SelectChangeSystemDeviceBindingInflater : (LayoutInflater) -> ActSelectChangeSystemDeviceBinding {
    /**
     * Uses the single-argument overload, so the root view is inflated without a parent.
     */
    override fun invoke(p1: LayoutInflater): ActSelectChangeSystemDeviceBinding {
        return ActSelectChangeSystemDeviceBinding.inflate(p1)
    }
}
