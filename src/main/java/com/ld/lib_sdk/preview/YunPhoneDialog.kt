/*
 * A DialogFragment that plays one device and hands its controllers to a ControllerCoordinator. The
 * coordinator is built in onViewCreated from the found views and the config, started in onStart
 * and stopped in onStop, and released in onDestroyView or when bindDevice switches devices while a
 * view exists. Device and media events come back through the two callback objects: they update the
 * loading and status views, store the screen size for the geometry hook, and forward events to
 * eventListener. Group-sync settings are kept on the dialog as well as passed on, so a new
 * coordinator starts with them. applyConfig and bindDevice work before the view exists.
 */
package com.ld.lib_sdk.preview

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.ld.cloudsdk.Device
import com.ld.cloudsdk.entity.CameraStart
import com.ld.cloudsdk.entity.CameraStop
import com.ld.cloudsdk.entity.ClipData
import com.ld.cloudsdk.entity.FrameRateStatistic
import com.ld.cloudsdk.entity.FunctionKey
import com.ld.cloudsdk.entity.KickOut
import com.ld.cloudsdk.entity.NetStatistic
import com.ld.cloudsdk.entity.RealPlayParam
import com.ld.cloudsdk.entity.RecordStart
import com.ld.cloudsdk.entity.RecordStop
import com.ld.cloudsdk.entity.StreamVideoInfo
import com.ld.cloudsdk.view.AVPlayerView
import com.ld.lib_sdk.R
import com.ld.lib_sdk.controller.ControllerCoordinator
import com.ld.lib_sdk.controller.DeviceEventCallbacks
import com.ld.lib_sdk.controller.DeviceEventHost
import com.ld.lib_sdk.controller.DeviceGroupHost
import com.ld.lib_sdk.controller.DeviceMediaCallbacks
import com.ld.lib_sdk.controller.DeviceMediaHost
import com.ld.lib_sdk.controller.DeviceRotationHost
import com.ld.lib_sdk.controller.RotationMode
import com.ld.lib_sdk.controller.UsesDeviceInput
import com.ld.lib_sdk.device.DeviceGroupController
import com.ld.lib_sdk.log.LdCLoudLog
import com.ld.lib_sdk.manager.DeviceManager
import com.ld.lib_sdk.media.DeviceMediaController
import com.ld.lib_sdk.view.DeviceIdOverlayView

/**
 * 云机预览弹窗：在弹窗里播放一台云机，触摸/按键/文字发给它；设置了跟随设备时，主设备上的操作同步给同组设备。
 *
 * The dialog is the host of a ControllerCoordinator (media, input, events, rotation and group
 * controllers). Subclasses give the layout (previewLayoutResId, with preview_player inside
 * preview_player_container, preview_virtual_keys, and optionally preview_input, preview_loading,
 * preview_status, preview_device_id_overlay) and react to the preview hooks.
 */
open class YunPhoneDialog : DialogFragment(), DeviceMediaHost, DeviceEventHost, UsesDeviceInput,
    DeviceRotationHost, DeviceGroupHost {

    /**
     * What the dialog shows and how it behaves; built once and kept by the dialog.
     */
    class Config private constructor(
        val useLocalKeyboard: Boolean,
        val dismissOnTouchOutside: Boolean,
        val rotationMode: RotationMode,
        val fixedRotation: Int,
        @LayoutRes val virtualKeyLayoutRes: Int,
        @IdRes val taskBtnId: Int,
        @IdRes val homeBtnId: Int,
        @IdRes val backBtnId: Int,
        val showDeviceIdOverlay: Boolean,
    ) {
        /**
         * Defaults: local keyboard on, no dismiss on an outside touch, AUTO rotation at 0, no key
         * bar and no id overlay.
         */
        class Builder {
            private var useLocalKeyboard = true
            private var dismissOnTouchOutside = false
            private var rotationMode = RotationMode.AUTO
            private var fixedRotation = 0
            private var virtualKeyLayoutRes = 0
            private var taskBtnId = 0
            private var homeBtnId = 0
            private var backBtnId = 0
            private var showDeviceIdOverlay = false

            fun useLocalKeyboard(value: Boolean) = apply { useLocalKeyboard = value }
            fun dismissOnTouchOutside(value: Boolean) = apply { dismissOnTouchOutside = value }
            fun rotationMode(value: RotationMode) = apply { rotationMode = value }
            fun fixedRotation(value: Int) = apply { fixedRotation = value }

            /** A key bar under the picture: its layout and the ids of its task, home and back keys. */
            fun virtualKeys(
                @LayoutRes layoutRes: Int,
                @IdRes taskBtnId: Int,
                @IdRes homeBtnId: Int,
                @IdRes backBtnId: Int
            ) = apply {
                virtualKeyLayoutRes = layoutRes
                this.taskBtnId = taskBtnId
                this.homeBtnId = homeBtnId
                this.backBtnId = backBtnId
            }

            /**
             * Shown only while the subclass has not hidden it through setDeviceIdOverlayVisible.
             */
            fun showDeviceIdOverlay(value: Boolean) = apply { showDeviceIdOverlay = value }

            fun build() = Config(
                useLocalKeyboard, dismissOnTouchOutside, rotationMode, fixedRotation,
                virtualKeyLayoutRes, taskBtnId, homeBtnId, backBtnId, showDeviceIdOverlay
            )
        }
    }

    /** Asked first when back is pressed; true = handled (the dialog stays). */
    abstract class BackInterceptor {
        abstract fun onBack(): Boolean
    }

    /** Everything the preview reports; every callback defaults to nothing. Runs on the main thread. */
    open class Listener {
        open fun onKickOut(kickOut: KickOut) {}
        open fun onDeviceError(code: Long, message: String?) {}
        open fun onDeviceStatus(status: Long, message: String?) {}
        open fun onDeviceReady() {}
        open fun onClipboardChanged(clipData: ClipData) {}
        open fun onRecordStart(deviceHandle: Long, start: RecordStart) {}
        open fun onRecordStop(deviceHandle: Long, stop: RecordStop) {}
        open fun onCameraStart(deviceHandle: Long, start: CameraStart) {}
        open fun onCameraStop(deviceHandle: Long, stop: CameraStop) {}
        open fun onOrientationChanged(rotation: Int) {}
        open fun onScreenChanged(width: Int, height: Int) {}
        open fun onServerPushMessage(json: String) {}
        open fun onStreamReady() {}
        open fun onNetworkStuck() {}
        open fun onStreamError(code: Long, message: String?) {}
        open fun onStreamStatus(status: Long, message: String?) {}
        open fun onNetStatistic(statistic: NetStatistic) {}
        open fun onFrameRate(statistic: FrameRateStatistic) {}
        open fun onVideoInfoChange(info: StreamVideoInfo) {}
        open fun onNoOperation() {}
        open fun onGroupSyncChanged(isSyncing: Boolean) {}
        open fun onClosed() {}
    }

    private var device: Device? = null
    /**
     * Replaced by applyConfig; the default has no key bar.
     */
    private var config: Config = Config.Builder().build()
    /**
     * Read when a coordinator is created, so a change shows only after the next bindDevice to a
     * different device or the next view.
     */
    var realPlayParam: RealPlayParam = DeviceMediaController.defaultRealPlayParam()

    @set:JvmName("assignBackInterceptor")
    var backInterceptor: BackInterceptor? = null

    @set:JvmName("assignEventListener")
    var eventListener: Listener? = null

    /** The devices that follow this one's input; takes effect at once when showing. */
    var groupFollowerDeviceIds: List<String> = emptyList()
        set(value) {
            field = value
            // Without a coordinator the list is only stored; createCoordinator applies it later.
            coordinator?.setGroupFollowerDeviceIds(value)
        }

    var groupCallbacks: DeviceGroupController.Callbacks? = null
        set(value) {
            field = value
            coordinator?.setGroupCallbacks(value)
        }

    private var coordinator: ControllerCoordinator? = null
    /**
     * Kept here so that a coordinator created later starts paused when sync was paused.
     */
    private var groupSyncEnabled = true
    private var deviceIdOverlayVisible = true
    private var rotation = 0
    /**
     * The size passed to onPreviewGeometryChanged on rotation until onScreenChanged reports the
     * device's size.
     */
    private var screenWidth = 9
    private var screenHeight = 16

    protected var previewPlayerContainer: FrameLayout? = null
        private set
    protected var previewVirtualKeyContainer: FrameLayout? = null
        private set
    protected var previewVirtualKeyView: View? = null
        private set
    /**
     * 0 until the key bar is laid out and measured, and also when there is no key bar.
     */
    protected var previewVirtualKeyBaseHeight: Int = 0
        private set
    private var playerView: AVPlayerView? = null
    private var inputView: EditText? = null
    private var loadingView: View? = null
    private var statusView: TextView? = null
    private var deviceIdOverlay: DeviceIdOverlayView? = null

    // ---------------------------------------------------------------- configuration

    open val previewLayoutResId: Int
        get() = R.layout.dialog_device_preview

    /** The preview's content width in portrait, in dp. */
    open fun portraitWidthDp(): Int = 240

    /** The preview's default content width for a device rotation (0..3), in dp. */
    protected fun defaultWidthDp(rotation: Int): Int =
        if (rotation % 2 == 1) portraitWidthDp() * 16 / 9 else portraitWidthDp()

    /**
     * Rounds to the nearest pixel: 240 dp at density 2.75 gives 660.5, which becomes 660.
     */
    protected fun baseWidthPx(): Int = (portraitWidthDp() * resources.displayMetrics.density + 0.5f).toInt()

    fun applyConfig(config: Config) {
        this.config = config
        // Back always closes through the key listener; outside touches follow the config.
        isCancelable = true
        dialog?.setCanceledOnTouchOutside(config.dismissOnTouchOutside)
        coordinator?.setUseLocalKeyboard(config.useLocalKeyboard)
        // Rotations outside 0..3 are clamped, so 5 becomes 3 and −1 becomes 0.
        coordinator?.updateRotationMode(config.rotationMode, config.fixedRotation.coerceIn(0, 3))
        // Before onViewCreated there is no container, so the key bar is built there instead.
        inflateVirtualKeys()
        applyDeviceIdOverlay()
        onDeviceIdOverlaySettingChanged()
    }

    /** The device to preview; a new device while showing restarts the preview with it. */
    fun bindDevice(device: Device) {
        // The same instance is ignored, so show does not restart a preview that is already
        // playing.
        if (this.device === device) return
        this.device = device
        applyDeviceIdOverlay()
        // Only a created view has views to bind. Otherwise onViewCreated builds the coordinator
        // and onStart starts it.
        if (view != null) {
            releaseCoordinator()
            createCoordinator()
            coordinator?.start(dialog?.window)
        }
    }

    /**
     * Null until a device is bound.
     */
    fun getDeviceId(): String? = device?.let { DeviceManager.getDeviceId(it) }

    fun setBackInterceptor(interceptor: BackInterceptor?) {
        backInterceptor = interceptor
    }

    fun setEventListener(listener: Listener?) {
        eventListener = listener
    }

    // ---------------------------------------------------------------- group sync

    fun isGroupSyncEnabled(): Boolean = groupSyncEnabled

    fun pauseGroupSync() {
        // The coordinator is told first, and then the flag, the hook and the listener follow.
        coordinator?.pauseGroupSync()
        setGroupSync(false)
    }

    fun resumeGroupSync() {
        coordinator?.resumeGroupSync()
        setGroupSync(true)
    }

    private fun setGroupSync(enabled: Boolean) {
        val changed = groupSyncEnabled != enabled
        groupSyncEnabled = enabled
        // The hook runs on every call; the listener hears only real changes.
        onGroupSyncStateChanged(enabled)
        if (changed) eventListener?.onGroupSyncChanged(enabled)
    }

    // ---------------------------------------------------------------- playback

    fun restartPlayback() {
        coordinator?.restartPlayback()
    }

    protected fun pausePreviewPlayback() {
        coordinator?.pausePlayback()
    }

    protected fun resumePreviewPlayback() {
        coordinator?.resumePlayback()
    }

    // ---------------------------------------------------------------- device id overlay

    protected fun isDeviceIdOverlayEnabled(): Boolean = config.showDeviceIdOverlay

    protected fun setDeviceIdOverlayVisible(visible: Boolean) {
        deviceIdOverlayVisible = visible
        applyDeviceIdOverlay()
    }

    private fun applyDeviceIdOverlay() {
        val overlay = deviceIdOverlay ?: return
        // Needs both the config switch and the subclass's visibility flag.
        overlay.visibility = if (config.showDeviceIdOverlay && deviceIdOverlayVisible) View.VISIBLE else View.GONE
        overlay.setDeviceId(getDeviceId())
    }

    // ---------------------------------------------------------------- hooks for subclasses

    protected open fun onPreviewViewCreated(root: View) {}
    protected open fun onPreviewWindowReady(window: Window) {}
    protected open fun onPreviewGeometryChanged(availableWidth: Int, availableHeight: Int, rotation: Int) {}
    protected open fun onPreviewVirtualKeyMeasured() {}
    protected open fun onGroupSyncStateChanged(enabled: Boolean) {}
    protected open fun onDeviceIdOverlaySettingChanged() {}
    protected open fun onPreviewViewDestroying() {}

    // ---------------------------------------------------------------- fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a device (restored after process death) there is nothing to preview.
        if (device == null) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(previewLayoutResId, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Ids missing from a subclass layout give null, and every use of these views checks for
        // it.
        previewPlayerContainer = view.findViewById(R.id.preview_player_container)
        previewVirtualKeyContainer = view.findViewById(R.id.preview_virtual_keys)
        playerView = view.findViewById(R.id.preview_player)
        inputView = view.findViewById(R.id.preview_input)
        loadingView = view.findViewById(R.id.preview_loading)
        statusView = view.findViewById(R.id.preview_status)
        deviceIdOverlay = view.findViewById(R.id.preview_device_id_overlay)
        inflateVirtualKeys()
        applyDeviceIdOverlay()
        createCoordinator()
        onPreviewViewCreated(view)
    }

    private fun inflateVirtualKeys() {
        val container = previewVirtualKeyContainer ?: return
        // Clears any previous key bar, so applyConfig can change or remove it.
        container.removeAllViews()
        previewVirtualKeyView = null
        previewVirtualKeyBaseHeight = 0
        if (config.virtualKeyLayoutRes == 0) return
        // Inflated with the container as parent so the layout params match, but attached by hand.
        val keys = layoutInflater.inflate(config.virtualKeyLayoutRes, container, false)
        container.addView(keys)
        previewVirtualKeyView = keys
        bindKey(keys, config.taskBtnId, FunctionKey.kTask)
        bindKey(keys, config.homeBtnId, FunctionKey.kHome)
        bindKey(keys, config.backBtnId, FunctionKey.kBack)
        // The height is known only after layout, so it is read in a posted task, which then calls
        // the measured hook.
        keys.post {
            previewVirtualKeyBaseHeight = keys.height
            onPreviewVirtualKeyMeasured()
        }
    }

    /** A key goes to this device and, with group sync on, to the followers. */
    private fun bindKey(keys: View, @IdRes id: Int, key: FunctionKey) {
        // 0 means no such key in the layout, and a wrong id finds no view and binds nothing.
        if (id == 0) return
        keys.findViewById<View>(id)?.setOnClickListener {
            device?.sendFunctionKey(key)
            // The coordinator decides whether the followers get the key.
            coordinator?.sendGroupFunctionKey(key)
        }
    }

    private fun createCoordinator() {
        // No device means no coordinator; bindDevice creates one later.
        val device = device ?: return
        val bindings = ControllerCoordinator.Bindings.Builder()
            .playerView(playerView)
            .inputView(inputView)
            .window(dialog?.window)
            .realPlayParam(realPlayParam)
            .useLocalKeyboard(config.useLocalKeyboard)
            .rotationMode(config.rotationMode)
            .fixedRotation(config.fixedRotation.coerceIn(0, 3))
            .build()
        coordinator = ControllerCoordinator.forHost(this, device, bindings).also {
            it.setGroupFollowerDeviceIds(groupFollowerDeviceIds)
            it.setGroupCallbacks(groupCallbacks)
            // Pauses the new coordinator when the dialog's sync was paused before it existed.
            if (!groupSyncEnabled) it.pauseGroupSync()
        }
        // Shown until the stream is ready or the first frame arrives.
        loadingView?.visibility = View.VISIBLE
    }

    private fun releaseCoordinator() {
        // Stop comes before release, and the field is cleared so later calls do nothing.
        coordinator?.stop()
        coordinator?.release()
        coordinator = null
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window ?: return
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        // Sized to the content and shown without dimming, so it looks like a floating panel.
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Touches outside the preview go to the screen below unless the dialog closes on them.
        if (!config.dismissOnTouchOutside) {
            // FLAG_NOT_TOUCH_MODAL lets touches outside the window reach whatever is behind it.
            window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
        }
        dialog?.setCanceledOnTouchOutside(config.dismissOnTouchOutside)
        dialog?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                // The interceptor answers first; with none, or when it returns false, the dialog
                // closes.
                val handled = backInterceptor?.onBack() ?: false
                if (!handled) dismissAllowingStateLoss()
                true
            } else {
                // A back DOWN is consumed so that only the UP acts; other keys go to the
                // coordinator and count as handled only if it takes them.
                keyCode == KeyEvent.KEYCODE_BACK || coordinator?.onKeyEvent(event) == true
            }
        }
        // Started each time the dialog becomes visible, since onStop stops it.
        coordinator?.start(window)
        onPreviewWindowReady(window)
    }

    override fun onStop() {
        coordinator?.stop()
        super.onStop()
    }

    override fun onDestroyView() {
        // The hook runs while the views and coordinator still exist.
        onPreviewViewDestroying()
        releaseCoordinator()
        previewPlayerContainer = null
        previewVirtualKeyContainer = null
        previewVirtualKeyView = null
        playerView = null
        inputView = null
        loadingView = null
        statusView = null
        deviceIdOverlay = null
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs for every dismissal, whether by back, an outside touch or code.
        eventListener?.onClosed()
    }

    // ---------------------------------------------------------------- controller hosts

    override fun onApplyDeviceRotation(rotation: Int) {
        this.rotation = rotation
        // The screen size is the last one stored, so a rotation reflows with the current shape.
        onPreviewGeometryChanged(screenWidth, screenHeight, rotation)
    }

    override fun getDeviceGroupCallbacks(): DeviceGroupController.Callbacks? = groupCallbacks

    override fun getDeviceEventCallbacks(): DeviceEventCallbacks = eventCallbacks

    override fun getDeviceMediaCallbacks(): DeviceMediaCallbacks = mediaCallbacks

    private val eventCallbacks = object : DeviceEventCallbacks() {
        override fun onKickOut(kickOut: KickOut) { eventListener?.onKickOut(kickOut) }
        override fun onDeviceError(code: Long, message: String?) { eventListener?.onDeviceError(code, message) }
        override fun onDeviceStatus(status: Long, message: String?) { eventListener?.onDeviceStatus(status, message) }
        override fun onDeviceReady() { eventListener?.onDeviceReady() }
        override fun onClipboardChanged(clipData: ClipData) { eventListener?.onClipboardChanged(clipData) }
        override fun onRecordStart(deviceHandle: Long, start: RecordStart) { eventListener?.onRecordStart(deviceHandle, start) }
        override fun onRecordStop(deviceHandle: Long, stop: RecordStop) { eventListener?.onRecordStop(deviceHandle, stop) }
        override fun onCameraStart(deviceHandle: Long, start: CameraStart) { eventListener?.onCameraStart(deviceHandle, start) }
        override fun onCameraStop(deviceHandle: Long, stop: CameraStop) { eventListener?.onCameraStop(deviceHandle, stop) }
        override fun onOrientationChanged(rotation: Int) { eventListener?.onOrientationChanged(rotation) }
        override fun onScreenChanged(width: Int, height: Int) {
            // Stored for onApplyDeviceRotation, which reports only a rotation.
            screenWidth = width
            screenHeight = height
            onPreviewGeometryChanged(width, height, rotation)
            eventListener?.onScreenChanged(width, height)
        }
        override fun onServerPushMessage(json: String) { eventListener?.onServerPushMessage(json) }
    }

    private val mediaCallbacks = object : DeviceMediaCallbacks() {
        override fun onStreamReady() {
            // Clears an error message left by an earlier onStreamError.
            loadingView?.visibility = View.GONE
            statusView?.visibility = View.GONE
            eventListener?.onStreamReady()
        }
        // Only the spinner is hidden, because the listener hears only onStreamReady.
        override fun onFirstVideoFrame() { loadingView?.visibility = View.GONE }
        override fun onNoOperation() { eventListener?.onNoOperation() }
        override fun onNetStatistic(statistic: NetStatistic) { eventListener?.onNetStatistic(statistic) }
        override fun onFrameRate(statistic: FrameRateStatistic) { eventListener?.onFrameRate(statistic) }
        override fun onNetworkStuck() { eventListener?.onNetworkStuck() }
        override fun onVideoInfoChange(info: StreamVideoInfo) { eventListener?.onVideoInfoChange(info) }
        override fun onStreamError(code: Long, message: String?) {
            statusView?.let {
                it.visibility = View.VISIBLE
                // The user sees one fixed message; the code and message go to the listener.
                it.text = getString(R.string.lib_sdk_preview_request_failed)
            }
            eventListener?.onStreamError(code, message)
        }
        override fun onStreamStatus(code: Long, message: String?) { eventListener?.onStreamStatus(code, message) }
        override fun onOperationFailed(operation: String, code: Long) {
            // Failures are only logged and not passed to the listener.
            LdCLoudLog.w(TAG, "operation failed: $operation, code=$code")
        }
    }

    companion object {
        private const val TAG = "YunPhoneDialog"

        @JvmStatic
        fun newInstance(device: Device, config: Config, realPlayParam: RealPlayParam): YunPhoneDialog =
            YunPhoneDialog().apply {
                // The config is applied before the device, while there is no view, so bindDevice
                // only stores the device.
                applyConfig(config)
                this.realPlayParam = realPlayParam
                bindDevice(device)
            }

        /** Shows a preview of device, or updates the one already shown under the same tag. */
        @JvmStatic
        @JvmOverloads
        fun show(
            fragmentManager: FragmentManager,
            device: Device,
            config: Config,
            realPlayParam: RealPlayParam = DeviceMediaController.defaultRealPlayParam()
        ): YunPhoneDialog {
            // One dialog per fragment manager under this tag.
            val existing = fragmentManager.findFragmentByTag(TAG) as? YunPhoneDialog
            // A FloatYunPhoneDialog under the tag is not reused, and a new dialog is shown under
            // the same tag.
            if (existing != null && existing !is FloatYunPhoneDialog) {
                existing.applyConfig(config)
                existing.realPlayParam = realPlayParam
                existing.bindDevice(device)
                return existing
            }
            return newInstance(device, config, realPlayParam).also { it.show(fragmentManager, TAG) }
        }
    }
}
