package com.ld.cloudsdk.entity;

import java.nio.ByteBuffer;

/**
 * buffer and size are null until assigned, and nothing here enforces them.
 */
public class PreviewData {
    /**
     * 预览图像数据
     */
    public ByteBuffer buffer;
    /**
     * 预览图像格式
     */
    public int format;
    /**
     * 预览图像尺寸
     */
    public Size size;
    /**
     * 预览图像 frame 旋转角度
     */
    public int rotation;
    /**
     * 预览图像的内容旋转角度
     */
    public int pic_rotation;
}
