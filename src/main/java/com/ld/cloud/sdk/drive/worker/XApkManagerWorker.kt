/*
 * Deletes old .xapk files from the xapk directory, keeping them longer when the app cache is
 * larger. startXApkManagerService enqueues this worker as unique work named "xapk-manager" with
 * KEEP, so a run that is already pending is not replaced. doWork returns failure straight away
 * while UploadFilesWorker reports pending uploads. Otherwise it measures cacheDir in whole
 * gigabytes, picks a retention period in days, selects xapk files at least that old and deletes
 * them. The result is success only when every selected file's deletion returned true.
 */
package com.ld.cloud.sdk.drive.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.ld.cloud.sdk.base.util.FileUtils
import com.ld.cloud.sdk.base.util.Logger2
import com.ld.cloud.sdk.base.util.ProcessUtils
import com.ld.cloud.sdk.base.util.TimeUtils
import com.ld.cloud.sdk.drive.utils.ApkDirUtils
import kotlin.math.absoluteValue

/**
 * 功能：清理xapk管理文件
 */
class XApkManagerWorker(private val appContext: Context, params: WorkerParameters) :
    CoroutineWorker(appContext, params) {

    companion object {
        @JvmStatic
        fun startXApkManagerService(context: Context) {
            val appContext = context.applicationContext
            val request = OneTimeWorkRequest.Builder(XApkManagerWorker::class.java).build()
            // Any exception from getting WorkManager or enqueueing is discarded, so callers never
            // see it.
            kotlin.runCatching {
                WorkManager.getInstance(appContext)
                    .enqueueUniqueWork("xapk-manager", ExistingWorkPolicy.KEEP, request)
            }
        }
    }


    override suspend fun doWork(): Result {
        // 有待上传文件，返回失败
        val uploadFiles = UploadFilesWorker.getUploadFileInfos(appContext)
        // A null list and an empty list both let the cleanup go ahead.
        if (uploadFiles?.isNotEmpty() == true) {
            return Result.failure()
        }

        Logger2.log("xapk-当前运行的进程: ${ProcessUtils.getProcessName(appContext)}")

        val cacheSize = FileUtils.getDirSize(appContext.cacheDir.path)
        val gbUnit = 1024L
        // Integer division truncates, so 5.9 GB counts as 5 and falls in the under-10 band, giving
        // 3 days.
        val cacheSizeGB = cacheSize / gbUnit / gbUnit / gbUnit
        Logger2.log("xapk路径:${ApkDirUtils.getXApkDir(appContext)}")
        val totalFileList = FileUtils.filterFiles(ApkDirUtils.getXApkDir(appContext)) { file ->
            file.isFile && FileUtils.getFileExtension(file) == "xapk"
        }
        Logger2.log("apk-total: $totalFileList")
        // 缓存越大，保留天数越长
        val deleteDays = when {
            cacheSizeGB < 5 -> {
                1
            }

            cacheSizeGB < 10 -> {
                3
            }

            cacheSizeGB < 15 -> {
                7
            }

            cacheSizeGB < 20 -> {
                15
            }

            else -> {
                30
            }
        }
        var resultList = mutableListOf<Boolean>()
        val filterFiles = totalFileList.filter { file ->
            Logger2.log("当前:${file.name}, modify: ${file.lastModified()}, cur:${System.currentTimeMillis()}")
            // The last argument is one day in milliseconds. absoluteValue makes a file with a
            // future modification time count by its distance from now.
            val fileSaveDay = TimeUtils.getDayDiff(
                file.lastModified(),
                System.currentTimeMillis(),
                86400000
            ).absoluteValue
            // A file exactly deleteDays old is selected, because the comparison uses >=.
            return@filter fileSaveDay >= deleteDays

        }
        Logger2.log("过滤xapk删除时间: $deleteDays, 符合时间的文件总数:${filterFiles.size}")
        filterFiles.forEach { file ->

            val delResult = runCatching {
                val deleteFile = FileUtils.deleteFile(file)
                return@runCatching deleteFile
            }
            // Only calls that return add their Boolean. A thrown exception adds nothing, so
            // resultList ends up shorter than filterFiles.
            if (delResult.isSuccess) {
                resultList.add(delResult.getOrThrow())
            }

            val throwable = delResult.exceptionOrNull()
            if (throwable != null) {
                Logger2.log("xapk管理文件删除失败: ${throwable.message}")
            }
        }
        // Any false result or exception gives failure. When no file is selected, 0 equals 0 and
        // the run succeeds.
        return if (resultList.filter { success -> success }.size == filterFiles.size) {
            Result.success()
        } else {
            Result.failure()
        }
    }
}
