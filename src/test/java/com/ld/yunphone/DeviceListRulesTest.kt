package com.ld.yunphone

import com.ld.lib_common.bean.DeviceOrder
import com.ld.lib_common.bean.DeviceOrderBy
import com.ld.lib_common.bean.DeviceOrderByUtils
import com.ld.lib_common.utils.RemainTimeFormatter
import com.ld.yunphone.bean.DeviceOrderBean
import com.ld.yunphone.decoration.SyncOperationGridLayoutMetrics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Rules the device list rests on: sort order sent to the server, remaining rent time, card grid. */
class DeviceListRulesTest {

    @Test
    fun sortRowFlipsBetweenAscendingAndDescendingOrder() {
        // A row of the order popup: tapping flips isAsc, and the row then stands for the other order.
        val row = DeviceOrderBean(
            DeviceOrderBy.ORDER_BY_DEVICE_NAME_ASC, DeviceOrderBy.ORDER_BY_DEVICE_NAME_DESC,
            "name", true, true
        )
        assertEquals(DeviceOrderBy.ORDER_BY_DEVICE_NAME_ASC, row.deviceOrderBy)
        row.isAsc = !row.isAsc
        assertEquals(DeviceOrderBy.ORDER_BY_DEVICE_NAME_DESC, row.deviceOrderBy)
        // A single-order row (filter popup) keeps its order whatever its label direction.
        val single = DeviceOrderBean(DeviceOrderBy.ORDER_BY_DEVICE_TIME_DESC, "time", false, false)
        assertEquals(DeviceOrderBy.ORDER_BY_DEVICE_TIME_DESC, single.deviceOrderBy)
    }

    @Test
    fun sortOrderBecomesTheRequestsSortKey() {
        assertEquals(listOf(DeviceOrder(false, "note")),
            DeviceOrderByUtils.getDeviceOrderByNewVersion(DeviceOrderBy.ORDER_BY_DEVICE_NAME_DESC))
        assertEquals(listOf(DeviceOrder(true, "endTime")),
            DeviceOrderByUtils.getDeviceOrderByNewVersion(DeviceOrderBy.ORDER_BY_DEVICE_TIME_ASC))
        assertEquals(listOf(DeviceOrder(false, "startTime")),
            DeviceOrderByUtils.getDeviceOrderByNewVersion(DeviceOrderBy.ORDER_BY_DEVICE_BUY_TIME_DESC))
        // The default order sends no key: the server's own order.
        assertNull(DeviceOrderByUtils.getDeviceOrderByNewVersion(DeviceOrderBy.ORDER_BY_DEFAULT))
    }

    @Test
    fun remainingTimeOfAnEndedRentIsNotPositive() {
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        val past = format.format(Date(System.currentTimeMillis() - 60_000))
        assertTrue(RemainTimeFormatter.parseRemain(past) <= 0)
        assertEquals(0L, RemainTimeFormatter.parseRemain(""))
        val inTwoDays = format.format(Date(System.currentTimeMillis() + (2 * 24 * 60 + 30) * 60_000L))
        val minutes = RemainTimeFormatter.parseRemain(inTwoDays)
        assertTrue(minutes in (2 * 24 * 60 + 28)..(2 * 24 * 60 + 30))
        assertEquals("2天0小时", RemainTimeFormatter.format(minutes, null))
        assertEquals("1小时5分钟", RemainTimeFormatter.format(65, null))
    }

    @Test
    fun gridCardsShareTheWidthEqually() {
        val metrics = SyncOperationGridLayoutMetrics(3, 12, 10, 24, 8)
        val width = 1080
        val cards = (0 until 3).map { metrics.getItemMetrics(width, it) }
        // Every card gets the same width, 16:9 portrait.
        cards.forEach { assertEquals((1080 - 2 * 24 - 2 * 12) / 3, it.width) }
        assertEquals(Math.round(cards[0].width * 16f / 9f), cards[0].height)
        // Edges get the outer margin, neighbours share the inner spacing.
        assertEquals(24, cards[0].left)
        assertEquals(24, cards[2].right)
        assertEquals(12, cards[0].right + cards[1].left)
        assertEquals(12, cards[1].right + cards[2].left)
    }
}
