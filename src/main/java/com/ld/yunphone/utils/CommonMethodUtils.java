/*
 * Merges a freshly loaded device list with earlier data. Each new record takes its reboot time
 * from the process-wide cache keyed by device id, and its background from the old record with the
 * same id.
 */
package com.ld.yunphone.utils;

import com.ld.lib_base.application.BaseApplication;
import com.ld.lib_common.bean.PhoneRsp;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.JvmStatic;

public final class CommonMethodUtils {

    public static final CommonMethodUtils INSTANCE = new CommonMethodUtils();

    private CommonMethodUtils() {
    }

    @JvmStatic
    public static Collection<PhoneRsp.RecordsBean> getPhoneCacheBgRebootTimeNewData(List<? extends PhoneRsp.RecordsBean> newRecords, List<? extends PhoneRsp.RecordsBean> oldRecords) {
        // When either list is null or empty there is nothing to merge, so the new list comes back
        // as a mutable copy, or null if it was null.
        if (oldRecords == null || oldRecords.isEmpty() || newRecords == null || newRecords.isEmpty()) {
            return newRecords == null ? null : CollectionsKt.toMutableList(newRecords);
        }
        for (PhoneRsp.RecordsBean recordsBean : newRecords) {
            String deviceId = String.valueOf(recordsBean.deviceId);
            // The cache is keyed by the device id as a string, e.g. id 42 looks up "42"; a missing
            // entry leaves bdRebootTime as loaded.
            Long cacheBgRebootTime = BaseApplication.rebootTimeCacheMap.get(deviceId);
            if (cacheBgRebootTime != null) {
                recordsBean.bdRebootTime = cacheBgRebootTime;
            }
            // Carry over the background of the matching old record
            for (PhoneRsp.RecordsBean oldRecordsBean : oldRecords) {
                if (recordsBean.deviceId == oldRecordsBean.deviceId) {
                    recordsBean.bg = oldRecordsBean.bg;
                    break;
                }
            }
        }
        // The records are changed in place, so the caller's newRecords and the returned copy hold
        // the same updated objects.
        return CollectionsKt.toMutableList(newRecords);
    }
}
