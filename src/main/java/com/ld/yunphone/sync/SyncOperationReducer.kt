/*
 * Computes each step of a device sync session as a pure transition that returns a copy of
 * SyncOperationState with a new stage and related fields. start makes the first selected device
 * the master and opens the master or the start confirmation; confirmMaster leads to START_CONFIRM,
 * confirmStart to RUNNING, and pause and resume switch between PAUSED and RUNNING. requestEnd,
 * cancelEnd and confirmEnd handle END_CONFIRM. Nothing is kept between calls, so callers must hold
 * the returned state and pass it to the next call.
 */
package com.ld.yunphone.sync

object SyncOperationReducer {
    fun start(selectedDeviceIds: List<Int>, suppressMasterPrompt: Boolean): SyncOperationState {
        val ids = selectedDeviceIds.toList()
        // An empty selection gives the default state, with no master chosen.
        if (ids.isEmpty()) return SyncOperationState()
        return SyncOperationState(
            stage = if (suppressMasterPrompt) SyncOperationStage.START_CONFIRM else SyncOperationStage.MASTER_CONFIRM,
            selectedDeviceIds = ids,
            masterDeviceId = ids.first(),
            suppressStartConfirm = suppressMasterPrompt
        )
    }
    /** The selection page's name for [start]. */
    fun initialState(selectedDeviceIds: List<Int>, suppressMasterPrompt: Boolean): SyncOperationState =
        start(selectedDeviceIds, suppressMasterPrompt)

    fun confirmStart(state: SyncOperationState): SyncOperationState = state.copy(stage = SyncOperationStage.RUNNING)
    /**
     * Cancelling either confirmation also clears the chosen master.
     */
    fun cancelStart(state: SyncOperationState): SyncOperationState = state.copy(stage = SyncOperationStage.IDLE, masterDeviceId = null)
    fun confirmMaster(state: SyncOperationState): SyncOperationState = state.copy(stage = SyncOperationStage.START_CONFIRM)
    fun cancelMaster(state: SyncOperationState): SyncOperationState = state.copy(stage = SyncOperationStage.IDLE, masterDeviceId = null)
    fun pause(state: SyncOperationState): SyncOperationState = state.copy(stage = SyncOperationStage.PAUSED)
    fun resume(state: SyncOperationState): SyncOperationState = state.copy(stage = SyncOperationStage.RUNNING)
    // Remembers the current stage so that cancelEnd can return to it
    fun requestEnd(state: SyncOperationState): SyncOperationState = state.copy(stage = SyncOperationStage.END_CONFIRM, endRequestIds = state.stage)
    /**
     * If endRequestIds is null, the stage falls back to RUNNING.
     */
    fun cancelEnd(state: SyncOperationState): SyncOperationState = state.copy(stage = state.endRequestIds ?: SyncOperationStage.RUNNING, endRequestIds = null)
    fun confirmEnd(state: SyncOperationState): SyncOperationState = state.copy(stage = SyncOperationStage.ENDED, endRequestIds = null)
}
