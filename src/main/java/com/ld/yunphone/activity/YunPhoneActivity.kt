/*
 * Runs one cloud-phone streaming session at a time. onCreate reads the stored settings and the
 * intent extras into YunPhoneViewModel, lays out the screen and calls connectDevice. connectDevice
 * registers a play param with DeviceController, attaches deviceNotifies and starts a
 * DeviceConnector. Its results are checked against the launch version before DeviceCreatedAction
 * or DeviceCreateFailedAction takes over. Stream and device events come in through streamNotifies
 * and deviceNotifies, are posted to the main handler and land on the on… methods. deviceSession,
 * launchVersion and retryCount are the state that a switch or a retry moves on, and releaseSession
 * undoes what connectDevice set up, both on destroy and before each switch.
 */
package com.ld.yunphone.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.ld.cloud.sdk.base.bean.CloudDiskDeviceInfo
import com.ld.yunphone.utils.CloudDiskHelper
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.ld.cloudsdk.Device
import com.ld.cloudsdk.callback.DeviceNotifies
import com.ld.cloudsdk.callback.StreamNotifies
import com.ld.cloudsdk.capture.CameraData
import com.ld.cloudsdk.capture.VirtualAudioRecorder
import com.ld.cloudsdk.capture.VirtualCamera
import com.ld.cloudsdk.entity.CameraStart
import com.ld.cloudsdk.entity.CameraStop
import com.ld.cloudsdk.entity.ClipData
import com.ld.cloudsdk.entity.FrameRateStatistic
import com.ld.cloudsdk.entity.FunctionKey
import com.ld.cloudsdk.entity.IMEStatus
import com.ld.cloudsdk.entity.KickOut
import com.ld.cloudsdk.entity.NetStatistic
import com.ld.cloudsdk.entity.RealPlayParam
import com.ld.cloudsdk.entity.RecordStart
import com.ld.cloudsdk.entity.RecordStop
import com.ld.cloudsdk.entity.Size
import com.ld.cloudsdk.entity.StreamVideoInfo
import com.ld.cloudsdk.entity.TransportType
import com.ld.cloudsdk.entity.VideoCodecType
import com.ld.lib_base.bean.DeviceTypeConfigBean
import com.ld.lib_base.bean.VideoQualityBean
import com.ld.lib_base.constants.AppConstants
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.ld.lib_base.utils.CloudPhoneAddressUtils
import com.ld.lib_base.utils.LogUtils
import com.ld.lib_common.bean.PhoneRsp
import com.ld.lib_common.ui.view.SelectDialog
import com.ld.lib_sdk.DeviceConnector
import com.ld.lib_sdk.bean.NotifyConstants
import com.ld.lib_sdk.bean.ServerPushMsg
import com.ld.lib_sdk.helper.DeviceController
import com.ld.lib_sdk.input.DeviceInputController
import com.ld.lib_sdk.listener.OnConnectDeviceFailure
import com.ld.lib_sdk.listener.OnConnectDeviceSuccess
import com.ld.lib_sdk.manager.DeviceListenerManager
import com.ld.lib_sdk.utils.TextCopyUtils
import com.ld.yunphone.R
import com.ld.yunphone.bean.VirtualKeyType
import com.ld.yunphone.databinding.ActYunPhoneBinding
import com.ld.yunphone.pop.ShakePopup
import com.ld.yunphone.pop.YunPhoneChangeDevicePopup
import com.ld.yunphone.pop.YunPhoneControlPopup
import com.ld.yunphone.utils.VirtualKeyOrderStore
import com.ld.yunphone.viewmodel.YunPhoneViewModel
import com.google.gson.Gson
import storage.MmkvStore

/**
 * 云手机串流页：连接一台云机，把画面渲染到 AVPlayerView，本地触摸/按键/文字/剪贴板发给云机，
 * 并处理画质、虚拟按键、方向、挤下线、长时间未操作、切换设备和页面内弹窗。
 *
 * SDK callbacks arrive on any thread; each is wrapped in a small action class and run on the UI
 * thread. A launch (connect + play of one device) has a version: switching device or retrying
 * starts a new version, and results of an older launch are dropped (isLaunchValid).
 */
class YunPhoneActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before anything else reads it. Only this class assigns it.
     */
    lateinit var binding: ActYunPhoneBinding
        private set

    /** What this screen streams and how: the device, its settings and the play's state. */
    val mViewModel: YunPhoneViewModel by lazy { ViewModelProvider(this)[YunPhoneViewModel::class.java] }


    /**
     * The device this screen streams: its id, the connected SDK device once ready, and the token
     * of the play registered for it (DeviceController.registerRealPlay).
     */
    class DeviceSession(val deviceId: Int) {
        /**
         * Null before a connected device is stored and again after a kick-out. sendKey,
         * restartRealPlay and onDeviceStarted return early while it is null.
         */
        var device: Device? = null
        /**
         * 0 until connectDevice registers the play. changeQuality replaces it, and releaseSession
         * unregisters the latest value.
         */
        var playToken: Long = 0L
    }

    /**
     * The app this launch opens in the cloud phone (welfareGameInfo extra), as
     * {"packageName": .., "channel": .., "version": ..}; empty strings when none was given.
     */
    class LaunchInfo(
        private val packageName: String?,
        private val channel: String?,
        private val version: String?
    ) {
        /**
         * Missing fields read as empty strings, so callers never get null.
         */
        fun getPackageName(): String = packageName ?: ""
        fun getChannel(): String = channel ?: ""
        fun getVersion(): String = version ?: ""
    }

    val logTag = "YunPhoneActivity"

    /**
     * Starts with id 0 and is replaced in readExtras and switchDevice. isLaunchValid compares
     * results against its deviceId.
     */
    var deviceSession = DeviceSession(0)
        private set

    /** The callback dialog built last (kick-out, idle, errors ...). */
    var dialog: SelectDialog? = null

    /** The callback dialog on screen. */
    private var shownDialog: SelectDialog? = null

    /**
     * True from onDeviceStarted until releaseSession or a kick-out. It decides whether a resume or
     * a quality change restarts the play.
     */
    var isPlayStarted = false
        private set
    /**
     * Set in onPause and cleared in onResume, so the play restarts only on a resume that follows a
     * pause, not on the first resume after create.
     */
    var isPaused = false
        private set

    /**
     * Each connectDevice increments it, and callbacks keep the value they started with. Example: a
     * switch while the first connect is still pending makes the version 2, so a late success of
     * connect 1 is dropped.
     */
    private var launchVersion = 0L

    /** The cloud phone's screen as the engine last reported it (onScreenChange). */
    private var screenSize: Size? = null
    /**
     * Connect retries used by the current device. It is reset on switch, so each device gets its
     * own MAX_CONNECT_RETRY.
     */
    private var retryCount = 0
    private var launchInfo = LaunchInfo(null, null, null)
    private var inputController: DeviceInputController? = null
    private var controlPopup: YunPhoneControlPopup? = null
    private var changeDevicePopup: YunPhoneChangeDevicePopup? = null
    /**
     * Main-looper handler for the posted engine callbacks. Its queue is cleared in onDestroy.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    companion object {
        private const val TAG = "YunPhoneActivity"

        /** Stream status the engine reports while it reconnects. */
        const val STATUS_RECONNECTING = 9001L

        /** Toast every fourth reconnect report only. */
        private const val RECONNECT_NOTICE_THRESHOLD = 3

        /** Milliseconds the idle warning counts down before the screen closes. */
        const val NO_OPERATION_EXIT_COUNTDOWN_MILLIS = 30_000L

        /** Connect failures retried before the screen gives up. */
        const val MAX_CONNECT_RETRY = 1

        // Fragment tag for every callback dialog shown through replaceShownDialog.
        private const val TAG_CALLBACK_DIALOG = "yun_phone_callback_dialog"

        /**
         * Opens the stream of one device; the arguments are the device card's fields (as
         * PhoneOperationHelper.launchDevice puts them).
         */
        @JvmStatic
        fun start(
            activity: Activity, phoneId: String?, deviceId: Int, ip: String?, accessPort: String?,
            deviceStatus: Int, ipVipType: Int, cardType: Int, note: String?, alias: String?
        ) {
            // readExtras reads these back under the same keys. groupId, useStatus, endTime and
            // welfareGameInfo are not set here, so they arrive as 0 or null.
            activity.startActivity(Intent(activity, YunPhoneActivity::class.java).apply {
                putExtra("phoneId", phoneId)
                putExtra("deviceId", deviceId)
                putExtra("publicIp", ip)
                putExtra("accessPort", accessPort)
                putExtra("deviceStatus", deviceStatus)
                putExtra("ipVipType", ipVipType)
                putExtra("cardType", cardType)
                putExtra("note", note)
                putExtra("alias", alias)
            })
        }

        // Exposes the last built callback dialog. setDialog only stores it and does not show it.
        @JvmStatic
        fun getDialog(activity: YunPhoneActivity): SelectDialog? = activity.dialog

        @JvmStatic
        fun setDialog(activity: YunPhoneActivity, dialog: SelectDialog?) {
            activity.dialog = dialog
        }

        /** Shows dialog in place of the callback dialog on screen. */
        @JvmStatic
        fun updateDialog(activity: YunPhoneActivity, dialog: SelectDialog?) {
            activity.replaceShownDialog(dialog)
        }

        /**
         * A result belongs to the current launch only while the screen is alive, shows the same
         * device and no newer launch (switch, retry) has started.
         */
        @JvmStatic
        fun isLaunchValid(activity: YunPhoneActivity, targetDeviceId: Int, launchVersion: Long): Boolean =
            !activity.isFinishing && !activity.isDestroyed &&
                activity.deviceSession.deviceId == targetDeviceId &&
                activity.launchVersion == launchVersion
    }

    fun getLaunchInfo(): LaunchInfo = launchInfo

    // ---------------------------------------------------------------- setup

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActYunPhoneBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    private fun initView() {
        // The display stays on for the whole streaming session.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Settings and extras must both be loaded before applySettings, which shows the device id
        // and the key bars, and before connectDevice, whose play param uses the quality, codec and
        // mute settings.
        readSettings()
        readExtras(intent)
        applySettings()
        applyVirtualKeyOrder()
        bindControls()
        connectDevice()
    }

    private fun readExtras(intent: Intent) {
        mViewModel.apply {
            mPhoneId = intent.getStringExtra("phoneId")
            // A missing deviceId extra gives 0, and the session is then built for device 0.
            deviceId = intent.getIntExtra("deviceId", 0)
            ip = intent.getStringExtra("publicIp")
            accessPort = intent.getStringExtra("accessPort")
            deviceStatus = intent.getIntExtra("deviceStatus", 0)
            cardType = intent.getIntExtra("cardType", 0)
            note = intent.getStringExtra("note")
            alias = intent.getStringExtra("alias")
            enterGroupId = intent.getIntExtra("groupId", 0)
            useStatus = intent.getIntExtra("useStatus", 0)
            endTime = intent.getStringExtra("endTime")
        }
        // A missing or malformed welfareGameInfo gives empty launch info instead of failing the
        // screen.
        launchInfo = parseLaunchInfo(intent.getStringExtra("welfareGameInfo"))
        // Replaces the placeholder id-0 session with the device taken from the extras.
        deviceSession = DeviceSession(mViewModel.deviceId)
    }

    private fun parseLaunchInfo(json: String?): LaunchInfo {
        if (json.isNullOrBlank()) return LaunchInfo(null, null, null)
        // runCatching turns a parse error or a non-object top level into the empty default. Gson
        // reads bare numbers in a Map as Double, so {"version": 3} gives "3.0", while "3" as a
        // string stays "3".
        return runCatching {
            @Suppress("UNCHECKED_CAST")
            val map = Gson().fromJson(json, Map::class.java) as Map<String, Any?>
            LaunchInfo(map["packageName"]?.toString(), map["channel"]?.toString(), map["version"]?.toString())
        }.getOrDefault(LaunchInfo(null, null, null))
    }

    private fun readSettings() {
        // Each setting takes the default given here when it was never stored. The screen size
        // defaults to 2, the proportional layout.
        val store = MmkvStore.getInstance()
        mViewModel.apply {
            playYunVoice = store.getBooleanOrDefault("play_yun_phone_voice", true)
            deviceScreenSize = store.getIntOrDefault("key_device_screen_size", 2)
            isUseFloatActionBtn = store.getBooleanOrDefault("is_use_float_action_btn", true)
            isShowDeviceId = store.getBooleanOrDefault("is_show_device_id", false)
            isShowBottomView = store.getBooleanOrDefault("is_show_virtual_key", true)
            isHideSystemBar = store.getBooleanOrDefault("is_hide_system_bar", true)
            isUsePhoneIme = store.getBooleanOrDefault("key_is_use_phone_ime", true)
            isLockYunPhoneOrientation = store.getBooleanOrDefault("is_lock_yunphone_orientation", false)
            isCompatibilityMode = store.getBooleanOrDefault("is_compatibility_mode", false)
        }
    }

    private fun applySettings() {
        binding.apply {
            bottomView.visibility = if (mViewModel.isShowBottomView) View.VISIBLE else View.GONE
            // The floating button replaces the right-hand bar; without it the bar is shown.
            manageBottom.visibility = if (mViewModel.isUseFloatActionBtn) View.VISIBLE else View.GONE
            // The right-hand bar starts hidden. onOrientationChange shows it in landscape when the
            // keys are enabled.
            manageRight.visibility = View.GONE
            deviceIdOverlay.visibility = if (mViewModel.isShowDeviceId) View.VISIBLE else View.GONE
            deviceIdOverlay.setDeviceId(mViewModel.deviceId.toString())
            // The loading overlay stays until onStreamReady or the first video frame hides it.
            loadingStatus.visibility = View.VISIBLE
            tip.text = getString(R.string.yun_phone_stream_connecting)
        }
        if (mViewModel.isHideSystemBar) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
        // Only real size changes re-fit the picture, not every layout pass. The fit is posted so
        // it runs after the new width and height are set.
        binding.contentRl.addOnLayoutChangeListener { _, l, t, r, b, ol, ot, or, ob ->
            if (r - l != or - ol || b - t != ob - ot) binding.contentRl.post { applyScreenSize() }
        }
    }

    /** Both key bars show their keys in the order saved in the settings (VirtualKeyOrderStore). */
    private fun applyVirtualKeyOrder() {
        // The same saved order drives both key bars.
        val order = VirtualKeyOrderStore.instance.read()
        binding.apply {
            arrangeKeys(bottomView, order.map {
                when (it) {
                    VirtualKeyType.SWITCH -> yunSwitch
                    VirtualKeyType.BACK -> back
                    VirtualKeyType.HOME -> home
                    VirtualKeyType.TASK -> menu
                    VirtualKeyType.EXIT -> yunExit
                }
            })
            arrangeKeys(rightView, order.map {
                when (it) {
                    VirtualKeyType.SWITCH -> rightYunSwitch
                    VirtualKeyType.BACK -> rightBack
                    VirtualKeyType.HOME -> rightHome
                    VirtualKeyType.TASK -> rightMenu
                    VirtualKeyType.EXIT -> rightYunExit
                }
            })
        }
    }

    /** Puts keys, in their order, into the places the bar's keys hold; its other views stay. */
    private fun arrangeKeys(bar: ViewGroup, keys: List<View>) {
        // Example: keys at indexes 4, 1 and 2 with order [home, back, task] give places [1, 2, 4],
        // so home goes to 1, back to 2 and task to 4. All keys are removed first and then re-added
        // in ascending place order, so each index is valid when it is used.
        val places = keys.map { bar.indexOfChild(it) }.sorted()
        keys.forEach { bar.removeView(it) }
        places.zip(keys).forEach { (place, key) -> bar.addView(key, place) }
    }

    /**
     * The screen size setting (key_device_screen_size): 1 lets the picture fill the content area,
     * 2 ("same as the phone") gives it the cloud phone's own proportions, centred.
     */
    fun applyScreenSize() {
        val content = binding.contentRl
        mViewModel.contentWidth = content.width
        mViewModel.contentHeight = content.height
        // The engine's reported screen size comes first. Before it arrives, the requested capture
        // size is used.
        val screen = screenSize ?: mViewModel.realPlayParam.capture_size
        val lp = binding.videoView.layoutParams
        // Filling the area is also the fallback when no usable size is known yet or the content
        // has not been laid out (width 0).
        if (mViewModel.deviceScreenSize == 1 || screen == null || screen.width <= 0 || screen.height <= 0 || content.width == 0) {
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT
        } else {
            // Example: a 1080x2400 content area and a 720x1280 screen give factors 1.5 and 1.875.
            // The smaller one, 1.5, wins, giving 1080x1920, which is centred.
            val scale = minOf(content.width / screen.width.toFloat(), content.height / screen.height.toFloat())
            lp.width = (screen.width * scale).toInt()
            lp.height = (screen.height * scale).toInt()
        }
        // Setting the params again makes the view lay itself out again.
        binding.videoView.layoutParams = lp
    }

    /** The cloud phone's screen changed (connected, turned): the picture takes its proportions. */
    fun onScreenChange(screen: Size) {
        screenSize = screen
        applyScreenSize()
    }

    private fun bindControls() {
        binding.apply {
            // Virtual keys (portrait bottom bar and landscape right bar)
            back.setOnClickListener { sendKey(FunctionKey.kBack) }
            rightBack.setOnClickListener { sendKey(FunctionKey.kBack) }
            home.setOnClickListener { sendKey(FunctionKey.kHome) }
            rightHome.setOnClickListener { sendKey(FunctionKey.kHome) }
            menu.setOnClickListener { sendKey(FunctionKey.kTask) }
            rightMenu.setOnClickListener { sendKey(FunctionKey.kTask) }
            yunSwitch.setOnClickListener { showChangeDevicePopup() }
            rightYunSwitch.setOnClickListener { showChangeDevicePopup() }
            yunShowFloat.setOnClickListener { showControlPopup() }
            rightYunShowFloat.setOnClickListener { showControlPopup() }
            yunExit.setOnClickListener { confirmExit() }
            rightYunExit.setOnClickListener { confirmExit() }
            manageBottom.setOnClickListener(com.ld.yunphone.view.DragFloatActionButton.OnDragClickListener { showControlPopup() })
        }
    }

    // ---------------------------------------------------------------- connect and play

    private fun connectDevice() {
        val targetDeviceId = deviceSession.deviceId
        // The device id and the incremented version are captured before any async work. The
        // callbacks below compare against these, not against the current fields.
        val version = ++launchVersion
        val deviceId = targetDeviceId.toString()
        // The token kept here is what restartRealPlay starts and releaseSession unregisters.
        deviceSession.playToken = DeviceController.registerRealPlay(deviceId, buildRealPlayParam())
        // Device events for this id reach deviceNotifies from here on. releaseSession and
        // retryCreateDevice remove the listener again.
        DeviceListenerManager.addListener(deviceId, deviceNotifies)
        LogUtils.info(logTag, "connect device: $deviceId, launch $version")
        val connector = DeviceConnector()
            .setDeviceId(deviceId)
            .setSuccessListener(object : OnConnectDeviceSuccess {
                override fun onSuccess(device: Device) {
                    // The connector may call back on any thread. Results move to the UI thread and
                    // are checked there, where the launch state is changed.
                    runOnUiThread {
                        if (isLaunchValid(this@YunPhoneActivity, targetDeviceId, version)) {
                            DeviceCreatedAction(this@YunPhoneActivity, device).invoke()
                        }
                    }
                }
            })
            .setFailureListener(object : OnConnectDeviceFailure {
                override fun onFailure(code: Long?, msg: String?) {
                    runOnUiThread {
                        if (isLaunchValid(this@YunPhoneActivity, targetDeviceId, version)) {
                            DeviceCreateFailedAction(this@YunPhoneActivity, code, msg, targetDeviceId, version).invoke()
                        }
                    }
                }
            })
        // The public address is used when it is usable, else the engine looks it up by id.
        val port = CloudPhoneAddressUtils.parseDevicePort(mViewModel.accessPort)
        // A null fallback reason together with a parsable port means the stored ip and port are
        // used. Otherwise the connector gets only the id.
        if (CloudPhoneAddressUtils.getPublicAddressFallbackReason(mViewModel.ip, mViewModel.accessPort) == null && port != null) {
            connector.setIp(mViewModel.ip!!.trim()).setPort(port)
        }
        // Debug builds force TCP transport; other builds leave the choice to the engine.
        connector.setTransportType(if (AppConstants.IS_DEBUG_FLAG) TransportType.Tcp else TransportType.Default)
        connector.connect()
    }

    /**
     * Retries the connect of the launch that failed, at most MAX_CONNECT_RETRY times; after that,
     * or when the launch is stale, onGiveUp runs.
     */
    fun retryCreateDevice(targetDeviceId: Int, launchVersion: Long, onGiveUp: () -> Unit) {
        // Example: with MAX_CONNECT_RETRY at 1, the first failure retries (retryCount goes from 0
        // to 1) and the second failure gives up.
        if (!isLaunchValid(this, targetDeviceId, launchVersion) || retryCount >= MAX_CONNECT_RETRY) {
            onGiveUp()
            return
        }
        retryCount++
        LogUtils.info(logTag, "retry create device: $targetDeviceId ($retryCount)")
        // The listener is removed because connectDevice adds it again. The new launch version also
        // makes the failed attempt's late callbacks stale.
        DeviceListenerManager.removeListener(targetDeviceId.toString(), deviceNotifies)
        connectDevice()
    }

    /**
     * The play param: the capture size, fps and bitrate of the quality chosen for this device
     * (MmkvStore "quality_level" by device id, among its card type's qualities), H.264 with soft
     * decoding in compatibility mode, else H.265; idle timeout 3 minutes.
     */
    private fun buildRealPlayParam(): RealPlayParam {
        val quality = resolveVideoQuality()
        mViewModel.videoQualityBean = quality
        // The chosen codec also decides the bitrate taken from the quality below.
        val codec = if (mViewModel.isCompatibilityMode) VideoCodecType.kH264.value else VideoCodecType.kH265.value
        mViewModel.currentVideoCodecType = codec
        return RealPlayParam().apply {
            forceSoftDecode = mViewModel.isCompatibilityMode
            video_codec_id = codec
            // Missing quality fields fall back to 720x1280 at 30 fps.
            capture_size = Size(quality.width ?: 720, quality.height ?: 1280)
            bit_rate = quality.getBitrateByCodec(codec)
            fps = quality.fps ?: 30
            // 180 000 ms is three minutes without input before onNoOperation fires.
            noOperationTimeoutMs = 180_000L
            videoStreamTimeoutMs = 20_000L
            isMute = !mViewModel.playYunVoice
            // Stream events of this play reach this activity's streamNotifies.
            streamNotifies = this@YunPhoneActivity.streamNotifies
        }.also { mViewModel.realPlayParam = it }
    }

    private fun resolveVideoQuality(): VideoQualityBean {
        // The qualities come from the stored per-card-type config, or from the app defaults when
        // this card type has no entry.
        val configs = MmkvStore.getInstance().getList<DeviceTypeConfigBean>("device_type_config") ?: emptyList()
        val qualities = configs.firstOrNull { it.cardType == mViewModel.cardType }?.videoQuality
            ?: AppConstants.defaultVideoQuality
        mViewModel.videoQuality = qualities.toMutableList()
        // quality_level maps a device id to its chosen level and is written by changeQuality.
        val levels = MmkvStore.getInstance().getMap<Int, Int>("quality_level") ?: emptyMap()
        val level = levels[mViewModel.deviceId]
        // The choice order is the saved level for this device, then the entry marked default, then
        // the app's single default bean. Example: a saved level 2 with no level-2 entry falls
        // through to the default entry.
        return qualities.firstOrNull { level != null && it.level == level }
            ?: qualities.firstOrNull { it.isDefault == true }
            ?: AppConstants.defaultVideoQualityBean
    }

    /** The device is connected and its play was started (DeviceCreatedAction). */
    fun onDeviceStarted() {
        // Set even when no device is stored, so a resume or a quality change still calls
        // restartRealPlay, which then returns early.
        isPlayStarted = true
        val device = deviceSession.device ?: return
        mViewModel.device = device
        // A controller from an earlier launch is released before a new one attaches to the edit
        // field and the window.
        inputController?.release()
        inputController = DeviceInputController(device, mViewModel.isUsePhoneIme).also {
            it.attach(binding.edit, window)
            it.start()
        }
        // The phone's clipboard goes to the cloud phone once the stream is up.
        TextCopyUtils.sendClipDataToYunPhone(this, device)
    }

    fun restartRealPlay() {
        val device = deviceSession.device ?: return
        // Stop, rebind the render view, then start again with the current token, so a newly
        // registered param such as a changed quality takes effect.
        device.stopRealPlay()
        device.unbindRenderView()
        device.bindRenderView(binding.videoView)
        DeviceController.safeStartRealPlay(deviceSession.deviceId.toString(), deviceSession.playToken)
    }

    /** A new quality: a new play param, and the play restarts with it. */
    private fun changeQuality(bean: VideoQualityBean) {
        // Other devices' levels are kept, and only this device's entry is replaced. A bean without
        // a level leaves the map unchanged.
        val levels: MutableMap<Int, Int> = MmkvStore.getInstance().getMap<Int, Int>("quality_level")?.toMutableMap() ?: HashMap()
        bean.level?.let { levels[mViewModel.deviceId] = it }
        MmkvStore.getInstance().putMap("quality_level", levels)
        val deviceId = deviceSession.deviceId.toString()
        // A new param gives a new token, which restartRealPlay then uses. Before the play has
        // started, only the registration changes.
        deviceSession.playToken = DeviceController.registerRealPlay(deviceId, buildRealPlayParam())
        if (isPlayStarted) restartRealPlay()
    }

    private fun sendKey(key: FunctionKey) {
        val device = deviceSession.device ?: return
        // Keys are dropped while no device is connected.
        device.sendFunctionKey(key)
    }

    // ---------------------------------------------------------------- lifecycle

    override fun onResume() {
        super.onResume()
        // Restarts only after a pause, and only if the play had started.
        if (isPaused) {
            isPaused = false
            if (isPlayStarted) restartRealPlay()
        }
    }

    override fun onPause() {
        super.onPause()
        isPaused = true
        // Only the stream stops while the screen is hidden. The session, listeners and input stay
        // for the resume.
        deviceSession.device?.stopRealPlay()
    }

    override fun onDestroy() {
        // Queued engine callbacks are dropped after the session is released.
        releaseSession()
        mainHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    private fun releaseSession() {
        val deviceId = deviceSession.deviceId.toString()
        // Undoes connectDevice: the listener, the registered play, input and rendering. The camera
        // and recorder that onCameraStart and onRecordStart start are stopped too.
        DeviceListenerManager.removeListener(deviceId, deviceNotifies)
        DeviceController.unregisterRealPlay(deviceId, deviceSession.playToken)
        inputController?.release()
        inputController = null
        deviceSession.device?.let {
            it.stopRealPlay()
            it.unbindRenderView()
        }
        VirtualCamera.getInstance().stop()
        VirtualAudioRecorder.getInstance().stop()
        isPlayStarted = false
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Back always goes to the activity and so to the exit confirmation. Other keys go to the
        // cloud phone when the input controller consumes them.
        if (event.keyCode != KeyEvent.KEYCODE_BACK && inputController?.onKeyEvent(event) == true) return true
        return super.dispatchKeyEvent(event)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back never leaves directly; it asks first.
        confirmExit()
    }

    // ---------------------------------------------------------------- popups

    private fun confirmExit() {
        // Becomes the current callback dialog and clears it when dismissed, whichever button
        // closed it.
        dialog = SelectDialog(true, true).apply {
            setTitle(this@YunPhoneActivity.getString(R.string.common_tip))
            setMessage(this@YunPhoneActivity.getString(R.string.yun_phone_stream_exit_confirm))
            setConfirmListener { finish() }
            setDismissListener { this@YunPhoneActivity.dialog = null }
        }
        replaceShownDialog(dialog)
    }

    private fun showControlPopup() {
        // Only one control popup exists at a time. An open one is dismissed, and a new one is
        // built with the latest ping, loss and qualities.
        controlPopup?.dismiss()
        controlPopup = YunPhoneControlPopup(
            this, mViewModel.cardType, mViewModel.deviceId, mViewModel.note, mViewModel.alias,
            mViewModel.curPing, mViewModel.curLos, mViewModel.videoQuality, mViewModel.videoQualityBean
        ).apply {
            setIModeClickListener(object : YunPhoneControlPopup.IModeClickListener {
                override fun click(videoQualityBean: VideoQualityBean) = changeQuality(videoQualityBean)
            })
            setControlViewClick(object : YunPhoneControlPopup.ControlViewClick {
                override fun clickView(v: View?) = onControlClicked(v)
            })
            // Back on the popup (which keeps back to itself): the page's back, the exit confirmation.
            setControlBackPress(object : YunPhoneControlPopup.ControlBackPress {
                override fun backPress() {
                    dismiss()
                    confirmExit()
                }
            })
            showPopupWindow()
        }
    }

    private fun onControlClicked(v: View?) {
        when (v?.id) {
            R.id.tv_back -> sendKey(FunctionKey.kBack)
            R.id.tv_home -> sendKey(FunctionKey.kHome)
            R.id.tv_menu -> sendKey(FunctionKey.kTask)
            // Exit from the popup closes the screen at once, without the confirmation.
            R.id.tv_exit -> finish()
            R.id.tv_switch -> showChangeDevicePopup()
            R.id.tv_shake -> {
                // The shake popup appears on the phone, and the cloud phone is shaken through the
                // device if one is connected.
                ShakePopup(this).showPopupWindow()
                deviceSession.device?.simulateShake()
            }
            R.id.tv_device_id -> TextCopyUtils.copyTextToClipBoard(this, mViewModel.deviceId.toString())
            // The choice is saved for later sessions. Only the bottom bar is toggled here; the
            // right bar follows on the next orientation change.
            R.id.tv_is_show_virtual_key -> {
                mViewModel.isShowBottomView = !mViewModel.isShowBottomView
                MmkvStore.getInstance().putBoolean("is_show_virtual_key", mViewModel.isShowBottomView)
                binding.bottomView.visibility = if (mViewModel.isShowBottomView) View.VISIBLE else View.GONE
            }
            // The drive opened for this phone: a file tapped there is pushed (or installed) onto it.
            R.id.tv_upload -> CloudDiskHelper.launcherCloudDisk(this, CloudDiskDeviceInfo().apply {
                // The drive gets the fields of the device on screen, which switchDevice keeps up
                // to date.
                phoneId = mViewModel.mPhoneId
                deviceId = mViewModel.deviceId.toString()
                ip = mViewModel.ip
                accessPort = mViewModel.accessPort
                cardType = mViewModel.cardType
                note = mViewModel.note
                alias = mViewModel.alias
                enterGroupId = mViewModel.enterGroupId
                useStatus = mViewModel.useStatus
                endTime = mViewModel.endTime
            })
        }
    }

    /**
     * Another device: the in-stream device popup opens on the device on screen; a device picked
     * there (tap, or previous/next which keep the popup open) is streamed here (switchDevice).
     */
    private fun showChangeDevicePopup() {
        // The popup is built once and reused. Each opening marks the device now on screen, which
        // may have changed since the popup was built.
        val popup = changeDevicePopup ?: YunPhoneChangeDevicePopup(this, mViewModel.deviceId, mViewModel.enterGroupId).apply {
            setDeviceItemClickListener(object : YunPhoneChangeDevicePopup.IDeviceItemClickListener {
                override fun click(recordsBean: PhoneRsp.RecordsBean?, groupId: Int, isDismiss: Boolean) {
                    if (isDismiss) dismiss()
                    recordsBean?.let { switchDevice(it, groupId) }
                }
            })
        }.also { changeDevicePopup = it }
        popup.setCustomSelectDeviceId(mViewModel.deviceId)
        popup.showPopupWindow()
    }

    /**
     * Streams another device on this screen: the current play ends, and a new launch connects and
     * plays the chosen one. Choosing the device on screen does nothing.
     */
    fun switchDevice(record: PhoneRsp.RecordsBean, groupId: Int) {
        if (record.deviceId == deviceSession.deviceId) return
        LogUtils.info(logTag, "switch device ${deviceSession.deviceId} -> ${record.deviceId}")
        // The old device's listener, play and input are released under its own id before the
        // session is replaced.
        releaseSession()
        mViewModel.apply {
            deviceId = record.deviceId
            mPhoneId = record.phoneId
            ip = record.publicIp
            accessPort = record.accessPort
            cardType = record.cardType
            note = record.note
            alias = record.alias
            useStatus = record.useStatus
            endTime = record.endTime
            enterGroupId = groupId
            // Per-device counters and the retry budget start again for the new device.
            noOperationCount = 0
        }
        deviceSession = DeviceSession(record.deviceId)
        retryCount = 0
        binding.loadingStatus.visibility = View.VISIBLE
        binding.deviceIdOverlay.setDeviceId(record.deviceId.toString())
        // The new launch version makes any pending callback of the old device stale.
        connectDevice()
    }

    /**
     * Puts next on screen in place of the callback dialog shown now (which is dismissed); null
     * only dismisses.
     */
    fun replaceShownDialog(next: SelectDialog?) {
        val current = shownDialog
        // A dialog is dismissed only while it is still attached and is not the one about to be
        // shown. dismissAllowingStateLoss also works after the state has been saved.
        if (current != null && current !== next && current.isAdded) {
            current.dismissAllowingStateLoss()
        }
        shownDialog = null
        // Nothing is shown on a finishing or destroyed screen, or when next is already attached;
        // shownDialog then stays null.
        if (next != null && !isFinishing && !isDestroyed && !next.isAdded) {
            next.show(supportFragmentManager, TAG_CALLBACK_DIALOG)
            shownDialog = next
        }
    }

    // ---------------------------------------------------------------- engine events (UI thread)

    fun onStreamReady() {
        // Hides the loading overlay and clears the connecting tip.
        binding.loadingStatus.visibility = View.GONE
        binding.tip.text = ""
        val targetDeviceId = deviceSession.deviceId
        val version = launchVersion
        // The disk query answers later, on any thread. Only a disk alarm goes on, and only while
        // the captured device and version are still current.
        DeviceController.queryDisk(targetDeviceId.toString()) { _, _, res ->
            if (res?.alarm == true) {
                runOnUiThread {
                    if (isLaunchValid(this, targetDeviceId, version)) {
                        YunPhoneActivityStreamReadyAction(this, targetDeviceId, version).invoke()
                    }
                }
            }
        }
    }

    fun onFirstVideoFrame() {
        binding.loadingStatus.visibility = View.GONE
    }

    fun onNetStatistic(netStatistic: NetStatistic) {
        // rtt and loss are stored so a popup opened later starts with them, and they are pushed
        // into an open popup at once.
        mViewModel.curPing = netStatistic.rtt
        mViewModel.curLos = netStatistic.peer_loss_rate.toInt()
        controlPopup?.setPing(mViewModel.curPing)
        controlPopup?.setLos(mViewModel.curLos, mViewModel.deviceId)
    }

    /**
     * No input for the play's idle timeout: a warning counts down and closes the screen unless
     * the user taps "continue".
     */
    fun onNoOperation() {
        // Counts the idle warnings for this device; switchDevice resets it.
        mViewModel.noOperationCount++
        val warning = SelectDialog(false, true)
        // The warning becomes the current dialog. Continue clears it again, and the end of the
        // countdown runs the no-operation dismiss action.
        dialog = warning
        warning.setTitle(getString(R.string.common_tip))
            .setMessage(getString(R.string.yun_phone_stream_no_operation))
            .setConfirmText(getString(R.string.yun_phone_stream_continue))
            .setCountDown(true, NO_OPERATION_EXIT_COUNTDOWN_MILLIS)
            .setConfirmListener { this@YunPhoneActivity.dialog = null }
            .setFinishListener(SelectDialog.FinishListener { YunPhoneActivityNoOperationDismissAction(this).invoke() })
        replaceShownDialog(warning)
    }

    fun onStreamError(code: Long, msg: String) {
        LogUtils.error(logTag, "stream error: $code $msg")
        // An error replaces whatever callback dialog is on screen, and its confirm runs the finish
        // action.
        dialog = SelectDialog(false, true).apply {
            setTitle(this@YunPhoneActivity.getString(R.string.common_tip))
            setMessage(this@YunPhoneActivity.getString(R.string.yun_phone_stream_error, code))
            setConfirmListener { YunPhoneActivityStreamErrorFinishAction(this@YunPhoneActivity).invoke() }
        }
        replaceShownDialog(dialog)
    }

    fun onStreamStatus(status: Long, msg: String) {
        // Example: reports 1 to 3 only count up (from 0 to 3). The fourth sets the reconnecting
        // tip and resets the count to 0, so the tip is set on every fourth report.
        if (status == STATUS_RECONNECTING) {
            if (mViewModel.reconnectCount < RECONNECT_NOTICE_THRESHOLD) {
                mViewModel.reconnectCount++
                return
            }
            mViewModel.reconnectCount = 0
            binding.tip.text = getString(R.string.common_reconnecting)
        }
    }

    fun onVideoInfoChange(info: StreamVideoInfo) {
        LogUtils.info(logTag, "video info: $info")
    }

    fun onKickOut(deviceHandle: Long, kickOut: KickOut) {
        // The play counts as stopped and the device is dropped, so resume, keys and quality
        // changes no longer reach it.
        isPlayStarted = false
        deviceSession.device = null
        dialog = SelectDialog(false, true).apply {
            setTitle(this@YunPhoneActivity.getString(R.string.common_tip))
            // A reboot reason gets its own text; any other reason gets the general kick-out text.
            setMessage(this@YunPhoneActivity.getString(if (kickOut.reason == KickOut.kReboot) R.string.yun_phone_stream_kick_reboot else R.string.yun_phone_stream_kick_out))
            setConfirmListener { YunPhoneActivityKickOutFinishAction(this@YunPhoneActivity).invoke() }
        }
        replaceShownDialog(dialog)
    }

    fun onDeviceError(deviceHandle: Long, errorStatus: Long, statusMsg: String) {
        LogUtils.error(logTag, "device error: $errorStatus $statusMsg")
    }

    fun onDeviceStatus(deviceHandle: Long, status: Long, statusMsg: String) {
        LogUtils.info(logTag, "device status: $status $statusMsg")
    }

    /**
     * Does nothing while no input controller exists.
     */
    fun onImeStatus(deviceHandle: Long, imeStatus: IMEStatus) {
        inputController?.onImeStatus(imeStatus)
    }

    /** The cloud phone turned: the phone follows unless the orientation is locked. */
    fun onOrientationChange(deviceId: Long, rotation: Int) {
        if (mViewModel.isLockYunPhoneOrientation) return
        // Odd rotations (1, 3) are landscape and even ones (0, 2) portrait. Landscape follows the
        // sensor, so both sides work; portrait is fixed upright.
        requestedOrientation = if (rotation % 2 == 1) {
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        val landscape = rotation % 2 == 1
        // The key bar moves to the right side in landscape and to the bottom in portrait. Neither
        // shows when the keys are switched off.
        binding.rightView.visibility = if (landscape && mViewModel.isShowBottomView) View.VISIBLE else View.GONE
        binding.bottomView.visibility = if (!landscape && mViewModel.isShowBottomView) View.VISIBLE else View.GONE
    }

    /** The cloud phone's clipboard changed: copy it to the phone's. */
    fun onCLipData(deviceHandle: Long, clipData: ClipData) {
        // Cloud-to-phone copying happens on every change. The other direction happens once, in
        // onDeviceStarted.
        TextCopyUtils.copyTextToClipBoard(this, clipData.content)
    }

    fun onServerPushMsg(deviceHandle: Long, json: String) {
        // A message that can't be parsed gives a null type and is only logged.
        val type = runCatching { Gson().fromJson(json, ServerPushMsg::class.java).type }.getOrNull()
        when (type) {
            // Restart and initializing pushes close the screen; the tip text is set just before it
            // goes.
            NotifyConstants.PM_RESTART, NotifyConstants.PM_RESTART_SELF -> {
                binding.tip.text = getString(R.string.yun_phone_stream_restarting)
                finish()
            }
            NotifyConstants.PM_SYSTEM_INITIALIZING -> {
                binding.tip.text = getString(R.string.common_system_initialization)
                finish()
            }
            else -> LogUtils.info(logTag, "server push: $json")
        }
    }

    fun onCameraStart(deviceHandle: Long, cameraStart: CameraStart) {
        // The request and device handle are saved before the permission prompt, which may answer
        // later.
        mViewModel.cameraStart = cameraStart
        mViewModel.cameraHandler = deviceHandle
        withPermission(Manifest.permission.CAMERA) {
            VirtualCamera.getInstance().start(this, deviceHandle, CameraData().apply {
                cameraType = cameraStart.CameraType
                // Missing video info falls back to 1280x720 and codec 0. Frame rate and bitrate
                // are fixed.
                cameraWidth = cameraStart.info?.video_size?.width ?: 1280
                cameraHeight = cameraStart.info?.video_size?.height ?: 720
                codecId = cameraStart.info?.codec_id ?: 0
                codecName = cameraStart.info?.codec
                frameRate = 30f
                bitRate = 2048
            })
        }
    }

    fun onCameraStop(deviceHandle: Long, cameraStop: CameraStop) {
        // Stop clears the saved request and stops local capture, even if capture never started.
        mViewModel.cameraStart = null
        VirtualCamera.getInstance().stop()
    }

    fun onRecordStart(deviceHandle: Long, recordStart: RecordStart) {
        mViewModel.recordStart = recordStart
        mViewModel.audioHandler = deviceHandle
        withPermission(Manifest.permission.RECORD_AUDIO) {
            VirtualAudioRecorder.getInstance().start(this, deviceHandle, recordStart.info)
        }
    }

    fun onRecordStop(deviceHandle: Long, recordStop: RecordStop) {
        mViewModel.recordStart = null
        VirtualAudioRecorder.getInstance().stop()
    }

    private fun withPermission(permission: String, granted: () -> Unit) {
        // When the permission is already granted, the action runs at once. Otherwise it runs only
        // if every requested permission is granted and the screen is not finishing. A denial is
        // only logged, so the cloud phone's request gets no local capture.
        if (XXPermissions.isGranted(this, permission)) {
            granted()
            return
        }
        XXPermissions.with(this).permission(permission).request(object : OnPermissionCallback {
            override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                if (allGranted && !isFinishing) granted()
            }

            override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                LogUtils.info(logTag, "permission denied: $permissions")
            }
        })
    }

    // ---------------------------------------------------------------- engine callbacks (any thread)

    private val deviceNotifies = object : DeviceNotifies {
        // Each device event is wrapped in its action and posted to the UI thread. These events are
        // not checked against the launch version here.
        override fun onKickOut(deviceHandle: Long, kick: KickOut) =
            post(YunPhoneActivityKickOutAction(this@YunPhoneActivity, deviceHandle, kick))

        override fun onImeStatus(deviceHandle: Long, imeStatus: IMEStatus) =
            post(YunPhoneActivityImeStatusAction(this@YunPhoneActivity, deviceHandle, imeStatus))

        override fun onCameraStart(deviceHandle: Long, start: CameraStart) =
            post(YunPhoneActivityCameraStartAction(this@YunPhoneActivity, deviceHandle, start))

        override fun onCameraStop(deviceHandle: Long, stop: CameraStop) =
            post(YunPhoneActivityCameraStopAction(this@YunPhoneActivity, deviceHandle, stop))

        override fun onRecordStart(deviceHandle: Long, start: RecordStart) =
            post(YunPhoneActivityRecordStartAction(this@YunPhoneActivity, deviceHandle, start))

        override fun onRecordStop(deviceHandle: Long, stop: RecordStop) =
            post(YunPhoneActivityRecordStopAction(this@YunPhoneActivity, deviceHandle, stop))

        override fun onCLipData(deviceHandle: Long, clipData: ClipData) =
            post(ClipDataAction(this@YunPhoneActivity, deviceHandle, clipData))

        // Device readiness is ignored; stream readiness comes through
        // streamNotifies.onStreamReady.
        override fun onDeviceReady(deviceHandle: Long) = Unit

        override fun onOrientationChange(deviceHandle: Long, rotation: Int) =
            post(YunPhoneActivityOrientationChangeAction(this@YunPhoneActivity, deviceHandle, rotation))

        // The screen change needs no action class; the posted lambda calls onScreenChange
        // directly.
        override fun onScreenChange(deviceHandle: Long, screen: Size) = post { this@YunPhoneActivity.onScreenChange(screen) }

        // Null status and error messages become empty strings before they reach the UI methods.
        override fun onDeviceStatus(deviceHandle: Long, status: Long, statusMsg: String?) =
            post(YunPhoneActivityDeviceStatusAction(this@YunPhoneActivity, deviceHandle, status, statusMsg ?: ""))

        override fun onServerPushMsg(deviceHandle: Long, msg: String) =
            post(ServerPushMsgAction(this@YunPhoneActivity, deviceHandle, msg))

        override fun onDeviceError(deviceHandle: Long, code: Long, msg: String?) =
            post(YunPhoneActivityDeviceErrorAction(this@YunPhoneActivity, deviceHandle, code, msg ?: ""))
    }

    private val streamNotifies = object : StreamNotifies {
        override fun onNetStatistic(statistic: NetStatistic) = post(NetStatisticAction(this@YunPhoneActivity, statistic))
        override fun onFirstVideoFrame() = post(FirstVideoFrameAction(this@YunPhoneActivity))
        // Stuck-network and frame-rate reports are ignored.
        override fun onNetworkStuck() = Unit
        override fun onStreamError(code: Long, message: String?) =
            post(StreamErrorAction(this@YunPhoneActivity, code, message ?: ""))
        override fun onStreamStatus(code: Long, message: String?) =
            post(StreamStatusAction(this@YunPhoneActivity, code, message ?: ""))
        override fun onNoOperation() = post(NoOperationAction(this@YunPhoneActivity))
        override fun onStreamReady() = post(StreamReadyAction(this@YunPhoneActivity))
        override fun onFrameRate(statistic: FrameRateStatistic) = Unit
        override fun onVideoInfoChange(info: StreamVideoInfo) = post(VideoInfoChangeAction(this@YunPhoneActivity, info))
    }

    /** Runs action on the UI thread unless the screen is gone by then. */
    private fun post(action: () -> Unit) {
        // The check runs when the block runs, not when it is posted, so a callback queued just
        // before finish is dropped.
        mainHandler.post {
            if (!isFinishing && !isDestroyed) action()
        }
    }
}
