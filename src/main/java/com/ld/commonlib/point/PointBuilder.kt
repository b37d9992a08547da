/*
 * Gathers properties for a named event into a JSONObject that is created on first use, and returns
 * itself so calls can chain. Only Int, String, Double and Boolean values are stored; other types,
 * Long and null among them, are dropped without notice.
 */
package com.ld.commonlib.point

import org.json.JSONObject

class PointBuilder constructor(var eventName: String) {

    internal var mJson: JSONObject? = null

    fun put(key: String?, value: Any?): PointBuilder {
        // The object is created even when the value is then skipped, so put("k", null) leaves an
        // empty, non-null mJson.
        if (mJson == null) {
            mJson = JSONObject()
        }
        try {
            when (value) {
                is Int -> {
                    mJson?.put(key, value)
                }
                is String -> {
                    mJson?.put(key, value)
                }
                is Double -> {
                    mJson?.put(key, value)
                }
                is Boolean -> {
                    mJson?.put(key, value)
                }
            }
        } catch (e: Exception) {
        }
        return this
    }
}
