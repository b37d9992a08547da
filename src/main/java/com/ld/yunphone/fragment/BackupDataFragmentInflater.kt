/*
 * A function object that creates the backup screen's view binding, passing the inflater, parent
 * and attach flag unchanged to the generated inflate.
 */
package com.ld.yunphone.fragment

import android.view.LayoutInflater
import android.view.ViewGroup

import com.ld.yunphone.databinding.YunPhoneFragBackupDataBinding

object BackupDataFragmentInflater : (LayoutInflater, ViewGroup?, Boolean) -> YunPhoneFragBackupDataBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            YunPhoneFragBackupDataBinding.inflate(inflater, parent, attach)
}
