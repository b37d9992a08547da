/*
 * Wraps the FileDownloader library in a process-wide singleton that starts .apk and .xapk
 * downloads, records them in DownloadTaskManager, and passes each library event to the listeners
 * registered for that download id. startDownload derives the file path from the package name and
 * URL suffix, stores the task in tasks, and opens an empty listener list in callbacks under the
 * same id. addCallback attaches only to ids already there. download parks requests in taskInfos
 * while offline or not visible, and each start pulls the parked request for its package and starts
 * the next one.
 */
package com.ld.lib_common.download;

import android.util.Log;

import com.ld.lib_base.application.BaseApplication;
import com.ld.lib_base.utils.LogUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadConnectListener;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.util.FileDownloadUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DownloadManager {
    private static DownloadManager instance;
    /**
     * Set while a bind attempt is outstanding so bindService2 does not rebind; cleared when the
     * service connects, when binding throws, and by release.
     */
    private boolean serviceStarted;

    /**
     * Only the first getInstance call constructs, so the NetworkUtils2 callback is registered once
     * per process.
     */
    private DownloadManager() {
        NetworkUtils2.registerCallback();
    }

    /**
     * The unsynchronized null test skips the lock once the instance exists; the second test inside
     * the lock stops two threads that both saw null from each building one.
     */
    public static DownloadManager getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new DownloadManager();
                }
            }
        }
        return instance;
    }

    private final static CharSequence HTTPS = "https";
    private final static CharSequence HTTP = "http";
    public static String APK_SUFFIX = ".apk";
    public static String XAPK_SUFFIX = ".xapk";
    /**
     * Evaluated once at class load from the application's external cache directory; every path
     * below is built on it.
     */
    public final static String cacheDir = BaseApplication.getInstance().getApplication().getExternalCacheDir() + File.separator;
    public static String apkDir = cacheDir + "yunphone_save/apk";
    public static String xapkDir = cacheDir + "yunphone_save/xapk";
    /**
     * startDownload and deleteFile put both .apk and .xapk files under apkDirPath; xapkDirPath is
     * used only by deleteXapk.
     */
    public static String apkDirPath = apkDir + File.separator;
    public static String xapkDirPath = xapkDir + File.separator;

    /**
     * Library tasks by download id in insertion order. startDownload adds entries, and completed,
     * paused, error and warn remove them, so the size counts tasks not yet ended.
     */
    public Map<Integer, BaseDownloadTask> tasks = new LinkedHashMap<>();

    /**
     * Guards instance creation and the put-if-absent steps in startDownload; the listener methods
     * change tasks without taking it.
     */
    private static final Object lock = new Object(); // 全局锁对象

    /**
     * Starts at once, bypassing the network, visibility and status checks that download performs.
     */
    public DownloadTaskInfo2 enqueue(DownloadTaskInfo2 taskInfo) {
        return startDownload(taskInfo);
    }

    /**
     * Builds and starts a library task and returns the record held by DownloadTaskManager, which
     * is the stored one rather than the argument when the package is already known.
     */
    private DownloadTaskInfo2 startDownload(DownloadTaskInfo2 taskInfo) {
        // 移除当前任务在taskInfos中的记录
        removePending(taskInfo.packageName);

        String newUrl = rewriteUrl(taskInfo.url);
        String packageName = taskInfo.packageName;
        String path;
        if (newUrl.toLowerCase().trim().endsWith(XAPK_SUFFIX)) {
            path = apkDirPath + packageName + XAPK_SUFFIX;
        } else {
            path = apkDirPath + packageName + APK_SUFFIX;
        }

        // 根据文件大小计算进度回调次数
        int callbackTimes = DownloadUtils.progressCallbackTimes(taskInfo.size);
        // The package name set as the tag is what completed uses to find the record; speed is
        // recomputed at most every 1000 ms.
        BaseDownloadTask task = FileDownloader.getImpl()
                .create(newUrl)
                .setPath(path)
                .setCallbackProgressTimes(callbackTimes)
                .setMinIntervalUpdateSpeed(1000)
                .setListener(taskListener)
                .setAutoRetryTimes(10)//失败自动重试次数
                .addHeader("Cache-Control", "no-cache")
                .setTag(packageName);

        // A repeated id keeps the task object and listener list already stored; the new task is
        // still started below.
        synchronized (lock) {
            if (!tasks.containsKey(task.getId())) {
                tasks.put(task.getId(), task);
            }
            if (!callbacks.containsKey(task.getId())) {
                callbacks.put(task.getId(), new ArrayList<>());
            }
        }

        // A new package gets the task's id and path, with state 1 when it is the only entry in
        // tasks and 6 when others are there, and is added to DownloadTaskManager.
        if (!DownloadTaskManager.getInstance().hasTaskByPackage(packageName)) {
            taskInfo.id = task.getId();
            taskInfo.path = task.getPath();
            if (tasks.size() == 1) {
                taskInfo.downloadState = 1;
            } else {
                taskInfo.downloadState = 6;
            }
            DownloadTaskManager.getInstance().addTask(taskInfo);
        } else {
            taskInfo = DownloadTaskManager.getInstance().getTaskByPackage(packageName);
        }
        task.start();
        return taskInfo;
    }

    /**
     * 清除任务
     */
    public void clearTask(int downloadId, String path) {
        FileDownloader.getImpl().clear(downloadId, path);//清除数据库和文件
    }

    /**
     * 暂停任务
     */
    public void pauseTask(int downloadId) {
        FileDownloader.getImpl().pause(downloadId);
    }

    /**
     * Removes the library record and file via clear when a record exists, the .apk and .xapk in
     * apkDirPath, the .xapk in xapkDirPath, and the temp files for both apkDirPath paths; the
     * results are only logged.
     */
    public void deletePackage(String packageName) {
        DownloadTaskInfo2 record = DownloadTaskManager.getInstance().getTaskByPackage(packageName);
        // && skips clear when no record exists; clear uses the record's stored id and path.
        boolean isClear = record != null && FileDownloader.getImpl().clear(record.id, record.path);
        boolean result = deleteFile(false, packageName);
        // The non-short-circuit & makes deleteXapk run even when the first delete returns false.
        boolean result1 = deleteFile(true, packageName) & deleteXapk(packageName);

        File tempFile = new File(FileDownloadUtils.getTempPath(apkDirPath + packageName + APK_SUFFIX));
        tempFile.delete();
        new File(FileDownloadUtils.getTempPath(apkDirPath + packageName + XAPK_SUFFIX)).delete();
        Log.d("feifei", "delete_single file,deleteDB:" + isClear + ",packageName:" + packageName + "---" + result + "---" + result1);
    }

    /**
     * Picks the .xapk name when xappsb is true, else the .apk name, both in apkDirPath; returns
     * false when the file is absent or the delete fails.
     */
    public boolean deleteFile(boolean xappsb, String packageName) {
        String path;
        if (xappsb) {
            path = apkDirPath + packageName + XAPK_SUFFIX;
        } else {
            path = apkDirPath + packageName + APK_SUFFIX;
        }
        File file = new File(path);
        if (file.exists()) {
            return file.delete();
        }
        return false;
    }

    /**
     * Returns false when no file exists; an existing one is handed to DownloadUtils.deleteFile.
     */
    public boolean deleteXapk(String packageName) {
        String path = xapkDirPath + packageName + XAPK_SUFFIX;
        File file = new File(path);
        if (file.exists()) {
            return DownloadUtils.deleteFile(file);
        }
        return false;
    }

    /**
     * The flag is set before binding so a second call during the attempt returns at once. The
     * listener is added first, then any binding is dropped and remade, so the new connection
     * clears the flag through connected. On SecurityException or IllegalStateException the flag
     * and listener are rolled back so a later call can retry.
     */
    public void bindService2() {
        if (serviceStarted) {
            return;
        }
        serviceStarted = true;
        try {
            FileDownloader.getImpl().addServiceConnectListener(connectListener);
            FileDownloader.getImpl().unBindService();
            FileDownloader.getImpl().bindService();
        } catch (SecurityException | IllegalStateException e) {
            serviceStarted = false;
            FileDownloader.getImpl().removeServiceConnectListener(connectListener);
            LogUtils.error("FileDownloader", "启动下载服务失败: " + e.getMessage());
        }
    }

    /**
     * Returns true only when already connected; otherwise it starts a bind and returns false, so
     * callers try again after the connection arrives.
     */
    public boolean ensureServiceConnected() {
        if (!FileDownloader.getImpl().isServiceConnected()) {
            bindService2();
            return false;
        }
        return true;
    }

    /**
     * After this both maps are empty, so addCallback does nothing until startDownload registers
     * the id again.
     */
    public void release() {
        serviceStarted = false;
        FileDownloader.getImpl().pauseAll();
        FileDownloader.getImpl().removeServiceConnectListener(connectListener);
        FileDownloader.getImpl().unBindService();
        if (callbacks != null) {
            callbacks.clear();
        }
        if (tasks != null) {
            tasks.clear();
        }
    }

    public String rewriteUrl(String url) {
        if (url != null && (url.contains("dlied5.myapp.com") || url.contains("downali.game.uc.cn") ||
                url.contains("down.s.qq.com") || url.contains("ugame.9game.cn"))
        ) {
            if (!url.contains(HTTPS) && url.contains(HTTP)) {
                url = url.replaceFirst(HTTP.toString(), HTTPS.toString());
            }
        }
        return url;
    }

    /**
     * Each event looks up the list for the task's id and calls every holder's callback with its
     * target; ids without a list are only logged. completed, paused, error and warn drop the id
     * from tasks but keep its list.
     */
    private FileDownloadListener taskListener = new FileDownloadListener() {
        @Override
        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            List<CallbackHolder> list = callbacks.get(task.getId());
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).callback.onPending(list.get(i).target, task.getStatus(), task);
                }
            }
            Log.d("feifei", "pending taskId:" + task.getId() + ",fileName:" + task.getFilename() + ",soFarBytes:" + soFarBytes + ",totalBytes:" + totalBytes + ",percent:" + soFarBytes * 1.0 / totalBytes);
        }

        @Override
        protected void started(BaseDownloadTask task) {
            super.started(task);
            List<CallbackHolder> list = callbacks.get(task.getId());
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).callback.onStarted(list.get(i).target, task);
                }
            }
            Log.d("feifei", "started taskId:" + task.getId() + ",fileName:" + task.getFilename());
        }

        @Override
        protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
            super.connected(task, etag, isContinue, soFarBytes, totalBytes);
            List<CallbackHolder> list = callbacks.get(task.getId());
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).callback.onConnected(task, list.get(i).target, task.getId(), task.getStatus(), soFarBytes, totalBytes);
                }
            }
            Log.d("feifei", "connected taskId:" + task.getId() + ",fileName:" + task.getFilename());
        }

        @Override
        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            List<CallbackHolder> list = callbacks.get(task.getId());
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).callback.onProgress(list.get(i).target, task, soFarBytes, totalBytes);
                }
            }
            Log.d("feifei", "progress taskId:" + task.getId() + ",fileName:" + task.getFilename() + ",soFarBytes:" + soFarBytes + ",totalBytes:" + totalBytes + ",percent:" + soFarBytes * 1.0 / totalBytes + ",speed:" + task.getSpeed());
        }

        @Override
        protected void completed(BaseDownloadTask task) {
            // The record is marked state 3 and saved before the listeners run, so they see the
            // updated record.
            DownloadTaskInfo2 taskInfo2 = DownloadTaskManager.getInstance().getTaskByPackage((String) task.getTag());
            if (taskInfo2 != null) {
                taskInfo2.downloadState = 3;
                DownloadTaskManager.getInstance().updateTask(taskInfo2);
            }

            List<CallbackHolder> list = callbacks.get(task.getId());
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).callback.onCompleted(list.get(i).target, task);
                }
            }
            Log.d("feifei", "completed taskId:" + task.getId() + ",isReuse:" + task.reuse());
            tasks.remove(task.getId());
        }

        @Override
        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            List<CallbackHolder> list = callbacks.get(task.getId());
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).callback.onPaused(list.get(i).target, task, soFarBytes, totalBytes);
                }
            }
            Log.d("feifei", "paused taskId:" + task.getId() + ",soFarBytes:" + soFarBytes + ",totalBytes:" + totalBytes + ",percent:" + soFarBytes * 1.0 / totalBytes);
            tasks.remove(task.getId());
        }

        @Override
        protected void error(BaseDownloadTask task, Throwable e) {
            List<CallbackHolder> list = callbacks.get(task.getId());
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    // Listeners always receive 1 as the state here, not the task's status.
                    list.get(i).callback.onError(list.get(i).target, task, 1, e);
                }
            }
            Log.d("feifei", "error taskId:" + task.getId() + ",e:" + e.getLocalizedMessage());
            tasks.remove(task.getId());
        }

        @Override
        protected void warn(BaseDownloadTask task) {
            List<CallbackHolder> list = callbacks.get(task.getId());
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).callback.onWarn(list.get(i).target, task);
                }
            }
            Log.d("feifei", "warn taskId:" + task.getId());
            // Removes the entry only when the stored task is this same object, so a warning for
            // another task object with the same id leaves the stored one.
            if (tasks.get(task.getId()) == task) {
                tasks.remove(task.getId());
            }
        }
    };
    /**
     * connected clears serviceStarted, ending the attempt begun in bindService2; disconnects
     * change nothing.
     */
    private FileDownloadConnectListener connectListener = new FileDownloadConnectListener() {
        @Override
        public void connected() {
            serviceStarted = false;
        }

        @Override
        public void disconnected() {
        }
    };
    /**
     * Filled by addCallback; startDownload opens each id's empty list, and release clears them
     * all.
     */
    private Map<Integer, List<CallbackHolder>> callbacks = new LinkedHashMap<>();

    /**
     * Ignored for ids startDownload has not seen. A holder whose key is the same object, compared
     * with ==, gets only its target replaced and keeps its first callback; otherwise a holder is
     * appended. Example: two calls with one key and targets T1 then T2 leave a single holder with
     * T2.
     */
    public void addCallback(int downloadId, Object target, DownloadCallback callback, Object object) {
        if (callbacks.containsKey(downloadId)) {
            List<CallbackHolder> callbackHolders = callbacks.get(downloadId);
            if (callbackHolders != null) {
                for (int i = 0; i < callbackHolders.size(); i++) {
                    if (callbackHolders.get(i).key == object) {
                        callbackHolders.get(i).target = target;
                        return;
                    }
                }
            }
            CallbackHolder callbackHolder = new CallbackHolder();
            callbackHolder.callback = callback;
            callbackHolder.target = target;
            callbackHolder.key = object;
            callbackHolder.attached = false;
            callbackHolders.add(callbackHolder);
        }
    }

    private class CallbackHolder {
        Object target;
        Object key;
        DownloadCallback callback;
        Boolean attached = false;
    }

    /**
     * target is the object given to addCallback, passed back unchanged with every event.
     */
    public interface DownloadCallback {
        void onConnected(BaseDownloadTask task, Object target, int downloadId, int state, int soFarBytes, int totalBytes);

        void onPending(Object target, int state, BaseDownloadTask task);

        void onStarted(Object target, BaseDownloadTask task);

        void onProgress(Object target, BaseDownloadTask task, int soFarBytes, int totalBytes);

        void onError(Object target, BaseDownloadTask task, int state, Throwable e);

        void onCompleted(Object target, BaseDownloadTask task);

        void onPaused(Object target, BaseDownloadTask task, int soFarBytes, int totalBytes);

        void onWarn(Object target, BaseDownloadTask task);
    }

    /**
     * Parked requests by package name, created on the first download call; a later request for the
     * same package replaces the earlier one.
     */
    private Map<String, DownloadTaskInfo2> taskInfos;

    /**
     * Starts only when the network is available and isVisible is true, and even then returns
     * without starting when the library reports status 3 or -3 for the stored id and computed
     * path; otherwise the request is parked.
     */
    public void download(DownloadTaskInfo2 taskInfo, boolean isVisible) {
        if (taskInfos == null) {
            taskInfos = new HashMap<>();
        }
        String packageName = taskInfo.packageName;
        String url = taskInfo.url;
        if (NetworkUtils2.isAvailable() && isVisible) {
            String path;
            if (rewriteUrl(url).toLowerCase().trim().endsWith(XAPK_SUFFIX)) {
                path = apkDirPath + packageName + XAPK_SUFFIX;
                int status = FileDownloader.getImpl().getStatus(taskInfo.id, path);
                if (status == 3 || status == -3) {
                    return;
                }
            } else {
                path = apkDirPath + packageName + APK_SUFFIX;
                int status = FileDownloader.getImpl().getStatus(taskInfo.id, path);
                if (status == 3 || status == -3) {
                    return;
                }
            }
            startDownload(taskInfo);
        } else {
            taskInfos.put(packageName, taskInfo);
        }
    }


    /**
     * Removes the parked request for packageName and, only if one was present, starts the next
     * parked request.
     */
    private void removePending(String packageName) {
        if (taskInfos != null && taskInfos.size() > 0) {
            for (int i = 0; i < taskInfos.size(); i++) {
                if (taskInfos.containsKey(packageName)) {
                    taskInfos.remove(packageName);
                    startNextPending();
                    return;
                }
            }
        }
    }

    /**
     * Takes the first key in HashMap order, which is unspecified. startDownload removes that
     * request and removePending calls back here, so one call chains through every parked request:
     * with {A, B}, B's task starts before A's. The break right after keeps the iterator from being
     * used once the map has changed.
     */
    public void startNextPending() {
        if (taskInfos != null && taskInfos.size() > 0) {
            Iterator<String> iterator = taskInfos.keySet().iterator();
            while (iterator.hasNext()) {
                String packageName = iterator.next();
                DownloadTaskInfo2 taskInfo = taskInfos.get(packageName);
                if (taskInfo != null) {
                    startDownload(taskInfo);
                    break;
                }
            }
        }
    }

}
