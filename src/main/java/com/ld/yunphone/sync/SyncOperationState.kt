package com.ld.yunphone.sync

/**
 * 同步操作流程阶段
 */
enum class SyncOperationStage {
    IDLE,
    MASTER_CONFIRM,
    START_CONFIRM,
    RUNNING,
    PAUSED,
    END_CONFIRM,
    ENDED
}

/**
 * 同步操作流程状态（SyncOperationReducer 产生）；endRequestIds 记下发起结束确认前的阶段，取消时回到该阶段
 */
data class SyncOperationState(
    val stage: SyncOperationStage = SyncOperationStage.IDLE,
    val selectedDeviceIds: List<Int> = emptyList(),
    val masterDeviceId: Int? = null,
    val suppressStartConfirm: Boolean = false,
    val endRequestIds: SyncOperationStage? = null
) {
    /** The selection page's name for the master it prepares the devices around (null: none). */
    val selectedCount: Int? get() = masterDeviceId
}

/**
 * 同步设备准备结果：主控设备、已就绪设备、跟随设备（就绪且非主控）与失败原因
 */
data class SyncOperationDevicePreparationResult(
    val masterDeviceId: Int,
    val confirmedDeviceIds: List<Int>,
    val slaveDeviceIds: List<Int>,
    val failedDeviceMessages: Map<Int, String>
) {
    /** The master connected; without it there is nothing to sync from. */
    val isMasterAvailable: Boolean get() = masterDeviceId in confirmedDeviceIds

    /** Ready to start: the master connected (followers may be missing). */
    val isReady: Boolean get() = isMasterAvailable

    /** Devices that could not be prepared, with the reason. */
    val unavailable: Map<Int, String> get() = failedDeviceMessages
}
