/*
 * Chooses the base URL for a Retrofit service interface from the interface's simple class name.
 * SearchApiService and GameModelApiService resolve to GAME_SERVICE_URL, and every other name
 * resolves to BASE_NEW_URL. Two private readers fetch saved test hosts from the "debug_host"
 * preference store, using those constants as fallbacks.
 */
package com.ld.phonestore.network.retrofit

import com.ld.commonlib.utils.LibApplicationUtils
import com.ld.commonlib.utils.SPUtils

/**
 * 描    述：单例管理全局的serviceUrl
 */
object GameHostAdapter {
    /**
     * 新api 地址
     */
    const val BASE_NEW_URL = "https://service.example/"
    /**
     * 新的游戏API
     */
    const val GAME_SERVICE_URL = "https://games.example/"

    /**
     * 根据service信息获取基础的url
     */
    fun <T> getBaseUrl(service: Class<T>): String {
        // Matching uses simpleName only. Renaming an interface silently moves it to the default
        // host, and same-named classes in different packages map alike.
        val baseUrl = when (service.simpleName) {
            "SearchApiService",
            "GameModelApiService" -> {
                getDefaultGameNewServiceHost()
            }
            "MainGameApiService" -> {
                // This branch returns the same host as the else branch.
                getDefaultNewServiceHost()
            }
            else -> {
                getDefaultNewServiceHost()
            }
        }
        return baseUrl
    }

    /**
     * 拿到正式配置的根host地址
     */
    fun getDefaultNewServiceHost(): String {
        return BASE_NEW_URL
    }

    /**
     * 获取默认的游戏根host地址
     */
    private fun getDefaultGameNewServiceHost(): String {
        return GAME_SERVICE_URL
    }

    /**
     * 获取SP中保存的测试根host地址
     */
    private fun getSavedDefaultNewServiceHost(): String {
        // If no value is saved, BASE_NEW_URL is returned. The as String cast throws
        // ClassCastException if the stored value is not a String.
        return SPUtils.get(
            LibApplicationUtils.globalApplication, "debug_host", "key_defaultNewServiceHost",
            BASE_NEW_URL
        ) as String
    }

    /**
     * 获取SP中保存的测试的游戏根host地址
     */
    private fun getSavedGameNewServiceHost(): String {
        // This works like the reader above but for "key_gameNewServiceHost", falling back to
        // GAME_SERVICE_URL.
        return SPUtils.get(
            LibApplicationUtils.globalApplication, "debug_host", "key_gameNewServiceHost",
            GAME_SERVICE_URL
        ) as String
    }

}
