/*
 * An in-memory hand-off of sync sessions between pages. saveSession builds a SyncOperationSession
 * from a device preparation and keeps it under a random UUID; getSession reads it back by that id;
 * removeSession drops it. The map is concurrent and lives in a singleton object, so sessions stay
 * until removed and may be touched from several threads.
 */
package com.ld.yunphone.sync

import com.ld.lib_common.bean.PhoneRsp
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * 一次同步操作：选中的设备、主控、就绪设备与跟随设备、开始时间、组同步开关
 */
data class SyncOperationSession(
    val sessionId: String,
    val devices: List<PhoneRsp.RecordsBean>,
    val primaryDeviceId: Int,
    val readyDeviceIds: List<Int>,
    val followerDeviceIds: List<Int>,
    val unsyncedDevices: Map<Int, String>,
    val startElapsedRealtime: Long,
    val groupSyncing: Boolean = true
) {
    /**
     * masterDeviceId is primaryDeviceId under the name the preview controller reads.
     */
    val masterDeviceId: Int get() = primaryDeviceId
    /** The device the sync preview shows (the master). */
    val currentDeviceId: Int get() = primaryDeviceId
    val isGroupSyncing: Boolean get() = groupSyncing
    /**
     * The ids come from the devices list, which saveSession has already made unique.
     */
    val deviceIds: List<Int> get() = devices.map { it.deviceId }
}

/**
 * 同步会话仓库：选择页准备好设备后存入会话，同步页按 id 取出；页面结束时移除
 */
object SyncSessionRepository {
    private val sessions = ConcurrentHashMap<String, SyncOperationSession>()

    /**
     * Stores a session for a preparation whose master is ready and returns its id; "" when the
     * master is not ready (no session is made).
     */
    @JvmStatic
    @JvmOverloads
    fun saveSession(
        devices: List<PhoneRsp.RecordsBean>,
        preparation: SyncOperationDevicePreparationResult,
        startElapsedRealtime: Long,
        groupSyncing: Boolean = true
    ): String {
        if (!preparation.isMasterAvailable) return ""
        val id = UUID.randomUUID().toString()
        // Devices are deduplicated by deviceId, keeping the first of each. Ids [3, 3, 7] give two
        // records, for 3 and 7.
        sessions[id] = SyncOperationSession(
            sessionId = id,
            devices = devices.distinctBy { it.deviceId },
            primaryDeviceId = preparation.masterDeviceId,
            readyDeviceIds = preparation.confirmedDeviceIds,
            followerDeviceIds = preparation.slaveDeviceIds,
            unsyncedDevices = preparation.failedDeviceMessages,
            startElapsedRealtime = startElapsedRealtime,
            groupSyncing = groupSyncing
        )
        return id
    }

    /**
     * Same as saveSession, with group sync left on.
     */
    @JvmStatic
    fun createSession(
        devices: List<PhoneRsp.RecordsBean>,
        preparation: SyncOperationDevicePreparationResult,
        startElapsedRealtime: Long
    ): String = saveSession(devices, preparation, startElapsedRealtime)

    /**
     * Null for an unknown id, which includes the "" returned when no session was made, or after
     * removeSession.
     */
    @JvmStatic
    fun getSession(sessionId: String): SyncOperationSession? = sessions[sessionId]

    @JvmStatic
    fun removeSession(sessionId: String) {
        sessions.remove(sessionId)
    }
}

/** The selection page's name for the same repository. */
typealias SyncOperationSessionStore = SyncSessionRepository
