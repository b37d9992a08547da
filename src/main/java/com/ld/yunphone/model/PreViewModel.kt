/*
 * Each suspend method passes its arguments unchanged to the matching yunPhoneApi call inside an
 * executeHttp lambda and returns the ApiResponse that executeHttp yields. No state is kept here
 * and no call order is needed, but callers must be inside a coroutine.
 */
package com.ld.yunphone.model

import com.ld.lib_common.bean.PhoneRsp
import com.ld.network.entity.ApiResponse
import com.ld.yunphone.base.BaseHomeModel

class PreViewModel : BaseHomeModel() {

    /**
     * 获取云手机信息
     */
    suspend fun getPhoneInfo(
        uid: String, token: String, deviceId: Int
    ): ApiResponse<PhoneRsp.RecordsBean> {
        return executeHttp { yunPhoneApi.getPhoneInfo(uid, token, deviceId) }
    }

    suspend fun getReplace(uid: String, token: String, deviceId: Int): ApiResponse<PhoneRsp.RecordsBean> {
        return executeHttp { yunPhoneApi.getReplace(uid, token, deviceId) }
    }

    /**
     * 设置备注
     */
    suspend fun setPhoneRemark(
        uid: String, token: String, deviceId: Int, alias: String?, note: String
    ): ApiResponse<Any> {
        // alias may be null but note may not; both go to the API unchanged.
        return executeHttp {
            yunPhoneApi.setPhoneRemark(uid, token, deviceId, alias, note)
        }
    }

    /**
     * 重启云机
     */
    suspend fun restart(uid: String, token: String, deviceIds: String): ApiResponse<Any> {
        // Takes deviceIds as one String, not the Int deviceId used above, and forwards it as is.
        return executeHttp { yunPhoneApi.restart(uid, token, deviceIds) }
    }

    /**
     * 重置
     */
    suspend fun reset(uid: String, token: String, deviceIds: String): ApiResponse<Any> {
        return executeHttp { yunPhoneApi.reset(uid, token, deviceIds) }
    }
}
