/*
 * Drives the upload of files to cloud storage as RxJava streams: each file gets an MD5 if it lacks
 * one, the server is asked whether it already holds that file, and from the answer the file is
 * either flagged as non-compliant, saved directly from the server's data, checked once more with a
 * normalized MD5, or uploaded through UploadFactory with a fresh token and then saved. Files are
 * handled strictly one after another, network work runs on the io scheduler and results arrive on
 * the Android main thread. Small static helpers cover IP conversion, top-activity checks and
 * scheduler setup.
 */
package com.ld.cloud.sdk.drive.service;

import upload.UploadListener;
import upload.UploadToken;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.text.TextUtils;

import com.ld.cloud.sdk.base.DriveSdk;
import com.ld.cloud.sdk.base.base.LDResult;
import com.ld.cloud.sdk.base.bean.UploadFileCallBackBean;
import com.ld.lib_common.bean.UploadFileInfo;
import com.ld.lib_common.bean.UploadFileStatus;
import com.ld.lib_common.bean.UploadFileType;
import com.ld.cloud.sdk.base.bean.YunApk;
import com.ld.cloud.sdk.base.internal.LdCloudSdkCallBack;
import com.ld.cloud.sdk.base.net.LDApi;
import com.ld.lib_common.net.SmileException;
import com.ld.cloud.sdk.base.util.FileUtils;
import com.ld.cloud.sdk.base.util.Logger2;
import com.ld.cloud.sdk.base.util.Md5Utils;
import com.ld.cloud.sdk.drive.DriveConfig;
import com.ld.cloud.sdk.drive.R;
import com.ld.cloud.sdk.drive.internal.DriveManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UploadService {

    private static final Object instanceLock = new Object();
    /**
     * Volatile for the double-checked locking in getInstance.
     */
    private static volatile UploadService instance = null;
    public static int requestCode = 65526;

    public static UploadService getInstance() {
        if (instance == null) {
            synchronized (instanceLock) {
                if (instance == null) {
                    instance = new UploadService();
                }
            }
        }
        return instance;
    }

    /**
     * ip转换成int
     *
     * @param serverIp
     * @return
     */
    public static int ipToInt(String serverIp) {
        InetAddress ip;
        try {
            // A host name here triggers a DNS lookup; a name that cannot be resolved yields 0.
            ip = InetAddress.getByName(serverIp);
        } catch (UnknownHostException e) {
            return 0;
        }
        byte[] ipByte = ip.getAddress();
        int ipInt = ipByte[3] & 0xFF | ipByte[2] << 8 & 0xFF00 | ipByte[1] << 16
                & 0xFF0000 | ipByte[0] << 24 & 0xFF000000;
        return ipInt;
    }

    /**
     * Compares the activity's class name with the top activity of the first running task. Since
     * API 21 getRunningTasks reports only the caller's own tasks.
     */
    public static boolean isActivityOnTop(Activity activity) {
        String activityName = activity.getClass().getName();
        ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = am.getRunningTasks(1);
        if (runningTaskInfos != null && runningTaskInfos.size() > 0) {
            ComponentName componentName = runningTaskInfos.get(0).topActivity;
            if (componentName != null && activityName.equals(componentName.getClassName())) {
                return true;
            } else {
                return false;
            }

        } else {
            return false;
        }
    }

    public static boolean isTopActivity(Activity activity, String className) {
        // A null activity or empty class name is treated as not on top.
        if (activity == null || TextUtils.isEmpty(className)) {
            return false;
        }
        ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = am.getRunningTasks(1);
        if (runningTaskInfos != null && runningTaskInfos.size() > 0) {
            ComponentName componentName = runningTaskInfos.get(0).topActivity;
            if (componentName != null && className.equals(componentName.getClassName())) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    private static ObservableSource applyIoSchedulers(Observable upstream) {
        // Subscription and disposal run on the io scheduler, and every emission is handed to the
        // main thread.
        return upstream.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).
                        observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> ObservableTransformer<T, T> ioTransformer() {
        return upstream -> applyIoSchedulers(upstream);
    }

    /**
     * A null or empty list yields 0 and null entries are skipped; the sum is returned boxed.
     */
    public Long totalSize(List<UploadFileInfo> uploadFileInfos) {
        long length = 0;
        if (uploadFileInfos != null && !uploadFileInfos.isEmpty()) {
            for (UploadFileInfo uploadFileInfo : uploadFileInfos) {
                if (uploadFileInfo != null) {
                    length += uploadFileInfo.getSize();
                }
            }
        }

        return length;
    }

    /**
     * Bytes of the files waiting in the upload queue, counted against the free space before more
     * are added. Same as totalSize.
     */
    public long getCurrentUploadSize(List<UploadFileInfo> queued) {
        return totalSize(queued);
    }

    /**
     * 按顺序逐个上传文件
     */

    public Observable<UploadFileInfo> uploadFiles(List<UploadFileInfo> fileInfos, UploadCallback callback) {
        // concatMap subscribes to the next file's chain only after the previous one completes, so
        // uploads run in list order; an error from any file ends the whole stream and the
        // remaining files are not processed.
        return Observable.fromIterable(fileInfos)
                .concatMap(info -> uploadOne(callback, info))
                .compose(ioTransformer());

    }

    private ObservableSource uploadOne(UploadCallback callback, UploadFileInfo info) throws Exception {
        return uploadWithCheck(info, callback);
    }

    /**
     * The MD5 is ensured first because the server lookup keys on it and the package name.
     */
    private Observable<UploadFileInfo> uploadWithCheck(UploadFileInfo info, UploadCallback callback) {
        return checkMd5Observable(info)
                .flatMap(this::queryYunApk)
                .flatMap(yunApkLDResult -> handleYunApk(info, callback, yunApkLDResult));
    }

    private ObservableSource<LDResult<YunApk>> queryYunApk(UploadFileInfo info) throws Exception {
        return requestYunApk(info.getMd5(), info.getPackageName());
    }

    private ObservableSource handleYunApk(UploadFileInfo info, UploadCallback callback, LDResult<YunApk> yunApkLDResult) throws Exception {
        YunApk result = yunApkLDResult.getData();
        // A response code equal to DriveConfig.invalidCode, -1, means the server refused the file
        // on compliance grounds.
        if (yunApkLDResult.getCode() != null && yunApkLDResult.getCode().intValue() == DriveConfig.invalidCode) {
            //上传的APK或者文件提示合规问题
            String toast = (info.getUploadFileType() == UploadFileType.APK)
                    ? DriveSdk.getContext().getString(R.string.drive_upload_app_not_compliant)
                    : DriveSdk.getContext().getString(R.string.drive_upload_file_not_compliant);
            LdCloudSdkCallBack ldCloudSdkCallBack = LDApi.obtainInstance().getLdCloudSdkCallBack();
            // The message goes out only when an SDK callback is registered.
            if (null != ldCloudSdkCallBack) ldCloudSdkCallBack.onMessage(toast);

            // The file is flagged and emitted as a normal item, not as an error, so the sequence
            // in uploadFiles goes on to the next file and nothing is saved for this one.
            info.setForbid(true);
            return Observable.create((ObservableOnSubscribe<UploadFileInfo>) e -> {
                e.onNext(info);
                e.onComplete();
            }).subscribeOn(Schedulers.io());
        }

        // A non-empty MD5 in the data means the server already holds the file. Its data is merged
        // when the normalized local and server paths match and the server path is not empty, when
        // the local MD5 is null, or when the MD5 was already normalized once.
        if (result != null  && !TextUtils.isEmpty(result.getMd5())) {
            // 本地路径与服务器返回的路径一致，或MD5为空、已修正过时，直接使用服务器返回的信息
            if ((FileUtils.normalizePath(info.getPath()).equals(FileUtils.normalizePath(result.getPath())) && !TextUtils.isEmpty(result.getPath()))
                    || info.getMd5() == null || info.isFixMd5()) {
                //合并返回的信息
                if (!TextUtils.isEmpty(result.getAppName())) {
                    // Only non-empty or positive server values overwrite local fields, so missing
                    // server data keeps the local value.
                    info.setName(FileUtils.sanitizeName(result.getAppName()));
                }
                if (!TextUtils.isEmpty(result.getPackageName())) {
                    info.setPackageName(result.getPackageName());
                }
                if (!TextUtils.isEmpty(result.getMd5())) {
                    info.setMd5(result.getMd5());
                }
                if (result.getSize() > 0) {
                    info.setSize(result.getSize());
                }
                if (!TextUtils.isEmpty(result.getIcon())) {
                    info.setIconUrl(result.getIcon());
                }
                if (!TextUtils.isEmpty(result.getPath())) {
                    info.setApkUrl(result.getPath());
                    info.setUploadFileUrl(result.getPath());
                }
                // The server copy is used, so nothing is uploaded and only the save request is
                // sent.
                return saveApk(info);
            } else {
                // 修正MD5后重新检查
                info.setMd5(Md5Utils.normalizeMd5(info.getMd5()));
                // Setting fixMd5 bounds the re-check to one extra round: if the server again
                // reports the file, the merge branch is taken; otherwise the file is uploaded.
                info.setFixMd5(true);
                return uploadWithCheck(info, callback);
            }
        } else {
            // With no server record, an OBS token is fetched, the file is uploaded with it and the
            // result is saved.
            return queryUploadToken()
                    .flatMap(uploadToken -> uploadWithToken(info, callback, uploadToken))
                    .flatMap(uploadFileInfo -> saveUploadInfo(uploadFileInfo));
        }

    }

    /**
     * MD5为空或者服务器还没有文件，走真实上传流程获取token开始上传文件
     * @param info
     * @param callback
     * @param uploadToken
     * @return
     * @throws Exception
     */
    private ObservableSource<UploadFileInfo> uploadWithToken(UploadFileInfo info, UploadCallback callback, UploadToken uploadToken) throws Exception {
        return uploadFile(uploadToken, info, callback);
    }

    /**
     * 上传完成后保存文件信息
     * @param uploadFileInfo
     * @return
     * @throws Exception
     */
    private ObservableSource saveUploadInfo(UploadFileInfo uploadFileInfo) throws Exception {
        return saveApk(uploadFileInfo);
    }

    /**
     * Computes the MD5 from the file on the io scheduler when it is empty, writing it into the
     * same info object that later steps read.
     */
    private Observable<UploadFileInfo> checkMd5Observable(UploadFileInfo uploadFileInfo) {
        return Observable.create((ObservableOnSubscribe<UploadFileInfo>) e -> {
            if (e != null && !e.isDisposed()) {
                final String md5 = uploadFileInfo.getMd5();
                if (TextUtils.isEmpty(md5)) {
                    uploadFileInfo.setMd5(FileUtils.computeMd5(uploadFileInfo.getPath()));
                }
                e.onNext(uploadFileInfo);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io());
    }

    private Observable<UploadFileInfo> uploadFile(UploadToken uploadToken,
                                                  UploadFileInfo info, final UploadCallback callback) {
        return Observable.create((ObservableOnSubscribe<UploadFileInfo>) observableEmitter
                                -> performUpload(uploadToken, info, callback, observableEmitter))
                .subscribeOn(Schedulers.io());
    }

    private void performUpload(UploadToken uploadToken, UploadFileInfo info,
                               final UploadCallback callback, ObservableEmitter<UploadFileInfo> observableEmitter) throws Exception {
        // Nothing is enqueued when the subscriber is already gone. UploadFactory calls this
        // listener on the main thread, so onNext and onComplete come from there.
        if (observableEmitter != null && !observableEmitter.isDisposed()) {
            UploadFactory.getInstance().enqueueUpload(uploadToken, info,
                    new UploadListener<UploadFileInfo>() {
                        @Override
                        public void onProgress(String path, int progress) {
                            if (callback != null) {
                                // Progress goes to the callback as an UPLOADING bean and is not
                                // emitted into the stream.
                                callback.onUpload(new UploadFileCallBackBean(UploadFileStatus.UPLOADING, progress, path));
                            }
                        }

                        @Override
                        public void onResult(UploadFileInfo result, SmileException exception) {
                            if (exception == null) {
                                observableEmitter.onNext(result);
                                observableEmitter.onComplete();
                            } else {
                                // tryOnError drops the error instead of routing it to the global
                                // RxJava handler when the emitter is already disposed.
                                observableEmitter.tryOnError(exception);
                            }
                        }
                    });
        }
    }

    private Observable<LDResult<YunApk>> requestYunApk(String md5, String pkgName) {
        return DriveManager.getInstance()
                .checkApkInOBS(pkgName, md5)
                .subscribeOn(Schedulers.io());


    }

    private Observable<UploadToken> queryUploadToken() {
        return DriveManager.getInstance()
                .getObsParams()
                .subscribeOn(Schedulers.io());
    }

    /**
     * 保存文件到服务器，发起上传请求
     * @param info
     * @return
     */
    private Observable<UploadFileInfo> saveApk(UploadFileInfo info) {

        // Builds the save request. The file type code is 1 for APK, 2 for PICTURE and 3 for FILE;
        // for any other type no fileType is sent and the URL stays empty.
        Logger2.debug("saveApk -->" + info.toString());
        Map<String, String> params = new HashMap<>();
        params.put("uid", LDApi.obtainInstance().getUid());
        params.put("token", LDApi.obtainInstance().getToken());
        params.put("md5", info.getMd5());
        params.put("size", info.getSize() + "");
        info.setFileName(FileUtils.sanitizeName(info.getFileName()));
        info.setName(FileUtils.sanitizeName(info.getName()));
        // An empty file name falls back to the MD5, so the "file" default below applies only when
        // the name is still null after this.
        if (TextUtils.isEmpty(info.getFileName())) {
            info.setFileName(info.getMd5());
        }
        String url = "";
        if (info.getUploadFileType() == UploadFileType.APK) {
            params.put("fileType", String.valueOf(1));
            if (info.getPackageName() != null) {
                params.put("packageName", info.getPackageName());
            }
            if (info.getVersion() != null) {
                params.put("version", info.getVersion());
            }
            // The app name falls back from the display name to the file name and then to an empty
            // string, so the key is always present for APKs.
            if (!TextUtils.isEmpty(info.getName())) {
                params.put("appName", info.getName());
            } else if (!TextUtils.isEmpty(info.getFileName())) {
                params.put("appName", info.getFileName());
            } else {
                params.put("appName", "");
            }
            // APKs send the apk URL; pictures and files send the upload file URL, which
            // handleYunApk sets to the same server path when it merges.
            url = info.getApkUrl();
        } else if (info.getUploadFileType() == UploadFileType.PICTURE) {
            params.put("fileType", String.valueOf(2));
            params.put("fileName", info.getFileName() != null ? info.getFileName() : "file");
            url = info.getUploadFileUrl();
        } else if (info.getUploadFileType() == UploadFileType.FILE) {
            params.put("fileType", String.valueOf(3));
            params.put("fileName", info.getFileName() != null ? info.getFileName() : "file");
            url = info.getUploadFileUrl();
        }
        // The minimum SDK level is sent only when it is 7 or more; 0, for example, leaves the key
        // out.
        if (info.getMinSdkVersion() >= 7) {
            params.put("minSdkVersion", String.valueOf(info.getMinSdkVersion()));
        }
        return DriveManager.getInstance()
                .saveFilePath(params, url, info.getIconUrl())
                .map(ldResult -> checkSaveResult(info, ldResult))
                .subscribeOn(Schedulers.io());
    }

    private static UploadFileInfo checkSaveResult(UploadFileInfo info, LDResult ldResult) throws Exception {
        // A non-success code is only forwarded as a message when the SDK callback and message
        // exist; a null result or null code is not treated as a failure.
        if (ldResult != null && ldResult.getCode() != null
                && ldResult.getCode().intValue() != LDApi.obtainInstance().getSuccessCode()) {
            LdCloudSdkCallBack ldCloudSdkCallBack = LDApi.obtainInstance().getLdCloudSdkCallBack();
            if (null != ldCloudSdkCallBack && ldResult.getMsg() != null) {
                ldCloudSdkCallBack.onMessage(ldResult.getMsg());
            }
        }
        // The info is returned in every case, so a rejected save does not error the stream.
        return info;
    }


}
