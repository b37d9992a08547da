package com.ld.lib_common.utils;

import android.os.Build;
import android.text.TextUtils;

import storage.MmkvStore;

/**
 * This phone's brand, model and an id for it (made once, kept in MmkvStore): the trusted-device
 * list and the customer-service user info read them.
 */
public class DeviceUtil {
    private static final String KEY_DEVICE_ID = "key_device_util_id";

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getDeviceId() {
        String id = MmkvStore.getInstance().getString(KEY_DEVICE_ID);
        if (TextUtils.isEmpty(id)) {
            id = UuidUtils.generateUuid();
            MmkvStore.getInstance().putString(KEY_DEVICE_ID, id);
        }
        return id;
    }
}
