package com.ld.game.entry

/**
 * A download reported to the store.
 */
class DownloadReportBody(
    var gameId: String? = null,
    var packageName: String? = null,
    var downloadUrl: String? = null,
    var channel: String? = null
)
