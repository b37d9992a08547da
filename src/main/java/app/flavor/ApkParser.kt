/*
 * Turns a list of APK files into upload descriptions by parsing each file on a fixed pool of five
 * threads. parseApkFiles submits one ApkParseTask per file, then waits on the futures in
 * submission order, so results keep the input order and files that fail or parse to null are
 * dropped. The pool lives until shutdown, which must follow the last parseApkFiles call because a
 * shut-down executor rejects new tasks.
 */
package app.flavor

import android.content.Context
import com.ld.cloud.sdk.base.bean.UploadFileInfo
import com.ld.cloud.sdk.base.bean.UploadFileType
import com.ld.cloud.sdk.base.util.ApkInfoUtils
import com.ld.cloud.sdk.base.util.FileUtils
import java.io.File
import java.util.ArrayList
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

class ApkParser(private val context: Context) {
    private inner class ApkParseTask(private val apkFile: File) :
        Callable<UploadFileInfo?> {

        override fun call(): UploadFileInfo? {
            return parseApk()
        }

        private fun parseApk(): UploadFileInfo? {
            // A null result yields null and the caller skips the file; an exception from any call
            // below surfaces later from Future.get instead.
            val info = ApkInfoUtils.parseApkInfo(context, apkFile)
            if (info != null) {
                val fileInfo = UploadFileInfo()
                fileInfo.path = apkFile.getAbsolutePath()
                fileInfo.icon = info.iconBitmap
                fileInfo.name = info.appName
                fileInfo.size = FileUtils.getFileSize(apkFile.getAbsolutePath())
                fileInfo.ssize = FileUtils.formatFileSize(apkFile)
                fileInfo.fileName = FileUtils.getFileName(apkFile)
                fileInfo.setPackageName(info.packageName)
                // For versionName 1.2.0 the stored version is V1.2.0.
                fileInfo.setVersion("V%s".format(info.versionName))
                fileInfo.setUploadFileType(UploadFileType.APK)
                fileInfo.md5 = FileUtils.getFileMd5(apkFile)
                fileInfo.setMinSdkVersion(info.minSdkVersion)
                return fileInfo
            }
            return null
        }
    }

    fun parseApkFiles(apkFiles: List<File>): List<UploadFileInfo> {
        val futures: MutableList<Future<UploadFileInfo?>> = ArrayList<Future<UploadFileInfo?>>()
        val fileInfos: MutableList<UploadFileInfo?> = ArrayList<UploadFileInfo?>()

        // 创建并提交解析任务
        for (apkFile in apkFiles) {
            val task: ApkParseTask = ApkParseTask(apkFile)
            // Submitting does not wait: with 12 files, five parse at once and the rest queue in
            // the pool.
            val future: Future<UploadFileInfo?> = executorService.submit(task)
            futures.add(future)
        }

        // 获取任务结果
        for (future in futures) {
            try {
                // get blocks until that task ends; waiting in list order keeps results aligned
                // with apkFiles even when later tasks finish first.
                val fileInfo: UploadFileInfo? = future.get()

                if (null != fileInfo) {
                    fileInfos.add(fileInfo)
                }
            } catch (e: java.lang.Exception) {
                // A failed or interrupted task is logged and its file left out, so one bad APK
                // does not abort the batch.
                e.printStackTrace()
            }
        }

        val result: MutableList<UploadFileInfo> = ArrayList<UploadFileInfo>()
        for (item in fileInfos) {
            if (item != null) {
                result.add(item)
            }
        }

        return result
    }

    fun shutdown() {
        try {
            executorService.shutdown()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    private val executorService: ExecutorService = Executors.newFixedThreadPool(5)
}
