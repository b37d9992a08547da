/*
 * Describes a video stream: codec id and name, frame rate, encoded and original device size, and
 * color space.
 */
package com.ld.cloudsdk.entity;

public class StreamVideoInfo {
    /**
     * 编码器 ID
     */
    public int codec_id;
    /**
     * 帧率
     */
    public int fps;
    /**
     * 视频分辨率
     */
    public Size video_size;
    /**
     * 设备原始分辨率
     */
    public Size original_size;
    /**
     * 编码器名称
     */
    public String codec;
    /**
     * 颜色空间
     */
    public VideoColorSpace color_space;

    @Override
    public String toString() {
        // Only codec is quoted. The video_size, original_size and color_space fields print through
        // their own toString(), or as null when unset.
        return "StreamVideoInfo{" +
                "codec_id=" + codec_id +
                ", fps=" + fps +
                ", video_size=" + video_size +
                ", original_size=" + original_size +
                ", codec='" + codec + '\'' +
                ", color_space=" + color_space +
                '}';
    }
}
