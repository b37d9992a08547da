package com.ld.yunphone.model

import com.ld.network.entity.ApiResponse
import com.ld.yunphone.base.BaseHomeModel
import com.ld.yunphone.bean.BackupDataList
import com.ld.yunphone.bean.CloneRecordList
import com.ld.yunphone.bean.DeviceCloneBean
import okhttp3.RequestBody

/**
 * Every method hands its call to executeHttp from BaseHomeModel and adds no checks of its own, so
 * ids, page values and bodies reach the api unchanged.
 */
class DataCloneModel : BaseHomeModel() {

    /**
     * 创建备份数据
     * @param requestBody RequestBody
     * @return ApiResponse<Any?>
     */
    suspend fun createBackupData(requestBody: RequestBody): ApiResponse<Any?> = executeHttp {
        api.createBackupData(requestBody)
    }

    /**
     * 删除备份数据
     * @param backupId Int
     * @return ApiResponse<Any?>
     */
    suspend fun deleteBackupData(backupId: Int): ApiResponse<Any?> = executeHttp {
        api.deleteBackupData(backupId)
    }

    /**
     * 重命名备份
     * @param requestBody RequestBody
     * @return ApiResponse<Any?>
     */
    suspend fun renameBackupData(requestBody: RequestBody): ApiResponse<Any?> = executeHttp {
        api.renameBackupData(requestBody)
    }

    /**
     * 查询备份数据列表
     * @param current Int
     * @param size Int
     * @return ApiResponse<BackupDataList?>
     */
    suspend fun queryBackupDataList(current: Int, size: Int): ApiResponse<BackupDataList?> = executeHttp {
        // current and size are not range-checked here, so zero or negative values go straight to
        // the request.
        api.queryBackupDataList(current, size)
    }

    /**
     * 设备克隆
     * @param requestBody RequestBody
     * @return ApiResponse<List<DeviceCloneBean>?>
     */
    suspend fun deviceClone(requestBody: RequestBody): ApiResponse<List<DeviceCloneBean>?> = executeHttp {
        // The payload type is nullable, so callers must handle both a null list and an empty one.
        api.deviceClone(requestBody)
    }

    /**
     * 查询设备克隆列表
     * @param current Int
     * @param size Int
     * @return ApiResponse<CloneRecordList?>
     */
    suspend fun queryDeviceCloneList(current: Int, size: Int): ApiResponse<CloneRecordList?> = executeHttp {
        api.queryDeviceCloneList(current, size)
    }

    /**
     * 删除设备克隆记录
     * @param id Int
     * @return ApiResponse<Any?>
     */
    suspend fun deleteDeviceCloneRecord(id: Int): ApiResponse<Any?> = executeHttp {
        api.deleteDeviceCloneRecord(id)
    }
}
