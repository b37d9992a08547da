package com.ld.commonlib.utils

import com.google.gson.Gson
import com.google.gson.JsonParser

/**
 * JSON of the store's cached beans (Gson).
 */
object GsonUtil {
    private val gson = Gson()

    @JvmStatic
    fun toJson(any: Any?): String? = if (any == null) null else gson.toJson(any)

    @JvmStatic
    fun <T> getDataInfo(json: String, clazz: Class<T>): T = gson.fromJson(json, clazz)

    @JvmStatic
    fun listToJson(list: List<*>?): String = gson.toJson(list ?: emptyList<Any>())

    /** The elements of a JSON array as clazz; an empty or broken text gives an empty list. */
    @JvmStatic
    fun <T> jsonToList(json: String?, clazz: Class<T>): MutableList<T> {
        val out = mutableListOf<T>()
        if (json.isNullOrEmpty()) return out
        return try {
            JsonParser.parseString(json).asJsonArray.forEach { out.add(gson.fromJson(it, clazz)) }
            out
        } catch (e: RuntimeException) {
            mutableListOf()
        }
    }
}
