package com.ld.mine.ui.fragment

import android.content.Intent
import android.os.Bundle
import app.account.UserManager
import app.image2.UnicornUtil
import app.route.PhoneOperationHelper
import com.alibaba.android.arouter.launcher.ARouter
import com.ld.lib_base.constants.SkipKeys
import com.ld.lib_common.bean.JumpActivity
import com.ld.lib_base.ui.ViewBindingFragment
import com.ld.mine.R
import com.ld.mine.databinding.MineFragmentBinding
import com.ld.mine.ui.activity.ExChangeActivity
import com.ld.mine.ui.activity.HelpActivity
import com.ld.mine.viewmodel.MineViewModel
import com.ld.yunphone.fragment.HomeFragment
import com.ld.yunphone.utils.CloudDiskHelper
import com.ld.yunphone.utils.ScanUtils
import event.EventBuilder
import router.RouterHelper

/**
 * 我的 tab (route /module_mine/mine): the signed-in user's name and id, the entries of the mine page
 * (activation code, welfare code, coupons, orders, renew, transfer, message centre, help centre, customer service, user centre, settings)
 * and the unread-message badge.
 */
class MineFragment : ViewBindingFragment<MineViewModel, MineFragmentBinding>(MineFragmentBinding::inflate) {

    override fun initView(savedInstanceState: Bundle?) {
        binding.activeCodeText.setOnClickListener {
            // By name: the activation-code screen is built only once its device picker view compiles.
            startActivity(Intent().setClassName(requireContext(), ACTIVE_CODE_ACTIVITY))
        }
        binding.messageIcon.setOnClickListener { openMessageCenter() }
        binding.deviceCloneText.setOnClickListener {
            ARouter.getInstance().build("/module_yun_phone/device_clone").navigation(requireContext())
        }
        binding.authorizeManageText.setOnClickListener {
            ARouter.getInstance().build("/module_yun_phone/authorize_manage").navigation(requireContext())
        }
        binding.messageIconMini.setOnClickListener { openMessageCenter() }
        binding.headPortrait.setOnClickListener { openUserCenter() }
        binding.nickNameText.setOnClickListener { openUserCenter() }
        binding.onlineCustomerLayout.setOnClickListener {
            UnicornUtil.startChat(requireContext(), getString(R.string.mine_customer_service_center))
        }
        binding.helpCenterText.setOnClickListener { startActivity(Intent(requireContext(), HelpActivity::class.java)) }
        binding.cdKeyText.setOnClickListener { startActivity(Intent(requireContext(), ExChangeActivity::class.java)) }
        binding.cloudDiskText.setOnClickListener { CloudDiskHelper.launcherCloudDisk(activity, null) }
        binding.scanCodeIcon.setOnClickListener { ScanUtils.scanCode(activity) }
        binding.scanCodeIconMini.setOnClickListener { ScanUtils.scanCode(activity) }
        binding.myCouponText.setOnClickListener {
            ARouter.getInstance().build("/module_yun_phone/my_coupon").navigation(requireContext())
        }
        binding.myOrderText.setOnClickListener { RouterHelper.toOrderRecord() }
        binding.renewDeviceText.setOnClickListener { PhoneOperationHelper.renewPhone() }
        binding.transferDeviceText.setOnClickListener { transferDevices() }
        binding.settingText.setOnClickListener {
            ARouter.getInstance().build("/module_yun_phone/app_setting").navigation(requireContext())
        }
        // A sign-in (event 32) refreshes the header.
        addSubscription(EventBuilder.create(UserManager.EVENT_LOGIN_SUCCESS).onEvent { showUser() }.build())
    }

    override fun initData() {
        showUser()
        if (UserManager.getInstance().isLoggedIn) {
            viewModel.getMsgList()
        }
    }

    override fun onResume() {
        super.onResume()
        showUser()
    }

    /** Header: nick name (else user name, else mobile) and "ID: uid"; the sign-in prompt when signed out. */
    fun showUser() {
        if (view == null) return
        val user = UserManager.getInstance()
        if (!user.isLoggedIn) {
            binding.nickNameText.text = getString(R.string.mine_click_login)
            binding.nickNameMiniText.text = getString(R.string.mine_click_login)
            binding.userIdText.text = ""
            return
        }
        val name = listOf(user.nickName, user.userName, user.mobile).firstOrNull { !it.isNullOrEmpty() } ?: ""
        binding.nickNameText.text = name
        binding.nickNameMiniText.text = name
        binding.userIdText.text = getString(R.string.mine_user_id, user.userId ?: "")
    }

    private fun openUserCenter() {
        if (!UserManager.getInstance().isLoggedIn) {
            ARouter.getInstance().build("/module_login/login").navigation(requireContext())
            return
        }
        ARouter.getInstance().build("/module_login/user_center").navigation(requireContext())
    }

    /** As the home tab's transfer: the device picker opens the transfer page (DeviceTransferActivity) with the picked devices. */
    private fun transferDevices() {
        PhoneOperationHelper.launch(HomeFragment.SELECT_DEVICE_ACTIVITY, Bundle().apply {
            putString("skip_key_page_title", getString(R.string.common_toast_choose_device3))
            putBoolean(SkipKeys.SKIP_IS_SHOW_LEND_DEVICES, true)
            putBoolean(SkipKeys.SKIP_IS_SHOW_AUTHORIZED_DEVICES, true)
            putBoolean(SkipKeys.SKIP_IS_SHOW_AUTO_RENEW_DEVICES, true)
            putParcelable(SkipKeys.SKIP_JUMP_ACTIVITY, JumpActivity.TRANSFER_DEVICE)
        })
    }

    private fun openMessageCenter() {
        ARouter.getInstance().build("/module_mine/message_center").navigation(requireContext())
    }

    companion object {
        const val ACTIVE_CODE_ACTIVITY = "com.ld.mine.ui.activity.ActiveCodeActivity"
    }
}
