/*
 * Shows a right-hand menu with four items, each calling one MenuClickCallBack method. The items do
 * not dismiss the popup, so it stays open after a tap until it is dismissed by other means. Every
 * dismissal, whatever its cause, is reported to the caller through menuDismiss.
 */
package com.ld.yunphone.pop

import android.content.Context
import android.view.View
import com.ld.lib_base.ui.ViewBindingBasePopup
import com.ld.yunphone.R
import com.ld.yunphone.databinding.YunPhonePopMenuRightBinding

class MenuRightPopup(
    context: Context,
    private val menuClickCallBack: MenuClickCallBack
) :
    ViewBindingBasePopup<YunPhonePopMenuRightBinding>(context, YunPhonePopMenuRightBinding::bind) {

    init {
        setContentView(R.layout.yun_phone_pop_menu_right)
        initListener()
    }

    private fun initListener() {
        mBinding.authorizeDevice.setOnClickListener { onAuthorizeClicked(it) }
        mBinding.deviceManage.setOnClickListener { onDeviceManageClicked(it) }
        mBinding.myCloudDisk.setOnClickListener { onMyCloudDiskClicked(it) }
        mBinding.transferDevice.setOnClickListener { onTransferDeviceClicked(it) }
    }

    override fun onDismiss() {
        // The base class finishes its own dismiss handling before the caller is told through
        // menuDismiss.
        super.onDismiss()
        menuClickCallBack.menuDismiss()
    }

    private fun onAuthorizeClicked(view: View) {
        // Unlike MenuPopup, these handlers never call dismiss, so the menu stays visible while the
        // caller reacts to the tap.
        menuClickCallBack.authorizeDevice()
    }

    private fun onDeviceManageClicked(view: View) {
        menuClickCallBack.deviceManage()
    }

    private fun onMyCloudDiskClicked(view: View) {
        menuClickCallBack.myCloudDisk()
    }

    private fun onTransferDeviceClicked(view: View) {
        menuClickCallBack.transferDevice()
    }

    interface MenuClickCallBack {
        fun authorizeDevice()

        fun deviceManage()

        fun myCloudDisk()

        fun transferDevice()

        fun menuDismiss()
    }
}
