/*
 * Credentials, bucket and endpoint that UploadTask passes to ObsClient.
 */
package upload;

public class UploadRequest {
    public String secretKey;
    public String accessKey;
    public String securityToken;
    public String bucketName;
    public String endPoint;
}
