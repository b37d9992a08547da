/*
 * Keeps the user's order of virtual key types in a key-value store as comma-separated codes. read
 * parses the stored string and falls back to the default order when it cannot. save writes only
 * orders holding every type once, and reset stores the default.
 */
package com.ld.yunphone.utils

import com.ld.yunphone.bean.VirtualKeyType
import storage.MmkvStore

object VirtualKeyOrderStore {
    /** Callers reach the store as VirtualKeyOrderStore.instance. */
    val instance: VirtualKeyOrderStore get() = this

    fun defaultOrder(): List<VirtualKeyType> {
        return listOf(VirtualKeyType.SWITCH, VirtualKeyType.BACK, VirtualKeyType.HOME, VirtualKeyType.TASK, VirtualKeyType.EXIT)
    }

    fun read(): List<VirtualKeyType> {
        MmkvStore.getInstance().getString("virtual_key_order_v1").let {
            return normalize(it)
        }
    }

    fun save(order: List<VirtualKeyType>) {
        // Invalid orders are dropped silently, leaving the earlier value in place.
        if (isValid(order)) {
            MmkvStore.getInstance().putString("virtual_key_order_v1", serialize(order))
        }
    }

    fun reset() {
        save(defaultOrder())
    }

    // Falls back to the default order when the stored value is missing, unknown or incomplete.
    internal fun normalize(raw: String?): List<VirtualKeyType> {
        if (raw.isNullOrBlank()) return defaultOrder()
        val codes = raw.split(",").map { it.trim() }
        val types = codes.map { VirtualKeyType.fromCode(it) }
        // One unrecognized code discards the whole stored order instead of skipping that entry.
        if (types.any { it == null }) return defaultOrder()
        val list = types.filterNotNull()
        if (!isValid(list)) return defaultOrder()
        return list
    }

    internal fun serialize(order: List<VirtualKeyType>): String {
        // Writes each type's code, which normalize turns back with fromCode.
        return order.joinToString(",") { it.code }
    }

    // Valid only when every key type appears exactly once.
    private fun isValid(order: List<VirtualKeyType>): Boolean {
        // Matching both list length and distinct count to the enum size rejects duplicates and
        // gaps; a list that repeats BACK fails the set check.
        return order.size == VirtualKeyType.values().size && order.toSet().size == VirtualKeyType.values().size
    }
}
