package com.ld.lib_base.application

import android.app.Application
import android.content.Context
import android.content.res.Resources
import com.ld.lib_common.utils.SdkManageUtils
import storage.MmkvStore

/**
 * The Application of the program. Holds the process-wide instance and the values the screens
 * share (device counts, customer-service config, stream scale/quality). onCreate runs the init
 * chain, com.ld.lib_common.utils.SdkManageUtils.initSdk.
 */
open class BaseApplication : Application() {

    /** The application itself; Java callers read getInstance().getApplication(). */
    val application: Application
        get() = this

    /**
     * Resources for a view whose own resources may be replaced (AutoSize); falls back to the
     * application resources when none are given.
     */
    fun getResources(resources: Resources?): Resources = resources ?: this.resources

    override fun onCreate() {
        super.onCreate()
        sInst = this
        // utilcode's own init provider is in its AAR manifest, which is not merged: init it here,
        // on the main thread, before any request thread touches it.
        com.blankj.utilcode.util.Utils.init(this)
        MmkvStore.initMmkv(this)
        SdkManageUtils.initSdk(this)
    }

    companion object {
        private var sInst: BaseApplication? = null

        /** Number of cloud phones in the current list (all groups). */
        @JvmField
        var totalPhoneNumber: Int = 0

        /** Number of own (not expired) cloud phones. */
        @JvmField
        var totalOwnPhoneNumber: Int = 0

        @JvmField
        var isEmulator: Boolean = false

        @JvmField
        var model: String? = null

        @JvmField
        var isCheckUpdate: Boolean = false

        @JvmField
        var big_customer_min_price: String = ""

        @JvmField
        var XD_QQ_GROUP: String = ""

        @JvmField
        var skip_safety_verify: Boolean = false

        /**
         * The customer-service (Qiyu) app key the start configures the chat with, until a remote
         * config gives another (MainViewModel keeps this working default on a blank one). The
         * product's own key is not in the tree: a placeholder, which the Qiyu stand-in takes.
         */
        @JvmField
        var qiyu_app_key: String = "qiyu-app-key.example"

        @JvmField
        var qiyu_group_id: Long = 0L

        @JvmField
        var qiyu_robot_id: Long = 0L

        @JvmField
        var qiyu_template_id: Long = 0L

        @JvmField
        var qiyu_robot_first: Boolean = false

        /** Reboot time of each device (device id -> millis), kept while the process lives. */
        @JvmField
        val rebootTimeCacheMap: MutableMap<String, Long> = HashMap()

        /** Preview capture scale and quality levels (the device cards' previews start at 50 and 50, PhoneListAdapter3). */
        @JvmField
        var curScale: Int = 50

        @JvmField
        var curQuality: Int = 50

        /** The running application; throws before onCreate. */
        @JvmStatic
        fun getInstance(): BaseApplication =
            sInst ?: throw IllegalStateException("BaseApplication is not created yet")

        @get:JvmName("instanceValue")
        val instance: BaseApplication
            get() = getInstance()

        @JvmStatic
        fun instance(): BaseApplication = getInstance()

        @JvmStatic
        fun getsInst(): BaseApplication = getInstance()

        @JvmStatic
        fun getAppHelper(): BaseApplication = getInstance()

        /** Kotlin callers only: a static getApplication() would clash with the instance getter. */
        fun getApplication(): Application = getInstance()

        @get:JvmName("applicationValue")
        val application: Application
            get() = getInstance()

        @JvmStatic
        fun getContext(): Context = getInstance()

        @get:JvmName("contextValue")
        val context: Context
            get() = getInstance()

        @JvmStatic
        fun getAppContext(): Context = getInstance().applicationContext

        /** True once the Application has been created. */
        @JvmStatic
        fun isCreated(): Boolean = sInst != null
    }
}
