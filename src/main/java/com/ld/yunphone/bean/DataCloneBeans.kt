package com.ld.yunphone.bean

/**
 * Data clone (backups of a cloud phone's data and clones of a backup onto other devices).
 * status of both: 0 and 1 in progress, 2 done, anything else failed. sizeBytes is in KB.
 */
data class BackupDataBean(
    val id: Int? = null,
    val name: String? = null,
    val deviceId: Int? = null,
    val deviceName: String? = null,
    val cardType: Int? = null,
    val ctime: String? = null,
    val sizeBytes: Int? = null,
    val status: Int? = null,
)

/** A page of the user's backups. */
data class BackupDataList(
    val current: Int? = null,
    val pages: Int? = null,
    val total: Int? = null,
    val records: List<BackupDataBean>? = null,
)

/** One clone of a backup onto a target device. */
data class CloneRecordBean(
    val id: Int? = null,
    val backupId: Int? = null,
    val deviceId: Int? = null,
    val deviceName: String? = null,
    val cardType: Int? = null,
    val targetDeviceId: Int? = null,
    val targetDeviceName: String? = null,
    val ctime: String? = null,
    val sizeBytes: Int? = null,
    val status: Int? = null,
)

/** A page of the user's clone records. */
data class CloneRecordList(
    val current: Int? = null,
    val pages: Int? = null,
    val total: Int? = null,
    val records: List<CloneRecordBean>? = null,
)

/** What a clone request started: one entry per target device. */
data class DeviceCloneBean(
    val id: Int? = null,
    val backupId: Int? = null,
    val targetDeviceId: Int? = null,
    val status: Int? = null,
)
