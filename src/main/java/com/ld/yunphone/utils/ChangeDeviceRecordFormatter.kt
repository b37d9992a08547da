/*
 * Turns a record's amount in fen into a yuan string, and two time strings into a day, hour and
 * minute label using unit words the caller passes in.
 */
package com.ld.yunphone.utils

import com.blankj.utilcode.util.TimeUtils
import java.util.Locale

object ChangeDeviceRecordFormatter {

    fun formatAmount(payAmountFen: Int): String {
        // Divides by 100 as a float, so 1999 fen gives ¥19.99.
        return String.format(Locale.CHINA, "¥%.2f", payAmountFen / 100f)
    }

    fun formatDuration(
        startTime: String?,
        endTime: String?,
        dayUnit: String,
        hourUnit: String,
        minuteUnit: String
    ): String {
        if (startTime.isNullOrEmpty() || endTime.isNullOrEmpty()) return ""
        val diffMillis = TimeUtils.string2Millis(endTime) - TimeUtils.string2Millis(startTime)
        // Missing times, times in the wrong order and equal times all give an empty label.
        if (diffMillis <= 0L) return ""
        val diffMinutes = diffMillis / (1000L * 60L)

        val days = diffMinutes / (24L * 60L)
        val hours = (diffMinutes % (24L * 60L)) / 60L
        val minutes = diffMinutes % 60L

        val result = StringBuilder()
        if (days > 0) result.append(days).append(dayUnit)
        if (hours > 0) result.append(hours).append(hourUnit)
        // Parts that are zero are skipped. 1501 minutes gives 1 day, 1 hour and 1 minute, while 30
        // seconds still shows 0 minutes.
        if (minutes > 0 || result.isEmpty()) {
            result.append(minutes).append(minuteUnit)
        }
        return result.toString()
    }
}
