/*
 * Uploads one file per WorkManager request and chains the requests under one unique work name, so
 * queued files upload one after another. Each request stores its file description as JSON appended
 * to a tag prefix, and the worker reads it back from its own tags when it is built. createWork
 * shows a low-priority notification, runs the upload through HWFactory with this worker as the
 * progress callback, then posts a success or failure event and removes the notification. Progress
 * callbacks publish WorkManager progress data and refresh the notification, whose title carries a
 * remaining-time estimate. Companion functions query, filter, cancel and enqueue that chain.
 */
package com.ld.yunphone.worker

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.SystemClock
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.RxWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import androidx.work.WorkerParameters
import com.ld.lib_common.bean.UploadFileInfo
import com.ld.yunphone.R
import com.ld.yunphone.activity.TransmissionNotificationActivity
import com.ld.yunphone.bean.UploadFileCallBackBean
import com.ld.yunphone.file.UploadFileProgressCallBack
import com.ld.yunphone.service.HWFactory
import event.EventBuilder
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import log.LogUtils
import utils.divideBy
import utils.fromJson
import utils.toJson
import java.util.concurrent.TimeUnit

/**
 * 上传多个文件worker
 */
@Suppress("DEPRECATION")
class UploadFilesWorker(val context: Context, workerParameters: WorkerParameters) :
    RxWorker(context, workerParameters), UploadFileProgressCallBack {
    private val notificationManager: NotificationManager =
        applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    /**
     * Null when no tag carries the prefix or when its JSON fails to parse; the upload is still
     * started with it.
     */
    private val uploadFileInfo: UploadFileInfo?
    private var lastUploadTimes: Long //上次上传时间
    /**
     * Progress of the last step used for the time estimate; only getPredictTimes moves it, and
     * uploadFileProgress compares against it.
     */
    private var lastProgress = 0 //最近进度
    private var predictTimes = 0L //预计完成时间

    init {
        uploadFileInfo = getFileInfoFromTags(tags)
        lastUploadTimes = SystemClock.elapsedRealtime()
    }

    override fun createWork(): Single<Result> {
        // A new worker instance still has lastProgress at 0, so the starting notification is
        // posted before the upload begins.
        if (lastProgress == 0) {
            makeStatusNotification()
        }
        // retry(5) resubscribes up to five times after an error, which restarts the upload.
        // lastOrError keeps the final emission, and a stream that completes empty fails into
        // onErrorReturn.
        return HWFactory.getInstance()
            .uploadFilesIterableObservable(arrayListOf(uploadFileInfo), this)
            .retry(5)
            .lastOrError()
            .map {
                EventBuilder.get().post(67, uploadFileInfo)
                notificationManager.cancel(NOTIFICATION_ID)
                Result.success()
            }
            .onErrorReturn {
                LogUtils.e("上传失败,请重试:${it.message ?: ""}")
                // Runs before returning failure so that the other queued files get a new chain.
                uploadFileFailed(context)
                EventBuilder.get().post(66, uploadFileInfo)
                notificationManager.cancel(NOTIFICATION_ID)
                Result.failure()
            }
    }

    /**
     * The Single from createWork is subscribed on the IO pool.
     */
    override fun getBackgroundScheduler(): Scheduler {
        return Schedulers.io()
    }

    override fun onStopped() {
        super.onStopped()
    }

    private fun setProgress(bean: UploadFileCallBackBean) {
        // Exceptions from setProgressAsync are swallowed, so a progress report that fails never
        // fails the upload. Observers read the bean back as JSON under ARGUMENT_PROGRESS.
        runCatching {
            setProgressAsync(
                Data.Builder()
                    .putString(ARGUMENT_PROGRESS, bean.toJson()).build()
            )

        }
    }

    private fun makeStatusNotification() {
        // Notification channels exist only from Android O on; older versions use the builder
        // priority alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel =
                NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW)
            channel.enableLights(false)
            channel.enableVibration(false)
            channel.setSound(null, null)
            notificationManager.createNotificationChannel(channel)
        }
        // Progress 0 gives an indeterminate bar, empty text and a title without an estimate.
        NotificationManagerCompat.from(context)
            .notify(
                NOTIFICATION_ID, createNotificationForProgress(
                    NotificationCompat.PRIORITY_LOW,
                    getNotificationTitle(uploadFileInfo),
                    0
                )
            )
    }


    override fun uploadFileProgress(uploadFileCallBackBean: UploadFileCallBackBean) {
        // Only positive values that do not decrease are shown. With lastProgress at 40, a report
        // of 35 is skipped.
        if (uploadFileCallBackBean.currentProgress > 0 && uploadFileCallBackBean.currentProgress >= lastProgress) {
            setProgress(uploadFileCallBackBean)
            notificationManager.notify(
                NOTIFICATION_ID, createNotificationForProgress(
                    NotificationCompat.PRIORITY_LOW,
                    getNotificationTitle(uploadFileInfo),
                    uploadFileCallBackBean.currentProgress
                )
            )
        }
        // This comes after the notify above, so a report of 100 removes the notification it has
        // just posted.
        if (uploadFileCallBackBean.currentProgress == MAX_PROGRESS) {
            notificationManager.cancel(NOTIFICATION_ID)
        }
    }

    @SuppressLint("UnspecifiedImmutableFlag")
    private fun createNotificationForProgress(
        priority: Int,
        title: String,
        progressCurrent: Int
    ): Notification {
        val intent =
            Intent(applicationContext, TransmissionNotificationActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // Request code 0 with FLAG_UPDATE_CURRENT makes every refresh reuse the same PendingIntent
        // and replace its extras.
        val pendingIntent =
            PendingIntent.getActivity(
                applicationContext, 0,
                intent, PendingIntent.FLAG_UPDATE_CURRENT
            )
        return NotificationCompat.Builder(applicationContext, CHANNEL_ID)
            .setContentTitle(title + getPredictTimes(progressCurrent))
            .setContentText(if (progressCurrent == 0) "" else "上传中：$progressCurrent%")
            .setSmallIcon(R.drawable.logo)
            .setContentIntent(pendingIntent)
            .setPriority(priority)
            .setProgress(MAX_PROGRESS, progressCurrent, progressCurrent == 0).build()
    }

    private fun getNotificationTitle(info: UploadFileInfo?): String {
        // Falls back to the fixed title when the info or its name is null.
        return info?.run { name } ?: "上传通知"
    }

    private fun uploadFileFailed(context: Context) {
        // The pending list still holds this worker's own file, so entries with its path are
        // dropped.
        val list = getPendingUploadFiles(context)
        val rList = mutableListOf<UploadFileInfo>()
        list.forEach {
            if (it.path != uploadFileInfo?.path) {
                //去掉错误文件
                rList.add(it)
            }
        }
        // A failed work request in a unique chain makes the requests after it fail too. The chain
        // is therefore cancelled and the remaining files are enqueued again.
        if (rList.isNotEmpty()) {
            //重新上传队列中其他文件
            WorkManager.getInstance(context).cancelUniqueWork(TAG_WORKER)
            enqueueUploads(context, rList)
        }
    }

    /**
     * Example: lastProgress 20 and, 5000 ms later, progress 30. Then preProgress is 10 and
     * leftProgress is 70, so 70 * 5000 / 10 = 35000 ms. Because that is under 60000, the title
     * shows divideBy(35000, 1000) seconds.
     */
    private fun getPredictTimes(progress: Int): String {
        if (progress >= 0 && progress < MAX_PROGRESS + 1) {
            val upTimes = SystemClock.elapsedRealtime()
            val time = upTimes - lastUploadTimes
            val preProgress = progress - lastProgress
            // The baseline moves only when time has passed and progress has risen. Otherwise the
            // previous estimate is shown again.
            if (time > 0 && preProgress > 0) {
                val leftProgress = MAX_PROGRESS - progress
                (leftProgress * time / preProgress).apply {
                    // Estimates of 1000 ms or less are ignored and the earlier predictTimes stays.
                    if (this > 1000) {
                        predictTimes = this
                    }
                    lastProgress = progress
                    lastUploadTimes = upTimes
                }
            }
        }
        // Unit thresholds: below 60000 ms it counts seconds, below 3600000 ms minutes, otherwise
        // hours.
        return when {
            predictTimes < 60000L -> {
                divideBy(predictTimes, 1000)
            }
            (predictTimes < 3600000L) -> {
                divideBy(predictTimes, 60000)
            }
            else -> {
                divideBy(predictTimes, 3600000)
            }
        }.let {
            // A result that is not positive, such as before any estimate exists, gives no suffix.
            return if (it > 0) {
                when {
                    predictTimes < 60000L -> {
                        "(约${it}秒内完成)"
                    }
                    (predictTimes < 3600000L) -> {
                        "(约${it}分钟内完成)"
                    }
                    else -> {
                        "(约${it}小时内完成)"
                    }
                }
            } else {
                ""
            }
        }
    }


    companion object {
        const val TAG_WORKER = "tag_upload_files_worker"
        /**
         * Prefix for the tag that carries the file's JSON; getFileInfoFromTags strips it again.
         */
        const val TAG_FILE_INFO = "tag_upload_file_info"
        const val ARGUMENT_PROGRESS = "argument_progress"
        const val CHANNEL_ID = "2"
        const val CHANNEL_NAME = "云盘"
        const val NOTIFICATION_ID = 1221
        const val MAX_PROGRESS = 100

        private fun queryUploadFiles(
            context: Context,
            stateList: List<WorkInfo.State>
        ): MutableList<UploadFileInfo> {
            val infoList = mutableListOf<UploadFileInfo>()
            kotlin.runCatching {
                // get() blocks the calling thread until WorkManager answers. Any exception is
                // swallowed and leaves an empty or partial list.
                val workInfos = WorkManager.getInstance(context).getWorkInfos(
                    WorkQuery.Builder.fromUniqueWorkNames(
                        listOf(
                            TAG_WORKER
                        )
                    ).addStates(stateList)
                        .build()
                ).get()
                workInfos.forEach {
                    // Work without a parsable file tag is skipped.
                    val uploadFileInfo = getFileInfoFromTags(it.tags)
                    if (uploadFileInfo != null) {
                        infoList.add(uploadFileInfo)
                    }

                }
            }
            return infoList
        }

        /**
         * 获取未完成的上传队列中的文件(包括正在上传中)
         * 按原来入队顺序排列
         */
        fun getPendingUploadFiles(context: Context): List<UploadFileInfo> {
            // 查询所有未完成的工作
            val stateList = listOf(WorkInfo.State.RUNNING, WorkInfo.State.ENQUEUED, WorkInfo.State.BLOCKED)
            // Sorting by the enqueue stamp set in enqueueUploads restores the order in which the
            // files were queued.
            val workInfos = queryUploadFiles(context, stateList)
            // 获得所有未完成的工作集合后，按原来文件入队顺序排列
            val list = workInfos.sortedWith { n1: UploadFileInfo, n2: UploadFileInfo ->
                n1.enqueue.compareTo(n2.enqueue)
            }
            return list
        }

        /**
         * 获取未完成的上传队列中的文件(包括正在上传中)，去掉与指定文件路径相同的文件
         * 按原来入队顺序排列
         */
        fun getPendingUploadFilesExcept(
            context: Context,
            remove: UploadFileInfo
        ): List<UploadFileInfo> {
            val files = ArrayList<UploadFileInfo>(getPendingUploadFiles(context))
            // Walks backwards so removeAt does not shift indexes that are still to be checked.
            for (i in files.size - 1 downTo 0) {
                if (files[i].path == remove.path) {
                    files.removeAt(i)
                }
            }
            return files
        }

        /**
         * Drops inputs whose non-null path matches a queued file. Inputs with a null path are
         * always kept. When the queue or the input is empty, the input is returned as it is.
         */
        private fun excludeExisting(
            context: Context,
            infos: MutableList<UploadFileInfo>?
        ): MutableList<UploadFileInfo>? {
            val existedInfoList = getPendingUploadFiles(context)
            var list = infos
            if (existedInfoList.isNotEmpty() && !list.isNullOrEmpty()) {
                val newList = mutableListOf<UploadFileInfo>()
                list.forEach { itInfo ->
                    var exist = false
                    for (itExistInfo in existedInfoList) {
                        if (itInfo.path != null && itExistInfo.path != null && itInfo.path == itExistInfo.path) {
                            exist = true
                            break
                        }
                    }
                    if (!exist) {
                        newList.add(itInfo)
                    }
                }
                list = newList
            }
            return list
        }

        fun getFileInfoFromTags(tags: Set<String>): UploadFileInfo? {
            tags.forEach {
                // The first tag with the prefix whose remainder parses is returned; a tag that
                // fails to parse is skipped.
                if (it.isNotEmpty() && it.startsWith(TAG_FILE_INFO)) {
                    val replace = it.replace(TAG_FILE_INFO, "")
                    kotlin.runCatching {
                        return replace.fromJson(UploadFileInfo::class.java)
                    }
                }
            }
            return null
        }

        /**
         * 取消所有上传文件
         */
        fun cancelAllUploads(context: Context) {
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.cancel(NOTIFICATION_ID)
            // Cancels the whole unique chain, queued and running.
            WorkManager.getInstance(context).cancelUniqueWork(TAG_WORKER)
        }

        fun getRunningUploadFiles(context: Context): List<UploadFileInfo> {
            //查询上传中的文件
            val stateList = listOf(
                WorkInfo.State.RUNNING
            )
            return queryUploadFiles(context, stateList)
        }

        fun enqueueUploads(context: Context, infos: MutableList<UploadFileInfo>?) {
            val uploadFiles = mutableListOf<UploadFileInfo>()
            // When nothing is running, the pending files are collected and the queue is cleared,
            // so the chain is rebuilt from them plus the new files. While an upload runs, only the
            // new files are appended.
            getRunningUploadFiles(context).apply {
                if (isEmpty()) {
                    //没有文件上传时
                    uploadFiles.addAll(getPendingUploadFiles(context))
                    //重新上传时，先清除未完成的队列
                    cancelAllUploads(context)
                }
            }
            infos?.let {
                val pending = uploadFiles.toList()
                // New files whose path is already among the collected pending ones are left out;
                // files with a null path are kept.
                uploadFiles.addAll(it.filter { info ->
                    info.path == null || pending.none { p -> p.path == info.path }
                })
            }
            // Checks the files again against a fresh query of the queue.
            val list = excludeExisting(context, uploadFiles)
            if (!list.isNullOrEmpty()) {
                list.forEachIndexed { index, it ->
                    it.enqueue = SystemClock.elapsedRealtime() + index.toLong() + 1
                    it.toJson().let { json ->
                        val compressWork =
                            OneTimeWorkRequest.Builder(UploadFilesWorker::class.java).addTag(
                                TAG_FILE_INFO + json
                            )
                                .keepResultsForAtLeast(1, TimeUnit.MINUTES)
                                .build()
                        // APPEND_OR_REPLACE runs this request after the current chain, or starts a
                        // new chain when the existing one has failed or been cancelled.
                        WorkManager.getInstance(context).enqueueUniqueWork(
                            TAG_WORKER,
                            ExistingWorkPolicy.APPEND_OR_REPLACE,
                            compressWork
                        )
                    }
                }
            }
        }
    }


}
