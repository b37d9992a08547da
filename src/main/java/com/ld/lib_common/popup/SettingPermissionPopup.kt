package com.ld.lib_common.popup

import android.content.Context
import android.view.View
import com.ld.lib_base.ui.ViewBindingBasePopup
import com.ld.lib_common.R
import com.ld.lib_common.databinding.CommonSettingPermissionPopupBinding

/**
 * Shown when a permission was refused for good: [title] says what can't be used; the right button
 * leads to the app's permission settings (the listener), the left one closes.
 */
class SettingPermissionPopup(
    context: Context,
    private var title: String,
    private var listener: OnSettingClickListener?,
) : ViewBindingBasePopup<CommonSettingPermissionPopupBinding>(context, CommonSettingPermissionPopupBinding::bind) {

    fun interface OnSettingClickListener {
        fun onSettingClick()
    }

    init {
        setContentView(R.layout.common_setting_permission_popup)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding.btnLeft.setOnClickListener { dismiss() }
        binding.btnRight.setOnClickListener {
            dismiss()
            listener?.onSettingClick()
        }
        binding.tvTitle.text = title
    }

    fun updateData(title: String, listener: OnSettingClickListener?) {
        this.title = title
        this.listener = listener
        if (ifInit) binding.tvTitle.text = title
    }
}
