/*
 * Holds network settings (base URL, timeout, response codes, token-invalid handler, interceptors
 * and DNS). They are filled in through a chained Builder and fixed into a NetConfig by build().
 * Builder(netConfig) copies an existing config back into a builder, so a variant is made by
 * copying, changing some fields and building again.
 */
package netconfig

import okhttp3.Dns
import okhttp3.Interceptor


open class NetConfig(builder: Builder){
    val baseUrl: String? = builder.baseUrl
    val tokenInvalidCode: Int = builder.tokenInvalidCode
    val connectTimeout: Int = builder.connectTimeout
    /**
     * toList() takes a snapshot, so interceptors added to the builder after build() do not reach
     * this config.
     */
    val interceptors: List<Interceptor> = builder.interceptors.toList()
    val succeedCode: Int = builder.succeedCode
    val exceptionCode: Int = builder.exceptionCode
    val tokenInvalidAction: (() -> Unit)? = builder.tokenInvalidAction
    /**
     * Unlike the other fields this is a var, so dns can still be replaced after the config is
     * built.
     */
    var dns = builder.dns

    /**
     * Uses every Builder default: tokenInvalidCode -100, succeedCode and exceptionCode 0,
     * connectTimeout 30, and no base URL, action, interceptors or DNS.
     */
    constructor() : this(Builder())

    class Builder() {
        var baseUrl: String? = null
        var tokenInvalidCode: Int = -100
        var tokenInvalidAction: (() -> Unit)? = null
        var succeedCode: Int = 0
        var exceptionCode: Int = 0
        var connectTimeout: Int = 30
        val interceptors = mutableListOf<Interceptor>()
        var dns: Dns? = null


        fun tokenInvalidCode(tokenInvalidCode: Int) = apply { this.tokenInvalidCode = tokenInvalidCode }
        fun tokenInvalidAction(tokenInvalidAction: (() -> Unit)?) = apply { this.tokenInvalidAction = tokenInvalidAction }
        fun baseUrl(baseUrl: String) = apply { this.baseUrl = baseUrl }
        fun connectTimeout(connectTimeout: Int) = apply { this.connectTimeout = connectTimeout }
        fun addInterceptor(interceptor: Interceptor) = apply { this.interceptors.add(interceptor) }
        fun exceptionCode(exceptionCode: Int) = apply { this.exceptionCode = exceptionCode }
        fun succeedCode(succeedCode: Int) = apply { this.succeedCode = succeedCode }
        fun dns(dns: Dns?) = apply { this.dns = dns }

        constructor(netConfig: NetConfig) : this() {
            this.baseUrl = netConfig.baseUrl
            this.connectTimeout = netConfig.connectTimeout
            this.exceptionCode = netConfig.exceptionCode
            // Appends to this builder's own empty list, so adding interceptors here leaves
            // netConfig unchanged.
            this.interceptors.addAll(netConfig.interceptors)
            this.tokenInvalidCode = netConfig.tokenInvalidCode
            this.succeedCode = netConfig.succeedCode
            this.tokenInvalidAction = netConfig.tokenInvalidAction
            this.dns = netConfig.dns
        }

        fun build(): NetConfig {
            return NetConfig(this)
        }
    }
}
