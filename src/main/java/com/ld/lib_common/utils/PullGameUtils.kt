/*
 * Stateless helpers that parse delimited strings of card types and package entries, check a card
 * type against the parsed list, and build the JSON install request and its channel label.
 */
package com.ld.lib_common.utils

import com.google.gson.JsonArray
import com.google.gson.JsonObject

object PullGameUtils {

    @JvmStatic
    fun parseCardTypes(cardTypes: String?): List<Int> {
        if (cardTypes.isNullOrBlank()) return emptyList()

        // Commas and pipes both act as separators; non-numbers are dropped and duplicates removed
        // in first-seen order, so "1, 2|x|2" gives [1, 2].
        return cardTypes.split(',', '|')
            .mapNotNull { type ->
                type.trim().toIntOrNull()
            }
            .distinct()
    }

    @JvmStatic
    fun findLaunchActivity(packages: String?, packageName: String?): String? {
        if (packages.isNullOrBlank() || packageName.isNullOrBlank()) return null

        // The first entry whose second-to-last part matches decides the result
        val info = packages.split(',')
            .map { pkg -> pkg.split('|') }
            .firstOrNull { parts -> parts.size > 1 && parts[parts.size - 2] == packageName }
        // For "a|com.x|Main,com.y|Other" and com.y the result is "Other"; a blank last part yields
        // null.
        return info?.lastOrNull()?.takeIf { it.isNotBlank() }
    }

    @JvmStatic
    fun matchesCardType(cardType: Int, allowedCardTypes: List<Int>): Boolean {
        // An empty allowed list accepts every card type.
        return allowedCardTypes.isEmpty() || cardType in allowedCardTypes
    }

    @JvmStatic
    fun buildInstallRequest(
        deviceId: Int,
        gameId: Int,
        installChannel: String?,
        installSubChannel: String?,
        launch: Int
    ): JsonObject = JsonObject().apply {
        add("deviceIds", JsonArray().apply { add(deviceId) })
        addProperty("appId", gameId)
        addProperty("installChannel", installChannel)
        addProperty("installSubChannel", installSubChannel)
        addProperty("launch", launch)
    }

    @JvmStatic
    fun buildInstallChannel(installChannel: String?, installSubChannel: String?): String {
        // Both parts must be non-blank, otherwise an empty label is returned; " a " and "b" give
        // "a-b".
        if (installChannel.isNullOrBlank() || installSubChannel.isNullOrBlank()) return ""
        return "${installChannel.trim()}-${installSubChannel.trim()}"
    }
}
