// Stand-in for Huawei OBS esdk-obs-android's PutObjectResult (see com.obs.services.ObsClient).
package com.obs.services.model;

/**
 * Holds an upload's bucket, key, status and url, without the SDK's etag.
 */
public class PutObjectResult {
    private final String bucketName;
    private final String objectKey;
    private final int statusCode;
    private final String objectUrl;

    public PutObjectResult(String bucketName, String objectKey, int statusCode, String objectUrl) {
        this.bucketName = bucketName;
        this.objectKey = objectKey;
        this.statusCode = statusCode;
        this.objectUrl = objectUrl;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getObjectKey() {
        return objectKey;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getObjectUrl() {
        return objectUrl;
    }
}
