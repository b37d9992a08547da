/*
 * Keeps an in-memory record of download tasks, keyed by package name, in both an ordered list and
 * a concurrent map, and reports changes to one registered listener. addOrUpdateDownloadTaskInfo
 * looks an entry up through the map, either inserts it or copies the new progress fields onto the
 * stored object, then sends the listener a list of clones of every entry. clear removes a package
 * from both collections, sends the reduced snapshot, then asks the listener to delete that task.
 * Install, uninstall and completion events are only forwarded. Events that arrive before
 * setDownLoadListener is called reach no listener.
 */
package com.ld.game.download.manager

import android.util.Log
import com.ld.game.download.bean.DownloadTaskInfo
import com.ld.game.download.bean.TasksManagerModel
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.JvmStatic

/**
 * Description: 管理悬浮下载任务的数据，并通过监听回调数据的变化
 */
object FloatingDownloadManager {

    private const val TAG = "FloatingDownloadManager"
    private const val TAG_TEST = "dev_test"


    //用于接收下载状态改变的回调接口
    private var listener: IDownloadListener? = null

    // 最新的下载列表数据
    private val downloadTaskInfoList = ArrayList<DownloadTaskInfo>()
    /**
     * Mirrors the list, keyed by package name, so lookups avoid scanning; the add, removeData and
     * clear paths each update both collections.
     */
    private val downloadTaskInfoMap = ConcurrentHashMap<String, DownloadTaskInfo>()

    /**
     * 清空任务相关数据
     */
    @JvmStatic
    fun clear(taskId: Int, packageName: String?) {
        //清除任务
        downloadTaskInfoMap.remove(packageName)

        // Removing through the iterator lets entries be dropped while looping, and every entry
        // with that package name is removed, not only the first.
        val removeIterator = downloadTaskInfoList.iterator()
        while (removeIterator.hasNext()) {
            val downloadTaskInfo = removeIterator.next()
            //确保能找到要删除的哪个元素
            if (downloadTaskInfo.packageName == packageName) {
                removeIterator.remove()
            }
        }

        // The snapshot is built after removal, so the listener receives the list without the
        // cleared package before it is told to delete the task.
        val newList = arrayListOf<DownloadTaskInfo>().apply {
            downloadTaskInfoList.forEach {
                // 逐个拷贝后回调
                add(it.clone())
            }
        }
        listener?.onCallback(newList)
        listener?.deleteAndClearTask(packageName)
    }

    /**
     * 下载完成
     */
    @JvmStatic
    fun downloadComplete(taskModel: TasksManagerModel) {
        listener?.downloadComplete(taskModel)
    }

    /**
     * 删除数据
     */
    fun removeData(downloadTaskInfo: DownloadTaskInfo) {
        //找到需要删除的那个数据
        val packageName = downloadTaskInfo.packageName
        // The entry is removed from both the list and the map; remove(null) is a no-op when no
        // entry matches.
        downloadTaskInfoMap.remove(packageName)
        // Unlike clear, this path sends no callback, so the listener is not told about the
        // shrunken list.
        downloadTaskInfoList.remove(findDownloadTaskInfo(packageName))
        Log.d(TAG_TEST, "源数据大小为:${downloadTaskInfoList.size}")
    }

    /**
     * 安装apk成功
     */
    @JvmStatic
    fun installApkSuccess(packageName: String) {
        //把所有的一切状态都清除，浮标
        listener?.deleteAndClearTask(packageName)
    }

    /**
     * 卸载apk成功
     */
    @JvmStatic
    fun unInstallApkSuccess(packageName: String) {
        //把所有的一切状态都清除，浮标
        listener?.deleteAndClearTask(packageName)
    }

    /**
     * 设置下载监听
     */
    @JvmStatic
    fun setDownLoadListener(listener: IDownloadListener) {
        this.listener = listener
    }

    /**
     * 添加 DownloadTaskInfo
     */
    @JvmStatic
    private fun addDownloadTaskInfo(downloadTaskInfo: DownloadTaskInfo) {
        val packageName = downloadTaskInfo.packageName
        // The map entry is overwritten even when the list already holds an entry for this package,
        // while the list gains an entry only when none shares the package name.
        downloadTaskInfoMap[packageName] = downloadTaskInfo

        //Java中的contains，指判断arraylist中是否存在某个元素
        //Kotlin中的any，指要看集合中，是否有任意一个元素满足给定的条件
        if (downloadTaskInfoList.any { it.packageName == downloadTaskInfo.packageName }) return
        downloadTaskInfoList.add(downloadTaskInfo)
    }

    /** 添加 或 更新 DownloadTaskInfo */
    @JvmStatic
    fun addOrUpdateDownloadTaskInfo(downloadTaskInfo: DownloadTaskInfo) {
        //先查找，找不到则添加
        val findDownloadTaskInfo = findDownloadTaskInfo(downloadTaskInfo)
        // Because the map value is the same object that was added to the list, updating it in
        // place also updates the list entry.
        if (findDownloadTaskInfo == null) {
            Log.d(TAG_TEST, "添加进去，包名为:${downloadTaskInfo.packageName}")
            addDownloadTaskInfo(downloadTaskInfo)
        } else {
            // Only these seven fields are copied; for example a stored soFarBytes of 500 becomes
            // 800 when the update carries 800, while any other fields keep their old values.
            with(findDownloadTaskInfo) {
                this.packageName = downloadTaskInfo.packageName
                this.soFarBytes = downloadTaskInfo.soFarBytes
                this.totalBytes = downloadTaskInfo.totalBytes
                this.speed = downloadTaskInfo.speed
                this.status = downloadTaskInfo.status
                this.errorCode = downloadTaskInfo.errorCode
                this.path = downloadTaskInfo.path
            }
        }

        val newList = arrayListOf<DownloadTaskInfo>().apply {
            downloadTaskInfoList.forEach {
                // 逐个拷贝后回调
                add(it.clone())
            }
        }
        listener?.onCallback(newList)
    }

    /**
     * 查找 DownloadTaskInfo
     */
    private fun findDownloadTaskInfo(downloadTaskInfo: DownloadTaskInfo): DownloadTaskInfo? {
        //从Map中寻找
        val findDownloadTaskInfo: DownloadTaskInfo? =
            downloadTaskInfoMap[downloadTaskInfo.packageName]

        return findDownloadTaskInfo
    }

    /**
     * 查找 DownloadTaskInfo
     */
    private fun findDownloadTaskInfo(packageName: String): DownloadTaskInfo? {
        // A linear scan that returns the first entry with the matching package name, or null when
        // there is none.
        for (downloadTaskInfo in downloadTaskInfoList) {
            if (downloadTaskInfo.packageName == packageName) {
                return downloadTaskInfo
            }
        }
        return null
    }


    /**
     * Callbacks are invoked directly on the thread that called the manager method.
     */
    interface IDownloadListener {
        /**
         * 回调小游戏文件下载信息
         * @param downloadTaskInfoList 下载任务信息
         */
        fun onCallback(downloadTaskInfoList: ArrayList<DownloadTaskInfo>)

        /**
         * 清除信息和任务
         */
        fun deleteAndClearTask(packageName: String?)

        /**
         * 下载完成
         */
        fun downloadComplete(taskModel: TasksManagerModel)
    }
}
