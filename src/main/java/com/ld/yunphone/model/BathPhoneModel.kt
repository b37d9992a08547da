/*
 * Suspending wrappers for saving, deleting and assigning groups and for a paged device list; each
 * forwards its arguments to one api() call inside executeHttp and returns that ApiResponse.
 */
package com.ld.yunphone.model

import com.ld.lib_common.bean.PhoneRsp
import com.ld.network.entity.ApiResponse
import com.ld.yunphone.base.BaseHomeModel

/**
 * 分组相关逻辑
 */
class BathPhoneModel : BaseHomeModel() {

    /**
     * 新增、编辑云机分组
     */
    suspend fun groupSave(
        uid: String,
        token: String,
        groupName: String,
        id: Int
    ): ApiResponse<Any?> = executeHttp {
        api().groupSave(uid, token, groupName, id)
    }

    /**
     * 删除云机分组
     */
    suspend fun groupDelete(
        uid: String,
        token: String,
        groupId: Int
    ): ApiResponse<Any?> = executeHttp {
        api().groupDelete(uid, token, groupId)
    }

    /**
     * 设置云机分组
     */
    suspend fun groupYunDevices(
        uid: String,
        token: String,
        deviceIds: String,
        groupId: Int
    ): ApiResponse<Any?> = executeHttp {
        // deviceIds is passed as a single String, so callers must build it before the call.
        api().groupYunDevices(uid, token, deviceIds, groupId)
    }

    /**
     * 云机列表（分页）
     */
    suspend fun loadPhoneList(
        uid: String,
        token: String,
        pageSize: Int,
        pageIndex: Int,
        orderBy: String?,
        groupId: Int
    ): ApiResponse<PhoneRsp> = executeHttp {
        // The argument order differs from this method's own: null fills the fifth slot and orderBy
        // moves last, so reordering either list sends values to the wrong parameters.
        api().getYunPhoneList(uid, token, pageSize, pageIndex, null, groupId, orderBy)
    }

}
