/*
 * Exposes cloud phone actions (detail lookup, replacement, remark, restart, reset) to the UI as
 * observable results. Each method launches a coroutine, reads the current user id and token from
 * DeviceMonitor, and passes them with its arguments to mModel. The model's return is then written
 * into that method's own StateLiveData2.
 */
package com.ld.yunphone.viewmodel

import androidx.lifecycle.viewModelScope
import com.ld.lib_base.ui.BaseViewModel
import com.ld.lib_common.bean.PhoneRsp
import com.ld.network.observer.StateLiveData2
import com.ld.yunphone.model.PreViewModel
import monitor.DeviceMonitor
import kotlinx.coroutines.launch

class PreViewViewModel : BaseViewModel<PreViewModel>() {

    /**
     * If mModel is null, the safe call yields null and null is set here, just as for an empty
     * result.
     */
    val phoneInfoLiveData = StateLiveData2<PhoneRsp.RecordsBean?>()
    val replaceLiveData = StateLiveData2<PhoneRsp.RecordsBean?>()
    /**
     * The write actions publish Any?, so observers learn that a call finished but get no typed
     * payload.
     */
    val phoneRemarkLiveData = StateLiveData2<Any?>()
    val restartLiveData = StateLiveData2<Any?>()
    val resetLiveData = StateLiveData2<Any?>()

    /**
     * 获取设备详情
     */
    fun getPhoneInfo(deviceId: Int) {
        // Tied to viewModelScope, so clearing the ViewModel before the model returns cancels this
        // and sets no value.
        viewModelScope.launch {
            // Credentials are read on each call, not cached, so a changed login applies from the
            // next call.
            phoneInfoLiveData.setValue(
                mModel?.getPhoneInfo(
                    DeviceMonitor.getInstance().userId,
                    DeviceMonitor.getInstance().userToken,
                    deviceId
                )
            )
        }
    }

    /**
     * 更换设备
     */
    fun getReplace(deviceId: Int) {
        viewModelScope.launch {
            replaceLiveData.setValue(
                mModel?.getReplace(
                    DeviceMonitor.getInstance().userId,
                    DeviceMonitor.getInstance().userToken,
                    deviceId
                )
            )
        }
    }

    /**
     * 设置设备备注
     */
    fun setPhoneRemark(deviceId: Int, alias: String?, note: String) {
        viewModelScope.launch {
            phoneRemarkLiveData.setValue(
                mModel?.setPhoneRemark(
                    DeviceMonitor.getInstance().userId,
                    DeviceMonitor.getInstance().userToken,
                    deviceId,
                    alias,
                    note
                )
            )
        }
    }

    /**
     * 重启云机
     */
    fun restart(deviceIds: String) {
        // deviceIds is passed through as given, with no parsing or checks here.
        viewModelScope.launch {
            restartLiveData.setValue(
                mModel?.restart(
                    DeviceMonitor.getInstance().userId,
                    DeviceMonitor.getInstance().userToken,
                    deviceIds
                )
            )
        }
    }

    /**
     * 重置云机
     */
    fun reset(deviceIds: String) {
        viewModelScope.launch {
            resetLiveData.setValue(
                mModel?.reset(
                    DeviceMonitor.getInstance().userId,
                    DeviceMonitor.getInstance().userToken,
                    deviceIds
                )
            )
        }
    }
}
