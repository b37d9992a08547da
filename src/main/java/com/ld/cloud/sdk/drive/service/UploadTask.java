/*
 * Run as a Runnable, it turns one UploadFileInfo into a stored object. A new storage client is
 * built from the token, and the file is streamed through a counting wrapper that reports percent
 * steps. The listener then gets onResult with either the updated info or a SmileException. A
 * missing file, a non-200 reply, a storage error and an I/O error each end in an error result.
 * Once the client exists, UploadFactory closes it whatever the outcome.
 */
package com.ld.cloud.sdk.drive.service;

import android.text.TextUtils;

import com.ld.cloud.sdk.base.util.Logger2;
import com.ld.lib_common.bean.UploadFileInfo;
import com.ld.lib_common.bean.UploadFileType;
import com.ld.lib_common.net.SmileException;
import com.obs.services.ObsClient;
import com.obs.services.exception.ObsException;
import com.obs.services.model.PutObjectResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

import upload.UploadListener;
import upload.UploadToken;

/**
 * Puts one drive file into the bucket under "cloud-disk/&lt;md5&gt;/&lt;name&gt;", reporting progress by
 * the bytes read, then the info with its stored url (apkUrl for apps, uploadFileUrl otherwise).
 */
public class UploadTask implements Runnable {
    private final UploadToken token;
    private final UploadFileInfo info;
    private final UploadListener<UploadFileInfo> listener;

    public UploadTask(UploadToken token, UploadFileInfo info, UploadListener<UploadFileInfo> listener) {
        this.token = token;
        this.info = info;
        this.listener = listener;
    }

    /**
     * The same md5 and file name give the same key. For example, /sdcard/a/b.apk with md5 abc
     * becomes cloud-disk/abc/b.apk.
     */
    static String objectKey(UploadFileInfo info) {
        String name = new File(info.getPath()).getName();
        return "cloud-disk/" + info.getMd5() + "/" + name;
    }

    @Override
    public void run() {
        File file = new File(info.getPath());
        if (!file.isFile()) {
            listener.onResult(null, new SmileException("file not found: " + info.getPath()));
            return;
        }
        ObsClient client = new ObsClient(token.getAk(), token.getSk(), token.getToken(), token.getEndPoint());
        // Held at 1 or more, so an empty file can't divide by zero in the percent calculation.
        final long total = Math.max(file.length(), 1);
        final String path = info.getPath();
        try (InputStream input = new ProgressInputStream(new FileInputStream(file), total, path)) {
            PutObjectResult result = client.putObject(token.getBucket(), objectKey(info), input);
            // Only status 200 counts as success; a null result is reported with code -1.
            if (result == null || result.getStatusCode() != HttpURLConnection.HTTP_OK) {
                String code = result == null ? "-1" : String.valueOf(result.getStatusCode());
                listener.onResult(null, new SmileException(code, "upload failed"));
                return;
            }
            String url = result.getObjectUrl();
            // uploadFileUrl is set for every type below; APK files also get the same url as
            // apkUrl.
            if (info.getUploadFileType() == UploadFileType.APK) {
                info.setApkUrl(url);
            }
            info.setUploadFileUrl(url);
            // Takes the size from disk when the caller left it at zero or below.
            if (info.getSize() <= 0) {
                info.setSize(file.length());
            }
            // The stream caps its reports at 99, so this is the only 100 the listener sees, sent
            // just before the result.
            listener.onProgress(path, 100);
            listener.onResult(info, null);
        } catch (ObsException e) {
            UploadFactory.getInstance().logObsError(e);
            // The storage error code is preferred over the message, and the HTTP response code
            // becomes the exception's code.
            String message = TextUtils.isEmpty(e.getErrorCode()) ? e.getMessage() : e.getErrorCode();
            listener.onResult(null, new SmileException(String.valueOf(e.getResponseCode()), message));
        } catch (IOException e) {
            Logger2.debug("upload failed: " + e.getMessage());
            listener.onResult(null, new SmileException(e.getMessage()));
        } finally {
            UploadFactory.getInstance().closeClient(client);
        }
    }

    /**
     * Reports whole-percent steps below 100 while the storage client reads the file.
     */
    private class ProgressInputStream extends FilterInputStream {
        private final long total;
        private final String path;
        private long read;
        private int lastPercent = -1;

        ProgressInputStream(InputStream in, long total, String path) {
            super(in);
            this.total = total;
            this.path = path;
        }

        @Override
        public int read() throws IOException {
            int b = super.read();
            if (b >= 0) {
                advance(1);
            }
            return b;
        }

        @Override
        public int read(byte[] buffer, int off, int len) throws IOException {
            int n = super.read(buffer, off, len);
            if (n > 0) {
                advance(n);
            }
            return n;
        }

        private void advance(long n) {
            read += n;
            // Whole percent of the bytes read, held at 99. For example, 512 of 2048 bytes gives
            // 25, and a report goes out only when the percent differs from the last one.
            int percent = (int) Math.min(99, read * 100 / total);
            if (percent != lastPercent) {
                lastPercent = percent;
                listener.onProgress(path, percent);
            }
        }
    }
}
