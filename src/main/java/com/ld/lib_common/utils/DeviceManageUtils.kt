/*
 * Keeps a process-wide set of old device IDs that callers add to in batches and clear, logging the
 * set's contents at error level on each change.
 */
package com.ld.lib_common.utils

import com.ld.lib_base.utils.LogUtils

object DeviceManageUtils {

    private const val TAG = "DeviceManageUtils"

    @JvmField
    var oldDeviceIds = HashSet<String>()

    @JvmStatic
    fun addOldDeviceIds(deviceIds: Collection<String>?) {
        LogUtils.error(TAG, "addOldDeviceIds: ${deviceIds?.joinToString(",")}")
        deviceIds?.let {
            oldDeviceIds.addAll(it)
        }
        LogUtils.error(TAG, "oldDeviceIds: ${oldDeviceIds.joinToString(",")}")
    }

    @JvmStatic
    fun clearDeviceIds() {
        // Skips logging and clearing when nothing was collected.
        if (oldDeviceIds.isEmpty()) {
            return
        }
        LogUtils.error(TAG, "clearDeviceIds: ${oldDeviceIds.joinToString(",")}")
        oldDeviceIds.clear()
    }
}
