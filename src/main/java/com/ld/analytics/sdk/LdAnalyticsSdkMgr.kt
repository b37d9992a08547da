package com.ld.analytics.sdk

import android.app.Application
import android.util.Log
import org.json.JSONObject

/**
 * The program's analytics entry for the game library. There is no analytics backend here: events
 * are logged and the latest ones kept (up to 100) for the host to read.
 */
class LdAnalyticsSdkMgr private constructor() {
    private val events = ArrayDeque<Pair<String, JSONObject>>()
    private var initInfo: AnalyticsInitInfo? = null
    private var showLog = false

    /** The signed-in user the events are told apart by. */
    var userId: String? = null

    fun initSdk(app: Application, info: AnalyticsInitInfo) {
        initInfo = info
    }

    fun isShowLog(show: Boolean) {
        showLog = show
    }

    @Synchronized
    fun onReportedData(event: String?, params: JSONObject?) {
        val name = event ?: return
        val copy = JSONObject(params?.toString() ?: "{}")
        events.addLast(name to copy)
        while (events.size > 100) events.removeFirst()
        Log.i("LdAnalytics", "$name $copy")
    }

    @Synchronized
    fun reported(): List<Pair<String, JSONObject>> = events.toList()

    companion object {
        private val instance = LdAnalyticsSdkMgr()

        @JvmStatic
        fun getInstance(): LdAnalyticsSdkMgr = instance
    }
}
