package com.ld.lib_common.utils;

import android.text.TextUtils;

import com.ld.lib_common.bean.PhoneRsp;

/**
 * What the device picker is picking for (its "type" extra): 1 change device, 2/3 renew, 4 back
 * up, 5 clone; and which id a device's stream is opened by.
 */
public final class DeviceTypeUtils {
    public static final int TYPE_CHANGE = 1;
    public static final int TYPE_RENEW = 2;
    public static final int TYPE_RENEW_BATCH = 3;
    public static final int TYPE_BACKUP = 4;
    public static final int TYPE_CLONE = 5;

    private DeviceTypeUtils() {
    }

    public static boolean isRenewType(int type) {
        return type == TYPE_RENEW || type == TYPE_RENEW_BATCH;
    }

    public static boolean isBackupType(int type) {
        return type == TYPE_BACKUP;
    }

    public static boolean isCloneType(int type) {
        return type == TYPE_CLONE;
    }

    /** Devices hosted by a partner are opened by their pad code, ours by phone id. */
    public static boolean usesPadCode(PhoneRsp.RecordsBean record) {
        return record != null && !TextUtils.isEmpty(record.padCode) && TextUtils.isEmpty(record.phoneId);
    }
}
