package com.ld.game.download.bean;

/**
 * One change of a download task, as DownloadMgr reports it: status uses FileDownloadStatus'
 * values (1 pending, 6 started, 2 connected, 3 progress, -3 completed, -2 paused, -1 error);
 * 1123 means the task is gone (the button resets). errorCode 1: the file could not be written.
 */
public class DownloadTaskInfo {
    public final String packageName;
    public final int status;
    public final long soFarBytes;
    public final long totalBytes;
    /** KB/s */
    public final int speed;
    public final int errorCode;

    public DownloadTaskInfo(String packageName, int status, long soFarBytes, long totalBytes, int speed, int errorCode) {
        this.packageName = packageName;
        this.status = status;
        this.soFarBytes = soFarBytes;
        this.totalBytes = totalBytes;
        this.speed = speed;
        this.errorCode = errorCode;
    }
}
