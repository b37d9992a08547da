/*
 * Gives each camera side a fixed int code through value: front is 0, back is 1.
 */
package com.ld.cloudsdk.entity;

public enum CameraType {
    /**
     * 前置摄像头
     */
    KFront(0),
    /**
     * 后置摄像头
     */
    kBack(1);

    public final int value;

    CameraType(int value) {
        this.value = value;
    }
}
