/*
 * Uploads an image to an object-storage bucket and then reports its public URL to the account
 * service as the user's portrait. init must run first, because it creates the Handler, the storage
 * client and the bucket, object path and file URL that the later steps read. Control then passes
 * through asynchronous callbacks: compressImage, then checkImage, then startUpload, then the
 * portrait request. Every outcome ends in the UploadImageListener, with code 0 for local or upload
 * failures and the portrait request's own code otherwise. cancelTask and clearOSSClient act on the
 * task and client this chain leaves behind.
 */
package com.ld.sdk.account.api;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.ld.sdk.account.api.result.UploadFileConfigBean;
import com.ld.sdk.account.imagecompress.CompressionPredicate;
import com.ld.sdk.account.imagecompress.Luban;
import com.ld.sdk.account.imagecompress.OnCompressListener;
import com.ld.sdk.account.imagecompress.oss.ClientConfiguration;
import com.ld.sdk.account.imagecompress.oss.ClientException;
import com.ld.sdk.account.imagecompress.oss.OSSClient;
import com.ld.sdk.account.imagecompress.oss.ServiceException;
import com.ld.sdk.account.imagecompress.oss.callback.OSSCompletedCallback;
import com.ld.sdk.account.imagecompress.oss.callback.OSSProgressCallback;
import com.ld.sdk.account.imagecompress.oss.common.auth.OSSStsTokenCredentialProvider;
import com.ld.sdk.account.imagecompress.oss.internal.OSSAsyncTask;
import com.ld.sdk.account.imagecompress.oss.model.ObjectMetadata;
import com.ld.sdk.account.imagecompress.oss.model.PutObjectRequest;
import com.ld.sdk.account.imagecompress.oss.model.PutObjectResult;
import com.ld.sdk.account.listener.RequestListener;
import com.ld.sdk.account.listener.UploadImageListener;
import com.ld.sdk.account.utils.Utils;

import java.io.File;

public class FileUpload {
    private OSSClient mOSSClient;
    //阿里云上传路径
    private String DOMAIN_NAME = "https://store.sdkvendor.example/";
    //阿里sts Server地址
    private String stsServer = "https://api.sdkvendor.example/aliyun/oss/policy";
    //业务类型
    private String AVATAR_IMAGE = "avatar_image";
    /**
     * Set only when startUpload hands the request to the client; it stays null until an upload has
     * actually started.
     */
    private OSSAsyncTask mOSSAsyncTask;

    private Context mContext;
    private String mBucketName;
    private String mFilePath;
    private String mFileUrl;
    private String mUserAgent;
    /**
     * Created in init on the calling thread, so upload results and progress are posted back to
     * that thread.
     */
    private Handler mHandler;

    public FileUpload() {
    }

    /**
     * new Handler() binds to the calling thread's Looper, so this must run on a thread that has
     * one, such as the main thread. The credential provider takes the temporary key id, secret and
     * security token from bean. Compression starts immediately with no progress callback.
     */
    public void init(Context context, String path, UploadFileConfigBean bean, UploadImageListener listener) {
        mHandler = new Handler();
        mContext = context;
        mBucketName = bean.bucketName;
        mFilePath = bean.filePath;
        mFileUrl = bean.fileUrl;

        OSSStsTokenCredentialProvider provider = new OSSStsTokenCredentialProvider(bean.stsAccessKeyId,
                bean.stsAccessKeySecret, bean.stsSecurityToken);
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(5000); // 连接超时
        conf.setSocketTimeout(5000); // socket超时
        conf.setMaxConcurrentRequest(10); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数
        conf.setHttpDnsEnable(false);// 不使用httpdns
        mOSSClient = new OSSClient(context, bean.endpoint, provider, conf);
        compressImage(path, null, listener);
    }


    /**
     * Returns code 0 at once if clearOSSClient has removed the client. Otherwise the file at path
     * is stored under mBucketName/mFilePath, and only a successful put leads to the portrait
     * update.
     */
    private void startUpload(String path, final OSSProgressCallback<PutObjectRequest> callback, final UploadImageListener listener) {
        if (null == mOSSClient) {
            listener.callBack(0, "图片库未初始化");
            return;
        }
        // 上传文件到指定bucket
        PutObjectRequest put = new PutObjectRequest(mBucketName, mFilePath, path);
        ObjectMetadata metadata = new ObjectMetadata();
        metadata.setContentType("application/octet-stream"); // 设置content-type

        // The User-Agent comes from getUserAgent, which keeps the header value to printable ASCII.
        metadata.setHeader("User-Agent", getUserAgent());
        put.setMetadata(metadata);

        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {

            @Override
            public void onProgress(PutObjectRequest request,
                                   final long currentSize, final long totalSize) {
                // Progress arrives on the client's worker thread and is posted to mHandler's
                // thread. When callback is null, as when init starts the chain, each update is
                // dropped.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (null != callback) {
                            callback.onProgress(request, currentSize, totalSize);
                        }
                    }
                });
            }
        });
        mOSSAsyncTask = mOSSClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The portrait is set to mFileUrl from the config bean, not to a URL taken
                        // from the put result. Code 1000 is passed on with the URL as its message;
                        // any other code is passed on with the server's description.
                        AccountMgr.getInstance().uploadPortrait(mFileUrl, new RequestListener() {
                            @Override
                            public void callback(int code, String desc) {
                                listener.callBack(code, code == 1000 ? mFileUrl : desc);
                            }
                        });
                    }
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, final ClientException clientExcepion, final ServiceException serviceException) {
                // 请求异常
                if (clientExcepion != null) {
                    // The client and service branches are checked separately, so if both
                    // exceptions are non-null the listener is called twice, each time with code 0.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            Log.d("FileUpload", "onFailure " + clientExcepion.getMessage());
                            listener.callBack(0, "上传失败，网络异常 " + clientExcepion.getMessage());
                        }
                    });
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // 服务异常
                            serviceException.printStackTrace();
                            Log.e("OSS", "ErrorCode: " + serviceException.getErrorCode());
                            Log.e("OSS", "RequestId: " + serviceException.getRequestId());
                            Log.e("OSS", "HostId: " + serviceException.getHostId());
                            Log.e("OSS", "RawMessage: " + serviceException.getRawMessage());
                            listener.callBack(0, "上传失败，" + serviceException.getRawMessage()
                                    + "，错误码 " + serviceException.getErrorCode());
                        }
                    });
                }
            }
        });
    }

    /**
     * A size of 0 is treated as a failed read. The limit is 2 * 1024 * 1024 = 2,097,152 bytes, and
     * a file of exactly that size passes. The last check rejects any path for which
     * Utils.splitVideoName returns an empty string.
     */
    private void checkImage(String path, final OSSProgressCallback<PutObjectRequest> callback, final UploadImageListener listener) {
        long size = Utils.getFileSizeByPath(path);
        if (size == 0) {
            listener.callBack(0, "获取文件大小失败");
            return;
        }
        if (size > 2 * 1024 * 1024) {
            listener.callBack(0, "图片大小不能超过2MB");
            return;
        }
        if (Utils.splitVideoName(path).isEmpty()) {
            listener.callBack(0, "获取图片后缀失败");
            return;
        }
        startUpload(path, callback, listener);
    }

    /**
     * targetDir starts as the input path and is replaced by the external cache directory, or by
     * the internal cache directory when there is no external one. An exception while resolving
     * these is only logged and keeps the last value.
     */
    private void compressImage(String path, final OSSProgressCallback<PutObjectRequest> callback, final UploadImageListener listener) {
        String targetDir = path;
        try {
            if (mContext != null && mContext.getExternalCacheDir() != null) {
                targetDir = mContext.getExternalCacheDir().getAbsolutePath();
            } else if (mContext != null) {
                targetDir = mContext.getCacheDir().getAbsolutePath();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Luban.with(mContext)
                .load(path)
                .ignoreBy(100)
                .setTargetDir(targetDir)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Answers false for an empty path or any name ending in ".gif" in any
                        // letter case, so both "a.gif" and "A.GIF" are excluded.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // The file passed here, not the original path, is the one that is
                        // size-checked and uploaded.
                        checkImage(file.getPath(), callback, listener);
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.callBack(0, "压缩图片失败");
                    }
                }).launch();
    }

    /**
     * Built once and cached; later calls return mUserAgent unchanged unless it is null or empty.
     */
    private String getUserAgent() {
        if (mUserAgent == null || mUserAgent.equals("")) {
            StringBuilder sb = new StringBuilder();
            String defaultUserAgent = System.getProperty("http.agent");
            if (defaultUserAgent == null) {
                mUserAgent = "Mozilla/5.0 (Linux; Android 5.1.1; oppo r9tm Build/LYZ28N) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/39.0.0.0 Safari/537.36";
                return mUserAgent;
            }
            int length = defaultUserAgent.length();
            for (int i = 0; i < length; i++) {
                char c = defaultUserAgent.charAt(i);
                if (c <= '\u001f' || c >= '\u007f') {
                    sb.append(String.format("\\u%04x", (int) c));
                } else {
                    sb.append(c);
                }
            }
            mUserAgent = sb.toString();
            // If Utils.isChinese accepts the escaped string, a fixed Dalvik agent string is used
            // and cached instead.
            if (Utils.isChinese(mUserAgent)) {
                mUserAgent = "Dalvik/2.1.0 (Linux; U; Android 5.1.1; xiaomi 6 Build/LMY48Z)";
                return mUserAgent;
            }
        }
        return mUserAgent;
    }

    /**
     * Requires a started upload: mOSSAsyncTask is assigned only in startUpload.
     */
    public void cancelTask() {
        mOSSAsyncTask.cancel();
    }

    /**
     * After this, any startUpload call reports code 0 through the listener until init builds a new
     * client.
     */
    public void clearOSSClient() {
        mOSSClient = null;
    }
}
