package com.ld.game.entry

/**
 * An advertised game: its package, the offer id (tid) and download url; reportMiddlePlatform
 * marks the ones whose page views are reported.
 */
class AppAdBean {
    var tid: String? = null
    var packagename: String? = null
    var downloadUrl: String? = null
    var reportMiddlePlatform: Boolean = false
}
