/*
 * A plain bean whose private fields each have a getter and a setter, with no logic between them.
 * Being Serializable, a record can be put in an Intent or Bundle as long as every field keeps a
 * serializable type. Besides the file's stored details, it holds row state in btState and checked,
 * which list code changes as the user acts.
 */
package com.ld.cloud.sdk.base.bean;

import java.io.Serializable;

/**
 * A file kept on the drive. fileType from the server: 1 apk, 2 picture, 3 file; the list refines
 * 3 into 1 apk, 4 xapk, 2 document or 5 media. btState is the row's push state (1 idle,
 * 2 installing, 3 done, 4 failed, 5 timed out); status 2 means the stored object is gone.
 */
public class MineFileRecord implements Serializable {
    private long id;
    private String uid;
    private String md5;
    private String path;
    private String fileName;
    private String appName;
    private String packageName;
    private String version;
    private String icon;
    /**
     * A long, so values above Integer.MAX_VALUE still fit.
     */
    private long size;
    private int fileType;
    /**
     * A primitive int, so an absent value reads as 0 rather than null, unlike status.
     */
    private int minSdkVersion;
    /**
     * Boxed, so a missing status stays null instead of 0; any caller that unboxes it into an int
     * must check for null first.
     */
    private Integer status;
    private String forbidInstallError;
    private String createTime;
    /**
     * Starts at 1 (idle) for each new record; setBtState stores any value without a range check.
     */
    private int btState = 1;
    /**
     * The row's check-box selection, false on a new record; it is serialized along with the other
     * fields.
     */
    private boolean checked;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public int getMinSdkVersion() {
        return minSdkVersion;
    }

    public void setMinSdkVersion(int minSdkVersion) {
        this.minSdkVersion = minSdkVersion;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getForbidInstallError() {
        return forbidInstallError;
    }

    public void setForbidInstallError(String forbidInstallError) {
        this.forbidInstallError = forbidInstallError;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getBtState() {
        return btState;
    }

    public void setBtState(int btState) {
        // Callers move the row through the push states by setting this; nothing here enforces
        // their order.
        this.btState = btState;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
