/*
 * Clockwise rotation codes 0 to 3, one step per 90 degrees, so degrees = value × 90; for example
 * 270 degrees is code 3.
 */
package com.ld.cloudsdk.entity;

public enum Rotation {
    /**
     * 顺时针旋转0度
     */
    kRotation_0(0),
    /**
     * 顺时针旋转90度
     */
    kRotation_90(1),
    /**
     * 顺时针旋转180度
     */
    kRotation_180(2),
    /**
     * 顺时针旋转270度
     */
    kRotation_270(3);
    public final int value;

    Rotation(int value) {
        this.value = value;
    }
}
