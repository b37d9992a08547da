package com.ld.analytics.sdk

/** Settings LdAnalyticsSdkMgr.initSdk is started with (app.account.Reporter fills them). */
class AnalyticsInitInfo {
    var gameId: String? = null
    var channelId: String? = null
    var sunChannelId: String? = null
    var isReportActive: Boolean = false
    var isTest: Boolean = false
}
