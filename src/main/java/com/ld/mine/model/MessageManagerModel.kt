/*
 * Wraps the push and message-setting endpoints of `api` as suspend calls that each return an
 * ApiResponse. Every method passes a lambda holding one `api` call to executeHttp, inherited from
 * BaseMineModel. Read calls pass false as executeHttp's first argument, while write calls rely on
 * its default. The methods share no state beyond the companion constants.
 */
package com.ld.mine.model

import com.ld.mine.bean.PushAppMessageConfigBean
import com.ld.mine.bean.PushAppMessageConfigRequest
import com.ld.mine.bean.PushAppMessageFrequencyBean
import com.ld.mine.bean.PushAppMessageFrequencyRequest
import com.ld.mine.bean.PushSettingBean
import com.ld.mine.bean.PushSettingUpdateRequest
import com.ld.mine.model.base.BaseMineModel
import com.ld.network.entity.ApiResponse

class MessageManagerModel : BaseMineModel() {
    suspend fun getPushAppMessageConfigs(deviceIds: List<Int>? = null): ApiResponse<PushAppMessageConfigBean?> {
        return executeHttp(false) {
            // Device ids are sent as one comma-joined string, so [3, 7] becomes "3,7"; a null list
            // is forwarded as null.
            api.getPushAppMessageConfigs(deviceIds?.joinToString(","))
        }
    }

    suspend fun addPushAppMessageConfigs(request: PushAppMessageConfigRequest): ApiResponse<Int?> {
        return executeHttp {
            api.addPushAppMessageConfigs(request)
        }
    }

    suspend fun getPushAppMessageFrequency(): ApiResponse<PushAppMessageFrequencyBean?> {
        return executeHttp(false) {
            api.getPushAppMessageFrequency()
        }
    }

    suspend fun updatePushAppMessageFrequency(frequencyMinutes: Int): ApiResponse<Any?> {
        return executeHttp {
            // The minutes value goes into the request body unchecked, with no range check here.
            api.updatePushAppMessageFrequency(PushAppMessageFrequencyRequest(frequencyMinutes))
        }
    }

    suspend fun getPushSettings(): ApiResponse<List<PushSettingBean>?> {
        return executeHttp(false) {
            // Every fetch sends the same fixed constant, so callers cannot choose another value.
            api.getPushSettings(PUSH_SETTINGS_SWITCH_VERSION)
        }
    }

    suspend fun updatePushSetting(type: Int, enabled: Boolean): ApiResponse<Any?> {
        return executeHttp {
            api.updatePushSetting(PushSettingUpdateRequest(type, enabled))
        }
    }

    companion object {
        private const val PUSH_SETTINGS_SWITCH_VERSION = "APP_MESSAGE"
        /**
         * These public codes are not read anywhere in this class; callers can use them as the type
         * argument of updatePushSetting.
         */
        const val TYPE_CLOUD_MESSAGE_SYNC = 5
        const val TYPE_SHOW_MESSAGE_CONTENT = 6
    }
}
