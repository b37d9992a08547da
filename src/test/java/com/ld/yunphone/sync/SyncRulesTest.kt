/*
 * Plain JUnit checks of pure rules with no Android runtime:
 * SyncOperationDevicePreparationPolicy.resolve, the SyncOperationReducer steps that move a sync
 * through its stages, and YunPhoneEntryGatekeeper.resolveNetworkAction.
 */
package com.ld.yunphone.sync

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import com.ld.yunphone.helper.YunPhoneEntryGatekeeper
import com.ld.yunphone.helper.YunPhoneEntryGatekeeper.NetworkAction

/**
 * Sync rules: which prepared devices follow the master, and the steps of a sync operation.
 */
class SyncRulesTest {

    @Test
    fun followersAreTheReadySelectedDevicesBesidesTheMaster() {
        // Worked case: ready ids 1, 2, 2, 4, 9 against selected 1 to 4 keep selection order and
        // drop the duplicate 2 and the unselected 9, giving confirmed 1, 2, 4. Followers are those
        // without master 1. The failure for 9 is dropped because 9 was never selected, leaving
        // only 3.
        val result = SyncOperationDevicePreparationPolicy.resolve(
            selectedDeviceIds = listOf(1, 2, 3, 4),
            masterDeviceId = 1,
            readyDeviceIds = listOf(1, 2, 2, 4, 9),
            failedDeviceMessages = mapOf(3 to "设备连接失败", 9 to "not selected")
        )
        assertEquals(listOf(1, 2, 4), result.confirmedDeviceIds)
        assertEquals(listOf(2, 4), result.slaveDeviceIds)
        assertEquals(mapOf(3 to "设备连接失败"), result.unavailable)
        assertTrue(result.isReady)
    }

    @Test
    fun withoutTheMasterNobodyFollows() {
        // Master 1 failed and only 2 is ready, so the master is unavailable and nobody follows.
        val result = SyncOperationDevicePreparationPolicy.resolve(listOf(1, 2), 1, listOf(2), mapOf(1 to "x"))
        assertFalse(result.isMasterAvailable)
        assertEquals(emptyList<Int>(), result.slaveDeviceIds)
    }

    @Test
    fun startAsksForTheMasterUnlessSuppressedAndEndCanBeCancelledBackToPause() {
        // An empty selection stays IDLE. Otherwise the first id is proposed as master, and passing
        // true skips to START_CONFIRM.
        assertEquals(SyncOperationStage.IDLE, SyncOperationReducer.start(emptyList(), false).stage)
        val asked = SyncOperationReducer.start(listOf(5, 6), false)
        assertEquals(SyncOperationStage.MASTER_CONFIRM, asked.stage)
        assertEquals(5, asked.masterDeviceId)
        assertEquals(SyncOperationStage.START_CONFIRM, SyncOperationReducer.start(listOf(5, 6), true).stage)

        // Master confirmation comes before start confirmation; together they give the running
        // state that pause takes.
        val running = SyncOperationReducer.confirmStart(SyncOperationReducer.confirmMaster(asked))
        val paused = SyncOperationReducer.pause(running)
        val ending = SyncOperationReducer.requestEnd(paused)
        assertEquals(SyncOperationStage.END_CONFIRM, ending.stage)
        // Cancelling an end requested from a pause lands back in PAUSED, not in a running stage.
        assertEquals(SyncOperationStage.PAUSED, SyncOperationReducer.cancelEnd(ending).stage)
        assertEquals(SyncOperationStage.ENDED, SyncOperationReducer.confirmEnd(ending).stage)
        // Cancelling the master prompt clears the proposed master.
        assertNull(SyncOperationReducer.cancelMaster(asked).masterDeviceId)
    }

    @Test
    fun onMobileDataTheSyncPageWarnsOncePerDayThenOnlyToasts() {
        // With the first flag false the page is entered directly whatever the second flag is; with
        // it true, the second flag picks the hint dialog (false) or only a toast (true).
        assertEquals(NetworkAction.ENTER_DIRECTLY, YunPhoneEntryGatekeeper.resolveNetworkAction(false, false))
        assertEquals(NetworkAction.ENTER_DIRECTLY, YunPhoneEntryGatekeeper.resolveNetworkAction(false, true))
        assertEquals(NetworkAction.SHOW_MOBILE_NETWORK_HINT, YunPhoneEntryGatekeeper.resolveNetworkAction(true, false))
        assertEquals(NetworkAction.ENTER_WITH_MOBILE_TOAST, YunPhoneEntryGatekeeper.resolveNetworkAction(true, true))
    }
}
