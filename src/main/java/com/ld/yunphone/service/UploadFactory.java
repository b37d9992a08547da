/*
 * Runs OBS uploads, APK uploads, deletes and downloads as runnables on one thread pool, held by a
 * lazily created singleton. Each upload, delete and download method builds a task from the gb
 * package with the shared f_2 parameters and hands it to that pool. Upload listeners are wrapped
 * so their callbacks are re-posted through ThreadUtils.a. Only APK uploads keep a Future, which is
 * what cancel() walks. A d_2 checker, started by isTaskFinish or addTask2Pool, receives the pool
 * and the caller's callback, and only one checker is held at a time.
 */
package com.ld.yunphone.service;

import android.text.TextUtils;

import com.blankj.utilcode.util.ThreadUtils;
import com.ld.cloud.sdk.base.bean.UploadFileInfo;
import com.ld.lib_base.constants.e_2;
import com.ld.lib_common.bean.YunFile;
import com.ld.lib_common.net.SmileException;
import com.obs.services.ObsClient;
import com.obs.services.exception.ObsException;

import gb.a_2;
import gb.b_2;
import gb.c_2;
import gb.d_2;
import gb.f_2;
import gb.g_2;
import gb.h_2;
import gb.i_2;
import gb.j_2;
import gb.k_2;

import java.io.File;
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

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * object to other threads.
     */
    private static volatile UploadFactory instance;
    private static final Object KEY = new Object();
    private final ThreadFactory mThreadFactory = new h_2()
            .a("ld-pool-%d")
            .a();
    private ThreadPoolExecutor executorService;
    //obs上传下载文件信息
    private f_2 mObsParam;
    private d_2 mExecutorIsFinishTask;
    /**
     * Only uploadAPK adds to this list, and cancel() reads it.
     */
    private List<Future> mFutureList = new ArrayList<>();

    private UploadFactory(f_2 obsParam) {
        if (obsParam == null) {
            // With no parameters given, a default f_2 is filled from e_2: field b from a(), c from
            // b(), a from d() and d from c().
            mObsParam = new f_2();
            mObsParam.b = e_2.a();
            mObsParam.c = e_2.b();
            mObsParam.a = e_2.d();
            mObsParam.d = e_2.c();
        } else {
            mObsParam = obsParam;
        }
        // Core and maximum sizes come from i_2.a and i_2.b. The queue's capacity is
        // Integer.MAX_VALUE, so the pool grows past the core size only once that queue is full,
        // and AbortPolicy rejects only then or after shutdown.
        executorService = new ThreadPoolExecutor(i_2.a, i_2.b,

                0L, TimeUnit.MILLISECONDS,

                new LinkedBlockingQueue<Runnable>(Integer.MAX_VALUE),

                mThreadFactory,

                new ThreadPoolExecutor.AbortPolicy());
    }

    enum UploadType {
        DEFAULT,
        POINT
    }

    /**
     * 初始化
     *
     * @param obsParam obs上传下载文件信息
     * @return 静态单例对象
     */
    public static UploadFactory getInstance(f_2 obsParam) {
        // Only the first call creates the instance. An obsParam passed to any later call is
        // ignored, and getObsParam keeps returning the first one.
        if (instance == null) {
            synchronized (KEY) {
                if (instance == null) {
                    instance = new UploadFactory(obsParam);
                }
            }

        }
        return instance;
    }

    /**
     * 初始化
     *
     * @return 静态单例对象
     */
    public static UploadFactory getInstance() {
        return getInstance(null);
    }

    /**
     * 获取obs对象信息
     *
     * @return obs对象信息, 结构{@link f_2}
     */
    public f_2 getObsParam() {
        return mObsParam;
    }

    /**
     * 上传文件
     *
     * @param uploadType 上传方式，
     * @param fileName   文件名，例如：test/test.txt、test/picture/head.png
     * @param localPath  本地地址 + 文件名，例如：/sdcard/test.txt
     * @param listener   监听器，任务完成时的回调。 {@link j_2}
     */
    private void upload(
            UploadType uploadType,
            String fileName,
            String localPath,
            j_2 listener) {
        // Each bad input is reported through listener.done with a SmileException, and nothing is
        // queued. For example, a localPath naming a file that does not exist stops at the exists
        // check.
        if (TextUtils.isEmpty(fileName)) {
            listener.done(null, new SmileException("fileName 不能为空"));
            return;
        }
        if (TextUtils.isEmpty(localPath)) {
            listener.done(null, new SmileException("localPath 不能为空"));
            return;
        }
        File file = new File(localPath);
        if (!file.exists()) {
            listener.done(null, new SmileException("该文件不存在，请重试！"));
            return;
        }
        if (listener == null)
            throw new RuntimeException("UploadListener 不能为null");

        //此监听器的目的是切换线程保证主线程可用
        j_2 listener1 = (value, e) -> {
            ThreadUtils.a(() -> {
                listener.done(value, e);
            });
        };

        // DEFAULT picks a_2 and POINT picks g_2. Both receive the wrapped listener, not the
        // caller's.
        Runnable runnable = null;
        switch (uploadType) {
            case DEFAULT:
                runnable = new a_2(mObsParam, fileName, localPath, listener1);
                break;
            case POINT:
                runnable = new g_2(mObsParam, fileName, localPath, listener1);
                break;
        }
        // This task is queued with execute, so no Future is kept and cancel() cannot reach it.
        executorService.execute(runnable);

    }


    /**
     * 上传文件，默认使用{a_2}
     *
     * @param fileInfo 上传文件信息 {@link YunFile }
     * @param listener 监听器，任务完成时的回调。 {@link j_2}
     */
    public void uploadFile2Yun(YunFile fileInfo, j_2 listener) {
        if (fileInfo == null) {
            listener.done(null, new SmileException(" file is null "));
            return;
        }
        if (listener == null)
            throw new RuntimeException("UploadListener 不能为null ");

        // The remote name is the file name under file/; for example, head.png becomes
        // file/head.png. The local path is passed unchanged.
        upload(UploadType.DEFAULT, "file/" + fileInfo.fileName, fileInfo.path, listener);
    }


    /**
     * 上传文件，使用{gb.e_2}
     *
     * @param uploadFile 上传文件信息
     * @param listener   监听器，任务完成时的回调。 {@link k_2}
     */
    public void uploadAPK(final UploadFileInfo uploadFile, k_2<UploadFileInfo> listener) {
        // Checks run in order: a null info, then an empty md5, then an empty path. Each ends with
        // listener.done and queues no task.
        if (uploadFile == null) {
            listener.done(null, new SmileException("info is null"));
            return;
        } else if (TextUtils.isEmpty(uploadFile.getMd5())) {
            listener.done(null, new SmileException("file name is null"));
            return;
        } else if (TextUtils.isEmpty(uploadFile.getPath())) {
            listener.done(null, new SmileException("file path is null"));
            return;
        }
        if (listener == null)
            throw new RuntimeException("UploadListener 不能为null ");

        //此监听器的目的是切换线程保证主线程可用
        k_2<UploadFileInfo> listener1 = new k_2<UploadFileInfo>() {

            @Override
            public void onProgress(String procss, int errorCode) {
                ThreadUtils.a(() -> {
                    listener.onProgress(procss, errorCode);
                });
            }

            @Override
            public void done(UploadFileInfo value, SmileException e) {
                ThreadUtils.a(() -> {
                    listener.done(value, e);
                });
            }
        };
        gb.e_2 runnable = new gb.e_2(mObsParam, uploadFile, listener1);

        // submit is used instead of execute so that the returned Future can be stored for
        // cancel().
        Future future = executorService.submit(runnable);
        mFutureList.add(future);
    }

    /**
     * 取消apk上传任务
     */
    public void cancel() {
        // Every stored Future that is not already cancelled gets cancel(true), which interrupts it
        // if it is running, and the result is passed to e_2.a. An exception on one entry is
        // printed, and the loop goes on with the rest.
        Iterator<Future> iterator = mFutureList.iterator();
        while (iterator.hasNext()) {
            try {
                Future future = iterator.next();
                if (future != null && !future.isCancelled()) {
                    if (executorService != null) {
                        boolean ret = future.cancel(true);
                        com.ld.lib_base.utils.e_2.a("apk task cancel: " + ret);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 后台任务都结束的时候，回调
     *
     * @param callback 回调
     */
    public void isTaskFinish(fc.e_2<Boolean> callback) {
        // Any earlier checker is cancelled first, so only the newest one stays referenced.
        closeExecutorIsFinishTask();

        mExecutorIsFinishTask = new d_2(callback, executorService);
        // The checker is started by executeOnExecutor on a new cached thread pool with an empty
        // argument array, so it does not occupy the pool it is given.
        mExecutorIsFinishTask.executeOnExecutor(Executors.newCachedThreadPool(), new String[0]);

    }

    /**
     * 关闭检测线程池任务是否执行完成
     */
    public void closeExecutorIsFinishTask() {
        // With no checker present, this only clears the field.
        if (mExecutorIsFinishTask != null)
            mExecutorIsFinishTask.cancel(true);
        mExecutorIsFinishTask = null;

    }

    /**
     * 添加任务到线程池
     *
     * @param runnables 入队的的任务
     * @param callback  后台任务都结束的时候，回调
     */
    public void addTask2Pool(List<Runnable> runnables, fc.e_2<Boolean> callback) {
        // All runnables are handed to the pool before the checker starts. An empty list just
        // starts the checker, and a null list throws NullPointerException.
        for (Runnable runnable : runnables) {
            executorService.execute(runnable);
        }
        isTaskFinish(callback);
    }


    /**
     * 删除文件
     *
     * @param fileName 要删除的文件名
     * @param callback 返回结果
     */
    public void deleteFile(String fileName, fc.e_2<Throwable> callback) {
        // Deletes use the same prefixes as uploads: deleteFile targets file/ plus the name, and
        // deleteApk targets apk/ plus the name, so game.apk becomes apk/game.apk.
        Runnable runnable = new b_2(mObsParam, "file/" + fileName, callback);
        executorService.execute(runnable);
    }

    public void deleteApk(String apkName, fc.e_2<Throwable> callback) {
        Runnable runnable = new b_2(mObsParam, "apk/" + apkName, callback);
        executorService.execute(runnable);
    }

    public void download(String path, String name, j_2 listener) {
        // path and name go to c_2 unchanged, and the listener is passed as given, without the
        // ThreadUtils.a wrapping that uploads use.
        Runnable runnable = new c_2(mObsParam, path, name, listener);
        executorService.execute(runnable);
    }

    /**
     * 关闭obs后端
     */
    public void close(ObsClient obsClient) {
        // A null client is ignored. Any exception from close, checked or not, is printed and not
        // rethrown.
        if (obsClient != null) {
            try {
                obsClient.close();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 打印文件上传失败信息
     *
     * @param e obs 异常类
     */
    public void logObsException(ObsException e) {
        // Each of the exception's five fields goes to e_2.a as its own labelled string.
        com.ld.lib_base.utils.e_2.a("Response Code: " + e.getResponseCode());
        com.ld.lib_base.utils.e_2.a("Error Message: " + e.getErrorMessage());
        com.ld.lib_base.utils.e_2.a("Error Code:    " + e.getErrorCode());
        com.ld.lib_base.utils.e_2.a("Request ID:    " + e.getErrorRequestId());
        com.ld.lib_base.utils.e_2.a("Host ID:       " + e.getErrorHostId());
    }
}
