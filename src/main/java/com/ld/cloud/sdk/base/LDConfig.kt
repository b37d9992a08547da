/*
 * Holds network and SDK settings that LDConfig.Builder gathers through chained setters and that
 * build() copies into the config's fields. Most values are fixed once built, but userId and token
 * stay writable afterwards. Choosing a drive type also sets the base URL, so the order of
 * withLdDriveType and setCustomBaseUrl decides which URL survives. The Builder(LDConfig)
 * constructor lets a new builder start from an existing config's settings.
 */
package com.ld.cloud.sdk.base

import android.app.Application
import com.ld.cloud.sdk.base.base.LDDriveType
import com.ld.cloud.sdk.base.internal.LdCloudSdkCallBack
import com.ld.cloud.sdk.base.net.LDApi
import okhttp3.Interceptor

open class LDConfig internal constructor(builder: Builder) {
    @get:JvmName("baseUrl") val baseUrl: String?
    @get:JvmName("connectTimeout") val connectTimeout: Int
    @get:JvmName("succeedCode") val succeedCode: Int
    @get:JvmName("tokenInvalidCode") val tokenInvalidCode: Int
    @get:JvmName("interceptors") val interceptors: List<Interceptor>
    @get:JvmName("ldDriveType") val ldDriveType: LDDriveType
    @get:JvmName("ldCloudSdkCallback") val ldCloudSdkCallback: LdCloudSdkCallBack?
    @get:JvmName("faceBookUrl") val faceBookUrl: String?
    @get:JvmName("notificationIcon") val notificationIcon: Int?

    var userId: String? = null
    /**
     * token and userId are plain vars, so they can change after build() without making a new
     * config.
     */
    var token: String? = null

    init {
        baseUrl = builder.baseUrl
        userId = builder.userId
        token = builder.token
        connectTimeout = builder.connectTimeout
        succeedCode = builder.succeedCode
        tokenInvalidCode = builder.tokenInvalidCode
        // Assigns the builder's own list rather than a copy, so interceptors added to that builder
        // after build() also show up here.
        interceptors = builder.interceptors
        ldDriveType = builder.ldDriveType
        ldCloudSdkCallback = builder.ldCloudSdkCallback
        faceBookUrl = builder.faceBookUrl
        notificationIcon = builder.notificationIcon
    }

    /**
     * Yields a config with all Builder defaults: null base URL, success code 0 and token-invalid
     * code -3.
     */
    constructor(application: Application) : this(Builder())

    class Builder() {
        internal var baseUrl: String? = null
        internal var userId: String? = null
        internal var token: String? = null
        internal var faceBookUrl: String? = null
        internal var notificationIcon: Int? = null
        internal var connectTimeout = LDApi.DEFAULT_CONNECT_TIME_OUT
        internal var succeedCode = 0
        internal var tokenInvalidCode = -3
        internal val interceptors: MutableList<Interceptor> = mutableListOf()
        internal var ldDriveType: LDDriveType = LDDriveType.LD_YUN_APP
        internal var ldCloudSdkCallback: LdCloudSdkCallBack? = null

        // Copies the base URL, timeout, both codes, interceptors, drive type and callback. userId,
        // token, Facebook URL and notification icon start at their defaults.
        internal constructor(netConfig: LDConfig) : this() {
            baseUrl = netConfig.baseUrl
            connectTimeout = netConfig.connectTimeout
            succeedCode = netConfig.succeedCode
            tokenInvalidCode = netConfig.tokenInvalidCode
            interceptors.addAll(netConfig.interceptors)
            ldDriveType = netConfig.ldDriveType
            ldCloudSdkCallback = netConfig.ldCloudSdkCallback
        }

        private fun withBaseUrl(baseUrl: String?) = apply {
            this.baseUrl = baseUrl
        }

        // Maps each drive type to its base URL and overwrites whatever URL was set before.
        private fun applyDriveType(ldDriveType: LDDriveType): Builder {
            baseUrl = when (ldDriveType) {
                LDDriveType.LD_YUN_APP -> "https://app-host.example/"

                // LDApi.LD_XD_CLOUD_BASE_URL is read when withLdDriveType is called, not when build() runs.
                LDDriveType.LD_XD_CLOUD -> LDApi.LD_XD_CLOUD_BASE_URL

                LDDriveType.LD_CLOUD -> "https://service-host.example/"
            }
            return this
        }

        // If withLdDriveType is called after this, its mapped URL replaces the custom one, so call
        // this last to keep it.
        fun setCustomBaseUrl(url: String) = apply {
            this.baseUrl = url
        }

        fun withUserId(userId: String?) = apply {
            this.userId = userId
        }

        fun withToken(token: String?) = apply {
            this.token = token
        }

        fun withConnectTimeout(connectTimeout: Int) = apply {
            this.connectTimeout = connectTimeout
        }

        fun withTokenInvalidCode(tokenInvalidCode: Int) = apply {
            this.tokenInvalidCode = tokenInvalidCode
        }

        fun withLdCloudSdkCallback(ldCloudSdkCallback: LdCloudSdkCallBack) = apply {
            this.ldCloudSdkCallback = ldCloudSdkCallback
        }

        fun withSucceedCode(succeedCode: Int) = apply {
            this.succeedCode = succeedCode
        }

        // Sets both the drive type and the base URL. For example, withLdDriveType(LD_CLOUD) then
        // setCustomBaseUrl(u) builds with u, while the reverse order builds with the LD_CLOUD URL.
        fun withLdDriveType(ldDriveType: LDDriveType) = apply {
            this.ldDriveType = ldDriveType
            applyDriveType(ldDriveType)
        }

        fun addInterceptor(interceptor: Interceptor) = apply {
            this.interceptors.add(interceptor)
        }

        fun withFaceBookUrl(faceBookUrl: String) = apply {
            this.faceBookUrl = faceBookUrl
        }

        fun withNotificationIcon(notificationIcon: Int) = apply {
            this.notificationIcon = notificationIcon
        }

        fun build(): LDConfig {
            return LDConfig(this)
        }
    }
}
