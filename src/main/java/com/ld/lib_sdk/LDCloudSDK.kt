/*
 * Holds one process-wide set of cloud SDK settings, created lazily by getInstance. The chainable
 * setters write to that shared instance and return it, so calls can be strung together. init
 * passes the application, log directory and level on to ClientAPI.
 */
package com.ld.lib_sdk

import android.app.Application
import com.ld.cloudsdk.ClientAPI
import com.ld.cloudsdk.entity.ClientType
import com.ld.cloudsdk.entity.SdkLogLevel
import com.ld.cloudsdk.entity.TransportType
import com.ld.lib_sdk.listener.LdCloudLogger
import kotlin.jvm.JvmStatic

class LDCloudSDK private constructor() {

    var appkey: String = ""
        private set
    var token: String? = null
        private set
    var uid: String = ""
        private set
    var isOversea: Boolean = false
        private set
    var clientType: Int = ClientType.KAndroid.value
        private set
    var isJsonToken: Boolean? = false
    var defaultTransferType: TransportType = TransportType.Default
    var ldCloudLogger: LdCloudLogger? = null
        private set

    /**
     * A null argument is ignored and the previous uid is kept, and setAppKey and setOversea behave
     * the same way.
     */
    fun setUid(uid: String?): LDCloudSDK {
        uid?.let { INSTANCE.uid = it }
        return INSTANCE
    }


    fun setAppKey(appkey: String?): LDCloudSDK {
        appkey?.let { INSTANCE.appkey = it }
        return INSTANCE
    }

    fun setOversea(isOversea: Boolean?): LDCloudSDK {
        isOversea?.let { INSTANCE.isOversea = it }
        return INSTANCE
    }

    fun setClientType(clientType: Int): LDCloudSDK {
        INSTANCE.clientType = clientType
        return INSTANCE
    }

    /**
     * Unlike the guarded setters, this stores a null argument as given.
     */
    fun isJsonToken(isJsonToken: Boolean?): LDCloudSDK {
        INSTANCE.isJsonToken = isJsonToken
        return INSTANCE
    }

    fun setDefaultTransportType(defaultTransferType: TransportType):LDCloudSDK {
        this.defaultTransferType = defaultTransferType
        return INSTANCE
    }

    /**
     * A null token is stored, clearing any previous one.
     */
    fun setToken(token: String?): LDCloudSDK {
        INSTANCE.token = token
        return INSTANCE
    }

    fun setLdCloudLogger(ldCloudLogger: LdCloudLogger): LDCloudSDK {
        INSTANCE.ldCloudLogger = ldCloudLogger
        return INSTANCE
    }

    /**
     * Resets only uid to an empty string, and token keeps its current value.
     */
    fun clearUidToken() {
        uid = ""
    }

    fun init(application: Application, logDir:String, level: SdkLogLevel){
        ClientAPI.init(application, logDir, level)
    }


    companion object {
        /**
         * Volatile so that setters, which read INSTANCE outside the lock, see the assigned
         * instance.
         */
        @Volatile
        private lateinit var INSTANCE: LDCloudSDK

        /**
         * Synchronized so that concurrent first calls create a single instance, and later calls
         * return that same instance.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(): LDCloudSDK {
            if (!this::INSTANCE.isInitialized) {
                INSTANCE = LDCloudSDK()
            }
            return INSTANCE
        }
    }

}
