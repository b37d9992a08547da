/*
 * Downloads game packages with OkHttp on a pool of three threads, one worker per task, keyed by
 * the task ids that SqliteDBMgr assigns. startDownload stores the task and calls continueDownload,
 * which admits a single worker per task. That worker, fetch, resumes from the length of the
 * partial file with a Range request and checks for a pause request between reads. Status and
 * progress live in two in-memory maps filled by report and finish. When a task has no entry yet in
 * this process, the getters fall back to the stored task and its file. Every event is also posted
 * to the main thread and set on taskInfoLiveData.
 */
package com.ld.phonestore.base.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.ld.game.download.bean.DownloadTaskInfo;
import com.ld.game.utils.ApplicationUtils;
import com.ld.lib_common.utils.ApkInstaller;
import com.ld.phonestore.base.download.bean.TasksManagerModel;
import com.liulishuo.filedownloader.model.FileDownloadStatus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The game store's downloads: each task (kept by SqliteDBMgr) is fetched on a worker thread to
 * "<files>/game_apk/<package>.apk", resuming from the bytes already there; every change goes to
 * taskInfoLiveData on the main thread (statuses as FileDownloadStatus).
 */
public class DownloadMgr {
    /**
     * Created together with the class, so getInstance needs no locking.
     */
    private static final DownloadMgr instance = new DownloadMgr();
    /** the task is gone (DownloadTaskInfo.status) */
    public static final int STATUS_RESET = 1123;

    /**
     * Each event is set in its own main-thread post, so an active observer receives every event in
     * order, not only the last one.
     */
    public final MutableLiveData<DownloadTaskInfo> taskInfoLiveData = new MutableLiveData<>();
    /**
     * Last known status per task id. A missing entry makes getStatus work the status out from the
     * stored task and its file.
     */
    private final Map<Integer, Integer> statuses = new ConcurrentHashMap<>();
    /**
     * Per task id: [bytes so far, total bytes].
     */
    private final Map<Integer, long[]> progress = new ConcurrentHashMap<>();
    /**
     * A task id is present while its worker is queued or running. true means carry on; false means
     * pause at the next read.
     */
    private final Map<Integer, Boolean> running = new ConcurrentHashMap<>();
    /**
     * With three threads, at most three tasks download at once; any others wait in the queue as
     * pending.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(3);
    private final OkHttpClient client = new OkHttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static DownloadMgr getInstance() {
        return instance;
    }

    /** Starts (or resumes) the package's download; returns its task. */
    public TasksManagerModel startDownload(String url, String name, String sltUrl, String packageName, long size, int gameId) {
        TasksManagerModel model = new TasksManagerModel();
        model.setUrl(url);
        model.setName(name);
        model.setSltUrl(sltUrl);
        model.setPackageName(packageName);
        model.setSize(size);
        model.setGameId(gameId);
        // The file name comes from the package, so each package maps to one file in apkDir.
        model.setPath(new File(apkDir(), packageName + ".apk").getAbsolutePath());
        // For a package already stored, addTask returns the existing task instead. Its stored url
        // and path then win over these arguments, and the call resumes that task.
        model = SqliteDBMgr.getInstance().addTask(model);
        continueDownload(model);
        return model;
    }

    public void continueDownload(TasksManagerModel model) {
        // put returns the previous value, so an existing entry means a worker is already queued or
        // running and no second one starts. If that entry was false, put turns it back to true,
        // which cancels the pause and lets the same worker continue.
        if (running.put(model.getId(), true) != null) {
            return;
        }
        // Progress reads 0 of 0 until the worker connects and reports the real numbers.
        report(model, FileDownloadStatus.pending, 0, 0);
        executor.execute(() -> fetch(model));
    }

    /** Pauses a running task (it reports paused once its worker stops). */
    public void pause(int taskId) {
        // replace changes only an existing entry, so pausing a task with no worker does nothing
        // and sends no event.
        running.replace(taskId, false);
    }

    /** Deletes the task, its file and its progress. */
    public void clear(int taskId, String packageName) {
        // The worker sees the pause at its next read. If it finishes after the row is gone, finish
        // posts STATUS_RESET again and drops its map entries.
        pause(taskId);
        TasksManagerModel model = SqliteDBMgr.getInstance().getTask(taskId);
        if (model != null && model.getPath() != null) {
            new File(model.getPath()).delete();
        }
        SqliteDBMgr.getInstance().removeTask(taskId);
        statuses.remove(taskId);
        progress.remove(taskId);
        post(new DownloadTaskInfo(packageName, STATUS_RESET, 0, 0, 0, 0));
    }

    public boolean hasTask(String packageName) {
        return SqliteDBMgr.getInstance().isDownloadTask(packageName);
    }

    public TasksManagerModel getTaskByPackageName(String packageName) {
        return SqliteDBMgr.getInstance().getTask(packageName);
    }

    /** The task's status; a task kept from an earlier run is paused, or completed when its file is whole. */
    public int getStatus(int taskId) {
        Integer status = statuses.get(taskId);
        if (status != null) {
            return status;
        }
        TasksManagerModel model = SqliteDBMgr.getInstance().getTask(taskId);
        if (model == null) {
            return FileDownloadStatus.INVALID_STATUS;
        }
        File file = new File(model.getPath());
        // The file counts as whole only when the size is known: a task stored with size 0 reads as
        // paused even after its file is complete.
        if (file.exists() && model.getSize() > 0 && file.length() >= model.getSize()) {
            return FileDownloadStatus.completed;
        }
        return FileDownloadStatus.paused;
    }

    public long getSoFar(int taskId) {
        long[] p = progress.get(taskId);
        if (p != null) {
            return p[0];
        }
        TasksManagerModel model = SqliteDBMgr.getInstance().getTask(taskId);
        // Without an in-memory entry, the file's length is the progress; a missing file has length
        // 0.
        return model == null ? 0 : new File(model.getPath()).length();
    }

    public long getTotal(int taskId) {
        long[] p = progress.get(taskId);
        if (p != null) {
            return p[1];
        }
        TasksManagerModel model = SqliteDBMgr.getInstance().getTask(taskId);
        return model == null ? 0 : model.getSize();
    }

    public boolean isFileExists(String packageName) {
        TasksManagerModel model = getTaskByPackageName(packageName);
        return model != null && new File(model.getPath()).exists();
    }

    /** This manager starts every task at once on any network: no task waits for WIFI. */
    public boolean isWifiDownload(String packageName) {
        return false;
    }

    /** Hands the downloaded package to the system installer. */
    public boolean install(Context context, String packageName) {
        TasksManagerModel model = getTaskByPackageName(packageName);
        return model != null && ApkInstaller.getInstance().installApk(context, packageName, model.getPath());
    }

    private File apkDir() {
        Context app = ApplicationUtils.getApplication();
        // Uses app-specific external storage when it is available, otherwise internal files.
        // mkdirs returns false when the directory already exists, and its result is ignored.
        File base = app.getExternalFilesDir(null);
        File dir = new File(base != null ? base : app.getFilesDir(), "game_apk");
        dir.mkdirs();
        return dir;
    }

    private void fetch(TasksManagerModel model) {
        int id = model.getId();
        File file = new File(model.getPath());
        // The bytes of the partial file are kept: for example, a 4 MB file makes the request ask
        // for "bytes=4194304-".
        long soFar = file.exists() ? file.length() : 0;
        Request.Builder request = new Request.Builder().url(model.getUrl());
        if (soFar > 0) {
            request.header("Range", "bytes=" + soFar + "-");
        }
        try (Response response = client.newCall(request.build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                finish(model, FileDownloadStatus.error, soFar, model.getSize(), 0);
                return;
            }
            // 206 means the server honoured the range, so new bytes are appended. A plain 200
            // sends the whole file, so counting restarts at 0 and the file is rewritten from its
            // start.
            boolean append = response.code() == 206;
            if (!append) {
                soFar = 0;
            }
            // A body length of -1 means unknown, so the stored size is used instead. For example,
            // 4 MB already kept plus a 6 MB partial body gives a total of 10 MB.
            long total = body.contentLength() < 0 ? model.getSize() : soFar + body.contentLength();
            report(model, FileDownloadStatus.connected, soFar, total);
            long started = System.currentTimeMillis();
            long startBytes = soFar;
            long lastReport = 0;
            try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(file, append)) {
                byte[] buffer = new byte[16 * 1024];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    // remove takes out a false entry atomically. The check runs after each read
                    // but before the write, so the chunk just read is dropped and the file ends
                    // exactly at soFar, where the next resume begins.
                    if (running.remove(id, false)) {
                        finish(model, FileDownloadStatus.paused, soFar, total, 0);
                        return;
                    }
                    try {
                        out.write(buffer, 0, n);
                    } catch (IOException e) {
                        // A failed disk write reports error code 1; the other failures report 0.
                        finish(model, FileDownloadStatus.error, soFar, total, 1);
                        return;
                    }
                    soFar += n;
                    long now = System.currentTimeMillis();
                    // Progress events are sent at most once every 100 ms. lastReport starts at 0,
                    // so the first chunk always reports.
                    if (now - lastReport >= 100) {
                        lastReport = now;
                        // At least 1 ms, so a very fast first chunk never divides by zero.
                        long elapsed = Math.max(1, now - started);
                        // An average over this connection only, leaving out bytes kept from
                        // before: 3,000,000 new bytes in 1,500 ms give 2000.
                        int speed = (int) ((soFar - startBytes) / elapsed); // bytes per ms = KB/s
                        // Written here rather than through report(), because report() always sends
                        // speed 0.
                        progress.put(id, new long[]{soFar, total});
                        statuses.put(id, (int) FileDownloadStatus.progress);
                        post(new DownloadTaskInfo(model.getPackageName(), FileDownloadStatus.progress, soFar, total, speed, 0));
                    }
                }
            }
            // When no size was stored, the downloaded length becomes the task's size, so getStatus
            // can later see the file as whole.
            if (model.getSize() <= 0) {
                model.setSize(soFar);
            }
            finish(model, FileDownloadStatus.completed, soFar, soFar, 0);
        } catch (IOException e) {
            // Connection and read failures end here, with the last known position.
            finish(model, FileDownloadStatus.error, soFar, model.getSize(), 0);
        }
    }

    private void report(TasksManagerModel model, int status, long soFar, long total) {
        statuses.put(model.getId(), status);
        progress.put(model.getId(), new long[]{soFar, total});
        post(new DownloadTaskInfo(model.getPackageName(), status, soFar, total, 0, 0));
    }

    /**
     * Records and posts the final state of a worker run. If the task was removed while its worker
     * ran, a STATUS_RESET event follows and the task's map entries are dropped, so it reads as
     * gone again.
     */
    private void finish(TasksManagerModel model, int status, long soFar, long total, int errorCode) {
        statuses.put(model.getId(), status);
        progress.put(model.getId(), new long[]{soFar, total});
        post(new DownloadTaskInfo(model.getPackageName(), status, soFar, total, 0, errorCode));
        if (SqliteDBMgr.getInstance().getTask(model.getId()) == null) {
            statuses.remove(model.getId());
            progress.remove(model.getId());
            post(new DownloadTaskInfo(model.getPackageName(), STATUS_RESET, 0, 0, 0, 0));
        }
        // For paused, the read loop has already taken the entry out. A continueDownload in between
        // may have put in a new one, which must stay.
        if (status != FileDownloadStatus.paused) {
            running.remove(model.getId());
        }
    }

    private void post(DownloadTaskInfo info) {
        // setValue works only on the main thread. Posting each event separately also avoids
        // postValue merging quick events into the last one.
        main.post(() -> taskInfoLiveData.setValue(info));
    }
}
