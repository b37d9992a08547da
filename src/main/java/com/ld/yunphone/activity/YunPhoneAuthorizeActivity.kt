package com.ld.yunphone.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.route.PhoneOperationHelper
import com.ld.lib_base.ui.ViewBindingActivity
import com.ld.lib_common.bean.PhoneRsp
import com.ld.yunphone.R
import com.ld.yunphone.databinding.ActYunPhoneAuthorizeBinding
import com.ld.yunphone.utils.ActivityNavigator
import com.ld.yunphone.viewmodel.YunPhoneAuthorizeViewModel

/**
 * 授权设备: lends the devices picked on the authorize picker (extra "yunList", handed on by
 * PhoneOperationHelper.authorizeDevices) to a friend's account for some hours, with or without the
 * right to replace (change) or reset them. The hours are capped by the shortest remaining rent of
 * the picked devices; YunPhoneAuthorizeViewModel.toLendDevices checks the form and asks the backend.
 */
class YunPhoneAuthorizeActivity :
    ViewBindingActivity<YunPhoneAuthorizeViewModel, ActYunPhoneAuthorizeBinding>(ActYunPhoneAuthorizeBinding::inflate) {

    override fun initView(savedInstanceState: Bundle?) {
        mModel.selectAuthorizeDevices =
            intent.getParcelableArrayListExtra<PhoneRsp.RecordsBean>(PhoneOperationHelper.EXTRA_DEVICES) ?: arrayListOf()
        binding.selectDevicesInfoView.updateData(mModel.selectAuthorizeDevices)
        // The devices view's change button picks other devices; the picker hands them back under yunList.
        binding.selectDevicesInfoView.onChangeDeviceClickListener = {
            ActivityNavigator.openSelectDevice(this, getString(R.string.common_toast_choose_device3), true, true, false, true)
        }
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.adderView.minValue = 1
        binding.adderView.maxValue = maxOf(1, mModel.getSelectYunPhoneMinHours())
        binding.switchChangeDevicePermission.isChecked = mModel.canReplace
        binding.switchResetPermission.isChecked = mModel.canReset
        binding.switchChangeDevicePermission.setOnCheckedChangeListener { _, checked -> mModel.canReplace = checked }
        binding.switchResetPermission.setOnCheckedChangeListener { _, checked -> mModel.canReset = checked }
        binding.tvAuthorizeRecord.setOnClickListener {
            startActivity(Intent(this, AuthorizeRecordActivity::class.java))
        }
        binding.tvAuthorize.setOnClickListener {
            mModel.recipientAccount = binding.etPhone.text?.toString()?.trim().orEmpty()
            mModel.toLendDevices(binding.adderView.value) { showLoading() }
        }
    }

    override fun initData() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val picked = data?.getParcelableArrayListExtra<PhoneRsp.RecordsBean>("yunList")
        if (resultCode == Activity.RESULT_OK && picked != null) {
            mModel.selectAuthorizeDevices = picked
            binding.selectDevicesInfoView.updateData(picked)
            binding.adderView.maxValue = maxOf(1, mModel.getSelectYunPhoneMinHours())
        }
    }

    override fun initViewObservable() {
        mModel.lendDeviceLiveData.observeState(this) {
            onSuccess { lent() }
            onEmpty { lent() }
            onFailed { _, msg ->
                hideLoading()
                showToast(msg)
            }
        }
    }

    /** Lent: the device lists reload (the devices now show as authorized) and the page closes. */
    private fun lent() {
        hideLoading()
        showToast(getString(R.string.yun_phone_authorize_success))
        PhoneOperationHelper.refresh()
        finish()
    }
}
