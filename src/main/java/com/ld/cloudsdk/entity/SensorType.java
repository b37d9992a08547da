/*
 * Sensor kind codes read through value: gravity is 0 and gyroscope is 1.
 */
package com.ld.cloudsdk.entity;

public enum SensorType {
    /**
     * 重力感应, x、y、z用三维向量指示设备物理坐标的x，y，z轴值
     */
    kGravity(0),
    /**
     * 陀螺仪，x、y、z用来表示某一参考角度的方位能够从（0°-360°），0表示北方，90表示东方，180表示南方，270表示西方。
     */
    kGyro(1);

    public final int value;

    SensorType(int value) {
        this.value = value;
    }
}
