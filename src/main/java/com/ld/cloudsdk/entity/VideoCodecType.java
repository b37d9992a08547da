/*
 * Video codecs, each carrying an int code, a short name and a MIME type; for example, kH265 is 1,
 * "h265", "video/hevc".
 */
package com.ld.cloudsdk.entity;

/**
 * 视频编解码器
 */
public enum VideoCodecType {
    /**
     * H264 编码器
     */
    kH264(0, "h264", "video/avc"),
    /**
     * H265 编码器
     */
    kH265(1, "h265", "video/hevc");
    public final int value;
    /**
     * This field is separate from Enum.name(): kH264.name is "h264", while kH264.name() returns
     * "kH264".
     */
    public final String name;
    public final String mime;

    VideoCodecType(int value, String name, String mime) {
        this.value = value;
        this.name = name;
        this.mime = mime;
    }
}
