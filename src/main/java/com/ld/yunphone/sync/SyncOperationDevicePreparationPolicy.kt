/*
 * Turns raw readiness data into a result in which only selected ids appear. Slave devices are
 * listed only when the master itself is ready.
 */
package com.ld.yunphone.sync

internal object SyncOperationDevicePreparationPolicy {

    fun resolve(
        selectedDeviceIds: List<Int>,
        masterDeviceId: Int,
        readyDeviceIds: List<Int>,
        failedDeviceMessages: Map<Int, String>
    ): SyncOperationDevicePreparationResult {
        val selectedSet = selectedDeviceIds.distinct()
        val normalizedReadyDeviceIds = readyDeviceIds.distinct().filter { it in selectedSet }
        // For example, with selected [1,2,3], master 1 and ready [2,1,2], confirmed is [2,1] and
        // slaves is [2]. If 1 were not ready, slaves would be empty.
        val slaveDeviceIds = if (masterDeviceId in normalizedReadyDeviceIds) {
            normalizedReadyDeviceIds.filterNot { it == masterDeviceId }
        } else {
            emptyList()
        }
        // Failure messages for ids outside the selection are dropped.
        val normalizedFailedDeviceMessages = failedDeviceMessages.filterKeys { it in selectedSet }.toMap()
        return SyncOperationDevicePreparationResult(
            masterDeviceId = masterDeviceId,
            confirmedDeviceIds = normalizedReadyDeviceIds,
            slaveDeviceIds = slaveDeviceIds,
            failedDeviceMessages = normalizedFailedDeviceMessages
        )
    }
}
