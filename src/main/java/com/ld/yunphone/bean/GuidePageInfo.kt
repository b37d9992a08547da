package com.ld.yunphone.bean

/**
 * One tier card of the beginner guide shown when the user has no device yet.
 */
class GuidePageInfo(
    val type: String? = null,
    val title: String? = null,
    val contentList: List<String>? = null,
    val tagList: List<String>? = null,
    val gameList: List<String>? = null
)
