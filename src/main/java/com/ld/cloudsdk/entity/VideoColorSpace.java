/*
 * Names the color primaries, transfer function and matrix of a video stream as strings.
 */
package com.ld.cloudsdk.entity;

public class VideoColorSpace {
    /**
     * 颜色原色
     */
    public String primaries;
    /**
     * 颜色传输特性
     */
    public String transfer;
    /**
     * 颜色矩阵空间
     */
    public String matrix;

    @Override
    public String toString() {
        // Quotes all three strings, so an unset field prints as 'null'.
        return "VideoColorSpace{" +
                "primaries='" + primaries + '\'' +
                ", transfer='" + transfer + '\'' +
                ", matrix='" + matrix + '\'' +
                '}';
    }
}
