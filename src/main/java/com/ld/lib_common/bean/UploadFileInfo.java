/*
 * Holds the metadata of one file or apk to be transferred: paths and names, md5, package and
 * version, sizes, progress, list-selection flags, and transfer type and status enums. It is a
 * Parcelable, so writeToParcel, the Parcel constructor and readFromParcel must handle the same
 * fields in the same order. Of all the fields, only icon, minSdkVersion and fixMd5 are left out of
 * the parcel. Enums travel as their ordinal, with -1 standing for null, so reordering the
 * UploadFileType or UploadFileStatus constants changes how existing parcels decode.
 */
package com.ld.lib_common.bean;

import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

public class UploadFileInfo implements Parcelable {

    /**
     * 文件名
     */
    public String fileName;

    /**
     * 全路径
     */
    public String path;

    /**
     * 文件名(包含后缀名)
     */
    public String name;
    /**
     * 图标
     */
    public Drawable icon;

    /**
     * 图标路径
     */
    public String iconPath;
    /**
     * MD5值
     */
    public String md5;
    /**
     * 包名
     */
    public String packageName;
    /**
     * 文件大小
     */
    public long size;
    /**
     * 下载管理ID
     */
    public long enqueue;
    /**
     * 文件大小
     */
    public String ssize;
    /**
     * 版本号
     */
    public String version;
    /**
     * 图标路径
     */
    public String iconUrl;
    /**
     * apk文件路径
     */
    public String apkUrl;

    /**
     * 在列表中的位置
     */
    public int position;

    /**
     * apk选中状态
     */
    public boolean isSelected;

    /**
     * 是否是文件夹
     */
    public boolean isDirectory;

    /**
     * 是否被选中
     */
    public boolean isCheck;

    /**
     * apk传输类型
     */
    public UploadFileType mUploadFileType;

    /**
     * 多数应用
     */
    public boolean isForbid = false;
    /**
     * APK上传地址
     */
    public String uploadFileUrl;

    /**
     * 下载的进度
     */
    public int downLoadingProgress;

    /**
     * 文件状态
     */
    public UploadFileStatus mUploadFileStatus = UploadFileStatus.UPLOADING;

    /**
     * Lowest Android API level an apk needs (0 when unknown); not parcelled. (game: drive upload)
     */
    public int minSdkVersion;

    /**
     * Set once the md5 was normalized after a mismatch, so the server check runs only twice;
     * not parcelled. (game: drive upload)
     */
    public boolean fixMd5;

    /**
     * Leaves every field at its default, so mUploadFileStatus starts as UPLOADING and isForbid
     * starts as false.
     */
    public UploadFileInfo() {
    }

    /**
     * The int size is widened into the long size field, and fileName is copied into both fileName
     * and name, so the two start equal and differ only after setFileName or setName.
     */
    public UploadFileInfo(String path, int size, String ssize, String fileName, UploadFileType uploadFileType) {
        this.path = path;
        this.size = size;
        this.ssize = ssize;
        this.fileName = fileName;
        this.name = fileName;
        this.mUploadFileType = uploadFileType;
    }

    /**
     * A copy rebuilt through the Parcel constructor reports 0 here, because writeToParcel never
     * writes this value.
     */
    public int getMinSdkVersion() {
        return minSdkVersion;
    }

    public void setMinSdkVersion(int minSdkVersion) {
        this.minSdkVersion = minSdkVersion;
    }

    /**
     * A copy rebuilt through the Parcel constructor starts with false, because the flag does not
     * cross the parcel.
     */
    public boolean isFixMd5() {
        return fixMd5;
    }

    public void setFixMd5(boolean fixMd5) {
        this.fixMd5 = fixMd5;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public int getDownLoadingProgress() {
        return downLoadingProgress;
    }

    public long getEnqueue() {
        return enqueue;
    }

    public String getFileName() {
        return fileName;
    }

    /**
     * The Drawable never crosses a parcel: a Parcel-built instance returns null, while
     * readFromParcel leaves the previous icon in place.
     */
    public Drawable getIcon() {
        return icon;
    }

    public String getIconPath() {
        return iconPath;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getMd5() {
        return md5;
    }

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPath() {
        return path;
    }

    public long getSize() {
        return size;
    }

    public String getSsize() {
        return ssize;
    }

    /**
     * Can return null when the object was rebuilt from a parcel that carried -1 for the status.
     */
    public UploadFileStatus getUploadFileStatus() {
        return mUploadFileStatus;
    }

    /**
     * Can return null, either after setUploadFileType(null) or when the parcel carried -1 for the
     * type.
     */
    public UploadFileType getUploadFileType() {
        return mUploadFileType;
    }

    public String getUploadFileUrl() {
        return uploadFileUrl;
    }

    public String getVersion() {
        return version;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public boolean isDirectory() {
        return isDirectory;
    }

    public boolean isForbid() {
        return isForbid;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setDirectory(boolean directory) {
        isDirectory = directory;
    }

    public void setDownLoadingProgress(int downLoadingProgress) {
        this.downLoadingProgress = downLoadingProgress;
    }

    public void setEnqueue(long enqueue) {
        this.enqueue = enqueue;
    }

    /**
     * Changes only fileName; name keeps the value set by the five-argument constructor or by
     * setName.
     */
    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setForbid(boolean forbid) {
        isForbid = forbid;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setSsize(String ssize) {
        this.ssize = ssize;
    }

    /**
     * Passing null makes writeToParcel emit -1, which decodes back to null on the other side.
     */
    public void setUploadFileStatus(UploadFileStatus uploadFileStatus) {
        mUploadFileStatus = uploadFileStatus;
    }

    public void setUploadFileType(UploadFileType uploadFileType) {
        mUploadFileType = uploadFileType;
    }

    public void setUploadFileUrl(String uploadFileUrl) {
        this.uploadFileUrl = uploadFileUrl;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public String toString() {
        // Lists most fields for logging but leaves out enqueue, isForbid, downLoadingProgress,
        // minSdkVersion and fixMd5; icon prints through the Drawable's own toString.
        return "UploadApkInfo{" +
                "fileName='" + fileName + '\'' +
                ", path='" + path + '\'' +
                ", name='" + name + '\'' +
                ", icon=" + icon +
                ", iconPath='" + iconPath + '\'' +
                ", md5='" + md5 + '\'' +
                ", packageName='" + packageName + '\'' +
                ", size=" + size +
                ", ssize='" + ssize + '\'' +
                ", version='" + version + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                ", apkUrl='" + apkUrl + '\'' +
                ", position=" + position +
                ", isSelected=" + isSelected +
                ", isDirectory=" + isDirectory +
                ", isCheck=" + isCheck +
                ", mUploadFileType=" + mUploadFileType +
                ", uploadFileUrl=" + uploadFileUrl +
                ", mUploadFileStatus=" + mUploadFileStatus +
                '}';
    }

    /**
     * Refills this existing instance, reading in the same order as writeToParcel. icon,
     * minSdkVersion and fixMd5 are not touched, so they keep whatever this object held before.
     */
    public void readFromParcel(Parcel parcel) {
        fileName = parcel.readString();
        // Each boolean is stored as one byte, and any nonzero byte reads back as true.
        isDirectory = parcel.readByte() != 0;
        isCheck = parcel.readByte() != 0;
        path = parcel.readString();
        uploadFileUrl = parcel.readString();
        name = parcel.readString();
        iconPath = parcel.readString();
        md5 = parcel.readString();
        packageName = parcel.readString();
        // size and enqueue are 8-byte longs; reading either one as an int would shift every field
        // read after it.
        size = parcel.readLong();
        enqueue = parcel.readLong();
        ssize = parcel.readString();
        version = parcel.readString();
        iconUrl = parcel.readString();
        apkUrl = parcel.readString();
        position = parcel.readInt();
        isSelected = parcel.readByte() != 0;
        isForbid = parcel.readByte() != 0;
        downLoadingProgress = parcel.readInt();
        // Ordinal lookup: a stored 1 selects values()[1] and -1 restores null. An ordinal past the
        // end of values() throws ArrayIndexOutOfBoundsException.
        int tmpMUploadFileType = parcel.readInt();
        mUploadFileType = tmpMUploadFileType == -1 ? null : UploadFileType.values()[tmpMUploadFileType];
        int tmpStatus = parcel.readInt();
        mUploadFileStatus = tmpStatus == -1 ? null : UploadFileStatus.values()[tmpStatus];
    }

    /**
     * Builds a fresh instance with the same read order as readFromParcel. Fields outside the
     * parcel keep Java defaults (icon null, minSdkVersion 0, fixMd5 false), while
     * mUploadFileStatus is overwritten by the parcel and may become null.
     */
    public UploadFileInfo(Parcel in) {
        fileName = in.readString();
        isDirectory = in.readByte() != 0;
        isCheck = in.readByte() != 0;
        path = in.readString();
        uploadFileUrl = in.readString();
        name = in.readString();
        iconPath = in.readString();
        md5 = in.readString();
        packageName = in.readString();
        size = in.readLong();
        enqueue = in.readLong();
        ssize = in.readString();
        version = in.readString();
        iconUrl = in.readString();
        apkUrl = in.readString();
        position = in.readInt();
        isSelected = in.readByte() != 0;
        isForbid = in.readByte() != 0;
        downLoadingProgress = in.readInt();
        int tmpMUploadFileType = in.readInt();
        mUploadFileType = tmpMUploadFileType == -1 ? null : UploadFileType.values()[tmpMUploadFileType];
        int tmpStatus = in.readInt();
        mUploadFileStatus = tmpStatus == -1 ? null : UploadFileStatus.values()[tmpStatus];
    }

    /**
     * The Android framework uses this to unparcel single objects through the Parcel constructor
     * and to allocate typed arrays.
     */
    public static final Creator<UploadFileInfo> CREATOR = new Creator<UploadFileInfo>() {
        @Override
        public UploadFileInfo createFromParcel(Parcel in) {
            return new UploadFileInfo(in);
        }

        @Override
        public UploadFileInfo[] newArray(int size) {
            return new UploadFileInfo[size];
        }
    };


    /**
     * Returns 0 because no value written to the parcel is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order below is the wire format: a field added, removed or moved here must change
     * the same way in both readers. The flags argument is ignored.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(fileName);
        parcel.writeByte((byte) (isDirectory ? 1 : 0));
        parcel.writeByte((byte) (isCheck ? 1 : 0));
        parcel.writeString(path);
        parcel.writeString(uploadFileUrl);
        parcel.writeString(name);
        parcel.writeString(iconPath);
        parcel.writeString(md5);
        parcel.writeString(packageName);
        parcel.writeLong(size);
        parcel.writeLong(enqueue);
        parcel.writeString(ssize);
        parcel.writeString(version);
        parcel.writeString(iconUrl);
        parcel.writeString(apkUrl);
        parcel.writeInt(position);
        parcel.writeByte((byte) (isSelected ? 1 : 0));
        parcel.writeByte((byte) (isForbid ? 1 : 0));
        parcel.writeInt(downLoadingProgress);
        // Ordinals are written rather than names, so enum declaration order is part of the format;
        // null is written as -1.
        parcel.writeInt(mUploadFileType == null ? -1 : mUploadFileType.ordinal());
        parcel.writeInt(mUploadFileStatus == null ? -1 : mUploadFileStatus.ordinal());
    }
}
