/*
 * Backs a screen for choosing local files to upload to a cloud drive. It lists the external
 * storage root on the IO dispatcher, then posts the path and the file list to LiveData on the main
 * thread. Chosen files are kept in mSelectMap. uploadFiles checks that the selection is not empty
 * and that it fits in availableSize, counting uploads already queued, and then publishes the list
 * through dealUploadInfoLiveData. availableSize is only read here, so a caller must set it before
 * uploading.
 */
package com.ld.cloud.sdk.drive.viewmodel

import android.os.Environment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ld.cloud.sdk.base.DriveSdk
import com.ld.lib_common.bean.UploadFileInfo
import com.ld.cloud.sdk.base.bean.YunPanBean
import com.ld.cloud.sdk.base.internal.LDCallback
import com.ld.cloud.sdk.base.internal.LDException
import com.ld.cloud.sdk.base.util.FileUtils
import com.ld.cloud.sdk.base.util.ResourceUtils
import com.ld.cloud.sdk.base.util.ToastUtils2
import com.ld.cloud.sdk.drive.R
import com.ld.cloud.sdk.drive.internal.DriveManager
import com.ld.cloud.sdk.drive.service.UploadService
import com.ld.cloud.sdk.drive.utils.LDFileMgrUtil
import com.ld.cloud.sdk.drive.worker.UploadFilesWorker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UploadFileViewModel() : ViewModel() {
    /*** 勾选的文件信息*/
    val mSelectMap = HashMap<String, UploadFileInfo>()
    val fileMgr = LDFileMgrUtil()
    val pathLiveData = MutableLiveData<String>()
    val filesLiveData = MutableLiveData<List<UploadFileInfo>>()
    /**
     * Starts at 0. While it stays 0, uploadFiles rejects any selection with a positive total size.
     */
    var availableSize: Long = 0
    val rootFile = Environment.getExternalStorageDirectory() //根目录
    var rootPath = Environment.getExternalStorageDirectory().absolutePath

    val pictureExtension = arrayListOf("jpeg", "png", "gif", "bmp", "jpg", "tif", "webp")

    val dealUploadInfoLiveData = MutableLiveData<List<UploadFileInfo>>()

    /**
     * 勾选文件的总大小
     */
    fun getUploadFileSize(): Long {
        // An empty selection gives 0.
        var size = 0L
        for (info in mSelectMap.values) {
            size += info.size
        }
        return size
    }

    /**
     * 计算文件列表的总大小
     */
    fun getTotalSize(list: List<UploadFileInfo>): Long {
        var size = 0L
        for (info in list) {
            size += info.size
        }
        return size
    }

    /**
     * 检索本地文件
     * @param storageNotAvailable 存储器不可用回调
     */
    fun queryLocalFiles(storageNotAvailable: () -> Unit) {
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) { //手机存储器可用
            // LiveData.value may only be set on the main thread, so the listing runs on IO and the
            // results are posted from Main.
            viewModelScope.launch(Dispatchers.IO) {
                val files = fileMgr.listFiles(rootFile)
                launch(Dispatchers.Main) {
                    // The path is set before the files, so observers of both get the directory
                    // first.
                    pathLiveData.value = rootFile.absolutePath
                    filesLiveData.value = files
                }
            }
        } else {
            ToastUtils2.show(ResourceUtils.getString(DriveSdk.context, R.string.drive_upload_storage_not_available))
            storageNotAvailable.invoke()
        }
    }

    /**
     * 判断勾选文件中是否包含类型为"1"的文件
     */
    fun checkContainEnd1File(containEnd1Result: (Boolean) -> Unit) {
        // With nothing selected, only a toast is shown and the callback is never invoked.
        if (mSelectMap.isEmpty()) {
            ToastUtils2.show(ResourceUtils.getString(DriveSdk.context, R.string.drive_toast_choose_file))
            return
        }
        var haveDoc = false
        for (info in mSelectMap.values) {
            // The loop does not break, but the flag is never reset, so the result is true if any
            // selected file matches.
            if ("1" == FileUtils.getFileType(info.path)) {
                haveDoc = true
            }
        }
        containEnd1Result.invoke(haveDoc)
    }


    /**
     * 上传文件
     * @param cancelLoading  取消加载页面回调
     */
    fun uploadFiles(cancelLoading: () -> Unit) {
        //检查勾选文件
        if (mSelectMap.isEmpty()) {
            cancelLoading.invoke()
            ToastUtils2.show(ResourceUtils.getString(DriveSdk.context, R.string.drive_toast_choose_file))
            return
        }

        // Copies the selected values into a new list, so later changes to the map do not change
        // the list that is published.
        val infoList = arrayListOf<UploadFileInfo>()
        for (info in mSelectMap.values) {
            infoList.add(info)
        }

        //检查空间
        val currentSize = getTotalSize(infoList)
        // Adds the size of uploads already queued for the worker. For example, 300 selected plus
        // 500 queued gives 800, which is rejected when availableSize is 700.
        val inputDat = UploadService.getInstance().getCurrentUploadSize(UploadFilesWorker.getInputData(DriveSdk.context))
        val needUploadSize = currentSize + inputDat
        // An exact match passes, because only a strictly smaller availableSize fails.
        if (availableSize < needUploadSize) {
            cancelLoading.invoke()
            ToastUtils2.show(ResourceUtils.getString(DriveSdk.context, R.string.drive_upload_not_enough_storage_space))
            return
        }

        // The IO coroutine does no work of its own and only switches to Main to post the list.
        viewModelScope.launch(Dispatchers.IO) {
            launch(Dispatchers.Main) {
                dealUploadInfoLiveData.value = infoList
            }
        }

    }

    val yunPanLiveData = MutableLiveData<YunPanBean>()
    fun getYunPan() {
        DriveManager.getInstance().getYunPan(object : LDCallback<YunPanBean> {
            override fun done(bean: YunPanBean?, e: LDException?) {
                // bean may be null when the call fails, and a null value is posted unchanged.
                yunPanLiveData.value = bean
            }
        })
    }
}
