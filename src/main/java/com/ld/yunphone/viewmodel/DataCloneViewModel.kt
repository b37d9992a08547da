/*
 * Runs the backup and clone operations: each public method builds its request, calls the matching
 * mModel method inside viewModelScope, and publishes the result to one StateLiveData3 field for
 * screens to observe. Write operations send a JSON body that GsonUtils builds from a HashMap. The
 * two list queries send page numbers taken from mutable fields, which callers set before calling
 * the query.
 */
package com.ld.yunphone.viewmodel

import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.GsonUtils
import com.ld.lib_base.ui.BaseViewModel
import com.ld.lib_base.utils.LogUtils
import com.ld.network.observer.StateLiveData3
import com.ld.yunphone.bean.BackupDataList
import com.ld.yunphone.bean.CloneRecordList
import com.ld.yunphone.bean.DeviceCloneBean
import com.ld.yunphone.model.DataCloneModel
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class DataCloneViewModel : BaseViewModel<DataCloneModel>() {

    companion object {
        private const val TAG: String = "DataCloneViewModel"
    }

    // 创建数据备份
    val createBackupDataLiveData = StateLiveData3<Any?>()

    // 删除数据备份
    val deleteBackupDataLiveData = StateLiveData3<Any?>()

    // 重命名备份数据
    val renameBackupDataLiveData = StateLiveData3<Any?>()

    // 查询备份数据列表
    val queryBackupDataListLiveData = StateLiveData3<BackupDataList?>()

    // 机型克隆
    val deviceCloneLiveData = StateLiveData3<List<DeviceCloneBean>?>()

    // 查询克隆列表
    val queryCloneRecordListLiveData = StateLiveData3<CloneRecordList?>()

    // 删除克隆记录
    val deleteDeviceCloneRecordLiveData = StateLiveData3<Any?>()

    // 备份数据分页查询
    var backupCurrent = 1
    /**
     * Page size is fixed at 100 and private, so only the page index can change between queries.
     */
    private var backupSize = 100
    var backupDataTotalPages = 1

    // 克隆记录分页查询
    var cloneCurrent = 1
    private var cloneSize = 100
    var cloneRecordsTotalPages = 1

    /**
     * 创建数据备份
     */
    fun createBackupData(name: String, deviceId: Int) {
        // The map keys become the JSON field names. For example, name "a" and deviceId 5 give
        // "name":"a" and "deviceId":5, in HashMap order, which JSON does not depend on.
        val createBackupRequest = HashMap<String, Any>()
        createBackupRequest["name"] = name
        createBackupRequest["deviceId"] = deviceId
        val body = GsonUtils.toJson(createBackupRequest)
        // Logs the full body, including the name the user entered, before it is sent.
        LogUtils.info(TAG, body)
        val requestBody = body.toRequestBody("application/json".toMediaTypeOrNull())
        // viewModelScope runs on the main dispatcher, so setting value directly is allowed. The
        // job is cancelled when the ViewModel is cleared, and then nothing is published.
        viewModelScope.launch {
            // If mModel is null, the safe call yields null, so observers receive null instead of
            // no update.
            createBackupDataLiveData.value = mModel?.createBackupData(requestBody)
        }
    }

    /**
     * 删除数据备份
     */
    fun deleteBackupData(backupId: Int) {
        viewModelScope.launch {
            deleteBackupDataLiveData.value = mModel?.deleteBackupData(backupId)
        }
    }

    /**
     * 重命名备份数据
     */
    fun renameBackupData(backupId: Int, name: String) {
        val renameBackupDataRequest = HashMap<String, Any>()
        renameBackupDataRequest["backupId"] = backupId
        renameBackupDataRequest["name"] = name
        val body = GsonUtils.toJson(renameBackupDataRequest)
        LogUtils.info(TAG, body)
        val requestBody = body.toRequestBody("application/json".toMediaTypeOrNull())
        viewModelScope.launch {
            renameBackupDataLiveData.value = mModel?.renameBackupData(requestBody)
        }
    }

    /**
     * 查询备份数据列表
     */
    fun queryBackupDataList() {
        viewModelScope.launch {
            // Reads backupCurrent when the coroutine runs, so changing it after this point does
            // not affect the query.
            queryBackupDataListLiveData.value = mModel?.queryBackupDataList(backupCurrent, backupSize)
        }
    }

    /**
     * 机型克隆
     */
    fun deviceClone(backupId: Int, targetDeviceIds: List<Int>) {
        val deviceCloneRequest = HashMap<String, Any>()
        deviceCloneRequest["backupId"] = backupId
        // Gson writes the list as a JSON array, so ids 3 and 4 become "targetDeviceIds":[3,4], and
        // an empty list is sent as [].
        deviceCloneRequest["targetDeviceIds"] = targetDeviceIds
        val body = GsonUtils.toJson(deviceCloneRequest)
        LogUtils.info(TAG, body)
        val requestBody = body.toRequestBody("application/json".toMediaTypeOrNull())
        viewModelScope.launch {
            deviceCloneLiveData.value = mModel?.deviceClone(requestBody)
        }
    }

    /**
     * 查询克隆列表
     */
    fun queryDeviceCloneList() {
        viewModelScope.launch {
            // Pages the same way as the backup query, using cloneCurrent with the fixed size of
            // 100.
            queryCloneRecordListLiveData.value = mModel?.queryDeviceCloneList(cloneCurrent, cloneSize)
        }
    }

    /**
     * 删除克隆记录
     */
    fun deleteDeviceCloneRecord(id: Int) {
        viewModelScope.launch {
            // Passes only the id, and publishes the result, or null, unchanged.
            deleteDeviceCloneRecordLiveData.value = mModel?.deleteDeviceCloneRecord(id)
        }
    }
}
