/*
 * Wraps three group requests from dataCloneApi(), inherited from BaseHomeModel, as suspend
 * functions: listing groups by name, saving a named group, and putting devices into a group. Each
 * one forwards uid and token unchanged and runs the request through executeHttp(false).
 */
package com.ld.yunphone.model

import com.ld.lib_common.bean.GroupRsps
import com.ld.network.entity.ApiResponse
import com.ld.yunphone.base.BaseHomeModel

class NewYunGroupModel:BaseHomeModel() {


    suspend fun groupList(
        uid: String?,
        token: String?,
        groupName: String?,
    ): ApiResponse<List<GroupRsps.DataBean>> {
        return executeHttp(false) {
            // The third argument is fixed at 1 on every call, so callers can only vary groupName.
            dataCloneApi().getGroupList(uid,token,1,groupName)
        }

    }

    suspend fun groupSave(
        uid: String?,
        token: String?,
        groupName: String?,
    ): ApiResponse<Any?> {
        return executeHttp(false) {
            dataCloneApi().saveGroup(uid, token, groupName)
        }

    }

    suspend fun groupYunDevices(
        uid: String?,
        token: String?,
        deviceIds: String?,
        groupId:Int
    ): ApiResponse<Any?> {
        return executeHttp(false) {
            // deviceIds goes through as one string, not a list, together with the target groupId.
            dataCloneApi().groupYunDevices(uid, token, deviceIds,groupId)
        }

    }

}
