/*
 * Holder for two integer codes that tell the device-diagnosis kinds apart.
 */
package com.ld.lib_common.bean;

public final class DeviceArgBeanKt {
    // 设备诊断类型
    public static final int DIAGNOSIS_DEVICE_ARGS = 1;
    public static final int DIAGNOSIS_DEVICE_STATUS = 2;
}
