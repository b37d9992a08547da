/*
 * Plain holder for the settings one object-storage upload needs. Each field starts null and is
 * only changed through its setter, which stores the value unchecked, so callers must fill in every
 * field before an upload.
 */
package upload;

/**
 * Object-storage credentials for one upload: bucket, temporary token and keys, endpoint.
 */
public class UploadToken {
    private String bucket;
    private String token;
    private String ak;
    private String sk;
    private String endPoint;

    public String getBucket() {
        return bucket;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAk() {
        return ak;
    }

    public void setAk(String ak) {
        this.ak = ak;
    }

    public String getSk() {
        return sk;
    }

    public void setSk(String sk) {
        this.sk = sk;
    }

    public String getEndPoint() {
        return endPoint;
    }

    public void setEndPoint(String endPoint) {
        this.endPoint = endPoint;
    }
}
