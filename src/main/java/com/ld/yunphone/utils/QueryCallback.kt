package com.ld.yunphone.utils

/** Parsing of the query values the pages are handed. */
object QueryCallback {

    /** Splits ids joined by ',' ("11,12") into single ids; blank parts are dropped. */
    @JvmField
    val splitter = Splitter(',')

    class Splitter(private val separator: Char) {
        fun parse(text: String?): List<String> =
            text?.split(separator)?.map { it.trim() }?.filter { it.isNotEmpty() } ?: emptyList()
    }
}
