/*
 * Holds per-entry layout settings keyed by entry code and answers visibility lookups with a
 * caller-chosen fallback.
 */
package com.ld.lib_common.bean

data class ClientLayoutVisibilityResp(
    val game_library: Map<String, ClientLayoutEntryConfig>? = null,
) {
    fun isGameLibraryEntryVisible(entryCode: String, defaultVisible: Boolean = false): Boolean {
        // A missing map or missing entry code yields defaultVisible, which is false unless the
        // caller passes otherwise.
        return game_library?.get(entryCode)?.display ?: defaultVisible
    }

    fun getGameLibraryEntryConfig(entryCode: String): ClientLayoutEntryConfig? {
        return game_library?.get(entryCode)
    }

    companion object {
        const val ENTRY_GAME_LIBRARY_TAB = "game_library_tab"
    }
}
