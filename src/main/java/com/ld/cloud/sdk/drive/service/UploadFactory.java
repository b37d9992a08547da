/*
 * Process-wide upload scheduler: a lazily created singleton owns one thread pool that runs upload
 * tasks and plain runnables, keeps the futures of submitted uploads so they can be cancelled
 * together, and starts a list task that gets the same pool and reports a Boolean through a
 * callback. Upload requests are checked before queueing, and their listener is wrapped so progress
 * and results reach the caller on the main thread. Two helpers close an OBS client and log the
 * fields of an OBS error.
 */
package com.ld.cloud.sdk.drive.service;

import upload.ListTask;
import upload.PoolConfig;
import upload.UploadListener;
import upload.UploadToken;

import upload.ThreadFactoryBuilder;

import app.callback.ValueCallback;

import android.text.TextUtils;

import com.ld.lib_common.bean.UploadFileInfo;
import com.ld.lib_common.net.SmileException;
import com.ld.cloud.sdk.base.util.Logger2;
import com.ld.cloud.sdk.drive.utils.LDThreadUtils;
import com.obs.services.ObsClient;
import com.obs.services.exception.ObsException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class UploadFactory {
    private static final Object instanceLock = new Object();
    /**
     * Volatile so that the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile UploadFactory instance = null;
    private final ThreadFactory threadFactory = new ThreadFactoryBuilder()
            .setNameFormat("ld-pool-%d").build();
    private ListTask currentListTask;
    /**
     * Holds futures from enqueueUpload only; runnables from executeTasks are not tracked, so
     * cancelAll does not reach them.
     */
    private List<Future> futures;
    private ThreadPoolExecutor executor;

    private UploadFactory() {
        futures = new ArrayList<>();

        // With a queue that holds Integer.MAX_VALUE tasks, extra threads above the core size start
        // only once the queue is full, so in practice the pool runs at CORE_POOL_SIZE, and
        // AbortPolicy rejects a task only at that bound.
        this.executor = new ThreadPoolExecutor(
                PoolConfig.CORE_POOL_SIZE,
                PoolConfig.MAX_POOL_SIZE,
                0L,
                TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<Runnable>(Integer.MAX_VALUE),
                threadFactory,
                new ThreadPoolExecutor.AbortPolicy());
    }

    public static UploadFactory getInstance() {
        if (instance == null) {
            synchronized (instanceLock) {
                if (instance == null) {
                    instance = new UploadFactory();
                }
            }
        }
        return instance;
    }

    /**
     * 将上传的任务加入处理队列
     */
    public void enqueueUpload(final UploadToken uploadToken, final UploadFileInfo info,
                                       final UploadListener<UploadFileInfo> outListener) {

        // Each failed check reports through the listener and returns without submitting anything.
        if (info == null) {
            outListener.onResult(null, new SmileException("info is null"));
            return;
        }
        if (TextUtils.isEmpty(info.getMd5())) {
            outListener.onResult(null, new SmileException("file name is null"));
            return;
        }
        if (TextUtils.isEmpty(info.getPath())) {
            outListener.onResult(null, new SmileException("file path is null"));
            return;
        }
        if (outListener == null) {
            throw new RuntimeException("UploadListener 不能为null ");
        }

        // Every progress and result call is forwarded through LDThreadUtils.runOnMainThread, so
        // the caller's listener runs on the main thread whatever thread the upload uses.
        UploadListener<UploadFileInfo> wrapListenner = new UploadListener<UploadFileInfo>() {
            @Override
            public void onProgress(String name, int progress) {
                LDThreadUtils.runOnMainThread(() -> outListener.onProgress(name, progress));
            }

            @Override
            public void onResult(UploadFileInfo result, SmileException exception) {
                LDThreadUtils.runOnMainThread(() -> outListener.onResult(result, exception));
            }
        };
        UploadTask uploadTask = new UploadTask(uploadToken, info, wrapListenner);
        Future future = executor.submit(uploadTask);
        // Finished or cancelled futures are dropped here before the new one is added.
        Iterator<Future> doneIterator = futures.iterator();
        // Pruning on each submit keeps the list from growing with finished uploads.
        while (doneIterator.hasNext()) {
            if (doneIterator.next().isDone()) {
                doneIterator.remove();
            }
        }
        futures.add(future);

    }

    /**
     * 取消全部任务
     */
    public void cancelAll() {
        // Futures are cancelled with interruption but stay in the list; they are removed by the
        // pruning in the next enqueueUpload.
        Iterator<Future> iterator = futures.iterator();
        while (iterator.hasNext()) {
            try {
                Future taskFuture = iterator.next();
                // Futures that are already cancelled are skipped, and a failure while cancelling
                // one does not stop the loop.
                if (taskFuture != null && !taskFuture.isCancelled()) {
                    if (executor != null) {
                        Logger2.debug("apk task cancel: " + taskFuture.cancel(true));
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public void startListTask(ValueCallback<Boolean> callback) {
        // Any list task still running is cancelled first, so at most one is current.
        cancelListTask();
        currentListTask = new ListTask(callback, executor);
        // Each call runs the list task on a new cached thread pool, separate from the upload pool
        // it is given.
        currentListTask.executeOnExecutor(Executors.newCachedThreadPool());
    }

    public void cancelListTask() {
        if (currentListTask != null) {
            currentListTask.cancel(true);
        }
        currentListTask = null;

    }

    public void executeTasks(List<Runnable> taskList, ValueCallback<Boolean> callback) {
        for (Runnable r : taskList) {
            // The runnables are queued before the list task starts, so the pool already holds them
            // when it is handed to ListTask.
            executor.execute(r);
        }
        startListTask(callback);
    }

    public void closeClient(ObsClient client) {
        if (client != null) {
            try {
                // Close failures are only printed, so the caller carries on either way.
                client.close();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void logObsError(ObsException obsException) {
        Logger2.debug("Response Code: " + obsException.getResponseCode());
        Logger2.debug("Error Message: " + obsException.getErrorMessage());
        Logger2.debug("Error Code:    " + obsException.getErrorCode());
        Logger2.debug("Request ID:    " + obsException.getErrorRequestId());
        Logger2.debug("Host ID:       " + obsException.getErrorHostId());
    }

    enum UploadType {
        DEFAULT, POINT
    }

}
