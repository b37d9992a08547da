package com.ld.cloudsdk.entity;

public class CameraStart {
    /**
     * 传输视频列表中的索引
     */
    public int CameraType;
    /**
     * 视频信息，分辨率，编码格式
     */
    public StreamVideoInfo info;

    @Override
    public String toString() {
        // A null info is printed as "null" by string concatenation.
        return "CameraStart{" +
                "info=" + info +
                ", CameraType=" + CameraType +
                '}';
    }
}
