/*
 * Handles moving selected cloud phones to another account. transferDevice validates the devices
 * held in selectTransferDevices, the recipient and the security password, then joins the device
 * ids into a comma list. Once the user confirms in TransferWarnPopup, it hands that list to a
 * caller-supplied listener. requestTransferDevice sends a transfer through the model and posts the
 * outcome to transferDeviceLiveData. getGlobalData publishes whether a trade password exists,
 * while parse, report and result methods convert or forward outcomes through helper singletons.
 */
package com.ld.yunphone.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.account.ReportManager
import app.account.UserManager
import app.helper.PhoneBindHelper
import app.route.PhoneOperationHelper
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.ld.lib_base.ui.BaseViewModel
import com.ld.lib_base.utils.ResUtils
import com.ld.lib_base.utils.ToastUtils2
import com.ld.lib_common.bean.GlobalData
import com.ld.lib_common.bean.PhoneRsp
import com.ld.lib_common.bean.TransferResultBean
import com.ld.lib_common.bean.TransferVerifyInfo
import com.ld.lib_common.ui.popup.TransferWarnPopup
import com.ld.network.observer.StateLiveData
import com.ld.yunphone.R
import com.ld.yunphone.model.DeviceTransferModel
import kotlinx.coroutines.launch

/**
 * 设备转让
 */
class DeviceTransferViewModel  : BaseViewModel<DeviceTransferModel>() {
    /**
     * 转让云机
     */
    val transferDeviceLiveData = StateLiveData<JsonElement>()

    /**
     * Runs on viewModelScope, so the request is abandoned if the ViewModel is cleared. A null
     * model gives a null result, which is still posted.
     */
    fun requestTransferDevice(deviceIds: String, buyer: String, pwd2nd: String) {
        viewModelScope.launch {
            val result = mModel?.transferDevice(
                UserManager.getInstance().getUserId(),
                UserManager.getInstance().getToken(),
                deviceIds, buyer, pwd2nd
            )
            transferDeviceLiveData.setPendingValue(result)
        }
    }

    /**
     * Returns null for null or non-object JSON, or when the parsed info fails isVerifyDataValid.
     */
    fun parseTransferVerifyInfo(data: JsonElement?): TransferVerifyInfo? {
        if (data == null || !data.isJsonObject) {
            return null
        }

        val info = Gson().fromJson(data, TransferVerifyInfo::class.java)
        if (info != null && info.isVerifyDataValid()) {
            return info
        }
        return null
    }

    fun reportTransferDevice(id: String?, buyer: String, deviceIds: String, isSuccess: Boolean, failReason: String?) {
        // Success is sent as 1 and failure as 0. A null reason is sent as an empty string.
        ReportManager.getInstance().reportTransferDevice(id, buyer, deviceIds, if (isSuccess) 1 else 0, failReason ?: "")
    }

    val hasSecurityPwdLiveData = MutableLiveData<Boolean>()

    var selectTransferDevices: ArrayList<PhoneRsp.RecordsBean> = arrayListOf()

    fun getGlobalData() {
        viewModelScope.launch {
            val result = mModel?.getGlobalData()
            if (result != null) {
                val data: GlobalData? = result.data
                if (data != null) {
                    val hasPwd2nd = data.hasPwd2nd
                    PhoneBindHelper.getInstance().setHasTradePassword(hasPwd2nd)
                    // Only hasPwd2nd equal to 1 counts as true, so 0 or 2 give false. A null
                    // result or null data leaves both the helper and the LiveData untouched.
                    hasSecurityPwdLiveData.value = hasPwd2nd == 1
                }
            }
        }
    }

    /**
     * 转让云机
     */
    fun transferDevice(
        context: Context,
        recipientAccount: String,
        securityPwd: String,
        transferListener: (deviceIds: String, buyer: String, pwd2nd: String) -> Unit
    ) {
        if (selectTransferDevices.isEmpty()) {
            ToastUtils2.showShort(ResUtils.getString(R.string.common_trans_select_device_to_transfer))
            return
        }
        if (recipientAccount.isEmpty()) {
            ToastUtils2.showShort(ResUtils.getString(R.string.yun_phone_please_input_recipient_account))
            return
        }
        if (securityPwd.isEmpty()) {
            ToastUtils2.showShort(ResUtils.getString(R.string.common_security_not_empty))
            return
        }

        // The checks run in order and stop at the first failure with a single toast. For example,
        // a five-character password fails here.
        if (securityPwd.length < 6) {
            ToastUtils2.showShort(ResUtils.getString(R.string.common_security_wrong_format))
            return
        }

        val sb = StringBuilder()
        for (bean in selectTransferDevices) {
            sb.append(bean.deviceId).append(",")
        }
        var deviceIds = sb.toString()
        // The emptiness check above guarantees at least one trailing comma, so ids a and b turn
        // "a,b," into "a,b".
        deviceIds = deviceIds.substring(0, deviceIds.length - 1)

        TransferWarnPopup(context, selectTransferDevices.size, recipientAccount, object : TransferWarnPopup.TransferWarnCallBack {
            override fun clickRight() {
                // Runs only when the popup's right button is clicked; otherwise nothing is sent.
                transferListener(deviceIds, recipientAccount, securityPwd)
            }
        }).showPopupWindow()
    }

    /**
     * Wraps the code and message in a TransferResultBean and posts it through
     * PhoneOperationHelper.
     */
    fun dealTransferDeviceResult(code: Int, msg: String?) {
        PhoneOperationHelper.postTransferResult(
            TransferResultBean(
                code, msg
            )
        )
    }
}
