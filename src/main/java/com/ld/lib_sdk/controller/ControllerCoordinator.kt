/*
 * Creates and drives the controllers for one cloud device. forHost asks
 * resolveControllerCapabilities which features the host supports and builds an event, group,
 * input, media and rotation controller only for those. It registers all of them except rotation
 * with a ControllerLifecycleRegistry, then wires callbacks so device events feed rotation and IME
 * status into the other controllers. Public methods forward to whichever controller exists and do
 * nothing when it is null. Once release has run, most methods throw, while onKeyEvent, stop and
 * release quietly return.
 */
package com.ld.lib_sdk.controller

import android.view.KeyEvent
import android.view.Window
import android.widget.EditText
import com.ld.cloudsdk.Device
import com.ld.cloudsdk.entity.FunctionKey
import com.ld.cloudsdk.entity.RealPlayParam
import com.ld.cloudsdk.view.AVPlayerView
import com.ld.lib_sdk.device.DeviceEventController
import com.ld.lib_sdk.device.DeviceGroupController
import com.ld.lib_sdk.input.DeviceInputController
import com.ld.lib_sdk.log.LdCLoudLog
import com.ld.lib_sdk.media.DeviceMediaController
import kotlin.jvm.JvmStatic

/**
 * Coordinator for one device.
 *
 * Controllers are created only for the capabilities the host enables; controllers that are null
 * are skipped by attach/start/stop/release.
 */
class ControllerCoordinator private constructor(
    private val input: DeviceInputController?,
    private val events: DeviceEventController?,
    private val group: DeviceGroupController?,
    private val media: MediaPlaybackController?,
    private var rotation: DeviceRotationController?,
    private val lifecycleRegistry: ControllerLifecycleRegistry,
    private val host: ControllerCapability,
) {
    /**
     * Set only by release and never cleared. Every public method except onKeyEvent, stop and
     * release runs check on it, so any later call throws IllegalStateException.
     */
    private var released = false

    /**
     * Optional views and settings that forHost applies at creation. A null view skips the matching
     * attach step, which the host can still do later through attachPreview or attachInput.
     */
    class Bindings private constructor(
        val playerView: AVPlayerView?,
        val inputView: EditText?,
        val window: Window?,
        val realPlayParam: RealPlayParam?,
        val useLocalKeyboard: Boolean,
        val rotationMode: RotationMode,
        val fixedRotation: Int,
    ) {
        /**
         * Defaults when a setter is not called: local keyboard on, RotationMode.AUTO and fixed
         * rotation 0, while the views, window and play param stay null.
         */
        class Builder {
            private var playerView: AVPlayerView? = null
            private var inputView: EditText? = null
            private var window: Window? = null
            private var realPlayParam: RealPlayParam? = null
            private var useLocalKeyboard: Boolean = true
            private var rotationMode: RotationMode = RotationMode.AUTO
            private var fixedRotation: Int = 0

            fun playerView(playerView: AVPlayerView?) = apply { this.playerView = playerView }
            fun inputView(inputView: EditText?) = apply { this.inputView = inputView }
            fun window(window: Window?) = apply { this.window = window }
            fun realPlayParam(realPlayParam: RealPlayParam?) = apply { this.realPlayParam = realPlayParam }
            fun useLocalKeyboard(useLocalKeyboard: Boolean) = apply { this.useLocalKeyboard = useLocalKeyboard }
            fun rotationMode(value: RotationMode) = apply { this.rotationMode = value }
            fun fixedRotation(fixedRotation: Int) = apply { this.fixedRotation = fixedRotation }
            fun build() = Bindings(
                playerView = playerView,
                inputView = inputView,
                window = window,
                realPlayParam = realPlayParam,
                useLocalKeyboard = useLocalKeyboard,
                rotationMode = rotationMode,
                fixedRotation = fixedRotation,
            )
        }
    }

    /**
     * Runs once, from forHost, before any attach. Each adapter combines the host's callbacks, or
     * null when the host does not implement the matching host interface, with internal routing.
     * The lambdas read the rotation and input fields when they fire, so a controller swapped in by
     * updateRotationMode receives later events, and events after release are dropped because
     * rotation is set to null.
     */
    private fun bindHostCallbacks() {
        LdCLoudLog.d(TAG, "bind host callbacks")
        events?.setCallbacks(
            DeviceEventCallbackAdapter(
                external = (host as? DeviceEventHost)?.getDeviceEventCallbacks(),
                onRotation = { value -> rotation?.updateRotation(value) },
                onImeStatus = { imeStatus -> input?.onImeStatus(imeStatus) },
            )
        )
        // A successful media connection tells the input controller that the stream is ready,
        // linking playback state to input handling.
        media?.setCallbacks(
            DeviceMediaCallbackAdapter(
                external = (host as? DeviceMediaHost)?.getDeviceMediaCallbacks(),
                onConnectSuccess = { input?.onStreamReady() },
            )
        )
        // The safe cast yields null for hosts without DeviceGroupHost, so the group controller
        // gets no external callbacks.
        group?.setCallbacks((host as? DeviceGroupHost)?.getDeviceGroupCallbacks())
        // Hands the group controller, possibly null, to input so input can reach it when group is
        // enabled.
        input?.setDeviceGroupController(group)
    }

    /**
     * Also called by forHost when the bindings carry an input view, passing the bindings window,
     * which may be null.
     */
    fun attachInput(editText: EditText, window: Window?) {
        check(!released) { "ControllerCoordinator is released" }
        LdCLoudLog.d(TAG, "attach input: windowPresent=${window != null}")
        input?.attach(editText, window)
    }

    /**
     * The same player view goes first to group and then to media, and each step is skipped when
     * that capability is off.
     */
    fun attachPreview(playerView: AVPlayerView) {
        check(!released) { "ControllerCoordinator is released" }
        LdCLoudLog.d(TAG, "attach preview: groupEnabled=${group != null}, mediaEnabled=${media != null}")
        group?.attach(playerView)
        media?.attach(playerView)
    }

    /**
     * A null collection is logged as an empty list but passed on as null.
     */
    fun setGroupFollowerDeviceIds(deviceIds: Collection<String>?) {
        check(!released) { "ControllerCoordinator is released" }
        LdCLoudLog.i(TAG, "set group followers: groupEnabled=${group != null}, followers=${deviceIds ?: emptyList<String>()}")
        // The warning is only diagnostic; the safe call below still does nothing when group is
        // disabled.
        if (group == null) {
            LdCLoudLog.w(TAG, "set group followers ignored: host does not enable group capability")
        }
        group?.setFollowerDeviceIds(deviceIds)
    }

    fun pauseGroupSync() {
        check(!released) { "ControllerCoordinator is released" }
        group?.pauseSync()
    }

    fun resumeGroupSync() {
        check(!released) { "ControllerCoordinator is released" }
        group?.resumeSync()
    }

    fun setGroupCallbacks(callbacks: DeviceGroupController.Callbacks?) {
        check(!released) { "ControllerCoordinator is released" }
        group?.setCallbacks(callbacks)
    }

    fun setGroupOperationSuccessCallback(callback: DeviceGroupController.OperationSuccessCallback?) {
        check(!released) { "ControllerCoordinator is released" }
        group?.setOperationSuccessCallback(callback)
    }

    /**
     * Logs both the key and its value, then forwards; without group the call is logged as ignored
     * and dropped.
     */
    fun sendGroupFunctionKey(functionKey: FunctionKey) {
        check(!released) { "ControllerCoordinator is released" }
        LdCLoudLog.i(TAG, "send group function key: key=$functionKey, value=${functionKey.value}, groupEnabled=${group != null}")
        if (group == null) {
            LdCLoudLog.w(TAG, "send group function key ignored: host does not enable group capability")
        }
        group?.sendFunctionKey(functionKey)
    }

    fun sendGroupSystemKey(systemKey: Int) {
        check(!released) { "ControllerCoordinator is released" }
        LdCLoudLog.i(TAG, "send group system key: keyCode=$systemKey, groupEnabled=${group != null}")
        if (group == null) {
            LdCLoudLog.w(TAG, "send group system key ignored: host does not enable group capability")
        }
        group?.sendSystemKey(systemKey)
    }

    /**
     * Manual rotation input takes the same route as rotation values arriving from device events in
     * bindHostCallbacks.
     */
    fun updateRotation(value: Int) {
        check(!released) { "ControllerCoordinator is released" }
        LdCLoudLog.d(TAG, "update rotation: value=$value, enabled=${rotation != null}")
        rotation?.updateRotation(value)
    }

    fun updateTouchPosition(x: Float, y: Float) {
        check(!released) { "ControllerCoordinator is released" }
        input?.updateTouchPosition(x, y)
    }

    fun setUseLocalKeyboard(useLocalKeyboard: Boolean) {
        check(!released) { "ControllerCoordinator is released" }
        LdCLoudLog.i(TAG, "set local keyboard: enabled=$useLocalKeyboard, inputEnabled=${input != null}")
        input?.setUseLocalKeyboard(useLocalKeyboard)
    }

    /**
     * Returns false after release or when input is disabled, so the caller treats the key as
     * unhandled instead of getting an exception.
     */
    fun onKeyEvent(event: KeyEvent?): Boolean {
        if (released) return false
        return input?.onKeyEvent(event) ?: false
    }

    /**
     * The media methods below forward to the playback controller and do nothing when media is
     * disabled.
     */
    fun restartPlayback() {
        check(!released) { "ControllerCoordinator is released" }
        LdCLoudLog.i(TAG, "restart playback: mediaEnabled=${media != null}")
        media?.restart()
    }

    fun updateRealPlayParam(param: RealPlayParam) {
        check(!released) { "ControllerCoordinator is released" }
        LdCLoudLog.i(TAG, "update real play param: mediaEnabled=${media != null}")
        media?.updateRealPlayParam(param)
    }

    fun pausePlayback() {
        check(!released) { "ControllerCoordinator is released" }
        LdCLoudLog.i(TAG, "pause playback: mediaEnabled=${media != null}")
        media?.pause()
    }

    fun resumePlayback() {
        check(!released) { "ControllerCoordinator is released" }
        LdCLoudLog.i(TAG, "resume playback: mediaEnabled=${media != null}")
        media?.resume()
    }

    /** Passes the activity window to the input controller. */
    fun attachWindow(window: Window?) {
        check(!released) { "ControllerCoordinator is released" }
        input?.attachWindow(window)
    }

    /** Replaces the rotation controller with one using the given mode and fixed rotation (0..3). */
    fun updateRotationMode(mode: RotationMode, fixedRotation: Int = 0) {
        check(!released) { "ControllerCoordinator is released" }
        // Runs after the released check, so a released coordinator throws IllegalStateException
        // before the range is validated.
        require(fixedRotation in 0..3) {
            "fixed rotation must be a RotationAngle value"
        }
        // Creation depends only on the host implementing DeviceRotationHost, not on the resolved
        // capabilities. Otherwise the field becomes null and later rotation updates are dropped.
        // The replaced controller is not in the lifecycle registry and is simply discarded.
        rotation = (host as? DeviceRotationHost)?.let { rotationHost ->
            DeviceRotationController(
                mode = mode,
                fixedRotation = fixedRotation,
                listener = object : DeviceRotationController.Listener {
                    // Each rotation the controller reports is pushed back to the host for it to
                    // apply.
                    override fun onRotationChanged(rotation: Int) {
                        rotationHost.onApplyDeviceRotation(rotation)
                    }
                }
            )
        }
    }

    /**
     * Starts the lifecycle of every controller registered by [forHost].
     *
     * The window is optional; it can also be supplied later through [attachWindow].
     */
    fun start(window: Window? = null) {
        check(!released) { "ControllerCoordinator is released" }
        LdCLoudLog.i(TAG, "start: windowPresent=${window != null}")
        // The window goes to input before the registry starts, so input already holds it when its
        // start runs.
        input?.attachWindow(window)
        lifecycleRegistry.start()
    }

    fun stop() {
        if (released) return
        LdCLoudLog.i(TAG, "stop")
        // Events is registered with only start and release, so stop reaches just the controllers
        // that were given a stop action.
        lifecycleRegistry.stop()
    }

    fun release() {
        if (released) return
        LdCLoudLog.i(TAG, "release")
        // The flag is set before the registry releases, so a throwing release still leaves the
        // coordinator released and a second release call returns at once.
        released = true
        try {
            lifecycleRegistry.release()
        } finally {
            // Runs even if registry release throws, so rotation callbacks stop reaching the host
            // in every case.
            rotation = null
        }
    }

    companion object {
        private const val TAG = "ControllerCoordinator"

        /**
         * JvmOverloads gives Java callers an overload without bindings, which then uses the
         * builder defaults.
         */
        @JvmStatic
        @JvmOverloads
        fun forHost(host: ControllerCapability, device: Device, bindings: Bindings = Bindings.Builder().build()): ControllerCoordinator {
            // The five flags decide which controllers exist. Every later null check in the class
            // traces back to these values.
            val capabilities = resolveControllerCapabilities(host)
            LdCLoudLog.i(
                TAG,
                "create: host=${host.javaClass.name}, media=${capabilities.media}, input=${capabilities.input}, events=${capabilities.events}, rotation=${capabilities.rotation}, group=${capabilities.group}",
            )
            // Controllers are registered in the order events, group, input, media. Rotation is
            // never registered.
            val registry = ControllerLifecycleRegistry()
            val events = if (capabilities.events) DeviceEventController(device).also { controller ->
                registry.register(
                    ControllerLifecycle("events", start = controller::start, release = controller::release)
                )
            } else null
            val group = if (capabilities.group) DeviceGroupController().also { controller ->
                registry.register(
                    ControllerLifecycle(
                        name = "group",
                        start = controller::start,
                        stop = controller::stop,
                        release = controller::release,
                    )
                )
            } else null
            val input = if (capabilities.input) {
                // The bindings value seeds the initial keyboard mode, which setUseLocalKeyboard
                // can change later.
                DeviceInputController(device, bindings.useLocalKeyboard).also { controller ->
                    registry.register(
                        ControllerLifecycle(
                            name = "input",
                            start = controller::start,
                            stop = controller::stop,
                            release = controller::release,
                        )
                    )
                }
            } else {
                null
            }
            val media = if (capabilities.media) {
                // Wraps a DeviceMediaController and falls back to defaultRealPlayParam when the
                // bindings carry no play param.
                MediaPlaybackController(
                    DeviceMediaController(
                        device = device,
                        realPlayParam = bindings.realPlayParam ?: DeviceMediaController.defaultRealPlayParam(),
                    )
                ).also { controller ->
                    registry.register(
                        ControllerLifecycle(
                            name = "media",
                            start = controller::start,
                            stop = controller::stop,
                            release = controller::release,
                        )
                    )
                }
            } else {
                null
            }
            val rotation = if (capabilities.rotation) {
                // A hard cast: if the rotation capability is on for a host that is not a
                // DeviceRotationHost, forHost throws ClassCastException.
                val rotationHost = host as DeviceRotationHost
                DeviceRotationController(
                    mode = bindings.rotationMode,
                    fixedRotation = bindings.fixedRotation,
                    listener = object : DeviceRotationController.Listener {
                        override fun onRotationChanged(rotation: Int) {
                            rotationHost.onApplyDeviceRotation(rotation)
                        }
                    }
                )
            } else {
                null
            }
            // forHost does not call start. The host must call start after creation to begin the
            // registered lifecycles.
            return ControllerCoordinator(
                input = input,
                events = events,
                group = group,
                media = media,
                rotation = rotation,
                lifecycleRegistry = registry,
                host = host,
            ).apply {
                // Callbacks are bound before the preview and input attach, so the controllers
                // already have their routing when the views arrive.
                bindHostCallbacks()
                bindings.playerView?.let(::attachPreview)
                // The input view is attached last, with the optional window from the same
                // bindings.
                bindings.inputView?.let { attachInput(it, bindings.window) }
            }
        }
    }

}
