// Stand-in for Huawei OBS esdk-obs-android (com.huaweicloud:esdk-obs-android): the real client PUTs to
// https://<bucket>.<endpoint>/, which a stand-in server on 127.0.0.1 can't take. This one writes the
// uploaded bytes under a folder on this machine: <ld.obs.dir>/<bucket>/<key> (system property
// "ld.obs.dir", default <java.io.tmpdir>/ld-obs) and answers 200 with the object's url.
package com.obs.services;

import com.obs.services.exception.ObsException;
import com.obs.services.model.PutObjectResult;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ObsClient implements Closeable {
    private final String accessKey;
    private final String endPoint;
    private boolean closed;

    public ObsClient(String accessKey, String secretKey, String securityToken, String endPoint) {
        this.accessKey = accessKey;
        this.endPoint = endPoint;
    }

    public ObsClient(String accessKey, String secretKey, String endPoint) {
        this(accessKey, secretKey, null, endPoint);
    }

    /** Folder that stands for the object store. */
    public static File rootDir() {
        String dir = System.getProperty("ld.obs.dir");
        if (dir == null || dir.isEmpty()) {
            dir = new File(System.getProperty("java.io.tmpdir"), "ld-obs").getPath();
        }
        return new File(dir);
    }

    public PutObjectResult putObject(String bucketName, String objectKey, InputStream input) {
        if (closed) {
            throw new ObsException("client closed", 400, "ClientClosed");
        }
        if (bucketName == null || bucketName.isEmpty()) {
            throw new ObsException("bucket name is empty", 400, "InvalidBucketName");
        }
        if (accessKey == null || accessKey.isEmpty()) {
            throw new ObsException("access key is empty", 403, "InvalidAccessKeyId");
        }
        File target = new File(new File(rootDir(), bucketName), objectKey);
        File parent = target.getParentFile();
        if (parent != null && !parent.mkdirs() && !parent.isDirectory()) {
            throw new ObsException("cannot create " + parent, 500, "InternalError");
        }
        try (OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) >= 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            throw new ObsException(e.getMessage(), 500, "InternalError");
        }
        return new PutObjectResult(bucketName, objectKey, 200, objectUrl(bucketName, objectKey));
    }

    /**
     * The url the real service gives: https://bucket.endpoint/key, or endpoint/bucket/key when the
     * endpoint is itself an http(s) url (the stand-in server's).
     */
    String objectUrl(String bucketName, String objectKey) {
        String ep = endPoint == null ? "" : endPoint;
        if (ep.startsWith("http://") || ep.startsWith("https://")) {
            return (ep.endsWith("/") ? ep : ep + "/") + bucketName + "/" + objectKey;
        }
        return "https://" + bucketName + "." + ep + "/" + objectKey;
    }

    public PutObjectResult putObject(String bucketName, String objectKey, File file) {
        try (InputStream in = new FileInputStream(file)) {
            return putObject(bucketName, objectKey, in);
        } catch (IOException e) {
            throw new ObsException(e.getMessage(), 400, "NoSuchFile");
        }
    }

    @Override
    public void close() throws IOException {
        closed = true;
    }
}
