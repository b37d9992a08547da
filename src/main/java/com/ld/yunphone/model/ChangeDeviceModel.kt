/*
 * Each suspend function hands its arguments unchanged to one api call inside the inherited
 * executeHttp, and returns the resulting ApiResponse. Nothing here makes callers use the two
 * functions in a set order.
 */
package com.ld.yunphone.model

import com.ld.lib_common.bean.CardTypeOrder
import com.ld.lib_common.bean.ChangeDeviceRsp
import com.ld.network.entity.ApiResponse
import com.ld.yunphone.base.BaseHomeModel

class ChangeDeviceModel : BaseHomeModel() {

    /**
     * 1. 申请换机
     */
    suspend fun requestChangeDevice(
        uid: String?,
        token: String?,
        deviceIds: String,
        newCardType: Int,
        backup: Int
    ): ApiResponse<ChangeDeviceRsp?> {
        return executeHttp {
            // There is no check here on the deviceIds string or the two Int arguments.
            api.requestChangeDevice(uid, token, deviceIds, newCardType, backup)
        }
    }

    /**
     * 2. 获取换机的新套餐列表
     */
    suspend fun getChangeDeviceCardTypeList(
        cardType: String,
        isBorrow: String,
        isRetainData: Boolean
    ): ApiResponse<List<CardTypeOrder.TypesBean>?> {
        return executeHttp {
            // The cardType and isBorrow values are passed on as Strings, and isRetainData as a
            // Boolean, all unchanged.
            api.getChangeDeviceCardTypeList(cardType, isBorrow, isRetainData)
        }
    }

}
