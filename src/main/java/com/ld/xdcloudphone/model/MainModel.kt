/*
 * Wraps a set of network requests as suspend functions, each forwarding to apiService from
 * BaseHomeModel. Most run through executeHttp with false, getRemoteConfig handles failure itself,
 * and cancelOrderId relies on executeHttp's default argument. The class holds no state, so calls
 * may run in any order.
 */
package com.ld.xdcloudphone.model

import app.account.UserManager
import com.ld.lib_base.bean.DeviceTypeConfigBean
import com.ld.lib_common.bean.CardRsp
import com.ld.lib_common.bean.ClientLayoutVisibilityResp
import com.ld.lib_common.bean.CustomGlobal
import com.ld.lib_common.bean.GlobalData
import com.ld.lib_common.bean.PhoneRsp
import com.ld.lib_common.bean.RemoteConfigBean
import com.ld.lib_common.bean.UpdateRsp
import com.ld.network.entity.ApiResponse
import com.ld.yunphone.base.BaseHomeModel
import okhttp3.RequestBody

class MainModel: BaseHomeModel() {
    // Falls back to a default config when the request fails.
    suspend fun getRemoteConfig(): RemoteConfigBean? = runCatching {
        apiService.getRemoteConfig()
    }.getOrElse {
        RemoteConfigBean()
    }

    suspend fun checkUpdate() = executeHttp(false) {
        apiService.checkUpdate()
    }

    /**
     * All four arguments pass unchanged, in this order, to apiService.getCardList.
     */
    suspend fun getCardList(page: String,type:String,channelId:Int,pchannelId:Int) = executeHttp(false) {
        apiService.getCardList(
            page,type,channelId,pchannelId
        )
    }

    suspend fun getCustomGlobalData() = executeHttp(false) {
        apiService.getCustomGlobalData()
    }

    suspend fun getClientLayoutVisibility() = executeHttp(false) {
        apiService.getClientLayoutVisibility()
    }
    suspend fun getSystemTimestampMillis() = executeHttp(false) {
        apiService.getSystemTimestampMillis()
    }
    suspend fun getGlobalData(page: String?, uid: String?) = executeHttp(false) {
        apiService.getGlobalData(page, uid)
    }

    suspend fun requestYunPhoneList(body: RequestBody?) = executeHttp(false) {
        apiService.requestYunPhoneList(body)
    }

    suspend fun getDeviceTypeConfig() = executeHttp(false) {
        apiService.getDeviceTypeConfig()
    }

    /**
     * userId and token are read from UserManager at call time, so the request carries whichever
     * account is current then.
     */
    suspend fun cancelOrderId(id: String?) = executeHttp {
        apiService.cancelOrderId(
            UserManager.getInstance().userId,
            UserManager.getInstance().token,
            id
        )
    }
}
