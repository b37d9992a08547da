/*
 * Starts every third-party and in-house SDK the app needs at launch through one entry point,
 * initSdk, which calls the initializers in a fixed order. The steps share state:
 * BaseApplication.model is set early and read later by the log name and by Bugly, and
 * UserManager's current user id and name are read by several of them. Most storage locations come
 * from StorageUtils.getExternalStoragePath. A synchronized counter gives each JPush alias or tag
 * request its own sequence number. initLDCloudSDK is public but is not called from initSdk.
 */
package com.ld.lib_common.utils

import android.app.Application
import android.content.Context
import android.os.Build
import android.text.TextUtils
import cn.jpush.android.api.JPushInterface
import com.blankj.utilcode.util.DeviceUtils
import com.ld.cloudsdk.entity.ClientType
import com.ld.cloudsdk.entity.SdkLogLevel
import com.ld.game.utils.ApplicationUtils
import com.ld.lib_base.application.BaseApplication
import com.ld.lib_base.utils.ChannelUtils2
import com.ld.lib_base.utils.LogUtils
import com.ld.lib_common.network.NetworkInitHelper
import com.ld.lib_common.net.HeaderInterceptor
import com.ld.lib_common.net.OkHttpDownloadConnection
import com.ld.lib_sdk.LDCloudSDK
import com.ld.lib_sdk.bean.LdCloudLogLevel
import com.ld.lib_sdk.listener.LdCloudLogger
import com.ld.sdk.account.api.AccountMgr
import com.ld.sdk.common.http.CustomDns
import com.liulishuo.filedownloader.FileDownloader
import com.meituan.android.walle.WalleChannelReader
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mars.xlog.Log
import com.tencent.mars.xlog.Xlog
import app.account.UserManager
import app.account.WxQqLoginUtils
import app.analytics.AnalyticsReporter
import compat.CompatSdk
import gamemodel.GameModelImpl
import app.helper.TinkerPatchHelper
import lifecycle.AppLifecycleManager
import app.route.ARouterInitHelper
import app.image2.UnicornUtil
import okhttp3.OkHttpClient
import java.io.File

object SdkManageUtils {
    /**
     * Starts at 0 and changes only through nextJPushSequence, so each alias or tag request sent
     * from here carries a different number.
     */
    private var jPushSequence = 0

    @JvmStatic
    fun initSdk(application: Application) {
        StrictModeUtils.init()
        ARouterInitHelper.init(application)
        // Set before initXLog and initBugly, because getLogName and the Bugly setup both read it.
        BaseApplication.model = DeviceUtils.getModel()
        /**
         * Initialize network
         */
        NetworkInitHelper.init(application, HeaderInterceptor())
        AppLifecycleManager.init(application)

        // The log file prefix is built from whatever user name or id UserManager holds at this
        // moment; with no user yet, the name part is left out.
        initXLog(application)

        initCacheQueryPath(application)

        /** Login related initialization */
        initAccountSdk(application)

        //Initialize Jiguang push
        initJPush()

        //Initialize Bugly
        initBugly(application, BaseApplication.model)

        //Initialize download service
        initDownLoader(application)

        //Initialize game library-related SDK
        initGameLibrary(application)

        TinkerPatchHelper.getInstance().init(application)

        // The literal version here matches the ones in getLogName and initLdAnalytics, so keep all
        // three in step.
        CompatSdk.getInstance()
            .enableCompatibilityCheck(true)
            .setPackageName(application.packageName)
            .setSdkVersion("4.0.10")
            .setLogger { tag, msg -> LogUtils.error(tag, msg) }
            .init()

        initLdAnalytics(application)

        UnicornUtil.init(application)
    }

    /**
     * Initialize file cache directory
     */
    private fun initCacheQueryPath(application: Application) {
        // The base path and folder name are joined without a separator, and a trailing separator
        // is added; with base "/x/" the result is "/x/ld_file_cache/".
        val path: String =
            StorageUtils.getExternalStoragePath(application, null) + "ld_file_cache" + File.separator
        LogUtils.error("CacheQuery path = $path")
        val file = File(path)
        if (!file.exists()) {
            // mkdirs also creates missing parents; CacheDirUtils gets the File whether it already
            // existed or not.
            file.mkdirs()
        }
        CacheDirUtils.setDir(file)
    }

    fun initLDCloudSDK(application: Application) {
        // The uid and token are read when this runs, so the values sent depend on the login state
        // at that time; the client type is picked from BaseApplication.isEmulator.
        LDCloudSDK.getInstance()
            .setAppKey("YOUR_LD_CLOUD_APP_KEY")
            .setUid(UserManager.getInstance().getUserId())
            .setToken(UserManager.getInstance().getToken())
            .isJsonToken(true).setClientType(if (BaseApplication.isEmulator) ClientType.kSimulator.value else ClientType.KAndroid.value)
            .setLdCloudLogger(object : LdCloudLogger {
                override fun onLog(level: LdCloudLogLevel, tag: String, message: String) {
                    // Every SDK log line is forwarded unchanged to LogUtils with its level and
                    // tag.
                    LogUtils.log(level, tag, message)
                }
            }).init(application, getLdCloudSDKPath(application), SdkLogLevel.kDebug)
    }

    fun getLdCloudSDKPath(application: Application): String {
        // No separator is added, and this folder differs from getXLogPath's "ld/log".
        return StorageUtils.getExternalStoragePath(application, null) + "log"
    }

    /**
     * Initialize download
     *
     * @param application
     */
    private fun initDownLoader(application: Application) {
        val builder = OkHttpClient.Builder()
        val dns = CustomDns.getDefault(AccountMgr.getInstance().context)
        builder.dns(dns)
        // The builder carrying CustomDns is wrapped in the download connection creator, so
        // FileDownloader connections resolve hosts through that DNS.
        FileDownloader.setupOnApplicationOnCreate(application).connectionCreator(
            OkHttpDownloadConnection.Creator(builder)
        )
        FileDownloader.setup(application)
    }

    /**
     * Initialize game library
     *
     * @param application
     */
    private fun initGameLibrary(application: Application) {
        // Only SecurityException and IllegalStateException from ApplicationUtils.init are handled;
        // any other exception propagates out of initSdk.
        initGameLibrary({
            ApplicationUtils.init(application, GameModelImpl())
        }, { exception ->
            val processName = runCatching { com.blankj.utilcode.util.ProcessUtils.getCurrentProcessName() }.getOrDefault("unknown")
            val serviceConnected = runCatching { FileDownloader.getImpl().isServiceConnected }
                .getOrDefault(false)
            LogUtils.error(
                "SdkManageUtils",
                "游戏库下载服务初始化失败; process=$processName; sdkInt=${Build.VERSION.SDK_INT}; " +
                    "serviceConnected=$serviceConnected; exception=${exception.javaClass.simpleName}; " +
                    "message=${exception.message}",
            )
            // If reporting to Bugly throws, that failure is logged instead of being thrown from
            // the handler.
            runCatching {
                CrashReport.postCatchedException(exception)
            }.exceptionOrNull()?.let { reportException ->
                LogUtils.error(
                    "SdkManageUtils",
                    "上报游戏库下载服务初始化异常失败: ${reportException.message}",
                )
            }
        })
    }

    /**
     * Runs [initializer] and passes security and illegal state failures to [onFailure]
     */
    private fun initGameLibrary(
        initializer: () -> Unit,
        onFailure: (RuntimeException) -> Unit,
    ) {
        // Passes the caught exception to onFailure and swallows it; initializer runs exactly once.
        try {
            initializer()
        } catch (exception: SecurityException) {
            onFailure(exception)
        } catch (exception: IllegalStateException) {
            onFailure(exception)
        }
    }

    /**
     * Initialize Bug 监控
     *
     * @param application
     */
    fun initBugly(application: Application, model: String?) {
        // Bugly is set up only for this package name; every other package returns before any crash
        // reporting is configured.
        if ("com.ld.xdcloudphone" != application.packageName) {
            return
        }
        // Setting ld.bugly=off (start.sh and the test JVMs set it): no crash report leaves this machine.
        if (System.getProperty("ld.bugly") == "off") return
        try {
            val channelMarket = WalleChannelReader.getChannel(application)
            CrashReport.setAppChannel(application, channelMarket)
            CrashReport.initCrashReport(application, getBuglyAppID(), false)
            // When both a user name and a user id exist, the next block replaces this id; for name
            // "a" and id "7" the final user id is "a-7".
            UserManager.getInstance().getUserId()?.let {
                CrashReport.setUserId(it)
            }
            UserManager.getInstance().getUserName()?.let { userName ->
                UserManager.getInstance().getUserId()?.let { userId ->
                    CrashReport.setUserId(userName + "-" + userId)
                }
            }
            // The parameter is only checked for emptiness; the value sent is read again from
            // DeviceUtils.
            if (!TextUtils.isEmpty(model)) {
                CrashReport.setDeviceModel(
                    application, DeviceUtils.getModel()
                )
            }
        } catch (e: Throwable) {
            // Any Throwable is caught here, so a Bugly failure never stops the rest of initSdk.
            e.printStackTrace()
        }
    }

    private fun getBuglyAppID(): String = "YOUR_BUGLY_APP_ID"

    /**
     * Login related initializations
     *
     * @param application
     */
    private fun initAccountSdk(application: Application) {
        WxQqLoginUtils.initSdk(application, null)
    }

    /**
     * Jiguang push
     */
    private fun initJPush() {
        JPushInterface.setDebugMode(false)
        // Uses BaseApplication.application rather than an Application argument.
        JPushInterface.init(BaseApplication.application)
        // Registers the alias and tag at startup if a user id is already known; otherwise the next
        // call is a no-op.
        updateJPushAliasAndTags(BaseApplication.application, UserManager.getInstance().getUserId())
    }

    @JvmStatic
    fun updateJPushAliasAndTags(context: Context?, uid: String?) {
        // A null context or a null or empty uid sends nothing and uses no sequence numbers.
        if (context == null || uid.isNullOrEmpty()) return
        val tags = HashSet<String>()
        tags.add(uid)
        // Both the alias and the single tag are the uid; with the counter at 0 the alias request
        // uses 0 and the tags request uses 1.
        JPushInterface.setAlias(context, nextJPushSequence(), uid)
        JPushInterface.setTags(context, nextJPushSequence(), tags)
        LogUtils.debug("JIGUANG-JPush", "JPush registrationId: ${JPushInterface.getRegistrationID(context)}")
    }

    @JvmStatic
    fun clearJPushAliasAndTags(context: Context?) {
        if (context == null) return
        // Clearing also uses two numbers, one for the alias and one for the tags.
        JPushInterface.deleteAlias(context, nextJPushSequence())
        JPushInterface.cleanTags(context, nextJPushSequence())
    }

    /**
     * Synchronized so concurrent callers never get the same number; the post-increment returns the
     * old value and then advances it.
     */
    @Synchronized
    private fun nextJPushSequence(): Int = jPushSequence++

    /**
     * Log collection
     * @param application
     */
    private fun initXLog(application: Application) {
        // Both native libraries are loaded before Xlog is created and used below.
        System.loadLibrary("c++_shared")
        System.loadLibrary("marsxlog")

        val basePath = StorageUtils.getExternalStoragePath(application, null)
        val logPath = getXLogPath(application)
        // Cache and final log folders are kept apart: the cache sits under files/xlog/ and the
        // logs under getXLogPath.
        val cachePath = basePath + "files/xlog/"

        val pre: String = getLogName()
        val xlog = Xlog()
        val logInstance = xlog.getXlogInstance(pre)

        // Xlog is installed as the Log implementation before the appender opens, and console
        // output is turned off for this instance.
        Log.setLogImp(xlog)
        xlog.setConsoleLogOpen(logInstance, false)
        Log.appenderOpen(0, 0, cachePath, logPath, pre, 0)
    }

    /** The folder initXLog writes the day's log files to (MainViewModel.uploadLog uploads today's). */
    fun getXLogPath(context: Context): String = StorageUtils.getExternalStoragePath(context, null) + "ld/log"

    /**
     * Get log name
     * Built as name_v<version>_model, where name is the user name (or the user id if the user name is null);
     * an empty name or model is left out together with its separator
     */
    @JvmStatic
    fun getLogName(): String {
        // Falls back to the user id only when the user name is null; an empty name does not fall
        // back.
        var name = UserManager.getInstance().getUserName()
        if (name == null) {
            name = UserManager.getInstance().getUserId()
        }
        val sb = StringBuilder()
        // With name "bob" and model "M1" the result is "bob_v4.0.10_M1"; with neither it is
        // "v4.0.10".
        if (!name.isNullOrEmpty()) {
            sb.append(name)
            sb.append("_")
        }
        sb.append("v")
        sb.append("4.0.10")
        val model = BaseApplication.model
        if (!model.isNullOrEmpty()) {
            sb.append("_")
            sb.append(model)
        }
        return sb.toString()
    }

    /**
     * Initialize LDAnalytics
     * @param application
     */
    private fun initLdAnalytics(application: Application) {
        // Reporting is disabled here; the + "" turns a null device id or OS version into the text
        // "null".
        AnalyticsReporter.getInstance().setDebug(false)
                .setChannel(WalleChannelReader.getChannel(application))
                .setDeviceId(ChannelUtils2.getAndroidId() + "")
                .setOsVersion(ChannelUtils2.getOSVersion() + "")
                .setUserId(UserManager.getInstance().getUserId())
                .setModel("4.0.10")
                .setReportEnabled(false)
                .init(application)
    }
}
