/*
 * Holder for one shared integer constant, with no state or behavior.
 */
package com.ld.lib_common.bean;

public final class DeviceAllArgsBeanKt {
    // 设备全部参数的数量
    public static final int DEVICE_ALL_ARGS_COUNT = 7;
}
