/*
 * Lends the selected cloud phone devices to another account for a chosen number of hours. The
 * screen fills the device list, recipient account and flags, then calls toLendDevices. That method
 * checks the input, joins the device ids, calls the model, pushes the response into
 * lendDeviceLiveData and reports the outcome. getSelectYunPhoneMinHours gives the shortest
 * remaining time in the selection, converted to hours.
 */
package com.ld.yunphone.viewmodel

import app.account.ReportManager
import app.account.UserManager
import androidx.lifecycle.viewModelScope
import com.ld.lib_base.ui.BaseViewModel
import com.ld.lib_base.utils.ResUtils
import com.ld.lib_base.utils.ToastUtils2
import com.ld.lib_common.bean.AuthorizeResult
import com.ld.lib_common.bean.PhoneRsp
import com.ld.network.entity.ApiSuccessResponse
import com.ld.network.observer.StateLiveData
import com.ld.yunphone.R
import com.ld.yunphone.model.YunPhoneAuthorizeModel
import kotlinx.coroutines.launch

class YunPhoneAuthorizeViewModel : BaseViewModel<YunPhoneAuthorizeModel>() {
    /**
     * Sent to the model as 1 or 0, as canReset is.
     */
    var canReplace: Boolean = false

    /**
     * 选中的设备列表
     */
    var selectAuthorizeDevices: ArrayList<PhoneRsp.RecordsBean> = ArrayList()

    /**
     * 接受者账号
     */
    var recipientAccount: String = ""

    val lendDeviceLiveData = StateLiveData<AuthorizeResult?>()

    /**
     * 是否重置
     */
    var canReset: Boolean = true

    var isCurrentSendRefresh: Boolean = true

    /**
     * The checks run in order and only the first failure shows a toast. Only zero hours is
     * rejected. The listener runs inside the coroutine before the request, so it fires before any
     * response.
     */
    fun toLendDevices(hours: Int, listener: () -> Unit) {
        if (selectAuthorizeDevices.isEmpty()) {
            ToastUtils2.showShort(ResUtils.getString(R.string.common_auth_please_select_share_device))
            return
        }
        if (recipientAccount.isEmpty()) {
            ToastUtils2.showShort(ResUtils.getString(R.string.common_auth_please_input_friend_account))
            return
        }
        if (hours == 0) {
            ToastUtils2.showShort(ResUtils.getString(R.string.common_check_authorize_time))
            return
        }
        viewModelScope.launch {
            val deviceIds = getSelectDeviceIds(selectAuthorizeDevices)
            listener.invoke()
            // If mModel is null, no request is made. Null is then posted, and the report still
            // goes out with success false and no message.
            lendDeviceLiveData.setPendingValue(
                mModel?.lendDevice(
                    uid = UserManager.getInstance().getUserId(),
                    token = UserManager.getInstance().getToken(),
                    deviceIds = deviceIds,
                    borrower = recipientAccount,
                    hours = hours.toString(),
                    canReplace = if (canReplace) 1 else 0,
                    canReset = if (canReset) 1 else 0,
                ).apply {
                    // reported even when no request could be made
                    val authorId = this?.data?.id
                    ReportManager.getInstance().reportLendResult(
                        authorId,
                        recipientAccount,
                        deviceIds,
                        this is ApiSuccessResponse,
                        if (this is ApiSuccessResponse) "" else this?.msg
                    )
                }
            )
        }
    }

    fun getSelectYunPhoneMinHours(): Int {
        if (selectAuthorizeDevices.isEmpty()) return 1
        // Zero means unset here, so the first device fills it. For remaining times 150 and 90 the
        // minimum is 90, and 90 / 60 gives 1.
        var minTime: Long = 0
        selectAuthorizeDevices.forEach {
            if (minTime == 0L) {
                minTime = it.remainTime
            } else {
                if (minTime > it.remainTime) {
                    minTime = it.remainTime
                }
            }
        }
        return (minTime / 60).toInt()
    }

    /**
     * Ids "a" and "b" become "a,b". The trailing comma is cut, and an empty list gives "".
     */
    private fun getSelectDeviceIds(deviceIds: List<PhoneRsp.RecordsBean>): String {
        val sb = StringBuilder()
        for (i in deviceIds.indices) {
            sb.append(deviceIds[i].deviceId)
            sb.append(",")
        }
        var result = sb.toString()
        if (result.isNotEmpty()) {
            result = result.substring(0, result.length - 1)
        }
        return result
    }
}
