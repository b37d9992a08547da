package com.ld.lib_common.utils;

import com.blankj.utilcode.util.ToastUtils;
import com.ld.lib_common.bean.PhoneRsp;

/**
 * Lending state of the device on the preview page: useStatus 2 = I lend it out, groupId -2 = it is
 * lent to me (the "borrowed" group). Actions a lend forbids are refused with a toast. Also keeps
 * the last record the page polled.
 */
public final class DeviceStatusUtils {
    public static final int USE_STATUS_LENT = 2;
    public static final int GROUP_BORROWED = -2;

    private static PhoneRsp.RecordsBean lastRecord;

    private DeviceStatusUtils() {
    }

    public static boolean isLent(int useStatus) {
        return useStatus == USE_STATUS_LENT;
    }

    public static boolean isBorrowed(int groupId) {
        return groupId == GROUP_BORROWED;
    }

    /** True (and a toast) when a lent-out device can't take the action. */
    public static boolean checkLent(int useStatus, String action) {
        if (isLent(useStatus)) {
            ToastUtils.showShort("设备授权中，无法" + (action == null ? "" : action));
            return true;
        }
        return false;
    }

    /** True (and a toast) when a device lent to me can't take the action. */
    public static boolean checkBorrowed(int groupId, String action) {
        if (isBorrowed(groupId)) {
            ToastUtils.showShort("被授权设备，无法" + (action == null ? "" : action));
            return true;
        }
        return false;
    }

    public static void updateRecord(PhoneRsp.RecordsBean record) {
        lastRecord = record;
    }

    public static PhoneRsp.RecordsBean getLastRecord() {
        return lastRecord;
    }
}
