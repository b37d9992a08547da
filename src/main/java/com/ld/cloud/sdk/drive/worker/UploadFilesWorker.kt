/*
 * A single WorkManager job drains a queue stored as JSON in the drive_upload_files preferences.
 * doWork repeatedly takes the first entry, uploads it through UploadService and removes it
 * whatever the result. It then posts the outcome from the main thread. Control merges new files
 * into the queue under the companion's lock and enqueues unique work that chains after a running
 * job. Each progress bean becomes the worker's progress data, so observers of the work can read
 * every step as JSON.
 */
package com.ld.cloud.sdk.drive.worker

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.events.RxBus
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ld.cloud.sdk.base.bean.UploadFileCallBackBean
import com.ld.cloud.sdk.base.util.GsonUtils
import com.ld.cloud.sdk.base.util.Logger2
import com.ld.cloud.sdk.drive.service.UploadCallback
import com.ld.cloud.sdk.drive.service.UploadService
import com.ld.lib_common.bean.UploadFileInfo
import com.ld.lib_common.bean.UploadFileStatus
import com.ld.lib_common.bean.UploadFileType

/**
 * Uploads the drive's queued files one by one in the background. The queue lives in preferences,
 * so files picked on the upload screen survive until each one has gone up or failed. Progress is
 * published as JSON of an UploadFileCallBackBean under "argument_progress"; each finished file is
 * posted as "event_upload_file_success" or "event_upload_file_failed", and "event_refresh_upload"
 * follows the last one.
 */
class UploadFilesWorker(private val appContext: Context, params: WorkerParameters) :
    Worker(appContext, params) {

    override fun doWork(): Result {
        var failures = 0
        // Reads the queue again on each turn, so files enqueued during the run are picked up.
        // Stopping the work ends the loop after the current file.
        while (!isStopped) {
            val next = getFiles(appContext).firstOrNull() ?: break
            val ok = uploadOne(next)
            // Removed even on failure, so a failing file is not retried and the loop moves on.
            remove(appContext, next)
            if (ok) {
                postOnMain("event_upload_file_success", next)
            } else {
                failures++
                postOnMain("event_upload_file_failed", next)
            }
        }
        postOnMain("event_refresh_upload", 0)
        // One failure marks the whole run as failed. For example, three files with one failure end
        // in failure after all three have been tried.
        return if (failures == 0) Result.success() else Result.failure()
    }

    private fun uploadOne(info: UploadFileInfo): Boolean {
        val callback = UploadCallback { bean -> publish(bean) }
        return try {
            // blockingLast waits on this worker thread for the upload's last emission. It returns
            // null when the upload completes with no emission, and null is treated as forbidden.
            val result = UploadService.getInstance().uploadFiles(listOf(info), callback).blockingLast(null)
            if (result != null && !result.isForbid) {
                publish(UploadFileCallBackBean(UploadFileStatus.UPLOADING, 100, info.path))
                true
            } else {
                publishError(info, "forbidden")
                false
            }
        } catch (e: Throwable) {
            // Unwraps the cause, so the reported message is the underlying error rather than the
            // wrapper's.
            val cause = e.cause ?: e
            Logger2.log("upload failed ${info.path}: ${cause.message}")
            publishError(info, cause.message ?: "upload failed")
            false
        }
    }

    private fun publish(bean: UploadFileCallBackBean) {
        // Each bean replaces the previous progress data under ARGUMENT_PROGRESS.
        setProgressAsync(Data.Builder().putString(ARGUMENT_PROGRESS, GsonUtils.toJson(bean)).build())
    }

    private fun publishError(info: UploadFileInfo, message: String) {
        val bean = UploadFileCallBackBean()
        bean.mUploadFileStatus = UploadFileStatus.FAILED
        bean.tags = info.path
        bean.errorMessage = message
        bean.mUploadFileInfo = info
        publish(bean)
    }

    private fun postOnMain(event: String, payload: Any) {
        // RxBus.postEvent is called from the main looper, not from the worker thread.
        Handler(Looper.getMainLooper()).post { RxBus.getInstance().postEvent(event, payload) }
    }

    /**
     * The queue seen by the screens.
     */
    class Control internal constructor() {
        /**
         * Adds the files not queued yet (same path = same file) and starts the worker, after the
         * one that runs already if any.
         */
        fun enqueue(context: Context, files: List<UploadFileInfo>?) {
            if (!files.isNullOrEmpty()) {
                // Locks the companion object, the same lock that getFiles and remove take, for the
                // whole read-merge-write. For example, a queue of [a] plus the files [a, b] saves
                // [a, b].
                synchronized(UploadFilesWorker) {
                    val queued = getFiles(context).toMutableList()
                    files.filter { f -> queued.none { it.path == f.path } }.forEach { queued.add(it) }
                    save(context, queued)
                }
            }
            // Also reached with a null or empty argument, so such a call still starts work for
            // files already queued; an empty queue starts nothing.
            if (getFiles(context).isEmpty()) return
            val request = OneTimeWorkRequest.Builder(UploadFilesWorker::class.java).build()
            // APPEND_OR_REPLACE chains the new request after existing work of this name, or
            // replaces that chain when it has failed or been cancelled.
            WorkManager.getInstance(context).enqueueUniqueWork(UNIQUE_WORK, ExistingWorkPolicy.APPEND_OR_REPLACE, request)
        }

        fun getTasks(context: Context): List<UploadFileInfo> = getFiles(context)

        /**
         * The queued files other than the given one.
         */
        fun getRemaining(context: Context, info: UploadFileInfo?): List<UploadFileInfo> =
            getFiles(context).filter { it.path != info?.path }
    }

    companion object {
        const val ARGUMENT_PROGRESS = "argument_progress"
        const val UNIQUE_WORK = "tag_upload_files_worker"
        private const val SP_NAME = "drive_upload_files"
        private const val KEY_FILES = "files"

        @JvmField
        val control = Control()

        private val gson: Gson = Gson()

        /**
         * What the queue keeps of a file (no icon, no selection state).
         */
        private class QueuedFile(
            val path: String?, val fileName: String?, val name: String?, val md5: String?,
            val packageName: String?, val version: String?, val size: Long, val ssize: String?,
            val iconUrl: String?, val type: UploadFileType?, val minSdkVersion: Int
        ) {
            // Only the stored fields are restored; anything QueuedFile does not keep stays at the
            // info's own defaults.
            fun toInfo(): UploadFileInfo {
                val info = UploadFileInfo(path, 0, ssize, fileName, type)
                info.name = name
                info.md5 = md5
                info.packageName = packageName
                info.version = version
                info.size = size
                info.iconUrl = iconUrl
                info.minSdkVersion = minSdkVersion
                return info
            }

            companion object {
                fun of(info: UploadFileInfo) = QueuedFile(
                    info.path, info.fileName, info.name, info.md5, info.packageName, info.version,
                    info.size, info.ssize, info.iconUrl, info.uploadFileType, info.minSdkVersion
                )
            }
        }

        @JvmStatic
        @Synchronized
        fun getFiles(context: Context): List<UploadFileInfo> {
            // Returns an empty list when nothing is stored or the JSON can't be read back, so a
            // corrupt entry reads as an empty queue.
            val json = context.applicationContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
                .getString(KEY_FILES, null) ?: return emptyList()
            return runCatching {
                gson.fromJson<List<QueuedFile>>(json, object : TypeToken<List<QueuedFile>>() {}.type)
                    .map { it.toInfo() }
            }.getOrNull() ?: emptyList()
        }

        @JvmStatic
        fun getInputData(context: Context): List<UploadFileInfo> = getFiles(context)

        @JvmStatic
        fun getUploadFileInfos(context: Context): List<UploadFileInfo>? = getFiles(context)

        @Synchronized
        private fun save(context: Context, files: List<UploadFileInfo>) {
            // commit writes before returning, so the next getFiles reads this queue.
            context.applicationContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit()
                .putString(KEY_FILES, gson.toJson(files.map { QueuedFile.of(it) })).commit()
        }

        @Synchronized
        private fun remove(context: Context, info: UploadFileInfo) {
            // Drops every entry with that path, with the read and the save both under the
            // companion's lock.
            save(context, getFiles(context).filter { it.path != info.path })
        }
    }
}
