/*
 * Describes the preview image to return: format code, size and quality.
 */
package com.ld.cloudsdk.entity;

public class PreviewParam {
    /**
     * 需返回的图像格式
     */
    public int format;
    /**
     * 需返回的图像尺寸
     */
    public Size size;
    /**
     * 图像质量
     */
    public int quality;
}
