package com.ld.yunphone.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.route.PhoneOperationHelper
import com.google.gson.JsonElement
import com.ld.lib_base.ui.ViewBindingActivity
import com.ld.lib_base.utils.AgreementUrls
import com.ld.lib_common.bean.PhoneRsp
import com.ld.lib_common.utils.CacheUtils
import com.ld.yunphone.R
import com.ld.yunphone.databinding.ActDeviceTransferBinding
import com.ld.yunphone.utils.ActivityNavigator
import com.ld.yunphone.viewmodel.DeviceTransferViewModel

/**
 * 设备转让: the devices picked on the transfer picker (extra "yunList"), the recipient's account and
 * the trade (security) password. The backend either transfers at once or answers an SMS verification
 * (DeviceTransferVerifyAction opens the verify page); errors go to DeviceTransferErrorAction.
 */
class DeviceTransferActivity :
    ViewBindingActivity<DeviceTransferViewModel, ActDeviceTransferBinding>(ActDeviceTransferBinding::inflate) {

    override fun initView(savedInstanceState: Bundle?) {
        mModel.selectTransferDevices =
            intent.getParcelableArrayListExtra<PhoneRsp.RecordsBean>(PhoneOperationHelper.EXTRA_DEVICES) ?: arrayListOf()
        binding.devicesInfoView.updateData(mModel.selectTransferDevices)
        // The devices view's change button picks other devices; the picker hands them back under yunList.
        binding.devicesInfoView.onChangeDeviceClickListener = {
            ActivityNavigator.openSelectDevice(this, getString(R.string.common_toast_choose_device3), true, true, false, true)
        }
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.transferRecordText.setOnClickListener {
            startActivity(Intent(this, TransferHistoryActivity::class.java))
        }
        binding.settingSecurityPasswordText.setOnClickListener { openSecurityPwd() }
        binding.forgetSecurityPwdText.setOnClickListener { openSecurityPwd() }
        binding.vipAgreementText.setOnClickListener { PhoneOperationHelper.openWebView(AgreementUrls.getTransferAgreementUrl(), null) }
        binding.transferText.setOnClickListener(DeviceTransferRetryAction(this).let { retry -> View.OnClickListener { retry() } })
    }

    override fun initData() {
        mModel.getGlobalData()
    }

    override fun onRestart() {
        super.onRestart()
        // Back from the security password page: it may have been set meanwhile.
        mModel.getGlobalData()
    }

    override fun initViewObservable() {
        mModel.hasSecurityPwdLiveData.observe(this) { hasPwd ->
            binding.securityPwdFrameLayout.visibility = if (hasPwd) View.VISIBLE else View.GONE
            binding.forgetSecurityPwdText.visibility = if (hasPwd) View.VISIBLE else View.GONE
            binding.settingSecurityPasswordText.visibility = if (hasPwd) View.GONE else View.VISIBLE
        }
        mModel.transferDeviceLiveData.observeState(this) {
            onSuccess {
                hideLoading()
                DeviceTransferVerifyAction(this@DeviceTransferActivity)(it)
            }
            // No data: the transfer was done without SMS verification.
            onEmpty {
                hideLoading()
                DeviceTransferVerifyAction(this@DeviceTransferActivity)(null)
            }
            onFailed { code, msg ->
                hideLoading()
                DeviceTransferErrorAction(this@DeviceTransferActivity)(code, msg)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val picked = data?.getParcelableArrayListExtra<PhoneRsp.RecordsBean>("yunList")
        if (resultCode == Activity.RESULT_OK && picked != null) {
            mModel.selectTransferDevices = picked
            binding.devicesInfoView.updateData(picked)
        }
    }

    private fun openSecurityPwd() {
        PhoneOperationHelper.launch(SECURITY_PWD_ACTIVITY, null)
    }

    /** Checks the form (DeviceTransferViewModel.transferDevice) and, once the warning is confirmed, asks the backend. */
    fun retryTransfer() {
        mModel.transferDevice(
            this,
            binding.phoneEdit.text?.toString()?.trim().orEmpty(),
            binding.securityPasswordEdit.text?.toString().orEmpty()
        ) { deviceIds, buyer, pwd2nd ->
            showLoading()
            mModel.requestTransferDevice(deviceIds, buyer, pwd2nd)
        }
    }

    companion object {
        const val SECURITY_PWD_ACTIVITY = "com.ld.yunphone.activity.SecurityPwdActivity"

        /** A non-object answer means the backend transferred at once; it holds for the devices on this page. */
        fun isTransferDataValid(activity: DeviceTransferActivity, data: JsonElement?): Boolean =
            (data == null || !data.isJsonObject) && activity.mModel.selectTransferDevices.isNotEmpty()

        /** The transferred devices' ids, comma-separated. */
        fun getTransferDeviceId(activity: DeviceTransferActivity): String =
            activity.mModel.selectTransferDevices.joinToString(",") { it.deviceId.toString() }

        /** The card type of the transferred devices (the first one's). */
        fun getTransferDeviceBrand(activity: DeviceTransferActivity): String =
            activity.mModel.selectTransferDevices.firstOrNull()?.let { CacheUtils.getCardTypeName(it.cardType) }.orEmpty()

        /** The recipient's account as typed. */
        fun getTransferBuyer(activity: DeviceTransferActivity): String =
            activity.binding.phoneEdit.text?.toString()?.trim().orEmpty()

        /** The backend refused: report it and say why; the page stays for another try. */
        fun dealTransferError(activity: DeviceTransferActivity, msg: String?, code: Int) {
            activity.mModel.reportTransferDevice(
                code.toString(), getTransferBuyer(activity), getTransferDeviceId(activity), false, msg
            )
            activity.showToast(msg)
        }
    }
}
