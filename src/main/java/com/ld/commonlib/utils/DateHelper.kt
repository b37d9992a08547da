package com.ld.commonlib.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * Times the store's backend sends in UTC ("yyyy-MM-dd'T'HH:mm:ss" or "yyyy-MM-dd HH:mm:ss"),
 * shown as the local date "yyyy-MM-dd"; a text in neither form is shown as given.
 */
object DateHelper {
    @JvmStatic
    fun utc2Local(utc: String): String {
        for (pattern in listOf("yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss")) {
            val parser = SimpleDateFormat(pattern, Locale.US)
            parser.timeZone = TimeZone.getTimeZone("UTC")
            try {
                val date = parser.parse(utc) ?: continue
                return SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date)
            } catch (e: ParseException) {
            }
        }
        return utc
    }
}
