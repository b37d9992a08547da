/*
 * Exposes ActChangeDeviceBinding.inflate as a function object, so callers needing a
 * LayoutInflater-to-binding function can build that binding.
 */
package com.ld.yunphone.activity

import android.view.LayoutInflater
import com.ld.yunphone.databinding.ActChangeDeviceBinding

// Reference to ActChangeDeviceBinding.inflate(LayoutInflater).
internal object ChangeDeviceInflater : (LayoutInflater) -> ActChangeDeviceBinding {
    /**
     * The one-argument inflate creates the layout without a parent view.
     */
    override fun invoke(p1: LayoutInflater) = ActChangeDeviceBinding.inflate(p1)
}
