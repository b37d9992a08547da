/*
 * Uploads a local file to OBS. It validates the arguments, fetches temporary credentials from
 * DriveManager on the io scheduler, then runs an UploadTask on a shared thread pool. Validation
 * and credential failures are reported through the UploadCallback as SmileException. The singleton
 * keeps each pending credential fetch in a CompositeDisposable so dispose() can cancel it, and
 * removes the fetch once it terminates. Helpers close an ObsClient and log the fields of an
 * ObsException.
 */
package com.ld.yunphone.service;

import upload.UploadToken;

import io.reactivex.schedulers.Schedulers;

import upload.UploadCallback;
import upload.UploadRequest;
import upload.ThreadFactoryBuilder;
import upload.UploadTask;

import android.text.TextUtils;

import com.ld.cloud.sdk.drive.internal.DriveManager;
import com.ld.lib_base.utils.LogUtils;
import com.ld.lib_common.net.SmileException;
import com.obs.services.ObsClient;
import com.obs.services.exception.ObsException;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public class UploadHelper {
    private final static String TAG = "UploadHelper";
    private final static Object KEY = new Object();
    private final CompositeDisposable compositeDisposable;
    private static volatile UploadHelper instance = null;
    private static ExecutorService executorService;
    private final ThreadFactory mThreadFactory;

    private UploadHelper() {
        compositeDisposable = new CompositeDisposable();
        mThreadFactory = new ThreadFactoryBuilder().setNameFormat("ld-pool-%d").build();
        // The queue's capacity is Integer.MAX_VALUE, so it never fills. The pool therefore stays
        // at 10 threads, the maximum of 20 is never reached and AbortPolicy rejects only after a
        // shutdown.
        executorService = new ThreadPoolExecutor(10, 20, 0L,
                TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<>(Integer.MAX_VALUE),
                mThreadFactory,
                new ThreadPoolExecutor.AbortPolicy());
    }

    public static UploadHelper getInstance() {
        if (instance == null) {
            synchronized (KEY) {
                if (instance == null) {
                    instance = new UploadHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 上传日志
     *
     * @param fileName 文件名称
     * @param filePath 文件路径
     * @param bucket obs名称
     */
    public void upload(String fileName, String filePath, String bucket, UploadCallback callback) {
        // 1. 参数校验
        if (TextUtils.isEmpty(fileName)) {
            // Each argument failure reports through the callback and returns before any
            // credentials are fetched.
            callback.done(null,
                    new SmileException("fileName 不能为空"));
            return;
        }

        if (TextUtils.isEmpty(filePath)) {
            callback.done(null,
                    new SmileException("localPath 不能为空"));

            return;
        }

        File f = new File(filePath);
        if (!f.exists()) {
            callback.done(null,
                    new SmileException("该文件不存在，请重试！"));
            return;
        }

        if (callback == null) {
            throw new RuntimeException("UploadListener 不能为null");
        }

        // Guards against a stream that terminates before subscribe returns. In that case doFinally
        // has already swapped in the disposed marker, so the compareAndSet below fails and the
        // entry is removed right after being added. Otherwise the holder keeps the disposable
        // until doFinally removes it.
        final AtomicReference<Disposable> holder = new AtomicReference<>();
        Disposable disposable = getObsParam().subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .doFinally(() -> {
                    // The holder is replaced with a disposed marker so the later compareAndSet
                    // cannot store this upload. A null value means the stream ended before its
                    // disposable was stored.
                    Disposable d = holder.getAndSet(Disposables.disposed());
                    if (d != null) {
                        compositeDisposable.delete(d);
                    }
                })
                .subscribe(
                        // 3. 处理成功结果
                        obsParam -> {
                            // 4. 参数二次校验
                            if (obsParam == null) {
                                callback.done(null,
                                        new SmileException("ObsParam为空"));
                                return;
                            }

                            // 5. 执行日志上传
                            uploadLog(obsParam, fileName, filePath, bucket, callback);
                        },
                        // 6. 统一异常处理
                        throwable -> {
                            LogUtils.error(TAG, "上传流程异常: " + throwable.getMessage());
                            callback.done(null,
                                    throwable instanceof SmileException
                                            ? (SmileException) throwable
                                            : new SmileException("上传准备失败: " + throwable.getMessage()));
                        }
                );

        // dispose() cancels the pending ones and leaves the set usable, so later uploads of this
        // singleton still run.
        compositeDisposable.add(disposable);
        // Storing succeeds only if doFinally has not run yet. If it already ran, this removes the
        // entry that doFinally could not find.
        if (!holder.compareAndSet(null, disposable)) {
            compositeDisposable.delete(disposable);
        }
    }

    private Observable<UploadToken> getObsParam() {
        return DriveManager.getInstance().getObsParams()
                .subscribeOn(Schedulers.io());
    }

    private void uploadLog(UploadToken o, String fileName, String filePath, String bucket, UploadCallback callback) {
        // 文件上传
        UploadRequest uploadRequest = new UploadRequest();
        uploadRequest.accessKey = o.getAk();
        uploadRequest.secretKey = o.getSk();
        uploadRequest.securityToken = o.getToken();
        uploadRequest.endPoint = o.getEndPoint();
        uploadRequest.bucketName = o.getBucket();
        // The bucket argument (null from the two-argument upload) is passed separately from the
        // bucket named in the token.
        UploadTask uploadTask = new UploadTask(uploadRequest, fileName, filePath, bucket, callback);
        // Once queued, the task is not held in compositeDisposable, so dispose() does not stop an
        // upload already running.
        executorService.execute(uploadTask);
    }

    /**
     * 上传日志
     *
     * @param fileName 文件名称
     * @param filePath 文件路径
     */
    public void upload(String fileName, String filePath, UploadCallback callback) {
        upload(fileName, filePath, null, callback);
    }

    /**
     * 取消所有
     */
    public void dispose() {
        // A fetch cancelled here ends without onNext or onError, so its callback is never called.
        // Only doFinally runs, removing the entry.
        if (!compositeDisposable.isDisposed()) {
            compositeDisposable.clear();
        }
    }


    /**
     * 关闭obs连接 (one upload's client; another upload still fetching its credentials goes on)
     */
    public void close(ObsClient client) {
        // Close failures are only printed.
        if (client != null) {
            try {
                client.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void logObsException(ObsException e) {
        // Each field goes out as its own error line, so the lines of one exception can interleave
        // with other log output.
        LogUtils.error("Response Code: " + e.getResponseCode());
        LogUtils.error("Error Message: " + e.getErrorMessage());
        LogUtils.error("Error Code:    " + e.getErrorCode());
        LogUtils.error("Request ID:    " + e.getErrorRequestId());
        LogUtils.error("Host ID:       " + e.getErrorHostId());
    }
}
