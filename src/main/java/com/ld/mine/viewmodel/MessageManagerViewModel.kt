/*
 * Serves push-notification settings and cloud message sync settings to the UI. Each public method
 * launches a coroutine in viewModelScope, calls the matching suspend method on mModel and puts the
 * ApiResponse into its own StateLiveData2 field. Only the push-setting update is remapped, so its
 * observers learn which type and enabled value the request carried. The fields share no other
 * state, so calls are independent and may overlap.
 */
package com.ld.mine.viewmodel

import androidx.lifecycle.viewModelScope
import com.ld.lib_base.ui.BaseViewModel
import com.ld.mine.bean.PushAppMessageConfig
import com.ld.mine.bean.PushAppMessageConfigBean
import com.ld.mine.bean.PushAppMessageConfigRequest
import com.ld.mine.bean.PushAppMessageFrequencyBean
import com.ld.mine.bean.PushSettingBean
import com.ld.mine.bean.PushSettingUpdateResult
import com.ld.mine.model.MessageManagerModel
import com.ld.network.entity.ApiEmptyResponse
import com.ld.network.entity.ApiErrorResponse
import com.ld.network.entity.ApiFailedResponse
import com.ld.network.entity.ApiResponse
import com.ld.network.entity.ApiSuccessResponse
import com.ld.network.observer.StateLiveData2
import kotlinx.coroutines.launch

class MessageManagerViewModel : BaseViewModel<MessageManagerModel>() {

    val pushSettingsLiveData = StateLiveData2<List<PushSettingBean>?>()
    /**
     * Holds a PushSettingUpdateResult built from the request arguments, not from the server body,
     * so observers can tell which toggle a result belongs to.
     */
    val updatePushSettingLiveData = StateLiveData2<PushSettingUpdateResult>()
    val appMessageConfigsLiveData = StateLiveData2<PushAppMessageConfigBean?>()
    val addAppMessageConfigsLiveData = StateLiveData2<Int?>()
    val appMessageFrequencyLiveData = StateLiveData2<PushAppMessageFrequencyBean?>()
    val updateAppMessageFrequencyLiveData = StateLiveData2<Any?>()

    /**
     * 获取推送设置
     */
    fun getPushSettings() {
        viewModelScope.launch {
            pushSettingsLiveData.setResponse(mModel?.getPushSettings())
        }
    }

    /**
     * 更新推送设置
     */
    fun updatePushSetting(type: Int, enabled: Boolean) {
        viewModelScope.launch {
            updatePushSettingLiveData.setResponse(
                mapPushSettingUpdateResponse(mModel?.updatePushSetting(type, enabled), type, enabled))
        }
    }

    /**
     * 云消息同步的设备与应用
     */
    fun getPushAppMessageConfigs() {
        viewModelScope.launch {
            appMessageConfigsLiveData.setResponse(mModel?.getPushAppMessageConfigs())
        }
    }

    /**
     * 设置云消息同步的设备与应用: every picked app on every picked device
     */
    fun addPushAppMessageConfigs(deviceIds: List<Int>, packageNames: List<String>) {
        // Builds every device and package pair: deviceIds [1, 2] with packageNames ["a", "b"]
        // gives four configs (1,a), (1,b), (2,a), (2,b). If either list is empty, the request is
        // still sent with an empty list.
        val configs = deviceIds.flatMap { id -> packageNames.map { PushAppMessageConfig(id, it, null, true) } }
        viewModelScope.launch {
            addAppMessageConfigsLiveData.setResponse(mModel?.addPushAppMessageConfigs(PushAppMessageConfigRequest(configs)))
        }
    }

    /**
     * 云消息同步频率（分钟）
     */
    fun getPushAppMessageFrequency() {
        viewModelScope.launch {
            appMessageFrequencyLiveData.setResponse(mModel?.getPushAppMessageFrequency())
        }
    }

    /**
     * The minute value is passed through without a range check.
     */
    fun updatePushAppMessageFrequency(frequencyMinutes: Int) {
        viewModelScope.launch {
            updateAppMessageFrequencyLiveData.setResponse(mModel?.updatePushAppMessageFrequency(frequencyMinutes))
        }
    }

    private fun mapPushSettingUpdateResponse(
        response: ApiResponse<Any?>?,
        type: Int,
        enabled: Boolean,
    ): ApiResponse<PushSettingUpdateResult> {
        // Success and empty responses both count as success because the update body is never read.
        // A failed response keeps its code and msg, and an error keeps its throwable. A null
        // response, which happens when mModel is null, becomes an error so observers still get a
        // result.
        return when (response) {
            is ApiSuccessResponse<*>,
            is ApiEmptyResponse<*>,
            -> ApiSuccessResponse(PushSettingUpdateResult(type, enabled))

            is ApiFailedResponse<*> -> ApiFailedResponse(response.code, response.msg, null)
            is ApiErrorResponse<*> -> ApiErrorResponse(response.throwable)
            null -> ApiErrorResponse(IllegalStateException("消息设置请求不可用"))
            else -> ApiErrorResponse(IllegalStateException("消息设置响应类型不支持"))
        }
    }

}
