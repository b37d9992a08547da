package com.ld.mine.ui.activity

import android.view.LayoutInflater
import com.ld.mine.databinding.MineActivityCloudMessageManagerBinding

// Inflates the view binding of the cloud message manager screen.
object CloudMessageManagerBindingInflater : (LayoutInflater) -> MineActivityCloudMessageManagerBinding {
    /**
     * With no parent given, the root view comes back unattached; the caller must attach it.
     */
    override fun invoke(p0: LayoutInflater): MineActivityCloudMessageManagerBinding {
        return MineActivityCloudMessageManagerBinding.inflate(p0)
    }
}
