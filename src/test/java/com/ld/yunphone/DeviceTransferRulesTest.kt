/*
 * Calls the transfer checker and the verify status resolver directly on beans built in the test,
 * with no backend or screen. device sets only remainTime, so each other field under test is added
 * per case.
 */
package com.ld.yunphone

import com.ld.lib_common.bean.PhoneRsp
import com.ld.lib_common.utils.DeviceTransferChecker
import com.ld.yunphone.transfer.TransferVerifyState
import com.ld.yunphone.transfer.TransferVerifyStatusResolver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Transfer rules: a device may be transferred only with 24 h or more left, not lent out and not
 * under (or about to be under) maintenance; the SMS verification's states map as the verify
 * page expects them.
 */
@RunWith(RobolectricTestRunner::class)
class DeviceTransferRulesTest {

    /**
     * remainTime counts minutes, so 24 * 60 = 1440 is the 24 h line.
     */
    private fun device(minutesLeft: Long) = PhoneRsp.RecordsBean().apply { remainTime = minutesLeft }

    /**
     * The result is 86 400 000 ms, one day, after now, formatted as yyyy-MM-dd HH:mm:ss.
     */
    private fun inOneDay(): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date(System.currentTimeMillis() + 86_400_000L))

    @Test
    fun transferNeeds24HoursLeft() {
        // 1439 minutes is refused and 1440 accepted, so the limit includes exactly 24 h. A null
        // device is refused.
        assertFalse(DeviceTransferChecker.checkTransferable(device(24 * 60 - 1), false))
        assertTrue(DeviceTransferChecker.checkTransferable(device(24 * 60), false))
        assertFalse(DeviceTransferChecker.checkTransferable(null, false))
    }

    @Test
    fun lentOrMaintainedDeviceIsNotTransferred() {
        // 2880 minutes left clears the time rule, so only the lend end time or maintainStatus
        // decides.
        assertFalse(DeviceTransferChecker.checkTransferable(device(48 * 60).apply { lendEndTime = inOneDay() }, false))
        assertFalse(DeviceTransferChecker.checkTransferable(device(48 * 60).apply { maintainStatus = 1 }, false))
        assertFalse(DeviceTransferChecker.checkTransferable(device(48 * 60).apply { maintainStatus = 2 }, false))
    }

    @Test
    fun verifyStatusCodesMapToPageStates() {
        val r = TransferVerifyStatusResolver.INSTANCE
        assertEquals(TransferVerifyState.SUCCEEDED, r.resolve(2))
        assertEquals(TransferVerifyState.VERIFYING, r.resolve(1))
        assertEquals(TransferVerifyState.NOT_RECEIVED, r.resolve(0))
        assertEquals(TransferVerifyState.FAILED, r.resolve(-1))
        // Both a null code and an unmapped one, 7, fall back to UNKNOWN.
        assertEquals(TransferVerifyState.UNKNOWN, r.resolve(null))
        assertEquals(TransferVerifyState.UNKNOWN, r.resolve(7))
    }
}
