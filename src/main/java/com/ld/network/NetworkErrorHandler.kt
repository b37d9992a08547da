package com.ld.network

import android.app.Application
import android.content.Context
import netconfig.NetConfig
import network.NetApi

/**
 * The network configuration of the process (base URL, success / token-invalid / exception codes,
 * interceptors, DNS) and the action run when the backend says the token is invalid. Set once by
 * com.ld.lib_common.network.NetworkInitHelper at start: `NetworkErrorHandler.holder.init(app, config)`.
 */
class NetworkErrorHandler private constructor() {

    var application: Application? = null
        private set

    @get:JvmName("netConfig")
    var config: NetConfig? = null
        private set

    /** Run when an answer carries the token-invalid code. */
    val tokenInvalidAction: (() -> Unit)?
        get() = config?.tokenInvalidAction

    fun init(application: Application, config: NetConfig) {
        this.application = application
        this.config = config
        NetApi.reset()
    }

    /** The code given to requests that got no answer. */
    fun getErrorCode(): Int = config?.exceptionCode ?: HttpErrorCodes.EXCEPTION

    /** Java access as `NetworkErrorHandler.errorHandlerHolder.getErrorHandler()`. */
    class Holder internal constructor() {
        fun getErrorHandler(): NetworkErrorHandler? = if (holder.config != null) holder else null
    }

    private object HttpErrorCodes {
        const val EXCEPTION = -3
    }

    companion object {
        @JvmField
        val holder = NetworkErrorHandler()

        @JvmField
        val errorHandlerHolder = Holder()

        /** The handler once initialised, else null. */
        @JvmStatic
        val instance: NetworkErrorHandler?
            get() = errorHandlerHolder.getErrorHandler()

        @JvmStatic
        val context: Context?
            get() = holder.application

        @JvmStatic
        fun getConfig(): NetConfig? = holder.config

        /** The code given to requests that got no answer. */
        @JvmStatic
        fun exceptionCode(): Int = holder.getErrorCode()
    }
}
